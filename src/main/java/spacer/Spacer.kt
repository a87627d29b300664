@file:JvmName("SpacerKt")

package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Vertical gap of [height]; Java calls it VerticalSpacer with the height in dp. */
@JvmName("VerticalSpacer")
@Composable
fun VSpacer(height: Dp) = Spacer(Modifier.height(height))

@JvmName("HorizontalSpacer")
@Composable
fun HSpacer(width: Dp) = Spacer(Modifier.width(width))
