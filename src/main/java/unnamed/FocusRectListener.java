/*
 * Receives a view's focus change together with the rect the frame should move to.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public interface FocusRectListener {
    void onFocusRectChanged(boolean hasFocus, View view, Rect rect);
}
