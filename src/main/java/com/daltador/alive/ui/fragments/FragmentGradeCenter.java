/*
 * Runs the grade center screen as the View side of GradeCenterContract. A presenter, injected
 * through setPresenter() and tied to this fragment's lifecycle, loads the reward list when init()
 * runs and reloads the user's profile on every resume with an account. bindList() and bindSelf()
 * then fill the list and the header. Tapping a reward opens DialogGradeAwardTip and swaps the
 * progress layouts while hiding the content. The dialog reports back through onMessageReceived(),
 * which restores them. A child tap on the reward with id 4 opens the special-name dialog, and that
 * dialog's observer marks the reward as received.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTaskAward;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.GradeCenterContract;
import com.daltador.alive.mvp.presenter.SetSpecialNamePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogGradeAwardTip;
import com.daltador.alive.ui.dialogs.DialogSetSpecialName;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.ArrayList;

public class FragmentGradeCenter extends HPLifecycleFragment implements GradeCenterContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter
        .OnItemClickListener, View.OnClickListener, DialogGradeAwardTip.DialogCallback {

    private RecyclerView mRecyclerView;
    private TextView mTvNickname;
    private TextView mTvRank;
    private LiveLevelLayout mViewLevel;
    private ImageView mIvRLevel;
    private ImageView mIvKuang;
    private ImageView mIvAvatar;
    private TextView mTvGrade;
    private TextView mTvExpire;
    private RoundCornerProgressBar mProgress;
    /**
     * llProgress1 and llProgress2 are toggled as a pair: the first shows while no award dialog is
     * open, the second while one is open.
     */
    private LinearLayout llProgress1;
    private FrameLayout llProgress2;
    private FrameLayout mFlContent;
    private View mViewTask;
    private AdapterTaskAward mAdapter;
    /**
     * Holds the last list passed to bindList(); the award dialog receives this whole list plus the
     * tapped position.
     */
    private ArrayList<TaskAwardListModule.ListBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grade_center;
    }

    @Override
    protected void initControls(final View v) {
        mFlContent = v.findViewById(R.id.content_fr);
        mTvNickname = v.findViewById(R.id.tvNickname);
        mTvRank = v.findViewById(R.id.tvRank);
        mViewLevel = v.findViewById(R.id.viewLevel);
        mIvRLevel = v.findViewById(R.id.iv_rLvl);
        mIvKuang = v.findViewById(R.id.ivKuang);
        mIvAvatar = v.findViewById(R.id.ivAvatar);
        mTvGrade = v.findViewById(R.id.tvGrade);
        mTvExpire = v.findViewById(R.id.tvExpire);
        mProgress = v.findViewById(R.id.progressGrade);
        mRecyclerView = v.findViewById(R.id.recyclerViewGrade);
        llProgress1 = v.findViewById(R.id.llProgress1);
        llProgress2 = v.findViewById(R.id.llProgress2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and receives its rows only when bindList() runs.
        mAdapter = new AdapterTaskAward(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        v.findViewById(R.id.ivToGradeGuide).setOnClickListener(this);
        v.findViewById(R.id.tvToGradeGuide).setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void init() {
        // mPresenter must already be set through setPresenter(), since it is dereferenced here.
        mPresenter.getList();
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Called back by DialogGradeAwardTip; it reverses the visibility changes made in
     * onItemClick().
     */
    @Override
    public void onMessageReceived(final String message) {
        llProgress2.setVisibility(View.GONE);
        llProgress1.setVisibility(View.VISIBLE);
        mFlContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResumeWithAccount(final IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // The profile is fetched on every resume, not only the first time, so grade and rank are
        // refreshed when the user comes back to the screen.
        mPresenter.getSelf();
    }

    private GradeCenterContract.Presenter mPresenter;

    @Override
    public void setPresenter(final GradeCenterContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(final TaskAwardListModule o) {
        mList = o.getList();
        mAdapter.setNewData(o.getList());
    }

    public static FragmentGradeCenter newInstance() {
        Bundle args = new Bundle();
        FragmentGradeCenter fragment = new FragmentGradeCenter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindSelf(final UserSelfModule o) {
        mTvNickname.setText(o.getSelf().getNickname());
        // A ranking of 0 means the user has no rank yet, and the placeholder text is shown instead
        // of the number.
        mTvRank.setText(o.getSelf().getGrade().getRanking() == 0 ? ContextHelper.getString(R.string.not_ranking_yet) : String.valueOf(o.getSelf().getGrade()
                .getRanking()));
        mViewLevel.init(o.getSelf().getGrade());
        Glide.with(this)
                .asBitmap()
                .load(o.getSelf().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(mIvAvatar));

        mTvGrade.setText("LV." + o.getSelf().getGrade().getLv());
        // The right-hand figure is the experience total needed for the next level. With exp 120
        // and 80 still needed to upgrade, the text reads "120 / 200".
        mTvExpire.setText(o.getSelf().getGrade().getExp() + " / " + (o.getSelf().getGrade().getExp() + o.getSelf().getGrade().getUpgrade()));
        mProgress.setProgress(o.getSelf().getGrade().getProgress());

        // One icon set per 20 levels
        int level = (o.getSelf().getGrade().getLv() - 1) / 20 + 1;
        String iconName = "ic_grade_center_lv" + level;
        // getIdentifier looks the drawable up by name at runtime and returns 0 when no drawable
        // has that name, so a level with no icon hides the view.
        int resourceId = getResources().getIdentifier(iconName, "drawable", My.Application.getPackageName());
        if (resourceId != 0) {
            mIvRLevel.setImageResource(resourceId);
        } else {
            mIvRLevel.setVisibility(View.GONE);
        }

        // The frame drawable uses the same level group as the rank icon, with its own name prefix.
        String iconName2 = "ic_grade_center_kuang" + level;
        int resourceId2 = getResources().getIdentifier(iconName2, "drawable", My.Application.getPackageName());
        if (resourceId2 != 0) {
            mIvKuang.setImageResource(resourceId2);
        } else {
            mIvKuang.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Looking the dialog up by tag first means a tap while it is already shown opens nothing
        // new and leaves the layouts unchanged.
        DialogGradeAwardTip dialog = (DialogGradeAwardTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_grade_award");
        if (dialog == null) {
            mFlContent.setVisibility(View.GONE);
            llProgress1.setVisibility(View.GONE);
            llProgress2.setVisibility(View.VISIBLE);
            dialog = DialogGradeAwardTip.newInstance(mList, position);
            dialog.setCallback(this);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_grade_award");
        }

    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        // Both the guide icon and the guide text open the level-up web page, shown in the app's
        // current language.
        if (id == R.id.ivToGradeGuide || id == R.id.tvToGradeGuide) {
            IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getLevelUp(), null, ContextHelper.getString(R.string.leveling_guide), getActivity(),
                    HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        TaskAwardListModule.ListBean item = mAdapter.getItem(position);
        // Only the reward with id 4 reacts to child clicks; taps on child views of other rows are
        // ignored.
        if (item != null && item.getId() == 4) {
            DialogSetSpecialName dialog = (DialogSetSpecialName) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_set_special_name");
            if (dialog == null) {
                dialog = DialogSetSpecialName.newInstance();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_set_special_name");
            }
            // The observer is set even when an existing dialog was found. When it fires, the row
            // is marked received in place and the whole list is redrawn.
            dialog.setObserver(o -> {
                item.setIs_receive(true);
                mAdapter.notifyDataSetChanged();
            });
            // The presenter is created with the dialog and the current account; its effect on the
            // dialog is defined elsewhere.
            new SetSpecialNamePresenter(dialog, getAccount());
        }
    }
}
