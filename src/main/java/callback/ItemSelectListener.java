package callback;

/**
 * Notified with the index a wheel (LoopView) settled on.
 */
public interface ItemSelectListener {
    void onItemSelected(int index);
}
