/*
 * Shows toasts through a static Context that must be set before any method runs, since each method
 * reads appContext directly. Plain messages use Toast.makeText with LENGTH_SHORT; the error and
 * success variants pass a fixed error or check drawable, plus colors or a caller icon, to
 * ToastFactory.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.toast.ToastFactory;
import com.calsanor.writediary.dinotes.R;

public final class ToastUtil {

  public static Context appContext;

  /**
   * Resolves the string resource first, then shows the text through showToast.
   */
  public static void showToastResource(int stringId) {
    showToast(appContext.getString(stringId));
  }

  public static void showToast(String message) {
    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
  }

  public static void showErrorToast(@StringRes int stringId) {
    ToastFactory.createCustom(appContext, appContext.getString(stringId),
        AppCompatResources.getDrawable(appContext, R.drawable.ic_error_outline_white_24dp),
        ContextCompat.getColor(appContext, R.color.errorColor),
        ContextCompat.getColor(appContext, R.color.defaultTextColor)).show();
  }

  public static void showErrorIconToast(@StringRes int stringId, int iconResource) {
    ToastFactory.create(appContext, stringId,
        R.drawable.ic_error_outline_white_24dp, iconResource).show();
  }

  public static void showSuccessIconToast(@StringRes int stringId, int iconResource) {
    ToastFactory.create(appContext, stringId,
        R.drawable.ic_check_white_24dp, iconResource).show();
  }
}
