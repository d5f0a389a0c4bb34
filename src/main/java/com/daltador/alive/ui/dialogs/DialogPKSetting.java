/*
 * A bottom-sheet menu with one checkbox for a PK setting, plus a rule icon in the title bar. init
 * asks the presenter for the user's own data. bindSelf then shows the checkbox and sets it from
 * isIs_live_mike_invite_auto. Each tap sends the new checked state to presenter.setting. The rule
 * icon posts a ShowWebDialogEvent carrying ShareSettingHelper's getMikeTip value on the default
 * EventBus, and back dismisses. setPresenter must be called before init, since init calls getSelf
 * on it.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LivePKSettingContract;

import org.greenrobot.eventbus.EventBus;

/**
 * pk设置菜单
 */
public class DialogPKSetting extends BaseLifecycleDialog implements View.OnClickListener, LivePKSettingContract.View {

    public static final String TAG = "dialog_pk_setting";

    private LivePKSettingContract.Presenter mPresenter;

    private CheckBox mCbSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_setting;
    }

    @Override
    protected void initControls(View view) {
        mCbSetting = view.findViewById(R.id.cbSetting);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.pk_setting));
        ImageView ivTip = view.findViewById(R.id.ivAction);
        // The shared title bar's action slot is reused as the PK rule icon.
        ivTip.setImageResource(R.drawable.ic_pk_rule);
        ivTip.setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);


    }

    @Override
    protected void init() {
        // A click listener is used instead of a checked-change listener, so the programmatic
        // setChecked in bindSelf does not send a setting back to the presenter.
        mCbSetting.setOnClickListener(this);
        mPresenter.getSelf();
    }

    public static DialogPKSetting newInstance(Bundle bundle) {
        Bundle b = bundle == null ? new Bundle() : bundle;
        DialogPKSetting dialog = new DialogPKSetting();
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            dismiss();
        } else if (v.getId() == R.id.cbSetting) {
            // CompoundButton toggles before calling the click listener, so isChecked already holds
            // the new state.
            mPresenter.setting(mCbSetting.isChecked());
        } else if (v.getId() == R.id.ivAction) {
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getMikeTip()));
        }
    }


    @Override
    public void setPresenter(LivePKSettingContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this dialog's lifecycle
        // events.
        this.getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void settingSuccess() {

    }

    @Override
    public <T extends BaseModule> void bindSelf(T t) {
            // The cast assumes the presenter passes a UserSelfModule. Any other BaseModule subtype
            // throws ClassCastException.
            UserSelfModule module= (UserSelfModule) t;
            // The checkbox is made visible here, once the saved value is about to be applied.
            mCbSetting.setVisibility(View.VISIBLE);
            mCbSetting.setChecked(module.getSelf().getSetting().isIs_live_mike_invite_auto());
    }
}
