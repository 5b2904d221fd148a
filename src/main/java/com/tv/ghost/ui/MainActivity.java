/*
 * Hosts the screen's focus frame and moves it to whichever host view reports focus: the rect
 * arrives through onFocusRectChanged, and the frame takes that view's drawable and animates to it,
 * while a loss of focus leaves the frame where it is.
 */
package com.tv.ghost.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.mitest.ghost.R;
import com.tv.ghost.ui.view.FocusView;

import unnamed.FocusDialog;
import unnamed.FocusRectHost;
import unnamed.FocusRectListener;

public class MainActivity extends Activity implements FocusRectListener {
    public FocusView focusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        focusView = findViewById(R.id.focus_view);
    }

    @Override
    public void onFocusRectChanged(boolean hasFocus, final View view, Rect rect) {
        if (!hasFocus) {
            return;
        }
        // Every view that reports here must be a FocusRectHost, or this cast throws.
        final FocusRectHost host = (FocusRectHost) view;
        // The first focus comes before the first layout: ask again once the view is laid out.
        if (!view.isLaidOut()) {
            // The rect passed now is dropped; the retry reports isFocused() at run time, so if
            // focus has left the view by then, the retry carries false and is ignored.
            view.post(new Runnable() {

                @Override
                public void run() {
                    host.notifyFocusChanged(view.isFocused(), 0, 0);
                }
            });
            return;
        }
        focusView.focusDrawable = host.getFocusDrawable();
        focusView.animateToRect(rect);
    }

    /**
     * The public (View) signature is the form android:onClick needs; the view is not used.
     */
    public void showTips(View view) {
        new FocusDialog(this).show();
    }
}
