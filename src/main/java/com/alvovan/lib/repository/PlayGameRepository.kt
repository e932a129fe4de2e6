/*
 * Contract for the game-side server actions the player needs: sharing an album store, sending a
 * score report and recording a game start.
 */
package com.alvovan.lib.repository

import android.content.Context

import com.alvovan.lib.server.entities.AlbumStore

interface PlayGameRepository {
    fun share(context: Context, albumStore: AlbumStore)
    fun postResults(
        albumStore: AlbumStore?,
        score: String,
        courseId: String?,
        curriculumId: String?,
        skipGame: Boolean
    )

    fun startGame(storePk: String?, courseId: String?, curriculumId: String?)
}
