package util;

/**
 * Walking time at 1.2 m/s (the pace the map screen uses for its route times).
 */
public class WalkTimeUtils {
    /** Whole minutes to walk the distance in metres, e.g. 144 m gives 2. */
    public static int calcMinutes(float distance) {
        return Math.round(distance / 1.2f / 60);
    }
}
