package alvovan.kids.learning.games.player.interactor

import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.alvovan.lib.feature.player.entity.Layer
import com.alvovan.lib.feature.player.enums.LayerType
import com.alvovan.lib.feature.player.enums.layerType

import java.io.File

/**
 * A shared utility method for handling and calculating layer's dimensions
 *
 * @receiver [Layer]
 * @param layerPath a path string from which a bitmap can be loaded in case the [Layer]
 * has no valid bounds members
 * @return A pair of [Double]s containing the width and the height respectively
 */
fun Layer.dimensions(layerPath: String): Pair<Double, Double> {
    // When both sizes are zero, the size is read from the image file header, and any thrown
    // exception gives (0.0, 0.0).
    if (isBadStructureSize) {
        return try {
            BitmapFactory.Options().apply {
                // Only the header is read, so no pixel memory is allocated.
                inJustDecodeBounds = true
            }.let {
                BitmapFactory.decodeFile(File(layerPath).absolutePath, it)
                it.outWidth.toDouble() to it.outHeight.toDouble()
            }
        } catch (e: Exception) {
            Pair(0.0, 0.0)
        }
    }
    return when (layerType()) {
        // Text size is doubled here and halved again by preScale in extractAffineParams, so change
        // both together.
        LayerType.Text -> Pair(width * 2.0, height * 2.0)
        else -> Pair(width, height)
    }
}

private val Layer.isBadStructureSize
    get() =
        width == 0.0 && height == 0.0

/**
 * Extracts a [Matrix] out of a [Layer]'s data that is able to finally perform affine
 * transformations
 */
fun Layer.extractAffineParams(fileDimensions: Pair<Double, Double>, scaleRatio: Double): Matrix {
    val scale = scaleRatio.toFloat()
    // The base canvas is 1024x768, so with scale 0.5 it is 512x384, centred at (256, 192).
    val finalCanvasWidth = 1024 * scale
    val finalCanvasHeight = 768 * scale

    return Matrix().apply {
        // Make sure Text is handled differently - half scaleX and scaleY
        if (layerType() == LayerType.Text) {
            preScale(0.5f, 0.5f)
        }

        // Move the center of the layer to the (0, 0) coordinate
        preTranslate(-fileDimensions.first.toFloat() / 2f, -fileDimensions.second.toFloat() / 2f)

        // Apply the affine transform
        postConcat(Matrix().also { it.setValues(affineTransform) })

        // Reset the canvas coordinates
        postTranslate(finalCanvasWidth / 2, finalCanvasHeight / 2)

        // Apply the scale
        postScale(
            scale, scale, finalCanvasWidth / 2, finalCanvasHeight / 2
        )
    }
}

/**
 * This needs at least six values: indices 0, 2 and 4 become the first matrix row, and 1, 3 and 5
 * the second.
 */
private val Layer.affineTransform
    get() =
        arrayOf(
            transform[0],
            transform[2],
            transform[4],
            transform[1],
            transform[3],
            transform[5],
            0.0,
            0.0,
            1.0
        ).map { it.toFloat() }.toFloatArray()
