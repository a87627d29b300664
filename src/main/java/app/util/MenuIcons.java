/*
 * Maps menu icon name strings to mipmap resource ids through a fixed chain of exact,
 * case-sensitive comparisons, returning 0 for any name not in the chain.
 */
package app.util;

import com.elmefen.R;

public abstract class MenuIcons {

    /**
     * Names are checked in order and the first match wins. For example, "icon_menu_parking" fails
     * five comparisons and returns R.mipmap.m. A null name throws NullPointerException at the
     * first equals. Because 0 is not a valid resource id, callers must check for it before
     * loading.
     */
    public static int getMenuIconRes(String iconName) {
        return iconName.equals("icon_menu_airco") ? R.mipmap.d :
                iconName.equals("icon_menu_fingertip") ? R.mipmap.h :
                        iconName.equals("icon_menu_love_service") ? R.mipmap.j :
                                iconName.equals("icon_menu_safe") ? R.mipmap.o :
                                        iconName.equals("icon_menu_car_search") ? R.mipmap.e :
                                                iconName.equals("icon_menu_parking") ? R.mipmap.m :
                                                        iconName.equals("icon_menu_queue") ? R.mipmap.n :
                                                                iconName.equals("icon_menu_luggage") ? R.mipmap.k :
                                                                        iconName.equals("icon_menu_travel") ? R.mipmap.p :
                                                                                iconName.equals("icon_menu_dialogue") ? R.mipmap.g :
                                                                                        iconName.equals("icon_menu_food_delivery") ? R.mipmap.i :
                                                                                                iconName.equals("icon_menu_wifi") ? R.mipmap.q :
                                                                                                        iconName.equals("icon_menu_more") ? R.mipmap.l :
                                                                                                                iconName.equals("icon_menu_yiqing") ? R.mipmap.r :
                                                                                                                        iconName.equals("icon_menu_dengji") ? R.mipmap.f : 0;
    }
}
