package api;

/** Answer of BusinessClassApi, on the main thread. */
public interface AmbassadorCallback {
    void onResponse(AmbassadorResponse response);
}
