/*
 * Checks ScreenAdapter.adapt on a two-level tree against a 1280x720 design. The root has padding
 * but no layout params, and its child has a fixed width, a MATCH_PARENT height and margins.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScreenAdapterTest {

    @Test
    public void adaptScalesSizesMarginsAndPaddingsBelowTheRoot() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The singleton may already exist from another test, so only its design size is set here;
        // the screen size is whatever the first context gave.
        ScreenAdapter.from(context).designMetrics = DesignMetrics.create(1280, 720);
        FrameLayout root = new FrameLayout(context);
        root.setPadding(128, 72, 0, 0);
        View child = new View(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(640, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 360, 1280, 0);
        root.addView(child, lp);

        ScreenAdapter.adapt(root);

        // A view that has not been added to a parent has no layout params, so only its padding is
        // scaled.
        assertNull(root.getLayoutParams());
        assertEquals(128 * metrics.widthPixels / 1280, root.getPaddingLeft());
        assertEquals(72 * metrics.heightPixels / 720, root.getPaddingTop());
        // 640 of 1280 is half the screen: on a 1920-wide screen, 640*1920/1280 = 960.
        assertEquals(metrics.widthPixels / 2, lp.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.height);
        assertEquals(metrics.heightPixels / 2, lp.topMargin);
        // A right margin of 1280 scales to the full screen width, and zero margins stay zero.
        assertEquals(metrics.widthPixels, lp.rightMargin);
    }
}
