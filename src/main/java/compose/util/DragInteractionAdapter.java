package compose.util;

import ad.l_2;

import bd.p_2;

import nc.c0_2;

import w.k_2;

/**
 * Forwards only w.a_2 interactions to dragInteractionChange and ignores all others.
 */
public final class DragInteractionAdapter implements k_2 {
    private final l_2 dragInteractionChange;

    public DragInteractionAdapter(l_2 dragInteractionChange) {
        p_2.f(dragInteractionChange, "dragInteractionChange");
        this.dragInteractionChange = dragInteractionChange;
    }

    @Override
    public md.c_2 a() {
        // a() is built from an empty w.h_2 array.
        return md.e_2.m(new w.h_2[0]);
    }

    @Override
    public Object b(w.h_2 interaction, rc.d_2 continuation) {
        // No null check here; a null interaction fails instanceof and is ignored.
        if (!(interaction instanceof w.a_2)) {
            interaction = null;
        }
        w.a_2 dragInteraction = (w.a_2) interaction;
        if (dragInteraction != null) {
            this.dragInteractionChange.j(dragInteraction);
        }
        return c0_2.a;
    }

    @Override
    public boolean c(w.h_2 interaction) {
        p_2.f(interaction, "interaction");
        if (!(interaction instanceof w.a_2)) {
            interaction = null;
        }
        w.a_2 dragInteraction = (w.a_2) interaction;
        if (dragInteraction != null) {
            this.dragInteractionChange.j(dragInteraction);
            return true;
        }
        return true;
    }
}
