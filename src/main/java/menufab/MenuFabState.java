package menufab;

import s0.v1_2;
import s0.v3_2;

public final class MenuFabState {

    /**
     * Each instance owns its own holder, starting Collapsed.
     */
    private final v1_2 state = v3_2.h(MenuFabExpansion.Collapsed, null, 2, null);

    public final v1_2 getState() {
        return this.state;
    }
}
