/*
 * Callback interface that is handed the POI that was selected.
 */
package app.listener;

import com.jalbemex.common.model.POI;

public interface PoiSelectListener {
    void onPoiSelected(POI poi);
}
