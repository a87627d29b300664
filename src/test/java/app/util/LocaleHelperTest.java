/*
 * Checks that LocaleHelper stores the chosen language name under "language" in the "bdia"
 * preferences. It also checks that applyLocaleToContext returns a context whose configuration uses
 * the matching locale, and that English also becomes the JVM default.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void savedLanguageIsAppliedToTheContextItReturns() {
        Context app = ApplicationProvider.getApplicationContext();

        LocaleHelper.saveLanguage(app, "English");
        Context english = LocaleHelper.applyLocaleToContext(app);
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Locale.getDefault is process-wide, so the change also reaches code that never sees the
        // returned context.
        assertEquals(Locale.ENGLISH, Locale.getDefault());

        LocaleHelper.saveLanguage(app, "中文");
        Context chinese = LocaleHelper.applyLocaleToContext(app);
        assertEquals("zh", chinese.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("中文", new PrefsHelper(app, "bdia").get("language", ""));
    }
}
