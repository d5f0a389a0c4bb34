/*
 * Wraps content in a RelativeLayout that shows a loading label until the container has a real size
 * and is visible, then hides the label and calls the subclass's onShown. Every constructor calls
 * initialize, which inflates the label and registers a one-shot global layout listener.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public abstract class ContainerShownWaiter extends RelativeLayout {
    private View _txtLoading;

    /**
     * The field initializer runs before any constructor body, so the listener already exists when
     * initialize registers it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener _layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    // Layout passes with zero width or height are ignored, so the listener waits
                    // until the container has been measured.
                    if (ContainerShownWaiter.this.getWidth() > 0 && ContainerShownWaiter.this.getHeight() > 0) {
                        // The listener removes itself, so onShown can fire at most once per
                        // instance, even if later layouts occur.
                        ContainerShownWaiter.this.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
                        ContainerShownWaiter.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The short post defers the check until after the current layout
                                // pass. If the view is not shown by then, onShown is skipped and
                                // is not retried, because the listener is already gone.
                                if ( ContainerShownWaiter.this.isShown() ) {
                                    ContainerShownWaiter.this._txtLoading.setVisibility(View.GONE);
                                    ContainerShownWaiter.this.onShown();
                                }
                            }
                        },1);
                    }
                }
            };

    public ContainerShownWaiter(Context context) {
        super(context);
        initialize();
    }

    public ContainerShownWaiter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ContainerShownWaiter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public ContainerShownWaiter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    protected abstract void onShown();

    public void hideLoading(){
        _txtLoading.setVisibility(View.GONE);
    }

    /**
     * Inflating with attachToRoot true adds the loading label as a child of this container, so
     * findViewById can find it right away.
     */
    public void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_txtloading, this, true);

        _txtLoading = findViewById(R.id.txtLoading);

        getViewTreeObserver().addOnGlobalLayoutListener(_layoutListener);
    }

    /**
     * Inserting at index 0 makes the content the first child, so it is drawn beneath the loading
     * label until the label is hidden.
     */
    public void setView(View view) {
        addView(view, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
