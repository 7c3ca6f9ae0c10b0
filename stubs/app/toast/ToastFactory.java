/*
 * Stand-in for the styled-toast library (toasts with an icon and a tinted background), which no
 * registry here serves. It shows a plain toast with the message.
 */
package app.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public final class ToastFactory {
    public static Toast createCustom(Context context, String message, Drawable icon, int tintColor, int textColor) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast create(Context context, int stringId, int iconResource, int tintColorResource) {
        return Toast.makeText(context, context.getString(stringId), Toast.LENGTH_SHORT);
    }
}
