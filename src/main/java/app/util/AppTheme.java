package app.util;

import s0.d3_2;
import s0.n2_2;
import s0.o2_2;
import s0.r2_2;

public abstract class AppTheme {
    private static final n2_2 LocalAppStrings = s0.y_2.d(null, AppThemeDefaults.INSTANCE, 1, null);

    private static final LocalizedStrings chineseStrings = new LocalizedStrings(LanguageTheme.Language.Chinese, "搜航班/服务/商铺", "中英文切换", "无障碍", "设置", "我的航班", "添加航班", "您有1条新消息", "消息中心", "更多", "出发", "到达", "中转", "接送机", "探索机场", "有话要说", "点赞", "建议", "咨询", "发布", "您愿意把我推荐给朋友吗？", "愿意", "不愿意", "客服", "您需要帮助吗？", "暂不分享", "推荐给好友", "感谢您的支持，我们会继续努力！", "有哪里做的不好，我们会及时改进", "请填写您的意见建议", "暂不反馈", "确认提交", "航班信息", "机场公告", "消息通知");
    private static final LocalizedStrings englishStrings = new LocalizedStrings(LanguageTheme.Language.English, "Search flight/service/shop", "Chinese/English", "Barrier Free", "Setting", "My Flight", "Add Flight", "You have 1 new message", "Message Center", "More", "Departure", "Arrival", "Transfers", "Pickup", "Explore the Airport", "Share Thoughts", "Upvote", "Advise", "Consult", "Publish", "Would you share us to your friends?", "Yes", "No", "Service", "Need help?", "Cancel", "Recommend", "Thanks for your support,we'll keep improving!", "Any problem? We'll fix it promptly", "Please enter your advise", "Cancel", "Submit", "Flight Info", "Airport Announcements", "Notifications");

    /*
    *  按所选语言（默认中文）向 content 提供对应的文案。
    * */
    public static final void LanguageTheme(LanguageTheme.Language language, final ad.p_2 content, s0.n_2 composer, final int changed, final int defaultMask) {
        int dirty;
        bd.p_2.f(content, "content");
        s0.n_2 composer2 = composer.q(-501206776);
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer2.Q(language) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.k(content) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composer2.t()) {
            composer2.A();
        } else {
            if ((defaultMask & 1) != 0) {
                language = LanguageTheme.Language.Chinese;
            }
            if (s0.q_2.H()) {
                s0.q_2.Q(-501206776, dirty, -1, "com.elmefen.util.LanguageTheme (AppTheme.kt:191)");
            }
            LocalizedStrings strings;
            switch (language) {
                case Chinese:
                    strings = chineseStrings;
                    break;
                case English:
                    strings = englishStrings;
                    break;
                default:
                    throw new nc.n_2();
            }
            final class ContentLambda extends bd.q_2 implements ad.p_2 {
                ContentLambda() {
                    super(2);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((s0.n_2) obj, ((Number) obj2).intValue());
                    return nc.c0_2.a;
                }

                public final void invoke(s0.n_2 composer3, int $changed) {
                    if (((($changed & 11) ^ 2) != 0) || !composer3.t()) {
                        if (s0.q_2.H()) {
                            s0.q_2.Q(-1240693304, $changed, -1, "com.elmefen.util.LanguageTheme.<anonymous> (AppTheme.kt:197)");
                        }
                        content.o(composer3, 0);
                        if (s0.q_2.H()) {
                            s0.q_2.P();
                            return;
                        }
                        return;
                    }
                    composer3.A();
                }
            }
            s0.y_2.a(LocalAppStrings.d(strings), a1.c_2.d(-1240693304, true, new ContentLambda(), composer2, 54), composer2, o2_2.i | 48);
            if (s0.q_2.H()) {
                s0.q_2.P();
            }
        }
        d3_2 endRestartGroup = composer2.x();
        if (endRestartGroup != null) {
            final LanguageTheme.Language currentLanguage = language;
            final class RestartLambda extends bd.q_2 implements ad.p_2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((s0.n_2) obj, ((Number) obj2).intValue());
                    return nc.c0_2.a;
                }

                public final void invoke(s0.n_2 composer3, int $changed) {
                    LanguageTheme(currentLanguage, content, composer3, r2_2.a(changed | 1), defaultMask);
                }
            }
            endRestartGroup.a(new RestartLambda());
        }
    }

    public static final LocalizedStrings getChineseStrings() {
        return chineseStrings;
    }

    public static final n2_2 getLocalAppStrings() {
        return LocalAppStrings;
    }
}
