package com.jalbemex.frm.nmap.ifs;

import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.frm.nmap.entry.RouteNode;

import java.util.List;

/** 路线规划回调: the route's length in metres, its points, its route book, whether it was a replan. */
public interface OnGuidePathPlanCallBack {
    void onGuidePathPlanBegin();

    void onGuidePathPlanSuccess(float distance, List<NavigatePoint> navigatePoints, List<RouteNode> routeNodes, boolean isReplan);

    void onGuidePathPlanError(String error);

    void onGuidePathReplan();
}
