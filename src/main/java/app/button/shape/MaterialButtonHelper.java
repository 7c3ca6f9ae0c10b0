/*
 * Builds and maintains the layered background of a MaterialButton: a transparent surface shape
 * under a tinted, stroked background shape, wrapped with the button's insets and paired with a
 * ripple. updateInternalBackground assembles this stack from the fields and installs it. The
 * getters find the shapes again in backgroundDrawable by layer index, so they depend on that exact
 * nesting, which differs by API level. updateShapeAppearance, setInsets and updateStrokeColors
 * either rebuild the stack or patch the existing shapes in place, and rebuilds are skipped once
 * isBackgroundOverwritten is set.
 */
package app.button.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

import app.drawable.AttrRes2;

import ripple.RippleUtils;
import ripple.TintAwareDrawable;

import color.MaterialColors;

import shape.InnerShapeDrawable;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MaterialButtonHelper {
  /**
   * Both flags are evaluated once, at class load. On API 21 and 22 this flag and
   * supportsLollipopOrHigher are both true, and those levels take the rebuild path in
   * updateShapeAppearance.
   */
  public static final boolean isPreLollipopMr1;
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
  public static final boolean supportsLollipopOrHigher;

  static {
    supportsLollipopOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    isPreLollipopMr1 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  public final MaterialButton materialButton;
  /**
   * Shared by both shape layers and the Lollipop ripple mask. updateShapeAppearance replaces it,
   * and every rebuild reads it.
   */
  @NonNull public ShapeAppearanceModel shapeAppearanceModel;
  /**
   * The four insets become the InsetDrawable margins around the shape layers. setInsets also moves
   * the top and bottom padding by however much these change.
   */
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  /**
   * Used as the stroke width of both shape layers, in updateInternalBackground and in
   * updateStrokeColors.
   */
  public int cornerRadius;
  public int unusedInset;
  @Nullable public PorterDuff.Mode supportBackgroundTintMode;
  @Nullable public ColorStateList supportBackgroundTint;
  @Nullable public ColorStateList strokeColor;
  @Nullable public ColorStateList rippleColor;
  @Nullable public Drawable rippleMask;
  /**
   * When true, the surface layer's stroke takes the theme's colorSurface. Otherwise its stroke
   * color is 0, which is fully transparent.
   */
  public boolean useMaterialThemeColors;
  /**
   * On Lollipop and later this is the RippleDrawable that is also installed. Below Lollipop it is
   * the inner LayerDrawable, and the installed background is an InsetDrawable around it.
   */
  public LayerDrawable backgroundDrawable;
  public int elevation;
  public boolean unusedFlagP;
  public boolean unusedFlagQ;
  public boolean unusedFlagR;
  /**
   * Once true, setInsets and the pre-MR1 branch of updateShapeAppearance stop rebuilding the
   * internal background.
   */
  public boolean isBackgroundOverwritten = false;

  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
    this.unusedFlagP = false;
    this.unusedFlagQ = false;
    this.unusedFlagR = true;
    this.materialButton = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  @Nullable
  public final InnerShapeDrawable getInnerShapeDrawable() {
      LayerDrawable layerDrawable = this.backgroundDrawable;
      boolean hasLayers;
      // If no background has been built yet, or it has only one layer, there is no inner shape and
      // null is returned.
      if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
         hasLayers = true;
      } else {
         hasLayers = false;
      }

      InnerShapeDrawable innerDrawable;
      if (hasLayers) {
         // The inner shape is the last layer: index 2 when a ripple mask layer is present
         if (this.backgroundDrawable.getNumberOfLayers() > 2) {
            innerDrawable = (InnerShapeDrawable)this.backgroundDrawable.getDrawable(2);
         } else {
            innerDrawable = (InnerShapeDrawable)this.backgroundDrawable.getDrawable(1);
         }
      } else {
         innerDrawable = null;
      }

      return innerDrawable;
   }

  @Nullable
  public final MaterialShapeDrawable getBackgroundShapeDrawable(boolean surface) {
    LayerDrawable layerDrawable = this.backgroundDrawable;
    boolean hasLayers;
    // Returns null until updateInternalBackground has run.
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
        hasLayers = true;
    } else {
        hasLayers = false;
    }

			if (hasLayers) {
								MaterialShapeDrawable shapeDrawable;
								// surface true picks layer 0, the surface shape. false picks layer
								// 1, the stroked background shape, in the order
								// updateInternalBackground builds them.
								if (supportsLollipopOrHigher) {
									// The shapes sit in a LayerDrawable inside the ripple's InsetDrawable
									InsetDrawable insetDrawable = (InsetDrawable) this.backgroundDrawable.getDrawable(0);
									shapeDrawable = (MaterialShapeDrawable) ((LayerDrawable) insetDrawable.getDrawable())
											.getDrawable(!surface ? 1 : 0);
								} else {
									// Below Lollipop, backgroundDrawable is the shape
									// LayerDrawable itself, so the same indices apply without
									// unwrapping.
									shapeDrawable = (MaterialShapeDrawable) this.backgroundDrawable.getDrawable(!surface ? 1 : 0);
								}

								return shapeDrawable;
							}
      return null;
   }
   
		public final void updateShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearanceModel)
		{
			// Stored first so that the rebuild below, and any later rebuild, uses the new model.
			this.shapeAppearanceModel = shapeAppearanceModel;

			// On API 22 and earlier the whole background is rebuilt instead of patched. Padding is
			// captured before and restored after, because installing a new background can replace
			// a view's padding.
			if (isPreLollipopMr1 && !isBackgroundOverwritten)
			{
				final int start = ViewCompat.getPaddingStart(materialButton);
				final int top = materialButton.getPaddingTop();
				final int end = ViewCompat.getPaddingEnd(materialButton);
				final int bottom = materialButton.getPaddingBottom();
				updateInternalBackground();
				ViewCompat.setPaddingRelative(materialButton, start, top, end, bottom);
				return;
			}

			// On other levels, each shape that is present is updated in place, and a missing layer
			// is skipped.
			if (getBackgroundShapeDrawable(false) != null)
				getBackgroundShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);

			if (getBackgroundShapeDrawable(true) != null)
				getBackgroundShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);

			if (getInnerShapeDrawable() != null)
				getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
		}

  public final void setInsets(@Dimension int newInsetTop, @Dimension int newInsetBottom) {
    int paddingStart = ViewCompat.getPaddingStart(this.materialButton);
    int paddingTop = this.materialButton.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
    int paddingBottom = this.materialButton.getPaddingBottom();
    // Padding and the old insets are read before the new insets are stored and the background is
    // rebuilt.
    int oldInsetTop = this.insetTop;
    int oldInsetBottom = this.insetBottom;
    // Stored before updateInternalBackground, which reads them into the InsetDrawable.
    this.insetBottom = newInsetBottom;
    this.insetTop = newInsetTop;
    if (!isBackgroundOverwritten) {
      this.updateInternalBackground();
    }
    // Shifts padding by the inset change to keep content positioned against the inset shape. With
    // paddingTop 10, old insetTop 6 and new 4, the top padding becomes 10 + 4 - 6 = 8. This step
    // runs even when the background is overwritten.
    ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
  }

	/**
	 * Creates every layer anew from the current fields, replacing backgroundDrawable and
	 * rippleMask and discarding the previous drawables.
	 */
	public final void updateInternalBackground() {
		MaterialButton button = this.materialButton;
		MaterialShapeDrawable backgroundShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
		backgroundShape.initializeElevationOverlay(this.materialButton.getContext());
		// The tint list may be null. The mode is set only when one is given, so a null mode leaves
		// the drawable's default.
		DrawableCompat.setTintList(backgroundShape, supportBackgroundTint);
		PorterDuff.Mode tintMode = this.supportBackgroundTintMode;
		if (tintMode != null) {
			DrawableCompat.setTintMode(backgroundShape, tintMode);
		}

		float backgroundStrokeWidth = this.cornerRadius;
		ColorStateList backgroundStroke = this.strokeColor;
		backgroundShape.drawableState.strokeWidth = backgroundStrokeWidth;
		backgroundShape.invalidateSelf();
		MaterialShapeDrawable.MaterialShapeDrawableState backgroundState = backgroundShape.drawableState;
		// Compared by reference: onStateChange re-resolves the stroke for the current state only
		// when a different list object is assigned.
		if (backgroundState.strokeColor != backgroundStroke) {
			backgroundState.strokeColor = backgroundStroke;
			backgroundShape.onStateChange(backgroundShape.getState());
		}

		MaterialShapeDrawable surfaceShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
		// A tint of 0 is fully transparent, so the surface layer draws only its stroke.
		surfaceShape.setTint(0);
		float surfaceStrokeWidth = this.cornerRadius;
		int color = 0;
		if (this.useMaterialThemeColors) {
			MaterialButton fillColorButton = this.materialButton;
			color = MaterialColors.getColor(AttrRes2.colorSurface, fillColorButton);
		}

		surfaceShape.drawableState.strokeWidth = surfaceStrokeWidth;
		surfaceShape.invalidateSelf();
		ColorStateList surfaceStroke = ColorStateList.valueOf(color);
		MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = surfaceShape.drawableState;
		if (surfaceState.strokeColor != surfaceStroke) {
			surfaceState.strokeColor = surfaceStroke;
			surfaceShape.onStateChange(surfaceShape.getState());
		}

		Drawable background;
		// On Lollipop, the ripple wraps the inset shape stack and uses a separate shape as its
		// mask, so the ripple stays clipped to the shape.
		if (supportsLollipopOrHigher) {
			this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
			// -1 sets all four ARGB channels to full, giving an opaque mask over the whole shape.
			DrawableCompat.setTint(this.rippleMask, -1);
			ColorStateList rippleColors = RippleUtils.toRippleColor(this.rippleColor);
			Drawable[] layers = new Drawable[]{surfaceShape, backgroundShape};
			LayerDrawable layerDrawable = new LayerDrawable(layers);
			int left = this.insetLeft;
			int top = this.insetTop;
			int right = this.insetRight;
			int bottom = this.insetBottom;
			InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
			RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.rippleMask);
			background = rippleDrawable;
			this.backgroundDrawable = rippleDrawable;
		} else {
			// Below Lollipop there is no RippleDrawable. The mask shape, tinted with the ripple
			// colors, is stacked as a third layer on top, and the whole stack is wrapped in the
			// insets.
			this.rippleMask = new TintAwareDrawable(this.shapeAppearanceModel);
			DrawableCompat.setTintList(this.rippleMask, RippleUtils.toRippleColor(this.rippleColor));
			Drawable[] layers = new Drawable[]{surfaceShape, backgroundShape, this.rippleMask};
			LayerDrawable layerDrawable = new LayerDrawable(layers);
			this.backgroundDrawable = layerDrawable;
			int left = this.insetLeft;
			int top = this.insetTop;
			int right = this.insetRight;
			int bottom = this.insetBottom;
			background = new InsetDrawable(layerDrawable, left, top, right, bottom);
		}

		// backgroundDrawable is already set at this point, because getBackgroundShapeDrawable
		// reads it to find the stroked shape that takes the elevation and the button's current
		// drawable state.
		button.setInternalBackground(background);
		MaterialShapeDrawable strokeShape = this.getBackgroundShapeDrawable(false);
		if (strokeShape != null) {
			strokeShape.setElevation(this.elevation);
			strokeShape.setState(this.materialButton.getDrawableState());
		}
	}

	/**
	 * Refreshes stroke width and colors on the existing shapes without rebuilding. The surface
	 * shape is touched only when the stroked shape exists, and nothing happens before a background
	 * is built.
	 */
	public final void updateStrokeColors() {
		MaterialShapeDrawable strokeDrawable = getBackgroundShapeDrawable(false);
		MaterialShapeDrawable fillDrawable = getBackgroundShapeDrawable(true);
		if (strokeDrawable != null) {
			float strokeWidth = this.cornerRadius;
			ColorStateList stroke = this.strokeColor;
			strokeDrawable.drawableState.strokeWidth = strokeWidth;
			strokeDrawable.invalidateSelf();
			MaterialShapeDrawable.MaterialShapeDrawableState strokeState = strokeDrawable.drawableState;
			if (strokeState.strokeColor != stroke) {
				strokeState.strokeColor = stroke;
				strokeDrawable.onStateChange(strokeDrawable.getState());
			}

			if (fillDrawable != null) {
				strokeWidth = this.cornerRadius;
				int defaultColor = 0;
				int surfaceColor = defaultColor;
				if (this.useMaterialThemeColors) {
					MaterialButton button = this.materialButton;
					surfaceColor = MaterialColors.getColor(AttrRes2.colorSurface, button);
				}

				fillDrawable.drawableState.strokeWidth = strokeWidth;
				fillDrawable.invalidateSelf();
				stroke = ColorStateList.valueOf(surfaceColor);
				MaterialShapeDrawable.MaterialShapeDrawableState fillState = fillDrawable.drawableState;
				if (fillState.strokeColor != stroke) {
					fillState.strokeColor = stroke;
					fillDrawable.onStateChange(fillDrawable.getState());
				}
			}

		}
	}
}
