/*
 * Lets the user set search parameters through a settings controller and shows earlier keywords
 * from the presenter as tappable tags. Tapping a tag passes its keyword to the controller.
 * applyFilter, part of the controller's callback interface, rebuilds the tags when a keyword is
 * set and then posts the parameters as JSON on the event bus. receiveRole must be called before
 * the view is built, because initControls hands the role to the controller and closes the activity
 * if it is still null.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.controllers.ControllerFindPalSettings2;
import com.daltador.alive.entities.event.UserFindChangeEvent;
import com.daltador.alive.entities.realm.SearchTagData;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.mvp.contract.UserFindContract;
import com.daltador.alive.mvp.presenter.UserFindPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FragmentUserFind extends HPLifecycleFragment implements UserFindContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, ControllerFindPalSettings2.IControllerFindPalSettingCallBack {

    public static final String TAG = "user_find_fragment";
    private ControllerFindPalSettings2 mFindPal;
    private UserFindContract.Presenter mPresenter;
    private TagAdapter<SearchTagData> mTagAdapter;
    private TagFlowLayout mTagLayout;
    private View mViewTop;
    private UserSelfModule.SelfBean.UserRoleBean mUserRole;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_find;
    }

    @Override
    protected void initControls(View rootView) {
        new UserFindPresenter(this);
        mTagLayout = rootView.findViewById(R.id.viewTag);
        mViewTop = rootView.findViewById(R.id.viewTop);
        // The controller receives the role as it stands now. If receiveRole has not run yet, the
        // role is null and the activity is closed with its exit transition.
        mFindPal = new ControllerFindPalSettings2(rootView, getEnvironment(), mUserRole, this);
        if (mUserRole == null && getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    public static FragmentUserFind newInstance() {
        Bundle args = new Bundle();
        FragmentUserFind fragment = new FragmentUserFind();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        initTagLayout();
        // The listener reads mTagAdapter when a tag is clicked, so the position always indexes the
        // newest adapter built by initTagLayout.
        mTagLayout.setOnTagClickListener((view, position, parent) -> {
            String key = mTagAdapter.getItem(position).getKeyWord();
            mFindPal.setSearchWord(key);
            return false;
        });
    }

    @Override
    public void setPresenter(UserFindContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    public void receiveRole(UserSelfModule.SelfBean.UserRoleBean role) {
        mUserRole = role;
    }

    private void initTagLayout() {
        // Asks the presenter for the keyword list on every call and replaces the adapter. The top
        // view is shown only when the list has at least one keyword.
        List<SearchTagData> search = mPresenter.getHistoryKey();
        mViewTop.setVisibility(search.size() > 0 ? View.VISIBLE : View.GONE);
        mTagAdapter = new TagAdapter<SearchTagData>(search) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTagData value) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag_item, parent, false);
                TextView textView = view.findViewById(R.id.tvTag);
                textView.setText(value.getKeyWord());
                return view;
            }
        };
        mTagLayout.setAdapter(mTagAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void applyFilter(ParametersFindPals parameters) {
        // A null or empty keyword leaves the tag list unchanged.
        if (!TextUtils.isEmpty(parameters.getKeyWord())) {
            initTagLayout();
        }
        Bundle data = new Bundle();
        // If building or extending the JSON throws, the error is logged and the event is still
        // posted, but with a bundle that lacks the Extra string.
        try {
            final JSONObject jsonObject = parameters.toJSON2();
            jsonObject.put("uid", getAccount().getProfile().getUserID());
            data.putString("Extra", jsonObject.toString());
        } catch (Exception e) {
            LogWriter.e(e);
        }
        // The string names the event's target. The bundle carries the filter JSON with the current
        // user's ID added under uid.
        EventBus.getDefault().post(new UserFindChangeEvent("user_find_result_fragment", data));
    }

    @Override
    public void showVip() {

    }

    @Override
    public void showBottomSheet(View bottomSheet, Bundle bundle) {
        // The controller's bottom-sheet requests are passed on to the base class's menu dialog
        // methods.
        showMenuDialog(bottomSheet, bundle);
    }

    @Override
    public void hideBottomSheet() {
        cancelMenuDialog();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
