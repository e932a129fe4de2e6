/*
 * Forwards app analytics events and user properties from the shared AlvoVanAnalytics streams to
 * Firebase Analytics and keeps the Crashlytics user ID in step. Construction gets the
 * FirebaseAnalytics instance and subscribes to both streams, so each new instance adds its own
 * subscriptions. Events are filtered, their keys and values sanitised by fix into a Bundle, then
 * dispatched by name: identify sets the user ID in both SDKs, logout clears it and removes every
 * stored user property, and other events are logged. Properties become sanitised key and value
 * pairs set as user properties.
 */
package com.alvovan.lib.managers

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.event.Event
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.player.PropertiesDatabase

import io.reactivex.rxkotlin.subscribeBy

import kotlin.concurrent.thread

import org.json.JSONException

class FirebaseTracker {

    private val analytics: AlvoVanAnalytics = AlvoVanApplication.getAnalytics()
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        val context: Context = AlvoVanApplication.getAppContext()
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        if (isInterestedInEvents()) subscribeToEvents()

        if (isInterestedInProperties()) subscribeToProperties()
    }

    //region events

    private fun subscribeToEvents() {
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

    private fun handleEvent(e: FirebaseEvent) {
        try {
            when (e.name) {
                // fix in transform renames a super_user_id parameter to id_user_pk, so that value
                // is what identify receives here; a missing entry yields null and skips identify.
                AlvoVanApplication.getStr(R.string.event_identify) -> e.bundle.getString(AlvoVanApplication.getStr(R.string.id_user_pk))?.let { identify(it) }
                AlvoVanApplication.getStr(R.string.event_logout) -> logout()
                else -> postEvent(e)
            }
        } catch (e: JSONException) {
        }
    }

    private fun logEvent() {

    }

    private fun isInterestedInEvents(): Boolean {
        return true
    }

    /**
     * OnDestroy and Alias events are dropped before transform, so they are neither logged nor
     * dispatched.
     */
    private fun acceptEvent(event: Event): Boolean {
        return when (event) {
            is Events.OnDestroy -> false
            is Events.Alias -> false
            else -> true
        }
    }

    private fun transform(event: Event): FirebaseEvent {
        val bundle = Bundle()
        event.params.forEach { entry ->
            bundle.putString(entry.key.fix(),  entry.value?.toString()?.fix() ?: "")
        }
        return FirebaseEvent(event.name, bundle)
    }

    private fun postEvent(e: FirebaseEvent) {
        // The name is sanitised only here, so the identify and logout comparisons in handleEvent
        // match against the raw event name.
        firebaseAnalytics.logEvent(e.name.fix(), e.bundle)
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

    private fun identify(userPk: String) {
        firebaseAnalytics.setUserId(userPk)
        FirebaseCrashlytics.getInstance().setUserId(userPk)
    }

    private fun logout() {
        firebaseAnalytics.setUserId(null)
        FirebaseCrashlytics.getInstance().setUserId("")

        // The database read runs on a new thread so logout returns at once; each stored property
        // goes through transform only to get the same sanitised key postProperty used, and setting
        // it to null removes it.
        thread(start = true) {
            PropertiesDatabase.getInstance().propertiesDao().get().forEach {
                val firebaseProperty = transform(it)
                firebaseAnalytics.setUserProperty(firebaseProperty.key, null)
            }
        }
    }

    private fun postProperty(p: FirebaseProperty) {
        firebaseAnalytics.setUserProperty(p.key, p.value.toString())
    }

    private fun logProperty() {

    }

    private fun isInterestedInProperties(): Boolean {
        return true
    }

    private fun acceptProperty(): Boolean {
        return true
    }

    private fun transform(property: Property): FirebaseProperty {
        return FirebaseProperty(property.key.fix(), (property.value?.toString()?.fix() ?: ""))
    }

    //endregion

    private fun String.fix() : String {
        val pattern = "[^A-Za-z0-9_]".toRegex()
        // Any character outside letters, digits and underscore becomes "_", then leading
        // underscores are trimmed, e.g. "page-view" gives "page_view" and "#tag" gives "_tag" then
        // "tag"; the super_user_id string is returned as the id_user_pk string instead.
        return if (this == AlvoVanApplication.getStr(R.string.super_user_id)) AlvoVanApplication.getStr(R.string.id_user_pk) else pattern.replace(this, "_").trimStart('_')
    }

    //region inner classes

    private inner class FirebaseEvent(val name: String, val bundle: Bundle)

    /**
     * transform always passes a String here, so toString in postProperty returns it as is.
     */
    private inner class FirebaseProperty(val key: String, val value: Any)

    //endregion

}
