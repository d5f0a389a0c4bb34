/*
 * Shows the screen after a live stream ends: the host's avatar, nickname and follow button, plus
 * two cards for recommended rooms. setPresenter must run before init, because init closes the
 * activity when no presenter is set and otherwise reads the room data from the presenter. Taps on
 * follow and next are forwarded to the presenter, and bindFollow, updateFollower and bindRecommend
 * update the views. bindRecommend stores each recommended room as its card's tag, and a card tap
 * posts that room in a SwipeRoomEvent on the default EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LivePlayEndContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLivePlayEnd extends HPLifecycleFragment implements LivePlayEndContract.View, View.OnClickListener {
    private LivePlayEndContract.Presenter mPresenter;
    private TextView mTvFollow;
    private TextView mTvViewProfile;
    private TextView mTvNext;
    private TextView mTvNickname;
    private ImageView mIvAvatar;
    private TextView mTvNickname1;
    private TextView mTvOnline1;
    private TextView mTvNickname2;
    private TextView mTvOnline2;
    private CardView mCardView1;
    private CardView mCardView2;
    private ImageView mIvCover1;
    private ImageView mIvCover2;
    private FrameLayout mFrameLabel1;
    private ImageView mIvLabel1;
    private FrameLayout mFrameLabel2;
    private ImageView mIvLabel2;
    private ImageView mIvStand1;
    private ImageView mIvStand2;
    private ImageView mIvCountry1;
    private ImageView mIvCountry2;
    /**
     * Read only in initControls, so setShowProfileForEnd must be called before the view is created
     * for the profile link to appear; later calls have no visible effect.
     */
    private boolean isShowProfileForEnd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_play_end;
    }


    @Override
    protected void initControls(View root) {
        SystemBarHelper.setPadding(getContext(), root);
        mTvFollow = root.findViewById(R.id.tvFollow);
        mTvViewProfile = root.findViewById(R.id.tvViewProfile);
        mTvNickname = root.findViewById(R.id.tvNickname);
        mIvAvatar = root.findViewById(R.id.ivAvatar);
        mIvCountry1 = root.findViewById(R.id.ivCountry1);
        mIvCover1 = root.findViewById(R.id.ivCover1);
        mTvNickname1 = root.findViewById(R.id.tvName1);
        mTvOnline1 = root.findViewById(R.id.tvOnline1);
        mFrameLabel1 = root.findViewById(R.id.containerLabel1);
        mIvLabel1 = root.findViewById(R.id.ivLabel1);
        mCardView1 = root.findViewById(R.id.cardRoot1);
        mIvCountry2 = root.findViewById(R.id.ivCountry2);
        mIvCover2 = root.findViewById(R.id.ivCover2);
        mTvNickname2 = root.findViewById(R.id.tvName2);
        mTvOnline2 = root.findViewById(R.id.tvOnline2);
        mFrameLabel2 = root.findViewById(R.id.containerLabel2);
        mIvLabel2 = root.findViewById(R.id.ivLabel2);
        mCardView2 = root.findViewById(R.id.cardRoot2);
        mTvNext = root.findViewById(R.id.tvNext);
        mIvStand1 = root.findViewById(R.id.ivStand1);
        mIvStand2 = root.findViewById(R.id.ivStand2);
        mTvNext.setOnClickListener(this);
        mTvViewProfile.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mCardView1.setOnClickListener(this);
        mCardView2.setOnClickListener(this);
        root.findViewById(R.id.ivBack).setOnClickListener(this);
        // The container id matches no branch in onClick, so a tap there does nothing further.
        root.findViewById(R.id.container).setOnClickListener(this);
        mTvViewProfile.setVisibility(isShowProfileForEnd ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init() {
        // Without a presenter there is no data to show, so the activity is closed with its exit
        // transition and nothing is bound.
        if (mPresenter == null) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
            return;
        }
        LiveModule module = mPresenter.getData();
        // A null module leaves the header at its layout defaults.
        if (module != null) {
            // A followed host gets an unclickable button at 0.4 alpha with the followed text.
            // bindFollow and updateFollower apply the same three settings.
            mTvFollow.setClickable(!module.isIs_follow());
            mTvFollow.setText(ContextHelper.getString(module.isIs_follow() ? R.string.has_been_followed : R.string.live_follows));
            mTvFollow.setAlpha(module.isIs_follow() ? 0.4f : 1.0f);
            mTvNickname.setText(module.getLive()
                    .getUser()
                    .getNickname());
            // Glide is tied to this fragment's lifecycle, and animation is turned off, so the
            // avatar appears without a cross-fade.
            Glide.with(this)
                    .load(module.getLive().getUser().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .dontAnimate()
                    .into(mIvAvatar);
        }
    }

    /**
     * No arguments are stored; the empty bundle only makes getArguments() non-null.
     */
    public static FragmentLivePlayEnd newInstance() {
        Bundle args = new Bundle();
        FragmentLivePlayEnd fragment = new FragmentLivePlayEnd();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(LivePlayEndContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvViewProfile) {
            // The uid is passed as a string, and nothing happens if the presenter has no data.
            if (mPresenter.getData() != null) {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,
                        String.valueOf(mPresenter.getData()
                                .getLive().getUid())));
            }
        } else if (id == R.id.ivBack) {
            if (getActivity() != null) {
                // Back closes the activity directly, without the exit transition that init uses.
                getActivity().finish();
            }
        } else if (id == R.id.tvFollow) {
            // Once the host is followed this cannot fire again, because the button is made
            // unclickable.
            mPresenter.follow();
        } else if (id == R.id.tvNext) {
            mPresenter.getRecommend();
        } else if (id == R.id.cardRoot1 || id == R.id.cardRoot2) {
            // The tag is null when bindRecommend had too few rooms for this card, so the tap is
            // ignored.
            if (v.getTag() != null) {
                SwipeRoomEvent event = new SwipeRoomEvent(1, (LiveListData) v.getTag());
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void bindFollow() {
        mTvFollow.setClickable(false);
        mTvFollow.setText(ContextHelper.getString(R.string.has_been_followed));
        mTvFollow.setAlpha(0.4f);
    }

    @Override
    public void bindRecommend(LiveRecommendModule module) {
        // Only the first two rooms are shown: card 1 takes index 0 and card 2 takes index 1. With
        // one room only card 2's tag is cleared, and its old texts and images stay; with no rooms
        // both tags are cleared.
        List<LiveListData> dataList = module.getList();
        if (dataList.size() > 0) {
            mCardView1.setTag(dataList.get(0));
            mTvNickname1.setText(String.valueOf(dataList.get(0)
                    .getUser()
                    .getNickname()));
            mTvOnline1.setText(String.valueOf(dataList.get(0)
                    .getOnline()));
            Glide.with(this)
                    .load(dataList.get(0).getUser().getFlag_circle())
                    .into(mIvCountry1);
            Glide.with(this)
                    .load(dataList.get(0)
                            .getCover())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(mIvCover1);
            // The label frame is shown only when lb_ico is non-empty, and hidden otherwise so a
            // previous room's label does not linger.
            if (!TextUtils.isEmpty(dataList.get(0).getLb_ico())) {
                mFrameLabel1.setVisibility(View.VISIBLE);
                Glide.with(mIvLabel1.getContext())
                        .load(dataList.get(0).getLb_ico())
                        .into(mIvLabel1);
            }
            else {
                mFrameLabel1.setVisibility(View.GONE);
            }

            // The flag view is shown only when flag_circle is non-empty.
            if (!TextUtils.isEmpty(dataList.get(0).getUser().getFlag_circle())) {
                mIvCountry1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(dataList.get(0).getUser().getFlag_circle())
                        .into(mIvCountry1);
            } else {
                mIvCountry1.setVisibility(View.GONE);
            }

            // lt_ico controls the stand icon in the same way.
            if (!TextUtils.isEmpty(dataList.get(0).getLt_ico())) {
                mIvStand1.setVisibility(View.VISIBLE);
                Glide.with(mIvStand1.getContext())
                        .load(dataList.get(0).getLt_ico())
                        .into(mIvStand1);
            }
            else {
                mIvStand1.setVisibility(View.GONE);
            }
        }
        else {
            mCardView1.setTag(null);
        }
        // Card 2 repeats the same bindings for index 1.
        if (dataList.size() > 1) {
            mCardView2.setTag(dataList.get(1));
            mTvNickname2.setText(String.valueOf(dataList.get(1)
                    .getUser()
                    .getNickname()));
            mTvOnline2.setText(String.valueOf(dataList.get(1)
                    .getOnline()));
            if (!TextUtils.isEmpty(dataList.get(1).getUser().getFlag_circle())) {
                mIvCountry2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(dataList.get(1).getUser().getFlag_circle())
                        .into(mIvCountry2);
            } else {
                mIvCountry2.setVisibility(View.GONE);
            }
            Glide.with(this)
                    .load(dataList.get(1)
                            .getCover())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(mIvCover2);
            if (!TextUtils.isEmpty(dataList.get(1).getLb_ico())) {
                mFrameLabel2.setVisibility(View.VISIBLE);
                Glide.with(mIvLabel2.getContext())
                        .load(dataList.get(1).getLb_ico())
                        .into(mIvLabel2);
            }
            else {
                mFrameLabel2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataList.get(1).getLt_ico())) {
                mIvStand2.setVisibility(View.VISIBLE);
                Glide.with(mIvStand2.getContext())
                        .load(dataList.get(1).getLt_ico())
                        .into(mIvStand2);
            }
            else {
                mIvStand2.setVisibility(View.GONE);
            }
        }
        else {
            mCardView2.setTag(null);
        }
    }

    @Override
    public void updateFollower(boolean isFollow) {
        // true gives the dimmed, unclickable followed state; false restores a clickable follow
        // button at full opacity.
        mTvFollow.setClickable(!isFollow);
        mTvFollow.setText(ContextHelper.getString(isFollow ? R.string.has_been_followed : R.string.live_follows));
        mTvFollow.setAlpha(isFollow ? 0.4f : 1.0f);
    }

    /**
     * Must be called before the view is created, since only initControls reads the flag.
     */
    public void setShowProfileForEnd(boolean isShowProfileForEnd){
        this.isShowProfileForEnd = isShowProfileForEnd;
    }
}
