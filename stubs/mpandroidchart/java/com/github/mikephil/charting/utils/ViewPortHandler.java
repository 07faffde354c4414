// Stand-in for MPAndroidChart's ViewPortHandler (the library is not served): the chart's content
// rectangle and its zoom (scale of the content) and drag (translation), limited so that the scaled
// content always covers the rectangle.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContent = new RectF();
    private float mScaleX = 1f, mScaleY = 1f, mTransX, mTransY;

    public RectF getContentRect() {
        return mContent;
    }

    public void setContentRect(RectF content) {
        mContent.set(content);
        limit();
    }

    /** Scales the content by (scaleX, scaleY) about the view point (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float px = x - mContent.left, py = y - mContent.top;
        mTransX = px - (px - mTransX) * scaleX;
        mTransY = py - (py - mTransY) * scaleY;
        mScaleX *= scaleX;
        mScaleY *= scaleY;
        limit();
    }

    /** Moves the content; returns whether it moved. */
    public boolean translate(float dx, float dy) {
        float x = mTransX, y = mTransY;
        mTransX += dx;
        mTransY += dy;
        limit();
        return x != mTransX || y != mTransY;
    }

    public void reset() {
        mScaleX = mScaleY = 1f;
        mTransX = mTransY = 0f;
    }

    /** The view x of a fraction (0 left, 1 right) of the content's width. */
    public float x(float fraction) {
        return mContent.left + fraction * mContent.width() * mScaleX + mTransX;
    }

    /** The view y of a fraction (0 bottom, 1 top) of the content's height. */
    public float y(float fraction) {
        return mContent.top + (1f - fraction) * mContent.height() * mScaleY + mTransY;
    }

    private void limit() {
        mScaleX = Math.max(1f, mScaleX);
        mScaleY = Math.max(1f, mScaleY);
        mTransX = Math.min(0f, Math.max(mContent.width() * (1f - mScaleX), mTransX));
        mTransY = Math.min(0f, Math.max(mContent.height() * (1f - mScaleY), mTransY));
    }
}
