/*
 * Feed model for one post: it wraps moment data, exposes counts, categories and content, cuts long
 * text into a short form ending in a link label, and tracks the post's ongoing state. That state
 * is loaded through ConversationService only once the author's profile proxy is known, stored when
 * onLoadingComplete arrives and pushed to the attached view; a view attached later gets the stored
 * state without another load.
 */
package com.daltador.alive.models.moment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.controllers.IFeedBackHolder;
import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.AbstractModelMoment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.jemodels.JEMomentObject;

import java.util.List;

public class ModelFeedCell extends AbstractModelMoment implements IFeedEntry,
        IFeedBackHolder, ConversationService.IPostOngoingStateCallback {

    /**
     * Number of post characters kept before the ellipsis and label when text is cut.
     */
    private static final int MaxTextSymbols = 150;

    /**
     * Ongoing state of the post, loaded on demand.
     */
    private PostOngoingState _ongoingState;

    /**
     * Built once on first use and cached; a later change to the post text is not picked up, and a
     * cut text is rebuilt once the post is expanded.
     */
    private CharSequence _textShort;
    /**
     * True only while _textShort holds the cut, spanned form; getTextShort uses it to rebuild once
     * the post is expanded.
     */
    private boolean _isPostTextShortcut;

    private LinkSpan _fullTextSpan;

    protected ModelFeedCell(IHPAccountEnvironment environment) {
        super(environment);
    }

    public static ModelFeedCell createInstance(IHPAccountEnvironment environment, JEMomentObject moment) {
        ModelFeedCell modelFeedCell = new ModelFeedCell(environment);
        modelFeedCell.setData(moment);
        return modelFeedCell;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public int getModelType() {
        return 0;
    }

    @Override
    public long getEntryId() {
        return getItemIDLong();
    }


    @Override
    public boolean isLocalized() {
        return false;
    }

    public boolean isPostDeleted() {
        // Any visible state other than 0 counts as deleted.
        return getMoment().getVisibleState() != 0;
    }

    public List<String> getCategoriesMoments() {
        return getMoment().getCategoriesMoments();
    }

    public long getCommentsCount() {
        return getMoment().getDynamicData().getCommentsNumber();
    }

    @Override
    public void setEmotion(int emotion) {
        IMoment moment = getMoment();

        // onLikesChanged runs right after the like is handed to the manager, not from a completion
        // callback.
        getEnvironment().getMomentsEnvironment().manager().putLike(emotion, moment, _likesListener);

        onLikesChanged();
    }

    @Override
    public void setView(IViewMomentUser view) {
        super.setView(view);

        IUserProfileProxy proxy = getProxy();
        // The view must implement IViewFeedEntry or this cast throws. Without a proxy the view is
        // only reset, and loading waits for onReceivedProxy.
        IViewFeedEntry viewFeed = (IViewFeedEntry) view;
        if (proxy != null) {
            if (_ongoingState == null) {
                viewFeed.resetOngoingState();
                ConversationService.loadPostState(getEnvironment(), this, this);
            } else {
                applyOngoingState(viewFeed, _ongoingState);
            }
        } else viewFeed.resetOngoingState();
    }

    private void applyOngoingState(IViewFeedEntry view, PostOngoingState ongoingState) {
        if (view != null)
            view.applyOngoingState(this, ongoingState);
    }

    @Override
    protected void onReceivedProxy(IUserProfileProxy proxy) {
        super.onReceivedProxy(proxy);
        // Reloads even when a state is already stored, so a newly received proxy always refreshes
        // it.
        ConversationService.loadPostState(getEnvironment(), this, this);
    }

    /**
     * Builds the text shown in the feed; lang is the label appended to cut text and made a link.
     * Text is cut only when it is longer than the label length plus MaxTextSymbols and the post is
     * not expanded: with a 4-letter label, a 154-character text is kept whole, while a
     * 300-character one becomes its first 150 characters, "... " and the label, 158 characters in
     * all, with the link span on characters 154 to 158. A later call with another label returns
     * the cached result unchanged until a rebuild.
     */
    public CharSequence getTextShort(String lang) {

        if (_textShort == null || (_isPostTextShortcut && isExpandedPostText())) {
            _isPostTextShortcut = false;
            CharSequence text = getPostText();
            if (TextUtils.isEmpty(text))
                _textShort = "";
            else if (text.length() > lang.length() + MaxTextSymbols
                    && !isExpandedPostText()) {

                // String concatenation turns the cut text into a plain String, dropping any spans
                // of the post text; smiles are formatted afresh below, but only for cut text.
                _textShort = text.subSequence(0, MaxTextSymbols) + "... " + lang;

                //mark the trailing label as link and format smiles
                SpannableStringBuilder builder = new SpannableStringBuilder(_textShort);
                int spanStart = builder.length() - lang.length();
                int spanEnd = builder.length();
                builder.setSpan(getFullTextSpan(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());

                _textShort = builder;

                _isPostTextShortcut = true;

            } else
                _textShort = text;
        }

        return _textShort;
    }

    public boolean isPostTextShortcut() {
        return _isPostTextShortcut;
    }

    private LinkSpan getFullTextSpan() {

        if (_fullTextSpan == null) {
            // Created once, so every rebuild reuses the same span object with its color.
            int color = ContextHelper.getColor(R.color.lrp_blue1);
            _fullTextSpan = new LinkSpan(color);
        }

        return _fullTextSpan;
    }

    public String getPostId() {
        return getMoment().getPostId();
    }

    private boolean isExpandedPostText() {
        return getMoment().getAdditionalData().isExpandedPostText();
    }

    public void expandPostText() {
        // Changes only the moment's flag; a cut _textShort is rebuilt on the next getTextShort call.
        getMoment().getAdditionalData().setExpandedPostText(true);
    }

    public IModelMomentContent getContentModel(int contentType) {
        IModelMomentContent model;

        // Each recognised code returns the first item of one content list; any other code returns
        // null.
        switch (contentType) {
            case 8:
                model = getContentAudio();
                break;
            case 2:
                model = getContentImages();
                break;
            case 16:
                model = getContentPhrases();
                break;
            case 128:
                model = getContentVideo();
                break;
            default:
                model = null;
        }

        return model;
    }

    private ModelMomentDataAudio getContentAudio() {
        ModelMomentDataAudio audioContent = null;
        List<ModelMomentDataAudio> audios = getAudios();
        // A null or empty audio list gives null instead of an error.
        if (audios != null && audios.size() > 0)
            audioContent = audios.get(0);
        return audioContent;
    }

    private ModelMomentMultiPicture getContentImages() {
        return getPictures().get(0);
    }

    private IModelMomentContent getContentPhrases() {
        return getMessages().get(0);
    }

    private ModelMomentDataVideo getContentVideo() {
        return getVideos().get(0);
    }

    @Override
    public void onLoadingComplete(PostOngoingState ongoingState) {
        // Stored first so later setView calls apply it without loading again; the current view may
        // be null, which applyOngoingState skips.
        _ongoingState = ongoingState;

        applyOngoingState((IViewFeedEntry) getView(), ongoingState);
    }
}
