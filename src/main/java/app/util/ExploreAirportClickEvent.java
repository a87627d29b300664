package app.util;

import com.elmefen.model.ExploreAirportItemBO;

/** A tapped explore-the-airport entry (posted on EventBus; the home screen opens its mini program or link). */
public class ExploreAirportClickEvent {
    private final ExploreAirportItemBO item;

    public ExploreAirportClickEvent(ExploreAirportItemBO item) {
        this.item = item;
    }

    public ExploreAirportItemBO getItem() {
        return item;
    }
}
