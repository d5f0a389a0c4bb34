/*
 * Shows a room owner's settlement figures for a chosen period, together with a row for entering or
 * creating their party. init shows today's date and asks the presenter for that day's settlement,
 * and the presenter answers through bindSettle. The period dialog in onClick sets index and either
 * requests one day directly or asks for server ranges, which bindSettleDate turns into a range
 * request. The state index, mDate, mFrom and mTo records the current period, and jumpToDetail
 * reads it so detail screens open on that same period. Each resume with an account fetches the
 * user's own room, and bindSelf decides what the party row offers.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPAuthHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.ModelDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.RoomUserCenterInfoContract;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityClaimRecord;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomCreate;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.dialogs.DialogLiveDateChoose;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FragmentUserEarningsRoom extends HPLifecycleFragment implements RoomUserCenterInfoContract.View, View.OnClickListener {

    /**
     * Value and label views found in initControls. bindSettle fills most of them from the latest
     * settlement, and bindSelf fills the nickname and type.
     */
    private TextView mTvCharms, mTvCoinsEarnings, mTvDateline, mTvNewUsers, mTvMicDuring, mTvAwesomePoint, mTvRoomUtc, mTvCharmsWater,
            mTvAwesomePointLabel, mTvEarnings, mTvNickName, mTvUserEarnings, mTvType, mTvActiveWater;
    private ImageView mIvAvatar;
    private View mViewCharmsWater, mViewCharms, mViewParty, mViewActiveWater;
    /**
     * Position of the chosen period in live_data_array. 0 and 3 are a single day held in mDate, 1
     * and 2 are ranges from bindSettleDate, and 4 is a custom range, all stored in mFrom and mTo.
     */
    private int index = 0;
    /**
     * Last position reported by DialogLiveDateChoose, passed back when that dialog is recreated so
     * it opens on the previous choice.
     */
    private int dateChooseIndex = 0;
    /**
     * Range bounds after StringUtils.subTimeString, set by bindSettleDate and the custom range
     * dialog and read by jumpToDetail for periods 1, 2 and 4.
     */
    private String mFrom, mTo;
    /**
     * Latest settlement result; it stays null until the first bindSettle, and the viewDetail3
     * click does nothing until then.
     */
    private LiveSettleLastModule module;
    private int regionPay;
    /**
     * Single chosen day with a zero-based month, as Calendar.MONTH and DatePickerDialog both use,
     * so it can feed the picker directly.
     */
    private ModelDate mDate;
    /**
     * Injected through setPresenter; init and the click handlers dereference it without a null
     * check, so it must be set before init runs.
     */
    private RoomUserCenterInfoContract.Presenter mPresenter;
    /**
     * Set only when bindSelf receives a room; the party row click uses it to choose between
     * entering and creating.
     */
    private RoomInfo mRoomInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_earnings_room;
    }

    /**
     * Binds every view and routes all clickable rows to onClick. Without a context it returns
     * before any view is found, leaving them all null.
     */
    @Override
    protected void initControls(View view) {
        if (getContext() == null) {
            return;
        }
        // The top bar's margin is set to the status bar height so it sits below the status bar;
        // the cast requires its parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.findViewById(R.id.viewTop).getLayoutParams();
        params.topMargin = SystemBarHelper.getStatusBarHeight(getContext());
        mTvCharms = view.findViewById(R.id.tvCharms);
        mTvCoinsEarnings = view.findViewById(R.id.tvCoinsEarnings);
        mTvDateline = view.findViewById(R.id.tvDateline);
        mTvNewUsers = view.findViewById(R.id.tvNewUser);
        mTvMicDuring = view.findViewById(R.id.tvMicDuration);
        mTvAwesomePoint = view.findViewById(R.id.tvAwesomePoint);
        mTvRoomUtc = view.findViewById(R.id.tvRoomData);
        mTvCharmsWater = view.findViewById(R.id.tvCharmsWater);

        mViewCharmsWater = view.findViewById(R.id.viewDetail4);
        mViewCharms = view.findViewById(R.id.viewDetail1);
        mTvAwesomePointLabel = view.findViewById(R.id.tvAwesomePointLabel);
        mTvEarnings = view.findViewById(R.id.tvEarnings);
        mTvNickName = view.findViewById(R.id.tvNickname);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        mTvUserEarnings = view.findViewById(R.id.tvUserEarnings);
        mViewParty = view.findViewById(R.id.viewParty);
        mTvType = view.findViewById(R.id.tvType);
        mTvActiveWater = view.findViewById(R.id.tvActiveValue);
        mViewActiveWater = view.findViewById(R.id.viewDetail5);
        mViewActiveWater.setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        view.findViewById(R.id.viewParty).setOnClickListener(this);
        view.findViewById(R.id.viewDateline).setOnClickListener(this);
        view.findViewById(R.id.viewDetail1).setOnClickListener(this);
        view.findViewById(R.id.viewDetail2).setOnClickListener(this);
        view.findViewById(R.id.viewDetail3).setOnClickListener(this);
        view.findViewById(R.id.viewDetail4).setOnClickListener(this);
        view.findViewById(R.id.tvRoomData).setOnClickListener(this);
        view.findViewById(R.id.tvUserEarnings).setOnClickListener(this);
    }

    /**
     * Stores regionPay under the "Extra" key, which init reads back.
     */
    public static FragmentUserEarningsRoom newInstance(int regionPay) {
        Bundle bundle = new Bundle();
        FragmentUserEarningsRoom fragmentUserEarningsRoom = new FragmentUserEarningsRoom();
        bundle.putInt("Extra", regionPay);
        fragmentUserEarningsRoom.setArguments(bundle);
        return fragmentUserEarningsRoom;
    }

    @Override
    protected void init() {
        // Without arguments regionPay keeps its default of 0.
        if (getArguments() != null) {
            regionPay = getArguments().getInt("Extra");
        }
        // Any exception while preparing the first request closes the host activity with its exit
        // transition.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // Seeds mDate with today so the date picker and jumpToDetail have a day before the
            // user chooses anything.
            mDate = new ModelDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            mTvDateline.setText(DateTimeHelper.toShortDate(cal.getTime(), Locale.getDefault()));
            mPresenter.getSettle(DateTimeHelper.dateToStringUS(cal.getTime()));
            // getOffset returns milliseconds, and integer division keeps whole hours. For example,
            // 19800000 ms (5.5 hours) gives 5 and shows "UTC+5". Any colons in the formatted text
            // are then removed.
            mTvRoomUtc.setText(String.format(ContextHelper.getString(R.string.room_stats_format), "UTC+" + TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 3600).replace(":", ""));
        } catch (Exception e) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

    /**
     * Runs on every resume with an account, so the party row is refreshed from the server each
     * time the screen returns.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        mPresenter.getSelf();
    }

    /**
     * is_outside selects between two sets of fields. Outside uses earning_2, the water charm row
     * and fukubukuro_water with the "received" label. Otherwise it uses earning_1, the plain charm
     * row and fukubukuro.
     */
    @Override
    public void bindSettle(LiveSettleLastModule module) {
        this.module = module;
        mTvUserEarnings.setVisibility(View.VISIBLE);
        mTvUserEarnings.setText(ContextHelper.getString(R.string.total_charm));
        mTvEarnings.setText(String.valueOf(module.isIs_outside() ? module.getInfo().getEarning_2() : module.getInfo().getEarning_1()));
        mViewCharms.setVisibility(module.isIs_outside() ? View.GONE : View.VISIBLE);
        mViewCharmsWater.setVisibility(module.isIs_outside() ? View.VISIBLE : View.GONE);
        mTvCharmsWater.setText(String.valueOf(module.getInfo().getCredits_water()));
        mTvCharms.setText(String.valueOf(module.getInfo().getCredits()));
        mTvCoinsEarnings.setText(String.valueOf(module.getInfo().getWater()));
        mTvAwesomePointLabel.setText(ContextHelper.getString(module.isIs_outside() ? R.string.awesome_points_received_colon : R.string.awesome_point_colon));
        mTvAwesomePoint.setText(String.valueOf(module.isIs_outside() ? module.getInfo().getFukubukuro_water() : module.getInfo().getFukubukuro()));
        mTvNewUsers.setText(String.valueOf(module.getInfo().getMember()));
        // The cast applies before the division, so seconds become whole minutes rounded down; for
        // example, 3599 seconds gives 59.
        mTvMicDuring.setText(StringUtils.formatLiveTime((int) module.getInfo().getMic_second() / 60));
        // A null active water value leaves the text as it was, and the row below is shown only for
        // outside settlements that carry the value.
        if (module.getInfo().getActive_water() != null) {
            mTvActiveWater.setText(String.valueOf(module.getInfo().getActive_water()));
        }
        mViewActiveWater.setVisibility(module.isIs_outside() && module.getInfo().getActive_water() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns a list of server date ranges into a range request. Period 1 uses entry 0 and period 2
     * uses entry 1. With a null or too-short list, no request is made and the shown figures stay
     * as they were.
     */
    @Override
    public void bindSettleDate(int index, LiveSettleDateModule module) {
        if (index == 1 && module.getList() != null && module.getList().size() >= 1) {
            mFrom = StringUtils.subTimeString(module.getList().get(0).getDateline_from());
            mTo = StringUtils.subTimeString(module.getList().get(0).getDateline_to());
            mPresenter.getSettle(StringUtils.subTimeString(module.getList().get(0).getDateline_from()), StringUtils.subTimeString(module.getList().get(0).getDateline_to()));
        } else if (index == 2 && module.getList() != null && module.getList().size() >= 2) {
            mFrom = StringUtils.subTimeString(module.getList().get(1).getDateline_from());
            mTo = StringUtils.subTimeString(module.getList().get(1).getDateline_to());
            mPresenter.getSettle(StringUtils.subTimeString(module.getList().get(1).getDateline_from()), StringUtils.subTimeString(module.getList().get(1).getDateline_to()));
        }
    }

    @Override
    public void bindSelf(RoomInfoModule module) {
        // A null info means the user has no party, so the party row offers to create one.
        mViewParty.setVisibility(View.VISIBLE);
        mTvNickName.setVisibility(View.VISIBLE);
        mTvType.setVisibility(View.VISIBLE);
        // The room is kept for the party click and its cover is loaded through Glide, which is
        // tied to this fragment's lifecycle. The placeholder covers both loading and failure.
        if (module.getInfo() != null) {
            mRoomInfo = module.getInfo();
            mIvAvatar.setVisibility(View.VISIBLE);
            mTvType.setText(ContextHelper.getString(R.string.my_party));
            Glide.with(this)
                    .asBitmap()
                    .load(module.getInfo().getCover())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new BitmapImageViewTarget(mIvAvatar));
            mTvNickName.setText(module.getInfo().getTitle());
        } else {
            mIvAvatar.setVisibility(View.GONE);
            mTvNickName.setText(ContextHelper.getString(R.string.have_not_created_party));
            mTvType.setText(ContextHelper.getString(R.string.create_now));
        }
    }

    /**
     * Reply to roomCheck; only a successful status opens room creation, and a failed check does
     * nothing here.
     */
    @Override
    public void bindRoomCheck(EmptyModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            startActivityWithTransition(ActivityRoomCreate::createIntent);
        }
    }

    /**
     * Registering the presenter as a lifecycle observer lets it receive this fragment's lifecycle
     * events.
     */
    @Override
    public void setPresenter(RoomUserCenterInfoContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewDateline) {
            // The dialog is looked up by tag so repeated taps reuse the one already added instead
            // of stacking another. The listener is reattached each time because a reused dialog
            // keeps the old one.
            DialogLiveDataChoose dialogLiveDataChoose = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_data_choose_dialog");
            if (dialogLiveDataChoose == null) {
                // The dialog opens on the current period position.
                dialogLiveDataChoose = DialogLiveDataChoose.newInstance(index);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveDataChoose, "live_data_choose_dialog");
            }
            dialogLiveDataChoose.setListener(new DialogLiveDataChoose.IDataChooseListener() {
                @Override
                public void onChoose(String date) {
                    // Maps the chosen label back to its array position; text matching no entry
                    // falls back to 0, the current day.
                    String[] datas = ContextHelper.getStringArray(R.array.live_data_array);
                    // Choices 3 and 4 only open another picker, so index is restored to this value
                    // and changes only when that picker confirms. A cancelled picker therefore
                    // keeps the old period for jumpToDetail.
                    int previous = index;
                    index = 0;
                    for (int i = 0; i < datas.length; i++) {
                        if (datas[i].equals(date)) {
                            index = i;
                            break;
                        }
                    }
                    switch (index) {
                        case 0:
                            try {
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(new Date());
                                mDate = new ModelDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                                mTvDateline.setText(date);
                                mPresenter.getSettle(DateTimeHelper.dateToStringUS(cal.getTime()));
                            } catch (Exception e) {
                                if (getActivity() != null) {
                                    ActivityCompat.finishAfterTransition(getActivity());
                                }
                            }
                            break;
                        case 1:
                            mTvDateline.setText(date);
                            // Only the range list is requested here, and bindSettleDate(1, ...)
                            // later issues the settlement request for entry 0.
                            mPresenter.getSettleDate(1);
                            break;
                        case 2:
                            mTvDateline.setText(date);
                            mPresenter.getSettleDate(2);
                            break;
                        case 3:
                            index = previous;
                            // 弹出日期选择器
                            DatePickerDialog dialog = new DatePickerDialog(Dialogs.getFixedDialogContext(getContext()),
                                    R.style.DialogPicker,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year, int month, int day) {
                                            // mDate is updated in place, so the next picker opens
                                            // on this day and jumpToDetail uses it for period 3.
                                            mDate.setDay(day);
                                            mDate.setMonth(month);
                                            mDate.setYear(year);
                                            index = 3;
                                            Date datePic = mDate.toCalendar().getTime();
                                            mTvDateline.setText(DateTimeHelper.toShortDate(datePic, Locale.getDefault()));
                                            // The same single-day request as period 0, made for
                                            // the picked date.
                                            mPresenter.getSettle(DateTimeHelper.dateToStringUS(datePic));
                                        }
                                    },
                                    mDate.getYear(), mDate.getMonth(), mDate.getDay());
                            //当前时间
                            Calendar cal = Calendar.getInstance();
                            // Limits selection to the last two months up to now. For example, on
                            // 15 May the earliest selectable day is 15 March.
                            cal.setTime(new Date());
                            dialog.getDatePicker().setMaxDate(cal.getTimeInMillis()); //当前时间之(毫秒)前
                            cal.add(Calendar.MONTH, -2);

                            dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                            dialog.show();
                            break;
                        case 4:
                            index = previous;
                            // Reuses an existing range dialog by tag, as with the period dialog
                            // above.
                            DialogLiveDateChoose dialogLiveDateChoose2 = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_date_choose_dialog");
                            if (dialogLiveDateChoose2 == null) {
                                dialogLiveDateChoose2 = DialogLiveDateChoose.newInstance(dateChooseIndex);
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveDateChoose2, "live_date_choose_dialog");
                            }
                            dialogLiveDateChoose2.setListener(new DialogLiveDateChoose.IDataChooseListener() {
                                @Override
                                public void onChoose(String from, String to, String date, int index) {
                                    mTvDateline.setText(date);
                                    mFrom = StringUtils.subTimeString(from);
                                    mTo = StringUtils.subTimeString(to);
                                    mPresenter.getSettle(StringUtils.subTimeString(from), StringUtils.subTimeString(to));
                                    // This is the dialog's own position, so it shadows the
                                    // fragment's index, which is set to 4 here.
                                    FragmentUserEarningsRoom.this.index = 4;
                                    // Remembered so the next creation of the range dialog starts
                                    // on this choice.
                                    dateChooseIndex = index;
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });
        } else if (id == R.id.viewDetail1) {
            // Each detail row passes its own type to jumpToDetail, which adds the current period.
            jumpToDetail(1);
        } else if (id == R.id.viewDetail2) {
            jumpToDetail(2);
        } else if (id == R.id.viewDetail3) {
            // This row's type depends on the latest settlement: 3 for outside, 4 otherwise.
            if (module != null) {
                if (module.isIs_outside()) {
                    jumpToDetail(3);
                } else {
                    jumpToDetail(4);
                }
            }
        } else if (id == R.id.viewDetail4) {
            jumpToDetail(5);
        } else if (id == R.id.viewDetail5) {
            jumpToDetail(6);
        } else if (id == R.id.tvRoomData) {
            // Both links open a web page, whose URL comes from ShareSettingHelper, titled with the
            // events string.
            String url = ShareSettingHelper.getInstance().getRoomData();
            openActivityLink(url, ContextHelper.getString(R.string.events));
        } else if (id == R.id.tvUserEarnings) {
            String url = ShareSettingHelper.getInstance().getRoomIncome();
            openActivityLink(url, ContextHelper.getString(R.string.events));
        } else if (id == R.id.ivBack) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (id == R.id.viewParty) {
            // With a room, RECORD_AUDIO is requested first and STORAGE only after it is granted.
            // The room opens only when both are granted, and a denial simply stops the chain.
            if (mRoomInfo != null) {
                // 如果有party 直接进入播放页
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, isPermanentlyDenied) -> {
                    if (permission == EPermission.RECORD_AUDIO && granted) {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, isPermanentlyDenied1) -> {
                            if (permission1 == EPermission.STORAGE && granted1) {
                                startActivity(ActivityRoom.createIntent(getContext(), mRoomInfo.getId(), mRoomInfo.getRoomid()));
                            }
                        });
                    }
                });
            } else {
                // Without a room, type 0 goes through the same two permission checks and then
                // roomCheck, whose reply arrives in bindRoomCheck. Any other type opens
                // ActivityChooseEdit with that type.
                int type = HPAuthHelper.checkRoom(getAccount());
                if (type == 0) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, isPermanentlyDenied) -> {
                        if (permission == EPermission.RECORD_AUDIO && granted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, isPermanentlyDenied1) -> {
                                if (permission1 == EPermission.STORAGE && granted1) {
                                    mPresenter.roomCheck();
                                }
                            });
                        }
                    });
                } else {
                    startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, type));
                }
            }
        }
    }

    /**
     * The page opens in the app's current language, taken from this fragment's environment.
     */
    private void openActivityLink(String url, String title) {
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    /**
     * Opens ActivityClaimRecord for the given type over the current period. Periods 0 and 3 send
     * the single day in mDate, and 1, 2 and 4 send mFrom and mTo. Any other index opens nothing.
     */
    public void jumpToDetail(int type) {
        switch (index) {
            case 0:
                startActivityWithTransition(activity -> ActivityClaimRecord.createIntent(activity, type, 4, DateTimeHelper.dateToStringUS(mDate.toCalendar().getTime())));
                break;
            case 1:
            case 2:
            case 4:
                startActivityWithTransition(activity -> ActivityClaimRecord.createIntent(activity, type, 4, mFrom, mTo));
                break;
            case 3:
                startActivityWithTransition(activity -> ActivityClaimRecord.createIntent(activity, type, 4, DateTimeHelper.dateToStringUS(mDate.toCalendar().getTime())));
                break;
            default:
                break;
        }
    }
}
