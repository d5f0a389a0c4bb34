/*
 * A bottom-anchored dialog for renaming the fans club badge. Its layout holds a preview card and a
 * text field. On confirm, the entered name goes through a sensitive-text check, then a
 * confirmation dialog, then FansClubViewModel.modifyLampName. A successful change closes this
 * dialog and posts FansClubModifyName on EventBus for other screens to react to.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import org.greenrobot.eventbus.EventBus;

public class DialogFansClubModifyCard extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_fans_club_modify_card";

    private TextView tvSure;

    private ImageView ivBack;

    private LiveFansCardLayout liveFansCardLayout;

    private EditText etName;

    private FansClubViewModel vm;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            dismiss();
        } else if (v.getId() == R.id.tvSure) {
            // The text is captured once here, so the name that is checked is the same one later
            // sent to modifyLampName.
            String content = etName.getText().toString();
            // The check is given vm.getCompositeDisposable(), so vm must already have been created
            // in init before any click.
            CheckContentHelper.checkChatText(content, new CheckContentHelper.ICheckTextListener() {
                @Override
                public void onError(String msg) {
                    // A rejected check only shows the sensitive-content toast. The dialog stays
                    // open for editing.
                    ContextHelper.showToast(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                }

                @Override
                public void onSuccess() {
                    DialogTipSureCancel dialogTipSureCancel = (DialogTipSureCancel) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_tip_sure_cancel");
                    // A confirmation dialog already shown under the same tag is reused instead of
                    // adding a second one.
                    if (dialogTipSureCancel == null) dialogTipSureCancel = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.fans_club_modify_sure_tip));
                    dialogTipSureCancel.setConfirmClickListener(() -> {
                        // The rename request is only sent when the user confirms in the tip
                        // dialog.
                        vm.modifyLampName(content, new RequestCallback() {
                            @Override
                            public void onFailed(String msg) {
                                // The common-module ContextHelper is written out in full because
                                // the imported ContextHelper is a different class. This overload
                                // takes the server message string.
                                com.daltador.alive.common.help_classes.ContextHelper.showToast(msg, Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onSuccess(Object module) {
                                // The dialog is dismissed before FansClubModifyName is posted, and
                                // the event carries no data.
                                dismiss();
                                EventBus.getDefault().post(new FansClubModifyName());
                            }

                            @Override
                            public void onFailed(int errorCode) {
                                // Of the numeric failures, only code 11011 closes the dialog. Any
                                // other code leaves it open, and no message is shown.
                                if(errorCode==11011){
                                    dismiss();
                                }
                            }
                        });
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
                }
            }, vm.getCompositeDisposable());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog exists. It gets bottom gravity, full width,
        // wrap-content height, a transparent background and no dimming.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0f;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_modify_card;
    }

    /**
     * The dialog takes no arguments, so an empty Bundle is set.
     */
    public static DialogFansClubModifyCard newInstance() {
        Bundle args = new Bundle();
        DialogFansClubModifyCard fragment = new DialogFansClubModifyCard();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View view) {
        tvSure = view.findViewById(R.id.tvSure);
        ivBack = view.findViewById(R.id.ivBack);
        etName = view.findViewById(R.id.etName);
        liveFansCardLayout = view.findViewById(R.id.liveFansCardLayout);
        ivBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The preview card is filled with fixed arguments before the view model is created.
        liveFansCardLayout.init(1, 1, "ABCDEFGHI");
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
    }
}
