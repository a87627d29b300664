package app.valueselector;

import y.d0_2;

import bd.p_2;

public final class ValueSelectState {

    private int count;

    private boolean wrapAround;

    private int itemOffset;

    private d0_2 state;

    public final d0_2 requireState() {
        d0_2 listState = state;
        p_2.c(listState);
        return listState;
    }

    /**
     * Needs state set and count nonzero, or the modulo throws ArithmeticException. Example: r()
     * 13, count 5, offset 2 gives 5.
     */
    public final int computeIndex() {
        return requireState().r() % count + (wrapAround ? itemOffset : 0);
    }

    public final d0_2 getState() {
        return state;
    }

    public final void setItemOffset(int offset) {
        this.itemOffset = offset;
    }

    public final void setWrapAround(boolean wrap) {
        this.wrapAround = wrap;
    }

    public final void setCount(int c) {
        this.count = c;
    }

    public final void setState(d0_2 listState) {
        this.state = listState;
    }
}
