/*
 * Keeps its own copy of the route points and draws them on the map as Path lines, one per run of
 * consecutive points on the map's current building and floor. Each setter and each floor change
 * removes the drawn lines and rebuilds them, and nothing is drawn until the map has finished
 * loading.
 */
package overlay;

import android.graphics.Color;

import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.NavigatePoint;
import com.jalbemex.core.utils.Utils;
import com.jalbemex.frm.nmap.BaseLayer;
import com.jalbemex.frm.nmap.MapView;
import com.jalbemex.frm.nmap.entry.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖层: route points drawn as plain lines of one colour and width (dp), one line per run of points on the
 * map's current building and floor; redrawn when the floor changes.
 */
public class PathLayer extends BaseLayer {
    private final List<NavigatePoint> points = new ArrayList<NavigatePoint>();
    /**
     * Lines currently on the map, kept so that redraw and clearLayer can remove them.
     */
    private final List<Path> paths = new ArrayList<Path>();
    private int color = Color.RED;
    private int lineWidth = 2;

    public PathLayer(MapView mapView) {
        super(mapView);
    }

    public void setColor(int color) {
        this.color = color;
        redraw();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        redraw();
    }

    public void setPoints(List<NavigatePoint> points) {
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        redraw();
    }

    private void redraw() {
        // Old lines are removed before the load check, so an unloaded map keeps no stale lines.
        removePaths();
        if (!mapView.isLoadOver()) {
            return;
        }
        List<Location> run = new ArrayList<Location>();
        for (NavigatePoint p : points) {
            // A point off the current building or floor ends the run: for floors F1, F1, F2, F1,
            // F1 viewed on F1, this draws two lines, points 0-1 and points 3-4.
            if (p.getBuildId().equals(mapView.getCurrentBuildId()) && p.getFloor().equals(mapView.getCurrentFloor())) {
                run.add(new Location(p.getX(), p.getY()));
            } else {
                drawRun(run);
            }
        }
        // Flushes the run that reaches the last point.
        drawRun(run);
    }

    private void drawRun(List<Location> run) {
        // A run of a single point draws nothing.
        if (run.size() > 1) {
            Path path = new Path(run, color, Utils.dp2px(mapView.getContext(), lineWidth));
            mapView.drawPath(path);
            paths.add(path);
        }
        run.clear();
    }

    private void removePaths() {
        for (Path path : paths) {
            mapView.removePath(path);
        }
        paths.clear();
    }

    @Override
    public boolean isEmpty() {
        return points.isEmpty();
    }

    @Override
    public void clearLayer() {
        points.clear();
        removePaths();
    }

    @Override
    public void onFloorChanged() {
        redraw();
    }

    @Override
    public void onBuildChanged() {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
