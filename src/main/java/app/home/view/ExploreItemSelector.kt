/*
 * Does the same index-to-item step as ExploreItemMapper: it fetches items[index] and returns what
 * mapper gives for it.
 */
package app.home.view

import com.elmefen.model.ExploreAirportItemBO

internal class ExploreItemSelector(
    private val mapper: (ExploreAirportItemBO) -> Any?,
    private val items: List<ExploreAirportItemBO>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return mapper(items.get(index))
    }

}
