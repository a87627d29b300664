package app.entry;

/**
 * The backend's base URL: the Java system property airport.baseUrl, read on every call, defaulting
 * to https://app.airport.example/. Images are served from the same base.
 */
public final class ApiEnvironment {
    public static final ApiEnvironment INSTANCE = new ApiEnvironment();

    private ApiEnvironment() {
    }

    public final String getBaseUrl() {
        return System.getProperty("airport.baseUrl", "https://app.airport.example/");
    }

    public final String getImageBaseUrl() {
        return getBaseUrl();
    }
}
