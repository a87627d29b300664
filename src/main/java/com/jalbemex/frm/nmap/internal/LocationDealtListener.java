package com.jalbemex.frm.nmap.internal;

import com.jalbemex.core.model.Location;

/** The route layer has handled a location (snapped to the route when constrained). */
public interface LocationDealtListener {
    void onLocationDealt(Location location);
}
