/*
 * Lists the live room's admins in a bottom sheet three quarters of the screen tall. The user can
 * open an admin's profile or remove an admin after confirming. initControls reads the "Id" and
 * "Count" arguments and creates LiveAdminListPresenter, then init builds the adapter and asks
 * mPresenter for the first page. Results come back through bindList and bindDel, which refill or
 * shrink the adapter, toggle the empty view and rewrite the counter text from the adapter's item
 * count and Count.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveAdminList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveAdminListContract;
import com.daltador.alive.mvp.presenter.LiveAdminListPresenter;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogLiveAdmin extends BaseLifecycleDialog implements LiveAdminListContract.View, View.OnClickListener {
    public static final String TAG = "dialog_live_admin";

    private LiveAdminListContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;

    private AdapterLiveAdminList mAdapter;

    private View mViewEmpty;

    private TextView mTvAdmin;

    /**
     * Total passed in the "Count" argument, shown beside the current admin count.
     */
    private int mCount;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_admin;
    }

    @Override
    protected void initControls(View view) {
        // Both keys fall back to 0 when missing.
        int id = 0;
        if (getArguments() != null) {
            id = getArguments().getInt("Id", 0);
            mCount = getArguments().getInt("Count", 0);
        }
        // mPresenter is assigned only through setPresenter, and init calls it, so the presenter
        // must be in place before init runs.
        new LiveAdminListPresenter(this, getAccount(), id);
        mViewEmpty = view.findViewById(R.id.viewEmpty);
        mTvAdmin = view.findViewById(R.id.tvAdmin);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.ivTip).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Override
    protected void init() {
        List<LiveAdminListModule.ListBean> list = new ArrayList<>();
        mAdapter = new AdapterLiveAdminList(list);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // A tap on a row posts ShowUserInfoEvent with the admin's uid as a string and false; a
        // null item is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveAdminListModule.ListBean bean = mAdapter.getItem(position);
            if (bean != null)
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(bean.getUid()), false));
        });

        // A tap on a child view inside a row asks for confirmation in a DialogContainer before
        // removing that admin.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.sure_remove_admin));
            bundle.putString("Sure", ContextHelper.getString(R.string.yes));
            DialogContainer fragment = DialogContainer.newInstance(bundle);
            fragment.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    fragment.dismiss();
                    // The item is read again at confirm time from the position captured at the
                    // tap. del gets both the uid and that position, so bindDel can remove the same
                    // row.
                    LiveAdminListModule.ListBean bean = mAdapter.getItem(position);
                    if (bean != null) mPresenter.del(bean.getUid(), position);
                }

                @Override
                public void onNegative() {
                    fragment.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_container");
        });

        // TYPE_NONE loads the first page, and bindList treats it like a refresh, replacing the
        // data.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    public static DialogLiveAdmin newInstance(int id, int count) {
        Bundle args = new Bundle();
        DialogLiveAdmin fragment = new DialogLiveAdmin();
        args.putInt("Id", id);
        args.putInt("Count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            // Three quarters of the display height at full width; for example, 2000 px gives 1500
            // px.
            int height = (int) (My.Device.getDisplayHeightPx() * 0.75f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    @Override
    public void setPresenter(LiveAdminListContract.Presenter presenter) {
        mPresenter = presenter;
        // Registers the presenter as an observer of this dialog's lifecycle, so it follows the
        // dialog's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(LiveAdminListModule module, LoadType type) {
        // A response that HttpStatusHelp does not treat as success leaves the list, empty view and
        // counter unchanged.
        if (HttpStatusHelp.isSuccess(module)) {
            // TYPE_NONE and TYPE_REFRESH replace the rows; any other load type appends.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH)
                mAdapter.setNewData(module.getList());
            else
                mAdapter.addData(module.getList());
            // The check uses the page just received. A page with items marks the load complete and
            // shows the list, while an empty page shows the empty view and stops further loading.
            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
                mRecyclerView.setVisibility(View.VISIBLE);
                mViewEmpty.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                mAdapter.loadMoreEnd();
            }
            // The counter uses the adapter's total item count after the update as the first value
            // and mCount as the second.
            mTvAdmin.setText(String.format(ContextHelper.getString(R.string.current_admin_format), mAdapter.getItemCount(), mCount));
        }
    }

    @Override
    public void bindDel(int index) {
        // index is the position that was passed to del; once the last row is gone, the empty view
        // replaces the list.
        mAdapter.remove(index);
        if (mAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mViewEmpty.setVisibility(View.VISIBLE);
        }
        mTvAdmin.setText(String.format(ContextHelper.getString(R.string.current_admin_format), mAdapter.getItemCount(), mCount));
    }

    @Override
    public void onClick(View v) {
        // The tip icon posts ShowWebDialogEvent with the value of ShareSettingHelper's
        // getLiveAdmin, and the back icon closes the sheet.
        if (v.getId() == R.id.ivTip)
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getLiveAdmin()));
        else if (v.getId() == R.id.ivBack) dismiss();
    }
}
