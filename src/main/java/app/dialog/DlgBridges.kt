/*
 * Kotlin mangles the JVM names of functions that take inline value classes, so each wrapper's
 * JvmName fixes the name Java calls; on the Java side Dp arrives as a float, and Color and
 * TextUnit as longs. Several functions share one JvmName, like the three padding forms, and stay
 * distinct on the JVM by their parameter count. The five-argument padding ignores its mask and
 * marker and pads with exactly the horizontal and vertical values it is given.
 */
@file:JvmName("DlgBridges")

package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Java-callable forms of the Compose members the dialogs and the home/service Java composables
// call, whose JVM names Java can't write (Dp/Color/TextUnit parameters, $default).

@JvmName("padding")
fun paddingOf(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * The horizontal value goes on left and right, the vertical one on top and bottom.
 */
@JvmName("padding")
fun paddingOf(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

/** The decompiled padding$default(horizontal, vertical) call shape: the mask marks the omitted side, whose default is 0. */
@JvmName("padding")
fun paddingOf(modifier: Modifier, horizontal: Dp, vertical: Dp, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): Modifier =
    modifier.padding(horizontal, vertical)

@JvmName("size")
fun sizeOf(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

/**
 * The shape only outlines the painted color; it doesn't clip the modifier's content.
 */
@JvmName("background")
fun backgroundOf(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

@JvmName("roundedCornerShape")
fun roundedCornerShapeOf(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/**
 * Corners go clockwise from top-start; start and end swap sides in right-to-left layouts.
 */
@JvmName("roundedCornerShape")
fun roundedCornerShapeOf(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp): RoundedCornerShape =
    RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

/** The default background of a dialog card. */
@JvmName("white")
fun whiteOf(): Color = Color.White

/**
 * Composable because CardDefaults reads the current theme; only the container color is set, and
 * the other card colors keep the theme's defaults.
 */
@JvmName("cardColors")
@Composable
fun cardColorsOf(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)

@JvmName("cardElevation")
@Composable
fun cardElevationOf(defaultElevation: Dp): CardElevation = CardDefaults.cardElevation(defaultElevation = defaultElevation)

/**
 * A null fontWeight leaves Text's default weight; every other Text option stays at its default.
 */
@JvmName("text")
@Composable
fun textOf(text: String, modifier: Modifier, color: Color, fontSize: TextUnit, fontWeight: FontWeight?) =
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)

@JvmName("horizontalDivider")
@Composable
fun horizontalDividerOf(modifier: Modifier = Modifier, thickness: Dp, color: Color) = HorizontalDivider(modifier, thickness, color)

@JvmName("verticalDivider")
@Composable
fun verticalDividerOf(modifier: Modifier = Modifier, thickness: Dp, color: Color) = VerticalDivider(modifier, thickness, color)

/**
 * tint recolors the painter; a null contentDescription leaves the icon without an accessibility
 * label.
 */
@JvmName("icon")
@Composable
fun iconOf(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(painter, contentDescription, modifier, tint)

/**
 * An empty block of the given height and no width, used for gaps in columns.
 */
@JvmName("verticalSpacer")
@Composable
fun verticalSpacerOf(height: Dp) = Spacer(Modifier.height(height))

@JvmName("horizontalSpacer")
@Composable
fun horizontalSpacerOf(width: Dp) = Spacer(Modifier.width(width))
