/*
 * Shared logic for a rewards bundle card with a title, task items, a reward amount and a claim
 * button. A subclass constructor must call loadControls and then initControls. Results then go
 * through setModel, after the subclass has counted completed tasks with resetCompletedTasksCount
 * and addCompleted. setModel and completed both check whether this group's bundle should be shown,
 * and they hide the whole card and return early if not. A claim click goes through onClick to the
 * callback, and the button is swapped for a progress view while that happens.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.rewards.RewardsGroupModel;
import com.daltador.alive.rewards.RewardsItemModel;
import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.response.IRewardsStructure;

import java.util.Locale;

public abstract class ViewControllerRewardsBundleBase implements View.OnClickListener {
    /**
     * Number of completed tasks needed to enable the claim button.
     */
    private final static int BASE_REWARDS_COUNT = 5;

    private View _rootView;

    private final RewardsGroupModel _groupModel;
    private IViewControllerRewardsBundleCallback _callback;

    private TextView _claimReward;
    private View _viewCurrency;
    private ProgressBar _progressCurrency;
    private TextView _amount;
    private TextView _currency;
    private String _amountValue;
    private int _taskId;
    private View _progressClaim;
    /**
     * Running count of completed tasks, rebuilt by subclasses before each setModel.
     */
    private int _completed;

    /**
     * Leaves view lookup to the subclass constructor, which must call loadControls before
     * initControls so the claim button exists when the listener is attached.
     */
    ViewControllerRewardsBundleBase(View rootView, RewardsGroupModel groupModel, IViewControllerRewardsBundleCallback callback){
        _rootView = rootView;
        _groupModel = groupModel;
        _callback = callback;
    }

    public IViewControllerRewardsBundleCallback getCallback() {
        return _callback;
    }

    public View getRootView() {
        return _rootView;
    }

    protected void loadControls() {
        View rootView = getRootView();
        if (rootView == null)
            return;

        TextView txtTitleBundle = rootView.findViewById(R.id.txtTitleBundle);
        txtTitleBundle.setText(getRewardBundleTitle());

        _claimReward = rootView.findViewById(R.id.claimReward);
        _viewCurrency = rootView.findViewById(R.id.viewCurrency);
        _amount = rootView.findViewById(R.id.amount);
        _currency = rootView.findViewById(R.id.currency);
        _progressCurrency = rootView.findViewById(R.id.progressCurrency);

        _progressClaim = rootView.findViewById(R.id.progressClaim);

    }

    protected void initControls(){
        _claimReward.setOnClickListener(this);
    }

    protected String getRewardBundleTitle() {
        // Uses a fixed English locale so the group type is formatted the same on every device.
        return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.bundle_title), _groupModel.getGroupType());
    }

    void setModel(IRewardResult model) {
        IRewardsStructure rewardBundle = model.getBonusRewards().getBundle(_groupModel.getGroupType());

        if (!checkItemVisibility(model))
            return;

        _amountValue = rewardBundle.getAmount();
        _taskId = rewardBundle.getTaskId();
        _viewCurrency.setVisibility(View.VISIBLE);
        _progressCurrency.setVisibility(View.GONE);
        _amount.setText(_amountValue);
        _currency.setText(rewardBundle.getCurrency());

        // The claim button is enabled only when exactly five tasks are counted; for example, four
        // of five leaves it disabled.
        _claimReward.setEnabled(_completed == BASE_REWARDS_COUNT);
    }

    protected void resetCompletedTasksCount(){
        _completed = 0;
    }

    public int getTaskId(){
        return _taskId;
    }

    /**
     * The progress view and the claim button are always toggled together; after a click the button
     * stays hidden until claimProgress(false) is called.
     */
    public void claimProgress(boolean isProgress){
        if (isProgress) {
            _claimReward.setVisibility(View.GONE);
            _progressClaim.setVisibility(View.VISIBLE);
        } else {
            _claimReward.setVisibility(View.VISIBLE);
            _progressClaim.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        IViewControllerRewardsBundleCallback callback = getCallback();

        if (callback == null)
            return;

        // Only the claim button is handled here; subclasses compare other ids after calling this.
        if (v.getId() == _claimReward.getId()) {
            claimProgress(true);
            callback.claimReward(_amountValue, _taskId);
        }
    }

    void addCompleted(boolean isCompleted){
        _completed += isCompleted ? 1 : 0;
    }

    /**
     * Adds the value as given, while isComplete counts only exactly 1 as done.
     */
    void addCompleted(int value){
        _completed += value;
    }

    /**
     * setModel does not revert any of these changes: the currency stays hidden and the amount
     * stays green.
     */
    public void completed(IRewardResult rewardModel){
        if (!checkItemVisibility(rewardModel))
            return;

        _viewCurrency.setVisibility(View.VISIBLE);
        _progressCurrency.setVisibility(View.GONE);
        _amount.setText(ContextHelper.getString(R.string.complete));
        _amount.setTextColor(ContextHelper.getColor(R.color.green));
        _currency.setVisibility(View.GONE);
        _claimReward.setText(ContextHelper.getString(R.string.reward_claimed));
        _claimReward.setTextColor(ContextHelper.getColor(R.color.suva_grey));
        _claimReward.setEnabled(false);
    }

    private boolean checkItemVisibility(IRewardResult rewardModel) {
        if (rewardModel == null)
            return false;
        IRewardsStructure bundle = rewardModel.getBonusRewards().getBundle(_groupModel.getGroupType());
        int app = bundle.getApp();
        // The card is hidden for an empty bundle, or when the app mask is non-zero and lacks the
        // lowest bit; for example, 2 hides it, while 3 and 0 show it.
        if (bundle.isEmpty() || (app != 0 && !containsApp(bundle.getApp(), 1))) {
            getRootView().setVisibility(View.GONE);
            return false;
        }

        getRootView().setVisibility(View.VISIBLE);
        return true;
    }

    protected RewardsGroupModel getGroupModel() {
        return _groupModel;
    }

    protected void onItemClick(ViewControllerRewardsBundleItem item) {
        IViewControllerRewardsBundleCallback callback = getCallback();
        if (callback == null || item == null)
            return;

        callback.showInvitationDialog(item.getItemModel());
    }

    protected boolean containsApp(int app1, int app2){
        // True when every bit of app2 is set in app1; for example, (3 & 1) == 1.
        return (app1 & app2) == app2;
    }

    boolean isComplete(int value){
        return value == 1;
    }

    public interface IViewControllerRewardsBundleCallback {
        void claimReward(String amount, int taskId);
        void showInvitationDialog(RewardsItemModel model);
    }
}
