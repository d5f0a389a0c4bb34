/*
 * Shows the signed-in user's income breakdown for a chosen period, along with their live-review
 * status, and starts the flow for going live. initControls hides all eight income sections. init
 * sends today's requests through the fragment-scoped AnchorEarningsViewModel, and observers on its
 * LiveData fields show and fill each section only when the response carries it. The period chooser
 * in onClick sets index plus either mDate or mFrom/mTo, and jumpToDetail later reads those same
 * fields. Going live chains runtime permission checks, then familyCheck, then liveCheck, whose
 * result opens either the push screen or the rating screen.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.DataCentersModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPAuthHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.LiveRankPresenter;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityAgencyHistory;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityRating;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContribution;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.dialogs.DialogLiveDateChoose;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的-收益
 */
public class FragmentIncome extends HPLifecycleFragment implements View.OnClickListener {

    /**
     * Label of the period currently shown, taken from R.array.live_data_array or formatted from
     * the picked day.
     */
    private ControlTextView tvDateline;
    private LinearLayout viewDateline;
    private LinearLayout llUnderReview;// 审核中
    private LinearLayout llApproved;// 审核通过
    /**
     * Tapping this row starts the go-live flow in onClick, not a task screen.
     */
    private LinearLayout llNewLastWeekTask;
    /**
     * Tapping this row opens the contribution dialog.
     */
    private LinearLayout llPh;

    /**
     * 贡献榜
     */
    private DialogContribution mDialogContribution;
    /**
     * Created together with mDialogContribution on the first tap and reused on later taps.
     */
    private LiveRankPresenter mLiveRankPresenter;

    /**
     * Each LinearLayout section below starts hidden and is shown only when its matching part of
     * the user-income response is non-null.
     */
    private LinearLayout llGiftCharm;
    private ControlTextView tvUckyCredits;
    private ControlTextView tvMegaLuckyCredits;
    private ControlTextView tvDeluxeCredits;
    private ControlTextView tvLuxuryCredits;


    private LinearLayout llOtherCharm;
    private ControlTextView tvGuardCredits;


    private LinearLayout llClubCharm;
    private ControlTextView tvAgentGiftCredits;
    private ControlTextView tvAgentGuardCredits;
    private ControlTextView tvTaskCredits;
    private ControlTextView tvAgentRankCredits;

    private LinearLayout llAnchorCharm;
    private ControlTextView tvSupportTaskCreditsDay;
    private ControlTextView tvExtraTaskCredits;

    private LinearLayout llJieSuanWaterCredits;
    private ControlTextView tvJieSuanWaterCredits;

    private LinearLayout llActivityReward;
    private ControlTextView tvInviteCredits;
    private ControlTextView tvActiveCredits;

    private LinearLayout llbdCharm;
    private ControlTextView tvBdCreditsCommission;
    private ControlTextView tvBdCreditsStorard;


    private LinearLayout llSystemCharm;
    private ControlTextView tvSystemCredits;

    /**
     * Day used for single-day queries; set to today in init and case 0, and changed in place by
     * the date picker. Its month is 0-based like Calendar.MONTH, so March is stored as 2.
     */
    private ModelDate mDate;
    private List<DataCentersModule> list = new ArrayList<>();
    private List<DataCentersModule> listData = new ArrayList<>();
    /**
     * Position of the chosen period in R.array.live_data_array: 0 today, 1 week, 2 month, 3 one
     * picked day, 4 custom range, as the switch in onClick handles them.
     */
    private int index = 0;
    /**
     * Last choice reported by DialogLiveDateChoose; passed back to newInstance so a newly created
     * dialog opens on it.
     */
    private int dateChooseIndex = 0;
    /**
     * mFrom and mTo bound the range period after StringUtils.subTimeString; they are set by the
     * settle-date observer or by the custom-range listener.
     */
    private String mFrom;
    private String mTo;

