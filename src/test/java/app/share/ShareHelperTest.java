/*
 * Shares a mini program through ShareHelper and checks each field of the UMMin that reaches
 * ShareAction, then the toast shown after the share. Before a second share, failNext is set to a
 * Throwable. The toast is then expected to show only the text after 错误信息：.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;

import com.elmefen.LatestToastKt;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    @Test
    public void sharesTheMiniProgramAndShowsOnlyTheReasonOfAFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Checked by identity with assertSame, so this bitmap must reach the thumb unchanged.
        Bitmap thumb = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShareMinAppBean bean = new ShareMinAppBean(SHARE_MEDIA.WEIXIN, "https://h5.example/page", "航班动态", thumb, "查看航班", "pages/flight/index", "gh_0001");
        // Cleared so that index 0 holds this test's share.
        ShareAction.SHARED.clear();

        ShareHelper.instance.shareMinApp(activity, bean);
        ShareAction shared = ShareAction.SHARED.get(0);
        UMMin min = (UMMin) shared.getMedia();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("https://h5.example/page", min.toUrl());
        assertEquals("航班动态", min.getTitle());
        assertEquals("查看航班", min.getDescription());
        assertEquals("pages/flight/index", min.getPath());
        assertEquals("gh_0001", min.getUserName());
        assertSame(thumb, min.getThumb().getBitmap());
        assertEquals("分享成功", LatestToastKt.latestToastText());

        ShareAction.failNext = new Throwable("分享失败 错误码：2008 错误信息：没有安装应用");
        ShareHelper.instance.shareMinApp(activity, bean);
        // From 分享失败 错误码：2008 错误信息：没有安装应用, only the part after 错误信息： is expected in the toast.
        assertEquals("没有安装应用", LatestToastKt.latestToastText());
    }
}
