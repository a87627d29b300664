/*
 * Lists plain POI objects in a single row layout, highlighting the search keyword in each name and
 * labelling the action text according to a type code. Only taps on the action text are reported,
 * to one PoiClickListener that is read at click time.
 */
package app.poilist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;
import com.jalbemex.common.model.POI;

import app.listener.PoiClickListener;

import java.util.ArrayList;
import java.util.List;

public class PoiSimpleAdapter extends RecyclerView.Adapter {

    private String keyword;
    private int type;
    /**
     * Elements are cast to POI in bindPoi; null entries are allowed and bind as empty rows.
     */
    private List items = new ArrayList();

    private PoiClickListener listener;
    private Context context;

    public PoiSimpleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keyword and type are updated even when list is null; the old items then stay, but every row
     * rebinds, so the new keyword and type are applied to them.
     */
    public void setData(String keyword, int type, List list) {
        this.keyword = keyword;
        this.type = type;
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setListener(PoiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPoi((PoiViewHolder) holder, position);
    }

    public void bindPoi(PoiViewHolder vh, int i) {
        final POI poi = (POI) items.get(i);
        // A null entry clears the holder's text and click listener.
        if (poi == null) {
            vh.floorView.setText("");
            vh.nameView.highlightKeyword(keyword, "");
            vh.actionView.setOnClickListener(null);
            return;
        }
        vh.floorView.setText(poi.getFloor());

        vh.nameView.highlightKeyword(keyword, poi.getName());
        // Only a type of exactly 300 picks string d0; any other value, including the default 0,
        // picks c0.
        vh.actionView.setText(type == 300 ? R.string.d0 : R.string.c0);

        vh.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPoiClicked(poi);
                }
            }
        });
    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new PoiViewHolder(View.inflate(context, R.layout.H, null));
    }
}
