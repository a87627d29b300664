package api;

/** Answer of BusinessClassApi, on the main thread. */
public interface ShopListCallback {
    void onResponse(ShopListResponse response);
}
