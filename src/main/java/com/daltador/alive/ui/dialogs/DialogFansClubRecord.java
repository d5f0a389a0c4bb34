/*
 * Shows a bottom-sheet list of fans club records for one live user id, loaded page by page through
 * FansClubViewModel. initControls sets up the back button, the refresh view and the list; init
 * then observes the view model's record LiveData and makes the first request. Before each run of
 * records that fall on the same day, the observer inserts a date header row (item type 2) ahead of
 * the records (item type 1). The shared loadType field is set just before every vm.getRecordList
 * call and read back when the result arrives, to choose between replacing and appending the
 * adapter data. init uses views bound in initControls, so initControls must run first.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubRecord;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//粉丝团记录列表
public class DialogFansClubRecord extends BaseLifecycleDialog implements View.OnClickListener {

    private ImageView ivBack;
    private SwipeRefreshLayout mRefreshView;
    private RecyclerView mRecyclerView;
    /**
     * Tells the observer which kind of request produced the incoming data; refresh and first load
     * replace the list, load-more appends to it.
     */
    LoadType loadType = LoadType.TYPE_NONE;

    public static final String TAG = "dialog_fans_club_record";
    /**
     * Stays 0 when the dialog was created without arguments.
     */
    private int liveUid;
    private AdapterFansClubRecord mAdapter;

    private FansClubViewModel vm;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be null before the dialog is attached. It is styled as a full-width
        // bottom sheet with a transparent background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window w = getDialog().getWindow();
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            //初始化设置windows背景的灰透明度的
            w.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams lp = w.getAttributes();
            // A dim amount of 0 leaves the screen behind the sheet undarkened.
            lp.dimAmount = 0f;
            w.setAttributes(lp);

            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_record;
    }

    public static DialogFansClubRecord newInstance(int liveUid) {
        Bundle bundle = new Bundle();
        DialogFansClubRecord fragment = new DialogFansClubRecord();
        // The key must match the one read in initControls.
        bundle.putInt("LiveUid", liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }
        ivBack = (ImageView) view.findViewById(R.id.ivBack);

        ivBack.setOnClickListener(this);

        mRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Every row, date headers included, gets a 13dp gap below it, because the decoration only
        // sets the bottom offset.
        int space = My.Device.dp2px(13);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
    }

    @Override
    protected void init() {
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
        vm.fansClubRecordListModuleMutableLiveData.observe(this, fansClubRecordListModule -> {
            if (fansClubRecordListModule != null) {
                List<FansClubRecordListModule.listBean> beanList = new ArrayList<>();
                String oldDate = "";
                // On load-more, oldDate starts as the day of the last row already shown, so a page
                // that continues the same day adds no second header; on refresh it stays empty, so
                // the first record always gets a header.
                if (loadType == LoadType.TYPE_LOAD && !mAdapter.getData().isEmpty()) {
                    oldDate = getDate(mAdapter.getData().get(mAdapter.getData().size() - 1).getTimestamp());
                }
                for (int j = 0; j < fansClubRecordListModule.getData().getList().size(); j++) {
                    FansClubRecordListModule.listBean bean = fansClubRecordListModule.getData().getList().get(j);
                    String date = getDate(bean.getTimestamp());
                    // A header is added whenever the day changes. For example, three records on
                    // one day followed by two on the next give seven rows: header, 3 records,
                    // header, 2 records.
                    if (!date.equals(oldDate)) {
                        FansClubRecordListModule.listBean listBean = new FansClubRecordListModule.listBean();
                        listBean.setItemType(2);
                        // The header copies the record's timestamp, so if it ends up as the last
                        // row, getDate on it still gives the right day for the next page.
                        listBean.setTimestamp(bean.getTimestamp());
                        listBean.setDate(date);
                        beanList.add(listBean);
                        oldDate = date;
                    }
                    bean.setItemType(1);
                    beanList.add(bean);
                }
                // TYPE_NONE is the first load and TYPE_REFRESH the pull-to-refresh; both replace
                // the list, while TYPE_LOAD appends.
                if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                    mAdapter.setNewData(beanList);
                } else {
                    mAdapter.addData(beanList);
                }

                // beanList is empty only when the page held no records, and that ends load-more;
                // any non-empty page keeps paging on.
                if (beanList.isEmpty()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // Stops the refresh spinner for every kind of request that returns data.
                mRefreshView.setRefreshing(false);
            }
        });

        mRefreshView.setOnRefreshListener(() -> {
            loadType = LoadType.TYPE_REFRESH;
            vm.getRecordList(loadType, liveUid);
        });

        // The observer registered above reads mAdapter, so this adapter is the one it fills.
        mAdapter = new AdapterFansClubRecord(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = LoadType.TYPE_LOAD;
                vm.getRecordList(loadType, liveUid);
            }
        }, mRecyclerView);

        // First request; its result replaces the empty adapter data.
        loadType = LoadType.TYPE_NONE;
        vm.getRecordList(loadType, liveUid);

    }

    /**
     * The timestamp is in seconds and is scaled to milliseconds (60 becomes 60000), then formatted
     * as year.month.day in the default locale and time zone.
     */
    private String getDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Date date = new Date(timestamp * 1000);
        return format.format(date);
    }
}
