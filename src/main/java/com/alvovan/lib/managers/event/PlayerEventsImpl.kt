/*
 * Turns one player session over a product into analytics events that are sent through Tinalytics.
 * Building an instance starts a game at once through trackGameStarted, which opens a new session
 * id and prepares a pending game-ended event. onGameEnded fills in the totals and reports that
 * event once for each started game. Each slidePresented call sends a presented event and keeps a
 * pending slide-ended event, which slideEnded finishes with a reason and then drops. The endReason
 * property reads and writes the reason held on the pending game-ended event.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.server.entities.AlbumStore
import java.util.UUID

/**
 * The product fields stay nullable here, and the secondary constructor fills them from an
 * AlbumStore.
 */
class PlayerEventsImpl(
    val productName: String?,
    val isPro: Boolean,
    val productId: String?,
    val authorId: Int?,
    val albumId: String?,
    val sectionName: String?,
    val cellPositionInGallery: String?,
    val relativeCellPositionInGallery: String?,
    val cellPositionInSection: String?,
    val slidesCount: Int,
    val collection: CollectionParams,
    var newPlayer: Boolean = false
) : PlayerEvents {

    /**
     * trackGameStarted builds this and onGameEnded finishes it, so it stays null until a game has
     * been started.
     */
    private var gameEndedEvent: Events.PlayerGameEnded? = null
    private var currentSlideEndedEvent: Events.SlideEnded? = null
    /**
     * Makes sure one started game produces at most one game-ended event, however many times
     * onGameEnded is called.
     */
    private var gameEndedEventReported = false
    /**
     * Every slide event of one game carries this id so the events can be grouped, and each
     * trackGameStarted call replaces it.
     */
    private var slidesSessionId = ""

    /**
     * With a null albumStore, productName and productId become empty strings and authorId and
     * albumId stay null. isPro becomes true, because !(null ?: false) evaluates to !false.
     */
    constructor(
        albumStore: AlbumStore?,
        sectionName: String? = null,
        cellPositionInGallery: String? = null,
        relativeCellPositionInGallery: String? = null,
        cellPositionInSection: String? = null,
        slidesCount: Int,
        collection: CollectionParams,
        newPlayer: Boolean = false
    ) : this(
        productName = albumStore?.album?.fields?.name ?: "",
        isPro = !(albumStore?.isFree ?: false),
        productId = albumStore?.pk?.toString() ?: "",
        authorId = albumStore?.album?.fields?.user?.userPk?.toInt(),
        albumId = albumStore?.album?.pk?.toString(),
        sectionName = sectionName,
        cellPositionInGallery = cellPositionInGallery,
        relativeCellPositionInGallery = relativeCellPositionInGallery,
        cellPositionInSection = cellPositionInSection,
        slidesCount = slidesCount,
        collection = collection,
        newPlayer = newPlayer
    )

    /**
     * Resets the per-game state, so the same instance can be started again after onGameEnded.
     */
    override fun trackGameStarted() {
        gameEndedEventReported = false
        slidesSessionId = UUID.randomUUID().toString()

        // This is created before anything is tracked, so onGameEnded and endReason have a target
        // as soon as a game has started.
        gameEndedEvent = Events.PlayerGameEnded(
            authorId,
            isPro,
            productName,
            productId,
            slidesCount,
            false,
            albumId,
            newPlayer,
            collection
        )
        // The start event is skipped only when productId is null. The AlbumStore constructor never
        // produces that case, because it defaults productId to an empty string.
        if (productId != null) {
            Tinalytics.track(
                Events.PlayerGameStarted(
                    authorId,
                    productName,
                    isPro,
                    productId,
                    albumId,
                    sectionName,
                    cellPositionInGallery,
                    relativeCellPositionInGallery,
                    cellPositionInSection,
                    newPlayer,
                    collection
                )
            )
        }
    }

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * state fields. If it were placed above them, their initializers would run afterwards and
     * reset the pending event to null and the session id to an empty string.
     */
    init {
        trackGameStarted()
    }

    /**
     * Nothing happens when this is called before trackGameStarted or after the event has already
     * been reported.
     */
    override fun onGameEnded(slidesFinished: Int, totalScore: Int) {
        if (gameEndedEvent != null && !gameEndedEventReported) {
            gameEndedEventReported = true
            // No reason was recorded before the game ended; treat it as the app being closed.
            if (!gameEndedEvent!!.endReasonSet()) {
                gameEndedEvent!!.setEndReason(GameEndReason.AppTerminated)
            }
            this.gameEndedEvent!!.setSlidesFinished(slidesFinished)
            this.gameEndedEvent!!.setTotalScore(totalScore)
            val event = this.gameEndedEvent!!.finish()
            Tinalytics.track(event)
        }
    }

    /**
     * A new slide overwrites any pending slide-ended event, so a slide that was not closed with
     * slideEnded is never reported as ended.
     */
    override fun slidePresented(
        slideIndex: Int,
        engineType: String,
        isHoudini: Boolean,
        shapesCount: Int
    ) {
        // albumId is sent as a Long, and toLongOrNull turns a non-numeric string into null: "12"
        // gives 12 and "abc" gives null.
        Tinalytics.track(
            Events.SlidePresented(
                productId,
                productName,
                albumId?.toLongOrNull(),
                authorId,
                slideIndex,
                engineType,
                isHoudini,
                shapesCount,
                slidesSessionId,
                collection
            )
        )

        currentSlideEndedEvent = Events.SlideEnded(
            productId,
            productName,
            slideIndex,
            engineType,
            isHoudini,
            albumId?.toLongOrNull(),
            authorId,
            shapesCount,
            slidesSessionId,
            collection
        )
    }

    /**
     * Nothing is tracked when no slide is pending, for example on a second call for the same
     * slide.
     */
    override fun slideEnded(reason: SlideEndReason) {
        currentSlideEndedEvent?.finish(reason)?.let {
            Tinalytics.track(it)
        }
        currentSlideEndedEvent = null
    }

    /**
     * Setting null is ignored, so a recorded reason cannot be cleared. Before a game has started,
     * reads return null and writes are dropped.
     */
    override var endReason: GameEndReason?
        get() = gameEndedEvent?.getEndReason()
        set(reason) {
            if (reason != null) gameEndedEvent?.setEndReason(reason)
        }
}
