/*
 * Robolectric tests that drive MainActivity by key presses, as a remote would. They check that the
 * focus frame follows focus and that the centre key opens and then closes the tips dialog. Each
 * test starts from a resumed activity whose window has focus. press() sends keys to a chosen
 * window, and frame() lets time pass and then draws; the animation checks rely on that draw.
 */
package com.tv.ghost.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitest.ghost.R;
import com.tv.ghost.ui.view.FocusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

import unnamed.FocusDialog;
import unnamed.ScreenAdapter;
import unnamed.ViewRects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ViewGroup row;

    @Before
    public void start() {
        // Out of touch mode, as on a TV, views take focus without a touch, so an item is focused
        // at start.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        // Runs posted work, such as the retry MainActivity posts when focus comes before layout.
        idle(0);
        activity = controller.get();
        // The second child of focusView's parent is the row of items; its child 0 holds focus at
        // start.
        row = (ViewGroup) ((ViewGroup) activity.focusView.getParent()).getChildAt(1);
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The expected frame rect is the view's window bounds grown by 20 px on each side: a 100x50
     * view at 10,10 gives -10,-10,130,80.
     */
    static Rect grown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0] - 20, at[1] - 20, at[0] + view.getWidth() + 20, at[1] + view.getHeight() + 20);
    }

    /** Lets ms pass, then draws the window once, as the screen would. */
    void frame(int ms) {
        idle(ms);
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void press(Window window, int keyCode) {
        View decor = window.getDecorView();
        // The window manager gives key focus to the window on top; Robolectric leaves that to us.
        ((ShadowViewRootImpl) Shadow.extract(decor.getViewRootImpl())).callWindowFocusChanged(true);
        // Focus moves on key down and the centre key's click fires on key up, so both are sent.
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Runs whatever the keys posted before the test checks the result.
        idle(0);
    }

    @Test
    public void frameFollowsFocus() {
        FocusView focusView = activity.focusView;
        assertSame(row.getChildAt(0), activity.getWindow().getCurrentFocus());
        // At start the frame already sits on the first item, grown by 20 px.
        assertEquals(grown(row.getChildAt(0)), focusView.currentRect);
        // Robolectric's drawable shadow tells which resource the drawable was loaded from.
        assertEquals(R.drawable.keyboard_focus_rect, shadowOf(focusView.focusDrawable).getCreatedFromResId());

        press(activity.getWindow(), KeyEvent.KEYCODE_DPAD_RIGHT);
        assertSame(row.getChildAt(1), activity.getWindow().getCurrentFocus());
        frame(75);
        Rect from = grown(row.getChildAt(0));
        Rect to = grown(row.getChildAt(1));
        // The move runs over 150 ms of test time, and at 75 ms the left edge is midway between the
        // two rects: lefts of 100 and 300 give 200.
        assertEquals((from.left + to.left) / 2, focusView.currentRect.left);
        frame(75);
        // After another 75 ms the frame has arrived exactly on the second item.
        assertEquals(grown(row.getChildAt(1)), focusView.currentRect);
    }

    @Test
    public void itemOpensTipsDialog() {
        press(activity.getWindow(), KeyEvent.KEYCODE_DPAD_CENTER);
        // The dialog is found through Robolectric's record of shown dialogs, not through the
        // activity.
        FocusDialog dialog = (FocusDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ScreenAdapter adapter = ScreenAdapter.from(activity);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window is sized from a 480x200 design: with a 1280x720 design on a 1920x1080 screen
        // that is 720x300.
        assertEquals(adapter.scaleWidth(480), params.width);
        assertEquals(adapter.scaleHeight(200), params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        assertTrue(dialog.mTipsSure.isFocused());
        // The dialog's frame sits on the OK button's exact rect, not grown like the activity's
        // frame.
        assertEquals(ViewRects.rectOf(dialog.mTipsSure), dialog.mFocusView.currentRect);
        assertEquals(R.drawable.ghost_install_item_focus, shadowOf(dialog.mFocusView.focusDrawable).getCreatedFromResId());

        // This press goes to the dialog's window, clicks OK and closes the dialog.
        press(dialog.getWindow(), KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(dialog.isShowing());
    }
}
