/*
 * Shows menu entries (DataBean) in a RecyclerView with a normal mode and an edit mode switched by
 * `setEditMode`. In normal mode a row tap reports its entry to ItemClickListener. In edit mode the
 * add view appears and reports to AddClickListener, and a long press hands the holder to
 * MenuDragHelper to start a drag. Icons come either from local resources through `MenuIcons` or
 * from the server through Glide.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MenuIcons;

import com.bumptech.glide.Glide;
import com.elmefen.R;
import com.elmefen.bean.MenuDetailBean.DataBean;

import java.util.List;

import drag.ItemHolder;
import drag.MenuDragHelper;

public class MenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;
    /**
     * `dragListener` is called without a null check on long press in edit mode, so it must be
     * non-null whenever edit mode can be switched on.
     */
    public MenuAdapter(Context context, MenuDragHelper dragListener, List items) {
        this.context = context;
        this.items = items;
        this.dragListener = dragListener;
    }

    private MenuDragHelper dragListener;
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only ever creates MenuViewHolder.
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        DataBean item = (DataBean) items.get(position);
        // Both branches set the add view's visibility and the background, so a recycled row takes
        // on the current mode's look rather than keeping its previous one.
        if (editMode) {
            viewHolder.addView.setVisibility(View.VISIBLE);
            viewHolder.root.setBackgroundResource(R.drawable.a);
            viewHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(addClickListener != null) addClickListener.onAddClick(view, item);
                }
            });
        } else {
            viewHolder.addView.setVisibility(View.INVISIBLE);
            viewHolder.root.setBackgroundColor(context.getResources().getColor(R.color.G));
        }
        viewHolder.titleView.setText(item.getTitle());

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The mode is checked when the tap happens, not when the row was bound, so
                    // taps are swallowed as soon as edit mode is on.
                    if(editMode){
                        return;
                    }
                    if(itemClickListener != null) itemClickListener.onItemClick(view, item);
                }
            });

        // An icon value not starting with "/" is a local key looked up in `MenuIcons`. One
        // starting with "/", such as "/img/a.png", is appended to the fixed base address and
        // loaded by Glide.
        if(item.getIcon() != null && !item.getIcon().startsWith("/")){
            //使用本地图片
            viewHolder.iconView.setImageResource(MenuIcons.getMenuIconRes(item.getIcon()));
        } else {
            //使用服务器图片
            Glide.with(context).asDrawable().load("https://app.example" + item.getIcon()).into(viewHolder.iconView);
        }
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Outside edit mode the long press is consumed by returning true and no drag
                // starts. In edit mode the drag starts and false is returned, leaving the event
                // unconsumed.
                if(!editMode){
                    return true;
                }
                dragListener.startDrag(viewHolder);
                return false;
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.s, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends ItemHolder {
        RelativeLayout root;
        TextView titleView;
        ImageView addView;
        ImageView iconView;

        public MenuViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.L0);
            titleView = view.findViewById(R.id.M1);
            addView = view.findViewById(R.id.X);
            iconView = view.findViewById(R.id.d0);
        }
    }

    /**
     * Read by every bind and by the click handlers at the moment they run.
     */
    private boolean editMode = false;

    /**
     * Rebinding every row is needed because visibility, background and the add listener are only
     * applied during bind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public interface AddClickListener {
        void onAddClick(View view, DataBean menuInfo);
    }

    private AddClickListener addClickListener = null;

    public void setAddClickListener(AddClickListener listener){
        this.addClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, DataBean menuInfo);
    }

    private ItemClickListener itemClickListener = null;

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }
}
