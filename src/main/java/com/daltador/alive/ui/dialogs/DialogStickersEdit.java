/*
 * Lets the user type sticker text, drag and scale a preview, and save the text, position and scale
 * through CharmExchangeViewModel. newInstance packs the starting text, top and left fractions and
 * zoom into arguments. init reads them back, fills the input and calls update to place the
 * preview, so it relies on initControls having already bound the views. Typing copies the text
 * into the preview and a length counter, and tvSave sends the DraggableZoomFrameLayout's current
 * top, left and scale. When saveLiveData reports true the host observer is told and the dialog
 * closes.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.CharmExchangeViewModel;
import com.daltador.alive.ui.view.DraggableZoomFrameLayout;

public class DialogStickersEdit extends BaseLifecycleDialog implements View.OnClickListener {

    private String content;
    private EditText etContent;
    // Close
    private ImageView ivClose;
    /**
     * Last zoom passed to update; the preview's live scale is held by draggableFrame, and that is
     * what gets saved.
     */
    float zoom = 1f; //缩放
    private FrameLayout flStickers;
    private TextView tvStickersContent;
    /**
     * Starting placement from the arguments: top and left as fractions of screen height and width,
     * and zoom as a scale factor, all consumed by update.
     */
    private float live_paster_top;
    private float live_paster_left;
    private float live_paster_zoom;
    private TextView tvReset, tvSave;
    private TextView tvLength;
    private CharmExchangeViewModel model;
    private IObserver observer;
    private DraggableZoomFrameLayout draggableFrame;

    /**
     * Preview box size in dp; update converts the width and height to pixels with dp2px.
     */
    float originalMarginDp = 53f;
    float originalWidthDp = 160f;
    float originalHeightDp = 40f;
    public static final String TAG = "DialogStickersEdit";

    public DialogStickersEdit() {}

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_stickers_edit;
    }

    @Override
    protected void init() {
        // Without arguments nothing is prefilled and the preview keeps its layout position.
        if (getArguments() != null) {
            content = getArguments().getString("Event");
            live_paster_top = getArguments().getFloat("Data1");
            live_paster_left = getArguments().getFloat("Data2");
            live_paster_zoom = getArguments().getFloat("Data3");
            // Null or empty text leaves the input as laid out.
            if (!TextUtils.isEmpty(content)) {
                etContent.setText(content);
            }
            // Missing float keys read back as 0.
            update(live_paster_top, live_paster_left, live_paster_zoom);
        }
    }

    @Override
    protected void initControls(View view) {

        draggableFrame = (DraggableZoomFrameLayout) findViewById(R.id.draggableFrame);

        ivClose = (ImageView) findViewById(R.id.ivClose);
        etContent = (EditText) findViewById(R.id.etContent);
        tvStickersContent = (TextView) findViewById(R.id.tvStickersContent);
        flStickers = (FrameLayout) findViewById(R.id.flStickers);
        tvLength = (TextView) findViewById(R.id.tvLength);
        tvReset = (TextView) findViewById(R.id.tvReset);
        tvSave = (TextView) findViewById(R.id.tvSave);

        ivClose.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Scoped to this dialog, so saveLiveData reports only saves started here.
        model = new ViewModelProvider(this).get(CharmExchangeViewModel.class);

        initObserve();

        // Each edit refreshes the counter and the preview text, so the preview always matches the
        // input; for example, typing "Hello" shows 5/40.
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvLength.setText(s.length() + "/" + 40);
                tvStickersContent.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Sizes the preview to 160 by 40 dp and places it with margins derived from the screen. The
     * left margin is left times screen width, clamped so the box stays on screen, and the top
     * margin is top times screen height minus the status bar height. For example, on a 1080 by
     * 2340 screen at density 3 with a 72 px status bar, the width is 480 px. A left of 0.9 gives
     * 972, which is clamped to 600, and a top of 0.5 gives 1170 - 72 = 1098.
     */
    public void update(float top, float left, float zoom) {
        this.zoom = zoom;
        int width = dp2px(getContext(), originalWidthDp);
        int height = dp2px(getContext(), originalHeightDp);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flStickers.getLayoutParams();
        // A view without params gets wrap-content ones, so the width and height below have
        // somewhere to go.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        int leftMargin = Math.round(left * getScreenWidth());
        int screenWidth = getScreenWidth();
        // Keep the sticker horizontally inside the screen when its width is known
        layoutParams.setMargins(screenWidth > 0 ? Math.max(0, Math.min(leftMargin, screenWidth - width)) : leftMargin,
                Math.round(top * getScreenHeight()) - getStatusBarHeight(), 0, 0);
        flStickers.setLayoutParams(layoutParams);
        // Scale is applied through the draggable frame, not through these layout params.
        draggableFrame.setScalePercentage(zoom);
    }

    private void initObserve() {
        // Only true is acted on; false leaves the dialog open.
        model.saveLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (observer != null) {
                        // The host is notified before dismiss; DialogStickers uses this callback
                        // to close itself.
                        observer.onPositive();
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * The keys "Event", "Data1", "Data2" and "Data3" must match the ones read in init.
     */
    public static DialogStickersEdit newInstance(String content, float top, float left, float zoom) {
        Bundle bundle = new Bundle();
        DialogStickersEdit dialog = new DialogStickersEdit();
        bundle.putString("Event", content);
        bundle.putFloat("Data1", top);
        bundle.putFloat("Data2", left);
        bundle.putFloat("Data3", zoom);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
                // Takes the whole window, with a transparent background.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        if (viewId == R.id.tvSave) {
            // Hide keyboard
            Activity activity = getActivity();
            if (activity != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
            }

            // Empty text is rejected with a toast and nothing is sent.
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                ContextHelper.showToast(getString(R.string.live_setting_sticker_content), Toast.LENGTH_SHORT);
                return;
            }
            // Position and scale come from the frame's current state, so what gets saved is any
            // drag or pinch made after opening, not the values from the arguments.
            model.stickersSave(etContent.getText().toString(),draggableFrame.getTopPercentageFromScreen(), draggableFrame.getLeftPercentage(), draggableFrame.getScalePercentage());
        } else if (viewId == R.id.ivClose) {
            if (observer != null) {
                // Closing calls onTip, which is distinct from onPositive; onPositive follows only
                // a confirmed save.
                observer.onTip();
            }
            dismiss();
        } else if (viewId == R.id.tvReset) {
            // Reset moves only the frame; the typed text is kept.
            draggableFrame.resetPosition();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.33 is
        // 19.95, plus 0.5 gives 20.45, which truncates to 20.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns 0 when there is no context or WindowManager; update treats a width of 0 as unknown
     * and skips the clamp.
     */
    private int getScreenWidth() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return 0;
    }

    /**
     * Uses the same 0 fallback; a height of 0 leaves the top margin as just the negative status
     * bar height.
     */
    private int getScreenHeight() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
        return 0;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; an identifier of 0 means it was not found, and the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Implemented by the opener: onPositive runs after a confirmed save, onTip when the close icon
     * is tapped.
     */
    public interface IObserver {
        void onPositive();
        void onTip();
    }

}
