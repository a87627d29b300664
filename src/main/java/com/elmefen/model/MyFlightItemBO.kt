/*
 * Holds one entry of the flight list and derives display values from its raw fields: HH:mm times
 * sliced from timestamp strings, a status background color resource, the boarding-stop and
 * check-in deadlines, and a baggage belt label. Every derived value is a getter, so it is
 * recomputed on each access from the immutable constructor values. The time helpers expect strings
 * in yyyy-MM-dd HH:mm:ss form.
 */
package com.elmefen.model

import app.util.DateUtils
import com.elmefen.R
import compose.util.MessageExtensionKt.orPlaceholder as displayOrDash
import app.util.DateUtils.formatMillis

/**
 * 我的航班列表实体类
 */
data class MyFlightItemBO(
    val airlineList: List<Airline>,
    val airlineName: String,
    val airportRoadStatus: Any,
    val allRoute: String,
    val aord: String,
    val arrActTime: String?,
    val arrAirportCity: String,
    val arrAirportName: String,
    val arrCityWeather: String,
    val arrEstTime: String?,
    val arrPark: String,
    val arrSchTime: String?,
    val arrTemperature: String,
    val arrTerm: String,
    val bagtStatus: String,
    val beltDisp: String?,//行李转盘
    val boardingEndTime: String?,
    val boardingStartTime: String?,
    val chtmEtd: String,
    val ckiStatus: String,
    val counterDisp: String?,
    val delayDesc: String,
    val delayReason: String,
    val depActTime: String?,
    val depAirportCity: String,
    val depAirportName: String,
    val depCityWeather: String,
    val depEstTime: String?,
    val depPark: String,
    val depSchTime: String?,
    val depTemperature: String,
    val depTerm: String,
    val dest: String,
    val destAirportArrTime: String?,
    val dori: String,
    val ffid: String,
    val fltAbnStatusCode: String,
    val fltAbnStatusDesc: String,
    val fltAllNo: String,
    val fltDate: String,
    val fltId: String,
    val fltNo: String,//航班号
    val fltShareNo: String,
    val gateDisp: String?,//起始登机口，到达登机口
    val gateStatus: String,
    val iata: String,
    val mDori: String,
    val nextAirportAct: String?,
    val nextAirportEst: String?,
    val nextAirportSdt: String?,//到达时间STA
    val onTime: String?,
    val orig: String,
    val passRoute: String,
    val planeRegno: String,
    val planeType: String,
    val preAirportAct: String?,
    val preAirportEst: String?,
    val preAirportSdt: String?,//起飞时间STD
    val route: String,
    val sdtTime: String?,
    val securityWaitTimes: String?,//预计安检排队时间
    val startAirportDepTime: String?,
    val status: String,//航班状态
    val taskType: String,
    val urgeBoardingTime: String?//催促登机时间
) {

    /**
     * 内部航班国内国际
     */
    val isInternalFlight get() = dori == "D"

    /**
     *判断此航班是不是到港
     */
    val inFlight: Boolean get() = aord == "A"//是否进港航班

    //起降stdSta字段
    val std get() = displayOrDash(depSchTime?.substring(11, 16))
    // Characters 11 to 15 are HH:mm in a yyyy-MM-dd HH:mm:ss string. A non-null string shorter
    // than 16 characters throws, while null reaches displayOrDash as null.
    val sta get() = displayOrDash(arrSchTime?.substring(11, 16))

    /**
     * 航班状态背景颜色
     */
    fun getFlightStatusBgColor(): Int {
        // Both Chinese and English labels are matched. Both RETRUN and RETURN give the return
        // color. Cancelled and delayed share the delay color. Any other status, including an empty
        // one, falls to the normal color.
        return when (status) {
            "取消" -> R.color.flight_status_delay//取消
            "返航" -> R.color.flight_status_return//返航
            "延误" -> R.color.flight_status_delay//延误
            "备降" -> R.color.flight_status_return//备降
            "CANCELLED" -> R.color.flight_status_delay//取消
            "RETRUN" -> R.color.flight_status_return//返航
            "DELAYED" -> R.color.flight_status_delay//延误
            "RETURN" -> R.color.flight_status_return//返航
            "LAST CALL" -> R.color.flight_status_last_call//催促登机
            "催促登机" -> R.color.flight_status_last_call//催促登机
            "BOARDING" -> R.color.flight_status_boarding//开始登机
            "开始登机" -> R.color.flight_status_boarding//开始登机
            "DIVERTED" -> R.color.flight_status_return//备降
            else -> R.color.flight_status_normal
        }
    }

    /**
     * 登机截止时间（预计或计划起飞前20分钟）
     */
    val calculateBoardStopTime: String get() = (depEstTime ?: depSchTime)?.let {
        // The estimated departure is used when present, otherwise the scheduled one. When both are
        // null the whole property is "".
        val millis = DateUtils.parseToMillis(it, "yyyy-MM-dd HH:mm:ss")
        // 20 minutes is 1,200,000 ms, so an estimated 08:30 gives 08:10.
        formatMillis(millis - 20 * 60 * 1000, "HH:mm")
    } ?: ""

    /**
     * 计算最晚值机时间
     */
    val calculateCheckInDeadLine: String get() = (depEstTime ?: depSchTime)?.let {
        DateUtils.parseToMillis(it, "yyyy-MM-dd HH:mm:ss").run {
            // Domestic flights (dori "D") use 2,400,000 ms, which is 40 minutes. All others use
            // 3,600,000 ms, which is 60 minutes.
            val difference = if (isInternalFlight) 2400000 else 3600000//40分钟/60分钟
            // A 10:00 departure gives 09:20 for a domestic flight and 09:00 otherwise.
            formatMillis(this - difference, "HH:mm")
        }
    } ?: ""

    // A belt of HOLD shows a pending-assignment label. Any other value, null included, goes
    // through displayOrDash.
    val luggageCarousel get() = if(beltDisp == "HOLD") "待分配" else displayOrDash(beltDisp)

    // This uses the same 11..16 slice and length precondition as std and sta.
    val preStd get() = displayOrDash(preAirportSdt?.substring(11,16))
    val nextSta get() = displayOrDash(nextAirportSdt?.substring(11,16))
}
