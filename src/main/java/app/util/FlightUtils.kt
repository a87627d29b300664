@file:JvmName("FlightUtilsKt")

package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.entry.AppConstants
import callback.Callback
import com.elmefen.model.MenuClickBO
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The login page the web screens fall back to when a page needs a logged-in user. */
private const val LOGIN_URL = "https://app.airport.example/#/login?pid="

/** The online customer-service page; the encrypted cid goes after code=. */
private const val CUSTOMER_SERVICE_URL = "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code="

/** The logged-in user's cid, saved in the "bdia" preferences by the web pages' loginSucceed; empty when logged out. */
fun getCid(): String = util.SpUtils.get("cid", "") as String

/** The logged-in user's phone number from the "bdia" preferences; empty when unknown. */
fun getPhone(): String = util.SpUtils.get("phone", "") as String

/** The display language of a region code ("EN" → English); any other code, unknown ones too, gives Chinese. */
fun String.toLanguage(): LanguageTheme.Language =
    if (equals("EN", ignoreCase = true)) LanguageTheme.Language.English else LanguageTheme.Language.Chinese

/** The refresh widgets' text language for this display language. */
fun LanguageTheme.Language.toLocale(): config.RefreshModifierState =
    if (this == LanguageTheme.Language.English) config.RefreshModifierState.EN else config.RefreshModifierState.ZH

/** A user is logged in while a cid is saved. */
fun isLoggedIn(): Boolean = getCid().trim().isNotEmpty()

/** The cid SM4-encrypted (Sm4Cipher) as lower-case hex, safe in a query string; "" for no cid. */
fun encryptCid(cid: String): String =
    if (cid.isEmpty()) "" else Sm4Cipher.INSTANCE.encrypt(cid).joinToString("") { "%02x".format(it) }

/**
 * Opens the url in the in-app browser (WebViewActivity, extra "webUrl"). With needLogin and nobody
 * logged in, the login page opens instead.
 */
@JvmOverloads
fun Context.openWebUrl(url: String, needLogin: Boolean = false) {
    val target = if (needLogin && !isLoggedIn()) LOGIN_URL else url
    // By class name: WebViewActivity enters the build with the main screens.
    val intent = Intent().setClassName(this, "com.elmefen.WebViewActivity").putExtra("webUrl", target)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Opens the online customer service for the logged-in user (the cid goes encrypted). */
fun openCustomerService(context: Context) {
    context.openWebUrl(CUSTOMER_SERVICE_URL + encryptCid(getCid()), true)
}

/** Opens a WeChat mini program (release version) of the given original id, at path when one is given. */
fun launchMiniProgram(context: Context, appId: String, userName: String, path: String?) {
    val req = WXLaunchMiniProgram.Req()
    req.userName = userName
    if (!path.isNullOrEmpty()) req.path = path
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    WXAPIFactory.createWXAPI(context, appId).sendReq(req)
}

/** A menu, banner or explore entry: its mini program when it names one, else its app link; nothing without either. */
fun handleMenuClick(info: MenuClickBO, context: Context) {
    val appLink = info.appLink
    if (info.minAppId != null) {
        launchMiniProgram(context, AppConstants.appId, info.minAppId, info.miniLink)
    } else if (appLink != null) {
        context.openWebUrl(appLink)
    }
}

/** Asks the question; OK calls callback.onFinish, cancel only closes the dialog. */
fun showConfirmDialog(activity: Activity, message: String, callback: Callback) {
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton("确定") { _, _ -> callback.onFinish() }
        .setNegativeButton("取消", null)
        .show()
}

/** The language's code, as the refresh widgets name it: "zh" or "en". */
fun LanguageTheme.Language.getLanguageCode(): String = toLocale().code

/** The text as shown: "- -" for a missing one. */
fun String?.displayOrDash(): String = compose.util.MessageExtensionKt.orPlaceholder(this)
