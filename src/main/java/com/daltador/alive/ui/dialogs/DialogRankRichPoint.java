/*
 * Shows a centered dialog with a live room's top three contributors and the total contribution
 * sum, and can open a detail dialog with the full list. Type and uid reach the dialog through the
 * fragment arguments, which newInstance or setData fill. init reads them, builds a
 * ContributionItemPresenter that hands itself back through setPresenter, and asks it for the list.
 * The reply comes back through initList, which renames the viewer's own mysterious entry, fills
 * the three header slots and shows the sum. The detail button passes the module data the presenter
 * holds to DialogRankRichPointDetail.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.ContributionItemContract;
import com.daltador.alive.mvp.presenter.ContributionItemPresenter;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

/**
 * The header views follow one pattern per rank: an item container, nickname, avatar, value badge
 * and noble icon, with suffix 1, 2 or 3. bindHeader fills slot n from list index n-1.
 */
public class DialogRankRichPoint extends BaseLifecycleDialog implements ContributionItemContract.View, View.OnClickListener {
    public static final String TAG = "dialog_rank_rich_point";
    private View mIvClose;
    private TextView mTvRichPointValue;
    private TextView mTvBtnDetail;
    private SpecialNicknameView mTvNickname1;
    private View mViewItem1;
    private ImageView mIvAvatar1;
    private ImageWithTextView mImgTxt1;
    private ImageView mIvNoble1;
    private View mViewItem2;
    private SpecialNicknameView mTvNickname2;
    private ImageView mIvAvatar2;
    private ImageWithTextView mImgTxt2;
    private ImageView mIvNoble2;
    private View mViewItem3;
    private SpecialNicknameView mTvNickname3;
    private ImageView mIvAvatar3;
    private ImageWithTextView mImgTxt3;
    private ImageView mIvNoble3;

