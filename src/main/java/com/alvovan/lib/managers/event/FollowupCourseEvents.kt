/*
 * Events for follow-up course notifications and for the notification permission choice. The two
 * notification events store daysElapsed under prop_item_id through the resource-id map.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R

class FollowupCourseEvents {

    /**
     * Notification was received
     */
    class NotificationReceived(daysElapsed: Int, deepLink: String?) : Event(
            R.string.event_notification_received,
            hashMapOf(
                    R.string.prop_item_id to daysElapsed
            )
    ) {
        init {
            // This uses Event's Int-keyed set, so a null deep link leaves the key out instead of
            // storing null.
            params[R.string.prop_deep_link_url] = deepLink
        }
    }

    /**
     * Notification was tapped
     */
    class NotificationTapped(daysElapsed: Int, deepLink: String?) : Event(
            R.string.event_notification_tapped,
            hashMapOf(
                    R.string.prop_item_id to daysElapsed
            )
    ) {
        /**
         * Same null-skipping write as in NotificationReceived.
         */
        init {
            params[R.string.prop_deep_link_url] = deepLink
        }
    }

    /**
     * The user allowed or denied the push notifications permission
     */
    class NotificationsAuthorized(isAllowed: Boolean) : Event(
            R.string.event_notifications_authorized,
            hashMapOf(
                    R.string.prop_status to isAllowed
            )
    )
}
