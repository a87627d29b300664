/*
 * Carries a value selector's item count, wrap flag, offset and list state, each written through
 * its setter, and turns the list's first visible item into a value index.
 */
package app.valueselector;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.internal.Intrinsics;

public final class ValueSelectState {

    private int count;

    private boolean wrapAround;

    private int itemOffset;

    private LazyListState state;

    /**
     * Intrinsics.checkNotNull throws NullPointerException until setState has supplied a list
     * state.
     */
    public final LazyListState requireState() {
        LazyListState listState = state;
        Intrinsics.checkNotNull(listState);
        return listState;
    }

    /**
     * Needs state set and count nonzero, or the modulo throws ArithmeticException. Example: r()
     * 13, count 5, offset 2 gives 0.
     */
    public final int computeIndex() {
        // The offset is added only when wrapAround is true; for example, first visible 7 with
        // count 5 and wrap off gives 7 % 5 = 2.
        return (requireState().getFirstVisibleItemIndex() + (wrapAround ? itemOffset : 0)) % count;
    }

    public final LazyListState getState() {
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

    public final void setState(LazyListState listState) {
        this.state = listState;
    }
}
