package text;

/** Kotlin's indexOf with its defaults, in the decompiled $default shape that app/share calls (mask bit 2: startIndex, 4: ignoreCase left out). */
public final class StringsKt {
    private StringsKt() {
    }

    public static int indexOf$default(CharSequence receiver, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.indexOf(receiver, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
