/*
 * Caches an icon row's image and name views, found once by id; the fields are package-private so
 * IconListAdapter can bind them directly.
 */
package app.poilist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;

public class IconViewHolder extends RecyclerView.ViewHolder{

    ImageView iconView;
    TextView nameView;

    public IconViewHolder(View itemView) {
        super(itemView);

        iconView = itemView.findViewById(R.id.g0);
        nameView = itemView.findViewById(R.id.b2);
    }
}
