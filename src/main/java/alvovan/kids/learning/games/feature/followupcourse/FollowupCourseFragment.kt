/*
 * Shows a course sale page in a WebView and sends the user to the shops screen, either from the
 * close button or when the page links into the market. onCreateView wires everything. The spinner
 * is shown before loading and hidden by the WebViewClient when a page finishes. The client
 * intercepts market links and passes the first path segment to openMarket, which sets it as the
 * album hash on the navigation directions. The companion builds a course URL that carries a
 * utm_source query value.
 */
package alvovan.kids.learning.games.feature.followupcourse

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.server.ServerApiManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.databinding.FragmentFollowupCourseBinding

/**
 * The follow-up course sale page (argument "url") in a web view. Closing it opens the market; a
 * link in the page to one of the app's games ("activities/g<hash>") opens the market on that game.
 */
class FollowupCourseFragment : ConnectionAwareFragment() {

    /**
     * Appends courses/<courseId>/ to the server base URL and passes utm_source as the only query
     * parameter to getFullURL.
     */
    companion object {
        /**
         * The course's page on the server, tagged with where the user came from.
         */
        fun getUpSaleUrlWithData(courseId: String, utmSource: UtmSource): String =
            ServerApiManager.getFullURL(ServerApiManager.concatBaseUrl("courses/$courseId/"), hashMapOf("utm_source" to utmSource.source))
    }

    override val vm: FollowupCourseVm by viewModel()
    override val logTag = "FollowupCourseFragment"
    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("followup_course_screen")
        val binding = FragmentFollowupCourseBinding.inflate(inflater)
        // Computed once per view; the link check compares URLs against this prefix followed by
        // "g".
        val marketPrefix = ServerApiManager.concatBaseUrl(ServerApiManager.MARKET_PATH)
        binding.closeButton.setOnClickListener { openMarket(null) }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Returning false lets the WebView load every other URL itself.
                if (!url.startsWith(marketPrefix + "g")) return false
                // For prefix + "gabc/more?x=1", removing the prefix gives "gabc/more?x=1", cutting
                // at '/' gives "gabc", and cutting at '?' leaves "gabc". The leading "g" stays in
                // the hash passed on.
                openMarket(url.removePrefix(marketPrefix).substringBefore('/').substringBefore('?'))
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) = binding.spinner.hide()
        }
        // Shown before loading, so it stays up until onPageFinished hides it.
        binding.spinner.show()
        // A missing url argument loads an empty string; requireArguments throws if the fragment
        // has no arguments bundle at all.
        binding.webView.loadUrl(requireArguments().getString("url") ?: "")
        return binding.root
    }

    private fun openMarket(albumHash: String?) {
        val directions = FollowupCourseFragmentDirections.actionFollowupCourseFragmentToShopsFragment()
        // With null the directions are used unchanged; otherwise the album hash is set on them.
        findNavController().safeNavigate(if (albumHash == null) directions else directions.setAlbumHash(albumHash))
    }
}
