/*
 * Holds one snapshot-observable Boolean per label index and applies the selection rule of its
 * SelectMode. All entries start false, and updateSelection is the only place they change, so every
 * LabelItem over this state sees the same selection.
 */
package app.ui.flowlayout;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import selection.SelectMode;

public final class LabelsFlowLayoutState {
    private SelectMode selectMode;
    /**
     * Being a SnapshotStateList, reads during composition are tracked and writes cause readers to
     * recompose.
     */
    private final SnapshotStateList selections = SnapshotStateKt.mutableStateListOf();

    public LabelsFlowLayoutState(int count, SelectMode selectMode) {
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");
        this.selectMode = selectMode;
        for (int i = 0; i < count; i++) {
            this.selections.add(Boolean.FALSE);
        }
    }

    public final boolean isSelected(int index) {
        return ((Boolean) this.selections.get(index)).booleanValue();
    }

    public final void updateSelection(int index, boolean selected, Function0 onExceededLimit) {
        Intrinsics.checkNotNullParameter(onExceededLimit, "onExceededLimit");
        if (!selected) {
            this.selections.set(index, Boolean.FALSE);
            return;
        }
        // Selecting an index that is already selected returns here, so it neither clears other
        // entries nor calls onExceededLimit.
        if (isSelected(index)) {
            return;
        }
        SelectMode selectMode = this.selectMode;
        if (selectMode instanceof SelectMode.Single) {
            // Only one label may be selected: clear the previous one.
            int size = this.selections.size();
            // Stopping at the first hit is enough while all changes come through this method in
            // Single mode, since it never leaves more than one entry true.
            for (int i = 0; i < size; i++) {
                if (isSelected(i)) {
                    this.selections.set(i, Boolean.FALSE);
                    break;
                }
            }
            this.selections.set(index, Boolean.TRUE);
            return;
        }
        if (selectMode instanceof SelectMode.Multi) {
            SelectMode.Multi multi = (SelectMode.Multi) selectMode;
            // A limit at or above the label count can never be exceeded, so counting is skipped.
            if (multi.getMaxCount() >= this.selections.size()) {
                this.selections.set(index, Boolean.TRUE);
                return;
            }
            int selectedCount = 0;
            Iterator it = this.selections.iterator();
            while (it.hasNext()) {
                if (((Boolean) it.next()).booleanValue()) {
                    selectedCount++;
                }
            }
            // Example: maxCount 2, five labels, 0 and 3 selected. selectedCount is 2, so selecting
            // 4 only calls onExceededLimit.
            if (selectedCount >= multi.getMaxCount()) {
                onExceededLimit.invoke();
            } else {
                this.selections.set(index, Boolean.TRUE);
            }
        }
    }
}
