/*
 * Two-value enum, Collapsed or Expanded, with its entries list cached statically.
 */
package menufab;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuFabExpansion {
    Collapsed,
    Expanded;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
