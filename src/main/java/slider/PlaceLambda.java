/*
 * Placement block for a layout that puts one measured Placeable at the origin with zero z-index.
 * The typed invoke does the work, while the generic invoke casts its argument for callers going
 * through Function1 and returns Unit.
 */
package slider;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PlaceLambda extends Lambda implements Function1 {
    final Placeable $placeable;

    PlaceLambda(Placeable placeable) {
        super(1);
        this.$placeable = placeable;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        placementScope.place(this.$placeable, 0, 0, 0.0f);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }
}
