/*
 * Holds the start, end and offset animations of a trim and passes any of their updates on to
 * registered listeners, such as a ShapePath that must rebuild its path. It draws nothing and its
 * setContents does nothing; the mode and the animations are public fields.
 */
package shape;

import java.util.ArrayList;
import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.FloatAnimation;
import layers.BaseLayer;
import model.TrimPathData;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
  public final boolean hidden;
  public final int mode;
  public final FloatAnimation startAnimation;
  public final FloatAnimation endAnimation;
  public final FloatAnimation offsetAnimation;
  public final ArrayList listeners = new ArrayList<>();

  public TrimPathContent(BaseLayer layer, TrimPathData trim) {
    hidden = trim.hidden;
    mode = trim.mode;
    startAnimation  = (FloatAnimation) trim.start.createAnimation();
    endAnimation = (FloatAnimation) trim.end.createAnimation();
    offsetAnimation = (FloatAnimation) trim.offset.createAnimation();
    // All three animations are added to the layer and listened to, so a change in any one of them
    // runs onValueChanged.
    layer.addAnimation(startAnimation);
    layer.addAnimation(endAnimation);
    layer.addAnimation(offsetAnimation);
    startAnimation.addUpdateListener(this);
    endAnimation.addUpdateListener(this);
    offsetAnimation.addUpdateListener(this);
  }

  @Override
  public final void onValueChanged() {
    // Listeners are called in the order they were added, and one added twice is called twice.
    for (int i = 0; i < listeners.size(); i ++) {
      ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
    }
  }

  public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  @Override
  public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

  }
}
