/*
 * Shows one image, with scale and offset kept in remembered state. A transform detector multiplies
 * the scale by the pinch factor and clamps it, and adds pans only while the image is zoomed. A tap
 * detector forwards taps and, when enabled, toggles the zoom on a double tap. graphicsLayer
 * applies both values when drawing, so the layout size never changes.
 */
package imageviewer

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

/**
 * Shows the image at [model] in the viewer: pinch zooms between [minScale] and [maxScale] times
 * and pans a zoomed image; with [doubleTapZoom] a double tap zooms in or back out.
 */
private const val minScale = 1f
/**
 * Used both to clamp pinch zoom and to cap the double-tap zoom.
 */
private const val maxScale = 4f

@Composable
fun ImageViewer(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    onTap: (() -> Unit)? = null,
    doubleTapZoom: Boolean = true
) {
    // The state survives recomposition but is not saved, so leaving the composition resets the
    // zoom.
    var scale by remember { mutableFloatStateOf(minScale) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    Image(
        rememberAsyncImagePainter(model),
        contentDescription,
        modifier
            .pointerInput(Unit) {
                // For example, at scale 3 a pinch of 2 clamps to 4, and a pinch of 0.2 gives 0.6,
                // which clamps to 1 and re-centres the image.
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(minScale, maxScale)
                    // The scale is updated first, so this test uses the new value; pan is in
                    // pixels.
                    offset = if (scale == minScale) Offset.Zero else offset + pan
                }
            }
            .pointerInput(doubleTapZoom, onTap) {
                // The detector restarts when doubleTapZoom or onTap changes; with onDoubleTap
                // null, single taps are reported without waiting for a possible second tap.
                detectTapGestures(onTap = { onTap?.invoke() }, onDoubleTap = if (!doubleTapZoom) null else { _ ->
                    scale = if (scale > minScale) minScale else (minScale * 2).coerceAtMost(maxScale)
                    offset = Offset.Zero
                })
            }
            .graphicsLayer {
                // The scale and offset are applied when drawing, around the layer's centre by
                // default.
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            },
        alignment,
        contentScale
    )
}
