/*
 * Sends game activity to the server. Score reports go through RequestsManager with a JSON body
 * tagged with the user and a random unique id, and play starts go through the Retrofit API. Plays
 * are counted per store pk in private shared preferences. startGame adds one play, takes the whole
 * count and fires one report per counted play. A failed report adds its play back, so it is resent
 * on the next start for that pk. One lock orders every access to those counts.
 */
package com.alvovan.lib.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.alvovan.lib.activities.Logger
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.listeners.RequestListener
import com.alvovan.lib.utils.ShareUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class PlayGameRepositoryImpl(private val retrofit : RetrofitRequests) : PlayGameRepository {
    companion object {
        /**
         * Name of the shared preferences file that holds one int count of unreported plays, keyed
         * by store pk string.
         */
        private const val STORE_PK = "PlayedGameReportsPKs"

        /**
         * Guards each read and write of the pending counts, so they stay whole across threads.
         */
        private val PK_LOCK = Any()
    }


    override fun share(context: Context, albumStore: AlbumStore) {
        ShareUtils.shareGame(context, albumStore)
    }

    /**
     * The album pk and version become URL parts, or blanks when absent. A request is sent only
     * when both the URL and the body are non-null. The listener only logs, so a failed score post
     * is not retried here.
     */
    override fun postResults(albumStore: AlbumStore?, score: String, courseId: String?, curriculumId: String?, skipGame : Boolean) {
        val album_pk = albumStore?.album?.pk?.toString() ?: ""
        val album_version = albumStore?.album?.fields?.version?.toInt()?.toString() ?: ""
        val url = ServerApiManager.getCourseReportAlbumUrl(album_pk,album_version , courseId, curriculumId, skipGame)
        val hashMap = getFormattedGameScore(score, albumStore)
        if (url != null && hashMap != null) {
            RequestsManager.getInstance().PostGameResults(url, hashMap, object : RequestListener {
                override fun onRequestSucceed(response: Any?) {
                    Log.d("", "")
                }

                override fun onRequestError(error: ServerError) {
                    Log.d("", "")
                }
            })
        }
    }

    /**
     * Returns null when the store has no pk, nobody is logged in, the score is null or the score
     * is not valid JSON. Otherwise it returns a map whose single "report" entry is the score JSON
     * with user_id and unique_id added.
     */
    private fun getFormattedGameScore(gameScoreString: String?, albumStore: AlbumStore?):
            HashMap<String, String?>? {
        val storePk = albumStore?.pk ?: return null

        if (!LoginManager.getInstance().isLoggedIn || gameScoreString == null) {
            return null
        } else {
            val gameScoreMap = HashMap<String, String?>()
            try {
                val gameScoreJson = JSONObject(gameScoreString)
                // Precondition: a logged-in state implies that currentAccount is set; a null
                // account throws here.
                val user_pk = LoginManager.getInstance().currentAccount!!.user_pk

                // The user pk, store pk and a possibly negative random int are joined with no
                // separator, e.g. user 12, store 7 and random -5 give "127-5".
                var uniqueId = user_pk.toString() + storePk.toString() + Random().nextInt()
                gameScoreJson.put("user_id", user_pk)
                gameScoreJson.put("unique_id", uniqueId)
                val newGameScoreString = gameScoreJson.toString()
                gameScoreMap["report"] = newGameScoreString
                Log.d("PlayGameRepositoryImpl", "postOfflineResults gameScoreJson: " + gameScoreMap["report"])
                return gameScoreMap
            } catch (e: JSONException) {
                Log.e("PlayGameRepositoryImpl", "Game results were not sent to server, error parsing gameScoreString ot Json: "+gameScoreString)
            }
        }
        return null
    }



    /**
     * The read-modify-write of one pk's count happens under PK_LOCK, so an increment from
     * startGame and one from an error callback cannot overwrite each other. apply() persists
     * asynchronously but updates the in-memory preferences at once, so the next locked read sees
     * the new value.
     */
    private fun incrementPendingPlays(pK: String) {
        synchronized(PK_LOCK) {
            val sharedPref: SharedPreferences = AlvoVanApplication.getAppContext()
                .getSharedPreferences(STORE_PK, Context.MODE_PRIVATE)
            val value = sharedPref.getInt(pK, 0)
            val editor = sharedPref.edit()
            editor.putInt(pK, value + 1)
            editor.apply()
        }
    }

    /**
     * Reads the count and resets it to zero in one locked step, so each pending play is handed out
     * to exactly one caller.
     */
    private fun takePendingPlays(pK: String): Int {
        synchronized(PK_LOCK) {
            val sharedPref: SharedPreferences = AlvoVanApplication.getAppContext()
                .getSharedPreferences(STORE_PK, Context.MODE_PRIVATE)
            val value = sharedPref.getInt(pK, 0)
            val editor = sharedPref.edit()
            editor.putInt(pK, 0)
            editor.apply()
            return value
        }
    }

    override fun startGame(storePk: String?, courseId: String?, curriculumId: String?) {
        // A null pk is logged and dropped, and nothing is counted.
        if (storePk == null) {
            Logger.e("PlayGameRepository", "can't to report game with null storePk");
            return;
        }

        // Pending plays are counted per pk; failed reports are counted again and sent on the next start
        incrementPendingPlays(storePk)
        // For example, two earlier failures leave 2; the increment makes 3, this call takes 3 and
        // resets the count to 0, and three reports are sent.
        val pendingPlays = takePendingPlays(storePk)
        // Replayed plays are reported with the current call's courseId and curriculumId, not with
        // the ones from the original start.
        for (i in 0..<pendingPlays) {
            reportPlayedGame(storePk, courseId, curriculumId)
        }
    }

    /**
     * Fire-and-forget: doOnError puts the play back into the count, and the empty error handler
     * then swallows the failure. A success leaves the count unchanged.
     */
    private fun reportPlayedGame(storePk: String, courseId: String?, curriculumId: String?) {
        retrofit.reportAlbumPlayed(storePk, courseId, curriculumId)
            .doOnError {
                incrementPendingPlays(storePk)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

}
