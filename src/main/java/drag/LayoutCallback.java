package drag;

/** What MenuDragHelper asks the screen: which positions may take a dragged item. */
public interface LayoutCallback {
    /** Whether end is the free slot after the last item, where a dragged item may go. */
    boolean isAppendPosition(int start, int end);

    /** The number of draggable items. */
    int getItemCount();

    /** The first position an item may be dragged to. */
    int start();
}
