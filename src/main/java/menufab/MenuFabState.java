/*
 * Holds the expansion value in Compose snapshot state, starting Collapsed; structural equality
 * means writing an equal value does not notify readers.
 */
package menufab;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class MenuFabState {

    private final MutableState state = SnapshotStateKt.mutableStateOf(MenuFabExpansion.Collapsed, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState getState() {
        return this.state;
    }
}
