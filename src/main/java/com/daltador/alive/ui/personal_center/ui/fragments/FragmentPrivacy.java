/*
 * Shows a single switch for showing the current location, with its starting value taken from the
 * "PersonalIsPrivacy" argument. Each toggle by the user sends the new value through the presenter.
 * When the presenter reports back through bindSettingEdit, a ProfileEditEvent is posted on the
 * default EventBus. The isSet flag drops the one value callback caused by loading the starting
 * value, and the back button asks the parent callback to close the fragment.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.controllers.ControllerSettingsCheck;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalPrivacyContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalPrivacyPresenter;

import org.greenrobot.eventbus.EventBus;

public class FragmentPrivacy  extends HPFragment implements View.OnClickListener,PersonalPrivacyContract.View {

    //控件
    private ControllerSettingsCheck viewPrivacy;
    //返回按钮
    private View btnBack;
    //为真时跳过下一次值变化回调
    private boolean isSet;
    //设置IS_CITY
    private boolean is_city;

    private boolean isNextClick;

    private PersonalPrivacyContract.Presenter mPresent;


    /**
     * Location display starts as off until the arguments say otherwise.
     */
    public FragmentPrivacy(){
        is_city=false;
        isNextClick=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_privacy,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取传入的参数
        if(getArguments()!=null){
            // A missing key reads as false.
            is_city=getArguments().getBoolean("PersonalIsPrivacy");
        }
        // loadControls must come first, because initControls uses btnBack and viewPrivacy.
        loadControls(view);
        initControls(view);
        // The presenter is created after initControls, so the listener reads mPresent only when a
        // later toggle happens.
        mPresent=new PersonalPrivacyPresenter(this, getAccount());


    }


    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
    }


    private void loadControls(View view) {
        btnBack=view.findViewById(R.id.btnBack);
        viewPrivacy=new ControllerSettingsCheck(view.findViewById(R.id.viewPrivacy));
    }

    private void initControls(View view) {
        TextView txtHeader=view.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.personal_settings_privacy));
        btnBack.setOnClickListener(this);
        viewPrivacy.hideTopDivider();
        viewPrivacy.setTextHeader(ContextHelper.getString(R.string.personal_show_current_location));
        // The first callback after isSet was armed is dropped and clears the flag; each later one
        // sends the checked state to the presenter.
        viewPrivacy.setOnValueChangedListener((button,isCheck)->{
            if (isSet) {
                isSet = false;
                return;
            }
            mPresent.postSettingEdit(isCheck);
        });
        updateByModel(is_city);

    }


    private void enableViews(boolean isFobidonlineMode) {
        viewPrivacy.setEnable(isFobidonlineMode);
    }

    /**
     * isSet copies the value, so the skip is armed only when the starting value is true.
     */
    private void updateByModel(boolean is_city) {

        isSet=is_city;
        viewPrivacy.setValue(is_city);
    }


    @Override
    public <T extends BaseModule> void bindSettingEdit(T t) {
        isNextClick=true;
        //更新
        EventBus.getDefault().post(new ProfileEditEvent());
    }

    @Override
    public void setPresenter(PersonalPrivacyContract.Presenter presenter) {
        this.mPresent=presenter;
        getLifecycle().addObserver(presenter);
    }


    @Override
    public void onClick(View view) {
        if(view.getId()==btnBack.getId()){
            onBackClick();
        }
    }

    /**
     * The parent callback is cast to the tab interface; when it is null, the back click does
     * nothing.
     */
    private void onBackClick() {
        ITabFragmentBaseCallback activityTabCallback = (ITabFragmentBaseCallback) getParentCallback();
        if (activityTabCallback != null)
            activityTabCallback.onCloseFragment(this);

    }

}
