/*
 * A fragment that inflates the rewards layout and caches its toolbar and reward views. Clicks go
 * either to a parent callback or, for terms of use, to an in-app browser opened by the fragment
 * itself. Each time it resumes with an account, it checks whether all starter rewards were
 * received and, if so, marks the starter row with a check icon and a green subtitle. Clicks are
 * ignored while no parent callback is available.
 */
package com.daltador.alive.ui.rewards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.fragments.HPFragment;

public class FragmentReward extends HPFragment implements View.OnClickListener {
    private static final String URL_TERMS_OF_USE = "http://www.app.example/terms-and-conditions/";

    private View _btnBack;
    private View _btnTermsOfUse;
    private View _viewStarterRewards;
    private View _viewRegularRewards;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_reward, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loadControls must run before initControls, because initControls sets listeners on the
        // fields that loadControls fills.
        loadControls(view);
        initControls();
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);
        _btnTermsOfUse.setOnClickListener(this);

        _viewStarterRewards.setOnClickListener(this);
        // onClick has no branch for the viewStarterRewards id, so a click on that row reaches no
        // callback.
        _viewRegularRewards.setOnClickListener(this);
    }

    private void loadControls(View view) {
        ((TextView) view.findViewById(R.id.txtToolbarHeader)).setText(R.string.hello_pal_rewards);
        // INVISIBLE hides the toolbar's extra action button but keeps its space in the toolbar
        // layout.
        view.findViewById(R.id.btnAdditionalAction).setVisibility(View.INVISIBLE);

        _btnBack = view.findViewById(R.id.btnBack);
        _btnTermsOfUse = view.findViewById(R.id.btnTermOfUse);

        _viewStarterRewards = view.findViewById(R.id.viewStarterRewards);
        _viewRegularRewards = view.findViewById(R.id.viewRegularRewards);
    }

    @Override
    public IFragmentRewardCallback getParentCallback() {
        // The cast throws ClassCastException if the parent does not implement the interface; a
        // null parent passes through the cast as null.
        return (IFragmentRewardCallback) super.getParentCallback();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        // The check runs on every resume, so a change in the account's rewards shows up after
        // returning to this screen.
        checkRewardsStats(environment);
    }

    private void checkRewardsStats(IHPAccountEnvironment environment) {
        // The row is only ever switched to the completed state and is never switched back while
        // this view exists.
        if (ProfileExtensions.allStarterRewardsWasGot(environment.getAccount())) {
            changeRewardState(_viewStarterRewards, R.string.all_starter_rewards_complete_subtitle);
        }
    }

    private void changeRewardState(View viewReward, int subTitle) {
        ((ImageView) viewReward.findViewById(R.id.imgCheck)).setImageResource(R.drawable.ic_check);

        // The subtitle is looked up inside the given row, so every reward row can use the same
        // child ids.
        TextView viewSubTitle = viewReward.findViewById(R.id.txtSubTitle);
        viewSubTitle.setText(subTitle);
        viewSubTitle.setTextColor(ContextHelper.getColor(R.color.green));
    }

    /**
     * interface method implementation View.OnClickListener
     *********************************************************************************************************/
    @Override
    public void onClick(View view) {
        IFragmentRewardCallback parentCallback = getParentCallback();
        // While no parent callback is available, every click is ignored, including terms of use,
        // which does not need the parent.
        if (parentCallback == null)
            return;
        int id = view.getId();
        if (id == R.id.btnBack) {
            parentCallback.onCloseFragment();
        } else if (id == R.id.btnTermOfUse) {
            openTermsOfUse();
        } else if (id == R.id.viewRegularRewards) {
            parentCallback.openRegularRewards();
        }
    }

    private void openTermsOfUse() {
        String url = HPLanguageHelper.addWebLocale(URL_TERMS_OF_USE);
        // The URL is localized once, up front; the lambda builds the browser intent from the
        // fragment's context when it is invoked.
        startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.terms_of_use)));
    }


    /**
     * The hosting activity implements this interface; ActivityRewards gets onCloseFragment from
     * its base class.
     */
    public interface IFragmentRewardCallback {
        void onCloseFragment();

        void openStarterRewards();

        void openRewardsHistory();

        void openRegularRewards();
    }
}
