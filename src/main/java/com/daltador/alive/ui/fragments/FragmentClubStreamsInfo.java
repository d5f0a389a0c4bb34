/*
 * Shows one club streamer's profile header and a tabbed pager of per-streamer pages, and lets the
 * user choose which day or date range those pages cover. The header, club id and streamer id come
 * from a JSON argument decoded in init, which also builds the pager adapter with today's date;
 * init uses the views that initControls looks up, so initControls must run first. The filter
 * dialog turns each choice into a ClubDateLineChangeEvent on the default EventBus, carrying either
 * a single day or a from/to pair. Settlement-period choices go through the presenter and come back
 * via bindSettleDate, while mDate, index and dateChooseIndex carry the last choices from one
 * dialog opening to the next.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ClubStreamersPagerAdapter;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.ClubDateLineChangeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.ClubStreamsInfoContract;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.dialogs.DialogLiveDateChoose;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.TimeFormatUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FragmentClubStreamsInfo extends HPLifecycleFragment implements ClubStreamsInfoContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private ImageView mIvCountry;
    private TextView mTvDateline;
    private GenderView mGenderView;
    private ViewPager2 mViewPager;
    private TabLayout mTabs;
    private TextView mTvFilter;
    private TextView mTvId;
    private View mViewChat;
    /**
     * Null until setPresenter is called; the filter's settlement-period cases call it directly.
     */
    private ClubStreamsInfoContract.Presenter mPresenter;
    private ClubStreamersPagerAdapter mAdapter;

    /**
     * Day the picker opens on: today after init or after choosing option 0, then whatever the
     * picker last set; the month is 0-based as Calendar and DatePickerDialog both use it.
     */
    private ModelDate mDate;
    private int index = 0;//dialog选中的第几项
    /**
     * Both stay 0 when the fragment has no arguments, and are then passed to the pager adapter as
     * 0.
     */
    private int liveUid = 0;
    private int clubId = 0;
    /**
     * Last from/to range posted, written by bindSettleDate and by the range dialog's callback.
     */
    private String mFrom;
    private String mTo;

    /**
     * Position last reported by DialogLiveDateChoose, passed back into newInstance so a newly
     * created range dialog opens on it; starts at 0.
     */
    private int dateChooseIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_streamer_info;
    }

    @Override
    protected void initControls(View rootView) {
        mViewChat = rootView.findViewById(R.id.viewChat);
        mTvNickname = rootView.findViewById(R.id.tvNickname);
        mIvAvatar = rootView.findViewById(R.id.ivAvatar);
        mIvCountry = rootView.findViewById(R.id.ivCountry);
        mTvDateline = rootView.findViewById(R.id.tvDateline);
        mGenderView = rootView.findViewById(R.id.genderView);
        mViewPager = rootView.findViewById(R.id.viewPager);
        mTabs = rootView.findViewById(R.id.tabs);
        mTvFilter = rootView.findViewById(R.id.tvDatelineSelect);
        mTvId = rootView.findViewById(R.id.tvId);
        rootView.findViewById(R.id.viewDatelineSelect).setOnClickListener(this);
        rootView.findViewById(R.id.ivAvatar).setOnClickListener(this);
        mViewChat.setOnClickListener(this);
    }

    /**
     * data must be the JSON of a ClubStreamersModule.ListBean; the "Data" and "UserId" keys must
     * match the ones init reads.
     */
    public static FragmentClubStreamsInfo newInstance(String data, int liveUid) {

        Bundle args = new Bundle();
        args.putString("Data", data);
        args.putInt("UserId", liveUid);
        FragmentClubStreamsInfo fragment = new FragmentClubStreamsInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Reset first so that with no arguments the adapter gets club 0, user 0 and an empty
        // nickname.
        this.liveUid = 0;
        this.clubId = 0;
        String nickName = "";
        if (getArguments() != null) {
            this.liveUid = getArguments().getInt("UserId");
            // The parsed bean and its user are used without null checks.
            ClubStreamersModule.ListBean bean = new Gson().fromJson(getArguments().getString("Data"), ClubStreamersModule.ListBean.class);
            Glide.with(this)
                    .asBitmap()
                    .load(bean.getUser().getAvatar())
                    .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvAvatar);
            Glide.with(this)
                    .load(bean.getUser().getFlag_circle())
                    .into(mIvCountry);
            clubId = bean.getClubId();
            nickName = bean.getUser().getNickname();
            mTvNickname.setText(bean.getUser().getNickname());
            mTvDateline.setText(String.format(ContextHelper.getString(R.string.time_join), TimeFormatUtils.getLocalTime(bean.getUser().getFamily_dateline())));
            // The chat view's tag carries the streamer's uid as a string; onClick only opens chat
            // when this tag is present.
            mViewChat.setTag(String.valueOf(bean.getUser().getUid()));
            mGenderView.bindData(bean.getUser().getFamily_gender());
            mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), bean.getUser().getUid()));
            // Chat is hidden when the streamer is the signed-in user, comparing the profile's user
            // id with the uid as strings.
            mViewChat.setVisibility(getAccount().getProfile().getUserID().equals(String.valueOf(bean.getUser().getUid())) ? View.GONE : View.VISIBLE);
        }
        // Any exception while setting up the date or pager finishes the host activity rather than
        // showing a half-built screen.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar months are 0-based, so 15 March gives ModelDate(year, 2, 15).
            mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            String[] strings = ContextHelper.getStringArray(R.array.live_data_array);
            // The label starts at the first array entry, which is the case 0 "today" choice in
            // onChoose.
            mTvFilter.setText(strings[0]);
            // The pages start on today as a single day with null from/to, the same shape that a
            // day ClubDateLineChangeEvent carries.
            mAdapter = new ClubStreamersPagerAdapter(this, clubId, liveUid, nickName, DateTimeHelper.dateToStringUSDay(calendar.getTime()), null, null);
            mViewPager.setAdapter(mAdapter);
            // A limit equal to the page count keeps every page created while the user switches
            // tabs.
            mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
            // Tab titles are read from the adapter by position, so tabs and pages stay in step.
            TabLayoutMediator mediator = new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> tab.setText(mAdapter.getTitle(position)));
            mediator.attach();
        } catch (Exception e) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }


    /**
     * Not used by this view; the only presenter result handled is bindSettleDate.
     */
    @Override
    public <T extends BaseModule> void dealInfo(T data, LoadType type) {

    }

    /**
     * type 1 uses the first list entry and type 2 the second; if the list is null or too short for
     * the requested type, nothing is stored or posted.
     */
    @Override
    public void bindSettleDate(int type, LiveSettleDateModule data) {
        if (type == 1 && data.getList() != null && data.getList().size() >= 1) {
            mFrom = StringUtils.subTimeString(data.getList().get(0).getDateline_from());
            mTo = StringUtils.subTimeString(data.getList().get(0).getDateline_to());
            // A range event carries a null day and trimmed from/to strings, the opposite of the
            // single-day event.
            EventBus.getDefault().post(new ClubDateLineChangeEvent(null,
                    StringUtils.subTimeString(data.getList().get(0).getDateline_from()),
                    StringUtils.subTimeString(data.getList().get(0).getDateline_to())));
        } else if (type == 2 && data.getList() != null && data.getList().size() >= 2) {
            mFrom = StringUtils.subTimeString(data.getList().get(1).getDateline_from());
            mTo = StringUtils.subTimeString(data.getList().get(1).getDateline_to());
            EventBus.getDefault().post(new ClubDateLineChangeEvent(null,
                    StringUtils.subTimeString(data.getList().get(1).getDateline_from()),
                    StringUtils.subTimeString(data.getList().get(1).getDateline_to())));
        }
    }

    @Override
    public void setPresenter(ClubStreamsInfoContract.Presenter presenter) {
        mPresenter = presenter;
        // Registered as a lifecycle observer so the presenter receives this fragment's lifecycle
        // callbacks.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Required by the interface; no list in this fragment registers it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // The tag is null when there were no arguments, in which case the click does nothing.
        if (v.getId() == R.id.viewChat && v.getTag() != null) {
            startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity, v.getTag().toString()));
        }
        if (v.getId() == R.id.ivAvatar) {
            // The signed-in user's own avatar opens the personal profile; any other uid opens that
            // user's profile.
            if (String.valueOf(liveUid).equals(getAccount().getProfile().getUserID())) {
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            } else {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(liveUid)));
            }
        }
        if (v.getId() == R.id.viewDatelineSelect) {
            // An already-added dialog is reused by tag so repeated taps do not stack copies; the
            // listener is set again on every tap.
            DialogLiveDataChoose dialog = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
            if (dialog == null) {
                dialog = DialogLiveDataChoose.newInstance(index);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_data_choose_dialog");
            }
            dialog.setListener(new DialogLiveDataChoose.IDataChooseListener() {
                @Override
                public void onChoose(String content) {
                    String[] strings = ContextHelper.getStringArray(R.array.live_data_array);
                    // The choice is matched by its text against live_data_array; text that matches
                    // no entry falls back to 0, meaning today.
                    index = 0;
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].equals(content)) {
                            index = i;
                            break;
                        }
                    }
                    switch (index) {
                        case 0:
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                // mDate is reset to today so a later custom pick opens on today
                                // again.
                                mDate = new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                                mTvFilter.setText(content);
                                EventBus.getDefault().post(new ClubDateLineChangeEvent(DateTimeHelper.dateToStringUSDay(calendar.getTime()), null, null));
                            } catch (Exception e) {
                                if (getActivity() != null) {
                                    ActivityCompat.finishAfterTransition(getActivity());
                                }
                            }

                            break;
                        case 1:
                            mTvFilter.setText(content);
                            // Asks the presenter for settlement periods; the answer arrives in
                            // bindSettleDate(1, ...), which posts the range.
                            mPresenter.getSettleDate(1);
                            break;
                        case 2:
                            mTvFilter.setText(content);
                            mPresenter.getSettleDate(2);
                            break;
                        case 3:
                            // The picker opens on mDate, that is, on today or the last custom day.
                            DatePickerDialog pickerDialog = new DatePickerDialog(Dialogs.getFixedDialogContext(getContext()), R.style.DialogPicker, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // mDate is changed in place, so the next picker opens on this
                                    // day.
                                    mDate.setDay(dayOfMonth);
                                    mDate.setMonth(month);
                                    mDate.setYear(year);
                                    Date date = mDate.toCalendar().getTime();
                                    mTvFilter.setText(DateTimeHelper.toShortDate(date, Locale.getDefault()));
                                    EventBus.getDefault().post(new ClubDateLineChangeEvent(DateTimeHelper.dateToStringUSDay(date), null, null));
                                }
                            }, mDate.getYear(), mDate.getMonth(), mDate.getDay());
                            // The picker's range runs from two months ago up to now, for example
                            // 15 March to 15 May when today is 15 May.
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date());
                            pickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                            c.add(Calendar.MONTH, -2);
                            pickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                            pickerDialog.show();
                            break;
                        case 4:
                            // Same find-or-add pattern as the outer dialog, under its own tag.
                            DialogLiveDateChoose dialog = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                            if (dialog == null) {
                                dialog = DialogLiveDateChoose.newInstance(dateChooseIndex);
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_date_choose_dialog");
                            }
                            dialog.setListener(new DialogLiveDateChoose.IDataChooseListener() {
                                @Override
                                public void onChoose(String from, String to, String content, int index) {
                                    mTvFilter.setText(content);
                                    mFrom = StringUtils.subTimeString(from);
                                    mTo = StringUtils.subTimeString(to);
                                    EventBus.getDefault().post(new ClubDateLineChangeEvent(null, StringUtils.subTimeString(from), StringUtils.subTimeString(to)));
                                    // The callback's index parameter hides the fragment's index
                                    // field, so the value goes into dateChooseIndex and the field
                                    // index stays 4.
                                    FragmentClubStreamsInfo.this.dateChooseIndex = index;
                                }
                            });
                            break;
                    }
                }
            });
        }
    }
}
