package slider;

import ad.l_2;

import b2.v0_2;

import bd.p_2;
import bd.q_2;

import nc.c0_2;

/**
 * Placement step for the slider layout. It places the measured content at offset 0,0 with default
 * layering.
 */
final class PlaceLambda extends q_2 implements l_2 {
    final v0_2 $placeable;

    PlaceLambda(v0_2 placeable) {
        super(1);
        this.$placeable = placeable;
    }

    public final void invoke(v0_2.a_2 placementScope) {
        p_2.f(placementScope, "$this$layout");
        v0_2.a_2.l(placementScope, this.$placeable, 0, 0, 0.0f, 4, null);
    }

    @Override
    public Object j(Object obj) {
        invoke((v0_2.a_2) obj);
        return c0_2.a;
    }
}
