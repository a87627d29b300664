package menufab;

import uc.a_2;
import uc.b_2;

public enum MenuFabExpansion {
    Collapsed,
    Expanded;

    /**
     * Built once from values(), in declaration order: Collapsed, then Expanded.
     */
    private static final a_2 entries = b_2.a(values());
}
