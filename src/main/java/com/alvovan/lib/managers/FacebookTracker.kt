/*
 * Forwards app analytics events from the shared AlvoVanAnalytics streams to the Facebook SDK.
 * Construction creates the logger from the application context, activates app-event tracking and
 * subscribes to both the event and property streams, so each new instance adds its own
 * subscriptions. Events are filtered, flattened into a Bundle of string values, then dispatched by
 * name: the identify event sets the SDK user ID, the logout event clears it, and any other event
 * is logged. Properties are converted into key and text pairs.
 */
package com.alvovan.lib.managers

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.event.Event
import com.alvovan.lib.managers.event.Events

import io.reactivex.rxkotlin.subscribeBy

class FacebookTracker {

    private val analytics: AlvoVanAnalytics = AlvoVanApplication.getAnalytics()
    private val facebookLogger: AppEventsLogger

    init {
        val context: Context = AlvoVanApplication.getAppContext()
        facebookLogger = AppEventsLogger.newLogger(context)
        // activateApp takes an Application, so the app context is cast; a context that is not an
        // Application would throw ClassCastException here.
        AppEventsLogger.activateApp(context as Application)

        if(isInterestedInEvents()) {
            subscribeToEvents()
        }

        if(isInterestedInProperties()) {
            subscribeToProperties()
        }
    }

    //region events

    private fun subscribeToEvents() {
        // No scheduler is set, so handleEvent runs on whichever thread emits into eventStream.
        analytics.eventStream
            .filter { acceptEvent(it) }
            .doOnNext { logEvent() }
            .map { e -> transform(e) }
            .subscribeBy(
                onError = {},
                onComplete = {},
                onNext = { e -> handleEvent(e) }
            )
    }

    private fun handleEvent(e: FacebookEvent) {
        when (e.name) {
            // The user key is read from the bundle under the id_user_pk string; if that entry is
            // missing, getString returns null and identify is skipped.
            AlvoVanApplication.getStr(R.string.event_identify) -> e.bundle.getString(AlvoVanApplication.getStr(R.string.id_user_pk))?.let { identify(it) }
            AlvoVanApplication.getStr(R.string.event_logout) -> logout()
            else -> postEvent(e)
        }
    }

    private fun logEvent() {

    }

    private fun isInterestedInEvents(): Boolean {
        return true
    }

    /**
     * OnDestroy and Alias events are dropped before transform, so they never reach the logger or
     * the identify and logout dispatch.
     */
    private fun acceptEvent(event: Event): Boolean {
        return when (event) {
            is Events.OnDestroy -> false
            is Events.Alias -> false
            else -> true
        }
    }

    /**
     * Every parameter value goes through toString, so numbers and booleans reach Facebook as text,
     * for example a param count=3 becomes the string entry "3".
     */
    private fun transform(event: Event): FacebookEvent {
        val bundle = Bundle()
        event.params.forEach { entry ->
            bundle.putString(entry.key,  entry.value.toString())
        }
        return FacebookEvent(event.name, bundle)
    }

    private fun postEvent(e: FacebookEvent) {
        facebookLogger.logEvent(e.name, e.bundle)
    }

    //endregion

    //region properties

    private fun subscribeToProperties() {
        analytics.propertyStream
            .filter { acceptProperty() }
            .doOnNext { logProperty() }
            .map { p -> transform(p) }
            .subscribeBy(
                onError = {},
                onComplete = {},
                onNext = { p -> postProperty(p) }
            )
    }

    /**
     * setUserID is a static SDK call, not tied to facebookLogger.
     */
    private fun identify(userPk: String) {
        AppEventsLogger.setUserID(userPk)
    }

    private fun logout() {
        AppEventsLogger.clearUserID()
    }

    private fun postProperty(p: FacebookProperty) {
    }

    private fun logProperty() {

    }

    private fun isInterestedInProperties(): Boolean {
        return true
    }

    private fun acceptProperty(): Boolean {
        return true
    }

    private fun transform(property: Property): FacebookProperty {
        // Each value is stored as its text, and null becomes an empty string.
        return FacebookProperty(property.key, property.value?.toString() ?: "")
    }

    //endregion

    //region inner classes

    private inner class FacebookEvent(val name: String, val bundle: Bundle)

    private inner class FacebookProperty(val key: String, val value: String)

    //endregion
}
