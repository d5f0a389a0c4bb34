/*
 * Shows one text sticker whose content, position and size come from a string, a top fraction, a
 * left fraction and a zoom factor. The factory stores these four values in the arguments bundle,
 * and init reads them back and passes them to update. Because update is public, it can also be
 * called again later to restyle the same two views. It scales the text size, the text inset and
 * the frame size by the zoom. It then places the frame with margins derived from the display size
 * in pixels.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentStickers extends HPLifecycleFragment {

    public static final String TAG = "FragmentStickers";
    TextView tvStickersContent;
    private String content;
    private float pasterTop;
    private float pasterLeft;
    private float pasterZoom;
    private FrameLayout flStickers;

    /**
     * These are the sizes at zoom 1, and update multiplies each by the zoom: zoom 1.5 gives a 240
     * by 60 dp frame and a 79.5 dp text inset before conversion to pixels.
     */
    float originalWidthDp = 160f;
    float originalHeightDp = 40f;
    float zoom = 1f;
    float originalMarginDp = 53f;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers;
    }

    @Override
    protected void initControls(View rootView) {
        tvStickersContent = rootView.findViewById(R.id.tvStickersContent);
        flStickers = rootView.findViewById(R.id.flStickers);
    }

    @Override
    protected void init() {
        // If there are no arguments, or a key is missing, the fields keep null and 0. update then
        // runs with zoom 0, which makes the text size, text inset and frame size all 0.
        if (getArguments() != null) {
            content = getArguments().getString("Data");
            pasterTop = getArguments().getFloat("Data1");
            pasterLeft = getArguments().getFloat("Data2");
            pasterZoom = getArguments().getFloat("Data3");
        }
        update(content, pasterTop, pasterLeft, pasterZoom);
    }

    public void update(String content, float top, float left, float zoom) {
        this.zoom = zoom;
        tvStickersContent.setText(content);

        // The text size is 9 sp at zoom 1 and grows linearly, so zoom 1.5 gives 13.5 sp.
        float textSize = 9f * zoom;
        tvStickersContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        int xPx = dp2px(getContext(), originalMarginDp * zoom);
        FrameLayout.LayoutParams params;
        // The params from inflation are reused when present, so their other fields are kept. The
        // cast throws if the text view's params are not FrameLayout params.
        if (tvStickersContent.getLayoutParams() == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = (FrameLayout.LayoutParams) tvStickersContent.getLayoutParams();
        }
        // The text is centred vertically. Its left margin is the zoomed inset, while its right
        // margin stays 12 dp at every zoom.
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(xPx, 0,
                dp2px(getContext(), 12), 0);
        tvStickersContent.setLayoutParams(params);

        int widthPx = dp2px(getContext(), originalWidthDp * zoom);
        int heightPx = dp2px(getContext(), originalHeightDp * zoom);

        LinearLayout.LayoutParams flparams;
        // The frame's params are cast to LinearLayout params, so its parent must be a
        // LinearLayout. Only the width, height and margins are changed.
        if (flStickers.getLayoutParams() == null) {
            flparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            flparams = (LinearLayout.LayoutParams) flStickers.getLayoutParams();
        }
        flparams.width = widthPx;
        flparams.height = heightPx;

        // Large stickers are shifted slightly left, then kept inside the screen
        float errorLeft = (left > 0 && zoom > 1.2) ? (float) (left - 0.1) : left;
        // left is a fraction of the display width. On a 1080 px screen, left 0.5 at zoom 1.5
        // becomes 0.4, which gives 432 px. The clamp then keeps x between 0 and the screen width
        // minus the frame width.
        int xPxErr = Math.round(errorLeft * getScreenWidth());
        int parentWidth = getScreenWidth();
        // A width of 0 from getScreenWidth skips the clamp. When the frame is wider than the
        // screen, the inner min is negative and the max pins x to 0.
        if (parentWidth > 0) {
            xPxErr = Math.max(0, Math.min(xPxErr, parentWidth - widthPx));
        }
        // top is a fraction of the display height: 0.25 on a 2400 px display gives a 600 px top
        // margin.
        int yPx = Math.round(top * getScreenHeight());
        flparams.setMargins(xPxErr, yPx, 0, 0);
        flStickers.setLayoutParams(flparams);
    }

    /**
     * Reads the default display's metrics through the window service. It returns 0 when there is
     * no context or no window manager, and getScreenHeight below follows the same pattern.
     */
    private int getScreenWidth() {
        Context context = getContext();
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return 0;
    }

    private int getScreenHeight() {
        Context context = getContext();
        if (context == null) return 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
        return 0;
    }

    /**
     * These bundle keys must match the ones init reads.
     */
    public static FragmentStickers newInstance(String content, float top, float left, float zoom) {
        Bundle args = new Bundle();
        FragmentStickers fragment = new FragmentStickers();
        args.putString("Data", content);
        args.putFloat("Data1", top);
        args.putFloat("Data2", left);
        args.putFloat("Data3", zoom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so values round to the
     * nearest pixel: 53 dp at density 2.75 gives 145.75, then 146.25, then 146.
     */
    public int dp2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }
}
