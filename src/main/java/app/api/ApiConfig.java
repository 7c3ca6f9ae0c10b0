package app.api;

/**
 * The address of the app's web API. Nothing in the app calls it yet.
 */
public final class ApiConfig {
    public static boolean enabled;
    public static String baseUrl;
}
