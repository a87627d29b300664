/*
 * Lists shops in a RecyclerView, with English or Chinese text chosen by the flag given to the
 * constructor. bindShop fills each row with the shop name, a category label derived from the shop
 * type prefix, the floor (marked when it equals the current floor) and the distance. Clicking a
 * row or its icon turns the shop into a POI and reports it to the listener through onItemClick or
 * onNavigateClick respectively.
 */
package app.poilist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;
import com.elmefen.mapkit.model.ShopBean;
import com.jalbemex.common.model.POI;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, not copied, and must not be null, since getItemCount
     * reads its size. Changes made by the caller are seen at the next bind.
     */
    private List shops;
    private String currentFloor;
    private OnShopActionListener listener;

    public void setListener(OnShopActionListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so it holds no reference to the adapter; the view ids are looked up once per
     * inflated row.
     */
    static class ShopViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView typeView;
        private TextView floorView;
        private TextView distanceView;
        private ImageView iconView;

        public ShopViewHolder(View itemView) {
            super(itemView);
            floorView = itemView.findViewById(R.id.f2);
            distanceView = itemView.findViewById(R.id.e2);
            nameView = itemView.findViewById(R.id.g2);
            typeView = itemView.findViewById(R.id.h2);
            iconView = itemView.findViewById(R.id.Z);
        }
    }

    private Context context;
    private boolean isEnglish;

    public ShopListAdapter(Context context, List shops, String currentFloor, boolean isEnglish) {
        this.shops = shops;
        this.currentFloor = currentFloor;
        this.context = context;
        this.isEnglish = isEnglish;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShopViewHolder holder = (ShopViewHolder) viewHolder;
        bindShop(holder, position);
    }

    public void bindShop(ShopViewHolder holder, int position) {
        final ShopBean poi = (ShopBean) shops.get(position);
        holder.nameView.setText(poi.getShopName());
        // A null or empty type, or one starting with anything other than 10, 11, 12 or 13, leaves
        // the type view blank with no background.
        holder.typeView.setText("");
        holder.typeView.setBackgroundResource(0);
        if (!TextUtils.isEmpty(poi.getShopTypes())) {
            String shopType = poi.getShopTypes();
            // Prefixes are checked in the order 10, 13, then 11 or 12; e.g. a type "1203" gets the
            // shopping label and background G.
            if (shopType.startsWith("10")) {
                if (isEnglish) {
                    holder.typeView.setText("Dining");
                } else {
                    holder.typeView.setText("美食");
                }
                holder.typeView.setBackgroundResource(R.drawable.H);
            } else if (shopType.startsWith("13")) {
                if (isEnglish) {
                    holder.typeView.setText("Leisure");
                } else {
                    holder.typeView.setText("休闲娱乐");
                }
                holder.typeView.setBackgroundResource(R.drawable.I);
            } else if (shopType.startsWith("11") || shopType.startsWith("12")) {
                if (isEnglish) {
                    holder.typeView.setText("Shopping");
                } else {
                    holder.typeView.setText("购物");
                }
                holder.typeView.setBackgroundResource(R.drawable.G);
            }
        }
        // getFloor must not return null, because equals is called on it; a null currentFloor just
        // means no row is marked as the current floor.
        if (poi.getFloor().equals(currentFloor)) {
            if (isEnglish) {
                holder.floorView.setText(poi.getFloor() + "(Current floor)");
            } else {
                holder.floorView.setText(poi.getFloor() + "(当前楼层)");
            }
            holder.floorView.setTextColor(context.getResources().getColor(R.color.j));
        } else {
            holder.floorView.setText(poi.getFloor());
            holder.floorView.setTextColor(context.getResources().getColor(R.color.n));
        }
        // e.g. a distance of 35 shows "35m" in English and "距离您35m" otherwise.
        if (isEnglish) {
            holder.distanceView.setText(poi.getDistance() + "m");
        } else {
            holder.distanceView.setText("距离您" + poi.getDistance() + "m");
        }
        if (isEnglish) {
            holder.iconView.setImageResource(R.drawable.K);
        } else {
            holder.iconView.setImageResource(R.drawable.J);
        }
        // The POI is built at click time from the shop's fields. getPoiId must hold a decimal
        // integer, or Integer.parseInt throws NumberFormatException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    POI splash = new POI(poi.getBuildId(), poi.getFloor(), Integer.parseInt(poi.getPoiId()), poi.getShopName(),
                        poi.getX(), poi.getY());
                    listener.onItemClick(splash);
                }
            }
        });
        // The icon has its own click handler, so tapping it calls onNavigateClick instead of the
        // row's onItemClick.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    POI splash = new POI(poi.getBuildId(), poi.getFloor(), Integer.parseInt(poi.getPoiId()), poi.getShopName(),
                        poi.getX(), poi.getY());
                    listener.onNavigateClick(splash);
                }
            }
        });
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so its layout parameters fit the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.F, viewGroup, false);
        ShopViewHolder holder = new ShopViewHolder(view);
        return holder;
    }

    /**
     * Both callbacks receive a freshly built POI for the clicked shop.
     */
    public interface OnShopActionListener {
        void onItemClick(POI point);
        void onNavigateClick(POI point);
    }
}
