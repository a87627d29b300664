/*
 * Lets Java code call Compose and Coil functions as plain static methods of JavaCompose, each one
 * rebuilding the Kotlin value before delegating. A colour travels as the Long from Color.value and
 * is rebuilt with Color(long.toULong()), so a Long returned by primaryColor, copy or
 * unspecifiedColor can be passed straight into background, Icon, buttonColors or
 * HorizontalDivider. Constraints cross as Any: JavaMeasurePolicy hands them boxed to a Java
 * measure implementation, which reads them with maxWidth and the other readers, narrows them with
 * copy and passes them to measure, each of which casts them back.
 */
@file:JvmName("JavaCompose")

package com.zenverio.groundservice.composewidget

import androidx.compose.foundation.background
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.ImageLoader

// Java-callable forms of the Compose and Coil calls whose JVM names Kotlin mangles (Dp, Color and
// Constraints parameters) or hides (synthetic $default methods). Dp values are passed as floats,
// colours as their packed long.

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/**
 * The three padding overloads mirror Modifier.padding's all-sides, horizontal/vertical and
 * per-side forms, turning each float into Dp, so 8f becomes 8.dp.
 */
fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)

fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

/**
 * The Long is reinterpreted bit for bit as a Color, so it must be a packed Color.value such as
 * primaryColor returns, not an ARGB int widened to long.
 */
fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

/**
 * Converts at the given density and rounds to whole pixels, e.g. 1.5 dp at density 2 gives 3.
 */
fun roundToPx(density: Density, dp: Float) = with(density) { dp.dp.roundToPx() }

// Constraints reach Java boxed (as Object); these read and copy them.
fun maxWidth(constraints: Any) = (constraints as Constraints).maxWidth

/**
 * Each reader casts its argument, so anything that is not a Constraints throws ClassCastException.
 */
fun maxHeight(constraints: Any) = (constraints as Constraints).maxHeight

fun minWidth(constraints: Any) = (constraints as Constraints).minWidth

fun minHeight(constraints: Any) = (constraints as Constraints).minHeight

/**
 * Keeps both maximums and replaces only the minimums, boxing the result again so Java can hand it
 * to measure.
 */
fun copy(constraints: Any, minWidth: Int, minHeight: Int): Any =
    (constraints as Constraints).copy(minWidth = minWidth, minHeight = minHeight)

fun measure(measurable: Measurable, constraints: Any) = measurable.measure(constraints as Constraints)

@Composable
fun Text(text: String, modifier: Modifier?) = androidx.compose.material3.Text(text, modifier ?: Modifier)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/**
 * Uses the caller's ImageLoader; the two-argument overload further down uses Coil's default loader
 * instead.
 */
@Composable
fun rememberAsyncImagePainter(model: Any?, imageLoader: ImageLoader, contentScale: ContentScale): Painter =
    coil.compose.rememberAsyncImagePainter(model, imageLoader, contentScale = contentScale)

@Composable
fun AsyncImage(
    model: Any?, contentDescription: String?, imageLoader: ImageLoader, modifier: Modifier,
    placeholder: Painter?, error: Painter?, contentScale: ContentScale
) = coil.compose.AsyncImage(model, contentDescription, imageLoader, modifier, placeholder, error, contentScale = contentScale)

/**
 * Reads the current theme, so it can only run during composition; returns the packed value, not an
 * ARGB int.
 */
@Composable
fun primaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()

@Composable
fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)

/**
 * Replaces only the alpha and keeps the colour's RGB and colour space, e.g. alpha 0.5f halves the
 * opacity; the result is packed again for reuse.
 */
fun copy(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun colorToString(color: Long) = Color(color.toULong()).toString()

@Composable
fun rememberAsyncImagePainter(model: Any?, contentScale: ContentScale): Painter =
    coil.compose.rememberAsyncImagePainter(model, contentScale = contentScale)

/**
 * JvmField exposes this as a static field, giving Java a packed sentinel it can compare with other
 * colour Longs.
 */
@JvmField
val unspecifiedColor = Color.Unspecified.value.toLong()

@Composable
fun HorizontalDivider(modifier: Modifier, thickness: Float, color: Long) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))

/** A MeasurePolicy that Java can implement: measure gets the Constraints boxed. */
abstract class JavaMeasurePolicy : MeasurePolicy {
    // Compose calls this override; it forwards to the abstract measure with the receiver as an
    // explicit scope and the Constraints boxed as Any.
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) =
        measure(this, measurables, constraints as Any)

    abstract fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Any): MeasureResult
}

/**
 * Java may pass null for interactionSource and indication.
 */
fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit) =
    modifier.clickable(interactionSource, indication, onClick = onClick)

/**
 * Forwards every argument positionally, so Java has to pass enabled and the interaction source
 * (which may be null) itself.
 */
fun draggable(modifier: Modifier, state: DraggableState, orientation: Orientation, enabled: Boolean, interactionSource: MutableInteractionSource?) =
    modifier.draggable(state, orientation, enabled, interactionSource)
