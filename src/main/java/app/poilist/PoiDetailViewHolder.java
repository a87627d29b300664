/*
 * Caches a POI detail row's floor, action and keyword-highlighting name views, found by id at
 * creation; PoiListAdapter binds them for items whose type is neither 0 nor 1.
 */
package app.poilist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;
import com.elmefen.mapkit.view.SpannaleTextView;

public class PoiDetailViewHolder extends RecyclerView.ViewHolder{

    public TextView floorView;
    public TextView actionView;
    public SpannaleTextView nameView;

    public PoiDetailViewHolder(View itemView) {
        super(itemView);

        floorView = itemView.findViewById(R.id.c2);
        nameView = itemView.findViewById(R.id.j1);
        actionView = itemView.findViewById(R.id.d2);
    }
}
