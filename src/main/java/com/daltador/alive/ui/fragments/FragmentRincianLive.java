/*
 * Shows a paged list of live-session earnings records under a header with totals for the chosen
 * period (valid minutes and summed credits), loaded through AnchorEarningsViewModel. The period is
 * either one day (mDateTime) or a from/to range (mFrom/mTo), and every path that sets one clears
 * the other; refresh and load-more call rinCianLiveAll when both range strings are non-empty and
 * rinCianLive otherwise. Before each request, loadType is written so that the single earnings
 * observer knows whether to replace the list and totals or append a page. Choosing a settlement
 * period first asks the view model for settle dates, and a second observer turns that answer into
 * a range request.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteRincianLive;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.ui.activities.ActivitySingleLiveDetails;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.dialogs.DialogLiveDateChoose;
import com.daltador.alive.ui.view.live.LoadType;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentRincianLive extends HPLifecycleFragment {
    private SmartRefreshLayout mRefreshView;
    private TextView tvDateline;
    private TextView tvValidDurasi, tvCumulativeCharm;
    private RecyclerView rvData;
    private View mViewHeader;
    private AdapteRincianLive mAdapter;
    private AnchorEarningsViewModel model;
    /**
     * Tappable area around the period label; its click opens the period chooser through
     * onClickTime.
     */
    LinearLayout viewDateline;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rincian_live;
    }

    @Override
    protected void initControls(View root) {
        rvData = root.findViewById(R.id.rvData);
        mRefreshView = root.findViewById(R.id.refreshView);
        viewDateline = root.findViewById(R.id.viewDateline);
        // The period label; it is null-checked before most writes, but the settlement and
        // custom-range branches write to it directly.
        tvDateline = findViewById(R.id.tvDateline);
    }

    private void initRecyclerView() {

        // The totals header is added to the adapter as a header view, so it scrolls with the
        // records and survives setNewData calls that replace only the data.
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_rincian_item_head, null);
        tvValidDurasi = mViewHeader.findViewById(R.id.tvValidDurasi);
        tvCumulativeCharm = mViewHeader.findViewById(R.id.tvCumulativeCharm);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapteRincianLive(new ArrayList<>());
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.addHeaderView(mViewHeader);

        mRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));

        viewDateline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTime();
            }
        });

        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting TYPE_REFRESH before the request makes the observer finish the refresh
                // and replace both the totals and the list, instead of appending.
                loadType = LoadType.TYPE_REFRESH;
                 if (model != null) {
                     if(!TextUtils.isEmpty(mFrom) && !TextUtils.isEmpty(mTo)){
                         model.rinCianLiveAll(LoadType.TYPE_REFRESH, mFrom, mTo);
                     }else{
                         model.rinCianLive(LoadType.TYPE_REFRESH, mDateTime);
                     }

                }
            }
        });

        // TYPE_LOAD makes the observer append the returned records or end paging; the view model
        // gets only the load type and the current period.
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            loadType = LoadType.TYPE_LOAD;
            if (model != null) {
                if(!TextUtils.isEmpty(mFrom) && !TextUtils.isEmpty(mTo)){
                    model.rinCianLiveAll(LoadType.TYPE_LOAD, mFrom, mTo);
                }else{
                    model.rinCianLive(LoadType.TYPE_LOAD, mDateTime);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorEarningsRecordModule.InfoBean.ListBean item = mAdapter.getItem(position);
                // Rows missing either session boundary open nothing; otherwise the details screen
                // gets the current account's user ID, the record id and both boundaries.
                if(!item.getBegin_dateline().isEmpty() && !item.getEnd_dateline().isEmpty()){
                    startActivityWithTransition(activity -> ActivitySingleLiveDetails.createIntent(activity, HPAccountManager.getHPAccount().getProfile().getUserID(),item.getId(),item.getBegin_dateline(),item.getEnd_dateline()));
                }
            }
        });
    }

    public static FragmentRincianLive newInstance() {
        Bundle args = new Bundle();
        FragmentRincianLive fragment = new FragmentRincianLive();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void init() {
        // The view model must exist before initRecyclerView, because the refresh listeners read
        // the model field when they fire.
        model = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        initRecyclerView();

        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // Calendar.MONTH is zero-based (January is 0), and mDate keeps it that way, so it can
            // be handed straight to DatePickerDialog later.
            mDate = new ModelDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            final String[] data = ContextHelper.getStringArray(R.array.live_data_array);
            // Index 0 is the first entry of live_data_array, the same choice that onChoose maps to
            // its today branch, so the label and the request agree on start.
            index = 0;
            if (tvDateline != null)
                tvDateline.setText(data[index]);
            // Empty range strings send refresh and load-more down the single-day branch for today.
            mFrom = "";
            mTo = "";
            mDateTime = DateTimeHelper.dateToStringUS(cal.getTime());

            loadType = LoadType.TYPE_NONE;
            if(model != null){
                model.rinCianLive(LoadType.TYPE_NONE, DateTimeHelper.dateToStringUS(cal.getTime()));
            }
        } catch (Exception e) {

        }
        // Observers are registered after the first request is sent; LiveData still hands its
        // latest value to a newly active observer, so an early result is not lost.
        initObserve();

    }


    private void initObserve(){
        if (model != null) {
            model.anchorEarningsRecordModuleMutableLiveData.observe(this, anchorEarningsRecordModule -> {

                // A null module or null info only stops the spinner that matches the pending load
                // type; the list and totals keep their old contents.
                if (anchorEarningsRecordModule == null || anchorEarningsRecordModule.getInfoBean() == null) {
                    // Any load type other than NONE and REFRESH is treated as paging.
                    if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                        mRefreshView.finishLoadMore();
                    } else {
                        mRefreshView.finishRefresh();
                    }
                } else {
                    if(loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH){
                        // An empty or null page ends paging, so the footer shows no more data and
                        // stops asking.
                        if(anchorEarningsRecordModule.getInfoBean().getRecords() == null || anchorEarningsRecordModule.getInfoBean().getRecords().isEmpty()){
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        }else{
                            mAdapter.addData(anchorEarningsRecordModule.getInfoBean().getRecords());
                            mRefreshView.finishLoadMore();
                        }
                    }else {
                        // Totals change only on an initial load or refresh, never on load-more,
                        // because a page append leaves the period sums as they are.
                        tvValidDurasi.setText(TimeConverter.convertMinutesToTime(anchorEarningsRecordModule.getInfoBean().getSum_valid_minute()));
                        tvCumulativeCharm.setText(StringUtils.formatNumber(anchorEarningsRecordModule.getInfoBean().getSum_credits(),2));
                        mRefreshView.finishRefresh();
                        // With null records on a full reload the list is cleared under the new
                        // totals.
                        if(anchorEarningsRecordModule.getInfoBean().getRecords() != null){
                            mAdapter.setNewData(anchorEarningsRecordModule.getInfoBean().getRecords());
                        }else{
                            mAdapter.setNewData(new ArrayList<>());
                        }

                    }

                }
            });

        // A settle-date answer for choice 1 uses the first returned range and for choice 2 the
        // second; for example, type 2 with a single-entry list matches neither branch, so the
        // period and list stay unchanged.
        model.liveSettleDateModuleMutableLiveData.observe(this, liveSettleDateModule -> {
            if (liveSettleDateModule != null) {
                if (liveSettleDateModule.getRet() == 0) {
                    if(liveSettleDateModule.getType() == 1 && liveSettleDateModule.getList()!= null && liveSettleDateModule.getList().size()>=1){
                        mFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_from());
                        mTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_to());
                        mDateTime = "";
                        loadType = LoadType.TYPE_NONE;
                        model.rinCianLiveAll(LoadType.TYPE_NONE, mFrom, mTo);
                    }else if(liveSettleDateModule.getType() == 2 && liveSettleDateModule.getList()!= null && liveSettleDateModule.getList().size()>=2){
                        mFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_from());
                        mTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_to());
                        mDateTime = "";
                        loadType = LoadType.TYPE_NONE;
                        model.rinCianLiveAll(LoadType.TYPE_NONE, mFrom, mTo);
                    }
                }
            }
        });
        }
    }



    /**
     * The dialog is looked up by tag so a visible one is reused, and the listener is set again on
     * each click so the callback always works on this fragment's current state.
     */
    private void onClickTime() {
        DialogLiveDataChoose dialogLivDataChoose =
                (DialogLiveDataChoose) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
        if(dialogLivDataChoose == null) {
            dialogLivDataChoose = DialogLiveDataChoose.newInstance(index);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogLivDataChoose, "live_data_choose_dialog");
        }
        dialogLivDataChoose.setListener(new DialogLiveDataChoose.IDataChooseListener() {
            @Override
            public void onChoose(String dateline) {
                // Maps the chosen label back to its position in live_data_array; text that matches
                // no entry falls back to 0, which reloads today.
                final String[] data = ContextHelper.getStringArray(R.array.live_data_array);
                index = 0;
                for (int i = 0; i < data.length; i++) {
                    if(data[i].equals(dateline)) {
                        index = i;
                        break;
                    }
                }
                // Case 0 is today, cases 1 and 2 fetch settlement periods from the server, case 3
                // picks one day, and case 4 opens the custom range dialog.
                switch (index) {
                    case 0:
                        try {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(new Date());
                            mDate = new ModelDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                            if (tvDateline != null)
                                tvDateline.setText(dateline);
                            mFrom = "";
                            mTo = "";
                            mDateTime = DateTimeHelper.dateToStringUS(cal.getTime());
                            loadType = LoadType.TYPE_NONE;
                            if (model != null) {
                                model.rinCianLive(LoadType.TYPE_NONE, DateTimeHelper.dateToStringUS(cal.getTime()));
                            }
                        } catch (Exception e) {

                        }
                        break;
                    case 1:
                        // Only the label changes here; mFrom, mTo and mDateTime keep their old
                        // values until the settle-date observer receives a usable answer.
                        tvDateline.setText(dateline);
                         if (model != null) {
                            model.getSettleDate(1);
                        }
                         break;
                    case 2:
                        tvDateline.setText(dateline);
                         if (model != null) {
                            model.getSettleDate(2);
                        }
                        break;
                    case 3:

                        // The picker opens on the last chosen day held in mDate.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                Dialogs.getFixedDialogContext(getContext()),
                                R.style.DialogPicker,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                        // mDate is changed in place, so the next picker opens on
                                        // this day; month arrives zero-based from the picker,
                                        // matching what mDate stores.
                                        mDate.setDay(dayOfMonth);
                                        mDate.setMonth(month);
                                        mDate.setYear(year);
                                        Date date = mDate.toCalendar().getTime();
                                        if (tvDateline != null) {
                                            tvDateline.setText(DateTimeHelper.toShortDate(date, Locale.getDefault()));
                                        }
                                        mFrom = "";
                                        mTo = "";
                                        mDateTime = DateTimeHelper.dateToStringUS(date);
                                        loadType = LoadType.TYPE_NONE;
                                        if (model != null) {
                                            model.rinCianLive(LoadType.TYPE_NONE, DateTimeHelper.dateToStringUS(date));
                                        }
                                    }
                                },
                                mDate.getYear(),
                                mDate.getMonth(),
                                mDate.getDay());
                        // Selectable days run from the current moment back two calendar months;
                        // Calendar.add clamps the day, so from the 31st the minimum falls on the
                        // last day of the shorter month.
                        final Calendar cal = Calendar.getInstance();
                        cal.setTime(new Date());
                        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                        cal.add(Calendar.MONTH,-2);
                        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                        datePickerDialog.show();
                        break;
                    case 4:

                        // The range dialog is reused by tag and opens at dateChooseIndex, the
                        // option picked last time.
                        DialogLiveDateChoose dateChoose =
                                (DialogLiveDateChoose) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                        if(dateChoose == null) {
                            dateChoose = DialogLiveDateChoose.newInstance(dateChooseIndex);
                            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dateChoose, "live_date_choose_dialog");
                        }
                        dateChoose.setListener(new DialogLiveDateChoose.IDataChooseListener() {
                            @Override
                            public void onChoose(String from, String to, String dateTime, int index) {
                                // The dialog's display text becomes the label, while the from/to
                                // values are passed through subTimeString before use as request
                                // bounds.
                                tvDateline.setText(dateTime);
                                mFrom = StringUtils.subTimeString(from);
                                mTo = StringUtils.subTimeString(to);
                                mDateTime = "";
                                loadType = LoadType.TYPE_NONE;
                                if (model != null) {
                                    model.rinCianLiveAll(LoadType.TYPE_NONE, mFrom, mTo);
                                }
                                // Remembered so the next opening of the range dialog starts on
                                // this option.
                                dateChooseIndex = index;
                            }
                        });
    break;
                }
            }
        });
    }

    /**
     * Position of the current choice in live_data_array; it is handed to the chooser dialog when
     * that dialog is created.
     */
    private int index = 0;
    private int dateChooseIndex = 0;
    /**
     * Period state: a non-empty mFrom and mTo pair takes precedence over mDateTime in the refresh
     * and load-more listeners.
     */
    private String mDateTime, mFrom, mTo;
    /**
     * Written before each request and read by the earnings observer to pick between replacing and
     * appending.
     */
    LoadType loadType;
    /**
     * Day shown in the date picker, with a zero-based month as Calendar uses.
     */
    private ModelDate mDate;

}
