/*
 * A bottom sheet for setting up a PK: choosing a duration, seeing the current user and the invited
 * opponent, and sending the invitation. Durations come from the "Extra" argument list and are
 * paged in a ViewPager2, with start and end arrow images that step through the pages and change
 * their images at each end. The presenter supplies the room module and the invite target, and
 * reports back through receiveInviteUser and inviteSuccess. A successful invite is passed to a
 * registered IObserver before the sheet closes. setPresenter must be called before init, which
 * reads mPresenter.getModule().
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomPkTime;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.mvp.contract.RoomPKMainContract;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARange;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogRoomPKMain extends BaseLifecycleDialog implements View.OnClickListener, RoomPKMainContract.View {

    public static final String TAG = "room_pk_main_dialog";

    private SVGAImageView mSvgaFrame;
    private ViewPager2 mViewPager;
    private AdapterRoomPkTime mAdapter;
    private ImageView mIvStart;
    private ImageView mIvEnd;
    private ImageView mIvAvatarCustomer;
    private ImageView mIvAvatarMain;
    private TextView mTvNicknameCustomer;
    private TextView mTvNicknameMain;
    private View mViewTip;

    /**
     * Holds the currently shown alert, so showDialog opens at most one at a time. It is cleared
     * when that alert is dismissed.
     */
    private DialogContainer _dialog;
    private RoomPKMainContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_main;
    }

    @Override
    protected void initControls(View collector) {
        mSvgaFrame = collector.findViewById(R.id.svgaFrame);
        mViewPager = collector.findViewById(R.id.viewPager);
        mIvStart = collector.findViewById(R.id.ivStart);
        mIvEnd = collector.findViewById(R.id.ivEnd);
        mIvAvatarCustomer = collector.findViewById(R.id.ivAvatarCustomer);
        mIvAvatarMain = collector.findViewById(R.id.ivAvatarMain);
        mTvNicknameMain = collector.findViewById(R.id.tvNicknameMain);
        mTvNicknameCustomer = collector.findViewById(R.id.tvNicknameCustomer);
        mViewTip = collector.findViewById(R.id.ivTip);

        mViewTip.setOnClickListener(this);

        mIvStart.setOnClickListener(this);
        mIvEnd.setOnClickListener(this);
        mIvAvatarCustomer.setOnClickListener(this);
        collector.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    @Override
    protected void init() {
        SVGAParser parser = new SVGAParser(getContext());

        // Once the asset is parsed, only the first half of its frames plays, without looping. For
        // 60 frames the range starts at frame 0 and spans 30 frames. A parse error leaves the
        // frame view empty.
        parser.decodeFromAssets("pk_battle.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mSvgaFrame.setImageDrawable(drawable);
                mSvgaFrame.startAnimation(new SVGARange(0, svgaVideoEntity.getFrames() / 2), false);
            }

            @Override
            public void onError() {

            }
        }, null);

        mSvgaFrame.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        ArrayList<RoomModule.PKDurationListBean> data = null;
        if (getArguments() != null) {
            // A missing argument or list becomes an empty list, so the adapter and the arrow logic
            // always have a non-null source.
            data = getArguments().getParcelableArrayList("Extra");
        }
        if (data == null) data = new ArrayList<>();
        mAdapter = new AdapterRoomPkTime(data);
        mViewPager.setAdapter(mAdapter);
        // Opens on the first duration whose is_default equals 1. If none is marked, the pager
        // stays on page 0.
        for (int i = 0; i < data.size(); i++) {
            RoomModule.PKDurationListBean bean = data.get(i);
            if (bean.getIs_default() == 1) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
        // Keeps the arrow images in step with swipes as well as arrow taps. With 3 pages, position
        // 0 shows an inactive start arrow and position 2 an inactive end arrow. With a single
        // page, both arrows are inactive.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    mIvStart.setImageResource(R.drawable.ic_room_pk_time_unselector_start);
                } else {
                    mIvStart.setImageResource(R.drawable.ic_room_pk_time_selector_start);
                }
                if (position < mAdapter.getItemCount() - 1) {
                    mIvEnd.setImageResource(R.drawable.ic_room_pk_time_selector_end);
                } else {
                    mIvEnd.setImageResource(R.drawable.ic_room_pk_time_unselector_end);
                }
            }
        });

        // If the current user's own setting has the mysterious flag, a generic name and avatar are
        // shown. Otherwise the signed-in profile is used, which is why needAccount returns true.
        if (mPresenter.getModule().getSelf().getSetting() != null && mPresenter.getModule().getSelf().getSetting().isIs_mysterious()) {
            mTvNicknameMain.setText(ContextHelper.getString(R.string.mysterious_myself));
            mIvAvatarMain.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(this).load(getAccount().getProfile().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvAvatarMain);
            mTvNicknameMain.setText(getAccount().getProfile().getFirstName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window attributes are written back unchanged, and the window is transparent, full
            // width and anchored at the bottom.
            window.setAttributes(window.getAttributes());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static DialogRoomPKMain newInstance(ArrayList<RoomModule.PKDurationListBean> data) {

        Bundle args = new Bundle();
        DialogRoomPKMain fragment = new DialogRoomPKMain();
        args.putParcelableArrayList("Extra", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void showDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        // No alert is shown when another is already open or when there is no current activity.
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity,
                    title,
                    message,
                    positiveText,
                    positiveListener,
                    null,
                    null,
                    negativeText,
                    negativeListener
            );
            _dialog.setOnDismissListener(d -> _dialog = null);
        }
    }

    public void showWebDialog(String url) {
        // The tag lookup stops repeated taps from stacking several web dialogs. An existing one is
        // kept as it is, even if the url differs.
        DialogWebView fragment = (DialogWebView) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
        if (fragment == null) {
            fragment = DialogWebView.newInstance(url);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "webview_dialog");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivTip) {
            // Adds the party id as a "party_id" parameter to the shared PK rule link, and the
            // result opens in the web dialog.
            LinkParseUtils.parseUri(ShareSettingHelper.getInstance().getRoomPKRule(), "party_id",
                    mPresenter.getModule().getUser_party().getId(), this::showWebDialog);
        }
        if (view.getId() == R.id.tvAction) {
            // The duration sent is the currently selected page. A missing item, or no chosen
            // opponent, stops the action before anything is sent.
            RoomModule.PKDurationListBean bean = mAdapter.getItem(mViewPager.getCurrentItem());
            if (bean == null) {
                return;
            }
            if (mPresenter.getInviteUser() == null) {
                ContextHelper.showToast(R.string.pvp_error, Toast.LENGTH_SHORT);
                return;
            }
            // A user already on the mic invites directly with the duration's getSecond value.
            // Otherwise a yes/no alert shows the party dues, and yes calls joinAndInvite with the
            // same value.
            if (mPresenter.isOnMic()) {
                mPresenter.invite(bean.getSecond());
            } else {
                showDialog(null,
                        String.format(ContextHelper.getString(R.string.pvp_need_join), mPresenter.getModule().getUser_party().getDues()),
                        ContextHelper.getString(R.string.yes),
                        (dialogInterface, i) -> mPresenter.joinAndInvite(bean.getSecond()),
                        ContextHelper.getString(R.string.no),
                        null);
            }
        }
        // Passes the current invite target, which may be null, to other listeners as a
        // RoomUiActionEvent.
        if (view.getId() == R.id.ivAvatarCustomer) {
            EventBus.getDefault().post(new RoomUiActionEvent(16, mPresenter.getInviteUser()));
            return;
        }
        // The tip and action clicks also reach this point, but their ids match neither arrow, so
        // the code below does nothing for them.
        if (mViewPager.getAdapter() == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int id = view.getId();
        if (id == R.id.ivStart) {
            // The images are also set here, not only in the page callback, so they change as soon
            // as the arrow is tapped. For example, stepping from page 1 to page 0 makes the start
            // arrow inactive and the end arrow active.
            if (current > 0) {
                current -= 1;
                mViewPager.setCurrentItem(current);
                if (current == 0) {
                    mIvStart.setImageResource(R.drawable.ic_room_pk_time_unselector_start);
                }
                if (current < mViewPager.getAdapter().getItemCount() - 1) {
                    mIvEnd.setImageResource(R.drawable.ic_room_pk_time_selector_end);
                }
            }
        } else if (id == R.id.ivEnd) {
            // Stepping forward stops at the last page. Reaching it makes the end arrow inactive,
            // and any page after 0 makes the start arrow active.
            if (current < mViewPager.getAdapter().getItemCount() - 1) {
                current += 1;
                mViewPager.setCurrentItem(current);
                if (current == mViewPager.getAdapter().getItemCount() - 1) {
                    mIvEnd.setImageResource(R.drawable.ic_room_pk_time_unselector_end);
                }
                if (current > 0) {
                    mIvStart.setImageResource(R.drawable.ic_room_pk_time_selector_start);
                }
            }
        }
    }

    /**
     * A single observer slot, so a later registerObserver call replaces the earlier one.
     */
    private IObserver mObserver;

    public void registerObserver(IObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setPresenter(RoomPKMainContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void receiveInviteUser(RoomJoinUserInfo userInfo) {
        // A null user clears the name and shows the default invite avatar. A user with the
        // mysterious flag gets the generic identity instead of the real one.
        if (userInfo == null) {
            mTvNicknameCustomer.setText("");
            mIvAvatarCustomer.setImageResource(R.drawable.ic_room_pk_invite_default);
        } else {
            if (userInfo.getUser().getSetting() != null && userInfo.getUser().getSetting().isIs_mysterious()) {
                mTvNicknameCustomer.setText(ContextHelper.getString(R.string.mysterious));
                mIvAvatarCustomer.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                mTvNicknameCustomer.setText(userInfo.getNickname());
                Glide.with(this).load(userInfo.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(mIvAvatarCustomer);
            }
        }
    }

    @Override
    public void inviteSuccess(RoomJoinUserInfo userInfo) {
        // The observer is told before the sheet closes. If none is registered, the sheet just
        // closes.
        if (mObserver != null)
            mObserver.onInvite(userInfo);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the SVGA view after the lifecycle teardown.
        mSvgaFrame.clear();
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    /**
     * Callback for the owner of this sheet, which receives the user who was invited successfully.
     */
    public interface IObserver {
        void onInvite(RoomJoinUserInfo userInfo);
    }

}
