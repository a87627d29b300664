package x7;

/**
 * Route distances as shown: whole metres.
 */
public class DistanceUtils {
    public static int toMeters(float distance) {
        return Math.round(distance);
    }
}
