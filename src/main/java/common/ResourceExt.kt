/*
 * Composable lookups that resolve a resource id through the composition's current context and
 * density, so they can only run during composition, plus a toast wrapper for non-composable
 * callers.
 */
package common

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import compose.util.MessageExtensionKt

// Resource lookups for Compose screens, by resource id.

@Composable
fun colorRes(id: Int): Color = colorResource(id)

@Composable
fun dimenRes(id: Int): Dp = dimensionResource(id)

/**
 * Reads the dimension in dp and converts it to sp with the current density's font scale, so a 16
 * dp dimension gives 16 sp at font scale 1.
 */
@Composable
fun textSizeRes(id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }

@Composable
fun drawableRes(id: Int): Drawable? = ContextCompat.getDrawable(LocalContext.current, id)

/** Any drawable (vector, bitmap or colour) as a painter. */
@Composable
fun painterRes(id: Int): Painter = rememberDrawablePainter(drawableRes(id))

/**
 * Not composable: it can be called from anywhere, delegating to MessageExtensionKt.
 */
fun showToast(msg: String) = MessageExtensionKt.showToast(msg)
