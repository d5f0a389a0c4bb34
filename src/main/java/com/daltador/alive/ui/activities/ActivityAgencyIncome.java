/*
 * Shows an account's income for a chosen period: a header with avatar, role, nickname, club and
 * credits, and income sections that are shown only when the server returns data for them.
 * onInitialize reads the intent extras, binds the views, hides every income section and registers
 * the LiveData observers; onStart then asks the AgentViewModel for the income and the header data.
 * The date-line chooser changes the period: today, one of two settlement periods, a single picked
 * day, or a range from a second dialog. Each choice ends in a userIncome or userIncomeAll request
 * whose result lands in the same observer. The index field records the applied period so that
 * jumpToDetail opens the history screen with either one date or a from/to range. The isUpdate flag
 * is set before leaving for another screen so that onStart keeps the chosen period on return.
 */
package com.daltador.alive.ui.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.AgentViewModel;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.dialogs.DialogLiveDateChoose;
import com.daltador.alive.utils.IntentUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Every network result arrives through the AgentViewModel LiveData observed in initObserve, so the
 * click handlers only start requests and update the date label and period state.
 */
public class ActivityAgencyIncome extends HPLifecycleActivityBase implements View.OnClickListener {
    private ImageView ivBack,ivAvatar;
    private ControlTextView tvAgency,tvNickname,tvCredits,tvWD,tvExchange,clubName,clubId;
    private ConstraintLayout viewClub;
    private LinearLayout viewDateline;
    private ControlTextView mTvDateline;

    /**
     * uid and familyId are filled from the agent income response and passed on when the club view
     * is clicked; both stay 0 until that response arrives.
     */
    private int userRole,uid,familyId;
    private AgentViewModel model;
    /**
     * Bounds of the current range period after StringUtils.subTimeString, set either by the
     * settlement-date observer or by the range dialog; jumpToDetail reads them when index is 1, 2
     * or 4.
     */
    private String  mFrom,mTo;
    /**
     * Day used for index 0 and 3. Its month is zero-based because it comes from Calendar.MONTH and
     * from DatePicker, which both count January as 0.
     */
    private ModelDate mDate;
    private Boolean isUpdate = false; //是否从其他页面返回，返回时不重新加载当日收益

    private boolean isShowWithdraw = false,isAgent;

