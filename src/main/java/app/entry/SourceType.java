/*
 * Immutable pairing of a display title with an integer type code, compared by value. Two instances
 * are equal exactly when both title and type match, and hashCode combines the same two fields, so
 * equal instances hash alike.
 */
package app.entry;

import kotlin.jvm.internal.Intrinsics;

public final class SourceType {
    public SourceType(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    private final String title;
    private final int type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceType)) return false;

        SourceType sourceType = (SourceType) o;

        if (!Intrinsics.areEqual(title, sourceType.title)) return false;
        if (type != sourceType.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashing needs a non-null title. The result is 31 times the title's hash plus type.
        int result = title.hashCode();
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "SourceType(title=" + title + ", type=" + type + ')';
    }
}
