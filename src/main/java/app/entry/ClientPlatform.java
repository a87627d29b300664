/*
 * Enumerates the client platforms, each carrying a SourceType with a display title and numeric
 * type: 1 for the mini program, 2 for the app and 3 for the website.
 */
package app.entry;

public enum ClientPlatform {
    MINI_PROGRAM(new SourceType("小程序", 1)),
    APP(new SourceType("APP", 2)),
    WEB(new SourceType("官网", 3)),
    ;

    ClientPlatform(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public final SourceType getSourceType() {
        return this.sourceType;
    }

    private final SourceType sourceType;

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());


}