    /**
     * Filled by setData and from the "Type" and "LiveUid" arguments when the dialog starts.
     */
    private int type;
    /**
     * The live room uid given to the presenter when init builds it. setData and the "LiveUid"
     * argument keep it in step.
     */
    private int mLiveUid;
    /**
     * Null until the presenter calls setPresenter. init closes the dialog if it is still null
     * after construction, and the detail button ignores taps while it is null.
     */
    private ContributionItemContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_rich_point;
    }

    /**
     * Hands the presenter to the base dialog as a lifecycle observer. It is null until init has
     * built it.
     */
    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    /**
     * initList and bindHeader write to the fields found here without null checks, so these lookups
     * must happen before any list reply arrives.
     */
    @Override
    protected void initControls(View view) {
        mIvClose = view.findViewById(R.id.ivClose);
        mTvRichPointValue = view.findViewById(R.id.tvRichPointValue);
        mTvBtnDetail = view.findViewById(R.id.tvBtnDetail);

        mIvClose.setOnClickListener(this);
        mTvBtnDetail.setOnClickListener(this);

        initListHeader(view);
    }

    /**
     * The three item containers take this dialog as click listener. bindHeader then switches each
     * one's clickability on or off, depending on whether its slot has an entry.
     */
    private void initListHeader(View view) {
        mTvNickname1 = view.findViewById(R.id.tvNickname1);
        mTvNickname2 = view.findViewById(R.id.tvNickname2);
        mTvNickname3 = view.findViewById(R.id.tvNickname3);

        mIvAvatar1 = view.findViewById(R.id.ivAvatar1);
        mIvAvatar2 = view.findViewById(R.id.ivAvatar2);
        mIvAvatar3 = view.findViewById(R.id.ivAvatar3);

        mImgTxt1 = view.findViewById(R.id.imgTxt1);
        mImgTxt2 = view.findViewById(R.id.imgTxt2);
        mImgTxt3 = view.findViewById(R.id.imgTxt3);

        mViewItem1 = view.findViewById(R.id.viewItem1);
        mViewItem2 = view.findViewById(R.id.viewItem2);
        mViewItem3 = view.findViewById(R.id.viewItem3);

        mIvNoble1 = view.findViewById(R.id.ivNoble1);
        mIvNoble2 = view.findViewById(R.id.ivNoble2);
        mIvNoble3 = view.findViewById(R.id.ivNoble3);

        mViewItem1.setOnClickListener(this);
        mViewItem2.setOnClickListener(this);
        mViewItem3.setOnClickListener(this);
    }

    /**
     * Runs only when arguments exist; the presenter is built with the uid read from them.
     */
    @Override
    protected void init() {
        if (getArguments() != null) {
            // The current field value serves as the default, so a value stored earlier by setData
            // survives when the key is missing.
            type = getArguments().getInt("Type", type);
            mLiveUid = getArguments().getInt("LiveUid", mLiveUid);
            // the presenter registers itself through setPresenter
            new ContributionItemPresenter(this, mLiveUid, getAccount().getProfile().getUserID(), 4, 0);
            // If the presenter never called back, nothing can be loaded, so the dialog closes
            // itself instead of showing empty slots.
            if (mPresenter == null) {
                dismissAllowingStateLoss();
            } else {
                // The reply comes back through initList.
                mPresenter.getList2();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted only once it exists. The transparent background lets the layout's
        // own shape show, and the dialog spans the full width while its height wraps the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window d = getDialog().getWindow();
            d.setGravity(Gravity.CENTER);
            d.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = d.getAttributes();
            lp.gravity = Gravity.CENTER;
            d.setAttributes(lp);
            d.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores type and uid in arguments, which init reads.
     */
    public static DialogRankRichPoint newInstance(int type, int liveUid) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("LiveUid", liveUid);
        DialogRankRichPoint fragment = new DialogRankRichPoint();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Updates both the fields and any existing arguments, so that a later init, which reads the
     * arguments, sees these values. When there are no arguments only the fields change, and init
     * then skips loading altogether.
     */
    public void setData(int type, int liveUid) {
        this.type = type;
        this.mLiveUid = liveUid;
        if (getArguments() != null) {
            getArguments().putInt("Type", type);
            getArguments().putInt("LiveUid", liveUid);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismissAllowingStateLoss();
        } else if (id == R.id.tvBtnDetail) {
            // Without a presenter there is no module data to pass on, so the tap is ignored.
            if (mPresenter != null) {
                DialogRankRichPointDetail dialogRankRichPointDetail = DialogRankRichPointDetail.newInstance(type);
                // The detail dialog gets the module the presenter holds at the moment of the tap.
                // It must be set before the dialog is shown, because DialogRankRichPointDetail
                // reads it only once, in its init.
                dialogRankRichPointDetail.setData(mPresenter.getModuleData());
                // The cast requires the dialog's context to be an AppCompatActivity. With any
                // other host it throws ClassCastException.
                FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), dialogRankRichPointDetail, DialogRankRichPointDetail.TAG);
            }
        }
    }

    /**
     * Changes the list in place. The first entry that is flagged mysterious and whose uid, as a
     * string, equals the signed-in user's id gets the mysterious_myself nickname, and the loop
     * stops there. Example: with mysterious entries uid 7 and uid 9 and user id "9", only uid 9 is
     * renamed, and uid 7 keeps the server's nickname.
     */
    public void dealMysterious(List<LiveRankListModule.ListBean> list) {
        for (LiveRankListModule.ListBean listBean : list) {
            if (listBean.isIs_mysterious()) {
                if (getAccount().getProfile().getUserID().equals(String.valueOf(listBean.getUid()))) {
                    listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    break;
                }
            }
        }
    }

    /**
     * Fills slot n from list index n-1 and marks every slot past the end of the list as vacant.
     * Example: for a list of two entries, slots 1 and 2 get nickname, value badge, noble icon and
     * avatar and become clickable. Slot 3 shows the vacant text, clears its avatar, hides its
     * badge and noble icon, and is not clickable. Both branches set text, badge visibility, noble
     * visibility and clickability, so none of these keep values from an earlier bind.
     */
    private void bindHeader(List<LiveRankListModule.ListBean> endData) {
        //first
        if (endData.size() >= 1) {
            LiveRankListModule.ListBean listBean = endData.get(0);
            mTvNickname1.setText(listBean.getNickname());
            mTvNickname1.setSpecialName(listBean.isIs_exclusive_nickname());
            // A zero value hides the badge. Its text is still set, so the badge is up to date if a
            // later bind shows it.
            mImgTxt1.setVisibility(listBean.getValue() == 0 ? View.GONE : View.VISIBLE);
            mImgTxt1.setText(StringUtils.formatNumber(listBean.getValue(), 2));
            mViewItem1.setTag(listBean);

            // The noble icon shows only for a non-empty icon URL; TextUtils.isEmpty counts null as
            // empty too.
            if (!TextUtils.isEmpty(listBean.getNoble_ico())) {
                mIvNoble1.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean.getNoble_ico()).into(mIvNoble1);
            } else {
                mIvNoble1.setVisibility(View.GONE);
            }

            mViewItem1.setClickable(true);
            // The avatar load is skipped when the fragment has no context, as happens after it is
            // detached.
            if (getContext() != null) {
                Glide.with(getContext()).load(listBean.getAvatar()).circleCrop().into(mIvAvatar1);
            }
        } else {
            mViewItem1.setClickable(false);
            mTvNickname1.setText(getResources().getString(R.string.vacant));
            mTvNickname1.setSpecialName(false);
            // Resource id 0 removes the avatar image, so a vacant slot shows no picture left over
            // from an earlier bind.
            mIvAvatar1.setImageResource(0);
            mImgTxt1.setVisibility(View.GONE);
            mIvNoble1.setVisibility(View.GONE);
        }

        //second
        if (endData.size() >= 2) {
            LiveRankListModule.ListBean listBean = endData.get(1);
            mTvNickname2.setText(listBean.getNickname());
            mTvNickname2.setSpecialName(listBean.isIs_exclusive_nickname());
            mImgTxt2.setVisibility(listBean.getValue() == 0 ? View.GONE : View.VISIBLE);
            mImgTxt2.setText(StringUtils.formatNumber(listBean.getValue(), 2));
            mViewItem2.setTag(listBean);
            mViewItem2.setClickable(true);

            if (!TextUtils.isEmpty(listBean.getNoble_ico())) {
                mIvNoble2.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean.getNoble_ico()).into(mIvNoble2);
            } else {
                mIvNoble2.setVisibility(View.GONE);
            }

            if (getContext() != null) {
                Glide.with(getContext()).load(listBean.getAvatar()).circleCrop().into(mIvAvatar2);
            }
        } else {
            mViewItem2.setClickable(false);
            mTvNickname2.setText(getResources().getString(R.string.vacant));
            mTvNickname2.setSpecialName(false);
            mIvAvatar2.setImageResource(0);
            mImgTxt2.setVisibility(View.GONE);
            mIvNoble2.setVisibility(View.GONE);
        }

        //third
        if (endData.size() >= 3) {
            LiveRankListModule.ListBean listBean = endData.get(2);
            mTvNickname3.setText(listBean.getNickname());
            mTvNickname3.setSpecialName(listBean.isIs_exclusive_nickname());
            mImgTxt3.setVisibility(listBean.getValue() == 0 ? View.GONE : View.VISIBLE);
            mImgTxt3.setText(StringUtils.formatNumber(listBean.getValue(), 2));

            mViewItem3.setTag(listBean);
            mViewItem3.setClickable(true);
            if (!TextUtils.isEmpty(listBean.getNoble_ico())) {
                mIvNoble3.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean.getNoble_ico()).into(mIvNoble3);
            } else {
                mIvNoble3.setVisibility(View.GONE);
            }

            if (getContext() != null) {
                Glide.with(getContext()).load(listBean.getAvatar()).circleCrop().into(mIvAvatar3);
            }
        } else {
            mViewItem3.setClickable(false);
            mIvAvatar3.setImageResource(0);
            mTvNickname3.setText(getResources().getString(R.string.vacant));
            mTvNickname3.setSpecialName(false);
            mImgTxt3.setVisibility(View.GONE);
            mIvNoble3.setVisibility(View.GONE);
        }
    }

    @Override
    public <T extends BaseModule> void initList(T t) {
        // A failed response leaves the header and the sum as they were.
        if (HttpStatusHelp.isSuccess(t)) {
            LiveRankListModule module = (LiveRankListModule) t;
            // Renaming must happen before binding, because bindHeader copies the nicknames into
            // the views.
            dealMysterious(module.getList());
            bindHeader(module.getList());
            // The sum is formatted through the same StringUtils.formatNumber call as the per-slot
            // values.
            mTvRichPointValue.setText(StringUtils.formatNumber(module.getSum(), 2));
        }
    }

    @Override
    public void setPresenter(ContributionItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Declares that this dialog needs an account. init and dealMysterious both read the user id
     * through getAccount().getProfile().
     */
    @Override
    protected boolean needAccount() {
        return true;
    }

}
