/*
 * Shows floors in a wheel picker and reports the user's choice. onCreateView inflates the layout
 * and binds the wheel, a confirm button and a cancel area. setup stores the callback those buttons
 * report to. setFloors fills the wheel with labels and a selection listener, and does nothing if
 * called before onCreateView. setCurrentFloor scrolls the wheel to a floor by name and relies on
 * setFloors having stored the list.
 */
package app.listener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.FloorClickListener;
import callback.FloorSelectCallback;
import callback.ItemSelectListener;

import com.elmefen.R;
import com.elmefen.mapkit.view.loopview.LoopView;
import com.jalbemex.common.model.Floor;

import java.util.ArrayList;
import java.util.List;

public class FloorPickerFragment extends androidx.fragment.app.Fragment {
    private List<Floor> floors;
    private List floorLabels;
    private LoopView loopView;
    private Activity activity;
    private FloorSelectCallback callback;
    private RelativeLayout cancelLayout;
    private TextView confirmView;

    private void bindViews(View view) {
        cancelLayout = (RelativeLayout) view.findViewById(R.id.I0);
        loopView = (LoopView) view.findViewById(R.id.y0);
        confirmView = (TextView) view.findViewById(R.id.m2);

        loopView.setTextSize(18.0F);
        loopView.applyStyle();
        loopView.setDividerColor(getResources().getColor(android.R.color.transparent));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the floor name at the wheel's selected index, but only when the
                // list is non-empty, a callback was set through setup and the index lies inside
                // the list.
                if (floors != null && !floors.isEmpty() && callback != null && floors.size() > loopView.getSelectedItem()) {
                    callback.onFloorConfirmed(floors.get(loopView.getSelectedItem()).getFloor());
                }
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public void setCurrentFloor(String currentFloor) {
        if (floors != null && floors.size() > 0) {
            // The loop does not stop at the first hit, so if names repeat the wheel ends on the
            // last match; an unknown name leaves the position unchanged.
            for (int i = 0; i < floors.size(); i++) {
                Floor floor = floors.get(i);
                if (floor.getFloor().equals(currentFloor)) {
                    loopView.setCurrentPosition(i);
                }
            }
        }
    }

    public void setup(Activity hostActivity, FloorSelectCallback callback) {
        this.activity = hostActivity;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.N, null);
        bindViews(view);
        return view;
    }

    public void setFloors(final List floors, final FloorClickListener listener) {
        // Views are not bound before onCreateView
        if (loopView == null) return;
        this.floors = floors;
        floorLabels = new ArrayList();
        for (int i = 0; i < floors.size(); i++) {
            Floor floor = (Floor) floors.get(i);
            String description = floor.getDescription();
            String descriptionLabel = "";
            // Only the first space-separated word is kept: floor "2" with description "Main hall"
            // gets the label "2 Main", and a missing description gives "2 " with a trailing space.
            if (description != null && !TextUtils.isEmpty(description)) {
                descriptionLabel = description.split(" ")[0];
            }
            floorLabels.add(floor.getFloor() + " " + descriptionLabel);
        }
        // Indexes reported by the wheel are used on the passed list, so the label order built
        // above must match it; the listener receives the floor name on each selection.
        loopView.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int itemIndex) {
                if (listener != null) {
                    listener.onClick(((Floor) floors.get(itemIndex)).getFloor());
                }
            }
        });
        loopView.setItems(floorLabels);
    }
}
