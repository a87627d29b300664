/*
 * Adapts a callback into a MutableInteractionSource: when components report interactions through
 * emit or tryEmit, each DragInteraction goes straight to the callback and every other kind is
 * dropped. Nothing is stored, so the interactions flow is empty and its collectors receive no
 * items.
 */
package compose.util;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DragInteractionAdapter implements MutableInteractionSource {
    private final Function1 dragInteractionChange;

    public DragInteractionAdapter(Function1 dragInteractionChange) {
        Intrinsics.checkNotNullParameter(dragInteractionChange, "dragInteractionChange");
        this.dragInteractionChange = dragInteractionChange;
    }

    @Override
    public Flow getInteractions() {
        // Returns a flow with no items, so anyone collecting it sees it complete without receiving
        // the interactions this adapter forwards.
        return FlowKt.flowOf(new Interaction[0]);
    }

    @Override
    public Object emit(Interaction interaction, Continuation continuation) {
        // A null interaction also fails instanceof and is ignored; the method returns Unit without
        // suspending.
        if (!(interaction instanceof DragInteraction)) {
            interaction = null;
        }
        DragInteraction dragInteraction = (DragInteraction) interaction;
        if (dragInteraction != null) {
            this.dragInteractionChange.invoke(dragInteraction);
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (!(interaction instanceof DragInteraction)) {
            interaction = null;
        }
        DragInteraction dragInteraction = (DragInteraction) interaction;
        if (dragInteraction != null) {
            this.dragInteractionChange.invoke(dragInteraction);
            return true;
        }
        // Returns true even for dropped non-drag interactions, so callers always see the emit as
        // accepted.
        return true;
    }
}
