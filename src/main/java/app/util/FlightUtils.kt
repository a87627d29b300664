@file:JvmName("FlightUtilsKt")

package app.util

import com.blankj.utilcode.util.SPUtils

/** The logged-in user's cid, saved in the "bdia" preferences by the web pages' loginSucceed; empty when logged out. */
fun getCid(): String = SPUtils.getInstance("bdia").getString("cid", "")

/** The logged-in user's phone number from the "bdia" preferences; empty when unknown. */
fun getPhone(): String = SPUtils.getInstance("bdia").getString("phone", "")
