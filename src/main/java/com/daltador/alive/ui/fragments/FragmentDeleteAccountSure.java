/*
 * Collects an identifier and a verification code to confirm an account-deletion request. A
 * single-tab TabLayout and ViewPager2 pair drives the layout, and phoneMode is only ever assigned
 * false, so the email layout is the one that renders. "Get code" validates the input and asks the
 * presenter for a code. If a web check is required, needVerification opens DialogWebCode, whose
 * ticket and randstr are sent with the same request again. "Confirm" validates, shows progress and
 * calls postPhone; on success bindPhone stores the uid and the deletion date range in
 * HPChatContextHelper and opens ActivityDeleteAccountSureOn. setPresenter must run before
 * initControls, because renderStatus calls the presenter.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.login.ViewControllerAreaPhone;
import com.daltador.alive.mvp.contract.DeleteAccountSureContract;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogWebCode;
import com.daltador.alive.utils.TimeFormatUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentDeleteAccountSure extends HPLifecycleFragment implements DeleteAccountSureContract.View, View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private View lineCode;
    private ImageView ivArea;
    private View arrowCode;
    private TextView tvTitle;
    /**
     * Despite its name, this field holds the email address in email mode, and its text is what
     * gets sent as the identifier in that mode.
     */
    private EditText etPhone;
    private TextView tvAreaCode;
    /**
     * Holds the verification code the user types in.
     */
    private EditText etVerifiedCodeOrEmail;
    private TextView tvGetVerify;
    private TextView tvConfirmPwd;
    private DeleteAccountSureContract.Presenter mPresenter;
    private TabLayoutMediator tabMediator;

    /**
     * Chooses between the phone and email layouts, which validation checks apply, and which
     * identifier is sent.
     */
    private boolean phoneMode = false;
    /**
     * Supplies the country code and number through getResult(), which are read in phone mode and
     * for the dial-code argument.
     */
    private ViewControllerAreaPhone mViewControllerAreaPhone;

    public static FragmentDeleteAccountSure newInstance() {
        Bundle args = new Bundle();
        FragmentDeleteAccountSure fragment = new FragmentDeleteAccountSure();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_account_sure;
    }

    @Override
    protected void initControls(View rootView) {
        mViewControllerAreaPhone = new ViewControllerAreaPhone(rootView, getEnvironment());

        tabLayout =  (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager =  (ViewPager2) rootView.findViewById(R.id.viewpager);
        arrowCode = rootView.findViewById(R.id.ivDownArrow);
        lineCode = rootView.findViewById(R.id.view);
        tvTitle = rootView.findViewById(R.id.tvMobile);
        ivArea = rootView.findViewById(R.id.ivArea);
        etPhone = rootView.findViewById(R.id.etInputPhone);
        etVerifiedCodeOrEmail = rootView.findViewById(R.id.etVerifiedCodeOrEmail);
        tvAreaCode = rootView.findViewById(R.id.tvAreaCode);
        tvGetVerify = rootView.findViewById(R.id.tvGetVerify);
        tvConfirmPwd = rootView.findViewById(R.id.tvConfirmPwd);

        renderStatus();
    }

    @Override
    protected void init() {
        // newInstance always sets a Bundle, so this early return only matters for instances
        // created another way; such an instance gets no listeners and no pager.
        if(getArguments() == null) {
            return;
        }
        tvGetVerify.setOnClickListener(this);
        tvConfirmPwd.setOnClickListener(this);

        // The adapter is tied to this fragment, so its single FragmentTextEdit page lives in the
        // child fragment manager.
        FragmentStateAdapter adapter = new FragmentStateAdapter(FragmentDeleteAccountSure.this) {

            @Override
            public Fragment createFragment(int position) {
                return new FragmentTextEdit();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };

        viewPager.setAdapter(adapter);
        // The single page is kept alive, because the limit equals the item count (1).
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // Every tab gets the email label; with one item, there is exactly one tab.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(R.string.email)
        );
        tabMediator.attach();

        // Selecting a tab forces email mode and clears all inputs through renderStatus.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                phoneMode = false;
                renderStatus();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Clears every input, switches the title, hint, input type and area-code views to match
     * phoneMode, and then asks the presenter to reset its code state. It also restores the "get
     * code" label, so no countdown text from an earlier request stays on the button.
     */
    public void renderStatus() {
        ivArea.setVisibility(View.GONE);
        tvAreaCode.setText("");
        etPhone.setText("");
        etVerifiedCodeOrEmail.setText("");

        if (phoneMode) {
            tvTitle.setText(R.string.mobile_number);
            tvAreaCode.setVisibility(View.VISIBLE);
            arrowCode.setVisibility(View.VISIBLE);
            lineCode.setVisibility(View.VISIBLE);
            etPhone.setHint(R.string.enter_your_mobile_number);
            etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            tvTitle.setText(R.string.email);
            tvAreaCode.setVisibility(View.GONE);
            arrowCode.setVisibility(View.GONE);
            lineCode.setVisibility(View.GONE);
            etPhone.setHint(R.string.enter_your_email);
            etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        mPresenter.resetVerifyCode();
        tvGetVerify.setText(R.string.get_code);
    }

    /**
     * Looks up the PhoneService instance registered in CatalogsService by its class.
     */
    protected PhoneService getLoader() {
        return CatalogsService.getService(PhoneService.class);
    }

    private Bundle getDialogConfig() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    /**
     * Starts the countdown timer supplied by the presenter once a code request is under way.
     */
    @Override
    public void getVerifyCode(CountDownTimer timer) {
        timer.start();
    }

    @Override
    public <T extends BaseModule> void goForVerifyEmail(T module) { }

    @Override
    public boolean checkSubmit() {
        if(getActivity() == null) {
            return false;
        }

        String code = etVerifiedCodeOrEmail.getText().toString().trim();
        String phoneNumber = mViewControllerAreaPhone.getResult().Number;
        String phoneCodeAreaCode = mViewControllerAreaPhone.getResult().CountryCode + "";
        String emailAddress = etPhone.getText().toString();

        if (phoneMode && TextUtils.isEmpty(phoneCodeAreaCode)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.please_select_area_code), Toast.LENGTH_SHORT);
            return false;
        }
        if (phoneMode && TextUtils.isEmpty(phoneNumber)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
            return false;
        }
        if (!phoneMode && TextUtils.isEmpty(emailAddress)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_email), Toast.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.please_enter_verification_code), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public <T extends BaseModule> void bindVerifyCode(T module) {
        // On success, shows the code from the server's response in a long toast if one is present.
        if (HttpStatusHelp.isSuccess(module)) {
            SmsSendModule smsModule = (SmsSendModule) module;
            if (!TextUtils.isEmpty(smsModule.getCode()))
                ContextHelper.showToast(smsModule.getCode() + "", Toast.LENGTH_LONG);
        }
    }

    @Override
    public <T extends BaseModule> void bindPhone(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            UserSelfModule userSelfModule = (UserSelfModule) module;
            // Stores the current profile's user ID, parsed as an int, for FragmentDeleteAccountOn
            // to log out with.
            HPChatContextHelper.getInstance().setUid(Integer.parseInt(getAccount().getProfile().getUserID()));
            // Builds "(dateline~expire)" from the logout record, with both times converted to
            // local time; FragmentDeleteAccountOn formats this text into its tip.
            HPChatContextHelper.getInstance().setDelAccountDateLine("("+TimeFormatUtils.getLocalTime(userSelfModule.getSelf().getUser_logout().getDateline())+
            "~"+TimeFormatUtils.getLocalTime(userSelfModule.getSelf().getUser_logout().getExpire())+")");
            startActivityWithTransition(ActivityDeleteAccountSureOn::createIntent);
        }
    }

    @Override
    public void dismissProgress() {
        // Hides the progress indicator that confirmPhone shows before posting.
        progress(false);
    }

    @Override
    public void setPresenter(DeleteAccountSureContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void needVerification(String url) {
        // An empty url means no web check is needed, so no dialog is shown.
        if (TextUtils.isEmpty(url))
            return;

        // The tag lookup keeps a second dialog from stacking while one is still attached.
        DialogWebCode dialog = (DialogWebCode) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
        if (dialog == null) {
            // The identifier is captured now, when the dialog is created, so edits made while the
            // dialog is open are not sent.
            String phoneDialCode = mViewControllerAreaPhone.getResult().CountryCode + "";
            String phoneNum = phoneMode ? mViewControllerAreaPhone.getResult().Number : etPhone.getText().toString();
            DialogWebCode code = DialogWebCode.newInstance(url);
            // When the web check completes, the code request is repeated with its ticket and
            // randstr.
            code.setObserver(info -> mPresenter.getVerifyCode(tvGetVerify, phoneDialCode, phoneNum, info.getTicket(), info.getRandstr(), phoneMode));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), code, "dialog_web_code");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These views are hidden in email mode, so these branches are reached only when they are
        // visible.
        if (id == R.id.tvAreaCode || id == R.id.ivArea) {
            mPresenter.getAreaCodes();
        } else if (id == R.id.tvGetVerify) {
            verifiedCode();
        } else if (id == R.id.tvConfirmPwd) {
            confirmPhone();
        }
    }

    private void confirmPhone() {
        String phoneDialCode = mViewControllerAreaPhone.getResult().CountryCode + "";
        String phoneNum = mViewControllerAreaPhone.getResult().Number;
        String code = etVerifiedCodeOrEmail.getText().toString().trim();
        String emailAddress = etPhone.getText().toString();

        if (phoneMode && TextUtils.isEmpty(phoneDialCode)) {
            ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
            return;
        }
        if (phoneMode && TextUtils.isEmpty(phoneNum)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
            return;
        }
        if (!phoneMode && TextUtils.isEmpty(emailAddress)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_email), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ContextHelper.showToast(R.string.certification_sms_hint, Toast.LENGTH_SHORT);
            return;
        }
        progress(true);

        mPresenter.postPhone(phoneDialCode, !phoneMode ? emailAddress : phoneNum, code, phoneMode);
    }

    /**
     * Uses the same checks as confirmPhone except for the code. The ticket and randstr are null
     * here; only the DialogWebCode path in needVerification supplies them.
     */
    private void verifiedCode() {
        String phoneDialCode = mViewControllerAreaPhone.getResult().CountryCode + "";
        String phoneNum = mViewControllerAreaPhone.getResult().Number;
        String emailAddress = etPhone.getText().toString();

        if (phoneMode && TextUtils.isEmpty(phoneDialCode)) {
            ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
            return;
        }
        if (phoneMode && TextUtils.isEmpty(phoneNum)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
            return;
        }
        if (!phoneMode && TextUtils.isEmpty(emailAddress)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_email), Toast.LENGTH_SHORT);
            return;
        }
        mPresenter.getVerifyCode(tvGetVerify, phoneDialCode, phoneMode ? phoneNum : emailAddress, null, null, phoneMode);
    }

    @Override
    public void showDialog() { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.cancel();
        tvGetVerify.setEnabled(true);
    }
}
