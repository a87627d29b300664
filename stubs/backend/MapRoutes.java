package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The navigation server's replacement (for BackendServer): the shortest walk over a building's path network,
 * data/lbs_api/v1/map/paths/&lt;buildid&gt;.json: "nodes" ({"id","floor","x","y","name"}) and "edges" ([id, id]
 * on a floor, [id, id, "lift" or "escalator"] between floors), from the node nearest the start to the node
 * nearest the end, with the start and end themselves at its ends. Each point gets the action of the route
 * book (1 straight on, 2 right, 3 left, 4/5 lift up/down, 6/7 escalator up/down, 8 the end), turns and floor
 * changes are its key points, and its distance is the walk since the last key point; the route's distance is
 * the walk in metres, rides between floors not counted. Answer in the shape RMNavigationUtil reads.
 */
final class MapRoutes {
    static final String PATH = "lbs_api/v1/navigation";
    private static final double FLOOR_CHANGE_COST = 10;

    private MapRoutes() {
    }

    static String answer(File dataDir, String form) throws IOException, JSONException {
        Map<String, String> q = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) q.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        File file = new File(dataDir, "lbs_api/v1/map/paths/" + q.get("buildid") + ".json");
        if (!file.isFile()) return error(1, "no path data for this building");
        JSONObject graph = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONArray nodes = graph.getJSONArray("nodes");
        Map<String, Integer> index = new HashMap<>();
        for (int i = 0; i < nodes.length(); i++) index.put(nodes.getJSONObject(i).getString("id"), i);
        List<List<Object[]>> links = new ArrayList<>(); // per node: {neighbour, cost, kind}
        for (int i = 0; i < nodes.length(); i++) links.add(new ArrayList<>());
        JSONArray edges = graph.getJSONArray("edges");
        for (int i = 0; i < edges.length(); i++) {
            JSONArray e = edges.getJSONArray(i);
            int a = index.get(e.getString(0)), b = index.get(e.getString(1));
            String kind = e.optString(2, "walk");
            double cost = kind.equals("walk") ? dist(nodes.getJSONObject(a), nodes.getJSONObject(b)) : FLOOR_CHANGE_COST;
            links.get(a).add(new Object[]{b, cost, kind});
            links.get(b).add(new Object[]{a, cost, kind});
        }
        JSONObject start = point(q.get("buildid"), q.get("startfloor"), q.get("startx"), q.get("starty"));
        JSONObject end = point(q.get("buildid"), q.get("endfloor"), q.get("endx"), q.get("endy"));
        int from = nearest(nodes, start), to = nearest(nodes, end);
        if (from < 0 || to < 0) return error(2, "no path on that floor");
        // Dijkstra
        double[] best = new double[nodes.length()];
        int[] previous = new int[nodes.length()];
        String[] via = new String[nodes.length()];
        Arrays.fill(best, Double.MAX_VALUE);
        best[from] = 0;
        boolean[] done = new boolean[nodes.length()];
        for (int round = 0; round < nodes.length(); round++) {
            int u = -1;
            for (int i = 0; i < best.length; i++) if (!done[i] && best[i] < Double.MAX_VALUE && (u < 0 || best[i] < best[u])) u = i;
            if (u < 0) break;
            done[u] = true;
            for (Object[] link : links.get(u)) {
                int v = (Integer) link[0];
                if (best[u] + (Double) link[1] < best[v]) {
                    best[v] = best[u] + (Double) link[1];
                    previous[v] = u;
                    via[v] = (String) link[2];
                }
            }
        }
        if (!done[to]) return error(3, "no path between these points");
        LinkedList<Integer> path = new LinkedList<>();
        for (int v = to; ; v = previous[v]) {
            path.addFirst(v);
            if (v == from) break;
        }
        List<JSONObject> route = new ArrayList<>();
        List<String> kinds = new ArrayList<>(); // how each point is left
        for (int i = 0; i < path.size(); i++) {
            JSONObject n = nodes.getJSONObject(path.get(i));
            route.add(new JSONObject().put("buildid", q.get("buildid")).put("floor", n.getString("floor"))
                    .put("x", n.getDouble("x")).put("y", n.getDouble("y")).put("around_poi_name", n.optString("name", null)));
            kinds.add(i + 1 < path.size() ? via[path.get(i + 1)] : "walk");
        }
        if (dist(start, route.get(0)) > 0.01) {
            route.add(0, start);
            kinds.add(0, "walk");
        }
        if (dist(route.get(route.size() - 1), end) > 0.01) {
            route.add(end);
            kinds.add("walk");
        }
        double total = 0, sinceKey = 0;
        for (int i = 0; i < route.size(); i++) {
            JSONObject p = route.get(i);
            int action = 1;
            if (i > 0 && sameFloor(route.get(i - 1), p)) {
                double d = dist(route.get(i - 1), p);
                total += d;
                sinceKey += d;
            }
            if (i == route.size() - 1) {
                action = 8;
            } else if (!route.get(i + 1).getString("floor").equals(p.getString("floor"))) {
                boolean up = level(route.get(i + 1).getString("floor")) > level(p.getString("floor"));
                action = kinds.get(i).equals("escalator") ? (up ? 6 : 7) : (up ? 4 : 5);
            } else if (i > 0 && sameFloor(route.get(i - 1), p)) {
                JSONObject a = route.get(i - 1), b = route.get(i + 1);
                double x1 = p.getDouble("x") - a.getDouble("x"), y1 = p.getDouble("y") - a.getDouble("y");
                double x2 = b.getDouble("x") - p.getDouble("x"), y2 = b.getDouble("y") - p.getDouble("y");
                double turn = Math.toDegrees(Math.atan2(x1 * y2 - y1 * x2, x1 * x2 + y1 * y2));
                // y grows downwards, so a positive turn is clockwise: to the right
                action = Math.abs(turn) < 30 ? 1 : turn > 0 ? 2 : 3;
            }
            p.put("action", action).put("important", action != 1).put("distance", Math.round(sinceKey));
            if (action != 1) sinceKey = 0;
        }
        return new JSONObject().put("result", new JSONObject().put("error_code", "0").put("error_msg", "ok"))
                .put("distance", Math.round(total)).put("pointlist", new JSONArray(route)).toString();
    }

    private static JSONObject point(String build, String floor, String x, String y) throws JSONException {
        return new JSONObject().put("buildid", build).put("floor", floor).put("x", Double.parseDouble(x)).put("y", Math.abs(Double.parseDouble(y)));
    }

    private static int nearest(JSONArray nodes, JSONObject p) throws JSONException {
        int best = -1;
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            if (n.getString("floor").equals(p.getString("floor")) && (best < 0 || dist(n, p) < dist(nodes.getJSONObject(best), p))) best = i;
        }
        return best;
    }

    private static boolean sameFloor(JSONObject a, JSONObject b) throws JSONException {
        return a.getString("floor").equals(b.getString("floor"));
    }

    private static double dist(JSONObject a, JSONObject b) throws JSONException {
        return Math.hypot(a.getDouble("x") - b.getDouble("x"), a.getDouble("y") - b.getDouble("y"));
    }

    /** "F4" is 4, "B1" is -1. */
    private static int level(String floor) {
        int n = Integer.parseInt(floor.replaceAll("[^0-9]", ""));
        return floor.startsWith("B") ? -n : n;
    }

    private static String error(int code, String msg) throws JSONException {
        return new JSONObject().put("result", new JSONObject().put("error_code", String.valueOf(code)).put("error_msg", msg)).toString();
    }
}
