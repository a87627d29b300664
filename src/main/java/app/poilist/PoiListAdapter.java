/*
 * Shows a mixed list of floor headers and POI rows built from PoiBean items, with each item's
 * getType choosing its row layout. setData swaps in a new list and search keyword, and
 * onBindViewHolder picks the binding by holder class, highlighting the keyword in detail rows.
 * Tapping a row's action text reports its POI to the PoiClickListener, tapping elsewhere on the
 * row reports it to the PoiSelectListener, and both listeners are looked up only when a tap
 * happens.
 */
package app.poilist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;
import com.elmefen.mapkit.model.PoiBean;
import com.jalbemex.common.model.POI;

import app.listener.PoiClickListener;
import app.listener.PoiSelectListener;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends RecyclerView.Adapter {

    /**
     * Elements must be PoiBean, because getItemViewType and onBindViewHolder both cast them.
     */
    private List items = new ArrayList();
    private LayoutInflater inflater = null;

    private String keyword;

    private PoiClickListener detailListener;
    private PoiSelectListener selectListener;
    private Context context;

    public PoiListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null list is ignored entirely, so the previous keyword is kept too; otherwise the keyword
     * and all items are replaced and every row rebinds.
     */
    public void setData(String keyword, List list) {
        if (list != null) {
            this.keyword  = keyword;
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged; for example, a bean of type 5 falls to the last
        // branch of onCreateViewHolder and gets a PoiDetailViewHolder.
        return ((PoiBean)items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiBean item = (PoiBean) items.get(position);

        if (holder instanceof FloorViewHolder) {
            FloorViewHolder vh = (FloorViewHolder) holder;
            // Only the header at position 0 hides its divider; both branches are needed because a
            // recycled holder may still carry the visibility set for another position.
            if (position == 0) {
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
            }
            vh.floorView.setText(item.getFloor());
        } else if (holder instanceof ActionViewHolder) {
            ActionViewHolder vh = (ActionViewHolder) holder;
            POI poi = item.getPOI();
            vh.nameView.setText(poi.getName());
            vh.actionView.setText(R.string.j0);

            // Listeners are set again on every bind because holders are recycled and the old
            // closures would still refer to the previously bound POI.
            vh.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailListener != null) {
                        detailListener.onPoiClicked(poi);
                    }
                }
            });
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onPoiSelected(poi);
                    }
                }
            });

        } else if (holder instanceof PoiDetailViewHolder) {

            PoiDetailViewHolder vh = (PoiDetailViewHolder) holder;
            POI poi = item.getPOI();
            // A null name or floor becomes an empty string, so the row shows nothing instead of
            // stale text from a recycled holder.
            vh.nameView.highlightKeyword(keyword, poi.getName() == null ? "" : poi.getName());
            vh.floorView.setText(poi.getFloor() != null ? poi.getFloor() : "");
            vh.actionView.setText(R.string.j0);

            vh.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailListener != null) {
                        detailListener.onPoiClicked(poi);
                    }
                }
            });
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onPoiSelected(poi);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1: POI row with action, 0: floor header, anything else: POI detail row
        if (viewType == 1) {
            return new ActionViewHolder(inflater.inflate(R.layout.K, null));
        } else if (viewType == 0) {
            return  new FloorViewHolder(inflater.inflate(R.layout.J, null));
        } else {
            return new PoiDetailViewHolder(inflater.inflate(R.layout.H, null));
        }
    }

    /**
     * Either listener may be null, in which case taps of that kind are ignored.
     */
    public void setListeners(PoiClickListener detailListener, PoiSelectListener selectListener) {
        this.detailListener = detailListener;
        this.selectListener = selectListener;
    }
}
