/*
 * Shows a room's settlement figures (charms, coin earnings and other counters) for a chosen day or
 * date range, and opens detail screens or web pages from the same panel. init needs mPresenter
 * already set through setPresenter, because it asks for today's figures at once. The presenter
 * answers through bindSettle, and first through bindSettleDate when a preset period was picked.
 * The field index records the kind of period shown, and together with mDate, mFrom and mTo it
 * decides which range jumpToDetail sends to the record screen.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RoomUserCenterInfoContract;
import com.daltador.alive.ui.activities.ActivityClaimRecord;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.dialogs.DialogLiveDateChoose;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FragmentRoomUserCenterInfo extends HPLifecycleFragment implements RoomUserCenterInfoContract.View, View.OnClickListener {

    private TextView mTvCharms;
    private TextView mTvCoinsEarnings;
    private TextView mTvDateline;
    private LiveSettleLastModule module;
    /**
     * Kind of period shown: 0 today, 1 and 2 the first and second preset periods, 3 a day from the
     * date picker, 4 a custom range. jumpToDetail switches on it, and it seeds
     * DialogLiveDataChoose.
     */
    private int index = 0;
    /**
     * Day used while index is 0 or 3. Its month is zero-based as Calendar.MONTH gives it, and it
     * also sets where the date picker opens.
     */
    private ModelDate mDate;
    private TextView mTvNewUsers;
    private TextView mTvMicDuring;
    private TextView mTvAwesomePoint;
    /**
     * Range bounds after StringUtils.subTimeString, set for index 1, 2 and 4 and passed unchanged
     * to the record screen.
     */
    private String mFrom;
    private String mTo;
    /**
     * Last choice reported by DialogLiveDateChoose, given to its newInstance when that dialog is
     * next created.
     */
    private int dateChooseIndex = 0;
    private TextView mTvRoomUtc;
    /**
     * Read from the "Extra" argument; only the value 2 shows the credits-water row.
     */
    private int regionPay;
    private RoomUserCenterInfoContract.Presenter mPresenter;
    private TextView mTvCharmsWater;
    private View mViewCharmsWater;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_user_center_info;
    }

    @Override
    protected void initControls(View parentView) {
        mTvCharms = parentView.findViewById(R.id.tvCharms);
        mTvCoinsEarnings = parentView.findViewById(R.id.tvCoinsEarnings);
        mTvDateline = parentView.findViewById(R.id.tvDateline);
        mTvNewUsers = parentView.findViewById(R.id.tvNewUser);
        mTvMicDuring = parentView.findViewById(R.id.tvMicDuration);
        mTvAwesomePoint = parentView.findViewById(R.id.tvAwesomePoint);
        mTvRoomUtc = parentView.findViewById(R.id.tvRoomData);
        mTvCharmsWater = parentView.findViewById(R.id.tvCharmsWater);
        mViewCharmsWater = parentView.findViewById(R.id.viewDetail4);

        parentView.findViewById(R.id.viewDateline).setOnClickListener(this);
        parentView.findViewById(R.id.viewDetail1).setOnClickListener(this);
        parentView.findViewById(R.id.viewDetail2).setOnClickListener(this);
        parentView.findViewById(R.id.viewDetail3).setOnClickListener(this);
        parentView.findViewById(R.id.viewDetail4).setOnClickListener(this);

        parentView.findViewById(R.id.tvRoomData).setOnClickListener(this);
        parentView.findViewById(R.id.tvUserEarnings).setOnClickListener(this);

    }

    /**
     * Stores regionPay under the "Extra" key that init reads back, so both keys must match.
     */
    public static FragmentRoomUserCenterInfo newInstance(int regionPay) {
        Bundle args = new Bundle();
        FragmentRoomUserCenterInfo fragment = new FragmentRoomUserCenterInfo();
        args.putInt("Extra", regionPay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Without arguments regionPay stays 0 and the credits-water row is hidden.
        if (getArguments() != null)
            regionPay = getArguments().getInt("Extra");

        mViewCharmsWater.setVisibility(regionPay == 2 ? View.VISIBLE : View.GONE);

        // Any exception while building today's date or requesting data finishes the host activity
        // with its exit transition, if an activity is attached.
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            // Calendar months are zero-based, so 15 March becomes month 2 here, and ModelDate
            // keeps that form for the date picker.
            mDate = new ModelDate(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
            mTvDateline.setText(DateTimeHelper.toShortDate(instance.getTime(), Locale.getDefault()));
            mPresenter.getSettle(DateTimeHelper.dateToStringUS(instance.getTime()));
            // The offset is the default zone's current one in whole hours, e.g. 28800000 ms / 1000
            // / 3600 = 8 gives "UTC+8". Integer division drops any part hour, and colons are
            // removed from the formatted label.
            mTvRoomUtc.setText(String.format(ContextHelper.getString(R.string.room_stats_format), "UTC+" + TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 3600).replace(":", ""));
        } catch (Exception e) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

    /**
     * Fills every counter view from module.getInfo(), including the credits-water text even when
     * its row is hidden.
     */
    @Override
    public void bindSettle(LiveSettleLastModule module) {
        this.module = module;
        mTvCharmsWater.setText(String.valueOf(module.getInfo().getCredits_water()));
        mTvCharms.setText(String.valueOf(module.getInfo().getCredits()));
        mTvCoinsEarnings.setText(String.valueOf(module.getInfo().getWater()));
        mTvAwesomePoint.setText(String.valueOf(module.getInfo().getFukubukuro()));
        mTvNewUsers.setText(String.valueOf(module.getInfo().getMember()));
        // The cast applies to getMic_second() before dividing, so partial minutes are dropped,
        // e.g. 3599 seconds reaches formatLiveTime as 59.
        mTvMicDuring.setText(StringUtils.formatLiveTime((int) module.getInfo().getMic_second() / 60));
    }

    @Override
    public void bindSettleDate(int type, LiveSettleDateModule module) {
        if (type == 1 && module.getList() != null && module.getList().size() >= 1) {
            mFrom = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
            mTo = StringUtils.subTimeString(module.getList().get(0).getDateline_to());
            mPresenter.getSettle(StringUtils.subTimeString(module.getList().get(0).getDateline_from()), StringUtils.subTimeString(module.getList().get(0).getDateline_to()));
        } else if (type == 2 && module.getList() != null && module.getList().size() >= 2) {
            mFrom = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
            mTo = StringUtils.subTimeString(module.getList().get(1).getDateline_to());
            mPresenter.getSettle(StringUtils.subTimeString(module.getList().get(1).getDateline_from()), StringUtils.subTimeString(module.getList().get(1).getDateline_to()));
        }
    }

    @Override
    public void setPresenter(RoomUserCenterInfoContract.Presenter presenter) {
        mPresenter = presenter;
        // Adds the presenter as an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Room check replies need no handling in this view.
     */
    @Override
    public void bindRoomCheck(EmptyModule module) {

    }

    @Override
    public void bindSelf(RoomInfoModule module) {

    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.viewDateline:
                // Reuses a dialog already added under this tag, otherwise creates one opened at
                // the current index. The listener is set in both cases, so a reused dialog reports
                // to this fragment.
                DialogLiveDataChoose fragment = (DialogLiveDataChoose) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
                if (fragment == null) {
                    fragment = DialogLiveDataChoose.newInstance(index);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "live_data_choose_dialog");
                }
                fragment.setListener(new DialogLiveDataChoose.IDataChooseListener() {
                    @Override
                    public void onChoose(String content) {
                        // Maps the chosen label back to its position in live_data_array. A label
                        // that is not found falls back to 0, meaning today.
                        String[] data = ContextHelper.getStringArray(R.array.live_data_array);
                        int chosen = 0;
                        for (int i = 0; i < data.length; i++) {
                            if (data[i].equals(content)) {
                                chosen = i;
                                break;
                            }
                        }
                        switch (chosen) {
                            case 0:
                                // Today resets mDate, so a later date picker opens on today and
                                // jumpToDetail sends today.
                                try {
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTime(new Date());
                                    mDate = new ModelDate(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                                    index = 0;
                                    mTvDateline.setText(content);
                                    mPresenter.getSettle(DateTimeHelper.dateToStringUS(instance.getTime()));
                                } catch (Exception e) {
                                    if (getActivity() != null) {
                                        ActivityCompat.finishAfterTransition(getActivity());
                                    }
                                }
                                break;
                            case 1:
                                index = 1;
                                mTvDateline.setText(content);
                                // The range is unknown until the presenter replies through
                                // bindSettleDate with type 1; index and the label change before
                                // that reply.
                                mPresenter.getSettleDate(1);
                                break;
                            case 2:
                                index = 2;
                                mTvDateline.setText(content);
                                mPresenter.getSettleDate(2);
                                break;
                            case 3:
                                // Opens on mDate. The callback writes the picked day back into
                                // mDate before setting index to 3, so jumpToDetail later sends
                                // that same day.
                                DatePickerDialog dialog = new DatePickerDialog(Dialogs.getFixedDialogContext(getContext()), R.style.DialogPicker, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                        mDate.setDay(dayOfMonth);
                                        mDate.setMonth(month);
                                        mDate.setYear(year);
                                        index = 3;
                                        Date date = mDate.toCalendar().getTime();
                                        mTvDateline.setText(DateTimeHelper.toShortDate(date, Locale.getDefault()));
                                        mPresenter.getSettle(DateTimeHelper.dateToStringUS(date));
                                    }
                                }, mDate.getYear(), mDate.getMonth(), mDate.getDay());
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(new Date());
                                // Allowed days run from the same day two calendar months back up
                                // to the present moment.
                                dialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
                                instance.add(Calendar.MONTH, -2);
                                dialog.getDatePicker().setMinDate(instance.getTimeInMillis());
                                dialog.show();
                                break;
                            case 4:
                                // Same reuse pattern as the period dialog, created at
                                // dateChooseIndex when no dialog has this tag.
                                DialogLiveDateChoose dateChooseFragment = (DialogLiveDateChoose) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                                if (dateChooseFragment == null) {
                                    dateChooseFragment = DialogLiveDateChoose.newInstance(dateChooseIndex);
                                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dateChooseFragment, "live_date_choose_dialog");
                                }
                                dateChooseFragment.setListener(new DialogLiveDateChoose.IDataChooseListener() {
                                    @Override
                                    public void onChoose(String startTime, String endTime, String start_end_Time, int index) {
                                        // The callback parameter index hides the field, so the
                                        // field is reached through
                                        // FragmentRoomUserCenterInfo.this, and the parameter is
                                        // stored as dateChooseIndex.
                                        FragmentRoomUserCenterInfo.this.index = 4;
                                        mTvDateline.setText(start_end_Time);
                                        mFrom = StringUtils.subTimeString(startTime);
                                        mTo = StringUtils.subTimeString(endTime);
                                        mPresenter.getSettle(StringUtils.subTimeString(startTime), StringUtils.subTimeString(endTime));
                                        dateChooseIndex = index;
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.viewDetail1:
                jumpToDetail(1);
                break;
            case R.id.viewDetail2:
                jumpToDetail(2);
                break;
            case R.id.viewDetail3:
                jumpToDetail(3);
                break;
            case R.id.viewDetail4:
                // The fourth detail row asks for type 5, not 4.
                jumpToDetail(5);
                break;

            case R.id.tvRoomData:
                // Both links open in the in-app browser under the events title, with URLs from
                // ShareSettingHelper.
                openActivityLink(ShareSettingHelper.getInstance().getRoomData(), ContextHelper.getString(R.string.events));
                break;
            case R.id.tvUserEarnings:
                openActivityLink(ShareSettingHelper.getInstance().getRoomIncome(), ContextHelper.getString(R.string.events));
                break;
            default:
                break;
        }
    }
    /**
     * Passes the current app language of this fragment's environment along with the link.
     */
    private void openActivityLink(String url, String title) {
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }
    /**
     * Each branch passes 4 as the second value. A single day (index 0 or 3) is sent as one
     * US-format date from mDate, and a range (index 1, 2 or 4) as mFrom and mTo from the last
     * range set. Any other index opens nothing.
     */
    public void jumpToDetail(int type) {
        switch (index) {
            case 0:
                startActivityWithTransition(activity -> ActivityClaimRecord.createIntent(
                        activity, type, 4, DateTimeHelper.dateToStringUS(mDate.toCalendar().getTime())));
                break;
            case 1:
            case 2:
            case 4:
                startActivityWithTransition(activity -> ActivityClaimRecord.createIntent(
                        activity, type, 4, mFrom, mTo));
                break;
            case 3:
                startActivityWithTransition(activity -> ActivityClaimRecord.createIntent(
                        activity, type, 4, DateTimeHelper.dateToStringUS(mDate.toCalendar().getTime())));
                break;
            default:
                break;


        }
    }
}
