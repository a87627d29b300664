/*
 * Looks up the four views of a route row once, at construction, so RouteAdapter can fill the icon
 * and text and switch between the node layout and the guide text by visibility.
 */
package app.poilist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;

public class RouteViewHolder extends RecyclerView.ViewHolder {
    public View nodeLayout;
    public ImageView iconView;
    public TextView contentText;
    public TextView guideText;

    public RouteViewHolder(View itemView) {
        super(itemView);
        nodeLayout = itemView.findViewById(R.id.Q);
        iconView = itemView.findViewById(R.id.Y0);
        contentText = itemView.findViewById(R.id.X0);
        guideText = itemView.findViewById(R.id.h1);
    }
}
