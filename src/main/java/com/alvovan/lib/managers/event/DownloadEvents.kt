/*
 * Defines timed player events for downloads started from a gallery cell. Each class passes its
 * arguments to Events.Player, which fills the shared author, product, pro and collection params.
 * The classes differ only in the string resource used as the event name. CellDownloadEnded also
 * records why the download stopped.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DownloadEndReason

class DownloadEvents {
    /**
     * The download button of a cell was tapped
     */
    class CellDownloadTapped(
        authorId: Int?,
        productName: String?,
        isPro: Boolean,
        newPlayer: Boolean,
        collection: CollectionParams? = null
    ) : Events.Player(
        R.string.event_cell_download_tapped,
        authorId,
        productName,
        isPro,
        newPlayer,
        collection
    )

    /**
     * A cell download started
     */
    class CellDownloadStarted(
        authorId: Int?,
        productName: String?,
        isPro: Boolean,
        newPlayer: Boolean,
        collection: CollectionParams? = null
    ) : Events.Player(
        R.string.event_cell_download_started,
        authorId,
        productName,
        isPro,
        newPlayer,
        collection
    )

    /**
     * A cell download completed or stopped; the reason is added in [finish]
     */
    class CellDownloadEnded(
        authorId: Int?,
        productName: String?,
        isPro: Boolean,
        newPlayer: Boolean,
        collection: CollectionParams? = null
    ) : Events.Player(
        R.string.event_cell_download_ended,
        authorId,
        productName,
        isPro,
        newPlayer,
        collection
    ) {

        /**
         * Writes the reason label first, then calls TimedEvent.finish. That call stamps the
         * seconds elapsed since construction and returns this same event, ready for track.
         */
        fun finish(reason: DownloadEndReason): Event {
            params[AlvoVanApplication.getStr(R.string.prop_reason)] = DownloadEndReason.getLabel(reason)
            return super.finish()
        }

    }
}
