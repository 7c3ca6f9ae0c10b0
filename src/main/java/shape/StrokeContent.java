/*
 * Draws a stroke whose color is animated, on top of the stroke setup shared in its base class. The
 * constructor maps the stroke data's cap and join codes to Paint values and adds the color
 * animation to the layer. addValueCallback can override the color or attach a color filter
 * animation, which draw puts on the paint before handing off to the base class.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import animation.ColorAnimation;
import animation.ValueCallbackAnimation;
import drawable.AnimatedDrawable;
import drawable.AnimationProperties;
import layers.BaseLayer;
import model.StrokeData;
import value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
  public final BaseLayer layer;
  public final boolean hidden;
  public final String name;
  public final ColorAnimation colorAnimation;
  @Nullable
  public ValueCallbackAnimation colorFilterAnimation;

  public StrokeContent(AnimatedDrawable animatedDrawable, BaseLayer baseLayer, StrokeData strokeData) {
    // The cap and join helpers run before super returns, so a code of 0 throws before any field is
    // set.
    super(animatedDrawable, baseLayer, getCap(strokeData.lineCap),
        getJoin(strokeData.lineJoin), strokeData.miterLimit, strokeData.opacity, strokeData.width,
        strokeData.dashPattern, strokeData.dashOffset);

    layer = baseLayer;
    name = strokeData.name;
    hidden = strokeData.hidden;

    colorAnimation = (ColorAnimation) strokeData.color.createAnimation();
    colorAnimation.addUpdateListener(this);
    baseLayer.addAnimation(colorAnimation);
  }

  /**
   * Any code other than 0, 1 or 2 yields SQUARE; for example, 7 falls to default just as 3 does.
   */
  private static Paint.Cap getCap(int cap) {
    switch (cap) {
      case 0:
        // 0 means no cap was set
        throw new NullPointerException();
      case 1:
        return Paint.Cap.BUTT;
      case 2:
        return Paint.Cap.ROUND;
      case 3:
      default:
        return Paint.Cap.SQUARE;
    }
  }

  private static Paint.Join getJoin(int join) {
    switch (join) {
      case 0:
        // 0 means no join was set
        throw new NullPointerException();
      case 1:
        return Paint.Join.MITER;
      case 2:
        return Paint.Join.ROUND;
      case 3:
        return Paint.Join.BEVEL;
      default:
        return null;
    }
  }

  @Override
  public final void addValueCallback(@Nullable ValueCallback callback, Object property) {
    // The base class handles its own properties first; this override adds only the two color
    // properties.
    super.addValueCallback(callback, property);

    if (property == AnimationProperties.COLOR) {
      colorAnimation.setValueCallback(callback);
    } else if (property == AnimationProperties.COLOR_FILTER) {
      // The previous filter animation is removed from the layer first, so at most one stays added;
      // a null callback only clears it.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation(callback, null);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    // The color is read from the animation on every draw, using its start and end colors.
    paint.setColor(colorAnimation.getColor(colorAnimation.getStartColor(), colorAnimation.getEndColor()));
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }
}
