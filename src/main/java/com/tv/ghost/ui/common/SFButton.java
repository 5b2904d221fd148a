/*
 * A Button that can carry the focus frame: it reports its window rect and its own focus drawable,
 * and passes focus changes on to its context when that context listens for focus rects.
 */
package com.tv.ghost.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.mitest.ghost.R;

import unnamed.FocusRectHost;
import unnamed.ViewRects;

public class SFButton extends Button implements FocusRectHost {
    public SFButton(Context context) {
        super(context);
    }

    public SFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Rect getFocusRect() {
        return ViewRects.rectOf(this);
    }

    @Override
    public Drawable getFocusDrawable() {
        return getResources().getDrawable(R.drawable.tips_button_focus);
    }

    @Override
    public void notifyFocusChanged(boolean hasFocus, int scrollX, int scrollY) {
        // A fresh rect is taken on each call, so the scroll offset ViewRects applies in place
        // never builds up across calls.
        ViewRects.notifyFocusChanged(this, getFocusRect(), hasFocus, scrollX, scrollY);
    }
}
