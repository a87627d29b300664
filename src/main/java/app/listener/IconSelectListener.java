/*
 * Callback interface that is handed a selected IconBean.
 */
package app.listener;

import com.elmefen.mapkit.model.IconBean;

public interface IconSelectListener {
    void onIconSelected(IconBean iconBean);
}
