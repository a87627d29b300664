package util

// Whole hours in a number of minutes (the remainder is dropped)
fun Int.minutesToHours(): Int = this / 60
