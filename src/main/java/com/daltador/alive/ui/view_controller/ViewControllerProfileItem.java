/*
 * Binds one profile entry of a list row. After a model is set, it fills the name, avatar,
 * privilege badge, trust mark, age and gender (or a system description), languages, nationality,
 * last-seen and online state, and three app logos. What it shows depends on the profile and on the
 * factory's show place. The view factory supplies both the click callback and the show place, so
 * it has to be set before a model with a profile is bound or the row is clicked. A row click opens
 * a chat, an avatar click previews the profile, and a long click opens an actions menu only in
 * Favorites.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFavoriteFriends;
import com.daltador.alive.controllers.ControllerCountryImage;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.ViewSuspectedTrustHolder;
import com.daltador.alive.models.IModelProfile;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPalEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallCallback;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;

import java.util.List;

public class ViewControllerProfileItem extends ViewControllerBase<IFindPalModel> implements IViewFindPalEntry, ISupportImageView, View.OnClickListener, View.OnLongClickListener {

    private IViewFindPallFactory _viewFactory;
    private ImageView _imgAva;
    private ImageView _imgPrivilege;
    private ImageView _imgLogoHP;
    private ImageView _imgLogoLP;
    private ImageView _imgLogoTP;
    private TextView _txtName;
    private TextView _txtAge;
    private ImageView _imgGender;
    private ControllerCountryImage _imgNationality;
    private TextView _txtFluentLangValues;
    private TextView _txtLearningLangValues;
    private TextView _txtLastSeen;
    private TextView _txtSystem;
    private View _pnlInfo1;
    private View _pnlInfo2;
    private View _pnlFluentRoot;
    private View _pnlLearningRoot;
    private View _markOnline;
    private View _pnlBackAva;
    private View _pnlAgeRoot;
    private View _pnlActiveStatus;
    private ViewSuspectedTrustHolder _viewSuspectedTrust;

    /**
     * Looks up every control right after the base constructor, so the fields used by the bind and
     * click methods point into the inflated row.
     */
    public ViewControllerProfileItem(ViewGroup parent, int layoutResource) {
        super(parent, layoutResource);
        loadControls(getView());
    }

    @Override
    public void setViewFactory(IViewFindPallFactory viewFactory) {
        // Kept for afterSetModel and the click handlers, which read the show place and the account
        // environment from it; the callback it hands out becomes this row's callback.
        _viewFactory = viewFactory;

        setCallback(viewFactory.getCallback());
    }

    public IViewFindPallFactory getViewFactory() {
        return _viewFactory;
    }

    @Override
    public void setModel(IFindPalModel model) {
        super.setModel(model);
    }

    @Override
    protected void loadControls(View v) {
        super.loadControls(v);

        _pnlInfo1 = v.findViewById(R.id.pnlInfo1);
        _pnlInfo2 = v.findViewById(R.id.pnlInfo2);
        _imgAva = v.findViewById(R.id.imgAva);
        _txtName = v.findViewById(R.id.txtName);
        _pnlAgeRoot = v.findViewById(R.id.pnlAgeRoot);
        // Age text and gender icon are searched inside the age panel rather than the whole row, so
        // both must be children of pnlAgeRoot in the layout.
        _txtAge = _pnlAgeRoot.findViewById(R.id.txtAge);
        _imgGender = _pnlAgeRoot.findViewById(R.id.imgGender);
        _txtFluentLangValues = v.findViewById(R.id.txtFluentLangValues);
        _txtLearningLangValues = v.findViewById(R.id.txtLearningLangValues);
        _txtLastSeen = v.findViewById(R.id.txtLastSeen);
        _pnlBackAva = v.findViewById(R.id.pnlBackAva);
        _pnlFluentRoot = v.findViewById(R.id.pnlFluentRoot);
        _pnlLearningRoot = v.findViewById(R.id.pnlLearningRoot);
        _txtSystem = v.findViewById(R.id.txtSystem);
        _imgPrivilege = getView().findViewById(R.id.imgPrivilege);
        _imgLogoHP = getView().findViewById(R.id.imgLogoHP);
        _imgLogoLP = getView().findViewById(R.id.imgLogoLP);
        _imgLogoTP = getView().findViewById(R.id.imgLogoTP);
        _markOnline = v.findViewById(R.id.markOnline);
        _pnlActiveStatus = v.findViewById(R.id.pnlActiveStatus);
        // The nationality image is driven through ControllerCountryImage, which receives a country
        // model on each bind; FIT_CENTER keeps the whole image inside its bounds without changing
        // its aspect ratio.
        _imgNationality = new ControllerCountryImage(v.findViewById(R.id.imgNationality));
        _imgNationality.getView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The trust holder is given the trusted and suspicious drawables and is later updated from
        // each bound profile.
        _viewSuspectedTrust = new ViewSuspectedTrustHolder(v.findViewById(R.id.imgConfirmState), R.drawable.ic_settings_trust, R.drawable.ic_settings_suspicious);
    }

    @Override
    public ModelFindProfile getModel() {
        // Narrows the base model to ModelFindProfile for the click handlers; a model of any other
        // IFindPalModel type fails here with ClassCastException.
        return (ModelFindProfile) super.getModel();
    }

    @Override
    protected void initControls(View v) {
        super.initControls(v);

        // The row root and the avatar share this listener, and onClick tells them apart by view
        // id; only the root gets long clicks.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        _imgAva.setOnClickListener(this);
    }

    @Override
    protected void afterSetModel(IFindPalModel model) {
        super.afterSetModel(model);

        // Every model bound here is treated as an IModelProfile, as beforeSetModel also does.
        IModelProfile modelProfile = (IModelProfile) model;

        // Both language panels are made visible up front so state hidden by an earlier bind of
        // this view does not carry over; the system-profile branch hides them again.
        _pnlFluentRoot.setVisibility(View.VISIBLE);
        _pnlLearningRoot.setVisibility(View.VISIBLE);

        modelProfile.bindAvatar(_imgAva);

        IPublicProfile profile = modelProfile.getProfile();
        // The trust mark is updated before the null check, so it is refreshed even when the
        // profile is null.
        _viewSuspectedTrust.updateByProfile(modelProfile.getProfile());

        // The name is set in both branches; with no profile, only the name, avatar and trust mark
        // get content.
        _txtName.setText(modelProfile.getProfileName());
        if (profile != null) {

            // Privileged users get the star badge; for others the image is cleared and the view
            // set to GONE, so a badge from a previous bind does not linger.
            if (ProfileExtensions.isPrivilegedUser(profile)) {
                UILHelper.displayImage(_imgPrivilege, R.drawable.ic_staruser_meda);
                _imgPrivilege.setVisibility(View.VISIBLE);
            } else {
                _imgPrivilege.setImageBitmap(null);
                _imgPrivilege.setVisibility(View.GONE);
            }

            // profile type 64: system profile, shown with its system description instead of age and languages
            if (ProfileExtensions.hasProfileType(profile, 64)) {
                _txtAge.setText("");
                _pnlInfo1.setVisibility(View.VISIBLE);
                _pnlAgeRoot.setVisibility(View.GONE);
                _txtSystem.setVisibility(View.VISIBLE);
                _pnlFluentRoot.setVisibility(View.GONE);
                _pnlLearningRoot.setVisibility(View.GONE);
                _txtSystem.setText(modelProfile.getDescriptionSystemShort());
            } else {
                _pnlAgeRoot.setVisibility(View.VISIBLE);
                // Gender arrives as an int on the profile and is converted to EGender before
                // setGender picks the icon and the panel background.
                setGender(Common.EGender.fromInt(profile.getGender()));
                _txtAge.setText(modelProfile.getAge());


                _txtLearningLangValues.setText(modelProfile.getLearningLanguages());
                _imgNationality.setModel(modelProfile.getNationality());
                _txtFluentLangValues.setText(modelProfile.getNativeLanguages());
                _txtSystem.setVisibility(View.GONE);
                _pnlFluentRoot.setVisibility(View.VISIBLE);
                _pnlLearningRoot.setVisibility(View.VISIBLE);
                _pnlInfo1.setVisibility(View.VISIBLE);
                _pnlInfo2.setVisibility(View.VISIBLE);
            }

            // Forward and Favorites lists hide the whole activity block; every other show place
            // shows the last-seen text and an online or offline mark.
            Common.EShowPlace showPlace = getViewFactory().getShowPlace();
            if (showPlace == Common.EShowPlace.Forward || showPlace == Common.EShowPlace.Favorites) {
                _pnlActiveStatus.setVisibility(View.GONE);
                _txtLastSeen.setVisibility(View.GONE);
            } else {
                _txtLastSeen.setVisibility(View.VISIBLE);
                _txtLastSeen.setText(modelProfile.getLastSeen());

                _pnlActiveStatus.setVisibility(View.VISIBLE);
                _markOnline.setVisibility(View.VISIBLE);
                if (modelProfile.isShowMarkOnline()) {
                    // The mark stays visible in both states; only its background drawable switches
                    // between online and offline.
                    _markOnline.setBackground(ContextHelper.getDrawable(R.drawable.mark_online));
                } else {
                    _markOnline.setBackground(ContextHelper.getDrawable(R.drawable.mark_offline));
                }
            }

            // app masks per logo: 3 for HP, 3072 for LP, 12 for TP
            UILHelper.displayImage(_imgLogoHP, ProfileExtensions.hasApp(profile, 3) ? R.drawable.ic_chat_active_hp : R.drawable.ic_chat_inactive_hp);
            UILHelper.displayImage(_imgLogoLP, ProfileExtensions.hasApp(profile, 3072) ? R.drawable.ic_chat_active_lp : R.drawable.ic_chat_inactive_lp);
            UILHelper.displayImage(_imgLogoTP, ProfileExtensions.hasApp(profile, 12) ? R.drawable.ic_chat_active_tp : R.drawable.ic_chat_inactive_tp);

        } else {
            // Without a profile, the badge, both info panels and all activity views are hidden.
            _imgPrivilege.setImageBitmap(null);
            _imgPrivilege.setVisibility(View.GONE);
            _pnlInfo1.setVisibility(View.GONE);
            _pnlInfo2.setVisibility(View.GONE);
            _txtLastSeen.setVisibility(View.GONE);
            _markOnline.setVisibility(View.GONE);
            _pnlActiveStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected void beforeSetModel(IFindPalModel model) {
        // Runs with the incoming model before it is bound; a null model skips the avatar step.
        if(model != null){
            IModelProfile modelProfile = (IModelProfile)model;
            // Hands the avatar view to the incoming model's compareAndResetView before
            // afterSetModel binds that model to it.
            modelProfile.compareAndResetView(_imgAva);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        IViewFindPallCallback callback = (IViewFindPallCallback) getCallback();
        ModelFindProfile model = getModel();
        if (callback != null && model != null) {
            // Only the row root reacts, and only when the show place is Favorites; then the
            // factory's menu for this model is shown and true is returned so the long click is
            // consumed. Every other case returns false and leaves the event to default handling.
            if (v.getId() == getView().getId()) {
                IViewFindPallFactory viewFactory = getViewFactory();
                if (viewFactory.getShowPlace() == Common.EShowPlace.Favorites) {
                    callback.showMenuDialog(viewFactory.createActionsMenu(getContext(), model));

                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        ModelFindProfile model = getModel();
        if (model == null) {
            return;
        }

        IViewFindPallCallback callback = (IViewFindPallCallback) getCallback();
        if (callback == null) {
            return;
        }

        // On a row click, a removed or banned user only gets a toast, and a user who blocked the
        // current account gets a generic error toast. Otherwise the conversation is looked up and
        // the chat opened.
        if (v.getId() == getView().getId()) {
            if (!isRemovedOrBanned(model)) {
                IHPAccountEnvironment environment = getViewFactory().getEnvironment();
                if (environment.getMomentsEnvironment().isBlockedMe(model.getUserId())) {
                    ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_LONG).show();
                    return;
                }

                // The lookup answers through the lambda; when it yields no conversation, chat type
                // 0 is passed to onChatOpen.
                ConversationService.getConversation(environment, model.getUserId(), iConversationModel -> {
                    int type = iConversationModel == null ? 0 : iConversationModel.getChatType();
                    callback.onChatOpen(model.getProfile(), type);
                });
            }
        } else if (v.getId() == _imgAva.getId()) {
            // An avatar click previews the profile unless the user is removed or banned, in which
            // case isRemovedOrBanned has already shown a toast.
            if (!isRemovedOrBanned(model)) {
                callback.onPreviewProfile(model.getProfile());
            }
        }
    }

    /**
     * Picks the gender icon and the matching age-panel background; any value other than MALE or
     * FEMALE, including null, falls back to the neutral icon and the gray background.
     */
    private void setGender(Common.EGender gender) {
        int imgRes;
        int bkgRes;
        if (gender == Common.EGender.MALE) {
            imgRes = R.drawable.ic_settings_age_male;
            bkgRes = R.drawable.skin_gender_male2;
        } else if (gender == Common.EGender.FEMALE) {
            imgRes = R.drawable.ic_settings_age_female;
            bkgRes = R.drawable.skin_gender_female2;
        } else {
            imgRes = R.drawable.ic_settings_no_gender;
            bkgRes = R.drawable.skin_gender_gray2;
        }

        _pnlAgeRoot.setBackgroundResource(bkgRes);
        UILHelper.displayImage(_imgGender, imgRes);
    }

    @Override
    public void receivePayloads(List<Object> payloads) {
        super.receivePayloads(payloads);

        ModelFindProfile model = getModel();
        if (payloads == null || model == null) {
            return;
        }

        // Each PAYLOAD_PROFILE entry re-runs afterSetModel on the current model, so a partial
        // update refreshes the row without calling beforeSetModel. Duplicate entries refresh it
        // more than once, and other payloads are ignored here.
        for (Object payload : payloads) {
            if (AdapterFavoriteFriends.PAYLOAD_PROFILE.equals(payload)) {
                afterSetModel(model);
            }
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    /**
     * Shows a short toast when the model reports removed or banned and returns true so the click
     * handlers stop; the toast is a side effect of the check itself.
     */
    protected boolean isRemovedOrBanned(ModelFindProfile model) {
        if (model.isRemovedOrBanned()) {
            ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
