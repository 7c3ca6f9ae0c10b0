/*
 * Supplies a cached Path for an animated shape, rebuilt from the path animation's current value
 * and cut by the trim paths before it. Animation and trim updates clear pathDirty and invalidate
 * the drawable. The next getPath rebuilds the path and sets the flag, so later calls reuse the
 * same Path object. Trims and shape modifiers come from setContents.
 */
package shape;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.PathAnimation;
import drawable.AnimatedDrawable;
import layers.BaseLayer;
import model.ShapePathData;

public final class ShapePath implements PathContent, BaseKeyframeAnimation.AnimationListener {
  public final boolean hidden;
  public final AnimatedDrawable drawable;
  public final Path path = new Path();
  public final PathAnimation shapeAnimation;
  public final StatefulIconView trimPaths = new StatefulIconView();
  // true while the cached path is up to date
  public boolean pathDirty;

  public ShapePath(AnimatedDrawable animatedDrawable, BaseLayer baseLayer, ShapePathData shapePathData) {
    hidden = shapePathData.hidden;
    drawable = animatedDrawable;
    // The animation is added to the layer and listened to, so each update reaches onValueChanged.
    shapeAnimation = new PathAnimation(shapePathData.shapeData.points);
    baseLayer.addAnimation(shapeAnimation);
    shapeAnimation.addUpdateListener(this);
  }

  @Override
  public final void onValueChanged() {
    pathDirty = false;
    drawable.invalidateSelf();
  }

  @Override
  public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    List<ShapeModifier> pathGroups = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only trims with mode 1 are collected for this path, and other trim modes are skipped.
      // Other shape modifiers go to the path animation, whose list is set to null when there are
      // none.
      if (content instanceof TrimPathContent && ((TrimPathContent) content).mode == 1) {
        TrimPathContent trimPath = (TrimPathContent) content;
        trimPaths.items.add(trimPath);
        trimPath.addListener(this);
      } else if (content instanceof ShapeModifier) {
        if (pathGroups == null) {
          pathGroups = new ArrayList<>();
        }
        pathGroups.add((ShapeModifier) content);
      }
    }
    shapeAnimation.shapeModifiers = pathGroups;
  }

  @Override
  public final Path getPath() {
    if (pathDirty) {
      return path;
    }
    path.reset();

    // A hidden shape still marks the cache as valid, so an empty path is returned until the next
    // update.
    if (hidden) {
      pathDirty = true;
      return path;
    }

    Path shapePath = shapeAnimation.getValue();
    // A null animation value leaves the flag clear, so every call tries the rebuild again.
    if (shapePath == null) {
      return path;
    }
    path.set(shapePath);
    path.setFillType(Path.FillType.EVEN_ODD);

    trimPaths.apply(path);

    pathDirty = true;
    return path;
  }
}
