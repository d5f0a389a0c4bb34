/*
 * First bundle card with five task items. The constructor runs loadControls, which creates each
 * item with this controller as its click listener, then initControls. setModel marks each item
 * from three caller flags and two bonus values and counts them. Only then does it let the base
 * class update the amount, the visibility and the claim button.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.rewards.RewardsGroupModel;
import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.response.IBonusStructure;

public class ViewControllerRewardsBundleFirst extends ViewControllerRewardsBundleBase implements View.OnClickListener {
    private ViewControllerRewardsBundleItem _itemGoodTS;
    private ViewControllerRewardsBundleItem _itemProfile;
    private ViewControllerRewardsBundleItem _itemNewChat;
    private ViewControllerRewardsBundleItem _itemAudio;
    private ViewControllerRewardsBundleItem _itemWallet;

    public ViewControllerRewardsBundleFirst(View rootView, RewardsGroupModel groupModel, IViewControllerRewardsBundleCallback callback) {
        super(rootView, groupModel, callback);

        loadControls();
        initControls();
    }

    @Override
    protected void loadControls() {
        super.loadControls();
        View rootView = getRootView();
        if (rootView == null)
            return;

        RewardsGroupModel model = getGroupModel();
        // Each item is looked up in the group model by its numeric type code and bound to a fixed
        // child view.
        _itemGoodTS = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item1), model.getItemByType(1), this);
        _itemProfile = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item2), model.getItemByType(2), this);
        _itemNewChat = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item3), model.getItemByType(3), this);
        _itemAudio = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item4), model.getItemByType(8), this);
        _itemWallet = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item5), model.getItemByType(5), this);
    }

    public void setModel(IRewardResult rewardModel, boolean isAcceptTerms,boolean isCompleteProfile, boolean isWalletConnected) {
        // The count must start from zero on every call; otherwise repeated updates would add up
        // past five, and the claim button would stay disabled.
        resetCompletedTasksCount();

        IBonusStructure bonus = rewardModel.getBonusRewards().getBonus();
        _itemGoodTS.setCheckedStatus(isAcceptTerms);
        _itemProfile.setCheckedStatus(isCompleteProfile);
        _itemWallet.setCheckedStatus(isWalletConnected);
        _itemAudio.setCheckedStatus(isComplete(bonus.completeFirstAudio()));
        _itemNewChat.setCheckedStatus(isComplete(bonus.completeFirstChat()));

        // Example: terms and profile true, wallet false, audio and chat 1 gives a count of 4, so
        // claim stays disabled.
        addCompleted(isAcceptTerms);
        addCompleted(isCompleteProfile);
        addCompleted(isWalletConnected);
        addCompleted(bonus.completeFirstAudio());
        addCompleted(bonus.completeFirstChat());

        // Must come after the counting, since the base reads the count to enable the claim button.
        super.setModel(rewardModel);
    }

    @Override
    public void completed(IRewardResult rewardModel) {
        _itemGoodTS.setCheckedStatus(true);
        _itemProfile.setCheckedStatus(true);
        _itemWallet.setCheckedStatus(true);
        _itemAudio.setCheckedStatus(true);
        _itemNewChat.setCheckedStatus(true);
        super.completed(rewardModel);
    }

    @Override
    public void onClick(View v) {
        // The base handles the claim button first; item clicks then reach onItemClick, which
        // ignores them when there is no callback.
        super.onClick(v);

        if (v.getId() == _itemGoodTS.getId())
            onItemClick(_itemGoodTS);
        else if (v.getId() == _itemProfile.getId())
            onItemClick(_itemProfile);
        else if (v.getId() == _itemNewChat.getId())
            onItemClick(_itemNewChat);
        else if (v.getId() == _itemAudio.getId())
            onItemClick(_itemAudio);
        else if (v.getId() == _itemWallet.getId())
            onItemClick(_itemWallet);
    }

}
