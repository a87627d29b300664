/*
 * Bridges in both directions between Kotlin and Java-style code. The Kotlin extensions call the
 * Java-form helpers in compose.util (ColorExtensionKt, SizeExtensionKt, ComposeViewKt), supplying
 * currentComposer and 0 for the trailing int arguments themselves. The JvmName-renamed functions
 * expose Compose APIs that take Color, Dp or TextUnit to Java as ComposeBridges.background,
 * padding, dpToPx and so on, with Color passed as its packed long and Dp as a float. set does
 * Updater.set's job of writing a value to the current node only when it is new.
 */
@file:JvmName("ComposeBridges")

package compose.util

import android.text.Spanned
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Kotlin forms of the compose.util helpers, for Kotlin callers (the Java forms take Composer, int).

@Composable
fun Int.toComposeColor(): Color = Color(ColorExtensionKt.toComposeColor(this, currentComposer, 0).toULong())

/**
 * The Java helper returns a plain float of dp, which is wrapped back into Dp.
 */
@Composable
fun Int.dimenToDp(): Dp = Dp(SizeExtensionKt.dimenToDp(this, currentComposer, 0))

/**
 * Converts through the current density, so the result follows the user's font scale.
 */
@Composable
fun Int.dimenToSp(): TextUnit = with(LocalDensity.current) { dimenToDp().toSp() }

/**
 * Passes the current composer and 0, 0 for the Java form's trailing arguments.
 */
@Composable
fun HtmlText(msg: Spanned, modifier: Modifier, textColor: Int, textSize: Float, maxLines: Int) =
    ComposeViewKt.htmlText(msg, modifier, textColor, textSize, maxLines, currentComposer, 0, 0)

@Composable
fun HtmlWebView(msg: String, modifier: Modifier) = ComposeViewKt.htmlWebView(msg, modifier, currentComposer, 0)

/** A full-width line of the default height (HorizontalLine). */
@Composable
fun DividerLine(color: Color) = ComposeViewKt.horizontalLine(color.value.toLong(), 0f, currentComposer, 0, 2)

/** Message text as shown: "- -" for a missing one. */
fun formatMessageText(text: String?): String = MessageExtensionKt.orPlaceholder(text)

// Java-callable forms of library members whose JVM names Java can't write (inline-class parameters, $default).

/** Updater.set: writes value to the node through block when it is new or changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    // While the node is being inserted the value is always applied; afterwards it is applied only
    // when it is not equal to the remembered one, so passing the same value again skips block. The
    // remembered value is updated first so the next composition compares against it.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

/**
 * JvmName gives Java a plain name for a function with a Color parameter; from Java the colour is a
 * long.
 */
@JvmName("background")
fun backgroundOf(modifier: Modifier, color: Color): Modifier = modifier.background(color)

/**
 * From Java each Dp argument is a float.
 */
@JvmName("padding")
fun paddingOf(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

@JvmName("size")
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("height")
fun heightOf(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/**
 * Every argument is explicit; Java passes null for the interaction source, indication, label or
 * role it does not use.
 */
@JvmName("clickable")
fun clickableOf(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

@JvmName("tint")
fun tintOf(color: Color): ColorFilter = ColorFilter.tint(color)

@JvmName("text")
@Composable
fun TextOf(text: String, modifier: Modifier, color: Color, fontSize: TextUnit) =
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize)

/**
 * Keeps the library's default start offset.
 */
@JvmName("infiniteRepeatable")
fun <T> infiniteRepeatableOf(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode) = infiniteRepeatable(animation, repeatMode)

/**
 * The four conversions use the given density, e.g. at density 3, 10 dp gives 30f px and 30 px
 * gives 10 dp.
 */
@JvmName("dpToPx")
fun dpToPxOf(density: Density, dp: Dp): Float = with(density) { dp.toPx() }

@JvmName("dpToSp")
fun dpToSpOf(density: Density, dp: Dp): TextUnit = with(density) { dp.toSp() }

@JvmName("pxToDp")
fun pxToDpOf(density: Density, px: Int): Dp = with(density) { px.toDp() }

@JvmName("pxToSp")
fun pxToSpOf(density: Density, px: Float): TextUnit = with(density) { px.toSp() }

/**
 * The width of the draw area, in pixels.
 */
@JvmName("width")
fun widthOf(scope: DrawScope): Float = scope.size.width

/**
 * The start and end points are built from separate floats so Java does not need Offset; cap and
 * other options stay at the library defaults.
 */
@JvmName("drawLine")
fun drawLineOf(scope: DrawScope, color: Color, startX: Float, startY: Float, endX: Float, endY: Float, strokeWidth: Float, pathEffect: PathEffect?) =
    scope.drawLine(color, Offset(startX, startY), Offset(endX, endY), strokeWidth, pathEffect = pathEffect)

/**
 * Strokes the whole draw area's outline with the same radius on x and y; nothing is filled.
 */
@JvmName("drawRoundRect")
fun drawRoundRectOf(scope: DrawScope, color: Color, cornerRadius: Float, strokeWidth: Float, pathEffect: PathEffect?) =
    scope.drawRoundRect(color, cornerRadius = CornerRadius(cornerRadius), style = Stroke(width = strokeWidth, pathEffect = pathEffect))
