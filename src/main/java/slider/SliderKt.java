package slider;

import ad.l_2;

import b2.g0_2;
import b2.i0_2;
import b2.k0_2;
import b2.l0_2;
import b2.m0_2;
import b2.v0_2;

import bd.p_2;

import compose.util.DragInteractionAdapter;
import compose.util.MathUtils;
import compose.util.StateUtils;

import d2.g_2;

import e1.c_2;
import e1.j_2;

import nc.c0_2;

import s0.d3_2;
import s0.g4_2;
import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.r2_2;
import s0.v1_2;
import s0.v3_2;

import u.q_2;
import u.y_2;
import u.z_2;

public abstract class SliderKt {
    /**
     * Drag area with no progress state of its own. The caller owns value and gets each new
     * progress in the range 0 to 1 through onProgressChange.
     */
    public static final void Slider(final float value, final l_2 onProgressChange, j_2 modifier, q_2 orientation, boolean enabled, ad.a_2 onDragFinished, final ad.q_2 content, n_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        p_2.f(onProgressChange, "onProgressChange");
        p_2.f(content, "content");
        n_2 composer2 = composer.q(-26317916);
        // Each parameter takes three bits of dirty, in order from value (mask 14) to content (mask
        // 3670016). A defaulted parameter is marked unchanged. Otherwise it is compared with the
        // stored one and marked changed (4 << shift) or same (2 << shift).
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= composer2.g(value) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.k(onProgressChange) ? 32 : 16;
        }
        j_2 resolvedModifier = modifier;
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.Q(resolvedModifier) ? 256 : 128;
        }
        q_2 resolvedOrientation = orientation;
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer2.Q(resolvedOrientation) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer2.c(enabled) ? 16384 : 8192;
        }
        ad.a_2 resolvedOnDragFinished = onDragFinished;
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer2.k(resolvedOnDragFinished) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composer2.k(content) ? 1048576 : 524288;
        }
        // 599186 is the "same" pattern for all seven parameters. The body is skipped only when
        // nothing changed and the composer allows skipping.
        if ((dirty & 2995931) == 599186 && composer2.t()) {
            composer2.A();
        } else {
            // Defaults are filled in only on the path that runs the body. A skipped pass keeps the
            // values passed in.
            if ((defaults & 4) != 0) {
                resolvedModifier = j_2.a_6;
            }
            if ((defaults & 8) != 0) {
                resolvedOrientation = q_2.Horizontal;
            }
            if ((defaults & 16) != 0) {
                enabled = true;
            }
            if ((defaults & 32) != 0) {
                resolvedOnDragFinished = null;
            }
            if (s0.q_2.H()) {
                s0.q_2.Q(-26317916, dirty, -1, "com.zenverio.groundservice.composewidget.view.touch_bar.BasicsProgressBar (BasicsProgressBar.kt:63)");
            }
            // Measured length of the bar along the drag axis
            final v1_2 sizeState = StateUtils.rememberIntState(0, composer2, 6);
            // Tracks the latest value, so a drag lambda built earlier still adds to the current
            // progress rather than an old one.
            final g4_2 progressState = v3_2.m(value, composer2, dirty & 14);
            composer2.R(-1345511402);
            // The drag state is rebuilt when onProgressChange or the measured size changes. Both
            // feed the delta conversion.
            boolean invalid = ((dirty & 112) == 32) | composer2.h(getIntValue(sizeState));
            Object draggableState = composer2.f();
            if (invalid || draggableState == n_2.a.a()) {
                // Converts a drag delta in pixels into a progress value between 0 and 1
                final class DeltaLambda extends bd.q_2 implements l_2 {
                    DeltaLambda() {
                        super(1);
                    }

                    public final Float onChange(float delta) {
                        // Example: progress 0.5, size 200 px, delta 50 gives 0.5 + 50/200 = 0.75.
                        // The sum is clamped, so overshoot stops at 0 or 1. The size is 0 until
                        // the first measure, so the division is then unbounded and only the clamp
                        // limits the result.
                        onProgressChange.j(MathUtils.clamp(0.0f, SliderKt.readFloatValue(progressState) + (delta / SliderKt.readIntValue(sizeState)), 1.0f));
                        return delta;
                    }

                    @Override
                    public Object j(Object obj) {
                        return onChange(((Number) obj).floatValue());
                    }
                }
                draggableState = z_2.a(new DeltaLambda());
                composer2.I(draggableState);
            }
            final y_2 dragState = (y_2) draggableState;
            composer2.H();
            composer2.R(-1345501542);
            // Rebuilt when the size state or the orientation changes, so the stored size always
            // follows the drag axis.
            boolean invalid2 = composer2.Q(sizeState) | ((dirty & 7168) == 2048);
            Object measurePolicy = composer2.f();
            if (invalid2 || measurePolicy == n_2.a.a()) {
                final q_2 measuredOrientation = resolvedOrientation;
                // Records the measured length along the orientation and places the content unchanged
                final class MeasureLambda extends bd.q_2 implements ad.q_2 {
                    MeasureLambda() {
                        super(3);
                    }

                    public final k0_2 invoke(m0_2 layoutScope, g0_2 measurable, long constraints) {
                        p_2.f(layoutScope, "$this$layout");
                        p_2.f(measurable, "measurable");
                        final v0_2 placeable = measurable.W(constraints);
                        // Stores the extent along the current orientation. This is the divisor for
                        // drag deltas.
                        SliderKt.writeIntValue(sizeState, measuredOrientation == q_2.Horizontal ? placeable.F0() : placeable.w0());
                        // The layout takes exactly the child's measured size, so the slider adds
                        // no space of its own.
                        return l0_2.b(layoutScope, placeable.F0(), placeable.w0(), null, new PlaceLambda(placeable), 4, null);
                    }

                    @Override
                    public Object g(Object obj, Object obj2, Object obj3) {
                        return invoke((m0_2) obj, (g0_2) obj2, ((w2.b_2) obj3).r());
                    }
                }
                measurePolicy = new MeasureLambda();
                composer2.I(measurePolicy);
            }
            ad.q_2 measureLambda = (ad.q_2) measurePolicy;
            composer2.H();
            j_2 layoutModifier = androidx.compose.ui.layout.b_2.a(resolvedModifier, measureLambda);
            composer2.R(-1345485619);
            // Rebuilt only when onDragFinished changes. With no callback there is no interaction
            // source, and drag ends are not reported.
            boolean invalid3 = (dirty & 458752) == 131072;
            Object interactionSource = composer2.f();
            if (invalid3 || interactionSource == n_2.a.a()) {
                if (resolvedOnDragFinished == null) {
                    interactionSource = null;
                } else {
                    final ad.a_2 dragFinishedCallback = resolvedOnDragFinished;
                    // Reports the end of a drag, whether stopped or cancelled
                    final class InteractionLambda extends bd.q_2 implements l_2 {
                        InteractionLambda() {
                            super(1);
                        }

                        public final void onInteraction(w.a_2 interaction) {
                            p_2.f(interaction, "it");
                            if ((interaction instanceof w.a_2.c_2) || (interaction instanceof w.a_2.a_3)) {
                                dragFinishedCallback.c();
                            }
                        }

                        @Override
                        public Object j(Object obj) {
                            onInteraction((w.a_2) obj);
                            return c0_2.a;
                        }
                    }
                    interactionSource = new DragInteractionAdapter(new InteractionLambda());
                }
                composer2.I(interactionSource);
            }
            DragInteractionAdapter dragInteractionAdapter = (DragInteractionAdapter) interactionSource;
            composer2.H();
            j_2 dragModifier = androidx.compose.foundation.gestures.d_2.i(layoutModifier, dragState, resolvedOrientation, enabled, false, null, dragInteractionAdapter, 24, null);
            i0_2 boxMeasurePolicy = androidx.compose.foundation.layout.b_2.h(c_2.a.o(), false);
            int compositeKeyHash = k_2.a(composer2, 0);
            s0.z_2 localMap = composer2.E();
            j_2 materializedModifier = e1.h_2.e(composer2, dragModifier);
            g_2.a_2 nodeCompanion = g_2.c0;
            ad.a_2 nodeFactory = nodeCompanion.a();
            // Emits one box node that hosts content with the drag modifier. The key hash is
            // written only for a new node or when it differs.
            if (!(composer2.v() instanceof s0.g_2)) {
                k_2.c();
            }
            composer2.s();
            if (composer2.l()) {
                composer2.B(nodeFactory);
            } else {
                composer2.G();
            }
            n_2 updater = l4_2.a(composer2);
            l4_2.b(updater, boxMeasurePolicy, nodeCompanion.c());
            l4_2.b(updater, localMap, nodeCompanion.e());
            ad.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.l() || !p_2.a(updater.f(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.S(compositeKeyHash, setCompositeKeyHash);
            }
            l4_2.b(updater, materializedModifier, nodeCompanion.d());
            // (dirty >> 15) & 112 moves content's three flag bits into its own second parameter
            // slot. 6 marks the box scope as unchanged.
            content.g(androidx.compose.foundation.layout.d_2.a, composer2, ((dirty >> 15) & 112) | 6);
            composer2.O();
            if (s0.q_2.H()) {
                s0.q_2.P();
            }
        }
        final ad.a_2 finalOnDragFinished = resolvedOnDragFinished;
        final q_2 finalOrientation = resolvedOrientation;
        final boolean finalEnabled = enabled;
        // Registers a restart that calls Slider again with the resolved arguments and the same
        // defaults mask.
        d3_2 scope = composer2.x();
        if (scope != null) {
            final j_2 finalModifier = resolvedModifier;
            final class RecomposeLambda extends bd.q_2 implements ad.p_2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void compose(n_2 composer3, int force) {
                    SliderKt.Slider(value, onProgressChange, finalModifier, finalOrientation, finalEnabled, finalOnDragFinished, content, composer3, r2_2.a(changed | 1), defaults);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    compose((n_2) obj, ((Number) obj2).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new RecomposeLambda());
        }
    }

    private static final int getIntValue(v1_2 state) {
        return ((Number) state.getValue_2()).intValue();
    }

    private static final void setIntValue(v1_2 state, int value) {
        state.setValue(value);
    }

    private static final float getFloatValue(g4_2 state) {
        return ((Number) state.getValue_2()).floatValue();
    }

    /**
     * Accessor used by the local drag and measure classes to read the stored size.
     */
    public static final int readIntValue(v1_2 state) {
        return getIntValue(state);
    }

    public static final void writeIntValue(v1_2 state, int value) {
        setIntValue(state, value);
    }

    public static final float readFloatValue(g4_2 state) {
        return getFloatValue(state);
    }
}
