/*
 * Gives a view a context carrying its material theme overlay. wrap reads materialThemeOverlay from
 * the view attributes and default style. When one is set and the context is not already a wrapper
 * using it, a new ContextThemeWrapper applies the overlay and then reapplies the view's own theme
 * attribute on top, so that theme keeps priority. Otherwise the given context is returned
 * unchanged.
 */
package app.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public final class MaterialThemeOverlayWrapper {
  /**
   * Order matters: index 0 is android:theme and index 1 is the app theme attribute, and wrap reads
   * them by those indices.
   */
  public static final int[] THEME_ATTRS = new int[] { android.R.attr.theme, R.attr.theme };

  public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[] { R.attr.materialThemeOverlay };

  @NonNull
  public static Context wrap(@NonNull Context context, @Nullable AttributeSet set, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
    TypedArray overlayArray = context.obtainStyledAttributes(set, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int overlayId = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();
    boolean alreadyWrapped;
    // Prevents stacking the same overlay twice when an earlier call already wrapped the context.
    alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
    if (overlayId != 0 && !alreadyWrapped) {
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
      TypedArray themeArray = context.obtainStyledAttributes(set, THEME_ATTRS);
      int themeId = themeArray.getResourceId(0, 0);
      int appThemeId = themeArray.getResourceId(1, 0);
      themeArray.recycle();
      // Fall back to the app-level theme attribute when android:theme is not set
      if (themeId == 0) {
        themeId = appThemeId;
      }

      if (themeId != 0) {
        // force true lets the view's own theme override values that the overlay set.
        wrapper.getTheme().applyStyle(themeId, true);
      }

      return wrapper;
    }

    return context;
  }
}
