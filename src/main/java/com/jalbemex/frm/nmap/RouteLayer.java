/*
 * Draws a planned route on the map and drives route planning and live navigation toward one
 * destination. RMNavigationUtil returns a route, which is copied into pathPoints (the planned
 * route) and routePoints (the working copy that navigation trims). buildSegments splits pathPoints
 * into runs of points on the shown building and floor, and drawSegments turns each run into an
 * overlay line with the same index. In guide mode a chosen route node's leg can be highlighted. In
 * navigation mode updateLocation fits each fix to the route, trims the points already passed,
 * reports route-book changes and arrival, and replans after six off-route fixes in a row. The
 * navigating and requesting flags decide which of these paths run.
 */
package com.jalbemex.frm.nmap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.jalbemex.common.model.POI;
import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.core.model.RMRoute;
import com.jalbemex.core.utils.RMathUtils;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.frm.nmap.internal.LocationDealtListener;
import com.jalbemex.frm.nmap.internal.route.PointGroup;
import com.jalbemex.frm.nmap.entry.RouteNode;
import com.jalbemex.frm.nmap.ifs.OnGuidePathPlanCallBack;
import com.jalbemex.frm.nmap.ifs.OnNavigateChangeCallBack;
import com.jalbemex.frm.nmap.utils.NetUtil;
import com.jalbemex.frm.nmap.utils.RtmMath;
import com.jalbemex.net.RMNavigationUtil;
import com.solrotro.core.define.RTMapPointF;
import com.solrotro.core.define.RTMapPolyLine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouteLayer extends BaseLayer {
	
	/**
	 * Takes the context from the map view and creates the handler and both point lists. The lists
	 * must exist before any clear or set call, because clearLayer and setNavigatePoints use them
	 * without a null check.
	 */
	RouteLayer(MapView mapView) {
		super(mapView);
		this.context = mapView.getContext();
		handler = new MyLocationHandler(this);
		initLists();
	}

	/**距离目的地距离阈值，小于该值导航结束*/
	public static int DISTANCE_END = 10;
	
	/**
	 * 点群集合
	 */
	private List<PointGroup> segmentGroups = new ArrayList<PointGroup>();
	/**
	 * 覆盖物线段集合
	 */
	private List<RTMapPolyLine> overlayLines = new ArrayList<RTMapPolyLine>(); 
	/**
	 * 起点段定位（第几条线段，以及位置）
	 */
	private SegmentIndex startIndex = new SegmentIndex(-1, -1);
	/**
	 * 终点段定位（第几条线段，以及位置）
	 */
	private SegmentIndex endIndex = new SegmentIndex(-1, -1);
	/**
	 * When true, and only while the user is on the route, updateLocation moves the fix onto the
	 * first remaining route point.
	 */
	private boolean pathConstraint = false;
	/**
	 * Counts off-route fixes in a row during navigation. Any fix within DISTANCE_LIMIT resets it,
	 * as does each successful route, and replanNavigation runs once it reaches six.
	 */
	int deviationCount = 0;
	/**
	 * The same kind of count for guide mode, used only by checkDeviation; when it reaches six,
	 * replanFromLocation requests a new guide route.
	 */
	private int offRouteCount = 0;
	/**
	 * True when the latest fix differs in X or Y from the one before; it gates checkDeviation, so
	 * a user standing still is not counted again.
	 */
	private boolean locationMoved = false;
	/**
	 * Target of the current plan; replans from the current fix reuse it.
	 */
	private POI destination;
	private RouteNode selectedNode;
	/**
	 * When set, arrival ends navigation without clearing routePoints or calling stopNavigation,
	 * and changeToNavigation skips its location check.
	 */
	private boolean simulation = false;
	/**
	 * Distance threshold used by both deviation checks: a fix closer than this to the route counts
	 * as on the route.
	 */
	public static int DISTANCE_LIMIT = 4;
	/**
	 * Route book built from a point list: a node for each important point, plus a final node for
	 * the last point, each holding its index in the point list and its position in this list.
	 */
	private List<RouteNode> routeNodes = new LinkedList<RouteNode>();
	private int stepIndex = 0;
	
	/**
	 * The planned route as received; only setNavigatePoints and changeToGuide replace it, and
	 * guide drawing and key-leg lookup read it.
	 */
	private ArrayList<NavigatePoint> pathPoints;
	/**
	 * Working copy for live navigation; updateLocation removes passed points from its front and
	 * may insert a projected point at index 0.
	 */
	private ArrayList<NavigatePoint> routePoints;
	/**
	 * Latest fix given to updateLocation; while it is null, planNavigation and changeToNavigation
	 * report an unknown location.
	 */
	private Location location;
	/**
	 * Selects navigation mode (true) or guide mode (false) for location processing, floor changes
	 * and clearing.
	 */
	boolean navigating;
	/**
	 * Set while a requestNavigation call is pending; while it is set in navigation mode,
	 * updateLocation skips all route processing.
	 */
	boolean requesting;

	/**
	 * Read by MyLocationHandler as well as this class; it may be null, so every call site checks
	 * it.
	 */
	OnNavigateChangeCallBack navigateCallBack;
	private OnGuidePathPlanCallBack guidePlanCallBack;
	
	/**
	 * Two-point line from the user's fix to the nearest route point, drawn only while the fix is
	 * off the route.
	 */
	private RTMapPolyLine guideLine;
	/**
	 * Ends of guideLine: the fix first, then the route point it is drawn to.
	 */
	private List<RTMapPointF> userLinePoints = new ArrayList<RTMapPointF>();
	/**
	 * Head of routePoints seen at the previous processed fix.
	 */
	private NavigatePoint lastPoint = null;

	/**
	 * Route node whose leg is highlighted in guide mode; cleared whenever a new point list is set.
	 */
	private RouteNode keyRoute;
	private int lineColor = Color.parseColor("#17AE1C");
	/**
	 * Stroke width for route and guide lines; setLineWidth replaces it with a converted value.
	 */
	private int lineWidth = 40;
	/**
	 * Receives every fix once updateLocation has finished with it, including fixes that returned
	 * early.
	 */
	private LocationDealtListener locationDealtListener;

	private boolean tracking = false;

	/**
	 * Failures of the current requestNavigation. Each failure adds one and retries while the count
	 * is below 4, so one attempt plus three retries run before failure is reported.
	 */
	int retryCount = 0;
	float distanceKm = 0;// 路线长度，单位米 (the callbacks and their readers take it as metres)

	private int routeErrorCount = 0;

	private boolean replanWhenDeviated = false;// 当偏离路线时，重新规划导航路线

	/**
	 * Used for the toast, the network check and width conversion; MyLocationHandler drops messages
	 * when it is null.
	 */
	Context context;
	/**
	 * Carries message -99 from replanNavigation so that onMyLocationObliqued is delivered through
	 * this handler's queue.
	 */
	private Handler handler;
	
	/*************************************************************************************
	 * 图层接口实现
	 *************************************************************************************/

	/**
	 * 清除覆盖层数据
	 */
	@Override
	public void clearLayer() {
		// 导航模式下不可以清除数据
		if (navigating) {
			// Returning here keeps the route and its lines in place during navigation; cancel or
			// stop navigation first to clear.
			return;
		}
		routeNodes.clear();

		// Both lists are cleared in place, so lists handed out earlier by getNavigatePoints and
		// getNavigateRoutePoints become empty too.
		pathPoints.clear();
		routePoints.clear();
		endIndex.reset();
		startIndex.reset();
		keyRoute = null;
		destination = null;
		selectedNode = null;
		tracking = false;
		retryCount = 0;
		routeErrorCount = 0;
		// Null entries are the placeholders drawSegments adds for one-point groups.
		for (RTMapPolyLine l : overlayLines) {
			if (l != null) {
				mapView.mapView.removeOverlayLine(l);
			}
		}
		overlayLines.clear();
	
		if (guideLine != null) {
			mapView.mapView.removeOverlayLine(guideLine);
		}
		
	}

	/**
	 * 地图层次改变监听
	 */
	@Override
	public void onFloorChanged() {
		//地图层级变化之后刷新当前图层上的路线变化
		updateFloorOverlay();
	}

	/**
	 * 楼宇变化监听
	 */
	@Override
	public void onBuildChanged() {
	}

	/**
	 * 位置改变监听
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	/*************************************************************************************
	 * 导航功能
	 *************************************************************************************/

	/**
	 * 开始规划导航
	 * 
	 * @param destination
	 *            目的地
	 * @param isTracking
	 *            是否跟随模式
	 */
	public void planNavigation(POI destination, boolean isTracking) {
		// The tracking flag is stored even when planning fails below.
		tracking = isTracking;
		if (location != null && destination != null) {
			this.destination = destination;
			// navigating must be true before the request, because the success reply of
			// requestNavigation discards the route when it is false.
			navigating = true;
			// The current fix becomes the start point, on its own building and floor.
			POI startPoint = new POI(location.getBuildId(), location.getFloor(), "我的位置", location.getX(), location.getY());
			if (navigateCallBack != null) {
				navigateCallBack.onNavigationBegin();
			}
			//发起导航规划，并开始导航
			requestNavigation(startPoint, destination, false, true);
		} else {
			if (navigateCallBack != null) {
				navigateCallBack.onNavigationFailed("Unkown the location");
			}
			navigating = false;
		}

	}

	/**
	 * 开始规划导航
	 * 
	 * @param destination
	 *            目的地
	 * 
	 */
	public void planNavigation(POI destination) {
		planNavigation(destination, false);
	}

	/**
	 * 取消导航
	 */
	public void cancelNavigation() {
		// Differs from stopNavigation only in the callback: onNavigationCanceled instead of
		// onNavigationFinished. Both remove the drawn lines but keep pathPoints and routePoints.
		mapView.setLocationMode(2);
		for (RTMapPolyLine l : overlayLines) {
			if (l != null) {
				mapView.mapView.removeOverlayLine(l);
			}
		}
		overlayLines.clear();
		retryCount = 0;
		if (guideLine != null) {
			mapView.mapView.removeOverlayLine(guideLine);
		}
		// The callback fires only if navigation was active, so repeated calls stay silent.
		if (navigating) {
			navigating = false;
			if (navigateCallBack != null) {
				navigateCallBack.onNavigationCanceled();
			}
		}
		
	}

	/**
	 * 停止导航
	 */
	public void stopNavigation() {
		
		// updateLocation calls this on arrival outside simulation, after clearing routePoints.
		mapView.setLocationMode(2);
		for (RTMapPolyLine l : overlayLines) {
			if (l != null) {
				mapView.mapView.removeOverlayLine(l);
			}
		}
		overlayLines.clear();
		retryCount = 0;
		if (guideLine != null) {
			mapView.mapView.removeOverlayLine(guideLine);
		}
		if (navigating) {
			navigating = false;
			if (navigateCallBack != null) {
				navigateCallBack.onNavigationFinished();
			}
		}
		
	}
	
	/**
	 * 重新绘制导航，并刷新
	 */
	private void redraw() {
		drawSegments();
	}
	
	/**
	 * 绘制路径线段
	 */
	private void drawSegments() {
		if (segmentGroups.size() < 1) {
			return;
		}
		// Old lines are removed first, so each redraw replaces the whole set.
		for (RTMapPolyLine l : overlayLines) {
			if (l != null) {
				mapView.mapView.removeOverlayLine(l);
			}
		}
		overlayLines.clear();
		// Example: groups of 3, 1 and 4 points give overlayLines [line, null, line], so
		// overlayLines.get(k) is always the line for segmentGroups.get(k).
		for (int i = 0; i < segmentGroups.size(); i++) {
			PointGroup g = segmentGroups.get(i);
			List<NavigatePoint> points = g.getPoints();
			int size = points.size();
			RTMapPointF[] pointArray = new RTMapPointF[size];
			for (int j = 0; j < points.size(); j++) {
				NavigatePoint p = points.get(j);
				RTMapPointF pointF = new RTMapPointF(p.getX(), p.getY());
				pointArray[j] = pointF;
			}
			//线段数据
			if (size < 2) {
				overlayLines.add(null);// keeps overlayLines' indices those of segmentGroups
				continue;
			}
			// Route lines use style 1; drawUserLine uses style 2 for the guide line.
			RTMapPolyLine nextLine = new RTMapPolyLine(pointArray, 1, lineWidth);
			mapView.mapView.addOverlayLine(nextLine);
			overlayLines.add(nextLine);
		}
	}

	/**************************************************************************
	 * 
	 * 内部类，用来管理每条线段的起始点和终点下标
	 * 
	 */
	class SegmentIndex {
		/**
		 * Index into segmentGroups, and so also into overlayLines, or -1 when no match was found.
		 */
		int lineIndex;
		/**
		 * Index into that group's point list, or -1.
		 */
		int pointIndex;

		public SegmentIndex(int line, int point) {
			super();
			this.lineIndex = line;
			this.pointIndex = point;
		}

		/**
		 * Both fields at -1 mean no match; callers test them before indexing.
		 */
		public void reset() {
			pointIndex = -1;
			lineIndex = -1;
		}

		public void setLineIndex(int index) {
			this.lineIndex = index;
		}

		public void setPointIndex(int index) {
			this.pointIndex = index;
		}

	}
	
	/**
	 * 初始化各个列表
	 */
	private void initLists() {
		pathPoints = new ArrayList<NavigatePoint>();
		routePoints = new ArrayList<NavigatePoint>();
	}

	/**
	 * 根据关键路线切换绘制路线颜色
	 */
	private void updateKeySegments() {
		if (keyRoute == null) {
			return;
		}
		// Both indices are reset first, so a lookup that fails leaves -1, which the callers'
		// guards treat as nothing to highlight.
		startIndex.reset();
		endIndex.reset();
		//前一个关键点的下标
		int i = keyRoute.getKeyIndex() - 1;
		// The leg starts at the previous key node's point, or at the route start for the first key
		// node. Example: keyIndex 0 starts at pathPoints[0]; keyIndex 2 starts at the point whose
		// index routeNodes[1] holds.
		NavigatePoint startPoint;
		if (i < 0) {
			startPoint = pathPoints.get(0);// 起点
		} else {
			RouteNode startNode = routeNodes.get(i);
			startPoint = pathPoints.get(startNode.getIndex());// 前一个关键点开始
		}
		// The leg ends at the selected node's own index in pathPoints.
		NavigatePoint endPoint = pathPoints.get(keyRoute.getIndex());
		// The search covers only segmentGroups, which hold just the points on the shown building
		// and floor. Groups are scanned in order, then the points in each, and the first match
		// wins.
		boolean match = false;
		//找到起点线段集合的下标
		for (int k = 0; k < segmentGroups.size(); k++) {
			PointGroup line = segmentGroups.get(k);
			List<NavigatePoint> coords = line.getPoints();
			for (int j = 0; j < coords.size(); j++) {
				NavigatePoint p = coords.get(j);
				if (p.equals(startPoint)) {
					//找到起点所在的位置
					startIndex.setLineIndex(k);
					startIndex.setPointIndex(j);
					match = true;
					break;
				}
			}
			if (match) {
				break;
			}
		}
		
		// Reset for the second search, which finds the end point the same way.
		match = false;
		//找到终点线段集合的下标
		for (int k = 0; k < segmentGroups.size(); k++) {
			PointGroup line = segmentGroups.get(k);
			List<NavigatePoint> coords = line.getPoints();
			for (int j = 0; j < coords.size(); j++) {
				NavigatePoint p = coords.get(j);
				if (p.equals(endPoint)) {
					//找到终点所在的位置
					endIndex.setLineIndex(k);
					endIndex.setPointIndex(j);
					match = true;
					break;
				}
			}
			if (match) {
				break;
			}
		}
	}

	/**
	 * 偏离路线检测，连续偏离六次则重新规划
	 */
	private void checkDeviation() {
		if (!hasData()) {
			return;
		}
		// Runs only outside navigation mode; updateLocation does its own check during navigation.
		if (navigating) {
			return;
		}
		int size = pathPoints.size();
		float dumin = -1, demin = -1;
		// Walks pairs of consecutive points from the start of pathPoints and stops at the first
		// pair that leaves the fix's floor or building, so only the leading run on the user's
		// floor is measured.
		for (int i = 0; i < size - 1; i++) {
			NavigatePoint p1 = pathPoints.get(i);
			NavigatePoint p2 = pathPoints.get(i + 1);
			if (!p2.getFloor().equals(p1.getFloor()) || !p2.getFloor().equals(location.getFloor())) { //两个点所处的楼层不同，或者点和当前所处的楼层不同，跳出循环
				break;
			}
			if (!p2.getBuildId().equals(location.getBuildId()) || !p2.getBuildId().equals(p1.getBuildId())) { //点和当前所处的楼不同，或者两个点所处的楼不同，跳出循环
				break;
			}
			
			// Finds the foot of the perpendicular from the fix to the segment. If the foot falls
			// on the segment, its distance to the fix is used; otherwise the distance to the
			// segment's first point is used.
			float[] a = RtmMath.getVerticalPoint(location.getX(), location.getY(), p1.getX(), Math.abs(p1.getY()), p2.getX(), Math.abs(p2.getY()));
			if (RtmMath.getNearlyPoint(a[0], a[1], p1.getX(),Math.abs(p1.getY()), p2.getX(), Math.abs(p2.getY()))) {
				float d = RMathUtils.distance(location.getX(), location.getY(), a[0], a[1]);
				if (demin == -1 || demin > d) {
					demin = d;
				}
			} else {
				float d = RMathUtils.distance(location.getX(), location.getY(), p1.x, p1.getY());
				if (dumin == -1 || dumin > d) {
					dumin = d;
				}
			}
		}
		// The smaller of the two minima decides, and -1 means no candidate of that kind. Example:
		// vertex 6 away and foot 3 away take the foot branch, and with DISTANCE_LIMIT 4 the count
		// resets. If both are -1, the vertex branch sees -1 below the limit and resets.
		if ((dumin != -1 && dumin < demin) || demin == -1) { // 顶点在路径上
			if (dumin < DISTANCE_LIMIT) { //未偏离路线
				offRouteCount = 0;
			} else { //偏离了路线
				offRouteCount++;
			}
		} else {// 垂点在路径上
			if (demin < DISTANCE_LIMIT) { //未偏离路线
				offRouteCount = 0;
			} else {
				offRouteCount++; //偏离了路线
			}

		}
		//如果连续偏离了六次，则重新规划
		if (offRouteCount >= 6) {
			// The counter restarts so the next fix does not trigger another replan at once.
			offRouteCount = 0;
			replanFromLocation();
		}

	}

	public void planGuide(POI from, POI destination) {
		planGuide(from, destination, false);
	}

	/**
	 * 开始路径规划
	 * 
	 * @param from
	 *            起点
	 * @param destination
	 *            终点
	 * @param traffic
	 *            是否计算交通信息
	 */
	public void planGuide(final POI from, final POI destination, boolean traffic) {
		// Always a new plan, so onGuidePathPlanBegin fires before the request.
		requestGuideRoute(from, destination, traffic, true);
	}

	/**
	 * 请求路线信息
	 * 
	 * @param from
	 * @param destination
	 * @param traffic
	 * @param isNewPlan
	 *            是否开始规划
	 */
	private void requestGuideRoute(final POI from, final POI destination, boolean traffic, boolean isNewPlan) {
		logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo());
		if (isNewPlan) {
			if (guidePlanCallBack != null) {
				guidePlanCallBack.onGuidePathPlanBegin();
			}
		}
		// The destination is stored before the reply so that replanFromLocation can reuse it.
		this.destination = destination;
		// No requesting flag guards this call, and the reply is applied whatever the navigation
		// state.
		RMNavigationUtil.requestNavigation(from.getBuildId(), from, destination, null, false, traffic, true,
				new RMNavigationUtil.OnNavigationListener() {
					@Override
					public void onFinished(RMRoute route) {
						// Error code 0 is success; any other code sends the server's message to
						// onGuidePathPlanError.
						if (route.getError_code() == 0) {
							routeErrorCount = 0;
							int size = route.getPointlist().size();
							if (size < 2) {
								logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo() + " route size left 2");
								if (guidePlanCallBack != null) {
									guidePlanCallBack.onGuidePathPlanError("path error");
								}
							} else {
								// Rebuilds the route book. Example: points 0 to 4 with 1 and 3
								// important give nodes (1, pos 0), (3, pos 1) and (4, pos 2,
								// final). The last point always gets exactly one final node.
								routeNodes.clear();
								for (int i = 0; i < size; i++) {
									NavigatePoint p = (NavigatePoint) route.getPointlist().get(i);
									if (i == size - 1) {
										routeNodes.add(new RouteNode(p, i, routeNodes.size(), true));
										break;
									}
									if (p.isImportant()) {
										routeNodes.add(new RouteNode(p, i, routeNodes.size()));
									}
								}
								// Both point lists are set before drawing, because refreshRoute
								// reads them.
								setNavigatePoints(route.getPointlist());
								refreshRoute();
								distanceKm = route.getDistance();
								if (guidePlanCallBack != null) {
									guidePlanCallBack.onGuidePathPlanSuccess(distanceKm, route.getPointlist(), routeNodes, false);
								}

							}
						} else {
							logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo() + " replan guide error");
							if (guidePlanCallBack != null) {
								guidePlanCallBack.onGuidePathPlanError(route.getError_msg());
							}
						}
					}
				});
	}

	/**
	 * Returns the live list, not a copy, so later clears show through.
	 */
	public ArrayList<NavigatePoint> getNavigatePoints() {
		return pathPoints;
	}

	/**
	 * Returns the live working list, which navigation trims as the user moves.
	 */
	public ArrayList<NavigatePoint> getNavigateRoutePoints() {
		return routePoints;
	}

	public List<RouteNode> getRouteNodes() {
		return routeNodes;
	}

	public boolean hasData() {
		// True only when pathPoints is non-null and non-empty; routePoints is not considered.
		return pathPoints == null || pathPoints.size() == 0 ? false : true;
	}

	public boolean isConstraint() {
		return pathConstraint;
	}

	@Override
	public boolean isEmpty() {
		return !hasData();
	}

	public boolean isNavigating() {
		return navigating;
	}

	public boolean isReplanWhenDeviated() {
		return replanWhenDeviated;
	}

	/**
	 * Always reads pathPoints, also during navigation. Example: points on floors A, A, B, A, A
	 * with A shown give two groups of two points each.
	 */
	private void buildSegments() {
		if (pathPoints == null || pathPoints.size() == 0) { //路径点为空，则返回
			return;
		}
		segmentGroups.clear(); //路线集合清空
		PointGroup line = null; //每一段线
		List<NavigatePoint> coordinates = pathPoints; //路径点的集合列表
		boolean newObj = true;
		for (int i = 0; i < coordinates.size(); i++) { //遍历集合
			NavigatePoint p = coordinates.get(i);
			//点的楼层ID要和当前楼层一致
			if (p.getBuildId().equals(mapView.getCurrentBuildId()) && p.getFloor().equals(mapView.getCurrentFloor())) {
			} else {
				// A point off the shown building or floor makes the next point on it open a new
				// group.
				newObj = true;
				continue;
			}
			//开始构造之前路径集合清空，则构造每一段路线
			if (newObj) {
				newObj = false;
				line = new PointGroup(p.getFloor());
				segmentGroups.add(line); //添加到每段路线
			}
			line.addPoint(p);
		}
	}

	/**
	 * 数据变更或者地图显示要重新绘制
	 */
	final void refreshRoute() {
		// The list that must be non-empty depends on the mode: routePoints while navigating,
		// pathPoints otherwise. Drawing still goes through buildSegments, which uses pathPoints.
		if (navigating) {
			if (routePoints == null || routePoints.isEmpty()) {
				return;
			}
		} else {
			if (pathPoints == null || pathPoints.isEmpty()) { //路径点为空则不需要重新绘制
				return;
			}
		}
		//重新构建线段
		buildSegments();
		//重新绘制
		redraw();
	}
	
	/*************************************************************************************
	 * 地图层级改变之后刷新绘制图层覆盖物
	 *************************************************************************************/

	/**
	 * 刷新地图上覆盖的线段样式
	 */
	private void updateFloorOverlay() {
		// While navigating, a floor change matters only when the shown floor is the user's floor;
		// then replanNavigation requests a fresh route from the current fix.
		if (navigating) { //导航模式
			if (location != null && location.getFloor().equals(mapView.floorId)) {
				// 当前楼层实时规划
				replanNavigation();
			}
			return;
		}
		//刷新路径绘制
		if (!pathPoints.isEmpty()) {
			refreshRoute();
			updateKeySegments();
			//起点或终点在当前楼层时，高亮关键路段
			if (startIndex.lineIndex > -1 && startIndex.pointIndex > -1 && endIndex.lineIndex == startIndex.lineIndex && endIndex.pointIndex > startIndex.pointIndex)  {
				// The highlight is applied only when both ends of the leg lie in the same group,
				// with the end after the start, because setOverlayLineSegmentStyle takes one line
				// and a point range.
				NavigatePoint start = segmentGroups.get(startIndex.lineIndex).getPoints().get(startIndex.pointIndex);
				NavigatePoint end = segmentGroups.get(endIndex.lineIndex).getPoints().get(endIndex.pointIndex);
				boolean changed = true;
				if (start.getBuildId().equals(mapView.getCurrentBuildId()) && start.getFloor().equals(mapView.getCurrentFloor())) {
					changed = false;
				} else {
					if (end.getBuildId().equals(mapView.getCurrentBuildId()) && end.getFloor().equals(mapView.getCurrentFloor())) {
						changed = false;
					}
				}
				if (!changed) {
					// Example: start point 2 and end point 7 in group 1 style points 2 to 7 of
					// overlayLines.get(1).
					RTMapPolyLine obj = overlayLines.get(startIndex.lineIndex);
					mapView.mapView.setOverlayLineSegmentStyle(obj, 0, startIndex.pointIndex, endIndex.pointIndex);
					//移动到终点位置
					mapView.moveToCenter(end
							.getX(), end.getY());
				}
			}
		}
	}

	public void setKeyRoute(RouteNode keyRoute) {
		if (pathPoints.isEmpty()) {
			return;
		}
		if (navigating) {
			return;
		}
		this.keyRoute = keyRoute;
		// 根据Key更新绘制的路线
		updateKeySegments();
		// A key node on another floor triggers loadMap for that floor instead; the lookup and
		// highlight are then redone by updateFloorOverlay when onFloorChanged runs.
		if (!this.keyRoute.getFloor().equals(mapView.getCurrentFloor())) {
			//switch floor
			mapView.loadMap(mapView.getCurrentBuildId(), this.keyRoute.getFloor());
		} else {
			// Same guard as in updateFloorOverlay; the view centres on the key node's own
			// coordinates.
			if (endIndex.lineIndex > -1 && startIndex.lineIndex > -1 && endIndex.lineIndex == startIndex.lineIndex && endIndex.pointIndex > startIndex.pointIndex) {
				RTMapPolyLine line = overlayLines.get(startIndex.lineIndex);
				mapView.mapView.setOverlayLineSegmentStyle(line, 0, startIndex.pointIndex, endIndex.pointIndex);
				//移动到终点位置
				mapView.moveToCenter(keyRoute
						.getX(), keyRoute.getY());
			}
		}
	}

	public void setNavigatePoints(ArrayList<NavigatePoint> pathPoints) {
		// The old highlight indices no longer apply to a new route. The two lists are separate, so
		// trimming routePoints leaves pathPoints whole, but they hold the same NavigatePoint
		// objects.
		startIndex.reset();
		endIndex.reset();
		keyRoute = null;
		this.pathPoints.clear();
		this.pathPoints.addAll(pathPoints);
		// 拷贝规划的路线，因为在实时导航过程中要增删点。
		setNavigationPoints(pathPoints);
	}

	public void setNavigationPoints(ArrayList<NavigatePoint> routePoints) {
		this.routePoints.clear();
		this.routePoints.addAll(routePoints);
	}

	public void setLineWidth(int lineWidth) {
		// Widths of zero or less are ignored; other values go through Utils.dp2px with the layer's
		// context.
		if (lineWidth <= 0) {
			return;
		}
		this.lineWidth = Utils.dp2px(context, lineWidth);
	}

	public void setOnGuidePathPlanCallBack(OnGuidePathPlanCallBack mGuidePlanCallBack) {
		this.guidePlanCallBack = mGuidePlanCallBack;
	}

	/**
	 * 重新规划导航路线
	 */
	private void replanNavigation() {
		// MyLocationHandler handles message -99 by calling onMyLocationObliqued on the navigation
		// callback.
		handler.sendEmptyMessage(-99);
		// Counters, the guide line and the route lines are cleared before the new request is sent.
		deviationCount = 0;
		userLinePoints.clear();
		if (guideLine != null) {
			mapView.mapView.removeOverlayLine(guideLine);
			guideLine = null;
		}
		for (RTMapPolyLine l : overlayLines) {
			if (l != null) {
				mapView.mapView.removeOverlayLine(l);
			}
		}
		overlayLines.clear();
		// isNew is false, so a successful reply fires onPathReplaned, not onNavigationStarted. If
		// a request is already pending, this call does nothing.
		requestNavigation(new POI(location.getBuildId(), location.getFloor(), "我的位置",
				location.getX(), location.getY()), destination,
				false, false);
		// Redraws from the lists as they stand; a successful reply redraws again after setting the
		// new points.
		refreshRoute();
	}
	
	/**
	 * 从当前位置重新规划路径
	 */
	private void replanFromLocation() {
		// Used in guide mode by checkDeviation. It starts from the current fix with the stored
		// destination, and planGuide then fires onGuidePathPlanBegin after onGuidePathReplan.
		if (guidePlanCallBack != null) {
			guidePlanCallBack.onGuidePathReplan();
		}
		planGuide(new POI(location.getBuildId(), location.getFloor(), "我的位置", location.getX(), location
				.getY()), destination);
	}
	
	/**
	 * 请求导航路线，失败时重试
	 */
	final void requestNavigation(final POI from, final POI destination, final boolean traffic, final boolean isNew) {
		// Only one request at a time: a call made while another is pending is dropped, not queued.
		if (requesting) {
			return;
		}
		requesting = true;
		RMNavigationUtil.requestNavigation(from.getBuildId(), from, destination, null, false, traffic, true,
				new RMNavigationUtil.OnNavigationListener() {
					@Override
					public void onFinished(final RMRoute route) {
						if (route.getError_code() == 0) {
							// Cleared before anything else, so a reply that is then discarded
							// still leaves the layer ready for new requests.
							retryCount = 0;
							requesting = false;
							// A reply that arrives after navigation was cancelled or stopped is
							// discarded.
							if (!navigating) {
								return;
							}
							if (route.getPointlist().size() < 2) {
								if (navigateCallBack != null) {
									navigateCallBack.onNavigationFailed("The Path's size error");
								}
								navigating = false;
							} else {
								distanceKm = route.getDistance();
								for (NavigatePoint p : route.getPointlist()) {
									logMessage("Path Node ========>" + p.getFloor() + " " + p.getAroundPoiName() + " "
											+ p.getAction() + " " + p.getDistance());
								}
								setNavigatePoints(route.getPointlist());
								// isNew tells the first route from planNavigation apart from a
								// replan.
								if (isNew) {
									if (navigateCallBack != null) {
										navigateCallBack.onNavigationStarted(distanceKm, route.getPointlist(), false);
									}
									//开始导航模式
									mapView.setLocationMode(3);
								} else {
									if (navigateCallBack != null) {
										navigateCallBack.onPathReplaned(distanceKm, route.getPointlist());
									}
								}
								// A fresh route starts with no deviation history.
								deviationCount = 0;
								refreshRoute();
							}
						} else {
							// With a network, the retry runs at once; without one, a toast shows
							// and the retry runs 5000 ms later. Both paths count failures the same
							// way.
							if (NetUtil.isNetworkAvailable(context)) {
								retryCount++;
								// Must be cleared before retrying, because requestNavigation drops
								// calls while requesting is set.
								requesting = false;
								if (retryCount < 4) {
									logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo()
											+ " replan navigate " + retryCount);
									requestNavigation(from, destination, traffic, isNew);
								} else {
									requesting = false;
									logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo()
											+ " replan navigate error" + route.getError_msg());
									if (navigateCallBack != null) {
										navigateCallBack.onNavigationFailed(route.getError_msg());
									}
									navigating = false;
								}
							} else {
								Toast.makeText(context, "当前网络不可用，5秒后重新规划", Toast.LENGTH_SHORT).show();
								// The no-argument Handler uses the Looper of the thread running
								// this listener. During the wait requesting stays set, so
								// updateLocation skips navigation processing for those five
								// seconds.
								new Handler().postDelayed(new Runnable() {
									
									@Override
									public void run() {
										retryCount++;
										requesting = false;
										if (retryCount < 4) {
											logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo()
													+ " replan navigate " + retryCount);
											requestNavigation(from, destination, traffic, isNew);
										} else {
											logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo()
													+ " replan navigate error" + route.getError_msg());
											if (navigateCallBack != null) {
												navigateCallBack.onNavigationFailed(route.getError_msg());
											}
											navigating = false;
										}
										
									}
								}, 5000);
							}

						}
					}
				});
	}

	/**
	 * 绘制用户位置（真实位置点）到垂直点之间的线段
	 */
	private void drawUserLine(List<RTMapPointF> userLinePoints2) {
		// Any earlier guide line is removed first; a list with fewer than two points only removes
		// it, and only the first two points are drawn.
		if (guideLine != null) {
			mapView.mapView.removeOverlayLine(guideLine);
		}
		if (userLinePoints2 == null || userLinePoints2.size() <= 1) {
			return;
		}

		RTMapPointF p1 = userLinePoints2.get(0);
		RTMapPointF p2 = userLinePoints2.get(1);

		guideLine = new RTMapPolyLine(new RTMapPointF[] { p1, p2 }, 2,lineWidth);
		mapView.mapView.addOverlayLine(guideLine);

	}

	/**
	 * Static with a weak reference, so a pending message does not hold the layer; messages that
	 * arrive after it is collected, or while it has no context, are dropped.
	 */
	private static class MyLocationHandler extends Handler{
		WeakReference<RouteLayer> rf;
		public MyLocationHandler(RouteLayer obj) {
			rf = new WeakReference<RouteLayer>(obj);
		}
		
		@Override
		public void handleMessage(Message msg) {
			RouteLayer obj = rf.get();
			if (obj == null || obj.context == null) {
				return;
			}

			switch (msg.what) {
			case -99:
				if (obj.navigateCallBack != null) {
					obj.navigateCallBack.onMyLocationObliqued();
				}
				break;
			
			}
		}
	}
	
	/**
	 * Switches from navigation to guide mode by reusing routePoints, already trimmed to the part
	 * still ahead, as the new pathPoints. onGuidePathPlanBegin fires even when the switch then
	 * fails.
	 */
	public void changeToGuide() {
		if (guidePlanCallBack != null) {
			guidePlanCallBack.onGuidePathPlanBegin();
		}
		if (!navigating) {
			if (guidePlanCallBack != null) {
				guidePlanCallBack.onGuidePathPlanError("Alread in guide mode");
			}
			return;
		}
		if (navigateCallBack != null) {
			navigateCallBack.onNavigationFinished();
		}
		// navigating is cleared and onNavigationFinished fires before the point count is checked,
		// so a route that is too short still leaves navigation ended.
		navigating = false;
		if (routePoints.isEmpty() || routePoints.size() < 2) {
			if (guidePlanCallBack != null) {
				guidePlanCallBack.onGuidePathPlanError("The Path's size error");
			}
			return;
		} else {
			routeNodes.clear();
			int size = routePoints.size();
			pathPoints.clear();
			// Route-book indices now refer to the trimmed list, which has also become pathPoints.
			pathPoints.addAll(routePoints);
			for (int i = 0; i < size; i++) {
				NavigatePoint p = routePoints.get(i);
				if (i == size - 1) { //最后一个点，进行存储
					routeNodes.add(new RouteNode(p, i, routeNodes.size(), true));
					break;
				}
				if (p.isImportant()) { //非最终点，只存储重要点
					routeNodes.add(new RouteNode(p, i, routeNodes.size()));
				}
			}
			startIndex.reset();
			endIndex.reset();
			keyRoute = null;
			
			
			mapView.setLocationMode(2);
			refreshRoute();
			if (guidePlanCallBack != null) {
				// The last argument is true here and false in the guide request's success reply.
				guidePlanCallBack.onGuidePathPlanSuccess(distanceKm, pathPoints, routeNodes, true); 
			}
		}
	}
	
	/**
	 * Starts navigation on the route already planned in guide mode, with no new request;
	 * simulation skips only the location check. onNavigationBegin fires before any check.
	 */
	public void changeToNavigation() {
		if (navigateCallBack != null) {
			navigateCallBack.onNavigationBegin();
		}
		if (pathPoints.isEmpty()) {
			if (navigateCallBack != null) {
				navigateCallBack.onNavigationFailed("The Path is empty");
			}
			return;
		}
		if (navigating) {
			if (navigateCallBack != null) {
				navigateCallBack.onNavigationFailed("Already in navigation mode");
			}
			return;
		}
		if (simulation) {
			// Cleared so that updateLocation processes the next fix at once.
			requesting = false;
			// Checks routePoints, which setNavigatePoints filled together with pathPoints.
			if (getNavigateRoutePoints().size() < 2) {
				if (navigateCallBack != null) {
					navigateCallBack.onNavigationFailed("The Path's size error");
				}
				return;
			} else {
				Log.d("mapsdk", "更改为导航模式");
				if (navigateCallBack != null) {
					navigateCallBack.onNavigationStarted(distanceKm, getNavigateRoutePoints(), true);
				}
				navigating = true;
				mapView.setLocationMode(3);
				deviationCount = 0;
				keyRoute = null;
				refreshRoute();
			}
		} else {
			if (location != null) {
				requesting = false;
				if (getNavigateRoutePoints().size() < 2) {
					if (navigateCallBack != null) {
						navigateCallBack.onNavigationFailed("The Path's size error");
					}
					return;
				} else {
					Log.d("mapsdk", "更改为导航模式");
					if (navigateCallBack != null) {
						navigateCallBack.onNavigationStarted(distanceKm, getNavigateRoutePoints(), true);
					}
					navigating = true;
					mapView.setLocationMode(3);
					deviationCount = 0;
					keyRoute = null;
					refreshRoute();
				}

			} else {
				if (navigateCallBack != null) {
					navigateCallBack.onNavigationFailed("Unkown the location");
				}
			}
		}
	}

	public void setOnLocationDealtListener(LocationDealtListener locationDealtListener) {
		this.locationDealtListener = locationDealtListener;
	}

	public void setOnNavigateChangeCallBack(OnNavigateChangeCallBack navigateCallBack) {
		this.navigateCallBack = navigateCallBack;
	}

	public void setPathConstraint(boolean constraint) {
		this.pathConstraint = constraint;
	}

	/**
	 * 更新定位点位置
	 * 
	 * @param location
	 */
	void updateLocation(Location location) {
		// The finally block passes every fix to locationDealtListener, even after early returns;
		// by then pathConstraint may have moved the fix onto the route.
		try {
			// With no previous fix, locationMoved keeps its current value, false at first.
			if (this.location != null) {
				if (this.location.getX() != location.getX() || this.location.getY() != location.getY()) {
					this.locationMoved = true;
				} else {
					this.locationMoved = false;
				}
			}
			this.location = location;
			if (navigating) {//导航模式
				if (requesting) {
					return;
				}
				//规划点（算出来的点）
				if (routePoints.size() > 1 && !requesting) {
					int size = routePoints.size();
					float dumin = -1, demin = -1;
					// usePosition is the index of the nearest vertex; vHintPosition is one past
					// the start of the segment whose perpendicular foot is nearest.
					int usePosition = 0, vHintPosition = 0;
					NavigatePoint p1 = null, p2 = null, nearestPoint = null, vHintPoint = null;
					// As in checkDeviation, only the leading run of points on the fix's floor and
					// building is searched.
					for (int i = 0; i < size - 1; i++) { //遍历每一个规划点
						p1 = routePoints.get(i);
						p2 = routePoints.get(i + 1);
						if (!p2.getFloor().equals(p1.getFloor()) || !p2.getFloor().equals(location.getFloor())) {
							break;
						}
						if (!p2.getBuildId().equals(location.getBuildId()) || !p2.getBuildId().equals(p1.getBuildId())) {
							break;
						}
						
						//求出定位点到两个点所成的线段的垂点
						float[] a = RtmMath.getVerticalPoint(location.getX(), location.getY(), p1.getX(), Math.abs(p1.getY()), p2.getX(), Math.abs(p2.getY()));
						//判断垂点是不是在当前线段上
						if (RtmMath.getNearlyPoint(a[0], a[1], p1.getX(), Math.abs(p1.getY()), p2.getX(), Math.abs(p2.getY()))) {
							//在当前线段上垂点到定点的距离
							float d = RMathUtils.distance(location.getX(), location.getY(), a[0], a[1]);
							if (demin == -1 || (demin > d)) {
								demin = d;
								// The foot becomes a NavigatePoint on the user's floor and
								// building, so it can be inserted as the new head of the route.
								vHintPoint = new NavigatePoint();
								vHintPoint.setX(a[0]);
								vHintPoint.setY(a[1]);
								vHintPoint.setFloor(location.getFloor());
								vHintPoint.setBuildId(location.getBuildId());
								vHintPosition = i + 1;
							}
						} else { //不在当前线段上
							//定位点到线段起点的距离
							float d = RMathUtils.distance(location.getX(), location.getY(), p1.x, p1.getY());
							if (dumin == -1 || (dumin > d)) {
								dumin = d;
								//距离定位点最近的点
								nearestPoint = p1;
								usePosition = i;
							}
						}
					}

					// Choose whichever measure is closer: the nearest vertex, or the foot of the
					// perpendicular on a segment. When no segment had its foot inside it (demin
					// still -1), the vertex branch is taken; with no vertex (dumin -1), the foot's.
					if ((dumin != -1 && dumin < demin) || demin == -1) {
						//nearestPoint为距定位点最近的规划点
						//距离是定点到最近的规划点的距离
						if (dumin < DISTANCE_LIMIT) {
							// On the route near a vertex: points before it are dropped so it
							// becomes the head. Example: usePosition 3 removes indices 0 to 2.
							// With no candidates at all, this branch runs with usePosition 0 and
							// removes nothing.
							deviationCount = 0;
							for (int i4 = 0; i4 < usePosition; i4++) {
								routePoints.remove(0);
							}
							userLinePoints.clear();
							if (guideLine != null) {
								mapView.mapView.removeOverlayLine(guideLine);
								guideLine = null;
							}
						} else {
							// Off the route: the guide line runs from the fix to the nearest
							// vertex, and one more deviation is counted.
							userLinePoints.clear();
							userLinePoints.add(new RTMapPointF(location.getX(), location.getY()));
							userLinePoints.add(new RTMapPointF(nearestPoint.getX(), nearestPoint.getY()));
							drawUserLine(userLinePoints);
							deviationCount++;
						}
					} else {
						//获取该垂点
						if (demin < DISTANCE_LIMIT) {
							// On the route near a segment: every point up to the segment's start
							// is dropped and the foot is inserted as the head. Example: a foot on
							// segment 2 to 3 gives vHintPosition 3, which removes points 0 to 2
							// and puts the foot before old point 3.
							deviationCount = 0;
							for (int i5 = 0; i5 < vHintPosition; i5++) {
								routePoints.remove(0);
							}
							routePoints.add(0, vHintPoint);
							userLinePoints.clear();
							if (guideLine != null) {
								mapView.mapView.removeOverlayLine(guideLine);
								guideLine = null;
							}
						} else {
							// Off the route: the guide line runs from the fix to the perpendicular
							// foot, which is set whenever this branch is reached.
							userLinePoints.clear();
							userLinePoints.add(new RTMapPointF(location.getX(), location.getY()));
							userLinePoints.add(new RTMapPointF(vHintPoint.getX(), vHintPoint.getY()));
							drawUserLine(userLinePoints);
							deviationCount++;
						}
					}

					//如果连续偏离6次，则重新规划路线
					if (deviationCount >= 6 && !requesting && navigating) {
						// Returning here skips the arrival and route-book steps for this fix.
						replanNavigation();
						return;
					}
					if (routePoints.size() <= 5) { //路线上的点不超过5个时
						//到终点的距离，小于DISTANCE_END则告诉用户到达目的地
						NavigatePoint endPoint = routePoints.get(routePoints.size() - 1);
						// Arrival is measured straight to the last point. Example: with
						// DISTANCE_END 10, a fix 8 away arrives and a fix 12 away does not.
						if ((double) RMathUtils.distance(location.getX(), location.getY(), endPoint.getX(), endPoint.getY()) < DISTANCE_END) {
							logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo() + " navigate over");
							if (navigateCallBack != null) {
								navigateCallBack.onArrived();
							}

							// Simulation ends navigation but keeps routePoints and the drawn
							// lines; real navigation clears routePoints, then stopNavigation
							// removes the lines.
							if (simulation) {
								mapView.setLocationMode(2);
								if (navigating) {
									navigating = false;
									if (navigateCallBack != null) {
										navigateCallBack.onNavigationFinished();
									}
								}
							} else {
								routePoints.clear();
								stopNavigation();
							}
							return;
						}
					}
					if (!routePoints.isEmpty()) {
						// The route book is rebuilt from a copy of the remaining points on every
						// processed fix, in the same way as for a guide route, with indices
						// relative to the trimmed list.
						List<NavigatePoint> resultPoints = new ArrayList<NavigatePoint>();
						resultPoints.addAll(routePoints);
						List<RouteNode> changedNodes = new ArrayList<RouteNode>();
						int size2 = resultPoints.size();
						for (int i = 0; i < size2; i++) {
							NavigatePoint p = resultPoints.get(i);
							if (i == size2 - 1) {
								changedNodes.add(new RouteNode(p, i, changedNodes.size(), true));
								break;
							}
							if (p.isImportant()) {
								changedNodes.add(new RouteNode(p, i, changedNodes.size()));
							}
						}
						if (changedNodes.size() > 0) {
							// Only the first node gets a distance, measured in a straight line
							// from the fix.
							RouteNode firstNode = changedNodes.get(0);
							firstNode.setDistance(RMathUtils.distance(location.getX(), location.getY(), firstNode.getX(), firstNode
									.getY()));
							logMessage(Utils.getClassInfo() + Utils.getMethodName() + Utils.getLineInfo() + " routebook changed");
							if (navigateCallBack != null) {
								navigateCallBack.onRouteBookChanged(changedNodes, firstNode);
							}
						}
						NavigatePoint firstPoint = routePoints.get(0);
						// The fix object itself is changed, so the listener in finally receives
						// the snapped position.
						if (pathConstraint && deviationCount == 0) {
							location.setX(firstPoint.getX());
							location.setY(firstPoint.getY());
						}
						if (firstPoint.equals(lastPoint)) {
							return;
						} else {
							lastPoint = firstPoint;
						}
					}
				}
			} else {
				// The guide-mode check runs only when enabled, a route exists and the fix has
				// moved.
				if (replanWhenDeviated && hasData() && locationMoved) {
					checkDeviation();
				}
			}
		} finally {
			if (locationDealtListener != null) {
				locationDealtListener.onLocationDealt(location);
			}
		}

	}

	private void logMessage(String msg) {
		// Every message, including the route-node dump, is logged through Utils.Log.e.
		Utils.Log.e(msg);
	}

	public void setSimulationNavigation(boolean simulation) {
		this.simulation = simulation;
	}

	public void setReplanWhenDeviated(boolean isReplan) {
		// Enables checkDeviation in guide mode; navigation mode replans after six off-route fixes
		// whatever this flag says.
		replanWhenDeviated = isReplan;
	}
}
