package api;

/** Answer of BusinessClassApi, on the main thread. */
public interface TourCallback {
    void onResponse(TourResponse response);
}
