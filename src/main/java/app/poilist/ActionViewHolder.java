/*
 * Holds one list row's name text and action text, found by id once when the row is created so that
 * binding does not search the view tree again.
 */
package app.poilist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;

public class ActionViewHolder extends RecyclerView.ViewHolder{

    public TextView actionView;
    public TextView nameView;

    public ActionViewHolder(@NonNull View itemView) {
        super(itemView);
        actionView = itemView.findViewById(R.id.o2);
        nameView = itemView.findViewById(R.id.k1);
    }
}
