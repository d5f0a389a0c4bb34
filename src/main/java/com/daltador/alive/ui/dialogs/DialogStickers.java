/*
 * Shows a full-width bottom sheet, 290 dp tall, where the user can switch a live-room sticker on
 * or off and open an editor for its text and position. initControls binds the views and creates a
 * CharmExchangeViewModel scoped to this dialog. It registers the LiveData observers and only then
 * requests the current sticker info. The fetched text, on/off state and stored placement are
 * cached in fields that onClick reads later. Empty text sends a row tap to a tip dialog instead of
 * a toggle, and the cached placement seeds the edit dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.StickersInfoModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.CharmExchangeViewModel;

public class DialogStickers extends BaseLifecycleDialog implements View.OnClickListener {

    private FrameLayout flEditStickers;
    private TextView tvStickersContent;
    private CheckBox cbStickers;
    private LinearLayout llStickers;
    private CharmExchangeViewModel model;
    private IObserver observer;
    /**
     * Mirrors the on/off state reported by the model; both observers update it, and a row tap asks
     * for its opposite.
     */
    private boolean isCheck;
    /**
     * Sticker text from the last successful fetch; it starts empty, so a row tap before data
     * arrives shows the tip dialog rather than toggling.
     */
    private String live_paster = "";
    /**
     * Last successful response, kept for its stored top, left and zoom; while it is null the
     * editor opens with default placement.
     */
    private StickersInfoModule stickersInfoBean;

    public static final String TAG = "DialogStickers";

    public DialogStickers() { }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_stickers;
    }

    @Override
    protected void init() {}

    @Override
    protected void initControls(View view) {
        flEditStickers = view.findViewById(R.id.flEditStickers);
        tvStickersContent = view.findViewById(R.id.tvStickersContent);
        cbStickers = view.findViewById(R.id.cbStickers);
        llStickers = view.findViewById(R.id.llStickers);

        // ViewModelProvider(this) scopes the model to this dialog, so its LiveData is separate
        // from the instance DialogStickersEdit obtains for itself.
        model = new ViewModelProvider(this).get(CharmExchangeViewModel.class);

        // The checkbox only displays state: it starts unchecked and cannot be clicked or focused,
        // so taps reach llStickers, whose handler decides whether a toggle is allowed.
        cbStickers.setChecked(false);
        cbStickers.setClickable(false);
        cbStickers.setFocusable(false);

        // Observers are registered before getStickersInfo is called, so the response has somewhere
        // to land.
        initObserve();
        flEditStickers.setOnClickListener(this);
        llStickers.setOnClickListener(this);

        model.getStickersInfo();
    }

    private void initObserve() {
        model.onOffMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Keeping isCheck in step with the reported value means the next tap asks for the
                // opposite of what is now shown.
                isCheck = aBoolean;
                cbStickers.setChecked(isCheck);
            }
        });

        model.stickersInfoModuleMutableLiveData.observe(this, new Observer<StickersInfoModule>() {
            @Override
            public void onChanged(StickersInfoModule stickersInfoModule) {
                // Only a ret of 0 is applied; any other response leaves the previous text, state
                // and placement untouched.
                if (stickersInfoModule.getRet() == 0) {
                    cbStickers.setChecked(stickersInfoModule.isIs_live_paster_open());
                    tvStickersContent.setText(stickersInfoModule.getLive_paster());
                    isCheck = stickersInfoModule.isIs_live_paster_open();
                    live_paster = stickersInfoModule.getLive_paster();
                    stickersInfoBean = stickersInfoModule;
                }
            }
        });
    }

    public static DialogStickers newInstance() {
        return new DialogStickers();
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
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(290));
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.llStickers) {
            // With no sticker text there is nothing to switch on, so a tip dialog opens instead;
            // its cancel callback closes this dialog as well.
            if (TextUtils.isEmpty(live_paster)) {
                // Looking the dialog up by tag in the child fragment manager stops repeated taps
                // from stacking a second tip dialog.
                DialogStickersTip dialog = (DialogStickersTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogStickersTip");
                if (dialog == null) {
                    dialog = DialogStickersTip.newInstance();
                    dialog.setObserver(new DialogStickersTip.IObserver() {
                        @Override
                        public void applyCancel() {
                            dismiss();
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogStickersTip");
                }
            } else {
                // Requests the opposite of the last known state; the checkbox changes only when
                // onOffMutableLiveData reports back.
                model.stickersOnOff(!isCheck);
            }
        } else if (viewId == R.id.flEditStickers) {
            // The same tag lookup keeps at most one editor open at a time.
            DialogStickersEdit dialog = (DialogStickersEdit) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), DialogStickersEdit.TAG);
            if (dialog == null) {
                if (stickersInfoBean != null) {
                    dialog = DialogStickersEdit.newInstance(live_paster, stickersInfoBean.getLive_paster_top(), stickersInfoBean.getLive_paster_left(), stickersInfoBean.getLive_paster_zoom());
                } else {
                    // Defaults used when no fetch has succeeded yet: top and left fractions of 0.5
                    // and a zoom of 1.0.
                    dialog = DialogStickersEdit.newInstance(live_paster, 0.5f, 0.5f, 1.0f);
                }
                dialog.setObserver(new DialogStickersEdit.IObserver() {
                    @Override
                    public void onPositive() {
                        // A confirmed save in the editor closes this dialog too.
                        dismiss();
                    }

                    @Override
                    public void onTip() {
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, DialogStickersEdit.TAG);
            }
        }
    }

    /**
     * Callback type for hosts of this dialog, stored through setObserver.
     */
    public interface IObserver {
        void onPositive();
    }

}
