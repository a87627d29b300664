/*
 * Adapts an item-to-content-type function into an index lookup for lazy layouts.
 */
package app.home.view

class DepIndexedContentTypeMapper(
    private val typeFn: (Any?) -> Any?,
    private val items: List<Any?>
) {
    fun mapItem(index: Int): Any? = typeFn(items[index])
}
