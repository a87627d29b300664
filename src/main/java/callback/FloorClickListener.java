package callback;

/**
 * Notified with the floor under the picker's wheel while it turns.
 */
public interface FloorClickListener {
    void onClick(String floor);
}
