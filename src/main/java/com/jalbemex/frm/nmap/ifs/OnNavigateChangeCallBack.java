/*
 * Listens to a navigation session: its start with the route's length and points, replans,
 * route-book progress with the current node, and its end through cancellation, finish, failure or
 * arrival.
 */
package com.jalbemex.frm.nmap.ifs;

import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.frm.nmap.entry.RouteNode;

import java.util.List;

/** 导航回调. */
public interface OnNavigateChangeCallBack {
    void onNavigationBegin();

    void onNavigationStarted(float distance, List<NavigatePoint> navigatePoints, boolean is3DModel);

    void onPathReplaned(float distance, List<NavigatePoint> navigatePoints);

    void onRouteBookChanged(List<RouteNode> routeNodes, RouteNode node);

    void onNavigationCanceled();

    void onNavigationFinished();

    void onNavigationFailed(String reason);

    void onArrived();

    void onMyLocationObliqued();
}
