/*
 * Defines the sketch-screen analytics events as nested classes keyed by string resources. Most of
 * them carry no properties. The pack and sketch selections attach their ids as a map of properties
 * keyed by resource ids.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R

class SketchEvents {

    class PencilSelected : Event(R.string.event_pencil_selected)

    class PenSelected : Event(R.string.event_pen_selected)

    /**
     * This is the only member built on Events.TimedEvent instead of Event.
     */
    class SketchSession : Events.TimedEvent(R.string.event_sketch_session)

    class MarkerSelected : Event(R.string.event_marker_selected)

    class EraserSelected : Event(R.string.event_eraser_selected)

    class SketchTapped : Event(R.string.event_sketch_tapped)

    /**
     * Both ids go into one map under separate resource keys. For example, packId "p1" and sketchId
     * "s9" give two entries.
     */
    class SketchPackSelected(packId: String, sketchId: String) : Event(
        R.string.event_sketch_pack_selected,
        hashMapOf(R.string.prop_pack_id to packId, R.string.prop_sketch_id to sketchId)
    )

    class PackSelected(packId: String) :
        Event(R.string.event_pack_selected, hashMapOf(R.string.prop_pack_id to packId))

    class DownloadTapped : Event(R.string.event_download_button_pressed)

    class ShareTapped : Event(R.string.event_share_button_pressed)
}
