package ui.refresh;

import uc.a_2;
import uc.b_2;

public enum RefreshState {
    Stop,
    RefreshComplete,
    Refreshing,
    Dragging;

    /**
     * Built once from values(), so it follows the declaration order above.
     */
    private static final a_2 entries = b_2.a(values());
}
