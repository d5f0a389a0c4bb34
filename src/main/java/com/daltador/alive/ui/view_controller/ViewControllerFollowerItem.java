/*
 * Binds one follower row to a ModelFollower. loadControls looks up the avatar, name, age and
 * gender panel, nationality flag and follow button, and initControls wires clicks according to the
 * clickable flag. Around each model change, the model passed to beforeSetModel gets
 * compareAndResetView with this controller, and afterSetModel registers this controller as the new
 * model's view. The model then pushes FollowerOngoingState into applyOngoingState, which redraws
 * the button and profile fields for the bound model only. Avatar taps go to the factory's callback
 * as a profile preview, button taps ask the model to toggle the relation, and a relation payload
 * makes the model reset.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFollows;
import com.daltador.alive.controllers.ControllerCountryImage;
import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.hprelations.ProfileRelationsService;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.BtnProgress;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.ProfileOngoingState;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryFollowers;
import com.daltador.alive.ui.view_controller.view_factories.IViewFollowerItem;
import com.daltador.moment.EFollowState;

import java.util.List;

public class ViewControllerFollowerItem extends ViewControllerBase<IFollowerModel> implements IViewFollowerItem, IViewMomentUser, View.OnClickListener {
    /**
     * onClick casts the stored callback to this type, so the factory's getCallback must return an
     * implementation of it.
     */
    public interface IViewFollowerCallback {
        void onPreviewProfile(IUserProfileProxy profile);
    }

    private ImageView _imgAva;
    /**
     * The button view is both the click target and the icon that switches between follow and
     * following.
     */
    private BtnProgress<ProgressBar, ImageView> _btnFollows;
    private IViewFactoryFollowers _viewFactory;
    /**
     * Read only in initControls, so a value set after initControls has run changes nothing until
     * it runs again.
     */
    private boolean _isClickable;

    private TextView _txtName;
    private View _pnlAgeRoot;
    private TextView _txtAge;
    private ImageView _imgGender;
    private ControllerCountryImage _imgNationality;

    public ViewControllerFollowerItem(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
    }

    //region Lifecycle
    public ViewControllerFollowerItem setClickable(boolean state) {
        _isClickable = state;
        return this;
    }

    @Override
    public void setViewFactory(IViewFactoryFollowers viewFactory) {
        _viewFactory = viewFactory;
        // The factory's callback becomes this controller's callback, which onClick later casts to
        // IViewFollowerCallback.
        setCallback(viewFactory.getCallback());
    }

    @Override
    protected void loadControls(View containerView) {
        super.loadControls(containerView);

        _imgAva = containerView.findViewById(R.id.imgAva);

        _txtName = containerView.findViewById(R.id.txtName);

        _pnlAgeRoot = containerView.findViewById(R.id.pnlAgeRoot);
        _txtAge = containerView.findViewById(R.id.txtAge);
        _imgGender = containerView.findViewById(R.id.imgGender);
        _imgNationality = new ControllerCountryImage(containerView.findViewById(R.id.imgNationality));
        // FIT_END pins the flag to the end edge of its bounds.
        _imgNationality.getView().setScaleType(ImageView.ScaleType.FIT_END);

        View btnAddContainer = containerView.findViewById(R.id.pnlAddToFollowers);
        ProgressBar progress = containerView.findViewById(R.id.prgrsAddToFollowers);
        ImageView imgBtn = containerView.findViewById(R.id.btnAddToFollowers);
        _btnFollows = new BtnProgress<>(btnAddContainer, progress, imgBtn);
    }

    @Override
    protected void initControls(View containerView) {
        super.initControls(containerView);
        // Clickable rows get a pressable background and this controller as their listener;
        // otherwise a plain white background, and any listener set on an earlier pass is cleared.
        if (_isClickable) {
            containerView.setBackgroundResource(R.drawable.skin_white_gray_btn);
            containerView.setOnClickListener(this);
        } else {
            containerView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
            containerView.setOnClickListener(null);
        }
        // The avatar and the follow button get the listener whatever _isClickable is.
        _imgAva.setOnClickListener(this);
        _btnFollows.getBtnView().setOnClickListener(this);
    }

    @Override
    protected void beforeSetModel(IFollowerModel model) {
        super.beforeSetModel(model);
        // Casting null succeeds, so a null model simply skips compareAndResetView.
        ModelFollower modelItem = (ModelFollower) model;
        if (modelItem != null) {
            modelItem.compareAndResetView(this);
        }
    }

    @Override
    protected void afterSetModel(IFollowerModel model) {
        super.afterSetModel(model);
        ((ModelFollower) model).setView(this);
    }
    //endregion

    //region OnGoingState
    @Override
    public void applyOngoingState(ModelFollower model, FollowerOngoingState state) {
        // Drops a state from a model that is no longer bound to this row, such as a late update
        // after the row was given another follower.
        if (!model.equals(getModel()))
            return;
        setRelation(state.getFollowState());
        updateProfileInfo(state);
    }

    @Override
    public void resetOngoingState() {
        // Hides the follow button entirely; the next setRelation call shows it again.
        _btnFollows.show(false);
    }

    /**
     * The name and nationality always update; a null Gender hides the whole age panel and leaves
     * the old age text and icon as they were, so an age shows only beside a known gender.
     */
    private void updateProfileInfo(ProfileOngoingState state) {
        _txtName.setText(state.FirstName);
        _imgNationality.setModel(state.Nationality);
        if (state.Gender == null) {
            _pnlAgeRoot.setVisibility(View.GONE);
            return;
        }
        _txtAge.setText(state.Age);
        setGender(state.Gender);
        _pnlAgeRoot.setVisibility(View.VISIBLE);
    }

    private void setGender(Common.EGender gender) {
        // MALE gives the boy icon, FEMALE the girl icon, and any other value the no-gender icon.
        int imgRes = gender == Common.EGender.MALE
                ? R.drawable.ic_gender_boy
                : gender == Common.EGender.FEMALE
                ? R.drawable.ic_gender_girl
                : R.drawable.ic_settings_no_gender;
        UILHelper.displayImage(_imgGender, imgRes);
    }
    //endregion

    //region View.OnClickListener
    @Override
    public void onClick(View v) {
        IViewFollowerCallback callback = (IViewFollowerCallback) getCallback();
        if (callback == null) {
            return;
        }

        // Both checks must pass before either tap is handled; a tap on any other view falls
        // through with no effect.
        ModelFollower model = getModel();
        if (model == null) {
            return;
        }

        // Views are matched by id, not by reference.
        if (v.getId() == _imgAva.getId()) {
            callback.onPreviewProfile(model.getProxy());
            return;
        }

        if (v.getId() == _btnFollows.getBtnView().getId()) {
            toggleRelation();
            return;
        }
    }
    //endregion

    //region Work From Model
    @Override
    public ModelFollower getModel() {
        // Narrows the base model with a cast, so a bound model of another type throws
        // ClassCastException here.
        return (ModelFollower) super.getModel(); // May return null
    }

    private void setStateFollowed(boolean isFollowed) {
        if (isFollowed) {
            _btnFollows.getBtnView().setImageResource(R.drawable.ic_following);
        } else {
            _btnFollows.getBtnView().setImageResource(R.drawable.ic_follow);
        }
    }

    private void setRelation(EFollowState followState) {
        _btnFollows.show(true);
        // Yes and No hide the spinner and set the icon; any other value, null included, shows the
        // spinner instead.
        if (followState == EFollowState.No) {
            _btnFollows.showProgress(false);
            setStateFollowed(false);
        } else if (followState == EFollowState.Yes) {
            _btnFollows.showProgress(false);
            setStateFollowed(true);
        } else {
            _btnFollows.showProgress(true);
        }
    }

    private void toggleRelation() {
        // Reached only from onClick after its null check, so model is non-null here.
        ModelFollower model = getModel();

        // The spinner is shown only when the model's toggleRelation returns true, and the callback
        // hides it whether isOk is true or false.
        if (model.toggleRelation(getContext(), new ProfileRelationsService.IProfileRelationToggleCallback() {
            @Override
            public void onResult(boolean isOk) {
                _btnFollows.showProgress(false);
            }
        }))
            _btnFollows.showProgress(true);
    }
    //endregion

    //Payload
    @Override
    public void receivePayloads(List<Object> payloads) {
        super.receivePayloads(payloads);
        // Null payloads skip the loop but still reach the base class first.
        if (payloads == null) {
            return;
        }
        for (Object payload : payloads) {
            // Calling equals on the constant lets null entries pass without a
            // NullPointerException.
            if (!AdapterFollows.PAYLOAD_RELATION.equals(payload)) {
                continue;
            }
            ModelFollower model = getModel();
            if (model != null) {
                model.reset();
            }
            // One relation payload is enough, so the loop stops at the first one.
            break;
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }
}
