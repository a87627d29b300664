package selection

/** How many labels of a flow layout may be selected at once. */
sealed class SelectMode {
    object Single : SelectMode()

    /** Any number up to [maxCount]; by default no limit. */
    class Multi @JvmOverloads constructor(val maxCount: Int = Int.MAX_VALUE) : SelectMode()
}
