/*
 * Fields only, with no logic of their own; all reading and updating happens in the code that
 * drives the animation.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * FocusView's animation state: the frame moves from from to to over duration ms.
 */
public class RectAnimator {
    public Rect current = new Rect();
    public Rect from = new Rect();
    public Rect to = new Rect();
    public int deltaLeft;
    public int deltaTop;
    public int deltaRight;
    public int deltaBottom;
    public int duration;
    public long startTime;
    /**
     * Starts true, so a new animator counts as idle until an animation is set up.
     */
    public boolean finished = true;
    /**
     * AccelerateDecelerateInterpolator maps 0.5 to 0.5 and moves slowest at both ends.
     */
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
}
