/*
 * Forwards analytics events and user properties to two RxJava subjects, eventStream and
 * propertyStream, for any subscribers. Each property is also queued for storage in
 * PropertiesDatabase before it is emitted, so a subscriber may receive it before the write has
 * finished. The helper methods below build the matching event from Events and hand it to track.
 */
package com.alvovan.lib.managers

import com.alvovan.lib.managers.event.Event
import com.alvovan.lib.managers.event.Events

import com.alvovan.lib.player.PropertiesDatabase

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Executors

class AlvoVanAnalytics {

    private var facebookTracker: FacebookTracker? = null
    private var mixPanelTracker: MixPanelTracker? = null
    private var firebaseTracker: FirebaseTracker? = null
    private var appsflyerTracker: AppsFlyerTracker? = null

    val eventStream: PublishSubject<Event> = PublishSubject.create<Event>()
    val propertyStream: PublishSubject<Property> = PublishSubject.create<Property>()

    private val propertyWriter = Executors.newSingleThreadExecutor()

    /**
     * This runs after the subjects and the executor above are initialized, and it depends on that
     * order. The SessionsCount property is emitted before anyone can subscribe, and a
     * PublishSubject does not replay, so only its database write takes effect.
     */
    init {
        setProperty(Properties.SessionsCount(SharedPrefManager.getInstance().getInt("sessions_count")))
    }

    /**
     * Creates the four trackers. The tracker fields stay null until this is called.
     */
    fun init() {
        mixPanelTracker = MixPanelTracker()
        facebookTracker = FacebookTracker()
        firebaseTracker = FirebaseTracker()
        appsflyerTracker = AppsFlyerTracker()
    }

    fun track(event: Event) = eventStream.onNext(event)

    fun setProperty(property: Property) {
        addPropertyName(property)
        propertyStream.onNext(property)
    }

    private fun addPropertyName(property: Property) {
        // The database write runs on a background thread so callers are not blocked. Writes from
        // successive calls run one at a time in call order.
        propertyWriter.execute {
            PropertiesDatabase.getInstance().propertiesDao().put(property)
        }
    }

    fun identify() {
        if (LoginManager.getInstance().currentAccount != null) {
            track(Events.Identify(LoginManager.getInstance().currentUserPK))
        }
    }

    fun logout() {
        track(Events.Logout())
    }

    fun destroy() {
        track(Events.OnDestroy())
    }

    fun alias(userPk: String) {
        track(Events.Alias(userPk))
    }

}
