/*
 * Maps an explore airport item to its id, as a plain function object.
 */
package app.home.view

import com.elmefen.model.ExploreAirportItemBO

internal object ExploreAirportIdMapper : Function1<ExploreAirportItemBO, Any?> {

    override fun invoke(it: ExploreAirportItemBO): Any? = it.id

}
