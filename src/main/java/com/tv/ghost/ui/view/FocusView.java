/*
 * Draws one focus drawable at a rectangle that slides from its last position to a new target.
 * animateToRect stores the start, target and per-edge deltas in the shared RectAnimator and
 * invalidates. computeScroll, which the framework runs while drawing, then moves the animator's
 * current rectangle by elapsed time and keeps invalidating until the duration has passed.
 * dispatchDraw paints the drawable at currentRect. The first target is applied at once without
 * animation.
 */
package com.tv.ghost.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.mitest.ghost.R;

import unnamed.RectAnimator;

public class FocusView extends View {
	/**
	 * Shared between animateToRect, which loads it, and computeScroll, which advances it.
	 */
	public RectAnimator animator = new RectAnimator();
	public Drawable focusDrawable = getResources().getDrawable(R.drawable.tips_button_focus);
	/**
	 * Stays null until the first non-null target. After that it shares the Rect object held by
	 * animator.current.
	 */
	public Rect currentRect;
	/**
	 * Time in milliseconds, copied into the animator on each animated move.
	 */
	public int duration = 150;
	public Drawable transparentDrawable;

	public FocusView(Context context) {
		super(context);
	}

	public FocusView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}

	public void animateToRect(Rect rect) {
		//判断上一个焦点框
		if (currentRect == null) {
			if (rect != null) {
				RectAnimator anim = animator;
				// The animator keeps the caller's own Rect object, so later frames write into that
				// object.
				anim.current = rect;
				anim.from.set(rect);
				anim.to.set(rect);
				anim.deltaLeft = 0;
				anim.deltaTop = 0;
				anim.deltaRight = 0;
				anim.deltaBottom = 0;
				currentRect = rect;
			}
			// Redraws even when rect is null. With no rect, dispatchDraw uses empty bounds.
			invalidate();
			return;
		}

		// A null target is ignored once a frame already exists.
		if (rect != null) {
			RectAnimator anim = animator;
			anim.from.set(currentRect);
			anim.to.set(rect);
			anim.duration = duration;
			// Example: a move from left 100 to left 160 gives deltaLeft 60. At interpolated
			// progress 0.5, computeScroll sets left to 130.
			anim.deltaLeft = rect.left - currentRect.left;
			anim.deltaTop = rect.top - currentRect.top;
			anim.deltaRight = rect.right - currentRect.right;
			anim.deltaBottom = rect.bottom - currentRect.bottom;
			anim.startTime = AnimationUtils.currentAnimationTimeMillis();
			anim.finished = false;
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		// Nothing is animated before the first target.
		if (currentRect == null) {
			return;
		}
//判断是否已经结束位移动画
		RectAnimator anim = animator;
		if (!anim.finished) {
			long elapsed = AnimationUtils.currentAnimationTimeMillis() - anim.startTime;
			long total = anim.duration;
			// Example: 75 of 150 ms elapsed gives the fraction 0.5, which goes into the
			// interpolator.
			if (elapsed < total) {
				float progress = anim.interpolator.getInterpolation((float) elapsed / total);
				Rect current = anim.current;
				Rect from = anim.from;
				current.left = from.left + (int) (anim.deltaLeft * progress);
				current.top = from.top + (int) (anim.deltaTop * progress);
				current.right = from.right + (int) (anim.deltaRight * progress);
				current.bottom = from.bottom + (int) (progress * anim.deltaBottom);
			} else {
				Rect current = anim.current;
				Rect to = anim.to;
				current.left = to.left;
				current.right = to.right;
				current.top = to.top;
				current.bottom = to.bottom;
				anim.finished = true;
			}
			currentRect = animator.current;
			// This keeps frames coming while the animation runs. Once finished is true, nothing
			// more is invalidated here.
			invalidate();
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// In touch mode, or with no rectangle, the drawable gets empty bounds, so nothing visible
		// is drawn.
		if (currentRect != null && !isInTouchMode()) {
			focusDrawable.setBounds(currentRect);
			focusDrawable.draw(canvas);
		} else {
			focusDrawable.setBounds(new Rect(0, 0, 0, 0));
			focusDrawable.draw(canvas);
		}
	}

	public void setCurrentRect(Rect rect) {
		currentRect = rect;
	}

	/**
	 * Takes effect on the next animated move, not on one already running.
	 */
	public void setDuring(int duration) {
		this.duration = duration;
	}

	/**
	 * 透明焦点
	 */
	public void setFocusTransparent() {
		// Created once, then reused on later calls.
		if (transparentDrawable == null) {
			transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
		}
		focusDrawable = transparentDrawable;
		invalidate();
	}

	public void setFocusDrawable(int id) {
		focusDrawable = getResources().getDrawable(id);
		invalidate();
	}

	/**
	 * Unlike setFocusDrawable, this does not invalidate, so the change shows only on the next
	 * redraw.
	 */
	public void setFoucesDrawable(int id) {
		focusDrawable = getResources().getDrawable(id);
	}

	public void setDefaultDrawable() {
		focusDrawable = getResources().getDrawable(
				R.drawable.tips_button_focus);
		invalidate();
	}
}
