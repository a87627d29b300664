package com.elmefen

import android.Manifest
import android.os.Environment
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        rule.onNodeWithText("保存图片").performClick()
        assertEquals("保存成功", latestToastText())
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "分享图").listFiles()
        assertTrue(saved!!.any { it.name.endsWith(".png") && it.length() > 0 })
    }
}
