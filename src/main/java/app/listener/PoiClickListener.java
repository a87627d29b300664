/*
 * Callback interface that is handed the POI that was clicked.
 */
package app.listener;

import com.jalbemex.common.model.POI;

public interface PoiClickListener {
    void onPoiClicked(POI poi);
}
