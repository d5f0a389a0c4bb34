/*
 * Shows a single feed comment: avatar, name, nationality, text with translation controls, attached
 * content views and a gift chip. On each bind, beforeSetModel detaches the model's old view, and
 * afterSetModel either hides the cell or links the model and refreshes skin, text, content and
 * gift. The date and the author's name and nationality come later through applyOngoingState, and
 * the date is also refreshed by the time payload. Taps go to an IViewCommentCallback: they open
 * the actions menu, preview the profile, ask for a translation or expand it. Content views are
 * built once and reused on later binds.
 */
package com.daltador.alive.ui.view_controller;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.controllers.ControllerCountryImage;
import com.daltador.alive.controllers.moments.ControllerMomentDataAudio;
import com.daltador.alive.controllers.moments.IViewMoment;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.models.moment.ProfileOngoingState;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFeedCell;
import com.daltador.moment.interfaces.IMoment;

import java.util.List;

public class ViewControllerFeedCellComment extends ViewControllerFeedCellBase<IFeedEntry>
        implements IViewFeedEntry<ModelFeedCell>, IViewMoment, View.OnClickListener {

    private ImageView _imgAva;
    private ImageView _btnTranslateExpand, _btnSmallTranslate;
    private View _btnContextMenu, _pnlSmallTranslate, _pnlTranslate, _prgrsSmallTranslate, _pnlTranslateActions;
    private TextView _txtName, _txtDate, _txtTranslate, _txtPost;
    private ControllerCountryImage _imgNationality;
    private ViewControllerGiftChip _chipGift;
    private ImageViewAnimator _progressTranslate;

    /**
     * Each pair links a content key with the view that shows that part of the comment.
     */
    private List<Pair<Integer, IViewMomentContent>> _contentView;

    public ViewControllerFeedCellComment(ViewGroup parent, int layoutId, IViewFeedCellFactory viewFactory) {
        super(parent, layoutId, viewFactory);
    }

    @Override
    protected void loadControls(View view) {
        super.loadControls(view);
        _imgAva = view.findViewById(R.id.imgAva);
        _txtName = view.findViewById(R.id.txtName);
        _txtPost = view.findViewById(R.id.txtPost);
        _txtDate = view.findViewById(R.id.txtDate);

        _btnContextMenu = view.findViewById(R.id.btnContextMenu);

        _imgNationality = new ControllerCountryImage(view.findViewById(R.id.imgNationality));
        _imgNationality.getView().setScaleType(ImageView.ScaleType.FIT_END);
        _btnTranslateExpand = view.findViewById(R.id.btnTranslateExpand);
        _pnlTranslate = view.findViewById(R.id.pnlTranslate);
        _txtTranslate = view.findViewById(R.id.txtTranslate);
        _progressTranslate = view.findViewById(R.id.progressTranslate);
        _pnlTranslateActions = view.findViewById(R.id.pnlTranslateActions);

        _btnSmallTranslate = view.findViewById(R.id.btnSmallTranslate);
        _pnlSmallTranslate = view.findViewById(R.id.pnlSmallTranslate);
        _prgrsSmallTranslate = view.findViewById(R.id.prgrsSmallTranslate);
        _chipGift = new ViewControllerGiftChip(view.findViewById(R.id.chipGift));

    }

    @Override
    protected void initControls(View view) {
        super.initControls(view);
        // Sets up the large progress animation with three loading frames; it runs only while a
        // translation is in progress.
        _progressTranslate.init(500, new int[]
                {R.drawable.ic_loading_left, R.drawable.ic_loading_centre, R.drawable.ic_loading_right});
        // applySkins reads _isClickable again on every bind, so a setClickable call made after
        // this point still takes effect at the next bind.
        if (_isClickable) {
            view.setBackgroundResource(R.drawable.skin_white_gray_btn);
            view.setOnClickListener(this);
        } else {
            view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
            view.setOnClickListener(null);
        }
        _imgAva.setOnClickListener(this);
        _btnContextMenu.setOnClickListener(this);
        _pnlSmallTranslate.setOnClickListener(this);
        _btnTranslateExpand.setOnClickListener(this);
        _txtPost.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        // The post text does not take focus, clicks or long clicks itself, and links are handled
        // by the extended movement method.
        _txtPost.setFocusable(false);
        _txtPost.setClickable(false);
        _txtPost.setLongClickable(false);
    }

    private boolean _isClickable;

    public ViewControllerFeedCellComment setClickable(boolean clickable) {
        _isClickable = clickable;
        return this;
    }

    @Override
    protected void beforeSetModel(IFeedEntry model) {
        // Entries bound here must be ModelFeedComment, or the cast throws.
        if ((ModelFeedComment) model != null)
            ((ModelFeedComment) model).compareAndResetView(this);
    }

    @Override
    protected void afterSetModel(IFeedEntry model) {
        ModelFeedComment modelComment = (ModelFeedComment) model;
        View entryView = getView();

        // Any non-zero visible state hides the cell and skips all binding; for example, state 1
        // sets GONE and never calls setView.
        if (modelComment.getVisibleState() != 0) {
            entryView.setVisibility(View.GONE);
            return;
        }
        entryView.setVisibility(View.VISIBLE);
        // The model is linked to this controller before the views are filled.
        modelComment.setView(this);

        applySkins(modelComment);
        updateTextInfo(modelComment);
        updateContentView(modelComment);
        updateGiftView(modelComment);
    }

    /**
     * There is a gift only when the amount string is non-empty; the currency is shown upper-cased,
     * so "usd" becomes "USD".
     */
    private void updateGiftView(ModelFeedComment modelComment) {
        IMoment moment = modelComment.getMoment();
        String currencyAmount = moment.getPostData().getGiftContent().getAmount();
        String currency = moment.getPostData().getGiftContent().getCurrency();
        boolean hasGift = !StringHelper.isEmpty(currencyAmount);
        _chipGift.setVisibility(hasGift ? View.VISIBLE : View.GONE);
        if (hasGift)
            _chipGift.setText(currencyAmount, currency.toUpperCase());
    }


    /**
     * On the first bind, the content views are built from that model's content type and added to
     * pnlData; later binds only give each existing view its new content model.
     */
    private void updateContentView(ModelFeedCell modelComment) {
        if (_contentView == null) {
            LinearLayout containerView = (LinearLayout) getView().findViewById(R.id.pnlData);
            _contentView = getViewFactory().createContentView(containerView, modelComment.getContentType());
            for (Pair<Integer, IViewMomentContent> viewData : _contentView) {
                containerView.addView(viewData.second.getView());
            }
        }

        for (Pair<Integer, IViewMomentContent> viewData : _contentView) {
            // The integer key of each pair chooses which content model of the comment that view
            // shows.
            IModelMomentContent contentModel = modelComment.getContentModel(viewData.first);
            viewData.second.setModel(contentModel);
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    private void updateTextInfo(ModelFeedCell modelComment) {
        if (modelComment == null)
            return;

        // The flag passed in is true when the post has gift content.
        CharSequence text = modelComment.getCommentText(!modelComment.getMoment().getPostData().getGiftContent().isEmpty());
        CharSequence translatedText = modelComment.getPostTranslation();

        boolean isTranslating = modelComment.isTranslationInProgress();
        // Four states are handled: no text hides the text and all translation controls;
        // translating shows the small spinner and the running large progress; done with no result
        // shows the translate button; a translation fills txtTranslate, and its panel opens only
        // when expanded.
        if (TextUtils.isEmpty(text)) {
            _prgrsSmallTranslate.setVisibility(View.GONE);
            _btnSmallTranslate.setVisibility(View.GONE);
            _pnlSmallTranslate.setVisibility(View.GONE);
            _progressTranslate.setVisibility(View.GONE);
            _progressTranslate.stop();
            _pnlTranslateActions.setVisibility(View.GONE);
            _pnlTranslate.setVisibility(View.GONE);

            _txtPost.setVisibility(View.GONE);
            _txtPost.setText("");
        } else { // if text available
            _txtPost.setVisibility(View.VISIBLE);
            _txtPost.setText(text);

            if (isTranslating) {
                _prgrsSmallTranslate.setVisibility(View.VISIBLE);
                _btnSmallTranslate.setVisibility(View.GONE);
                _pnlSmallTranslate.setVisibility(View.VISIBLE);
                _pnlTranslate.setVisibility(View.GONE);
                _pnlTranslateActions.setVisibility(View.VISIBLE);
                _btnTranslateExpand.setVisibility(View.GONE);
                _progressTranslate.setVisibility(View.VISIBLE);
                _progressTranslate.start();
            } else { // if translation not in progress
                if (translatedText == null || translatedText.length() <= 0) {
                    _prgrsSmallTranslate.setVisibility(View.GONE);
                    _btnSmallTranslate.setVisibility(View.VISIBLE);
                    _pnlSmallTranslate.setVisibility(View.VISIBLE);
                    UILHelper.displayImage(_btnSmallTranslate, R.drawable.ic_translate);

                    _pnlTranslate.setVisibility(View.GONE);
                    _pnlTranslateActions.setVisibility(View.GONE);
                } else { // if translated
                    if (modelComment.isExpandedTranslation()) {
                        _pnlTranslate.setVisibility(View.VISIBLE);
                        _btnTranslateExpand.setVisibility(View.VISIBLE);
                    } else {
                        _pnlTranslate.setVisibility(View.GONE);
                        UILHelper.displayImage(_btnSmallTranslate, R.drawable.ic_translate);
                    }
                    _prgrsSmallTranslate.setVisibility(View.GONE);
                    _btnSmallTranslate.setVisibility(View.VISIBLE);
                    _pnlSmallTranslate.setVisibility(View.VISIBLE);
                    _txtTranslate.setText(translatedText);
                }
                // Every path without an active translation ends with the actions panel and the
                // large progress hidden and the animation stopped.
                _pnlTranslateActions.setVisibility(View.GONE);
                _progressTranslate.setVisibility(View.GONE);
                _progressTranslate.stop();
            }
        }
    }


    private void applySkins(ModelFeedComment modelComment) {
        // applying cell skins
        View entryView = getView();
        // Styles 1 and 2 get fixed background colours; any other style uses the pressable skin or
        // plain white, depending on _isClickable.
        switch (modelComment.getStyle()) {
            case 1:
                entryView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_grunlack));
                break;
            case 2:
                entryView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_heske));
                break;
            default: {
                if (_isClickable)
                    entryView.setBackgroundResource(R.drawable.skin_white_gray_btn);
                else
                    entryView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
                break;
            }
        }
        // The row listener is set again on each bind, so a non-clickable cell gets no row taps.
        entryView.setOnClickListener(_isClickable ? this : null);
    }

    /**
     * A null profile state leaves the name and flag unchanged.
     */
    private void updateProfileInfo(ProfileOngoingState profile) {
        if (profile == null)
            return;

        _txtName.setText(profile.FirstName);
        _imgNationality.setModel(profile.Nationality);
    }


    @Override
    ViewFactoryFeedCell getViewFactory() {
        return (ViewFactoryFeedCell) super.getViewFactory();
    }


    @Override
    public void onClick(View view) {
        ModelFeedComment model = (ModelFeedComment) getModel();
        if (model == null)
            return;
        IViewCommentCallback callback = (IViewCommentCallback) getCallback();
        if (callback == null)
            return;

        // A tap on the avatar previews the profile unless the author was removed or banned, in
        // which case a toast is shown instead.
        if (view.getId() == _imgAva.getId()) {
            if (!isRemovedOrBanned(model)) {
                callback.onPreviewProfile(model.getProxy());
            }
        } else
            // open context menu
            if ((view.getId() == getView().getId()) || (view.getId() == _btnContextMenu.getId())) {
                callback.showMenuDialog(getViewFactory().createActionsMenu(getContext(), model));
            } else
                // click extension or translation
                if (view.getId() == _btnTranslateExpand.getId()) {
                    onClickExpandTranslation();
                } else
                    // click get translation
                    if (view.getId() == _pnlSmallTranslate.getId()) {
                        // With no translation yet, the tap asks the callback to translate; once a
                        // translation exists, the same tap expands or collapses it.
                        if (TextUtils.isEmpty(model.getPostTranslation()))
                            callback.onTranslate(model);
                        else
                            onClickExpandTranslation();
                    }
    }

    private void onClickExpandTranslation() {
        ModelFeedComment model = (ModelFeedComment) getModel();

        // Flips the expanded flag on the model, then redraws the text so the translation panel
        // follows it.
        model.expandCollapseTranslation(!model.isExpandedTranslation());
        updateTextInfo(model);
    }

    private boolean isCanAddLikesFollows(ModelFeedComment model) {
        return ProfileRestrictionsManager.canAddLikesFollows(
                getContext(), getViewFactory().getEnvironment()) && model.isCanChangeThumbLikes();
    }

    private boolean isRemovedOrBanned(ModelFeedComment model) {
        // Shows a short toast and returns true, so the caller skips the profile preview.
        if (model.isRemovedOrBanned()) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(),
                    ContextHelper.getString(R.string.user_was_deleted_or_banned),
                    Toast.LENGTH_SHORT)
                    .show();
            return true;
        } else return false;
    }

    @Override
    public void onMentionClick(String profileId) {
        // IViewCommentCallback extends IViewCellCallback, so this cast holds for the comment
        // callback.
        ViewControllerFeedCell.IViewCellCallback callback = (ViewControllerFeedCell.IViewCellCallback) getCallback();
        if (callback == null)
            return;

        callback.onPreviewProfile(profileId);
    }


    @Override
    public void onTranslationChanged() {
        // Runs only with a bound model, and redraws the translation controls from its current
        // state.
        ModelFeedComment modelComment = (ModelFeedComment) getModel();
        if (modelComment != null)
            updateTextInfo(modelComment);
    }

    private void updatePostTime(String postTime) {
        _txtDate.setText(postTime);
    }

    @Override
    public void applyOngoingState(ModelFeedCell model, PostOngoingState state) {
        // A state for a model this reused cell no longer shows is ignored.
        if (!model.equals(getModel()))
            return;

        updatePostTime(state.LastActivity);
        updateProfileInfo(state);
    }

    @Override
    public void onLikesChanged() {

    }

    @Override
    public void onReset() {
        // Stops any audio controller among the content views; nothing happens before the views
        // are built.
        if (_contentView == null)
            return;
        for (Pair<Integer, IViewMomentContent> audioView : _contentView) {
            if (audioView != null && audioView.second instanceof ControllerMomentDataAudio)
                ((ControllerMomentDataAudio) audioView.second).stop();
        }
    }

    @Override
    public void resetOngoingState() {

    }

    @Override
    public void receivePayloads(List<Object> payloads) {
        ModelFeedComment modelComment = (ModelFeedComment) getModel();
        if (modelComment == null)
            return;

        // process payloads
        if (PAYLOAD_TIME.equals(payloads.get(0)))
            updatePostTime(DateTimeHelper.getLastSeenMoment(
                    modelComment.getMoment().getCreationDateTime(), 1));
    }


    /**
     * Adds nothing to the cell callback, and is the type that onClick casts the callback to.
     */
    public interface IViewCommentCallback extends ViewControllerFeedCell.IViewCellCallback {

    }
}
