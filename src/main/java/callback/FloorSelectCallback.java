package callback;

/**
 * The floor picker's answer: a floor chosen, or the picker closed without one.
 */
public interface FloorSelectCallback {
    void onCancel();

    void onFloorSelected(String floor);

    /** The picker's confirm button: the same as choosing that floor. */
    default void onFloorConfirmed(String floor) {
        onFloorSelected(floor);
    }
}
