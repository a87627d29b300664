package com.elmefen;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import b2.i0_2;

import bd.p_2;
import bd.q_2;

import compose.util.ColorExtensionKt;

import com.blankj.utilcode.util.BarUtils;

import app.entry.AppConstants;

import d2.g_2;

import e1.j_2;

import app.compose.singletons.NewMsgActivityKt;

import nc.h_2;
import nc.i_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.r2_2;
import s0.z_2;

import titlebar.CommonHeaderViewKt;

import app.util.AppTheme;
import app.util.CommonExtKt;
import app.util.FlightUtilsKt;
import app.util.LanguageTheme;

public final class NewMsgActivity extends BaseActivity {


    private final LanguageTheme.Language messageData;


    private final h_2 indexLazy;

    public NewMsgActivity() {
        messageData = FlightUtilsKt.toLanguage(AppConstants.regionCode);
        // 读取传入的标签页索引，默认为0
        final class IndexProvider extends q_2 implements ad.a_2 {
            IndexProvider() {
                super(0);
            }

            @Override
            public final Integer c() {
                return getIntent().getIntExtra("index", 0);
            }
        }
        indexLazy = i_2.a(new IndexProvider());
    }


    private final void initView(n_2 composer, final int changed) {
        n_2 startedComposer = composer.q(1984490482);
        if (s0.q_2.H()) {
            s0.q_2.Q(1984490482, changed, -1, "com.elmefen.NewMsgActivity.InitView (NewMsgActivity.kt:95)");
        }
        j_2 backgroundModifier = androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.p_2.e(j_2.a_6, 0.0f, 1, null), ColorExtensionKt.getComposeColor(R.color.C, startedComposer, 0), null, 2, null);
        i0_2 measurePolicy = x.e_2.a(x.a_2.a.f(), e1.c_2.a.k(), startedComposer, 0);
        int uniqueKey = k_2.a(startedComposer, 0);
        z_2 currentCompositionLocalMap = startedComposer.E();
        j_2 materializedModifier = e1.h_2.e(startedComposer, backgroundModifier);
        g_2.a_2 nodeBuilder = g_2.c0;
        ad.a_2 createNode = nodeBuilder.a();
        if (!(startedComposer.v() instanceof s0.g_2)) {
            k_2.c();
        }
        startedComposer.s();
        if (startedComposer.l()) {
            startedComposer.B(createNode);
        } else {
            startedComposer.G();
        }
        n_2 updater = l4_2.a(startedComposer);
        l4_2.b(updater, measurePolicy, nodeBuilder.c());
        l4_2.b(updater, currentCompositionLocalMap, nodeBuilder.e());
        ad.p_2 setCompositeKeyHash = nodeBuilder.b();
        if (updater.l() || !p_2.a(updater.f(), uniqueKey)) {
            updater.I(uniqueKey);
            updater.S(uniqueKey, setCompositeKeyHash);
        }
        l4_2.b(updater, materializedModifier, nodeBuilder.d());
        x.i_2 columnScope = x.i_2.a;
        final class BackAction extends q_2 implements ad.a_2 {
            BackAction() {
                super(0);
            }

            public final void invoke() {
                finish();
            }

            @Override
            public Object c() {
                invoke();
                return nc.c0_2.a;
            }
        }
        CommonHeaderViewKt.commonTitleView(LanguageTheme.INSTANCE.getLanguageTxt(startedComposer, 6).getMessageTitle(), R.color.a, R.color.G, R.dimen.Q, R.color.f, null, new BackAction(), null, startedComposer, 0, 160);
        NewMsgActivityKt.MyTab(getIndex(), startedComposer, 0);
        startedComposer.O();
        if (s0.q_2.H()) {
            s0.q_2.P();
        }
        d3_2 endRestartGroup = startedComposer.x();
        if (endRestartGroup != null) {
            final class Restart extends q_2 implements ad.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(n_2 restartComposer, int ignored) {
                    NewMsgActivity.this.initView(restartComposer, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    public static final void access$initView(NewMsgActivity newMsgActivity, n_2 composer, int changed) {
        newMsgActivity.initView(composer, changed);
    }

    public static final LanguageTheme.Language access$getMessageData$p(NewMsgActivity newMsgActivity) {
        return newMsgActivity.messageData;
    }

    private final int getIndex() {
        return ((Number) indexLazy.getValue()).intValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);

        BarUtils.setStatusBarColor(this, CommonExtKt.getColorRes(R.color.G, this), true);

        ComposeView composeView = new ComposeView(this, null, 0, 6, null);
        final class ScreenContent extends q_2 implements ad.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(n_2 composer, int changed) {
                if ((changed & 11) != 2 || !composer.t()) {
                    if (s0.q_2.H()) {
                        s0.q_2.Q(-222084705, changed, -1, "com.elmefen.NewMsgActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (NewMsgActivity.kt:86)");
                    }
                    NewMsgActivity.access$initView(NewMsgActivity.this, composer, 8);
                    if (s0.q_2.H()) {
                        s0.q_2.P();
                        return;
                    }
                    return;
                }
                composer.A();
            }

            @Override
            public Object o(Object composerArg, Object changedArg) {
                invoke((n_2) composerArg, ((Number) changedArg).intValue());
                return nc.c0_2.a;
            }
        }
        final class ThemedContent extends q_2 implements ad.p_2 {
            ThemedContent() {
                super(2);
            }

            public final void invoke(n_2 composer, int changed) {
                if ((changed & 11) != 2 || !composer.t()) {
                    if (s0.q_2.H()) {
                        s0.q_2.Q(222850202, changed, -1, "com.elmefen.NewMsgActivity.onCreate.<anonymous>.<anonymous> (NewMsgActivity.kt:85)");
                    }

                    AppTheme.LanguageTheme(NewMsgActivity.access$getMessageData$p(NewMsgActivity.this), a1.c_2.d(-222084705, true, new ScreenContent(), composer, 54), composer, 48, 0);
                    if (s0.q_2.H()) {
                        s0.q_2.P();
                        return;
                    }
                    return;
                }
                composer.A();
            }

            @Override
            public Object o(Object composerArg, Object changedArg) {
                invoke((n_2) composerArg, ((Number) changedArg).intValue());
                return nc.c0_2.a;
            }
        }
        composeView.setContent(a1.c_2.b(222850202, true, new ThemedContent()));
        setContentView(composeView);
    }
}
