/*
 * Checks the share screen's two buttons. The rule launches the screen before each test. Saving the
 * poster must report success and leave a non-empty PNG in the 分享图 folder under Pictures. Sharing
 * to a friend must record exactly one WeChat share carrying an image and report success in a
 * toast.
 */
package com.elmefen

import android.Manifest
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ShareActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ShareActivity>()

    @Test
    fun showsThePosterAndSavesItToTheGallery() {
        rule.onNodeWithText("分享小程序").assertExists()
        // Storage permissions are granted before the save button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        rule.onNodeWithText("保存图片").performClick()
        assertEquals("保存成功", latestToastText())
        // listFiles returns null if the folder was never created, which the !! below then turns
        // into a failure.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "分享图").listFiles()
        assertTrue(saved!!.any { it.name.endsWith(".png") && it.length() > 0 })
    }

    @Test
    fun shareToAFriendSendsThePosterThroughUShareAndSaysSo() {
        // Cleared so that single() sees only the share from this tap.
        ShareAction.SHARED.clear()
        rule.onNodeWithText("分享好友").performClick()
        val share = ShareAction.SHARED.single()
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform)
        assertTrue(share.media is UMImage)
        // Runs the posted tasks so that the success toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("分享成功", latestToastText())
    }
}
