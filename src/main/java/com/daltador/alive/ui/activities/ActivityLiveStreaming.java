/*
 * Shows live-streaming earnings for a chosen period: a header of totals and a list of per-streamer
 * rows that can be refreshed, paged and filtered by name. There are two query modes. Range mode is
 * used when dateFrom and dateTo are both non-empty, and calls liveEarningAll or, if the name field
 * has text, liveEarningFromName. Day mode is used otherwise and calls liveEarningDay with
 * mDateTime. Each request first sets the shared loadType, which the observer in initObserve reads
 * to decide whether to replace the header and list or append rows. The settlement-period options
 * reload only after getSettleDate's result arrives through a second observer.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptLiveStreaming;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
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

public class ActivityLiveStreaming extends HPLifecycleActivityBase implements View.OnClickListener {

    private ClubsLiveViewModel model;

    /**
     * Shows the per-streamer rows; the totals header and search field are attached to it as an
     * adapter header in initRecyclerView.
     */
    private RecyclerView rvData;
    private SmartRefreshLayout mRefreshView;
    private AdaptLiveStreaming mAdapter;

    private View mViewHeader;
    private EditText mEtName;
    private ImageView mIvSearch;

    private TextView tvLiveNumber, tvEffectiveBroadcaster, tvLiveDuration, tvLuckCharmGifts,
            tvGuardingCharm, tvCharmLuxuryGifts, tvCharmSpecialGifts, tvCharmGame, tvLiveStreaming;

    /**
     * Set before every request and read when the response arrives: TYPE_NONE and TYPE_REFRESH
     * replace the totals and list, and TYPE_LOAD appends rows.
     */
    LoadType loadType;
    TextView tvDateline;
    /**
     * dateFrom/dateTo drive range mode and mDateTime drives day mode; every date choice clears the
     * other mode's fields, so a non-empty pair wins over mDateTime in each dispatch.
     */
    String dateFrom, dateTo, mDateTime;
    /**
     * Date the day picker opens on; starts as today and is overwritten by each picked day, with a
     * zero-based month as both Calendar and DatePickerDialog use.
     */
    private ModelDate mDate;
    /**
     * index is the last option chosen in the period dialog and dateChooseIndex the last position
     * chosen in the range dialog; each is passed to newInstance when its dialog is next created.
     */
    private int index = 0, dateChooseIndex = 0;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        // The layout must be set before the status bar is made transparent and before any
        // findViewById call.
        setContentView(R.layout.activity_live_streaming);
        StatusBarUtil.from(this).setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // Because the status bar is transparent, the top bar is pushed down by the status bar
        // height so its content is not drawn under it.
        LinearLayout vTop = findViewById(R.id.viewTop);
        ImageView ivBack = findViewById(R.id.viewBack);
        mRefreshView = findViewById(R.id.refreshView);
        rvData = findViewById(R.id.rvData);
        tvDateline = findViewById(R.id.tvDateline);

        ((LinearLayout.LayoutParams) vTop.getLayoutParams()).topMargin = SystemBarHelper.getStatusBarHeight(this);

        ivBack.setOnClickListener(this);

        // The ViewModel and its observers are set up before the first request, so the initial
        // response is not missed.
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        initRecyclerView();
        initObserve();

        // Keys must match those written by createIntent; the screen starts in range mode with the
        // caller's dates.
        dateFrom = getIntent().getStringExtra("DateFrom");
        dateTo = getIntent().getStringExtra("DateTo");

        tvDateline.setText(dateFrom + " - " + dateTo);

        // TYPE_NONE makes the first response replace the empty adapter and fill the totals header.
        loadType = LoadType.TYPE_NONE;
        model.liveEarningAll(loadType, dateFrom, dateTo);

        tvDateline.setOnClickListener(view -> onClickTime());

        // Today's date, with a zero-based month from Calendar.MONTH, becomes the default the
        // custom-day picker opens on.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    private void initRecyclerView() {
        // The header is inflated without a parent because the adapter, not the layout, places it
        // above the rows, so it scrolls with the list.
        mViewHeader = LayoutInflater.from(this).inflate(R.layout.layout_live_streaming_head, null);

        tvLiveNumber = mViewHeader.findViewById(R.id.tvLiveNumber);
        tvEffectiveBroadcaster = mViewHeader.findViewById(R.id.tvEffectiveBroadcaster);
        tvLiveDuration = mViewHeader.findViewById(R.id.tvLiveDuration);
        tvLuckCharmGifts = mViewHeader.findViewById(R.id.tvLuckCharmGifts);
        tvGuardingCharm = mViewHeader.findViewById(R.id.tvGuardingCharm);
        tvCharmLuxuryGifts = mViewHeader.findViewById(R.id.tvCharmLuxuryGifts);
        tvCharmSpecialGifts = mViewHeader.findViewById(R.id.tvCharmSpecialGifts);
        tvCharmGame = mViewHeader.findViewById(R.id.tvCharmGame);
        tvLiveStreaming = mViewHeader.findViewById(R.id.tvLiveStreaming);

        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdaptLiveStreaming(new ArrayList<>());
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setHeaderView(mViewHeader);

        mRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mRefreshView.setRefreshFooter(new ClassicsFooter(this));

        // Pull-to-refresh repeats the current query with TYPE_REFRESH. It uses the same mode test
        // as the search button: both dates non-empty means range mode, filtered by name when the
        // field has text, and otherwise day mode with mDateTime.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = LoadType.TYPE_REFRESH;

                if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
                    if (mEtName.getText().toString().isEmpty()) {
                        model.liveEarningAll(LoadType.TYPE_REFRESH, dateFrom, dateTo);
                    } else {
                        model.liveEarningFromName(LoadType.TYPE_REFRESH, dateFrom, dateTo, mEtName.getText().toString());
                    }
                } else {
                    model.liveEarningDay(LoadType.TYPE_REFRESH, mDateTime);
                }
            }
        });

        // Load-more sends the same query as refresh but with TYPE_LOAD, so the observer appends
        // the returned rows instead of replacing them.
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            loadType = LoadType.TYPE_LOAD;

            if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
                if (mEtName.getText().toString().isEmpty()) {
                    model.liveEarningAll(LoadType.TYPE_LOAD, dateFrom, dateTo);
                } else {
                    model.liveEarningFromName(LoadType.TYPE_LOAD, dateFrom, dateTo, mEtName.getText().toString());
                }
            } else {
                model.liveEarningDay(LoadType.TYPE_LOAD, mDateTime);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarningsLogByLiveModule.LogByLiveListBean liveListBean = mAdapter.getItem(position);

                // Since && binds tighter than ||, the details screen opens when both range dates
                // are non-empty or the day string is non-empty; it receives the row's uid and
                // nickname plus every current date field.
                if (!dateFrom.isEmpty() && !dateTo.isEmpty() || !mDateTime.isEmpty()) {
                    startActivityWithTransition(activity -> ActivityLiveDetails.createIntent(activity, liveListBean.getUid(), dateFrom, dateTo, mDateTime, liveListBean.getNickname()));
                }
            }
        });

        // The search field and icon live in the list header, so they are looked up in mViewHeader
        // rather than in the activity layout.
        mEtName = mViewHeader.findViewById(R.id.etName);
        mIvSearch = mViewHeader.findViewById(R.id.ivSearch);
        mIvSearch.setOnClickListener(this);

        mEtName.setOnEditorActionListener((v, i, event) -> {
            // The keyboard's search or done action, or a hardware Enter key event (event may be
            // null for IME actions), is treated as pressing the search icon.
            if (i == EditorInfo.IME_ACTION_SEARCH
                    || i == EditorInfo.IME_ACTION_DONE
                    || event != null
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                // Focus is cleared and the keyboard hidden before searching. performClick then
                // sends the query through onClick, so Enter and the icon run the same code, and
                // returning true consumes the action.
                mEtName.clearFocus();
                InputMethodManager imm = (InputMethodManager) mEtName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
                }
                mIvSearch.performClick();
                return true;
            }
            return false;
        });

    }

    private void initObserve() {
        // For TYPE_NONE or TYPE_REFRESH, the refresh indicator is stopped and the header totals
        // are rewritten; the list is replaced only when a list is present. For TYPE_LOAD, a
        // non-empty list is appended and load-more is finished, while a missing or empty list
        // marks that no more data remains.
        model.liveModuleMutableLiveData.observe(this, liveModule -> {
            if (liveModule.getData() != null) {
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    mRefreshView.finishRefresh();

                    if (liveModule.getData().getSumInfo() != null) {
                        EarningsLogByLiveModule.SumInfoBean sumInfoBean = liveModule.getData().getSumInfo();
                        // Concatenating with an empty string turns the counts into text for the
                        // TextView.
                        tvLiveNumber.setText(sumInfoBean.getLiveUsercounts() + "");
                        tvEffectiveBroadcaster.setText(sumInfoBean.getLiveValidUsercounts() + "");
                        tvLiveDuration.setText(TimeConverter.convertMinutesToTime(sumInfoBean.getValidMinute()));
                        tvLuckCharmGifts.setText(StringUtils.formatNumber(sumInfoBean.getLuckyCredits(), 2));
                        tvGuardingCharm.setText(StringUtils.formatNumber(sumInfoBean.getGuardCredits(), 2));
                        tvCharmLuxuryGifts.setText(StringUtils.formatNumber(sumInfoBean.getLuxuryCredits(), 2));
                        tvCharmSpecialGifts.setText(StringUtils.formatNumber(sumInfoBean.getDeluxeCredits(), 2));
                        tvCharmGame.setText(StringUtils.formatNumber(sumInfoBean.getJiesuanWaterCredits(), 2));
                        tvLiveStreaming.setText(StringUtils.formatNumber(sumInfoBean.getGiftWater(), 2));
                    }

                    if (liveModule.getData().getDetailList() != null && liveModule.getData().getDetailList().getList() != null) {
                        mAdapter.setNewData(liveModule.getData().getDetailList().getList());
                    }
                } else {
                    if (liveModule.getData().getDetailList() != null
                            && liveModule.getData().getDetailList().getList() != null
                            && !liveModule.getData().getDetailList().getList().isEmpty()) {
                        mAdapter.addData(liveModule.getData().getDetailList().getList());
                        mRefreshView.finishLoadMore();
                    } else {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // Handles the reply to getSettleDate, and only when ret is 0. Type 1 needs at least one
        // entry and uses the first; type 2 needs at least two and uses the second. The chosen
        // period's bounds are trimmed by subTimeString, day mode is cleared and a fresh TYPE_NONE
        // range query is sent. Any other type or a shorter list leaves the screen unchanged.
        model.liveSettleDateModuleMutableLiveData.observe(this, liveSettleDateModule -> {
            if (liveSettleDateModule != null && liveSettleDateModule.getRet() == 0) {
                if (liveSettleDateModule.getType() == 1 && liveSettleDateModule.getList() != null && liveSettleDateModule.getList().size() >= 1) {
                    dateFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_from());
                    dateTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_to());
                    mDateTime = "";
                    loadType = LoadType.TYPE_NONE;

                    if (mEtName.getText().toString().isEmpty()) {
                        model.liveEarningAll(LoadType.TYPE_NONE, dateFrom, dateTo);
                    } else {
                        model.liveEarningFromName(LoadType.TYPE_NONE, dateFrom, dateTo, mEtName.getText().toString());
                    }
                } else if (liveSettleDateModule.getType() == 2 && liveSettleDateModule.getList() != null && liveSettleDateModule.getList().size() >= 2) {
                    dateFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_from());
                    dateTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_to());
                    mDateTime = "";
                    loadType = LoadType.TYPE_NONE;

                    if (mEtName.getText().toString().isEmpty()) {
                        model.liveEarningAll(LoadType.TYPE_NONE, dateFrom, dateTo);
                    } else {
                        model.liveEarningFromName(LoadType.TYPE_NONE, dateFrom, dateTo, mEtName.getText().toString());
                    }
                }
            }
        });
    }

    private void onClickTime() {
        // An existing dialog is reused by tag so repeated taps do not stack copies. The listener
        // is set on every call, so whichever instance is shown reports back here.
        DialogLiveDataChoose fragment = (DialogLiveDataChoose) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_data_choose_dialog");
        if (fragment == null) {
            fragment = DialogLiveDataChoose.newInstance(index);
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), fragment, "live_data_choose_dialog");
        }
        fragment.setListener(new DialogLiveDataChoose.IDataChooseListener() {
            @Override
            public void onChoose(String data) {
                // The chosen label is matched against live_data_array to get its position; a label
                // not found leaves index at 0, which selects the today option.
                index = 0;
                String[] al = ContextHelper.getStringArray(R.array.live_data_array);
                for (int i = 0; i < al.length; i++) {
                    if (al[i].equals(data)) {
                        index = i;
                        break;
                    }
                }

                switch (index) {
                    // Today: the picker default resets to today, the range is cleared and today's
                    // date, formatted by dateToStringUSDay, becomes the day-mode query.
                    case 0: {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                            if (tvDateline != null) {
                                tvDateline.setText(data);
                            }

                            dateFrom = "";
                            dateTo = "";
                            mDateTime = DateTimeHelper.dateToStringUSDay(calendar.getTime());
                            loadType = LoadType.TYPE_NONE;

                            model.liveEarningDay(LoadType.TYPE_NONE, DateTimeHelper.dateToStringUSDay(calendar.getTime()));
                        } catch (Exception e) {

                        }
                        break;
                    }
                    // Options 1 and 2 only update the label and ask for settlement dates. The
                    // actual reload happens in the liveSettleDateModuleMutableLiveData observer,
                    // with the type selecting the first or second period.
                    case 1: {
                        tvDateline.setText(data);
                        model.getSettleDate(1);
                        break;
                    }
                    case 2: {
                        tvDateline.setText(data);
                        model.getSettleDate(2);
                        break;
                    }
                    case 3: {
                        DatePickerDialog dialog = new DatePickerDialog(Dialogs.getFixedDialogContext(ActivityLiveStreaming.this), R.style.DialogPicker, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The picked day is stored back into mDate so the picker reopens
                                // on it; the label shows the short localized date while the query
                                // uses the dateToStringUSDay form.
                                mDate.setDay(dayOfMonth);
                                mDate.setMonth(monthOfYear);
                                mDate.setYear(year);
                                Date date = mDate.toCalendar().getTime();
                                if (tvDateline != null) {
                                    tvDateline.setText(DateTimeHelper.toShortDate(date,
                                            Locale.getDefault()));
                                }

                                dateFrom = "";
                                dateTo = "";
                                mDateTime = DateTimeHelper.dateToStringUSDay(date);
                                loadType = LoadType.TYPE_NONE;

                                model.liveEarningDay(LoadType.TYPE_NONE, DateTimeHelper.dateToStringUSDay(date));
                            }
                        }, mDate.getYear(), mDate.getMonth(), mDate.getDay());

                        // Days can be picked from two months back up to now. For example, opened
                        // on 15 March at 10:00, the earliest selectable instant is 15 January at
                        // 10:00.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                        calendar.add(Calendar.MONTH, -2);
                        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                        dialog.show();
                        break;
                    }
                    case 4: {
                        // A second dialog picks an explicit range; its bounds are trimmed by
                        // subTimeString, day mode is cleared, and the query follows the name
                        // filter. The chosen position is kept so the dialog can be recreated with
                        // it.
                        DialogLiveDateChoose fragment = (DialogLiveDateChoose) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_date_choose_dialog");
                        if (fragment == null) {
                            fragment = DialogLiveDateChoose.newInstance(dateChooseIndex);
                            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), fragment, "live_date_choose_dialog");
                        }

                        fragment.setListener(new DialogLiveDateChoose.IDataChooseListener() {
                            @Override
                            public void onChoose(String from, String to, String dataTime, int position) {
                                tvDateline.setText(dataTime);

                                dateFrom = StringUtils.subTimeString(from);
                                dateTo = StringUtils.subTimeString(to);
                                mDateTime = "";
                                loadType = LoadType.TYPE_NONE;

                                if (mEtName.getText().toString().isEmpty()) {
                                    model.liveEarningAll(LoadType.TYPE_NONE, dateFrom, dateTo);
                                } else {
                                    model.liveEarningFromName(LoadType.TYPE_NONE, dateFrom, dateTo, mEtName.getText().toString());
                                }

                                dateChooseIndex = position;
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Extra keys must match those read in onInitialize; the dates are shown as "from - to" and
     * used as the initial range query.
     */
    public static Intent createIntent(Context context, String dateFrom, String dateTo) {
        Intent i = new Intent(context, ActivityLiveStreaming.class);
        i.putExtra("DateFrom", dateFrom);
        i.putExtra("DateTo", dateTo);
        return i;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        } else if (v.getId() == R.id.ivSearch) {
            // Searching always replaces the list. If either range date is empty it falls back to
            // day mode with mDateTime, and in that mode the name filter is not applied.
            loadType = LoadType.TYPE_NONE;
            if (TextUtils.isEmpty(dateFrom) || TextUtils.isEmpty(dateTo)) {
                model.liveEarningDay(LoadType.TYPE_NONE, mDateTime);
            } else if (mEtName.getText().toString().isEmpty()) {
                model.liveEarningAll(LoadType.TYPE_NONE, dateFrom, dateTo);
            } else {
                model.liveEarningFromName(LoadType.TYPE_NONE, dateFrom, dateTo, mEtName.getText().toString());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused EditText's on-screen bounds, the keyboard is hidden
        // and focus cleared. getGlobalVisibleRect and getRawX/getRawY both use screen coordinates,
        // so they can be compared directly. The event still goes to super, so the tap acts
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideKeyboard(v);
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
