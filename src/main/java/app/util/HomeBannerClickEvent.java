package app.util;

import com.elmefen.model.HomeBannerItemBO;

/** A tapped home banner (posted on EventBus; the home screen opens its mini program or link). */
public class HomeBannerClickEvent {
    private final HomeBannerItemBO item;

    public HomeBannerClickEvent(HomeBannerItemBO item) {
        this.item = item;
    }

    public HomeBannerItemBO getItem() {
        return item;
    }
}
