/*
 * Shows a RecyclerView of icons, each with a name, and reports a tapped icon to an
 * IconSelectListener. setIcons replaces the whole backing list and rebinds every row. Each bind
 * clears the image, starts an asynchronous Glide bitmap load, and uses the view tag to decide
 * whether the finished bitmap still belongs to that row.
 */
package app.poilist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elmefen.R;
import com.elmefen.mapkit.model.IconBean;

import app.listener.IconSelectListener;

import java.util.ArrayList;
import java.util.List;

public class IconListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to IconBean on bind; any other element type throws
     * ClassCastException there.
     */
    private List items = new ArrayList();

    private IconSelectListener iconListener;
    private Context context;

    public IconListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current icons stay; an empty list clears them.
     */
    public void setIcons(List list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setIconListener(IconSelectListener listener) {
        this.iconListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindIcon((IconViewHolder) holder, position);
    }

    public void bindIcon(IconViewHolder vh, int i) {
        final IconBean icon = (IconBean) items.get(i);
        if (icon == null) {
            return;
        }
        // the tag guards against a recycled holder showing a bitmap meant for another item
        vh.iconView.setTag(icon.getDraw());
        // Blanks the recycled image at once so the previous icon's bitmap does not show while the
        // new load is pending.
        vh.iconView.setImageBitmap(null);

        Glide.with(context)
                .asBitmap()
                .load(icon.getDraw())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Example: a holder bound to icon A and rebound to B before A's load
                        // returns now carries B's tag, so A's bitmap is dropped.
                        String tag = (String)vh.iconView.getTag();
                        if (icon.getDraw().equals(tag)) {
                            vh.iconView.setImageBitmap(resource);
                        }
                    }
                });

        vh.nameView.setText(icon.getName());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (iconListener != null) {
                    iconListener.onIconSelected(icon);
                }
            }
        });
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconViewHolder(View.inflate(context, R.layout.G, null));
    }
}