    private AnchorEarningsViewModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income;
    }

    /**
     * Binds views, hides the income sections until data arrives, and wires click handling for the
     * three tappable rows.
     */
    @Override
    protected void initControls(View v) {
        tvDateline = v.findViewById(R.id.tvDateline);
        viewDateline = v.findViewById(R.id.viewDateline);
        llUnderReview = v.findViewById(R.id.llUnderReview);
        llApproved = v.findViewById(R.id.llApproved);
        llNewLastWeekTask = v.findViewById(R.id.llNewLastWeekTask);
        llPh = v.findViewById(R.id.llPh);


        llGiftCharm = v.findViewById(R.id.llGiftCharm);
        tvUckyCredits = v.findViewById(R.id.tvUckyCredits);
        tvMegaLuckyCredits = v.findViewById(R.id.tvMegaLuckyCredits);
        tvDeluxeCredits = v.findViewById(R.id.tvDeluxeCredits);
        tvLuxuryCredits = v.findViewById(R.id.tvLuxuryCredits);
        llGiftCharm.setVisibility(View.GONE);

        llOtherCharm = v.findViewById(R.id.llOtherCharm);
        tvGuardCredits = v.findViewById(R.id.tvGuardCredits);
        llOtherCharm.setVisibility(View.GONE);

        llClubCharm = v.findViewById(R.id.llClubCharm);
        tvAgentGiftCredits = v.findViewById(R.id.tvAgentGiftCredits);
        tvAgentGuardCredits = v.findViewById(R.id.tvAgentGuardCredits);
        tvTaskCredits = v.findViewById(R.id.tvTaskCredits);
        tvAgentRankCredits = v.findViewById(R.id.tvAgentRankCredits);
        llClubCharm.setVisibility(View.GONE);

        llAnchorCharm = v.findViewById(R.id.llAnchorCharm);
        tvSupportTaskCreditsDay = v.findViewById(R.id.tvSupportTaskCreditsDay);
        tvExtraTaskCredits = v.findViewById(R.id.tvExtraTaskCredits);
        llAnchorCharm.setVisibility(View.GONE);

        llJieSuanWaterCredits = v.findViewById(R.id.llJieSuanWaterCredits);
        tvJieSuanWaterCredits = v.findViewById(R.id.tvJieSuanWaterCredits);
        llJieSuanWaterCredits.setVisibility(View.GONE);

        llActivityReward = v.findViewById(R.id.llActivityReward);
        tvInviteCredits = v.findViewById(R.id.tvInviteCredits);
        tvActiveCredits = v.findViewById(R.id.tvActiveCredits);
        llActivityReward.setVisibility(View.GONE);

        llbdCharm = v.findViewById(R.id.llbdCharm);
        llbdCharm.setVisibility(View.GONE);
        tvBdCreditsCommission = v.findViewById(R.id.tvBdCreditsCommission);
        tvBdCreditsStorard = v.findViewById(R.id.tvBdCreditsStorard);


        llSystemCharm = v.findViewById(R.id.llSystemCharm);
        llSystemCharm.setVisibility(View.GONE);
        tvSystemCredits = v.findViewById(R.id.tvSystemCredits);


        // These three views are the only ones routed to onClick, which tells them apart by id.
        viewDateline.setOnClickListener(this);
        llNewLastWeekTask.setOnClickListener(this);
        llPh.setOnClickListener(this);
    }

    /**
     * Arguments are an empty Bundle, so the fragment needs no parameters.
     */
    public static FragmentIncome newInstance() {

        Bundle args = new Bundle();

        FragmentIncome fragment = new FragmentIncome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

        // ViewModelProvider(this) scopes the ViewModel to this fragment, so every observer in
        // initObserve watches the same instance that receives the requests.
        model = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        // Any exception while building the date or sending the requests is swallowed, and
        // initObserve still runs afterwards.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            String[] array = ContextHelper.getStringArray(R.array.live_data_array);
            index = 0;
            // The label starts at index 0, matching the single-day request for today sent below.
            tvDateline.setText(array[index]);
            // Two requests are sent for the same moment, formatted by two different DateTimeHelper
            // methods.
            model.earning(DateTimeHelper.dateToStringUS(calendar.getTime()));
            model.userIncome(DateTimeHelper.dateToStringUSDay(calendar.getTime()));
        } catch (Exception e) {

        }
        // Observers are attached after the requests are sent; LiveData hands an observer its
        // latest value once the lifecycle is active, so a response that arrived first still
        // reaches them.
        initObserve();
    }

    /**
     * 跳转
     */
    public void jumpToDetail(int type) {
        // Cases 0 and 3 open the detail screen for the single day in mDate, formatted with
        // dateToStringUS. Cases 1, 2 and 4 pass the mFrom/mTo range, which holds whatever the last
        // settle-date response or custom choice stored. Any other index starts nothing.
        switch (index) {
            case 0:
            case 3: { // 按日
                startActivityWithTransition(activity -> ActivityAgencyHistory.createIntent(activity, type, DateTimeHelper
                        .dateToStringUS(mDate.toCalendar().getTime())));
            }
            break;
            case 1:
            case 2:
            case 4: { // 按时间段
                startActivityWithTransition(activity -> ActivityAgencyHistory.createIntent(activity, type, mFrom, mTo));
            }
            break;
        }
    }

    /**
     * Registers five observers with this fragment as lifecycle owner; each ignores a null value.
     */
    private void initObserve() {
        model.userIncomeModuleMutableLiveData.observe(this, module -> {
            // 跟新 用户主播收益 信息
            if (module == null) return;
            // ret 0 means success; any other value only shows the server message as a long toast
            // and leaves the sections as they were.
            if (module.getRet() == 0) {
                // Every block shows and fills its section when its sub-object is present and hides
                // it otherwise, so switching periods clears sections missing from the new
                // response. Each number goes through StringUtils.formatNumber with 2.
                if (module.getInfoBean().getGiftCharm() != null) {
                    llGiftCharm.setVisibility(View.VISIBLE);
                    tvUckyCredits.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getLuckyCredits(), 2));
                    tvMegaLuckyCredits.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getMegaLuckyCredits(), 2));
                    tvDeluxeCredits.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getDeluxeCredits(), 2));
                    tvLuxuryCredits.setText(StringUtils.formatNumber(module.getInfoBean().getGiftCharm().getLuxuryCredits(), 2));
                } else {
                    llGiftCharm.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getOtherCharm() != null) {
                    llOtherCharm.setVisibility(View.VISIBLE);
                    tvGuardCredits.setText(StringUtils.formatNumber(module.getInfoBean().getOtherCharm().getGuardCredits(), 2));
                } else {
                    llOtherCharm.setVisibility(View.GONE);
                }

                // ClubAnchorCharm drives llAnchorCharm, while ClubCharm below drives llClubCharm.
                if (module.getInfoBean().getClubAnchorCharm() != null) {
                    llAnchorCharm.setVisibility(View.VISIBLE);
                    tvSupportTaskCreditsDay.setText(StringUtils.formatNumber(module.getInfoBean().getClubAnchorCharm().getSupportTaskCreditsDay(), 2));
                    tvExtraTaskCredits.setText(StringUtils.formatNumber(module.getInfoBean().getClubAnchorCharm().getExtraTaskCredits(), 2));
                } else {
                    llAnchorCharm.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getClubCharm() != null) {
                    llClubCharm.setVisibility(View.VISIBLE);
                    tvAgentGiftCredits.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentGiftCredits(), 2));
                    tvAgentGuardCredits.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentGuardCredits(), 2));
                    tvTaskCredits.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getTaskCredits(), 2));
                    tvAgentRankCredits.setText(StringUtils.formatNumber(module.getInfoBean().getClubCharm().getAgentRankCredits(), 2));
                } else {
                    llClubCharm.setVisibility(View.GONE);
                }


                // GameCharm fills the single llJieSuanWaterCredits row.
                if (module.getInfoBean().getGameCharm() != null) {
                    llJieSuanWaterCredits.setVisibility(View.VISIBLE);
                    tvJieSuanWaterCredits.setText(StringUtils.formatNumber(module.getInfoBean().getGameCharm().getJieSuanWaterCredits(), 2));
                } else {
                    llJieSuanWaterCredits.setVisibility(View.GONE);
                }


                // ActiveCharm drives the activity-reward section.
                if (module.getInfoBean().getActiveCharm() != null) {
                    llActivityReward.setVisibility(View.VISIBLE);
                    tvInviteCredits.setText(StringUtils.formatNumber(module.getInfoBean().getActiveCharm().getInviteCredits(), 2));
                    tvActiveCredits.setText(StringUtils.formatNumber(module.getInfoBean().getActiveCharm().getActiveCredits(), 2));
                } else {
                    llActivityReward.setVisibility(View.GONE);
                }


                if (module.getInfoBean().getBdCharm() != null) {
                    llbdCharm.setVisibility(View.VISIBLE);
                    tvBdCreditsStorard.setText(StringUtils.formatNumber(module.getInfoBean().getBdCharm().getBdCreditsStorard(), 2));
                    tvBdCreditsCommission.setText(StringUtils.formatNumber(module.getInfoBean().getBdCharm().getBdCreditsCommission(), 2));
                } else {
                    llbdCharm.setVisibility(View.GONE);
                }

                if (module.getInfoBean().getSystemCharm() != null) {
                    llSystemCharm.setVisibility(View.VISIBLE);
                    tvSystemCredits.setText(StringUtils.formatNumber(module.getInfoBean().getSystemCharm().getSystemCredits(), 2));
                } else {
                    llSystemCharm.setVisibility(View.GONE);
                }

            } else {
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }
        });

        /* 用户直播 审核状态信息 */
        model.userEarningsStatisModuleMutableLiveData.observe(this, module -> {
            // Review status: a true getLiveVerify shows the under-review row and hides the
            // approved row, and false does the reverse.
            if (module == null) return;

            if (module.getRet() == 0) {
                if (module.getLiveVerify()) { // 审核中
                    llUnderReview.setVisibility(View.VISIBLE);
                    llApproved.setVisibility(View.GONE);
                } else { // 已通过
                    llUnderReview.setVisibility(View.GONE);
                    llApproved.setVisibility(View.VISIBLE);
                }
            } else {
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }

            // Clearing the value after handling means the status is used once; the null this
            // triggers is dropped by the check above, and a later observer gets no stale status
            // replayed.
            model.userEarningsStatisModuleMutableLiveData.setValue(null);
        });


        // Turns a settle-date response into the range for the week or month period. Type 1 takes
        // list entry 0 and needs at least one entry; type 2 takes entry 1 and needs at least two.
        // A shorter list, another type, or a failed ret leaves mFrom, mTo and the shown totals
        // unchanged.
        model.liveSettleDateModuleMutableLiveData.observe(this, module -> {
            if (module == null) return;
            if (module.getRet() == 0) {
                if (module.getType() == 1) { // 周收益
                    if (module.getList() != null && module.getList().size() >= 1) {
                        mFrom = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
                        mTo = StringUtils.subTimeString(module.getList().get(0).getDateline_to());

                        // Range totals are requested only after the bounds are stored, so
                        // jumpToDetail sees the same range that is shown.
                        model.userIncomeAll(mFrom, mTo);
                    }
                } else if (module.getType() == 2) { // 月收益
                    if (module.getList() != null && module.getList().size() >= 2) {
                        mFrom = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
                        mTo = StringUtils.subTimeString(module.getList().get(1).getDateline_to());
                        model.userIncomeAll(mFrom, mTo);
                    }
                }
            }
        });


        // An apply status of 3 continues to liveCheck; any other status opens the club screen with
        // the family details from the response.
        model.checkFamily.observe(this, module -> {
            if (module == null) return;

            if (module.getApply() == 3) {
                model.liveCheck();
            } else {
                startActivityWithTransition(activity -> ActivityAddClub.createIntent(activity,
                        module.getApply(),
                        module.getFamily_name(),
                        module.getFamily_id(),
                        module.getFamily_apply_id()));
            }
        });


        // Runs only on a successful response with a non-null check. A first-time user with
        // anchorVerifyFlag 1 goes to the push screen, a first-time user with any other flag goes
        // to the rating screen, and everyone else goes straight to the push screen.
        model.liveCheck.observe(this, module -> {
            if (module != null && HttpStatusHelp.isSuccess(module)) {
                if (module.getCheck() == null) return;
                if (module.getCheck().isIs_first()) {

                    if (module.getCheck().getAnchorVerifyFlag() == 1) {
                        // The returned setting is stored in the shared ShareSettingHelper before
                        // the push screen starts.
                        ShareSettingHelper.getInstance().setSetting(module.getSetting());

                        // Certification status falls back to 0 when the user has no certification
                        // object.
                        startActivity(ActivityLivePush.createIntent(
                                getContext(),
                                module.getCheck().isIs_first(),
                                module.getCheck().isIs_china(),
                                module.getCheck().isIs_certification(),
                                module.getCheck().isIs_face(),
                                module.getSelf().getCertification() == null ? 0 : module.getSelf().getCertification().getStatus(),
                                module.getSelf().getSetting().getLive_quality(),
                                module.getCheck().getLang_count(),
                                module.getCheck().getLiveTitle(),
                                module.getCheck().getLiveCover(),
                                module.getCheck().getCoverState(), false));
                    } else {
                        // The rating screen gets the family id and the verify flag that sent the
                        // user here.
                        startActivityWithTransition(activity -> ActivityRating.createIntent(
                                activity,
                                module.getSelf().getFamily_id(),
                                module.getCheck().getAnchorVerifyFlag()));
                    }
                } else {

                    // Returning users take the same path as first-time users with flag 1: store
                    // the setting, then start the push screen.
                    ShareSettingHelper.getInstance().setSetting(module.getSetting());
                    startActivity(ActivityLivePush.createIntent(
                            getContext(),
                            module.getCheck().isIs_first(),
                            module.getCheck().isIs_china(),
                            module.getCheck().isIs_certification(),
                            module.getCheck().isIs_face(),
                            module.getSelf().getCertification() == null ? 0 : module.getSelf().getCertification().getStatus(),
                            module.getSelf().getSetting().getLive_quality(),
                            module.getCheck().getLang_count(),
                            module.getCheck().getLiveTitle(),
                            module.getCheck().getLiveCover(),
                            module.getCheck().getCoverState(), false));
                }
            }
        });

    }


    /**
     * Dispatches on the clicked view id: the period chooser, the go-live flow, or the contribution
     * dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewDateline) { // 日期选择
            // An existing dialog found by its tag is reused so a second copy is not added; the
            // listener is attached in either case.
            DialogLiveDataChoose d = (DialogLiveDataChoose) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
            if (d == null) {
                d = DialogLiveDataChoose.newInstance(index);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), d, "live_data_choose_dialog");
            }


            // The listener is replaced on every tap and writes straight into this fragment's
            // fields.
            d.setListener(new DialogLiveDataChoose.IDataChooseListener() {
                @Override
                public void onChoose(String datetime) {

                    // Maps the chosen label back to its array position; a label that matches
                    // nothing falls back to 0, meaning today. previous is kept so cases 3 and 4
                    // can restore index until their own dialogs confirm a choice.
                    String[] array = ContextHelper.getStringArray(R.array.live_data_array);
                    int previous = index;
                    index = 0;
                    for (int i = 0; i < array.length; i++) {
                        if (array[i].equals(datetime)) {
                            index = i;
                            break;
                        }
                    }
                    switch (index) {
                        // Resets mDate to today and requests only the single-day income, not the
                        // earning statistics sent in init.
                        case 0: { // 今天
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                                tvDateline.setText(datetime);
                                model.userIncome(DateTimeHelper.dateToStringUSDay(calendar.getTime()));
                            } catch (Exception e) {
                            }
                        }
                        break;
                        // The label changes at once, but mFrom/mTo and the totals change only when
                        // the settle-date observer receives type 1.
                        case 1: { // 开播周的周收益
                            tvDateline.setText(datetime);
                            model.getSettleDate(1);
                        }
                        break;
                        // Same as the week case, with type 2, which the observer resolves from the
                        // second list entry.
                        case 2: { //  开播月的月收益
                            tvDateline.setText(datetime);
                            model.getSettleDate(2);
                        }
                        break;
                        case 3: { // 选择某一天，可选最近两个月
                            // index goes back to the previous period, so cancelling the picker
                            // keeps the old period for jumpToDetail; onDateSet sets it to 3.
                            index = previous;
                            DatePickerDialog datePickerDialog = new DatePickerDialog(
                                    Dialogs.getFixedDialogContext(getContext()),
                                    R.style.DialogPicker,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int month, int day) {
                                            // DatePicker reports a 0-based month, the same
                                            // convention mDate uses, so the values are copied
                                            // without adjustment.
                                            mDate.setDay(day);
                                            mDate.setMonth(month);
                                            mDate.setYear(year);
                                            index = 3;
                                            Date date = mDate.toCalendar().getTime();
                                            tvDateline.setText(DateTimeHelper.toShortDate(date, Locale.getDefault()));
                                            model.userIncome(DateTimeHelper.dateToStringUSDay(date));
                                        }
                                    }, mDate.getYear(), mDate.getMonth(), mDate.getDay());
                            // Allowed days run from today back two months. setMaxDate reads
                            // endDate before add mutates it. Calendar.add clamps the day when the
                            // earlier month is shorter, so the 31st becomes the 30th.
                            Calendar endDate = Calendar.getInstance();
                            endDate.setTime(new Date());
                            datePickerDialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
                            endDate.add(Calendar.MONTH, -2);
                            datePickerDialog.getDatePicker().setMinDate(endDate.getTimeInMillis());
                            datePickerDialog.show();
                        }
                        break;
                        case 4: { // 其他
                            // As in case 3, index is restored and becomes 4 only when the range
                            // dialog reports a choice.
                            index = previous;
                            DialogLiveDateChoose d = (DialogLiveDateChoose) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                            if (d == null) {
                                // A newly created dialog opens on the last remembered range
                                // choice.
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), d = DialogLiveDateChoose.newInstance(dateChooseIndex), "live_date_choose_dialog");
                            }
                            // The lambda parameter dateChooseIndex hides the field, so the field
                            // is written through FragmentIncome.this.
                            d.setListener((from, to, text, dateChooseIndex) -> {
                                index = 4;
                                FragmentIncome.this.tvDateline.setText(text);
                                mFrom = StringUtils.subTimeString(from);
                                mTo = StringUtils.subTimeString(to);

                                model.userIncomeAll(mFrom, mTo);
                                FragmentIncome.this.dateChooseIndex = dateChooseIndex;
                            });
                        }
                        break;
                    }

                }
            });
        } else if (v.getId() == R.id.llNewLastWeekTask) { // 新任务 上一周
            // A result of 0 runs the permission chain; any other code opens ActivityChooseEdit
            // with that code.
            int livePush = HPAuthHelper.checkLivePush(getAccount());
            if (livePush == 0) {

                // Permissions are requested one after another: camera, record audio, storage, then
                // Bluetooth connect on Android 12 and later. A denial at any step ends the chain
                // without a message, so familyCheck runs only when every permission is granted.
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission, granted, alwaysDeny) -> {
                    if (permission == EPermission.CAMERA && granted) {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, alwaysDeny1) -> {
                            if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission2, granted2, alwaysDeny2) -> {
                                    if (permission2 == EPermission.STORAGE && granted2) {
                                        // BLUETOOTH_CONNECT is a runtime permission only from API
                                        // level 31 (S); older devices skip straight to
                                        // familyCheck.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.BLUETOOTH_CONNECT, (permission3, granted3, alwaysDeny3) -> {
                                                if (permission3 == EPermission.BLUETOOTH_CONNECT && granted3) {
                                                    model.familyCheck();
                                                }
                                            });
                                        } else {
                                            model.familyCheck();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });

            } else {
                startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, livePush));
            }

        } else if (v.getId() == R.id.llPh) { // 贡献榜
            // The dialog and its presenter are built once; on later taps the presenter's module is
            // reset to null before the same dialog instance is shown again.
            if (mDialogContribution == null) {
                mDialogContribution = DialogContribution.newInstance(1, 1);
                mLiveRankPresenter = new LiveRankPresenter(mDialogContribution, null);
            } else {
                mLiveRankPresenter.setModule(null);
            }

            // getContext() is cast to AppCompatActivity, and the activity's fragment manager is
            // used rather than the child manager, so the dialog is attached to the host activity.
            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), mDialogContribution, "dialog_contribution");
        }
    }
}
