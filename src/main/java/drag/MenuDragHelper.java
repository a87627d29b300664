/*
 * attach builds an ItemTouchHelper that never starts a drag by itself; startDrag starts one and
 * stops the parent from intercepting touches. onMove checks the target against the LayoutCallback,
 * moves the item within the list and notifies the adapter, and clearView lets the parent intercept
 * again when the drag ends. startDrag does nothing before attach or after detach.
 */
package drag;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Reorders a list by dragging its rows (long press in edit mode starts the drag). The items move in
 * the given list itself; the parent stops intercepting touches while a row is dragged, so a scrolling
 * parent doesn't take the gesture over.
 */
public class MenuDragHelper {
    /**
     * Null before attach and after detach; startDrag checks this.
     */
    private ItemTouchHelper touchHelper;
    private ViewGroup parent;

    public void attach(ViewGroup parent, Activity activity, RecyclerView recyclerView, final List items, final LayoutCallback callback) {
        this.parent = parent;
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                // Dragging is allowed in all four directions, so rows can move in grids as well as
                // lists; the swipe flags are 0, so swipes are disabled.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                int from = holder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Refuses targets before callback.start(), and targets at or past getItemCount
                // unless isAppendPosition accepts them; e.g. with start() = 1, dropping onto
                // position 0 is refused.
                if (to < callback.start() || (to >= callback.getItemCount() && !callback.isAppendPosition(from, to))) {
                    return false;
                }
                // Clamps the destination to the last index, so an accepted append slot past the
                // end puts the item last, e.g. size 5 and to = 5 give dest 4.
                int dest = Math.min(to, items.size() - 1);
                items.add(dest, items.remove(from));
                // Notifies with dest rather than to, so the adapter's view matches the list after
                // clamping.
                rv.getAdapter().notifyItemMoved(from, dest);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only through startDrag (the adapter decides when).
                return false;
            }

            @Override
            public void clearView(RecyclerView rv, RecyclerView.ViewHolder holder) {
                super.clearView(rv, holder);
                // clearView runs when the drag ends; it undoes startDrag's request so the parent
                // can scroll again.
                if (MenuDragHelper.this.parent != null) {
                    MenuDragHelper.this.parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        if (touchHelper == null) {
            return;
        }
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Assumes holder belongs to the RecyclerView passed to attach.
        touchHelper.startDrag(holder);
    }

    public void detach() {
        if (touchHelper != null) {
            // Attaching to null removes the helper's listeners from the RecyclerView.
            touchHelper.attachToRecyclerView(null);
            touchHelper = null;
        }
        parent = null;
    }
}
