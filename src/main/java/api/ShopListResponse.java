package api;

import com.elmefen.mapkit.model.ShopBean;

import java.util.List;

/** The shops near a position, nearest first. */
public class ShopListResponse {
    int code;
    String msg;
    List<ShopBean> data;

    public List<ShopBean> getShops() {
        return data;
    }
}
