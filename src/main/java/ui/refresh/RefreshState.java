/*
 * Lists the four phases a refresh layout moves through, from stopped to dragging.
 */
package ui.refresh;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RefreshState {
    Stop,
    RefreshComplete,
    Refreshing,
    Dragging;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
