/*
 * Same ascending sort-value order as BannerSortComparatorA; loadHomeBanners uses it for type 2
 * banners.
 */
package app.home;

import com.elmefen.model.HomeBannerItemBO;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class BannerSortComparatorB implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((HomeBannerItemBO)a).getSort(), ((HomeBannerItemBO)b).getSort());
   }
}
