/*
 * Defines four constants, each wrapping one OpinionsTypeItemBO built from a label, an int code
 * from 1 to 4 and a drawable resource; getType returns that item and getEntries returns the
 * entries list built once from values().
 */
package com.elmefen.model;

import com.elmefen.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 建议类型
 */
public enum OpinionsType {
    UPVOTE(new OpinionsTypeItemBO("点赞", 1, R.drawable.ic_opinion_upvote)),
    /**
     * ADVISE and COMPLAIN share the same drawable, so the icon alone does not tell them apart.
     */
    ADVISE(new OpinionsTypeItemBO("建议", 2, R.drawable.ic_opinion_feedback)),
    COMPLAIN(new OpinionsTypeItemBO("吐槽", 3, R.drawable.ic_opinion_feedback)),
    CONSULT(new OpinionsTypeItemBO("咨询", 4, R.drawable.ic_opinion_consult));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final OpinionsTypeItemBO type;

    OpinionsType(OpinionsTypeItemBO type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final OpinionsTypeItemBO getType() {
        return type;
    }
}
