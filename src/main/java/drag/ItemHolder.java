package drag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a list that MenuDragHelper can drag. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
