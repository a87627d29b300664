/*
 * Turns a per-item mapper into an index-based function by first looking the item up in items; an
 * index outside items throws.
 */
package app.home.view

import com.elmefen.model.ExploreAirportItemBO

internal class ExploreItemMapper(
    private val mapper: (ExploreAirportItemBO) -> Any?,
    private val items: List<ExploreAirportItemBO>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }

}
