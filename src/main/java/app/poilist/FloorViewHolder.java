/*
 * Holds a floor header row's divider and floor label, found by id once at creation; PoiListAdapter
 * hides the divider on the first row.
 */
package app.poilist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;

public class FloorViewHolder extends RecyclerView.ViewHolder{

    public View divider;
    public TextView floorView;

    public FloorViewHolder(@NonNull View itemView) {
        super(itemView);
        divider = itemView.findViewById(R.id.p2);
        floorView = itemView.findViewById(R.id.n2);
    }
}
