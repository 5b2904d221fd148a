/*
 * Provides a LinearLayout that acts as a FocusRectHost. It supplies a focus rectangle padded by 20
 * pixels on every side and the keyboard focus drawable. It also reports its own focus changes to
 * ViewRects.notifyFocusChanged with zero scroll offsets.
 */
package com.tv.ghost.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mitest.ghost.R;

import unnamed.FocusRectHost;
import unnamed.ViewRects;

/**
 * 自定义线性布局
 */
public class SFLineaLayout extends LinearLayout implements FocusRectHost {
    public SFLineaLayout(Context context) {
        super(context);
    }

    public SFLineaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Rect getFocusRect() {
        // rectOf may return null; then nothing is padded and null is returned. For example,
        // (100,50,300,90) becomes (80,30,320,110).
        Rect rect = ViewRects.rectOf(this);
        if (rect != null) {
            rect.left -= 20;
            rect.top -= 20;
            rect.right += 20;
            rect.bottom += 20;
        }
        return rect;
    }

    @Override
    public Drawable getFocusDrawable() {
        return getResources().getDrawable(R.drawable.keyboard_focus_rect);
    }

    @Override
    public void notifyFocusChanged(boolean hasFocus, int scrollX, int scrollY) {
        // The padded rectangle is recomputed on every call, not cached.
        ViewRects.notifyFocusChanged(this, getFocusRect(), hasFocus, scrollX, scrollY);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The base handling runs first, then the change is reported with both scroll offsets set
        // to zero.
        notifyFocusChanged(gainFocus, 0, 0);
    }
}
