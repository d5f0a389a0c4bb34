/*
 * Binds one feed post (a ModelFeedCell) to a reusable cell layout and turns taps on the cell into
 * calls on the host's IViewCellCallback. When a model is set, afterSetModel registers the cell as
 * the model's view and then draws the post text and translation, the content views, the reaction
 * and comment counts, the background style and the gift tag. The model later calls back into the
 * cell through applyOngoingState, onLikesChanged and onTranslationChanged, and each of these
 * redraws only its own part. The cell is reused across models: content views are created once, and
 * the style and gender are cached so unchanged values are not applied again. The constructors must
 * run initView before initControls, because the listeners are attached to the views that initView
 * finds.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerCountryImage;
import com.daltador.alive.controllers.ControllerMomentChooseFeedBackSmile;
import com.daltador.alive.controllers.moments.ControllerMomentDataAudio;
import com.daltador.alive.controllers.moments.IViewMoment;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.models.moment.ProfileOngoingState;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.ui.ViewUtil;
import com.daltador.alive.ui.custom.DecoratorMomentEmotions;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellCallback;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFeedCell;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.jemodels.MomentPayments;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reacts to plain and long clicks on its own child views, and is reused for a new model each time
 * the base class rebinds it.
 */
public class ViewControllerFeedCell
   extends ViewControllerFeedCellBase<IFeedEntry>
   implements IViewFeedEntry<ModelFeedCell>,
               IViewMoment,
               View.OnClickListener,
               View.OnLongClickListener {

    /**
     * Actions the cell hands to its host; onClick, onLongClick and onMentionClick cast
     * getCallback() to this type, so the callback set on the cell must implement it.
     */
    public interface IViewCellCallback
                        extends IViewFeedCellCallback {
        void cancelMenuDialog();
        void onActionMenu(EMenuAction action, ModelFeedCell model);
        void onSendGift(ModelFeedCell model);
        void onTranslate(ModelFeedCell model);
        void onPreviewProfile(String ownerID);
        void onPreviewProfile(IUserProfileProxy profile);
        void onPreviewPost(ModelFeedCell model);

        void showMenuDialog(View contextView);
    }

    /**
     * Created on the first long press of the like button by getControllerReactions and then kept
     * for the life of the cell.
     */
    private ControllerFeedbackSmile         _controllerReactions;

    private LinkSpan                        _fullTextSpan;

    /**
     * When true, updateTextInfo shows the model's shortened text with a full-text label instead of
     * the whole post text.
     */
    private boolean                         _withShortText;
    private ImageView                       _imgAva;
    private TextView                        _txtName;
    private ImageView                       _imgPrivilege;
    private ImageView                       _imgMyLike;
    private View                            _pnlBtnLike;
    private TextView                        _txtPost;
    private TextView                        _txtDate;
    private ImageView                       _imgGender;
    private View                            _pnlAgeRoot;
    private TextView                        _txtAge;
    private View                            _pnlAnswers;
    private TextView                        _txtAnswers;
    private View                            _pnlLikes;
    private TextView                        _txtLikes;
    private TextView                        _txtGiftTag;
    private View                            _btnContextMenu;
    private View                            _pnlTranslate;
    private View                            _prgrsTranslate;
    private LinearLayout                    _pnlLikesImages;
    private ControllerCountryImage          _imgNationality;
    private ImageView                       _btnNotesTranslateExpand;
    private View                            _pnlNotesTranslate;
    private TextView                        _txtNotesTranslate;
    private View                            _pnlNotesTranslateActions;
    private View                            _pnlGift;
    private ImageViewAnimator               _progressNotesTranslateView;
    private View                            _pnlLocation;
    private TextView                        _txtLocation;
    private ViewGroup                       _pnlTags;

    private ViewControllerTags              _viewControllerTags;

    private View                            _pnlActions1;
    private ImageView                       _btnGift;
    /**
     * When false, applySkins removes the whole-cell click listener and gives default-style cells a
     * plain white background; since applySkins caches by style, a change here shows only once a
     * model with a different style is bound.
     */
    private boolean                         _isClickable = true;
    /**
     * Starts at -1 so that the first bound model with any other style always applies a background.
     */
    private int                             _momentStyle = -1;
    private Common.EGender                  _momentUserGender = null;
    /**
     * Pairs of a content key and its content view, built on the first bind; each key is passed to
     * model.getContentModel to pick that view's data.
     */
    private List<Pair<Integer, IViewMomentContent>>
                                            _contentView;
    /**
     * Icon size and gap for the reaction icons, read once per cell and used by addLikeImage.
     */
    private int                             _smileSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.ic_moment_like_size);
    private int                             _smileLeftMargin = ContextHelper.getResources().getDimensionPixelSize(R.dimen.ic_moment_like_left_margin);

    // create view for feed cell
    public ViewControllerFeedCell(Context            context,
                                  View               resource,
                                  IViewFeedCellFactory viewFactory,
                                  boolean            withShortText) {
        // The base class sets up the root view first, because initView and initControls both reach
        // it through getView().
        super(context, resource, viewFactory);
        _withShortText = withShortText;

        initView(getView());
        initControls();
    }

    // create view for feed cell
    public ViewControllerFeedCell(ViewGroup          parent,
                                  int                layoutId,
                                  IViewFeedCellFactory viewFactory,
                                  boolean            withShortText) {
        // Same setup as the other constructor, except that the base class inflates layoutId into
        // parent.
        super(parent, layoutId, viewFactory);
        _withShortText = withShortText;

        initView(getView());
        initControls();
    }

    private boolean withShortText() {
        return _withShortText;
    }

    /**
     * Returns this so that the call can be chained after construction.
     */
    protected ViewControllerFeedCell setClickable(boolean clickable) {
        _isClickable = clickable;
        return this;
    }

    private IHPAccountEnvironment
            getEnvironment() {
        return getViewFactory().getEnvironment();
    }

    /**
     * Lazily creates the reaction chooser helper and keeps one instance per cell.
     */
    private ControllerFeedbackSmile
            getControllerReactions() {
        if (_controllerReactions == null) {
            _controllerReactions = new ControllerFeedbackSmile(this);
        }
        return _controllerReactions;
    }

    /**
     * Looks up every child view once; the pnlActions2 and pnlButtonComments panels only get a
     * click listener and are not kept as fields.
     */
    private void    initView(View root) {

        _imgAva = (ImageView)root.findViewById(R.id.imgAva);

        _txtName = (TextView)root.findViewById(R.id.txtName);
        _imgPrivilege = (ImageView)root.findViewById(R.id.imgPrivilege);

        _imgMyLike = (ImageView)root.findViewById(R.id.imgMyLike);

        _pnlBtnLike = root.findViewById(R.id.pnlBtnLike);

        _txtPost = (TextView)root.findViewById(R.id.txtPost);
        _txtDate = (TextView)root.findViewById(R.id.txtDate);
        _imgGender = (ImageView)root.findViewById(R.id.imgGender);

        _pnlAgeRoot = root.findViewById(R.id.pnlAgeRoot);
        _txtAge = (TextView)root.findViewById(R.id.txtAge);

        _pnlAnswers = root.findViewById(R.id.pnlAnswers);
        _txtAnswers = (TextView)root.findViewById(R.id.txtAnswers);

        _pnlLikes = root.findViewById(R.id.pnlLikes);
        _txtLikes = (TextView)root.findViewById(R.id.txtLikes);
        _btnContextMenu = root.findViewById(R.id.btnContextMenu);
        _pnlTranslate = root.findViewById(R.id.pnlTranslate);
        _prgrsTranslate = root.findViewById(R.id.prgrsTranslate);
        _pnlLikesImages = (LinearLayout)root.findViewById(R.id.pnlLikesImages);

        // Nationality is shown through a controller; updateProfileInfo later passes it the state's
        // nationality value.
        _imgNationality = new ControllerCountryImage((ImageView)root.findViewById(R.id.imgNationality));
        _imgNationality.getView().setScaleType(ImageView.ScaleType.FIT_END);

        _btnNotesTranslateExpand = (ImageView)root.findViewById(R.id.btnNotesTranslateExpand);
        _pnlNotesTranslate = root.findViewById(R.id.pnlNotesTranslate);
        _txtNotesTranslate = (TextView)root.findViewById(R.id.txtNotesTranslate);
        _pnlNotesTranslateActions = root.findViewById(R.id.pnlNotesTranslateActions);
        _pnlLocation = root.findViewById(R.id.pnlLocation);
        _txtLocation = (TextView)root.findViewById(R.id.txtLocation);
        _pnlTags = (ViewGroup)root.findViewById(R.id.pnlTags);

        _viewControllerTags = new ViewControllerTags(_pnlTags);

        _pnlActions1 = root.findViewById(R.id.pnlActions1);

        _btnGift = (ImageView)root.findViewById(R.id.imgGift);
        _pnlGift = root.findViewById(R.id.pnlGift);

        _txtGiftTag = (TextView)root.findViewById(R.id.tVGiftTag);

        // pnlActions1 and pnlActions2 have no branch of their own in onClick, so a tap on them
        // falls through to opening the post preview.
        _pnlActions1.setOnClickListener(this);

        root.findViewById(R.id.pnlActions2).setOnClickListener(this);
        root.findViewById(R.id.pnlButtonComments).setOnClickListener(this);
    }

    private void    initControls() {
        _imgAva.setOnClickListener(this);
        _pnlTranslate.setOnClickListener(this);
        _pnlTranslate.setOnClickListener(this);

        _btnContextMenu.setOnClickListener(this);

        _pnlBtnLike.setOnClickListener(this);
        _pnlBtnLike.setOnLongClickListener(this);

        _pnlGift.setOnClickListener(this);

        _btnNotesTranslateExpand.setOnClickListener(this);

        // The whole-cell listener set here is set again or removed by applySkins, according to
        // _isClickable.
        getView().setOnClickListener(this);
    }

    /**
     * Looked up and given its 500 and three-frame settings only on first use; later calls return
     * the same animator.
     */
    private ImageViewAnimator
                getProgressNotesTranslateView() {
        if (_progressNotesTranslateView == null) {
            _progressNotesTranslateView = (ImageViewAnimator)getView().findViewById(R.id.progressNotesTranslate);
            _progressNotesTranslateView.init(  500,
                                new int[] { R.drawable.ic_loading_left, R.drawable.ic_loading_centre, R.drawable.ic_loading_right });
        }

        return _progressNotesTranslateView;
    }

    /**
     * Before the base class binds a model, the incoming model is handed to this view through
     * compareAndResetView; a null model skips that step.
     */
    @Override
    protected void beforeSetModel(IFeedEntry model) {
        super.beforeSetModel(model);

        if (model != null) {
            ((ModelFeedCell)model).compareAndResetView(this);
        }
    }

    /**
     * The model is expected to be a non-null ModelFeedCell here. setView comes first so that later
     * model callbacks such as applyOngoingState and onLikesChanged reach this cell.
     */
    @Override
    protected void afterSetModel(IFeedEntry model) {
        super.afterSetModel(model);

        ModelFeedCell                       feedModel = (ModelFeedCell)model;

        feedModel.setView(this);
        updateTextInfo(feedModel);

        updateContentView(feedModel);
        updatePnlActions(feedModel);
        applySkins(feedModel);

        updateGiftAmount(feedModel);
    }

    /**
     * Shows a tag only for other users' moments that have at least one payment, and the text comes
     * from the first payment alone; an amount of 5 with currency "usd" gives "5 USD".
     */
    private void updateGiftAmount(ModelFeedCell model) {
        IMoment                             moment = model.getMoment();
        List<MomentPayments>                payments = moment.getDynamicData().getPayments();

        boolean                             showGiftTag = payments != null && payments.size() > 0
                                                       && !moment.getOwnerId().equals(getEnvironment().getAccountID());

        showGiftTag(showGiftTag);

        if (showGiftTag) {
            MomentPayments                  payment = payments.get(0);

            _txtGiftTag.setText(String.format(  "%s %s",
                                                payment.getAmount(), payment.getCurrency().toUpperCase() ));
        }
    }

    /**
     * Changes visibility only when it differs from the current state, so repeated binds cause no
     * extra layout changes.
     */
    private void showGiftTag(boolean needShow) {
        if (needShow) {
            if (_txtGiftTag.getVisibility() == View.GONE) {
                _txtGiftTag.setVisibility(View.VISIBLE);
            }
        } else {
            hideGiftTag();
        }
    }

    /**
     * Hides the tag only if it is currently visible.
     */
    public void hideGiftTag() {
        if (_txtGiftTag.getVisibility() == View.VISIBLE) {
            _txtGiftTag.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the tag panel when Functions.isEmpty reports no categories, but still passes the list
     * to the tags controller so that it can clear old tags.
     */
    private void updateTags(PostOngoingState state) {
        List<String>                            tags = state.Categories;

        _pnlTags.setVisibility(Functions.isEmpty(tags) ? View.GONE : View.VISIBLE);
        _viewControllerTags.setTags(tags);
    }

    /**
     * An empty or null geo hides the location row and clears its text, so a reused cell does not
     * keep the last post's place.
     */
    private void updateGeo(PostOngoingState state) {
        String                              geo = state.Geo;

        boolean                             hideGeo = TextUtils.isEmpty(geo);

        _pnlLocation.setVisibility(hideGeo ? View.GONE : View.VISIBLE);
        _txtLocation.setText(hideGeo ? "" : geo);
    }

    private CharSequence        applyTextStyle(CharSequence text) {
        return TextFormatter.format(new SpannableStringBuilder(text),
                                    StyleSpanCreator.PATTERN,
                                    new StyleSpanCreator());
    }

    /**
     * The content views are built only on the first bind, for that model's content type, and added
     * to pnlData; every later model bound to this cell reuses those same views and keys.
     */
    private void                updateContentView(ModelFeedCell model) {
        if (_contentView == null) {
            LinearLayout                pnlData = (LinearLayout)getView().findViewById(R.id.pnlData);

            _contentView = getViewFactory().createContentView(pnlData, model.getContentType());

            for (Pair<Integer, IViewMomentContent> pair: _contentView) {
                pnlData.addView(pair.second.getView());
            }
        }

        // Each content view gets the content model stored under its key, which replaces what the
        // previous model left there.
        for (Pair<Integer, IViewMomentContent> pair: _contentView) {
            IModelMomentContent         contentModel = model.getContentModel(pair.first);

            pair.second.setModel(contentModel);
        }
    }

    /**
     * Returns early when the style equals the cached one, so the background and click listener are
     * set again only when the style changes; binding style 2 twice does the work once.
     */
    private void    applySkins(ModelFeedCell model) {
        View                            view = getView();
        int                             style = model.getStyle();

        if (_momentStyle == style) {
            return;
        }

        _momentStyle = style;

        // Styles 1 to 3 map to fixed background colours; any other value uses the pressed-state
        // drawable when the cell is clickable, and plain white when it is not.
        switch (style) {
            case 1:
                view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_grunlack));
            break;

            case 2:
                view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_heske));
            break;

            case 3:
                view.setBackgroundColor(ContextHelper.getColor(R.color.old_lace_style));
            break;

            default:
                if (_isClickable) {
                        view.setBackgroundResource(R.drawable.skin_white_gray_btn);
                } else {
                    view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
                }
            break;
        }

        // Attaches or removes the whole-cell click according to _isClickable, each time the style
        // changes.
        view.setOnClickListener(_isClickable ? this : null);
    }

    // first key of the user's own likes that parses as an emotion type, -1 if none
    private int         getMyLikeType(ModelFeedCell model) {
        // The map is assumed non-null. Keys are read in the map's iteration order, so keys "x"
        // then "3" give 3, and a map with no numeric key gives -1.
        Map<String, Integer>                map = model.getMyLikes();
        int                                 myLike = -1;
        Iterator<String>                    itr;

        if (map.size() > 0) {
            itr = map.keySet().iterator();

            while (itr.hasNext()) {
                try {
                    myLike = Integer.valueOf(itr.next());
                    break;
                } catch (Exception e) {
                    // not a numeric key, try the next one
                }
            }
        }

        return myLike;
    }

    /**
     * Rebuilds the reaction icons from scratch on each call, because removeAllViews drops the
     * icons added for the previous model or count.
     */
    private void    updatePnlActions(ModelFeedCell model) {
        _pnlLikesImages.removeAllViews();

        DecoratorMomentEmotions.INSTANCE.bindImageByType(_imgMyLike, getMyLikeType(model));

        Map<String, Integer>                likes = model.getLikes();
        Integer                             value;
        int                                 countLikes = 0;

        // Types are checked in the fixed display order 1, 3, 2, 4, 5, and only positive counts add
        // an icon and add to the total; {"1":2,"2":0,"4":3} shows icons 1 and 4 with the total 5.
        if (likes.size() > 0) {
                value = likes.get(String.valueOf(1));

                if (value != null && value > 0) {
                addLikeImage(_pnlLikesImages, 1);
                countLikes += value;
            }

            value = likes.get(String.valueOf(3));
            if (value != null && value > 0) {
                addLikeImage(_pnlLikesImages, 3);
                countLikes += value;
            }

            value = likes.get(String.valueOf(2));
            if (value != null && value > 0) {
                addLikeImage(_pnlLikesImages, 2);
                countLikes += value;
            }

            value = likes.get(String.valueOf(4));
            if (value != null && value > 0) {
                addLikeImage(_pnlLikesImages, 4);
                countLikes += value;
            }

            value = likes.get(String.valueOf(5));
            if (value != null && value > 0) {
                addLikeImage(_pnlLikesImages, 5);
                countLikes += value;
            }

            // A non-empty map with no positive count of types 1 to 5, such as {"7":4}, still shows
            // the panel, with a -1 placeholder icon and the total 0.
            if (_pnlLikesImages.getChildCount() == 0) {
                addLikeImage(_pnlLikesImages, -1);
            }

            _txtLikes.setText(String.valueOf(countLikes));
            _pnlLikes.setVisibility(View.VISIBLE);
        } else {
            _pnlLikes.setVisibility(View.GONE);
        }

        // The comments label uses the mask_comments format with the count as a string, and it is
        // hidden at zero.
        long                                commentsCount = model.getCommentsCount();

        if (commentsCount > 0) {
            _txtAnswers.setText(String.format(  ContextHelper.getString(R.string.mask_comments),
                                                String.valueOf(commentsCount) ));
            _pnlAnswers.setVisibility(View.VISIBLE);
        } else {
            _pnlAnswers.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one reaction icon at the fixed size; only icons after the first get a left margin, so
     * gaps appear only between icons.
     */
    private void addLikeImage(LinearLayout parent,
                            int type) {

        ImageView                           image = new ImageView(getView().getContext());
        LinearLayout.LayoutParams           lp;

        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DecoratorMomentEmotions.INSTANCE.bindImageWhiteBackByType(
                image,
                type);

        lp = new LinearLayout.LayoutParams(_smileSize, _smileSize);

        if (parent.getChildCount() > 0) {
            lp.leftMargin = _smileLeftMargin;
        }

        parent.addView(image, lp);
    }

    /**
     * The privilege badge is hidden unless WithPrivileges is set. A null gender makes the age
     * panel INVISIBLE, so it keeps its space in the row.
     */
    private void    updateProfileInfo(ProfileOngoingState state) {
        _txtName.setText(state.FirstName);

        if (state.WithPrivileges) {
            UILHelper.displayImage(_imgPrivilege,
                                   R.drawable.ic_staruser_meda);
            _imgPrivilege.setVisibility(View.VISIBLE);
        } else {
            _imgPrivilege.setVisibility(View.GONE);
        }

        _imgNationality.setModel(state.Nationality);

        if (state.Gender == null) {
            _pnlAgeRoot.setVisibility(View.INVISIBLE);
        } else {
            _txtAge.setText(state.Age);

            setGender(state.Gender);
            _pnlAgeRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The caller passes a non-null gender. Repeating the cached gender does nothing, and any value
     * other than MALE or FEMALE gets the no-gender icon.
     */
    private void    setGender(Common.EGender gender) {
        if (gender.equals(_momentUserGender)) {
            return;
        }

        _momentUserGender = gender;
        int                 resID = gender == Common.EGender.MALE ? R.drawable.ic_gender_boy
                                        : gender == Common.EGender.FEMALE ? R.drawable.ic_gender_girl
                                                                   : R.drawable.ic_settings_no_gender;

        _imgGender.setImageResource(resID);
    }

    /**
     * Chooses the short or full text, then puts the translation views into one of four states: no
     * text, translation running, not yet translated, or translated.
     */
    private void    updateTextInfo(ModelFeedCell model) {
        CharSequence postText = withShortText() ? model.getTextShort(ContextHelper.getString(R.string.full_text))
                                        : model.getPostText();

        if (TextUtils.isEmpty(postText)) {
            _txtPost.setVisibility(View.GONE);
        } else {
            _txtPost.setText(postText, TextView.BufferType.SPANNABLE);

            _txtPost.setVisibility(View.VISIBLE);
        }

        CharSequence postTranslation = model.getPostTranslation();
        boolean translationInProgress = model.isTranslationInProgress();
        final ImageViewAnimator progressView = getProgressNotesTranslateView();

        // No text: the translate button turns INVISIBLE so it keeps its space, all other
        // translation views are hidden, and the loading animation is stopped.
        if (TextUtils.isEmpty(postText)) {
            _prgrsTranslate.setVisibility(View.GONE);
            _pnlTranslate.setVisibility(View.INVISIBLE);

            progressView.setVisibility(View.GONE);
            progressView.stop();

            _pnlNotesTranslateActions.setVisibility(View.GONE);
            _pnlNotesTranslate.setVisibility(View.GONE);
        } else if (translationInProgress) {
            _prgrsTranslate.setVisibility(View.VISIBLE);
            _pnlTranslate.setVisibility(View.VISIBLE);

            _pnlNotesTranslate.setVisibility(View.GONE);
            _pnlNotesTranslateActions.setVisibility(View.VISIBLE);
            _btnNotesTranslateExpand.setVisibility(View.GONE);

            progressView.setVisibility(View.VISIBLE);
            progressView.start();
        } else if ((!TextUtils.isEmpty(postText)) && (postTranslation == null || postTranslation.length() <= 0)) {
            _prgrsTranslate.setVisibility(View.GONE);
            _pnlTranslate.setVisibility(View.VISIBLE);

            _pnlNotesTranslate.setVisibility(View.GONE);
            _pnlNotesTranslateActions.setVisibility(View.GONE);

            progressView.setVisibility(View.GONE);
            progressView.stop();
        } else {
            // A translation exists: the expanded flag on the model decides whether the translated
            // text and its action row are shown.
            if (model.isExpandedTranslation()) {
                _pnlNotesTranslate.setVisibility(View.VISIBLE);
                _pnlNotesTranslateActions.setVisibility(View.VISIBLE);
                _btnNotesTranslateExpand.setVisibility(View.VISIBLE);
            } else {
                _pnlNotesTranslate.setVisibility(View.GONE);
                _pnlNotesTranslateActions.setVisibility(View.GONE);
            }

            _prgrsTranslate.setVisibility(View.GONE);
            _pnlTranslate.setVisibility(View.VISIBLE);

            // The translated text is set whether the panel is expanded or not.
            _txtNotesTranslate.setText(postTranslation);

            progressView.setVisibility(View.GONE);
            progressView.stop();
        }
    }

    /**
     * Ignores state that arrives for a model this cell no longer shows, which happens after the
     * cell has been reused, and then updates time, profile, tags, location and gift.
     */
    @Override
    public void applyOngoingState(  ModelFeedCell model,
                                    PostOngoingState state) {

        if (!model.equals(getModel())) {
            return;
        }

        updatePostTime(state.LastActivity);

        updateProfileInfo(state);
        updateTags(state);
        updateGeo(state);
        updateGift(model, state);
    }

    /**
     * The gift panel follows the moment's gift support; on the user's own moment the button is
     * disabled, and it uses the active icon only when the state has a wallet and the moment
     * belongs to someone else.
     */
    private void updateGift(ModelFeedCell model,
                            PostOngoingState state) {

        IMoment                             moment = model.getMoment();
        boolean                             canSendGift = moment.supportGift();

        _pnlGift.setVisibility(canSendGift ? View.VISIBLE : View.GONE);

        boolean                             isOwnMoment = model.getEnvironment().getAccountID().equals(moment.getOwnerId());

        _btnGift.setEnabled(!isOwnMoment);

        if (state.HasWallet && !isOwnMoment) {
            _btnGift.setImageResource(R.drawable.ic_gift_active);
        } else {
            _btnGift.setImageResource(R.drawable.ic_gift);
        }
    }

    @Override
    public void resetOngoingState() {

    }

    /**
     * Only the first content view is checked, and it is stopped only when its key is 8; any
     * exception is logged and not thrown.
     */
    @Override
    public void  onReset() {
        try {
            if (_contentView.size() > 0) {
                Pair<Integer, IViewMomentContent>
                                            contView = _contentView.get(0);

                // content type 8 is the audio controller, stop its playback
                if (contView != null && contView.first == 8) {
                    ControllerMomentDataAudio
                                            cmda = (ControllerMomentDataAudio)contView.second;

                    if (cmda != null) {
                        cmda.stop();
                    }
                }
            }
        } catch (Exception ex) {
            LogWriter.eL(ex);
        }
    }

    /**
     * Does nothing without a bound model and a callback, then dispatches by view id; ids without a
     * branch, such as the root view and the action panels, open the post preview.
     */
    @Override
    public void onClick(View view) {
        ModelFeedCell                   model = (ModelFeedCell)getModel();

        if (model == null) {
            return;
        }

        IViewCellCallback                   callback = (IViewCellCallback)getCallback();
        if (callback == null) {
            return;
        }

        final int           id = view.getId();

        if (id == R.id.pnlButtonComments) {
            callback.onPreviewPost(model);

            return;
        }

        // Taps on the avatar or the like button are refused with a toast when the owner is removed
        // or banned.
        if (id == R.id.imgAva) {
            if (!isRemovedOrBanned(model)) {
                callback.onPreviewProfile(model.getProxy());
            }

            return;
        }

        if (id == R.id.pnlBtnLike) {
            if (!isRemovedOrBanned(model)) {
                // A plain tap sets emotion 1, while a long press opens the full emotion chooser
                // through onLongClick.
                model.setEmotion(1);
            }

            return;
        }

        if (id == R.id.pnlGift) {
            callback.onSendGift(model);

            return;
        }

        if (id == R.id.btnNotesTranslateExpand) {
            onClickExpandTranslation(model);
            return;
        }

        // With no translation yet, onTranslate is called only when
        // UpgradeRuleHelper.disableTranslations() returns true; once a translation exists, the tap
        // toggles its expanded state.
        if (id == R.id.pnlTranslate) {
            if (TextUtils.isEmpty(model.getPostTranslation())) {
                if (UpgradeRuleHelper.disableTranslations()) {
                    callback.onTranslate(model);
                }
            } else
                onClickExpandTranslation(model);

            return;
        }

        if (id == R.id.btnContextMenu) {
            // The view factory builds the actions menu for this model, and the callback shows it.
            callback.showMenuDialog(getViewFactory().createActionsMenu(getContext(), model));

            return;
        }

        callback.onPreviewPost(model);
    }

    /**
     * Flips the model's expanded flag and redraws so that the translation views match it.
     */
    private void                onClickExpandTranslation(ModelFeedCell model) {
        model.expandCollapseTranslation();
        updateTextInfo(model);
    }

    /**
     * Holds a reference to its cell and keeps at most one emotion chooser open: the field is
     * non-null while a chooser runs and is cleared in onStop.
     */
    private    static class ControllerFeedbackSmile
                implements ControllerMomentChooseFeedBackSmile.IListener<ModelFeedCell> {

        private ControllerMomentChooseFeedBackSmile<ModelFeedCell>
                                            _controllerDialogChooseFeedBack;

        ViewControllerFeedCell                _viewController;

        ControllerFeedbackSmile(ViewControllerFeedCell    viewController) {
            _viewController = viewController;
        }

        /**
         * Does nothing in offline mode or without a model; otherwise it opens the chooser in the
         * pnlHudRoot found from the cell view, anchored on the cell's own-like icon.
         */
        void        chooseEmotion() {
            if (ContextHelper.getApplication().isOfflineMode(true)) {
                return;
            }

            ModelFeedCell           model = (ModelFeedCell)_viewController.getModel();

            if (model != null
                && _controllerDialogChooseFeedBack == null) {
                _controllerDialogChooseFeedBack = new ControllerMomentChooseFeedBackSmile<ModelFeedCell>(
                            (HudRootView)ViewUtil.findViewById(_viewController.getView(), R.id.pnlHudRoot),
                            model,
                            _viewController._imgMyLike,
                            this);

                _controllerDialogChooseFeedBack.start();
            }
        }

        @Override
        public void onStop() {
            _controllerDialogChooseFeedBack = null;
        }

        @Override
        public void emotionChanged(int ev,
                                   ModelFeedCell  model) {

        }
    }

    /**
     * Returns true and shows a short toast when the owner is removed or banned, so callers can
     * stop the action.
     */
    private boolean isRemovedOrBanned(ModelFeedCell model) {
        if (!model.isRemovedOrBanned()) {
            return false;
        }

        ContextHelper.makeToast(
            ContextHelper.getApplicationContext(),
            ContextHelper.getString(R.string.user_was_deleted_or_banned),
            Toast.LENGTH_SHORT).show();

        return true;
    }

    private boolean isCanAddLikesFollows() {
        return ProfileRestrictionsManager.canAddLikesFollows(getContext(), getViewFactory().getEnvironment());
    }

    /**
     * Only a long press on the like button is consumed (true), which keeps the plain click from
     * also firing; other views return false.
     */
    @Override
    public boolean onLongClick(View v) {
        IViewCellCallback                   callback =  (IViewCellCallback)getCallback();
        if (callback == null) {
            return false;
        }

        ModelFeedCell                   model = (ModelFeedCell)getModel();
        if (model == null) {
            return false;
        }

        if (v.getId() == _pnlBtnLike.getId()) {
            if (!isRemovedOrBanned(model)) {
                getControllerReactions().chooseEmotion();
            }

            return true;
        }

        return false;
    }

    /**
     * Called through the model when reactions change; it redraws the icons and counts for the
     * current model.
     */
    @Override
    public void onLikesChanged() {
        ModelFeedCell                 model = (ModelFeedCell)getModel();
        if (model == null) {
            return;
        }

        updatePnlActions(model);
    }

    /**
     * A tapped mention opens the profile preview by user id, if a callback is set.
     */
    @Override
    public void onMentionClick(String userId) {
        IViewCellCallback                   callback =  (IViewCellCallback)getCallback();
        if (callback == null) {
            return;
        }

        callback.onPreviewProfile(userId);
    }

    /**
     * Called through the model when the translation text or its progress changes; it redraws the
     * text and translation views.
     */
    @Override
    public void onTranslationChanged() {
        ModelFeedCell                         model = (ModelFeedCell)getModel();
        if (model == null) {
            return;
        }

        updateTextInfo(model);
    }

    private void updatePostTime(String lastActivity) {
        _txtDate.setText(lastActivity);
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

    private LinkSpan getFullTextSpan(final ModelFeedCell model) {
        if (_fullTextSpan == null) {
            _fullTextSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_blue1));
            _fullTextSpan.setOnClickListener((urlSpan, view) -> {
                if (model == null){
                    return;
                }

                model.expandPostText();
                updateTextInfo(model);
            });
        }

        return _fullTextSpan;
    }

    /**
     * Only the first payload is read, so the list must not be empty; a time payload recomputes the
     * relative time from the moment's creation date.
     */
    @Override
    public void receivePayloads(List<Object> payloads) {
        ModelFeedCell                       model = (ModelFeedCell)getModel();
        if (model == null) {
            return;
        }

        Object                              payload = payloads.get(0);

        if (PAYLOAD_TIME.equals(payload)) {
            updatePostTime(DateTimeHelper.getLastSeenMoment(model.getMoment().getCreationDateTime(), 1));
        }
    }

    /**
     * Narrows the base factory type, so the factory given to the constructor must be a
     * ViewFactoryFeedCell or this cast throws.
     */
    @Override
    ViewFactoryFeedCell                   getViewFactory() {
        return (ViewFactoryFeedCell) super.getViewFactory();
    }

}
