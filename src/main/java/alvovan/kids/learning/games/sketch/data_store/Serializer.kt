/*
 * Converts one drawn stroke between the Compose-side SketchPath and the generated ProtoSketchPath
 * message, in both directions. Points become proto offsets one for one, and colors travel as ARGB
 * Ints. Stroke cap, stroke join and tool are mapped enum by enum, so a path written and then read
 * back keeps its points, width, color and style.
 */
package alvovan.kids.learning.games.sketch.data_store

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb

import alvovan.kids.learning.games.sketch.ProtoSketchPath
import alvovan.kids.learning.games.sketch.data.entity.PathProperties
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

/**
 * Decoding is lenient: any proto enum value outside the known cases, including unrecognized
 * numbers read from the file, falls back to a default instead of failing.
 */
fun ProtoSketchPath.toSketchPath(): SketchPath {
    val offsets = mutableListOf<Offset>().apply {
        actionsList.forEach { add(Offset(it.x, it.y)) }
    }

    val strokeCap = when (pathProperties.strokeCap) {
        ProtoSketchPath.ProtoStrokeCap.StrokeCapButt -> StrokeCap.Butt
        ProtoSketchPath.ProtoStrokeCap.StrokeCapRound -> StrokeCap.Round
        ProtoSketchPath.ProtoStrokeCap.StrokeCapSquare -> StrokeCap.Square
        else -> StrokeCap.Round
    }

    val strokeJoin = when (pathProperties.strokeJoin) {
        ProtoSketchPath.ProtoStrokeJoin.StrokeJoinBevel -> StrokeJoin.Bevel
        ProtoSketchPath.ProtoStrokeJoin.StrokeJoinRound -> StrokeJoin.Round
        ProtoSketchPath.ProtoStrokeJoin.StrokeJoinMiter -> StrokeJoin.Miter
        else -> StrokeJoin.Round
    }

    // An unknown tool is read as Pencil.
    val tool = when (pathProperties.tool) {
        ProtoSketchPath.ProtoMainToolSelectedState.Pencil -> MainToolSelectedState.Pencil
        ProtoSketchPath.ProtoMainToolSelectedState.Pen -> MainToolSelectedState.Pen
        ProtoSketchPath.ProtoMainToolSelectedState.Marker -> MainToolSelectedState.Marker
        ProtoSketchPath.ProtoMainToolSelectedState.Eraser -> MainToolSelectedState.Eraser
        else -> MainToolSelectedState.Pencil
    }

    // Color(Int) reads the stored Int as ARGB, the inverse of the toArgb call used when encoding.
    // For example, opaque red written as an Int is read back as opaque red.
    val properties = PathProperties(
        strokeWidth = pathProperties.strokeWidth,
        color = Color(pathProperties.color),
        strokeCap = strokeCap,
        strokeJoin = strokeJoin,
        tool = tool
    )
    return SketchPath(actions = offsets, properties = properties)
}

/**
 * Builds the offsets in action order, so point order is kept for redrawing.
 */
fun SketchPath.toProtoSketchPath(): ProtoSketchPath {
    val offsets = mutableListOf<ProtoSketchPath.ProtoOffset>().apply {
        actions.forEach {
            add(ProtoSketchPath.ProtoOffset.newBuilder().setX(it.x).setY(it.y).build())
        }
    }

    val properties = ProtoSketchPath.ProtoPathProperties.newBuilder().apply {
        strokeWidth = this@toProtoSketchPath.properties.strokeWidth
        // toArgb packs the Compose color into 32-bit ARGB, matching the Color(Int) used when
        // decoding.
        color = this@toProtoSketchPath.properties.color.toArgb()
        strokeCap = when (this@toProtoSketchPath.properties.strokeCap) {
            StrokeCap.Butt -> ProtoSketchPath.ProtoStrokeCap.StrokeCapButt
            StrokeCap.Round -> ProtoSketchPath.ProtoStrokeCap.StrokeCapRound
            StrokeCap.Square -> ProtoSketchPath.ProtoStrokeCap.StrokeCapSquare
            else -> ProtoSketchPath.ProtoStrokeCap.UNRECOGNIZED
        }
        strokeJoin = when (this@toProtoSketchPath.properties.strokeJoin) {
            StrokeJoin.Miter -> ProtoSketchPath.ProtoStrokeJoin.StrokeJoinMiter
            StrokeJoin.Round -> ProtoSketchPath.ProtoStrokeJoin.StrokeJoinRound
            StrokeJoin.Bevel -> ProtoSketchPath.ProtoStrokeJoin.StrokeJoinBevel
            else -> ProtoSketchPath.ProtoStrokeJoin.UNRECOGNIZED
        }
        // This when has no else branch, so it must cover every MainToolSelectedState. Adding a
        // tool without a case here stops compilation.
        tool = when (this@toProtoSketchPath.properties.tool) {
            MainToolSelectedState.Pencil -> ProtoSketchPath.ProtoMainToolSelectedState.Pencil
            MainToolSelectedState.Pen -> ProtoSketchPath.ProtoMainToolSelectedState.Pen
            MainToolSelectedState.Marker -> ProtoSketchPath.ProtoMainToolSelectedState.Marker
            MainToolSelectedState.Eraser -> ProtoSketchPath.ProtoMainToolSelectedState.Eraser
        }
    }.build()
    return ProtoSketchPath.newBuilder().addAllActions(offsets).setPathProperties(properties)
        .build()
}
