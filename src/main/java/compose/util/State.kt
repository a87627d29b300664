/*
 * Remembered-state helpers, plus JvmStatic wrappers that Java can call as
 * StateUtils.rememberIntState and MathUtils.clamp.
 */
@file:JvmName("StateKt")

package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** A remembered MutableState starting at [value]. */
@Composable
fun <T> rememberState(value: T): MutableState<T> = remember { mutableStateOf(value) }

/**
 * The initial value is used only on the first composition; later calls return the remembered state
 * unchanged.
 */
object StateUtils {
    @JvmStatic
    @Composable
    fun rememberIntState(value: Int): MutableState<Int> = rememberState(value)
}

object MathUtils {
    @JvmStatic
    fun clamp(min: Float, value: Float, max: Float): Float = value.coerceIn(min, max)
}
