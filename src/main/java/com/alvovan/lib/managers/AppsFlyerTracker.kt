/*
 * Starts the AppsFlyer SDK when constructed and relays app analytics events to it. Each event from
 * the analytics event stream is filtered, and its parameter keys and values are rewritten to
 * letters, digits and underscores. It is then handled as an identify or logout signal, or logged
 * to AppsFlyer under its own name.
 */
package com.alvovan.lib.managers

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.event.Event
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.player.PropertiesDatabase
import io.reactivex.rxkotlin.subscribeBy
import java.util.regex.Pattern
import kotlin.concurrent.thread

class AppsFlyerTracker {

    inner class AppsFlyerProperty(val key:String, val value:String)

    /**
     * This property is declared before the init block, so Kotlin sets it before the subscriptions
     * below read its streams.
     */
    private val analytics: AlvoVanAnalytics = AlvoVanApplication.getAnalytics()

    init {

        val context : Context = AlvoVanApplication.getAppContext()

        val conversionDataListener = object : AppsFlyerConversionListener{
            override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            }

            override fun onConversionDataFail(errorMessage: String?) {
            }

            override fun onAppOpenAttribution(conversionData: Map<String, String>) {
            }

            override fun onAttributionFailure(errorMessage: String) {
            }
        }

        /**
         * The SDK is initialised with the developer key from resources and has advertising
         * identifiers disabled, and only then is started, so both settings are in place when start
         * runs.
         */
        AppsFlyerLib.getInstance().init(AlvoVanApplication.getStr(R.string.appsflyer_dev_key), conversionDataListener, context)
        AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(true)
        AppsFlyerLib.getInstance().start(AlvoVanApplication.getApplicationInstance())

        if (isInterestedInEvents()) {
            subscribeToEvents()
        }

        if (isInterestedInProperties()) {
            subscribeToProperties()
        }
    }


    private fun isInterestedInEvents(): Boolean {
        return true
    }

    private fun isInterestedInProperties(): Boolean {
        return false
    }

    private fun subscribeToProperties() {
        analytics.propertyStream
                .filter { p -> acceptProperty() }
                .doOnNext { _ -> logProperty() }
                .map { p -> transform(p) }
                .subscribeBy(
                        onNext = { p -> },
                        onError = {},
                        onComplete = {}
                )

    }

    private fun transform(property: Property): AppsFlyerProperty {
        return AppsFlyerProperty(property.key, property.value as String? ?:"")
    }

    private fun logProperty() {

    }

    private fun acceptProperty(): Boolean = true

    private fun subscribeToEvents() {

        // Each event passes the filter, is rewritten by transform and is then dispatched. The
        // error handler does nothing, so a stream error ends the subscription without any trace.
        analytics.eventStream
                .filter { e -> acceptEvent(e) }
                .doOnNext { _ -> logEvent() }
                .map { e -> transform(e) }
                .subscribeBy(
                        onNext = { e -> handleEvent(e) },
                        onError = { },
                        onComplete = { }
                )
    }

    private fun handleEvent(event: Event) {
        // Names are compared as given, because transform rewrites only the parameters. Identify
        // and logout events are never sent to AppsFlyer.
        if(AlvoVanApplication.getStr(R.string.event_identify) == event.name) {
            identify()
        } else if(AlvoVanApplication.getStr(R.string.event_logout) == event.name){
            logout()
        } else {
            post(event)
        }
    }

    private fun logout() {
        thread {
            val dao = PropertiesDatabase.getInstance().propertiesDao()
            val properties = dao.get()

            for (p in properties) {
            }
        }
    }

    private fun logEvent() {

    }

    private fun identify() {}

    /**
     * Drops destroy and alias events before they reach transform.
     */
    private fun acceptEvent(event: Event) = when (event) {
        is Events.OnDestroy -> false
        is Events.Alias -> false
        else -> true
    }

    /**
     * Builds a new Event with the same name and passes every key and value through fix. Values go
     * through toString first, so a null value becomes the text null and a number 12.5 becomes
     * 12_5.
     */
    private fun transform(event: Event): Event {
        val params = HashMap<String, Any>()
        for (p in event.params.keys) {
            params[fix(p)] = fix(event.params[p].toString())
        }

        return Event(event.name, params)
    }

    private fun post(event: Event) {
        AppsFlyerLib.getInstance().logEvent(AlvoVanApplication.getAppContext(), event.name, event.params);
    }


    // Replaces characters outside [A-Za-z0-9_] with underscores and strips leading underscores
    private fun fix(text: String): String {
        val p = Pattern.compile("[^A-Za-z0-9_]")

        // For example, first-name becomes first_name, and $price becomes _price and then price
        // once leading underscores are trimmed.
        val setWithUnderscore = p.matcher(text).replaceAll("_").trimStart('_')

        // The check uses the original text rather than the sanitised one, and swaps the super user
        // id key for the user pk key from resources.
        if (text == AlvoVanApplication.getStr(R.string.super_user_id))
            return AlvoVanApplication.getStr(R.string.id_user_pk)

        return setWithUnderscore
    }

}
