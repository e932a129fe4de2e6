package alvovan.kids.learning.games

import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Facebook's Graph API, the host of Facebook login, which the tests cannot reach: a request the
 * SDK sends gets no answer, unless a test gives the one Facebook gives for its user ([me]).
 * Installed for every test (robolectric.properties), so that no test reaches for Facebook.
 */
@Implements(GraphRequest::class)
class FacebookGraph {
    @RealObject
    private lateinit var request: GraphRequest

    @Implementation
    fun executeAsync(): GraphRequestAsyncTask {
        me?.let { request.callback?.onCompleted(GraphResponse(request, null, it.toString(), it)) }
        return GraphRequestAsyncTask(request)
    }

    companion object {
        var me: JSONObject? = null
    }
}
