/*
 * Connects the app's analytics streams to Mixpanel. On construction it copies the Mixpanel token
 * from resources into shared preferences, then subscribes to the event stream and the property
 * stream. Each event is copied into a JSONObject. If its name matches one of the configured
 * resource names, it triggers alias, identify, reset or flush; otherwise it is tracked as an
 * ordinary event. Each property becomes a super property or a people-profile value, depending on
 * its subclass. Every Mixpanel call goes through a getter that looks up the instance by the stored
 * token, so the token must be saved before any stream item is handled.
 */
package com.alvovan.lib.managers

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.event.Event
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONException
import org.json.JSONObject

class MixPanelTracker {

    /**
     * Source of eventStream and propertyStream, the only inputs this tracker reacts to.
     */
    private val analytics = AlvoVanApplication.getAnalytics()

    /**
     * Recomputed on every access: it asks MixpanelAPI.getInstance for the instance bound to the
     * token read back from shared preferences, rather than keeping a reference.
     */
    private val mixPanel: MixpanelAPI
        get() = MixpanelAPI.getInstance(
            AlvoVanApplication.getAppContext(),
            SharedPrefManager.getInstance().getString("mix_panel_token")
        )

    init {
        // The token is written before the subscriptions start, because the mixPanel getter reads
        // it from preferences on each call.
        val mixPanelToken = AlvoVanApplication.getStr(R.string.MixPannelToken)
        SharedPrefManager.getInstance().putString("mix_panel_token", mixPanelToken)
        if(isInterestedInEvents())
            subscribeToEvents()
        if(isInterestedInProperties())
            subscribeToProperties()
    }

    private fun subscribeToEvents() {
        analytics.eventStream
            .filter { acceptEvent() }
            .doOnNext { logEvent() }
            .map { it.transform() }
            .subscribeBy(
                onNext = {
                    try {
                        // Names are compared with string resources in order, and the first match
                        // wins. A name that matches none is tracked as a normal event, so a
                        // control event is never also sent to Mixpanel.
                        when {
                            AlvoVanApplication.getStr(R.string.event_alias) == it.name ->
                                it.params?.let { params ->
                                    alias(params.getString(AlvoVanApplication.getStr(R.string.id_user_pk)))
                                }
                            AlvoVanApplication.getStr(R.string.event_identify) == it.name ->
                                it.params?.let { params ->
                                    identify(params.getString(AlvoVanApplication.getStr(R.string.id_user_pk)))
                                }
                            AlvoVanApplication.getStr(R.string.event_logout) == it.name ->
                                logout()
                            // A destroy event only flushes queued data; the subscriptions stay
                            // active.
                            AlvoVanApplication.getStr(R.string.event_on_destroy) == it.name ->
                                onDestroy()
                            else ->
                                it.post()
                        }
                    } catch (ex: JSONException){
                        // events with unreadable params are dropped
                    }
                },
                onComplete = {},
                onError = {}
            )
    }

    private fun subscribeToProperties() {
        analytics.propertyStream
            .filter { acceptProperty() }
            .doOnNext { logProperty() }
            .map { it.transform() }
            .subscribeBy(
                onNext = { prop ->
                    prop.post()
                },
                onComplete = {},
                onError = {}
            )
    }

    private fun identify(userPk: String) {
        mixPanel.identify(userPk)
        // The same userPk is used for event tracking and for the people profile, so both refer to
        // one user.
        mixPanel.people.identify(userPk)
    }

    private fun logout() {
        // Mixpanel reset clears the stored distinct id and super properties, so later events start
        // from a fresh anonymous identity.
        mixPanel.reset()
    }

    private fun alias(userPk: String) {
        // Passes the instance's current distinctId as the original id, making userPk an alias of
        // it.
        mixPanel.alias(userPk, mixPanel.distinctId)
    }

    fun onDestroy() {
        mixPanel.flush()
    }

    private fun MixPanelProperty.post() {
        // Super properties are registered and sent with later tracked events; all other properties
        // are set on the people profile.
        if (type == PropertyType.Super)
            mixPanel.registerSuperProperties(JSONObject().put(key, value))
        else
            mixPanel.people.set(key, value)
    }

    private fun Property.transform() = MixPanelProperty(
        key = this.key,
        value = this.value ?: "",
        type = if (this is Properties.SuperProperty) {
            PropertyType.Super
        } else {
            PropertyType.User
        }
    )

    private fun Event.transform(): MixPanelEvent {
        val name = this.name
        val params = this.params
        val transformed = JSONObject()

        // Copies entries one by one. An entry whose put throws JSONException is skipped, so one
        // bad value does not drop the whole event.
        for (key in params.keys){
            try {
                transformed.put(key, params[key])
            }catch (ex: JSONException){}
        }

        return MixPanelEvent(
            name = name,
            params = transformed
        )
    }

    private fun MixPanelEvent.post() {
        mixPanel.track(name, params)
    }

    private fun logEvent() {

    }

    private fun logProperty() {

    }

    private fun acceptEvent(): Boolean {
        return true
    }

    private fun acceptProperty(): Boolean {
        return true
    }

    private fun isInterestedInEvents() = true

    private fun isInterestedInProperties() = true

    private class MixPanelProperty(
        val key: String,
        val value: Any,
        val type: PropertyType
    )

    private class MixPanelEvent(
        val name: String,
        val params: JSONObject?
    )

    enum class PropertyType {
        User, Super
    }
}
