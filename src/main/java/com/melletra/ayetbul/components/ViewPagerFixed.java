/*
 * A ViewPager whose swiping can be switched off: while pagingEnabled is false, both touch hooks
 * return false without calling the ViewPager code. The pager then neither intercepts its
 * children's gestures nor turns pages by dragging.
 */
package com.melletra.ayetbul.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerFixed extends ViewPager {
    public boolean pagingEnabled = true;

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because && short-circuits, the superclass is not called at all while paging is disabled.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }
}
