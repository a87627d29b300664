/*
 * Provides the UI text for the active language to Compose content through a composition local. Two
 * position-matched tables, one Chinese and one English, are built once. LanguageTheme picks one
 * from its language argument, or Chinese when the argument is omitted, and provides it to
 * LocalAppStrings around content. Readers outside any LanguageTheme get the Chinese table from the
 * local's default factory in AppThemeDefaults.
 */
package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AppTheme {
    /**
     * Structural equality means providing an equal table again does not invalidate the composables
     * that read it.
     */
    private static final ProvidableCompositionLocal LocalAppStrings = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), AppThemeDefaults.INSTANCE);

    /**
     * Both tables pass 34 texts after the language, and the nth text in one is the counterpart of
     * the nth in the other, so a new entry must go in at the same position in both.
     */
    private static final LocalizedStrings chineseStrings = new LocalizedStrings(LanguageTheme.Language.Chinese, "搜航班/服务/商铺", "中英文切换", "无障碍", "设置", "我的航班", "添加航班", "您有1条新消息", "消息中心", "更多", "出发", "到达", "中转", "接送机", "探索机场", "有话要说", "点赞", "建议", "咨询", "发布", "您愿意把我推荐给朋友吗？", "愿意", "不愿意", "客服", "您需要帮助吗？", "暂不分享", "推荐给好友", "感谢您的支持，我们会继续努力！", "有哪里做的不好，我们会及时改进", "请填写您的意见建议", "暂不反馈", "确认提交", "航班信息", "机场公告", "消息通知");
    private static final LocalizedStrings englishStrings = new LocalizedStrings(LanguageTheme.Language.English, "Search flight/service/shop", "Chinese/English", "Barrier Free", "Setting", "My Flight", "Add Flight", "You have 1 new message", "Message Center", "More", "Departure", "Arrival", "Transfers", "Pickup", "Explore the Airport", "Share Thoughts", "Upvote", "Advise", "Consult", "Publish", "Would you share us to your friends?", "Yes", "No", "Service", "Need help?", "Cancel", "Recommend", "Thanks for your support,we'll keep improving!", "Any problem? We'll fix it promptly", "Please enter your advise", "Cancel", "Submit", "Flight Info", "Airport Announcements", "Notifications");

    /*
    *  按所选语言（默认中文）向 content 提供对应的文案。
    * */
    public static final void LanguageTheme(LanguageTheme.Language language, final Function2 content, Composer composer, final int changed, final int defaultMask) {
        // Collects per-parameter change state: the bits under mask 14 describe language and the
        // bits under mask 112 describe content.
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer2 = composer.startRestartGroup(-501206776);
        // An omitted language gets both static bits (6) and is never passed to composer.changed.
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // 4 means language differs from the value seen in the last composition, and 2 means it
            // is the same.
            dirty = changed | (composer2.changed(language) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.changedInstance(content) ? 32 : 16;
        }
        // The body is skipped only when both parameters report no change and nothing forces a
        // rerun. With changed 0 and equal inputs, dirty is 2 | 16 = 18 and 18 & 91 = 18, so it
        // skips. A new language gives 4 | 16 = 20 and 20 & 91 = 16, so the body runs.
        if ((dirty & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The default is applied here, after the change checks, so an omitted language still
            // resolves to Chinese whenever the body runs.
            if ((defaultMask & 1) != 0) {
                language = LanguageTheme.Language.Chinese;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-501206776, dirty, -1, "com.elmefen.util.LanguageTheme (AppTheme.kt:191)");
            }
            LocalizedStrings strings;
            // A language with no branch here throws instead of composing content without a table.
            switch (language) {
                case Chinese:
                    strings = chineseStrings;
                    break;
                case English:
                    strings = englishStrings;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            final class ContentLambda extends Lambda implements Function2 {
                ContentLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int $changed) {
                    // Content is skipped only when the bits under mask 11 equal 2, meaning nothing
                    // changed, and the composer permits skipping.
                    if (((($changed & 11) ^ 2) != 0) || !composer3.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1240693304, $changed, -1, "com.elmefen.util.LanguageTheme.<anonymous> (AppTheme.kt:197)");
                        }
                        content.invoke(composer3, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer3.skipToGroupEnd();
                }
            }
            // Only composables called inside content see this table; readers elsewhere get the
            // default.
            CompositionLocalKt.CompositionLocalProvider(LocalAppStrings.provides(strings), (Function2) ComposableLambdaKt.rememberComposableLambda(-1240693304, true, new ContentLambda(), composer2, 54), composer2, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved language so that a restart reuses the same table.
            final LanguageTheme.Language currentLanguage = language;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int $changed) {
                    // Re-invokes this function with the original arguments. The low bit added to
                    // changed keeps dirty & 91 from equalling 18, so the restarted call does not
                    // skip.
                    LanguageTheme(currentLanguage, content, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    public static final LocalizedStrings getChineseStrings() {
        return chineseStrings;
    }

    public static final ProvidableCompositionLocal getLocalAppStrings() {
        return LocalAppStrings;
    }
}
