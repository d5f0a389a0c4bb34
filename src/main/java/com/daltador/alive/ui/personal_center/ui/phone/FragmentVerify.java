/*
 * Read-only display of the user's identity verification. On init it shows progress and asks the
 * presenter for certification info, using the current account and its phone number. displayData
 * then fills name, citizenship and ID number, and loads the front and back images. A certification
 * of type 1 also reveals and loads the holding-ID image. setPresenter must run before init.
 */
package com.daltador.alive.ui.personal_center.ui.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalVerifyContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.view.VerifyItem;

/**
 * @描述 实名验证
 */
public class FragmentVerify extends HPLifecycleFragment implements PersonalVerifyContract.View {
    private ActivityPhone activityPhone;
    private PersonalVerifyContract.Presenter mPresent;
    private VerifyItem viName, viNationality, viID;
    private ImageView ivFront, ivBack, ivHoldingId;
    private LinearLayout llHoldingId;

    /**
     * 静态构造器
     */
    public static FragmentVerify newInstance() {
        // The bundle is empty because this screen reads no arguments.
        Bundle bundle = new Bundle();
        FragmentVerify fragment = new FragmentVerify();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_verify;
    }

    @Override
    protected void initControls(View view) {
        viName = view.findViewById(R.id.viName);
        viNationality = view.findViewById(R.id.viNationality);
        viID = view.findViewById(R.id.viID);
        ivFront = view.findViewById(R.id.ivFront);
        ivBack = view.findViewById(R.id.ivBack);
        ivHoldingId = view.findViewById(R.id.ivHoldingId);
        llHoldingId = view.findViewById(R.id.llHoldingId);
    }

    @Override
    protected void init() {
        // The activity is kept for the Glide calls in displayData. A null activity ends init
        // before any request is made.
        activityPhone = (ActivityPhone) getActivity();
        if (activityPhone == null) return;
        progress(true);
        // Assumes account, profile and phone are all present; a null anywhere on this chain throws
        // NullPointerException.
        String mobile = getAccount().getProfile().getPhone().getPhone();
        mPresent.postCertificationInfo(getAccount(), mobile);
    }

    @Override
    public <T extends BaseModule> void displayData(T t) {
        // The cast runs before the success check, so failed responses must also be UserSelfModule.
        UserSelfModule userModule = (UserSelfModule) t;
        if (HttpStatusHelp.isSuccess(t)) {
            UserSelfModule.SelfBean.CertificationBean certificationBean = userModule.getSelf().getCertification();
            viName.setTvAssign(certificationBean.getName());
            viNationality.setTvAssign(certificationBean.getCitizenship());
            viID.setTvAssign(certificationBean.getIdcard());
            // Glide is tied to the host activity. Each image shows the same placeholder while
            // loading and if loading fails.
            Glide.with(activityPhone).load(certificationBean.getImage_1())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivFront);
            Glide.with(activityPhone).load(certificationBean.getImage_2())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivBack);
            // Only type 1 reveals the holding-ID row and loads the third image. For other types,
            // the row keeps the visibility the layout gives it.
            if (certificationBean.getType() == 1) {
                llHoldingId.setVisibility(View.VISIBLE);
                Glide.with(activityPhone).load(certificationBean.getImage_3())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(ivHoldingId);
            }
        } else {
            ContextHelper.showToast(userModule.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void dismissProgress() {
        // Hides the progress shown in init once the presenter reports back.
        progress(false);
    }

    @Override
    public void setPresenter(PersonalVerifyContract.Presenter presenter) {
        mPresent = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresent);
    }
}
