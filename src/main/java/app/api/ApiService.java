package app.api;

import java.util.HashMap;

import li.a_2;
import li.f_2;
import li.k_2;
import li.o_2;
import li.s_2;
import li.t_2;
import li.u_2;

import td.e0_2;

/**
 * Every endpoint declares the same JSON content-type header and the same return type; only the
 * paths and parameter annotations differ.
 */
public interface ApiService {



    /**
     * Takes language as a single value, while the map-based endpoints below take untyped maps
     * whose keys and value types are not checked at compile time.
     */
    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("applet/wx/airportNotice/getLastNotice")
    tb.f_2<e0_2> getLastAirportNotice(@t_2("language") String language);


    /**
     * 获取航班即时状态数据接口
     */
    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("service/flt/liveSituation")
    tb.f_2<e0_2> getLiveSituation(@u_2 HashMap<String, Object> params);

    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("service/user/getMessage")
    tb.f_2<e0_2> getMessage(@u_2 HashMap<String, Object> params);

    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("service/complaint/queryLeaveMessage")
    tb.f_2<e0_2> queryLeaveMessage(@u_2 HashMap<String, Object> params);

    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("applet//wx/queue/duration/list")
    tb.f_2<e0_2> getQueueDurationList();


    //退出航班卡片
    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("applet/wx/index/flight/card/exit/{baggageTurntable}")
    tb.f_2<e0_2> exitFlightCard(@s_2("baggageTurntable") String baggageTurntable
    );


    /**
     * In Java a single string here is the same as the one-element array used on the other methods.
     */
    @k_2("Content-type:application/json;charset=UTF-8")
    @f_2("applet/wx/index/banner/list")
    tb.f_2<e0_2> getBannerList();

    @k_2({"Content-type:application/json;charset=UTF-8"})
    @o_2("applet/wx/index/recommend/check")
    tb.f_2<e0_2> checkRecommend(
            @a_2 HashMap<String, Object> params
    );

    @k_2({"Content-type:application/json;charset=UTF-8"})
    @o_2("applet/wx/user/add/operate")
    tb.f_2<e0_2> addOperate(
            @a_2 HashMap<String, Object> params
    );

    @k_2({"Content-type:application/json;charset=UTF-8"})
    @o_2("applet/wx/index/recommend/add")
    tb.f_2<e0_2> addRecommend(
            @a_2 HashMap<String, Object> params
    );


    /**
     * Combines the map parameter used by the other o_2 endpoints with the language value used by
     * the notice and novelty lookups.
     */
    @k_2({"Content-type:application/json;charset=UTF-8"})
    @o_2("applet/wx/menu/getMenuList")
    tb.f_2<e0_2> getMenuList(
            @a_2 HashMap<String, Object> params,
            @t_2("language") String language
    );




    @k_2({"Content-type:application/json;charset=UTF-8"})
    @o_2("applet/wx/airportNotice/pageList")
    tb.f_2<e0_2> getAirportNoticeList(
            @a_2 HashMap<String, Object> params,
            @t_2("language") String language
    );




    @k_2({"Content-type:application/json;charset=UTF-8"})
    @f_2("applet/wx/novelty/list")
    tb.f_2<e0_2> getNoveltyList(
            @t_2("language") String language
    );



    @k_2({"Content-type:application/json;charset=UTF-8"})
    @o_2("applet/wx/clickPage/statistics")
    tb.f_2<e0_2> recordClickPage(
            @a_2 HashMap<String, Object> params
    );


}
