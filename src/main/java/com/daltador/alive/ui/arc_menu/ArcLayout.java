package com.daltador.alive.ui.arc_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out on an arc (angles in degrees, 0 pointing right, growing clockwise) around
 * its centre. Collapsed, the children sit hidden at the centre; switchState flips between the two,
 * moving the children out to or back from their arc positions, animated or at once.
 */
public class ArcLayout extends ViewGroup {
    private static final int ANIMATION_DURATION = 300;
    private static final int MIN_RADIUS_DP = 90;
    private static final int DEFAULT_CHILD_SIZE_DP = 48;

    private float mFromDegrees = 0f;
    private float mToDegrees = 180f;
    private int mChildSize;
    private int mMinRadius;
    private int mRadius;
    private boolean mExpanded = false;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mChildSize = (int) (DEFAULT_CHILD_SIZE_DP * density);
        mMinRadius = (int) (MIN_RADIUS_DP * density);
        setClipChildren(false);
    }

    public void setArc(float fromDegrees, float toDegrees) {
        if (mFromDegrees == fromDegrees && mToDegrees == toDegrees) {
            return;
        }
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        requestLayout();
    }

    public int getChildSize() {
        return mChildSize;
    }

    public void setChildSize(int size) {
        if (mChildSize == size || size < 0) {
            return;
        }
        mChildSize = size;
        requestLayout();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Expands a collapsed layout or collapses an expanded one.
     */
    public void switchState(boolean showAnimation) {
        mExpanded = !mExpanded;
        for (int i = 0; i < getChildCount(); i++) {
            moveChild(getChildAt(i), showAnimation);
        }
    }

    private void moveChild(View child, boolean animate) {
        float centre = getWidth() / 2f;
        float middle = getHeight() / 2f;
        float toX = mExpanded ? 0 : centre - (child.getLeft() + child.getWidth() / 2f);
        float toY = mExpanded ? 0 : middle - (child.getTop() + child.getHeight() / 2f);
        float toAlpha = mExpanded ? 1f : 0f;
        child.animate().cancel();
        if (animate) {
            if (mExpanded) {
                child.setVisibility(VISIBLE);
            }
            child.animate().translationX(toX).translationY(toY).alpha(toAlpha).rotation(mExpanded ? 0 : 360)
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction(() -> child.setVisibility(mExpanded ? VISIBLE : INVISIBLE))
                    .start();
        } else {
            child.setTranslationX(toX);
            child.setTranslationY(toY);
            child.setAlpha(toAlpha);
            child.setVisibility(mExpanded ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Radius that keeps neighbouring children from overlapping along the arc, but no less than the
     * minimum radius.
     */
    private int computeRadius(int childCount) {
        if (childCount < 2) {
            return mMinRadius;
        }
        float arcDegrees = Math.abs(mToDegrees - mFromDegrees);
        float perDegrees = arcDegrees / (childCount - 1);
        if (perDegrees <= 0) {
            return mMinRadius;
        }
        double perHalfRadians = Math.toRadians(perDegrees / 2);
        int radius = (int) (mChildSize / 2f / Math.sin(perHalfRadians));
        return Math.max(radius, mMinRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mRadius = computeRadius(getChildCount());
        int size = 2 * mRadius + mChildSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        int childSpec = MeasureSpec.makeMeasureSpec(mChildSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centreX = getWidth() / 2;
        int centreY = getHeight() / 2;
        int count = getChildCount();
        float perDegrees = count > 1 ? (mToDegrees - mFromDegrees) / (count - 1) : 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double radians = Math.toRadians(mFromDegrees + perDegrees * i);
            int x = centreX + (int) (mRadius * Math.cos(radians));
            int y = centreY + (int) (mRadius * Math.sin(radians));
            child.layout(x - mChildSize / 2, y - mChildSize / 2, x + mChildSize / 2, y + mChildSize / 2);
            moveChild(child, false);
        }
    }
}
