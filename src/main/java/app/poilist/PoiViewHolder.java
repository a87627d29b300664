/*
 * Caches the floor, highlighting name and action views of a POI row for PoiSimpleAdapter; it looks
 * up the same ids as PoiDetailViewHolder, since both adapters inflate layout H.
 */
package app.poilist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;
import com.elmefen.mapkit.view.SpannaleTextView;

public class PoiViewHolder extends RecyclerView.ViewHolder{

    TextView floorView;
    SpannaleTextView nameView;
    TextView actionView;

    public PoiViewHolder(View itemView) {
        super(itemView);
        floorView = itemView.findViewById(R.id.c2);
        nameView = itemView.findViewById(R.id.j1);
        actionView = itemView.findViewById(R.id.d2);
    }
}
