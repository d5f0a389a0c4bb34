/*
 * Shows a room's card (cover, country flag, ID, notice, fan and member counts) and drives follow,
 * unfollow, join and leave through a RoomInfoContract presenter. The room ID and an owner flag
 * come from the arguments: the owner sees a settings action that opens ActivityRoomEdit, and
 * others see follow and join buttons. init asks the presenter for data, and the contract methods
 * bindInfo, bindFollow, bindUnFollow, bindOut and setJoinStatus keep the isFollow, isMember, fans
 * and number fields in step with the labels. Unfollowing and leaving first ask for confirmation in
 * a DialogContainer. An optional DialogRoomInfo.ObserverMember is told to dismiss before join or
 * edit, and it is given the member count.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomInfoContract;
import com.daltador.alive.mvp.presenter.RoomInfoPresenter;
import com.daltador.alive.mvp.presenter.RoomMemberAddPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivityRoomEdit;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.dialogs.DialogRoomInfo;
import com.daltador.alive.ui.dialogs.DialogRoomMemberAdd;

public class FragmentRoomInfo extends HPLifecycleFragment implements View.OnClickListener, RoomInfoContract.View {

    private ImageView mIvCountry;
    private ImageView mIvImage;

    private TextView mTvFollow;
    private TextView mTvJoin;

    private TextView mTvFans;
    private TextView mTvMember;
    private TextView mTvId;
    private TextView mTvNotice;

    /**
     * Fan count as shown; bindFollow adds one and bindUnFollow takes one away, so it tracks local
     * taps without fetching again.
     */
    private int fans;
    private int members;

    private boolean isFollow;
    private boolean isMember;
    private boolean isOwn;

    private RoomInfoContract.Presenter mPresenter;

    private DialogRoomInfo.ObserverMember observer;

    /**
     * Member count as last set through setMemberNum; bindOut subtracts from this value, not from
     * the server count.
     */
    private int number;

    private View mViewSettings;
    private View mViewNormalAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_info;
    }

    @Override
    protected void initControls(View root) {
        // Without arguments the room ID stays 0 and isOwn stays false.
        int id = 0;
        if (getArguments() != null) {
            id = getArguments().getInt("Id");
            isOwn = getArguments().getBoolean("Extra");
        }

        // The presenter instance is not kept here; mPresenter is assigned only in setPresenter,
        // and init later calls mPresenter.getInfo, so it must be set by then.
        new RoomInfoPresenter(this, getAccount(), id);

        mIvCountry = root.findViewById(R.id.ivCountry);
        mIvImage = root.findViewById(R.id.ivImage);

        mTvFollow = root.findViewById(R.id.tvFollow);
        mTvJoin = root.findViewById(R.id.tvJoin);

        mViewSettings = root.findViewById(R.id.tvAction);
        mViewNormalAction = root.findViewById(R.id.viewNormalAction);

        mTvFans = root.findViewById(R.id.tvFans);
        mTvMember = root.findViewById(R.id.tvMembers);

        mTvId = root.findViewById(R.id.tvId);
        mTvNotice = root.findViewById(R.id.tvRoomNotice);

    }

    @Override
    protected void init() {

        // The owner and everyone else see mutually exclusive action areas.
        if (isOwn) {
            mViewNormalAction.setVisibility(View.GONE);
            mViewSettings.setVisibility(View.VISIBLE);
        } else {
            mViewNormalAction.setVisibility(View.VISIBLE);
            mViewSettings.setVisibility(View.GONE);
        }

        // Lets a long room notice scroll inside its TextView.
        mTvNotice.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Re-applies a count that setMemberNum may have stored before the views existed.
        setMemberNum(number);

        mPresenter.getInfo();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each button toggles by the current state: following leads to an unfollow confirmation,
        // not following calls follow right away.
        if (id == R.id.tvFollow) {
            if (isFollow) {
                showUnFollowDialog();
            } else {
                mPresenter.follow();
            }
        } else if (id == R.id.tvJoin) {
            if (isMember) {
                showOutDialog();
            } else {
                // The observer is told to dismiss before the add-member dialog opens.
                if (observer != null) {
                    observer.needDismiss();
                }
                showAddMemberDialog();
            }
        } else if (id == R.id.tvAction) {
            if (observer != null) {
                observer.needDismiss();
            }
            // Uses the loaded room info for the ID; this listener is only attached in bindInfo,
            // after data has arrived.
            startActivityWithTransition(context -> ActivityRoomEdit.createIntent(context, mPresenter.getRoomInfo().getId()));
        }
    }

    /**
     * The presenter's out call runs only on the positive answer, after the dialog has been
     * dismissed; cancelling only closes the dialog.
     */
    private void showOutDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(R.string.level_room_tip));
        bundle.putString("Title", ContextHelper.getString(R.string.level_room));
        bundle.putString("Sure", ContextHelper.getString(R.string.yes));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                mPresenter.out();
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });
        // All three confirmation dialogs share the tag "dialog_container" in the child fragment
        // manager.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }

    private void showUnFollowDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(R.string.unfollow_room_tip));
        bundle.putString("Title", ContextHelper.getString(R.string.unfollow_room));
        bundle.putString("Sure", ContextHelper.getString(R.string.yes));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                mPresenter.unFollow();
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }

    @Override
    public void setPresenter(RoomInfoContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * The "Id" and "Extra" keys written here are the ones initControls reads back.
     */
    public static FragmentRoomInfo newInstance(int id, boolean isOwn) {
        Bundle bundle = new Bundle();
        FragmentRoomInfo fragment = new FragmentRoomInfo();
        bundle.putInt("Id", id);
        bundle.putBoolean("Extra", isOwn);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing while detached or before room info has loaded, and adds the dialog to the
     * activity's fragment manager, not to this fragment's child manager.
     */
    public void showAddMemberDialog() {
        if (getActivity() != null && mPresenter.getRoomInfo() != null) {
            DialogRoomMemberAdd dialogContainer = DialogRoomMemberAdd.newInstance();
            new RoomMemberAddPresenter(dialogContainer, mPresenter.getAccount(), mPresenter.getRoomInfo());
            FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialogContainer, "dialog_room_member_add");
        }
    }

    /**
     * Returns true when the balance covers the price; otherwise shows a recharge prompt and
     * returns false. E.g. price 100 with balance 80 prompts, while price 80 with balance 80 passes
     * because the check is strictly greater.
     */
    public boolean showRecharge(RoomBgModule.BgBean data) {
        if (data.getGold() > HPChatContextHelper.getInstance().getGold()) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.lack_of_gold));
            bundle.putString("Sure", ContextHelper.getString(R.string.recharge));
            DialogContainer dialogContainer = DialogContainer.newInstance(bundle);

            dialogContainer.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    dialogContainer.dismiss();
                    startActivityWithTransition(ActivityRecharge::createIntent);
                }

                @Override
                public void onNegative() {
                    dialogContainer.dismiss();
                }
            });

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            return false;
        }
        return true;
    }


    @Override
    public void bindFollow() {
        isFollow = true;
        fans += 1;
        mTvFans.setText(String.format(ContextHelper.getString(R.string.fans_format), fans));
        mTvFollow.setText(ContextHelper.getString(R.string.has_been_followed));
        mTvFollow.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);

    }

    @Override
    public void bindUnFollow() {
        isFollow = false;
        fans -= 1;
        mTvFans.setText(String.format(ContextHelper.getString(R.string.fans_format), fans));
        mTvFollow.setText(ContextHelper.getString(R.string.follow));
        mTvFollow.setBackgroundResource(R.drawable.skin_room_gradient_bg);
    }

    @Override
    public void bindOut() {
        setMemberNum(number - 1);
        setJoinStatus(false);
    }

    public void setObserver(DialogRoomInfo.ObserverMember observer) {
        this.observer = observer;
    }


    /**
     * The null check allows calls before initControls; the count is kept and shown later by init.
     */
    public void setMemberNum(int size) {
        number = size;
        if (mTvMember != null) {
            mTvMember.setText(String.format(ContextHelper.getString(R.string.member_format), number));
        }
    }

    @Override
    public void bindInfo(RoomInfoModule data) {
        isFollow = data.isIs_follow();
        isMember = data.isIs_member();

        fans = data.getInfo().getSum_fans();
        members = data.getInfo().getSum_member();


        if (isFollow) {
            fans--;
            bindFollow();
        } else {
            fans++;
            bindUnFollow();
        }

        setJoinStatus(isMember);

        mTvNotice.setText(data.getInfo().getBulletin());
        mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), data.getInfo().getIdx()));
        // Writes the server fan count again, which equals the value bindFollow or bindUnFollow
        // just showed.
        mTvFans.setText(String.format(ContextHelper.getString(R.string.fans_format), data.getInfo().getSum_fans()));
        // The member label shows the server count, but number is left unchanged, so a later
        // bindOut subtracts from whatever setMemberNum stored last.
        mTvMember.setText(String.format(ContextHelper.getString(R.string.member_format), data.getInfo().getSum_member()));


        if (observer != null) {
            observer.updateMemberNumber(data.getInfo().getSum_member());
        }

        Glide.with(this)
                .asBitmap()
                .load(data.getInfo().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvImage));

        // TextUtils.isEmpty is true for both null and "", so a missing flag URL hides the country
        // icon.
        if (!TextUtils.isEmpty(data.getInfo().getFlag_circle())) {
            Glide.with(this).load(data.getInfo().getFlag_circle()).into(mIvCountry);
            mIvCountry.setVisibility(View.VISIBLE);
        } else {
            mIvCountry.setVisibility(View.GONE);
        }
        // Buttons get their listeners only here, so taps are ignored until room info has been
        // bound at least once.
        mTvFollow.setOnClickListener(this);
        mTvJoin.setOnClickListener(this);
        mViewSettings.setOnClickListener(this);
    }

    @Override
    public void setJoinStatus(boolean isJoin) {
        isMember = isJoin;
        if (isMember) {
            mTvJoin.setText(ContextHelper.getString(R.string.joining));
            mTvJoin.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
        } else {
            mTvJoin.setText(ContextHelper.getString(R.string.join_member));
            mTvJoin.setBackgroundResource(R.drawable.skin_room_setting_bg);
        }
    }
}
