/*
 * Holds one process-wide scaler built from the first context's display size. Callers set
 * designMetrics, then scale single values with scaleWidth and scaleHeight, or a whole view tree
 * with adapt, which walks the tree depth first.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales px sizes from the design size to the screen.
 */
public class ScreenAdapter {
    /**
     * Shared by every caller, and adapt reads only this field, so from() must have run first.
     */
    public static ScreenAdapter instance;
    public DesignMetrics designMetrics;
    public int screenWidth;
    public int screenHeight;

    public static ScreenAdapter from(Context context) {
        // Only the first call reads the display; later contexts are ignored, so a later size
        // change is not picked up.
        if (instance == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            instance = new ScreenAdapter();
            instance.screenWidth = metrics.widthPixels;
            instance.screenHeight = metrics.heightPixels;
        }
        return instance;
    }

    public int scaleWidth(int px) {
        // Integer math that truncates: 128 px on a 1920-wide screen with a 1280 design gives
        // 128*1920/1280 = 192, while 1 px gives 1. designMetrics must be set first.
        return px * screenWidth / designMetrics.width;
    }

    public int scaleHeight(int px) {
        return px * screenHeight / designMetrics.height;
    }

    /**
     * Scales the positive layout sizes, the margins and the paddings of the view and of every view
     * below it.
     */
    public static void adapt(View view) {
        ScreenAdapter adapter = instance;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only fixed sizes are scaled; MATCH_PARENT, WRAP_CONTENT and 0 are left as they are.
            if (lp.width > 0) {
                lp.width = adapter.scaleWidth(lp.width);
            }
            if (lp.height > 0) {
                lp.height = adapter.scaleHeight(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // All four margins are scaled: zero stays zero, and negative margins keep their
                // sign.
                mlp.setMargins(adapter.scaleWidth(mlp.leftMargin), adapter.scaleHeight(mlp.topMargin),
                        adapter.scaleWidth(mlp.rightMargin), adapter.scaleHeight(mlp.bottomMargin));
            }
        }
        // Padding is scaled for every view, even one without layout params.
        view.setPadding(adapter.scaleWidth(view.getPaddingLeft()), adapter.scaleHeight(view.getPaddingTop()),
                adapter.scaleWidth(view.getPaddingRight()), adapter.scaleHeight(view.getPaddingBottom()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each call scales in place, so running adapt twice on one tree scales it twice.
            for (int i = 0; i < group.getChildCount(); i++) {
                adapt(group.getChildAt(i));
            }
        }
    }
}
