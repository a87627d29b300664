package composables;

import ad.r_2;

import b0.v_2;

import bd.p_2;
import bd.q_2;

import com.zenverio.groundservice.composewidget.R;

import e1.j_2;

import l1.z1_2;

import nc.c0_2;

import s0.n_2;

import compose.util.ColorExtensionKt;

final  class PagerLambda1 extends q_2 implements r_2 {

    public static final PagerLambda1 INSTANCE = new PagerLambda1();

    PagerLambda1() {
        super(4);
    }

    /**
     * Fills the page; the first page gets its own color.
     */
    public final void render(v_2 $this$HorizontalPager, int i, n_2 composer, int changed) {
        long color;
        p_2.f($this$HorizontalPager, "$this$HorizontalPager");
        // Unlike the other lambdas here, there is no change check, so the page is drawn on every
        // call.
        if (s0.q_2.H()) {
            s0.q_2.Q(1958521199, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$ComposePagerActivityKt.lambda-1.<anonymous> (ComposePagerActivity.kt:100)");
        }
        // composer.R and composer.H enclose only the color choice and both run on either branch.
        // An early return between them would leave R without its H.
        composer.R(-39146403);
        if (i == 0) {
            color = ColorExtensionKt.toComposeColor(R.color.pager_first_page, composer, 0);
        } else {
            color = z1_2.b.d();
        }
        composer.H();
        androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.p_2.e(j_2.a_6,
                0.0f, 1, null), color, null, 2, null), composer, 0);
        if (s0.q_2.H()) {
            s0.q_2.P();
        }
    }

    @Override
    public Object m(Object p1, Object p2, Object p3, Object p4) {
        render((v_2) p1, ((Number) p2).intValue(), (n_2) p3, ((Number) p4).intValue());
        return c0_2.a;
    }
}
