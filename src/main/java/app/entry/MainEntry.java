/*
 * Enumerates entry points into app features, each paired with a Chinese label naming the feature
 * and, in parentheses, where it sits: the home page, the service section, the commerce section or
 * the mine section. One feature often appears several times, once per place, and the parenthetical
 * is what tells those constants apart. getLabel exposes the text. Declaration order fixes
 * ordinal() and the order of values().
 */
package app.entry;

public enum MainEntry {
    /**
     * The only entry whose label names the service page itself rather than an item inside a
     * section.
     */
    MAIN_MORE_SERVICE("服务页面"),
    MAIN_SEARCH("搜索（首页入口）"),
    MAIN_ACCESS("无障碍（首页入口）"),
    MAIN_TOP_BANNER("Banner图（首页顶部入口）"),
    MAIN_ADD_FLIGHT("添加航班（首页入口）"),
    MAIN_SHARE("分享（首页行程卡片入口）"),
    MAIN_BACK_TRIP("添加返程（首页行程卡片入口）"),
    /**
     * From here through MAIN_MAP_NAVIGATION_DEPARTURE, the labels place the entry in the home
     * page's departure-services row.
     */
    MAIN_QUEUE_STATUS_DEPARTURE("排队实况（首页出发服务入口）"),
    MAIN_RESERVATION_SERVICE("预约服务（首页出发服务入口）"),
    MAIN_ONLINE_CHECK_IN("在线值机（首页出发服务入口）"),
    MAIN_AIRPORT_WIFI("机场WiFi（首页出发服务入口）"),
    MAIN_BAGGAGE_TRACKING("行李追踪（首页出发服务入口）"),
    MAIN_BOARDING_REMINDER("登机提醒（首页出发服务入口）"),
    MAIN_MAP_NAVIGATION_DEPARTURE("地图导航（首页出发服务入口）"),
    /**
     * Home page arrival-services row, through MAIN_MAP_NAVIGATION_ARRIVAL.
     */
    MAIN_QUEUE_STATUS_ARRIVAL("排队实况（首页到达服务入口）"),
    MAIN_PARKING_PAYMENT("停车缴费（首页到达服务入口）"),
    MAIN_AIRPORT_RAILWAY("机场铁路（首页到达服务入口）"),
    MAIN_AIRPORT_EXPRESS("机场快轨（首页到达服务入口）"),
    MAIN_MAP_NAVIGATION_ARRIVAL("地图导航（首页到达服务入口）"),
    MAIN_ANNOUNCEMENT("公告（首页入口）"),
    /**
     * Home departure entries, through MAIN_COMMON_PHONE. Their labels read 出发入口, which sets them
     * apart from the 出发服务入口 row above.
     */
    MAIN_ROUTE_RECOMMENDATION_DEPARTURE("路线推荐（首页出发入口）"),
    MAIN_CHECK_IN_DISTRIBUTION("值机分布（首页出发入口）"),
    MAIN_SECURITY_NOTICE("安检须知（首页出发入口）"),
    MAIN_AIRPORT_COMMERCE_DEPARTURE("机场商业（首页出发入口）"),
    MAIN_LOST_AND_FOUND_DEPARTURE("失物招领（首页出发入口）"),
    MAIN_COMMON_PHONE("常用电话（首页出发入口）"),
    /**
     * Home arrival entries, through MAIN_LOST_AND_FOUND_ARRIVAL.
     */
    MAIN_ARRIVAL_PROCESS("到达流程（首页到达入口）"),
    MAIN_BAGGAGE_TRACKING_ARRIVAL("行李追踪（首页到达入口）"),
    MAIN_ROUTE_RECOMMENDATION_ARRIVAL("路线推荐（首页到达入口）"),
    MAIN_AIRPORT_COMMERCE_ARRIVAL("机场商业（首页到达入口）"),
    MAIN_AIRPORT_HOTEL("机场酒店（首页到达入口）"),
    MAIN_BAGGAGE_STORAGE("行李寄存（首页到达入口）"),
    MAIN_LOST_AND_FOUND_ARRIVAL("失物招领（首页到达入口）"),
    /**
     * Home transfer entries, through MAIN_AIRPORT_COMMERCE_TRANSFER.
     */
    MAIN_PICKUP_SERVICE("接送机服务（首页中转入口）"),
    MAIN_TRANSFER_BUTLER("中转管家（首页中转入口）"),
    MAIN_TRANSFER_PROCESS("中转流程（首页中转入口）"),
    MAIN_TRANSFER_POLICY("中转政策（首页中转入口）"),
    MAIN_ENJOY_TRANSFER("乐享中转（首页中转入口）"),
    MAIN_AIRPORT_COMMERCE_TRANSFER("机场商业（首页中转入口）"),
    /**
     * Home pick-up and drop-off entries, through MAIN_PARKING_PAYMENT_SHUTTLE.
     */
    MAIN_PICKUP_SERVICE_SHUTTLE("接送机服务（首页接送机入口）"),
    MAIN_SELF_PARKING("自助寻车（首页接送机入口）"),
    MAIN_ROUTE_RECOMMENDATION_SHUTTLE("路线推荐（首页接送机入口）"),
    MAIN_PARKING_PAYMENT_SHUTTLE("停车缴费（首页接送机入口）"),
    MAIN_XINGXIANSONG("兴先送（首页入口）"),
    MAIN_RECOMMEND_NO("推荐-不愿意（首页入口）"),
    MAIN_RECOMMEND_YES("推荐-愿意（首页入口）"),
    MAIN_BANNER_MIDDLE("Banner图（首页中部入口）"),
    MAIN_EXPLORE_AIRPORT("探索机场（首页入口）"),
    MAIN_HAVE_SOMETHING_TO_SAY("有话要说（首页入口）"),
    MAIN_ONLINE_CUSTOMER_SERVICE("在线客服（首页入口）"),
    /**
     * Service-section entries run from here through MAIN_TOURISM_INQUIRY.
     */
    SERVICE_SEARCH_SERVICE("搜索（服务板块入口）"),
    SERVICE_ONLINE_CUSTOMER_SERVICE("在线客服（服务板块入口）"),
    SERVICE_PREPARE_FOR_TRIP("行前准备（服务板块入口）"),
    SERVICE_DEPARTURE_PROCESS("出发流程（服务板块入口）"),
    /**
     * From here on, constants keep the MAIN_ prefix although their labels place them in the
     * service section, so go by the label rather than the prefix.
     */
    MAIN_CHECK_IN_AREA("值机区分布（服务板块入口）"),
    MAIN_TICKET_SERVICE("票务及行程单服务（服务板块入口）"),
    MAIN_OVERNIGHT_WAITING("过夜候机（服务板块入口）"),
    MAIN_EASY_SECURITY("易安检（服务板块入口）"),
    MAIN_SECURITY_NOTICE_SERVICE("安检须知（服务板块入口）"),
    MAIN_ARRIVAL_PROCESS_SERVICE("到达流程（服务板块入口）"),
    MAIN_TRANSFER_PROCESS_SERVICE("中转流程（服务板块入口）"),
    MAIN_TRANSFER_POLICY_SERVICE("中转政策（服务板块入口）"),
    MAIN_ENJOY_TRANSFER_SERVICE("乐享中转（服务板块入口）"),
    MAIN_TRANSFER_BUTLER_SERVICE("中转管家（服务板块入口）"),
    MAIN_AIRPORT_FACILITIES("机场服务设施（服务板块入口）"),
    MAIN_EXHIBITION_ATTRACTIONS("展览·景点·花园（服务板块入口）"),
    MAIN_ROUTE_RECOMMENDATION_SERVICE("路线推荐（服务板块入口）"),
    MAIN_AIRPORT_BUS("机场巴士（服务板块入口）"),
    MAIN_AIRPORT_EXPRESS_SERVICE("机场快轨（服务板块入口）"),
    MAIN_AIRPORT_RAILWAY_SERVICE("机场铁路（服务板块入口）"),
    MAIN_TAXI("出租车（服务板块入口）"),
    MAIN_RIDE_HAILING("网约车（服务板块入口）"),
    MAIN_PARKING_LOT("停车楼（服务板块入口）"),
    MAIN_CITY_TERMINAL("城市航站楼（服务板块入口）"),
    MAIN_PUBLIC_BUS("公交车（服务板块入口）"),
    MAIN_SELF_PARKING_SERVICE("自助寻车（服务板块入口）"),
    MAIN_PARKING_PAYMENT_SERVICE("停车缴费（服务板块入口）"),
    MAIN_MAP_NAVIGATION_SERVICE("地图导航（服务板块入口）"),
    MAIN_ONLINE_CHECK_IN_SERVICE("在线值机（服务板块入口）"),
    MAIN_BOARDING_REMINDER_SERVICE("登机提醒（服务板块入口）"),
    MAIN_QUEUE_STATUS_SERVICE("排队实况（服务板块入口）"),
    MAIN_AIRPORT_WIFI_SERVICE("机场WiFi（服务板块入口）"),
    MAIN_COMMON_PHONE_SERVICE("常用电话（服务板块入口）"),
    MAIN_TEAM_RESERVATION("团队预约（服务板块入口）"),
    MAIN_HAVE_SOMETHING_TO_SAY_SERVICE("有话要说（服务板块入口）"),
    MAIN_BAGGAGE_TRACKING_SERVICE("行李追踪（服务板块入口）"),
    MAIN_BAGGAGE_PACKING("行李打包（服务板块入口）"),
    MAIN_BAGGAGE_STORAGE_SERVICE("行李寄存（服务板块入口）"),
    MAIN_EXPRESS_SERVICE("快递服务（服务板块入口）"),
    MAIN_TEMPORARY_BOARDING_PASS("临时乘机证明（服务板块入口）"),
    MAIN_MEDICAL_EMERGENCY("医疗急救（服务板块入口）"),
    MAIN_LOST_AND_FOUND_SERVICE("失物招领（服务板块入口）"),
    MAIN_PICKUP_SERVICE_SERVICE("接送机服务（服务板块入口）"),
    MAIN_SPECIAL_PARKING("特殊车位（服务板块入口）"),
    MAIN_LOUNGE("贵宾室（服务板块入口）"),
    MAIN_SHOPPING_GUIDE("导购预约（服务板块入口）"),
    MAIN_TOUR_RESERVATION("预约游览（服务板块入口）"),
    MAIN_TOURISM_INQUIRY("旅游咨询（服务板块入口）"),
    /**
     * The only commerce-section entry.
     */
    MAIN_XINGXIANSONG_COMMERCE("兴先送（商业板块入口）"),
    /**
     * Mine-section entries close the list.
     */
    MAIN_MY_FLIGHT("我的航班（我的板块入口）"),
    MAIN_MY_RESERVATION("我的预约（我的板块入口）"),
    MAIN_MY_ORDER("我的订单（我的板块入口）"),
    MAIN_COUPON("优惠券（我的板块入口）"),
    MAIN_BANNER_MY("Banner图（我的板块入口）"),
    MAIN_SHARE_FRIEND("分享好友（我的板块入口）"),
    ;


    MainEntry(String label) {
        this.label = label;
    }

    /**
     * Returns the label given at declaration, for example "服务页面" for MAIN_MORE_SERVICE.
     */
    public final String getLabel() {
        return this.label;
    }

    private final String label;

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());


}
