/*
 * Shows menu entries in a grid through BaseAdapter, reusing the `R.layout.s` cell and keeping a
 * view holder in each cell's tag. In edit mode each cell shows a badge: the add mark for entries
 * flagged `isAdd`, which report to AddClickListener, and otherwise the remove mark, which reports
 * to RemoveClickListener. Outside edit mode the badge is hidden and a cell tap goes to
 * ItemClickListener. `setItems` swaps the list and refreshes the grid.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmefen.R;
import com.elmefen.bean.MenuDetailBean.DataBean;

import java.util.List;

public class MenuGridAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;

    public MenuGridAdapter(Context context, List items) {
        inflater = null;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids do not follow an entry when `setItems` reorders or
        // replaces the list.
        return i;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup viewGroup) {
        GridViewHolder holder;
        // A new cell is inflated and tagged with its holder. A reused cell reads the holder back
        // from the tag, so only cells created here may be passed back in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.s, viewGroup, false);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        final DataBean item = (DataBean) items.get(index);
        // Both branches restyle the badge and background, so a reused cell never keeps the other
        // mode's state.
        if (editMode) {
            holder.getIconView().setVisibility(View.VISIBLE);
            holder.getRootView().setBackgroundResource(R.drawable.a);
            // `isAdd` decides both the badge image and which listener the badge forwards to.
            if (item.isAdd()) {
                holder.getIconView().setImageResource(R.mipmap.b);
                holder.getIconView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(addListener != null) addListener.onAddClick(view, item);
                    }
                });
            } else {
                holder.getIconView().setImageResource(R.mipmap.s);
                holder.getIconView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(removeListener != null) removeListener.onRemoveClick(view, item);
                    }
                });
            }
        } else {
            holder.getIconView().setVisibility(View.INVISIBLE);
            holder.getRootView().setBackgroundColor(context.getResources().getColor(R.color.G));
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so cell taps stop reporting as soon as edit mode is on,
                // even before a refresh.
                if(editMode){
                    return;
                }
                if(itemListener != null) itemListener.onItemClick(view, item);
            }
        });
        holder.getTitleView().setText(item.getTitle());
        // Unlike MenuAdapter there is no local-icon branch: every icon path is appended to the
        // fixed base address and loaded into the view with id `d0`.
        Glide.with(context).asDrawable().load("https://app.example" + item.getIcon()).into(holder.getActionView());
        return convertView;
    }

    /**
     * Despite the names, `iconView` holds `R.id.X`, the add/remove badge, and `actionView` holds
     * `R.id.d0`, where the entry image is loaded.
     */
    class GridViewHolder {
        private RelativeLayout root;
        private TextView titleView;
        private ImageView iconView;
        private ImageView actionView;

        public GridViewHolder(View view) {
            root = (RelativeLayout) view.findViewById(R.id.L0);
            titleView = (TextView) view.findViewById(R.id.M1);
            iconView = (ImageView) view.findViewById(R.id.X);
            actionView = (ImageView) view.findViewById(R.id.d0);
        }

        public ImageView getActionView() {
            return actionView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public RelativeLayout getRootView() {
            return root;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }

    private boolean editMode = false;

    /**
     * A refresh is needed because badge visibility, background and badge listeners are only
     * applied in `getView`.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    public interface RemoveClickListener {
        void onRemoveClick(View view, DataBean menuInfo);
    }

    private RemoveClickListener removeListener = null;

    public void setRemoveListener(RemoveClickListener listener) {
        this.removeListener = listener;
    }

    public interface AddClickListener {
        void onAddClick(View view, DataBean menuInfo);
    }

    private AddClickListener addListener = null;

    public void setAddListener(AddClickListener listener) {
        this.addListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, DataBean menuInfo);
    }

    private ItemClickListener itemListener = null;

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Replaces the list reference and redraws. `getCount` and `getView` read the new list from
     * then on.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
