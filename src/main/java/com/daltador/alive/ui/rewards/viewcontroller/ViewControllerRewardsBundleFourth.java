/*
 * Fourth bundle card with five task items, all of whose states come from the server's bonus
 * values. The constructor runs loadControls, creating each item with this controller as its click
 * listener, then initControls. setModel overrides the base version: it resets the count, marks
 * each item, adds each raw value to the count, and then calls the base to update the amount, the
 * visibility and the claim button. The title is a fixed string instead of the group-type format.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.rewards.RewardsGroupModel;
import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.response.IBonusStructure;

public class ViewControllerRewardsBundleFourth extends ViewControllerRewardsBundleBase {
    private ViewControllerRewardsBundleItem _itemCompleteFirstLesson;
    private ViewControllerRewardsBundleItem _itemPostFirstQuestion;
    private ViewControllerRewardsBundleItem _itemFirstExerciseAnswer;
    private ViewControllerRewardsBundleItem _itemFirstExercise;
    private ViewControllerRewardsBundleItem _itemFirstQuestionAnswer;

    public ViewControllerRewardsBundleFourth(View rootView, RewardsGroupModel groupModel, IViewControllerRewardsBundleCallback callback) {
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
        // Type codes 20 to 24 select the items from the group model, in child order item1 to
        // item5.
        _itemCompleteFirstLesson = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item1), model.getItemByType(20), this);
        _itemPostFirstQuestion = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item2), model.getItemByType(21), this);
        _itemFirstExerciseAnswer = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item3), model.getItemByType(22), this);
        _itemFirstExercise = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item4), model.getItemByType(23), this);
        _itemFirstQuestionAnswer = new ViewControllerRewardsBundleItem(rootView.findViewById(R.id.item5), model.getItemByType(24), this);
    }


    /**
     * Widened to public, so callers get the counting automatically through the single-argument
     * call.
     */
    @Override
    public void setModel(IRewardResult rewardModel) {
        resetCompletedTasksCount();

        IBonusStructure bonus = rewardModel.getBonusRewards().getBonus();
        _itemCompleteFirstLesson.setCheckedStatus(isComplete(bonus.completeFirstLesson()));
        _itemPostFirstQuestion.setCheckedStatus(isComplete(bonus.completeFirstQuestion()));
        _itemFirstExerciseAnswer.setCheckedStatus(isComplete(bonus.completeFirstExerciseAnswer()));
        _itemFirstExercise.setCheckedStatus(isComplete(bonus.completeFirstExercise()));
        _itemFirstQuestionAnswer.setCheckedStatus(isComplete(bonus.completeFirstQuestionAnswer()));

        // Example: values 1, 1, 0, 1, 1 give a count of 4, which leaves claim disabled; all five
        // at 1 enable it.
        addCompleted(bonus.completeFirstLesson());
        addCompleted(bonus.completeFirstQuestion());
        addCompleted(bonus.completeFirstExerciseAnswer());
        addCompleted(bonus.completeFirstExercise());
        addCompleted(bonus.completeFirstQuestionAnswer());

        // The base reads the count, so this call must follow the additions.
        super.setModel(rewardModel);
    }

    @Override
    public void completed(IRewardResult rewardModel) {
        // Items are checked even if the base then hides the card for an empty or excluded bundle.
        _itemCompleteFirstLesson.setCheckedStatus(true);
        _itemPostFirstQuestion.setCheckedStatus(true);
        _itemFirstExerciseAnswer.setCheckedStatus(true);
        _itemFirstExercise.setCheckedStatus(true);
        _itemFirstQuestionAnswer.setCheckedStatus(true);
        super.completed(rewardModel);
    }

    @Override
    public void onClick(View v) {
        // Claim-button handling happens in the base first; then the clicked id is matched against
        // each item in turn.
        super.onClick(v);

        if (v.getId() == _itemCompleteFirstLesson.getId())
            onItemClick(_itemCompleteFirstLesson);
        else if (v.getId() == _itemPostFirstQuestion.getId())
            onItemClick(_itemPostFirstQuestion);
        else if (v.getId() == _itemFirstExerciseAnswer.getId())
            onItemClick(_itemFirstExerciseAnswer);
        else if (v.getId() == _itemFirstExercise.getId())
            onItemClick(_itemFirstExercise);
        else if (v.getId() == _itemFirstQuestionAnswer.getId())
            onItemClick(_itemFirstQuestionAnswer);
    }

    @Override
    protected String getRewardBundleTitle() {
        // Replaces the base's formatted title with a fixed resource string.
        return ContextHelper.getString(R.string.rew_bundle_fourth);
    }
}
