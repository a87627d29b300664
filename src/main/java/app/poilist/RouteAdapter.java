/*
 * Shows a route as a RecyclerView list in which each row is either a step node or a guide row.
 * setNodes copies the given nodes into the adapter's own list and asks for a full rebind.
 * onBindViewHolder then hands each position to bindNode, which picks the row's visible part by the
 * node's category. For step nodes, bindNode has bindDiyNode build a styled text from the floor,
 * the converted distance and the node's action code. Row clicks go to the listener set through
 * setListener, which is read at click time, so it may be set before or after binding.
 */
package app.poilist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.R;
import com.elmefen.mapkit.model.BaseRouteNode;
import com.elmefen.mapkit.model.DiyRouteNode;

import java.util.ArrayList;
import java.util.List;

import app.entry.AppConstants;
import x7.DistanceUtils;

/**
 * Every row uses the same layout from onCreateViewHolder; the two kinds of row differ only in
 * which of its parts is visible.
 */
public class RouteAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter: setNodes replaces its contents rather than the reference, so later
     * changes to the caller's list do not alter what is shown.
     */
    private List nodes = new ArrayList();
    /**
     * Package-private and null until setListener is called; clicks before then do nothing.
     */
    OnRouteNodeClickListener listener;
    public RouteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the row text from scratch. Clearing first matters because rows are recycled and
     * every later piece is appended. The text starts with the floor in brackets, e.g. floor 2
     * gives "[2] ", followed by the parts chosen by the action code.
     */
    private void bindDiyNode(RouteViewHolder holder, DiyRouteNode node) {
        holder.contentText.setText("");
        String floor = "[" + node.getFloor() + "] ";
        SpannableString floorStr = new SpannableString(floor);
        floorStr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                0, floor.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.contentText.append(floorStr);
        // Converted once here and shared by every case that shows a distance; case 0 and the
        // default never use it.
        int distance = DistanceUtils.toMeters(node.getDistance());
        // each action code of the node selects its own text and icon
        switch (node.getAction()) {
            // Case 0 uses setText instead of append, so the floor prefix built above is replaced
            // and only string w, colored #a4a4a4, remains.
            case 0:
                String start = context.getString(R.string.w);
                SpannableString startMsg = new SpannableString(start);
                startMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, start.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.setText(startMsg);
                // The icon depends on whether AppConstants.regionCode equals "CN"; equals is
                // called on regionCode, so it must not be null here.
                holder.iconView.setImageResource(
                        AppConstants.regionCode.equals("CN") ? R.drawable.h0 : R.drawable.i0);
                break;
            // Case 1 appends the bold label x and then a space, the distance and unit B, all in
            // #222222; e.g. a converted distance of 35 gives " 35" followed by string B.
            case 1:
                SpannableString walkStr = new SpannableString(context.getString(R.string.x));
                walkStr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, walkStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                walkStr.setSpan(new StyleSpan(Typeface.BOLD), 0, walkStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkStr);
                String distanceStr = " " + distance + context.getString(R.string.B);
                SpannableString distanceSpan = new SpannableString(distanceStr);
                distanceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, distanceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                distanceSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, distanceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(distanceSpan);
                holder.iconView.setImageResource(R.drawable.f0);
                break;
            // Cases 2 and 3 share one pattern and differ only in the bold label (l0 or k0) and the
            // icon. Each shows a #a4a4a4 prefix of the distance plus string C, then the bold
            // label, then the #a4a4a4 connector k, then the node's near name in bold.
            case 2:
                String walkDist = distance + context.getString(R.string.C);
                SpannableString walkDistStr = new SpannableString(walkDist);
                walkDistStr.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr);

                SpannableString leftPart1Str = new SpannableString(context.getString(R.string.l0));
                leftPart1Str.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, leftPart1Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                leftPart1Str.setSpan(new StyleSpan(Typeface.BOLD), 0, leftPart1Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(leftPart1Str);

                SpannableString leftPart2Str = new SpannableString(context.getString(R.string.k));
                leftPart2Str.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, leftPart2Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(leftPart2Str);

                // leftPart3.length() below throws if getNearName returns null, so these two cases
                // need a near name.
                String leftPart3 = node.getNearName();
                SpannableString leftPart3Str = new SpannableString(leftPart3);
                leftPart3Str.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, leftPart3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                leftPart3Str.setSpan(new StyleSpan(Typeface.BOLD), 0, leftPart3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(leftPart3Str);

                holder.iconView.setImageResource(R.drawable.e0);
                break;
            case 3:
                String walkDist1 = distance + context.getString(R.string.C);
                SpannableString walkDistStr1 = new SpannableString(walkDist1);
                walkDistStr1.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr1);

                SpannableString rightPart1Str = new SpannableString(context.getString(R.string.k0));
                rightPart1Str.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, rightPart1Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                rightPart1Str.setSpan(new StyleSpan(Typeface.BOLD), 0, rightPart1Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(rightPart1Str);

                SpannableString rightPart2Str = new SpannableString(context.getString(R.string.k));
                rightPart2Str.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, rightPart2Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(rightPart2Str);

                String rightPart3 = node.getNearName();
                SpannableString rightPart3Str = new SpannableString(rightPart3);
                rightPart3Str.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, rightPart3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                rightPart3Str.setSpan(new StyleSpan(Typeface.BOLD), 0, rightPart3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(rightPart3Str);

                holder.iconView.setImageResource(R.drawable.g0);
                break;
            // Cases 4 to 8 all show the #a4a4a4 distance prefix followed by one bold #222222
            // label; only the label string and the icon change between them.
            case 4:
                String walkDist2 = distance + context.getString(R.string.C);
                SpannableString walkDistStr2 = new SpannableString(walkDist2);
                walkDistStr2.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr2);

                SpannableString exitStr = new SpannableString(context.getString(R.string.q));
                exitStr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, exitStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                exitStr.setSpan(new StyleSpan(Typeface.BOLD), 0, exitStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(exitStr);

                holder.iconView.setImageResource(R.drawable.S);
                break;
            case 5:
                String walkDist3 = distance + context.getString(R.string.C);
                SpannableString walkDistStr3 = new SpannableString(walkDist3);
                walkDistStr3.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr3);

                SpannableString elevatorStr = new SpannableString(context.getString(R.string.p));
                elevatorStr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, elevatorStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                elevatorStr.setSpan(new StyleSpan(Typeface.BOLD), 0, elevatorStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(elevatorStr);

                holder.iconView.setImageResource(R.drawable.T);
                break;
            case 6:
                String walkDist4 = distance + context.getString(R.string.C);
                SpannableString walkDistStr4 = new SpannableString(walkDist4);
                walkDistStr4.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr4);

                SpannableString escalatorStr = new SpannableString(context.getString(R.string.t));
                escalatorStr.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, escalatorStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                escalatorStr.setSpan(new StyleSpan(Typeface.BOLD), 0, escalatorStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(escalatorStr);

                holder.iconView.setImageResource(R.drawable.Z);
                break;
            case 7:
                String walkDist5 = distance + context.getString(R.string.C);
                SpannableString walkDistStr5 = new SpannableString(walkDist5);
                walkDistStr5.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr5);

                SpannableString stair1Str = new SpannableString(context.getString(R.string.s));
                stair1Str.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, stair1Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stair1Str.setSpan(new StyleSpan(Typeface.BOLD), 0, stair1Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(stair1Str);

                holder.iconView.setImageResource(R.drawable.a0);
                break;
            case 8:
                String walkDist6 = distance + context.getString(R.string.C);
                SpannableString walkDistStr6 = new SpannableString(walkDist6);
                walkDistStr6.setSpan(new ForegroundColorSpan(Color.parseColor("#a4a4a4")),
                        0, walkDistStr6.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(walkDistStr6);

                SpannableString stair2Str = new SpannableString(context.getString(R.string.l));
                stair2Str.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),
                        0, stair2Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stair2Str.setSpan(new StyleSpan(Typeface.BOLD), 0, stair2Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.contentText.append(stair2Str);

                // As in case 0, the icon depends on whether AppConstants.regionCode is "CN".
                holder.iconView.setImageResource(
                        AppConstants.regionCode.equals("CN") ? R.drawable.M : R.drawable.N);
                break;
            // An unknown action code keeps only the floor prefix and sets no icon, so a recycled
            // row keeps the icon from its previous binding.
            default:
                break;
        }
    }

    /**
     * A null argument is ignored and leaves the current rows; an empty list clears them. Node
     * references are copied into the adapter's list, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setNodes(List nodes) {
        if (nodes == null)
            return;
        this.nodes.clear();;
        this.nodes.addAll(nodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RouteViewHolder holder = (RouteViewHolder) viewHolder;
        bindNode(holder, position);
    }

    /**
     * Public so callers can bind a holder directly; position must lie within the list last given
     * to setNodes.
     */
    public void bindNode(RouteViewHolder holder, int position) {
        final BaseRouteNode node = (BaseRouteNode) nodes.get(position);
        // A null entry returns before any visibility or click listener is set, so the row keeps
        // its state from the earlier binding.
        if (node == null)
            return;
        // getCategory must not return null, since equals is called on it. Categories other than
        // these two change no visibility, so the row shows whichever parts were visible at its
        // last binding.
        if (node.getCategory().equals("DiyRouteNode")) {
            bindDiyNode(holder, (DiyRouteNode) node);
            holder.guideText.setVisibility(View.GONE);
            holder.nodeLayout.setVisibility(View.VISIBLE);
        } else if (node.getCategory().equals("DiyRouteGuide")) {
            holder.nodeLayout.setVisibility(View.GONE);
            holder.guideText.setVisibility(View.VISIBLE);
        }
        // A new listener is set at each bind so a click reports the node now at this row, not one
        // from an earlier binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNodeClick(node);
                }
            }
        });
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout parameters from the RecyclerView are not applied. The
        // view type argument is ignored because every row shares this layout.
        View view = View.inflate(context, R.layout.I, null);
        RouteViewHolder holder = new RouteViewHolder(view);
        return holder;
    }

    /**
     * Receives the bound node, which may be a step node or a guide row.
     */
    public interface OnRouteNodeClickListener {
        void onNodeClick(BaseRouteNode node);
    }

    /**
     * May be called at any time, since the click handlers read the field when clicked; passing
     * null turns clicks off.
     */
    public void setListener(OnRouteNodeClickListener listener) {
        this.listener = listener;
    }
}
