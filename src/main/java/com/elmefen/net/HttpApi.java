package com.elmefen.net;

import li.k_2;
import li.l_2;
import li.o_2;
import li.q_2;
import li.t_2;

import td.c0_2;
import td.e0_2;
import td.y_2;

/**
 * language and source are always passed by RequestHelper as regionCode and "APP_ANDROID".
 */
public interface HttpApi {

    /**
     * appTag is always 1 from RequestHelper; note the phone argument comes before cid.
     */
    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/user/getAccessInfoWithCidPhone")
    tb.f_2<e0_2> getAccessInfoWithCidPhone(
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("phone") String phone,
            @t_2("cid") String cid,
            @t_2("appTag") int appTag
    );

    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/user/getUserInfo")
    tb.f_2<e0_2> getUserInfo(
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("pid") String pid,
            @li.a_2 c0_2 body
    );

    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/subscribe/getFltBySubScribe")
    tb.f_2<e0_2> getSubscribedFlights(
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("pid") String pid,
            @li.a_2 c0_2 body
    );

    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/notice/scrollmsg")
    tb.f_2<e0_2> getScrollMessages(
            @t_2("language") String language,
            @t_2("source") String source
    );

    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/notice/announcement")
    tb.f_2<e0_2> getAnnouncement(
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("pid") String pid
    );

    /**
     * This is the only method without the JSON content-type line. type is always "complaint" from
     * RequestHelper.
     */
    @l_2
    @o_2("upload/uploadImg")
    tb.f_2<e0_2> uploadImage(
            @t_2("type") String type,
            @q_2 y_2.c_2 file
    );

    /**
     * The body comes first here, unlike the other methods; callers must keep this argument order.
     */
    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/service/selectServiceBrand")
    tb.f_2<e0_2> selectServiceBrand(
            @li.a_2 c0_2 body,
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("pid") String pid
    );

    /**
     * typeCode sits between language and source, and RequestHelper passes them in that order.
     */
    @li.f_2("service/service/selectBrandType")
    @k_2("Content-type:application/json;charset=UTF-8")
    tb.f_2<e0_2> selectBrandType(
            @t_2("language") String language,
            @t_2("typeCode") int typeCode,
            @t_2("source") String source,
            @t_2("pid") String pid
    );

    @li.f_2("service/VersionValidation/queryVersion")
    @k_2("Content-type:application/json;charset=UTF-8")
    tb.f_2<e0_2> queryVersion(
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("pid") String pid,
            @t_2("versionNumber") String versionNumber
    );

    /**
     * This path contains "applet/wx", so HeaderInterceptor signs it only when the method is POST.
     */
    @li.f_2("applet/wx/index/topic/current")
    @k_2("Content-type:application/json;charset=UTF-8")
    tb.f_2<e0_2> getCurrentTopic(
            @t_2("language") String language
    );

    @k_2("Content-type:application/json;charset=UTF-8")
    @o_2("service/userActivity/getBirthdayRecord")
    tb.f_2<e0_2> getBirthdayRecord(
            @t_2("language") String language,
            @t_2("source") String source,
            @t_2("pid") String pid,
            @li.a_2 c0_2 body
    );
}
