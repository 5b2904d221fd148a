/*
 * Helpers that turn a view into its window rect and deliver focus changes to a FocusRectListener
 * found through the view's context.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewRects {

    /**
     * The view's bounds in its window's coordinates, or null for a null view.
     */
    public static Rect rectOf(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        // getLocationInWindow fills in the top-left corner, and width and height give the rest: a
        // 200x100 view at 40,60 gives 40,60,240,160.
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static FocusRectListener listenerOf(View view) {
        // Only the view's own context is checked, so a context wrapped around a listener gives
        // null and the change is dropped.
        if (view.getContext() instanceof FocusRectListener) {
            return (FocusRectListener) view.getContext();
        }
        return null;
    }

    /**
     * Hands the view's focus rect to its listener, if it has one. The rect is shifted by the
     * caller's scroll, so the listener gets coordinates in the scrolled frame.
     */
    public static void notifyFocusChanged(View view, Rect rect, boolean hasFocus, int scrollX, int scrollY) {
        if (rect != null) {
            // offset changes the passed rect in place; a null rect is still sent on to the
            // listener.
            rect.offset(scrollX, scrollY);
        }
        FocusRectListener listener = listenerOf(view);
        if (listener != null) {
            listener.onFocusRectChanged(hasFocus, view, rect);
        }
    }
}
