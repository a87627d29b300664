package util;

import com.elmefen.mapkit.model.PoiBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups search hits (PoiBean rows) by floor: each floor's hits follow a floor header (type 0), floors in the
 * order they first appear.
 */
public class ListUtils {
    public static List sort(List list) {
        Map<String, List<PoiBean>> byFloor = new LinkedHashMap<>();
        for (Object o : list) {
            PoiBean bean = (PoiBean) o;
            String floor = bean.getPOI().getFloor();
            if (!byFloor.containsKey(floor)) byFloor.put(floor, new ArrayList<PoiBean>());
            byFloor.get(floor).add(bean);
        }
        List<PoiBean> out = new ArrayList<>();
        for (Map.Entry<String, List<PoiBean>> e : byFloor.entrySet()) {
            out.add(new PoiBean(null, e.getKey(), 0));
            out.addAll(e.getValue());
        }
        return out;
    }
}
