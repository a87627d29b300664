/*
 * Binds a list of drawable resource ids to rows inflated from `R.layout.t`, each showing its icon.
 * Only the row at index 3 also shows a button. Taps on a row's image view or its button go to one
 * shared ButtonClickListener, which receives the clicked view but not the position.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must hold Integer resource ids; any other element type fails the cast in `bindItem`.
     */
    private List items;

    public IconAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IconViewHolder)holder, position);
    }

    /**
     * Holders are recycled, so visibility is set in both branches; otherwise a holder that was
     * once at position 3 would keep its button when reused elsewhere.
     */
    public void bindItem(IconViewHolder holder, int position) {
        // Only the item at position 3 shows the button
        if (position == 3){
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.button.setVisibility(View.GONE);
        }
        holder.iconView.setImageResource((Integer)items.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so calling `setListener` after binding still
                // takes effect without a rebind.
                if(listener != null){
                    listener.onClick(view);
                }
            }
        });
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClick(view);
                }
            }
        });
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.t, parent, false);
        return new IconViewHolder(view);
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iconView;
        Button button;
        View root;

        public IconViewHolder(View root) {
            super(root);
            this.root = root;
            imageView = root.findViewById(R.id.j0);
            iconView = root.findViewById(R.id.Z);
            button = root.findViewById(R.id.w);
        }
    }

    public interface ButtonClickListener {
        void onClick(View view);
    }

    /**
     * Null until `setListener` is called, and clicks are ignored while it stays null.
     */
    private ButtonClickListener listener = null;

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }
}
