/*
 * Implemented by views that give the frame their rect and drawable and pass focus changes on to a
 * listener.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A view that the focus frame can stand on.
 */
public interface FocusRectHost {
    Rect getFocusRect();

    Drawable getFocusDrawable();

    void notifyFocusChanged(boolean hasFocus, int scrollX, int scrollY);
}
