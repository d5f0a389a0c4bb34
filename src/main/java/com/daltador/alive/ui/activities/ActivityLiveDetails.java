/*
 * Shows one id's live-session earnings records in a list, with a header view of summed earnings,
 * for either a single day (mDateTime) or a date range (dateFrom/dateTo). The two modes share these
 * fields. Every path that picks one mode clears the other, and the refresh and load-more handlers
 * choose the range request only when both range strings are non-empty. Requests go through
 * ClubsLiveViewModel, and results come back on three LiveData observers. One fills the header, one
 * replaces or appends list rows depending on loadType, and one turns a settlement-period answer
 * into a new range request.
 */
package com.daltador.alive.ui.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptLiveDetails;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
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

public class ActivityLiveDetails extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Inflated in initRecyclerView and attached as the adapter's header. The summary TextViews
     * declared below are looked up inside it, not in the activity layout.
     */
    private View mViewHeader;

    private RecyclerView rvData;
    private TextView tvLiveEffectiveDuration;
    private TextView tvTotalDuration;
    private TextView tvGuardingCharm;
    private TextView tvAllCharm;
    private TextView tvLuckyGiftCharm;
    private TextView tvLuxuryGiftsCharm;
    private TextView tvSpecialGiftsCharm;
    private TextView tvGameCharm;
    private TextView tvEffectiveDay;
    private TextView tvSupportCharm;
    private TextView tvExtraCharm;
    private TextView tvId;
    private TextView tvLiveStreaming;
    private TextView tvName;


    private SmartRefreshLayout mRefreshView;
    private AdaptLiveDetails mAdapter;
    /**
     * Date preselected in the date picker. It starts as today, is reset to today when "today" is
     * chosen, and is overwritten by each picker selection.
     */
    private ModelDate mDate;
    TextView tvDateline;

    /**
     * Kind of the latest list request. The anchorDetailsMutableLiveData observer reads it to
     * decide between replacing and appending rows and which refresh animation to finish, so it
     * must be set before each request.
     */
    LoadType loadType;
    /**
     * A non-empty mDateTime means single-day mode; otherwise dateFrom/dateTo hold the range.
     */
    String dateFrom;
    String dateTo;
    String mDateTime;
    String name;
    /**
     * Stays 0 when the intent carries no "Id" extra.
     */
    int Id = 0;
    private ClubsLiveViewModel model;
    /**
     * A non-empty date puts the screen in single-day mode and the range arguments are ignored;
     * pass null or an empty date to use the range.
     */
    public static Intent createIntent(Context context,int id,String dateTimeFrom,String dateTimeTo,String date,String name) {
        Intent intent = new Intent(context, ActivityLiveDetails.class);
        intent.putExtra("DateFrom", dateTimeFrom);
        intent.putExtra("DateTo", dateTimeTo);
        intent.putExtra("Date",date);
        intent.putExtra("Id",id);
        intent.putExtra("Name",name);
        return intent;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_detail_live);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        LinearLayout viewTop = findViewById(R.id.viewTop);
        ImageView viewBack = findViewById(R.id.viewBack);
        mRefreshView = findViewById(R.id.refreshView);
        rvData = findViewById(R.id.rvData);
        tvDateline = findViewById(R.id.tvDateline);
        tvName = findViewById(R.id.tvName);
        tvId = findViewById(R.id.tvId);
        ((LinearLayout.LayoutParams) viewTop.getLayoutParams()).topMargin = SystemBarHelper.getStatusBarHeight(this);
        viewBack.setOnClickListener(this);

        // The view model and its observers are set up before the first requests below are issued.
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        initRecyclerView();
        initObserve();

        dateFrom = getIntent().getStringExtra("DateFrom");
        dateTo = getIntent().getStringExtra("DateTo");
        mDateTime = getIntent().getStringExtra("Date");
        Id = getIntent().getIntExtra("Id",0);
        name =  getIntent().getStringExtra("Name");

        // The id text is only filled when a name was passed.
        if (name !=null){
            tvName.setText(name);
            tvId.setText("("+Id+")");
        }
        loadType = LoadType.TYPE_NONE;

        // Single-day mode wins: the range fields are cleared, so later refresh and load-more also
        // take the single-day path.
        if (mDateTime!=null && !TextUtils.isEmpty(mDateTime)){
            tvDateline.setText(mDateTime);
            dateFrom = "";
            dateTo = "";
            model.LiveDateListAll(loadType,Id,mDateTime);
            model.earningLiveDate(Id,mDateTime);
        }else {
            // Range mode: the label shows the raw extras joined by a dash.
            tvDateline.setText(dateFrom + "-" + dateTo);
            model.LiveListAll(loadType,Id,dateFrom,dateTo);
            model.earningLiveAll(Id,dateFrom,dateTo);
        }

        Calendar c = Calendar.getInstance();

        c.setTime(new Date());

        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses for its month
        // argument.
        mDate = new ModelDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        tvDateline.setOnClickListener(view -> onClickTime());
    }

    /**
     * Builds the header, adapter and refresh layout, and wires refresh, load-more and row clicks.
     */
    private void initRecyclerView(){

        mViewHeader = LayoutInflater.from(this).inflate(R.layout.layout_details_live_head,null);
        tvLiveEffectiveDuration = mViewHeader.findViewById(R.id.tvLiveEffectiveDuration);
        tvTotalDuration = mViewHeader.findViewById(R.id.tvTotalDuration);
        tvGuardingCharm = mViewHeader.findViewById(R.id.tvGuardingCharm);
        tvAllCharm = mViewHeader.findViewById(R.id.tvAllCharm);
        tvLuckyGiftCharm = mViewHeader.findViewById(R.id.tvLuckyGiftCharm);
        tvLuxuryGiftsCharm = mViewHeader.findViewById(R.id.tvLuxuryGiftsCharm);
        tvSpecialGiftsCharm = mViewHeader.findViewById(R.id.tvSpecialGiftsCharm);
        tvGameCharm = mViewHeader.findViewById(R.id.tvGameCharm);
        tvEffectiveDay = mViewHeader.findViewById(R.id.tvEffectiveDay);
        tvSupportCharm = mViewHeader.findViewById(R.id.tvSupportCharm);
        tvExtraCharm = mViewHeader.findViewById(R.id.tvExtraCharm);
        tvLiveStreaming = mViewHeader.findViewById(R.id.tvLiveStreaming);

        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdaptLiveDetails(new ArrayList<>());
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setHeaderView(mViewHeader);
        mRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mRefreshView.setRefreshFooter(new ClassicsFooter(this));


        // Pull-to-refresh re-runs the current mode's list request only. The header summary is not
        // re-requested.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = LoadType.TYPE_REFRESH;
                if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)){
                    model.LiveListAll(LoadType.TYPE_REFRESH,Id,dateFrom,dateTo);
                }else {
                    model.LiveDateListAll(LoadType.TYPE_REFRESH,Id,mDateTime);
                }
            }
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // Set before the request so the list observer appends instead of replacing.
            loadType = LoadType.TYPE_LOAD;
            if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)){
                model.LiveListAll(LoadType.TYPE_LOAD,Id,dateFrom,dateTo);
            }else {
                model.LiveDateListAll(LoadType.TYPE_LOAD,Id,mDateTime);
            }

        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                AnchorEarningsRecordModule.InfoBean.ListBean itemData = mAdapter.getItem(position);
                // Rows open the single-session screen only when both begin and end datelines are
                // non-empty; Id is passed as a string there.
                if (!itemData.getBegin_dateline().isEmpty() && !itemData.getEnd_dateline().isEmpty())
                {
                    startActivityWithTransition(activity -> ActivitySingleLiveDetails.createIntent(activity, "" + Id, itemData.getId(), itemData.getBegin_dateline(), itemData.getEnd_dateline()));
                }
            }
        });
    }

    private void initObserve(){
        // A ret of 0 is treated as success; any other value shows the server message in a toast.
        // Minute counts go through TimeConverter, and credit values go through
        // StringUtils.formatNumber with 2.
        model.userEarningsStatisModuleMutableLiveData.observe(this, anchorEarningsModule -> {
            if (anchorEarningsModule!=null){
                if (anchorEarningsModule.getRet() == 0){
                    if (anchorEarningsModule.getInfoBean()!=null){
                        AnchorEarningsModule.InfoBean info = anchorEarningsModule.getInfoBean();
                        tvLiveEffectiveDuration.setText(TimeConverter.convertMinutesToTime(info.getEfficient_live_times()));
                        tvTotalDuration.setText(TimeConverter.convertMinutesToTime(info.getSum_live_times()));
                        tvGuardingCharm.setText(StringUtils.formatNumber(info.getGuard_credits(),2));
                        tvAllCharm.setText(StringUtils.formatNumber(info.getTotal_sum_credits(),2));
                        tvLuckyGiftCharm.setText(StringUtils.formatNumber(info.getLucky_credits(),2));
                        tvLuxuryGiftsCharm.setText(StringUtils.formatNumber(info.getLuxury_credits(),2));
                        tvSpecialGiftsCharm.setText(StringUtils.formatNumber(info.getDeluxe_credits(),2));
                        tvGameCharm.setText(StringUtils.formatNumber(info.getRich_point(),2));
                        tvEffectiveDay.setText(info.getValid_day()+"");
                        tvSupportCharm.setText(StringUtils.formatNumber(info.getSupport_task_credits(),2));
                        tvExtraCharm.setText(StringUtils.formatNumber(info.getAdditional_reward_credits(),2));
                        tvLiveStreaming.setText(StringUtils.formatNumber(info.getSum_gift_water(),2));
                    }
                }else {
                    ContextHelper.showToast(anchorEarningsModule.getMsg(), Toast.LENGTH_LONG);
                }
                // Clearing the value after handling it keeps a re-attached observer from receiving
                // the same result again. The null check at the top skips this cleared value.
                model.userEarningsStatisModuleMutableLiveData.setValue(null);
            }
        });
        model.anchorDetailsMutableLiveData.observe(this, anchorEarningsRecordModule -> {
            // Initial loads and refreshes replace the rows; load-more appends them. When records
            // is null the list is left unchanged, but the matching refresh or load-more animation
            // is still finished in both branches.
            if (loadType == LoadType.TYPE_NONE||loadType == LoadType.TYPE_REFRESH){
                mRefreshView.finishRefresh();
                if (anchorEarningsRecordModule.getInfoBean().getRecords()!=null){
                    mAdapter.setNewData(anchorEarningsRecordModule.getInfoBean().getRecords());
                }
            }else {
                if (anchorEarningsRecordModule.getInfoBean().getRecords()!=null){
                    mAdapter.addData(anchorEarningsRecordModule.getInfoBean().getRecords());
                }
                mRefreshView.finishLoadMore();
            }

        });

        // Answers getSettleDate(1) or getSettleDate(2). Type 1 uses list entry 0 and needs at
        // least one entry. Type 2 uses entry 1 and needs at least two. Either switches to range
        // mode, with both bounds trimmed by subTimeString, and reloads the list and header. The
        // date label is not touched here; the chooser already set it.
        model.liveSettleDateModuleMutableLiveData.observe(this, liveSettleDateModule -> {
            if (liveSettleDateModule!=null && liveSettleDateModule.getRet()==0){
                if (liveSettleDateModule.getType()==1){
                    if (liveSettleDateModule.getList()!=null&&liveSettleDateModule.getList().size()>=1) {
                        dateFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_from());
                        dateTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_to());
                        mDateTime = "";
                        loadType = LoadType.TYPE_NONE;
                        model.LiveListAll(LoadType.TYPE_NONE,Id,dateFrom,dateTo);
                        model.earningLiveAll(Id,dateFrom,dateTo);
                    }
                }else if (liveSettleDateModule.getType()==2){
                    if (liveSettleDateModule.getList()!=null&&liveSettleDateModule.getList().size()>=2) {
                        dateFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_from());
                        dateTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_to());
                        mDateTime = "";
                        loadType = LoadType.TYPE_NONE;
                        model.LiveListAll(LoadType.TYPE_NONE,Id,dateFrom,dateTo);
                        model.earningLiveAll(Id,dateFrom,dateTo);
                    }
                }
            }

        });
    }

    /**
     * Position of the last option picked in live_data_array. It is passed to newInstance only when
     * a new dialog has to be created.
     */
    private int index = 0;
    private void onClickTime() {
        // An existing dialog is found by tag and reused instead of adding a second one. The
        // listener is set again on whichever instance is used.
        DialogLiveDataChoose dialogDataChoose = (DialogLiveDataChoose) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager()
                , "live_data_choose_dialog");
        if (dialogDataChoose == null) {
            dialogDataChoose = DialogLiveDataChoose.newInstance(index);
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogDataChoose, "live_data_choose_dialog");
        }
        dialogDataChoose.setListener(new DialogLiveDataChoose.IDataChooseListener()
        {
            @Override
            public void onChoose(String date) {
                // Maps the chosen label back to its array position. A label not found leaves index
                // at 0 and is handled as today. For example, a label equal to strArray[3] gives
                // index 3 and opens the date picker.
                String[] strArray = ContextHelper.getStringArray(R.array.live_data_array);
                index = 0;
                for (int i = 0; i < strArray.length; i++){
                    if(strArray[i].equals(date)){
                        index = i;
                        break;
                    }
                }
                switch (index){
                    // Today in single-day mode: mDate is reset and the same US-formatted date
                    // string drives both the list and the header request.
                    case 0:
                        try{
                            Calendar c = Calendar.getInstance();

                            c.setTime(new Date());

                            mDate = new ModelDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                            if (tvDateline != null)
                            {
                                tvDateline.setText(date);
                            }
                            dateFrom = "";
                            dateTo = "";
                            mDateTime = DateTimeHelper.dateToStringUS(c.getTime());
                            loadType = LoadType.TYPE_NONE;
                            model.LiveDateListAll(LoadType.TYPE_NONE,Id,DateTimeHelper.dateToStringUS(c.getTime()));
                            model.earningLiveDate(Id,mDateTime);
                        }catch (Exception e){
                        }
                        break;
                    // Both settlement choices only request the period here; the follow-up queries
                    // run in the liveSettleDateModuleMutableLiveData observer.
                    case 1:
                        tvDateline.setText(date);
                        model.getSettleDate(1);
                        break;
                    case 2:
                        tvDateline.setText(date);
                        model.getSettleDate(2);
                        break;
                    case 3:
                        // The picker opens on mDate. Its callback stores the chosen day into
                        // mDate, so the next picker opens on it, then switches to single-day mode
                        // for that date.
                        DatePickerDialog mDatePicker = new DatePickerDialog(Dialogs.getFixedDialogContext(ActivityLiveDetails.this), R.style.DialogPicker,
                                (datePicker, year, month, day)
                                        -> {
                            mDate.setDay(day);
                            mDate.setMonth(month);
                            mDate.setYear(year);
                            Date dateDialog = mDate.toCalendar().getTime();
                            if (tvDateline != null)
                            {
                                tvDateline.setText(DateTimeHelper.toShortDate(dateDialog, Locale.getDefault()));
                            }
                            dateFrom = "";
                            dateTo = "";
                            mDateTime = DateTimeHelper.dateToStringUS(dateDialog);
                            loadType = LoadType.TYPE_NONE;
                            model.LiveDateListAll(LoadType.TYPE_NONE,Id,DateTimeHelper.dateToStringUS(dateDialog));
                            model.earningLiveDate(Id,mDateTime);
                        }, mDate.getYear(), mDate.getMonth(), mDate.getDay());
                        // Selectable days run from the same moment two calendar months ago up to
                        // now.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        mDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                        calendar.add(Calendar.MONTH,-2);
                        mDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
                        mDatePicker.show();
                        break;
                    // Custom range chooser, reused by tag like the dialog above. dateChooseIndex
                    // lets a newly created dialog start on the last selection.
                    case 4:
                        DialogLiveDateChoose dialogDateChoose = (DialogLiveDateChoose) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager()
                                , "live_date_choose_dialog");
                        if (dialogDateChoose == null) {
                            dialogDateChoose = DialogLiveDateChoose.newInstance(dateChooseIndex);
                            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogDateChoose, "live_date_choose_dialog");
                        }
                        dialogDateChoose.setListener(new DialogLiveDateChoose.IDataChooseListener()
                        {
                            @Override
                            public void onChoose(String dateStart, String dateEnd, String date, int index) {
                                tvDateline.setText(date);
                                // The bounds are trimmed by subTimeString, as in the settlement
                                // observer. The index reported back is stored for the next
                                // newInstance.
                                dateFrom = StringUtils.subTimeString(dateStart);
                                dateTo = StringUtils.subTimeString(dateEnd);
                                mDateTime = "";
                                loadType = LoadType.TYPE_NONE;
                                model.LiveListAll(LoadType.TYPE_NONE,Id,dateFrom,dateTo);
                                model.earningLiveAll(Id,dateFrom,dateTo);
                                dateChooseIndex = index;
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Last selection index reported by DialogLiveDateChoose; 0 until the first choice.
     */
    private int dateChooseIndex = 0;

    @Override
    public void onClick(View view)
    {
        // The back view is the only view given this listener.
        if(view.getId() == R.id.viewBack)
            finishWithTransition();
    }
}
