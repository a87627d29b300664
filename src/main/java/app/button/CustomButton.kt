/*
 * Draws a tappable centered box whose background, and border when border colors are given, switch
 * from the first to the second listed color while a finger is down. A remembered press flag drives
 * the colors, and the gesture handler updates it and reports each change through onPressChanged.
 * onClick runs only after a completed release, and only if the throttle window since the last
 * accepted click has passed. Passing one lastClickTime to several buttons makes them share that
 * window.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenverio.groundservice.composewidget.R
import compose.util.toComposeColor

@Composable
fun CustomButton(
    lastClickTime: MutableLongState = remember { mutableLongStateOf(0L) },
    modifier: Modifier = Modifier,
    backgroundColors: List<Color> = listOf(
        R.color.button_background.toComposeColor(),
        R.color.button_background.toComposeColor().copy(alpha = 0.8f)
    ),
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    borderColors: List<Color>? = null,
    borderWidth: Dp = 1.dp,
    onClick: () -> Unit,
    onPressChanged: (Boolean) -> Unit = { /* No operation by default */ },
    throttleMs: Int = 500,
    content: @Composable BoxScope.() -> Unit,
) {
    val isPressed = remember { mutableStateOf(false) }
    // Index 1 is used while pressed, so backgroundColors needs at least two entries, and
    // borderColors does too when it is non-null.
    val colorIndex = if (isPressed.value) 1 else 0
    val baseModifier = modifier.background(backgroundColors[colorIndex], shape)
    val scopedModifier = baseModifier.let {
        if (borderColors != null) it.border(borderWidth, borderColors[colorIndex], shape) else it
    }
    // Keyed on Unit, so the gesture coroutine keeps running across recompositions instead of
    // restarting.
    val finalModifier = scopedModifier.pointerInput(Unit) {
        detectTapGestures(
            onPress = {
                isPressed.value = true
                onPressChanged(true)

                val isSuccess = tryAwaitRelease()
                isPressed.value = false // Reset immediately
                onPressChanged(false)

                if (isSuccess) {
                    // With throttleMs 500 and a last accepted click at 10000, a release at 10400
                    // is dropped and one at 10500 fires. The default 0L lets the first click
                    // through.
                    val currentTime = System.currentTimeMillis()
                    // Only accept the click if at least throttleMs passed since the last accepted one
                    if (currentTime - throttleMs >= lastClickTime.longValue) {
                        onClick()
                        // Only accepted clicks update the timestamp, so dropped taps don't extend
                        // the window.
                        lastClickTime.longValue = currentTime
                    }
                }
            }
        )
    }
    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
