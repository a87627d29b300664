/*
 * Defines eight constants, each carrying a fixed int from 1 to 8 in declaration order and read
 * through getType, while getEntries returns the entries list built once from values().
 */
package com.elmefen.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuType {
    DEP_FLIGHT(1),
    ARR_FLIGHT(2),
    TRANSFER(3),
    PICK_UP(4),
    DEP_SERVICE(5),
    ARR_SERVICE(6),
    DEP_NO_FLIGHT(7),
    ARR_NO_FLIGHT(8);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    MenuType(int type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
