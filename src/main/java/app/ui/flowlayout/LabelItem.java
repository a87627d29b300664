/*
 * Per-index handle onto a shared LabelsFlowLayoutState. It stores no selection of its own, so all
 * reads and writes go through the shared state.
 */
package app.ui.flowlayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LabelItem {
    private final int index;
    private final LabelsFlowLayoutState state;

    public LabelItem(LabelsFlowLayoutState state, int index) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isSelected() {
        return this.state.isSelected(this.index);
    }

    /**
     * Passing false always clears this index. Passing true may select it, do nothing, or call
     * onExceededLimit, depending on the state's select mode.
     */
    public final void trySelect(boolean selected, Function0 onExceededLimit) {
        Intrinsics.checkNotNullParameter(onExceededLimit, "onExceededLimit");
        this.state.updateSelection(this.index, selected, onExceededLimit);
    }
}
