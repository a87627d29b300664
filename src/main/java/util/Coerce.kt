@file:JvmName("CoerceKt")

package util

/** [value] kept within [min]..[max]; note the argument order (min, value, max). */
fun coerceIn(min: Int, value: Int, max: Int): Int = value.coerceIn(min, max)