    /**
     * Every one of these sections is hidden in onInitialize and then shown or hidden again on each
     * userIncome response, depending on whether its sub-object is present.
     */
    private LinearLayout llGiftCharm,llOtherCharm,llClubCharm,llAnchorCharm,llJieSuanWaterCredits,llbdCharm,llActivityReward,llSystemCharm;
    private TextView tvExpenseDetails;
    private ControlTextView tvUckyCredits,tvMegaLuckyCredits,tvDeluxeCredits,tvLuxuryCredits
                ,tvGuardCredits,tvAgentGiftCredits,tvAgentGuardCredits,tvTaskCredits,tvAgentRankCredits,tvSupportTaskCreditsDay
                ,tvExtraTaskCredits,tvJieSuanWaterCredits,tvInviteCredits,tvActiveCredits,tvBdCreditsStorard,tvBdCreditsCommission,tvSystemCredits;
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_agency_income);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        View viewTop = findViewById(R.id.viewTop);
        // The same params object is changed below, after the extras are read, to set the top
        // margin.
        ConstraintLayout.LayoutParams layoutParams = ( ConstraintLayout.LayoutParams) viewTop.getLayoutParams();
        userRole = getIntent().getIntExtra("UserRole",0);
        isAgent = getIntent().getBooleanExtra("IsAgent",false);
        isShowWithdraw = getIntent().getBooleanExtra("IsShowWithdraw",false);

        // The status bar is made transparent above, so the top view is pushed down by its height
        // to keep the header from drawing under it.
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        // The ViewModel is scoped to this activity, so its LiveData and any pending results
        // outlive a configuration change.
        this.model = new ViewModelProvider(this).get(AgentViewModel.class);
        ivBack = findViewById(R.id.ivBack);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvAgency = findViewById(R.id.tvAgency);
        tvNickname = findViewById(R.id.tvNickname);
        clubName = findViewById(R.id.club_name);
        clubId =  findViewById(R.id.club_id);
        tvCredits = findViewById(R.id.tvCredits);
        mTvDateline = findViewById(R.id.tvDateline);
        viewDateline = findViewById(R.id.viewDateline);
        tvExchange = findViewById(R.id.tvExchange);
        tvWD = findViewById(R.id.tvWd);
        viewClub = findViewById(R.id.viewClub);

        llGiftCharm = findViewById(R.id.llGiftCharm);
        tvUckyCredits = findViewById(R.id.tvUckyCredits);
        tvMegaLuckyCredits = findViewById(R.id.tvMegaLuckyCredits);
        tvDeluxeCredits = findViewById(R.id.tvDeluxeCredits);
        tvLuxuryCredits = findViewById(R.id.tvLuxuryCredits);
        // Each group starts hidden, so a section the server never returns never shows empty
        // placeholder values.
        llGiftCharm.setVisibility(View.GONE);

        llOtherCharm = findViewById(R.id.llOtherCharm);
        tvGuardCredits = findViewById(R.id.tvGuardCredits);
        llOtherCharm.setVisibility(View.GONE);

        llClubCharm = findViewById(R.id.llClubCharm);
        tvAgentGiftCredits = findViewById(R.id.tvAgentGiftCredits);
        tvAgentGuardCredits = findViewById(R.id.tvAgentGuardCredits);
        tvTaskCredits = findViewById(R.id.tvTaskCredits);
        tvAgentRankCredits = findViewById(R.id.tvAgentRankCredits);
        llClubCharm.setVisibility(View.GONE);

        llAnchorCharm = findViewById(R.id.llAnchorCharm);
        tvSupportTaskCreditsDay = findViewById(R.id.tvSupportTaskCreditsDay);
        tvExtraTaskCredits = findViewById(R.id.tvExtraTaskCredits);
        llAnchorCharm.setVisibility(View.GONE);

        llJieSuanWaterCredits = findViewById(R.id.llJieSuanWaterCredits);
        tvJieSuanWaterCredits = findViewById(R.id.tvJieSuanWaterCredits);
        llJieSuanWaterCredits.setVisibility(View.GONE);

        llActivityReward = findViewById(R.id.llActivityReward);
        tvInviteCredits = findViewById(R.id.tvInviteCredits);
        tvActiveCredits = findViewById(R.id.tvActiveCredits);
        llActivityReward.setVisibility(View.GONE);

        llbdCharm = findViewById(R.id.llbdCharm);
        llbdCharm.setVisibility(View.GONE);
        tvBdCreditsCommission = findViewById(R.id.tvBdCreditsCommission);
        tvBdCreditsStorard = findViewById(R.id.tvBdCreditsStorard);

        llSystemCharm = findViewById(R.id.llSystemCharm);
        llSystemCharm.setVisibility(View.GONE);
        tvSystemCredits = findViewById(R.id.tvSystemCredits);
        tvExpenseDetails = findViewById(R.id.tvExpenseDetails);

        // The withdraw button and the role label appear together, and only when the caller passed
        // IsShowWithdraw or IsAgent as true; otherwise both are removed from the layout.
        if (isShowWithdraw || isAgent){
            tvWD.setVisibility(View.VISIBLE);
            String name = ContextHelper.getString(R.string.new_wd);
            tvWD.setText(StringHelper.getPlainString(name));
            tvAgency.setVisibility(View.VISIBLE);
        }else{
            tvWD.setVisibility(View.GONE);
            tvAgency.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl9_1())){   //收益说明
            tvExpenseDetails.setVisibility(View.GONE);
        }else {
            tvExpenseDetails.setVisibility(View.VISIBLE);   //有值就显示
        }
        tvExchange.setOnClickListener(this);
        viewDateline.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvWD.setOnClickListener(this);
        viewClub.setOnClickListener(this);
        // The club view starts hidden and is only ever made visible by the agent income observer.
        viewClub.setVisibility(View.GONE);
        tvExpenseDetails.setOnClickListener(this);

    // Must run after the model is assigned above, because every observer is attached to that
    // model's LiveData.
    initObserve();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guards against onStart running before onInitialize has created the model; in that case
        // nothing is requested.
        if (model == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            Date today = new Date();
            calendar.setTime(today);
            // Today's date and income are set only on a fresh load. After coming back from a detail
            // or withdraw screen, the date, label and figures of the chosen period are kept.
            if (!isUpdate) {
                mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                mTvDateline.setText(DateTimeHelper.toShortDate(calendar.getTime(), Locale.getDefault()));
                // Income for a single day is requested with the day-formatted string, while the
                // header request below uses dateToStringUS; the two helpers format the date
                // differently.
                model.userIncome(DateTimeHelper.dateToStringUSDay(calendar.getTime()));
            }
            // The header request runs on every start, even when isUpdate is true, so the credits
            // and club data refresh after a withdraw or exchange screen closes.
            model.agentIncome(DateTimeHelper.dateToStringUS(calendar.getTime()));
        } catch (Exception e) {
            // Any exception while building or requesting the dates closes the screen instead of
            // leaving it half-filled.
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so results are delivered only while it is
     * started.
     */
    private void initObserve(){
        model.userIncomeModuleMutableLiveData.observe(this, userIncomeModule -> {
            if (userIncomeModule != null) {
                // A ret of 0 means success. Any other value leaves the sections as they were and
                // shows the server message in a toast.
                if (userIncomeModule.getRet() == 0) {
                    // Each block follows the same pattern: the section is shown and its figures
                    // are filled only when its sub-object is non-null, and every value is
                    // formatted by StringUtils.formatNumber with the argument 2.
                    if (userIncomeModule.getInfoBean().getGiftCharm()!=null){
                        llGiftCharm.setVisibility(View.VISIBLE);
                        tvUckyCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getGiftCharm().getLuckyCredits(),2));
                        tvMegaLuckyCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getGiftCharm().getMegaLuckyCredits(),2));
                        tvDeluxeCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getGiftCharm().getDeluxeCredits(),2));
                        tvLuxuryCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getGiftCharm().getLuxuryCredits(),2));
                    }else{
                        llGiftCharm.setVisibility(View.GONE);
                    }
                    if (userIncomeModule.getInfoBean().getOtherCharm()!=null){
                        llOtherCharm.setVisibility(View.VISIBLE);
                        tvGuardCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getOtherCharm().getGuardCredits(),2));
                    }else{
                        llOtherCharm.setVisibility(View.GONE);
                    }
                    if (userIncomeModule.getInfoBean().getClubAnchorCharm()!=null){
                        llAnchorCharm.setVisibility(View.VISIBLE);
                        tvSupportTaskCreditsDay.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getClubAnchorCharm().getSupportTaskCreditsDay(),2));
                        tvExtraTaskCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getClubAnchorCharm().getExtraTaskCredits(),2));
                    }else{
                        llAnchorCharm.setVisibility(View.GONE);
                    }

                    if (userIncomeModule.getInfoBean().getClubCharm()!=null){
                        llClubCharm.setVisibility(View.VISIBLE);
                        tvAgentGiftCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getClubCharm().getAgentGiftCredits(),2));
                        tvAgentGuardCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getClubCharm().getAgentGuardCredits(),2));
                        tvTaskCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getClubCharm().getTaskCredits(),2));
                        tvAgentRankCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getClubCharm().getAgentRankCredits(),2));
                    }else{
                        llClubCharm.setVisibility(View.GONE);
                    }
                    if (userIncomeModule.getInfoBean().getGameCharm()!=null){
                        llJieSuanWaterCredits.setVisibility(View.VISIBLE);
                        tvJieSuanWaterCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getGameCharm().getJieSuanWaterCredits(),2));
                    }else{
                        llJieSuanWaterCredits.setVisibility(View.GONE);
                    }
                    if (userIncomeModule.getInfoBean().getActiveCharm()!=null){
                        llActivityReward.setVisibility(View.VISIBLE);
                        tvInviteCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getActiveCharm().getInviteCredits(),2));
                        tvActiveCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getActiveCharm().getActiveCredits(),2));
                    }else{
                        llActivityReward.setVisibility(View.GONE);
                    }
                    if (userIncomeModule.getInfoBean().getBdCharm()!=null){
                        llbdCharm.setVisibility(View.VISIBLE);
                        tvBdCreditsStorard.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getBdCharm().getBdCreditsStorard(),2));
                        tvBdCreditsCommission.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean()
                                .getBdCharm().getBdCreditsCommission(),2));
                    }else{
                        llbdCharm.setVisibility(View.GONE);
                    }
                    if (userIncomeModule.getInfoBean().getSystemCharm()!=null){
                        llSystemCharm.setVisibility(View.VISIBLE);  //系统额外补助
                        tvSystemCredits.setText(StringUtils.formatNumber(userIncomeModule.getInfoBean().getSystemCharm().getSystemCredits(),2));
                    }else{
                        llSystemCharm.setVisibility(View.GONE);
                    }
                }else{
                    com.daltador.alive.help_classes.ContextHelper.showToast(userIncomeModule.getMsg(), Toast.LENGTH_LONG);
                }

            }
        });
        model.agentIncomeModuleMutableLiveData.observe(this, agentIncomeModule -> {
            if (agentIncomeModule != null) {
                if (agentIncomeModule.getRet() == 0) {
                    // A successful response with no info bean leaves the header unchanged.
                    if (agentIncomeModule.getInfoBean()!=null){
                        Glide.with(this).asBitmap().load(agentIncomeModule.getInfoBean().getAvatar())
                                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                .error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(ivAvatar));
                        // These ids are kept for the club click, and uid is also needed for the
                        // visibility test below.
                        familyId = agentIncomeModule.getInfoBean().getFamily_id();
                        uid = agentIncomeModule.getInfoBean().getUid();
                        tvAgency.setText(agentIncomeModule.getInfoBean().getRolename());
                        tvNickname.setText(agentIncomeModule.getInfoBean().getNickname());
                        clubName.setText(agentIncomeModule.getInfoBean().getFamily_name());
                        clubId.setText(agentIncomeModule.getInfoBean().getFamily_id()+"");
                        tvCredits.setText(StringUtils.formatNumberSplitDot(agentIncomeModule.getInfoBean().getCredits()));
                        // The club view is shown either for the club owner with family status 100,
                        // or for a member of another owner's club. For example, familyStatus 100
                        // with familyUId equal to uid shows it; familyUId different from uid with
                        // familyId 0 leaves it hidden.
                        if ((agentIncomeModule.getFamilyStatus()==100&&agentIncomeModule.getFamilyUId()==uid)||(agentIncomeModule.getFamilyUId()!=uid&&familyId!=0)){
                            viewClub.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    ContextHelper.showToast(agentIncomeModule.getMsg(), Toast.LENGTH_LONG);
                }
                // Clears the value once it has been handled; the null check above then skips the
                // cleared value, so the same response is not applied twice.
                model.agentIncomeModuleMutableLiveData.setValue(null);
            }
        });
        model.liveSettleDateModuleMutableLiveData.observe(this, liveSettleDateModule -> {
            if (liveSettleDateModule != null) {
                if (liveSettleDateModule.getRet() == 0) {
                    // Type 1 takes its range from the first list entry and needs at least one
                    // entry; type 2 takes the second entry and needs at least two. With a shorter
                    // list no income request is made and the label keeps the new text.
                    if (liveSettleDateModule.getType() == 1&&liveSettleDateModule.getList() != null&&liveSettleDateModule.getList().size() >=1) {
                        mFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_from());
                        mTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_to());
                        model.userIncomeAll(mFrom, mTo);
                    } else if (liveSettleDateModule.getType() == 2&&liveSettleDateModule.getList() != null&&liveSettleDateModule.getList().size() >=2) {
                        mFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_from());
                        mTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_to());
                        model.userIncomeAll(mFrom, mTo);
                    }
                }
            }
        });
    }
    /**
     * The extra keys must match the ones read in onInitialize; any extra left out reads as 0 or
     * false there.
     */
    public static Intent createIntent(Context context, int userRole,boolean isAgent,boolean isShowWithdraw) {
    Intent intent = new Intent(context, ActivityAgencyIncome.class);
    intent.putExtra("UserRole",userRole);
    intent.putExtra("IsAgent",isAgent);
    intent.putExtra("IsShowWithdraw",isShowWithdraw);

    return intent;
    }

    /**
     * index is the position in live_data_array of the last applied period (0 today, 1 and 2
     * settlement periods, 3 picked day, 4 range). dateChooseIndex is the range dialog's last
     * picked position, used to preselect it next time.
     */
    private int index = 0,dateChooseIndex = 0;
    /**
     * Opens the income history for incomeType using the applied period, and sets isUpdate so that
     * onStart keeps that period when this screen returns.
     */
    public void jumpToDetail(int incomeType){
        isUpdate = true;
        switch (index){
            case 0:
            case 3:
                // Today and a picked day are both sent as one date taken from mDate.
                startActivityWithTransition(activity -> ActivityAgencyHistory.createIntent(activity, incomeType, DateTimeHelper.dateToStringUS(mDate.toCalendar().getTime())));
                break;
            case 1:
            case 2:
            case 4:
                // Settlement periods and custom ranges are sent as the stored from/to strings.
                startActivityWithTransition(activity -> ActivityAgencyHistory.createIntent(activity, incomeType, mFrom, mTo));
                break;
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        }else if (v.getId() == R.id.tvExpenseDetails){
            // The explanation page address comes from the shared settings and gets the extra URL
            // parameters before the browser opens it.
            String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl9_1());
            startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(ActivityAgencyIncome.this, url, ContextHelper.getString(R.string.charm_details)));
        } else if (v.getId() == R.id.tvWd) {
            isUpdate = true;
            // The browser receives a second, parameterised page address alongside the main
            // withdraw page.
            String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl3());
            String pageUrlWData = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl3_1());
            String name = com.daltador.alive.help_classes.ContextHelper.getString(R.string.new_wd);
            startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(ActivityAgencyIncome.this, url, StringHelper.getPlainString(name),pageUrlWData));
        }else if (v.getId() == R.id.tvExchange) {
            isUpdate = true;
            startActivityWithTransition(ActivityEarnings::createIntent);
        } else if (v.getId() == R.id.viewDateline) {
            // A new period is about to be chosen, so the keep-period flag is cleared.
            isUpdate = false;
            // An already-added chooser is looked up by its tag and reused, so repeated taps do not
            // stack dialogs.
            DialogLiveDataChoose dialog = (DialogLiveDataChoose) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_data_choose_dialog");
            if (dialog == null) {
                // The chooser opens with the currently applied period selected.
                dialog = DialogLiveDataChoose.newInstance(index);
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "live_data_choose_dialog");
            }
            // The listener is set on every tap, including on a reused dialog, so it always points
            // at this activity instance.
            dialog.setListener(new DialogLiveDataChoose.IDataChooseListener() {
                @Override
                public void onChoose(String text) {
                    // The chosen text is mapped back to its array position; text not found in the
                    // array falls back to 0, meaning today.
                    String[] array = com.daltador.alive.help_classes.ContextHelper.getStringArray(R.array.live_data_array);
                    // The earlier index is kept so that options that open a second picker can
                    // restore it if that picker is dismissed without a choice.
                    int previous = index;
                    index = 0;
                    for (int i = 0; i < array.length; i++) {
                        if (array[i].equals(text)) {
                            index = i;
                            break;
                        }
                    }
                    switch (index) {
                        case 0:
                            try {
                                Calendar c = Calendar.getInstance();
                                c.setTime(new Date());
                                // Today is rebuilt from the current clock rather than from mDate,
                                // so an earlier picked day is replaced.
                                mDate = new ModelDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

                                mTvDateline.setText(text);
                                model.userIncome(DateTimeHelper.dateToStringUSDay(c.getTime()));
                            } catch (Exception ex) {
                                ActivityCompat.finishAfterTransition(ActivityAgencyIncome.this);
                            }
                            break;
                        case 1:
                            mTvDateline.setText(text);
                            // This only fetches the settlement dates; the income request follows
                            // in the settle-date observer once they arrive.
                            model.getSettleDate(1);
                            break;
                        case 2:
                            mTvDateline.setText(text);
                            model.getSettleDate(2);
                            break;
                        case 3:
                            // Until a day is actually set in the picker, the earlier period stays
                            // applied, so jumpToDetail still matches the figures on screen.
                            index = previous;
                            DatePickerDialog datePickerDialog = new DatePickerDialog(Dialogs.getFixedDialogContext(ActivityAgencyIncome.this),
                                    R.style.DialogPicker,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                            // mDate is changed in place and keeps the picked day
                                            // for the next picker and for jumpToDetail.
                                            mDate.setDay(day);
                                            mDate.setMonth(month);
                                            mDate.setYear(year);
                                            // Index 3 is applied only when a date is confirmed.
                                            index = 3;
                                            Date date = mDate.toCalendar().getTime();
                                            mTvDateline.setText(DateTimeHelper.toShortDate(date, Locale.getDefault()));
                                            model.userIncome(DateTimeHelper.dateToStringUSDay(date));
                                        }
                                    }, mDate.getYear(), mDate.getMonth(), mDate.getDay());
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date());
                            // Days after today cannot be picked.
                            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                            c.add(Calendar.MONTH, -2);
                            // Days more than two calendar months before now cannot be picked; for
                            // example, with today being the 15th of May, the earliest choice is
                            // the 15th of March.
                            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                            datePickerDialog.show();
                            break;
                        case 4:
                            // As with the day picker, the earlier period stays applied until the
                            // range dialog reports a choice.
                            index = previous;
                            DialogLiveDateChoose dialog2 = (DialogLiveDateChoose) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_date_choose_dialog");
                            if (dialog2 == null) {
                                // The range dialog reopens on the range position chosen last time.
                                dialog2 = DialogLiveDateChoose.newInstance(dateChooseIndex);
                                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog2, "live_date_choose_dialog");
                            }
                            dialog2.setListener(new DialogLiveDateChoose.IDataChooseListener() {
                                @Override
                                public void onChoose(String dateFrom, String dateTo, String date, int position) {
                                    // Only a confirmed range switches the mode to 4, after which
                                    // the label, the bounds and the request all follow the new
                                    // range.
                                    index = 4;
                                    mTvDateline.setText(date);
                                    mFrom = StringUtils.subTimeString(dateFrom);
                                    mTo = StringUtils.subTimeString(dateTo);
                                    model.userIncomeAll(mFrom, mTo);
                                    dateChooseIndex = position;
                                }
                            });
                            break;
                    }
                }
            });
        } else if (v.getId() == R.id.viewClub) {
            // The flag is set before leaving so that, on return, onStart keeps the current period
            // and refreshes only the header.
            isUpdate = true;
            // Passes the viewed account's uid and club id together with the logged-in user's id
            // and the club id held in PowerConfig.
            IntentUtils.startActivity(ActivityAgencyIncome.this,uid,getAccount().getProfile().getUserID(),familyId, PowerConfig.getInstance().getFamilyId());

        }
    }
}
