package app.home.view

/**
 * Turns an item-to-key function into an index-to-key lookup for lazy layouts.
 */
class IndexedKeyMapper(
    private val keyFn: (Any?) -> Any,
    private val items: List<Any?>
) {
    fun mapItem(index: Int): Any = keyFn(items[index])
}
