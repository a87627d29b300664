/*
 * Sends form-encoded POST requests to paths under ApiEnvironment's base URL and hands each answer
 * to a callback on the main thread. Each public method builds a FormBody, with values passed
 * through text, and hands it to post along with the answer type, an optional custom parser and a
 * delivery target. A failed call, a non-2xx status or a parse error all end as the parse of "{}".
 * The callback then gets an object with default fields rather than an exception.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbemex.common.model.BuinessClass;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.model.Location;
import com.jalbemex.core.model.RMBusinessClasses;
import com.jalbemex.net.ifs.OnBusinessClassesFetchedListener;

import java.io.IOException;
import java.util.Arrays;

import app.entry.ApiEnvironment;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The map screens' requests to the app's backend (base URL of ApiEnvironment): the service ambassadors on a
 * floor, the shops near the user, the AR tour and the search screen's business classes. Each answer (or a
 * failed request, as an empty answer) is parsed off the main thread and handed to its callback on it.
 */
public class BusinessClassApi {
    /**
     * One client for every request, so they share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Bound to the main looper: answer posts each delivery through it, so callbacks run on the UI
     * thread whatever thread OkHttp answers on.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    interface Parse<T> {
        T from(String body);
    }

    interface Deliver<T> {
        void to(T answer);
    }

    /**
     * type is used only when parse is null, or as the target of the fallback parse; parse lets a
     * caller build the answer itself from the raw body.
     */
    private static <T> void post(String path, FormBody form, final Class<T> type, final Parse<T> parse, final Deliver<T> deliver) {
        Request request = new Request.Builder().url(ApiEnvironment.INSTANCE.getBaseUrl() + path).post(form).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is delivered like an empty JSON object, e.g. a TourResponse
                // with code 0, whose getErrorCode then gives -1.
                answer("{}");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    answer(response.isSuccessful() ? response.body().string() : "{}");
                } finally {
                    response.close();
                }
            }

            private void answer(String body) {
                T result;
                try {
                    result = parse != null ? parse.from(body) : gson.fromJson(body, type);
                } catch (RuntimeException e) {
                    // A runtime failure while parsing, such as malformed JSON from Gson, falls
                    // back to the type's empty form instead of reaching the callback as an
                    // exception.
                    result = gson.fromJson("{}", type);
                }
                // The copy is needed because result is assigned in both branches, so the lambda
                // can't capture it directly.
                final T out = result;
                main.post(() -> deliver.to(out));
            }
        });
    }

    private static String text(Object value) {
        // FormBody values must be non-null, so null becomes an empty string; numbers become their
        // decimal text, e.g. 12.5 is sent as "12.5".
        return value == null ? "" : String.valueOf(value);
    }

    public static void fetchAmbassadors(String floor, AmbassadorCallback callback) {
        FormBody form = new FormBody.Builder().add("floor", text(floor)).build();
        post("applet/wx/map/ambassador/list", form, AmbassadorResponse.class, null, callback::onResponse);
    }

    public static void fetchShopList(String region, RMLocation location, ShopListCallback callback) {
        // location must not be null: its building, floor and coordinates are read here on the
        // caller's thread.
        FormBody form = new FormBody.Builder().add("region", text(region))
                .add("buildId", text(location.getBuildID())).add("floor", text(location.getFloor()))
                .add("x", text(location.getX())).add("y", text(location.getY())).build();
        post("applet/wx/map/shop/nearby", form, ShopListResponse.class, null, callback::onResponse);
    }

    /** floor and location may be null: the building's whole tour. */
    public static void fetchTourPois(String buildId, String floor, Location location, TourCallback callback) {
        FormBody.Builder form = new FormBody.Builder().add("buildId", text(buildId)).add("floor", text(floor));
        // Without a location, x and y are left out of the form entirely rather than sent empty.
        if (location != null) form.add("x", text(location.getX())).add("y", text(location.getY()));
        post("applet/wx/map/tour/pois", form.build(), TourResponse.class, null, callback::onResponse);
    }

    public static void getBusinessClasses(String buildId, String region, OnBusinessClassesFetchedListener listener) {
        FormBody form = new FormBody.Builder().add("buildId", text(buildId)).add("region", text(region)).build();
        post("applet/wx/map/businessClass/list", form, RMBusinessClasses.class, body -> {
            RMBusinessClasses classes = new RMBusinessClasses();
            JsonObject json = gson.fromJson(body, JsonObject.class);
            // Only code 200 together with a data field counts as success; "{}" from a failed call
            // has neither, so it ends with error_msg "no answer".
            if (json != null && json.has("data") && json.get("code").getAsInt() == 200) {
                classes.setError_code(0);
                classes.setBuinessClasses(Arrays.asList(gson.fromJson(json.get("data"), BuinessClass[].class)));
            } else {
                classes.setError_msg(json == null || !json.has("msg") ? "no answer" : json.get("msg").getAsString());
            }
            return classes;
        }, listener::onBusinessClassesFetched);
    }
}
