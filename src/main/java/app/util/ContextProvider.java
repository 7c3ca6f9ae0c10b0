package app.util;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own.
 */
public final class ContextProvider {
    public static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
