/*
 * Shows another user's profile from a UserProfileModule that must be handed in through
 * receiveModule before init runs. init wires the click listeners and builds the photo banner, then
 * creates the presenter, which reports back through setPresenter. It then fills every section
 * through initDataByModule and asks the presenter to load languages. The presenter answers through
 * the contract callbacks: bindTimer for the user's local clock, followerSuccess and followerError
 * for follow toggles, and blockSuccess and unBlockSuccess for the block flag. Once the app bar has
 * been measured, vertical scrolling fades its background from transparent to white, and the
 * overflow button opens a report and block menu built from the current block flag.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.AbstractViewControllerChipCloud;
import com.daltador.alive.controllers.ViewControllerChipCloud;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.RatingHelper;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityUserMoments;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalProfileOtherContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalProfileOtherPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.personal_center.utils.FastClick;
import com.daltador.alive.ui.personal_center.view.NestedScrollViewExtend;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the MVP view for the other-user profile, receives scroll offsets from
 * NestedScrollViewExtend, handles its own button taps, and handles taps on banner photos.
 */
@Deprecated
public class FragmentPersonalProfileOther extends HPLifecycleFragment
        implements PersonalProfileOtherContract.View, NestedScrollViewExtend.OnScrollChangedListener,
        View.OnClickListener, BannerHelper.OnItemClickListener<UserProfileModule.ImageListBean> {

    /**
     * Assigned only in setPresenter, which runs while init builds the presenter. It stays null
     * when the fragment has no arguments, and later calls such as the follow tap dereference it
     * without a check.
     */
    private PersonalProfileOtherContract.Presenter mPresenter;

    private NestedScrollViewExtend nestedScrollView;
    private AppBarLayout appbar;
    private ImageView ivBack;
    private ImageView ivCamera, ivNationality;
    private LiveIcoLayout viewIco;
    private TextView tvName, tvNationality, tvDeclare, tvThirdSignature, tvId, tvJoined;
    private SpecialIdLayout viewId;
    private RatingBar viewRating;
    private LiveLevelLayout levelFortune;
    private ImageView ivLeaning, ivSpeaking, ivClubLive, ivEdit, ivMomentsEnter;

    private ControlTextView tvSixAge, txtLanguageExperience, tvSpeaking, tvLeaning,
            tvFourMomentsCount, tvLocalTime, tvSixOccupation;

    private ImageView tvCheckMoreISpeak, tvCheckMoreInterests;
    private ControlTextView tvCheckMoreILearn;


    private TextView tvThirdFollow, tvThirdFans;

    /**
     * llBanner receives the banner view in initDataByModule. pnlValuesMoments is cleared and
     * rebuilt on every showMoments call, and llFourParent opens the full moments list when tapped.
     */
    private LinearLayout llBanner, llFourParent, pnlValuesMoments, llLocalTime;

    private ImageWithTextView tvFollow, tvChat;

    private LinearLayout pnlValues;

    /**
     * Created in initBanner before initDataByModule binds data to it, and released in
     * onDestroyView.
     */
    private BannerHelper<UserProfileModule.ImageListBean> bannerHelper;
    /**
     * Holds the same list that was bound to the banner, so the position passed to onItemClick
     * indexes the gallery list built from it.
     */
    private ArrayList<UserProfileModule.ImageListBean> userImageList;
    /**
     * Captured in init; later code such as showLanguages, showMoments and the level sizing uses it
     * without a null check.
     */
    private FragmentActivity fragmentActivity;

    /**
     * Comes from the live bean and stays 0 when the profile has no live info; it is passed both to
     * the live player and to the follow request.
     */
    private int liveUid;
    /**
     * Set by receiveModule. The follow and moments taps run it through Integer.parseInt, so it
     * must be a decimal number there or a NumberFormatException is thrown.
     */
    private String userId;
    /**
     * Raw strings kept only so the "check more" taps can pass them unchanged to ActivityLanguage.
     */
    private String nativeLanguages, learningLanguages, hobby;
    private String play_rtmp, liveCover;
    /**
     * App bar height, measured once after the first layout; onScrollChanged divides the scroll
     * offset by it to get the fade fraction.
     */
    private int imageHeight;
    private TextView tvTrustLevel, tvVerifyLabel;
    private ImageView ivTrustIcon;
    private View viewThirdPhone, viewThirdEmail, viewThirdIdCard;
    private GenderView genderView;
    /**
     * The alert currently on screen, or null. showDialog opens a new one only while this is null,
     * and the dismiss listener clears it again.
     */
    private DialogContainer _dialog;
    /**
     * Set by receiveModule; the menu, block, follow, chat and report paths dereference it without
     * a null check.
     */
    private UserProfileModule userOther;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }

    @Override
    protected void initControls(View customView) {
        // Each view found here is used later without a null check, so every id has to exist in
        // fragment_personal_data.
        nestedScrollView = customView.findViewById(R.id.nestedScrollView);
        appbar = customView.findViewById(R.id.appbar);
        ivBack = customView.findViewById(R.id.ivBack);
        llBanner = customView.findViewById(R.id.llBanner);
        tvName = customView.findViewById(R.id.tvName);
        tvId = customView.findViewById(R.id.tvId);
        viewIco = customView.findViewById(R.id.viewIco);
        ivCamera = customView.findViewById(R.id.ivCamera);
        ivNationality = customView.findViewById(R.id.ivNationality);
        tvNationality = customView.findViewById(R.id.tvNationality);
        levelFortune = customView.findViewById(R.id.levelFortune);
        ivClubLive = customView.findViewById(R.id.ivClubLive);
        tvDeclare = customView.findViewById(R.id.tvDeclare);
        viewId = customView.findViewById(R.id.vSpecialID);
        tvThirdSignature = customView.findViewById(R.id.tvThirdSignature);
        tvFourMomentsCount = customView.findViewById(R.id.tvFourMomentsCount);
        tvSpeaking = customView.findViewById(R.id.tvSpeaking);
        txtLanguageExperience = customView.findViewById(R.id.txtLanguageExperience);
        tvLeaning = customView.findViewById(R.id.tvLeaning);
        pnlValues = customView.findViewById(R.id.pnlValues);
        tvChat = customView.findViewById(R.id.tvChat);
        tvFollow = customView.findViewById(R.id.tvFollow);
        ivEdit = customView.findViewById(R.id.ivEdit);
        viewRating = customView.findViewById(R.id.viewRating);
        tvCheckMoreISpeak = customView.findViewById(R.id.ivCheckMoreISpeak);
        tvCheckMoreILearn = customView.findViewById(R.id.tvCheckMoreILearn);
        tvCheckMoreInterests = customView.findViewById(R.id.ivCheckMoreInterests);
        tvSixOccupation = customView.findViewById(R.id.tvSixOccupation);
        pnlValuesMoments = customView.findViewById(R.id.pnlValuesMoments);
        llFourParent = customView.findViewById(R.id.llFourParent);
        ivMomentsEnter = customView.findViewById(R.id.ivMomentsEnter);
        llLocalTime = customView.findViewById(R.id.llLocalTime);
        tvLocalTime = customView.findViewById(R.id.tvLocalTime);
        tvJoined = customView.findViewById(R.id.tvJoinedTime);
        genderView = customView.findViewById(R.id.genderView);
        ivTrustIcon = customView.findViewById(R.id.ivTrustIcon);
        tvThirdFollow = customView.findViewById(R.id.tvThirdFollow);
        tvThirdFans = customView.findViewById(R.id.tvThirdFans);
        tvSixAge = customView.findViewById(R.id.tvSixAge);
        tvTrustLevel = customView.findViewById(R.id.tvTrustLevel);
        tvVerifyLabel = customView.findViewById(R.id.tvVerifyLabel);
        viewThirdPhone = customView.findViewById(R.id.viewThirdPhone);
        viewThirdEmail = customView.findViewById(R.id.viewThirdEmail);
        viewThirdIdCard = customView.findViewById(R.id.viewThirdIdCard);
        ivSpeaking = customView.findViewById(R.id.ivSpeaking);
        ivLeaning = customView.findViewById(R.id.ivLeaning);
    }

    @Override
    protected void init() {
        // Runs before the activity check, so the app bar padding is applied even when init then
        // stops early.
        SystemBarHelper.setPadding(getContext(), appbar);
        // Stores the host activity; when it is null the method returns before any listener, banner
        // or data is set up.
        if ((fragmentActivity = getActivity()) == null) {
            return;
        }

        tvFollow.setOnClickListener(this);
        tvChat.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvCheckMoreISpeak.setOnClickListener(this);
        tvCheckMoreILearn.setOnClickListener(this);
        tvCheckMoreInterests.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        llFourParent.setOnClickListener(this);
        ivEdit.setOnClickListener(this);

        // The edit button is reused as the overflow button; tapping it opens the report and block
        // menu from createActionsMenu.
        ivEdit.setBackgroundResource(R.drawable.ic_moments_more_nor);

        // The local-time row is always shown on this screen; its text arrives later through
        // bindTimer after the presenter's startTime.
        llLocalTime.setVisibility(View.VISIBLE);

        // initBanner must run before initDataByModule, which binds images to bannerHelper and adds
        // its view to llBanner.
        initListeners();
        initBanner();

        if (getArguments() != null) {
            // the presenter registers itself through setPresenter
            new PersonalProfileOtherPresent(this, getAccount());
            // Uses the module stored by receiveModule. If that was never called, userOther is null
            // and only the presenter's language step runs.
            initDataByModule(userOther);
            mPresenter.initLanguages();
        }

    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
    }

    private void estimateCredits(int scoreTip) {
    }

    @SuppressLint("SetTextI18n")
    private void initDataByModule(UserProfileModule userOther) {
        if (userOther == null) {
            return;
        }

        UserProfileModule.InfoBean userProfile = userOther.getInfo();
        ArrayList<UserProfileModule.ImageListBean> image_list = new ArrayList<>();
        UserProfileModule.LiveBean live = userOther.getLive();

        // Read before any null check on userProfile, so a module without info throws here.
        UserProfileModule.InfoBean.BindingBean binding = userProfile.getBinding();

        // The stream address, cover and uid are kept for the camera tap. The camera icon is only
        // ever switched on here when the stream is open, never hidden.
        if (live != null) {
            play_rtmp = live.getPlay_flv();
            liveCover = live.getCover();
            liveUid = live.getUid();

            if (live.isIs_open()) {
                ivCamera.setVisibility(View.VISIBLE);
            }
        }

        if (binding != null) {

            // estimateCredits is reached only when the score is below the score_tip threshold from
            // the same binding.
            int scoreTip = binding.getScore_tip();
            if (binding.getScore() < scoreTip) {
                estimateCredits(scoreTip);
            }

            int score = binding.getScore();
            // Only a score of exactly 180 gets the perfect label, blue text and the trust icon;
            // every other score, for example 179 or 200, gets the average label in gray with the
            // icon hidden.
            if (score == 180) {

                tvTrustLevel.setText(ContextHelper.getString(R.string.perfect_level));
                tvTrustLevel.setTextColor(ContextHelper.getColor(R.color.lrp_blue15));
                ivTrustIcon.setVisibility(View.VISIBLE);
            } else {
                tvTrustLevel.setText(ContextHelper.getString(R.string.average_level));
                tvTrustLevel.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
                ivTrustIcon.setVisibility(View.GONE);
            }

            // Only a score of 0 reads as not verified; any other value, including a negative one,
            // reads as verified.
            tvVerifyLabel.setText(com.daltador.alive.help_classes.ContextHelper.getString(score == 0 ? R.string.not_verified : R.string.has_verified));

            // Each badge is shown or hidden separately from its own binding flag, so any
            // combination of the three can appear.
            viewThirdPhone.setVisibility(binding.isIs_mobile() ? View.VISIBLE : View.GONE);
            viewThirdEmail.setVisibility(binding.isIs_email() ? View.VISIBLE : View.GONE);
            viewThirdIdCard.setVisibility(binding.isIs_idcard() ? View.VISIBLE : View.GONE);

        }

        // The registration date is shown as the raw server string; when it is empty, the layout's
        // own text stays.
        if (!TextUtils.isEmpty(userProfile.getRegdate()))
            tvJoined.setText(userProfile.getRegdate());

        // The local image_list is bound to the banner and also stored as userImageList, so banner
        // positions and gallery positions refer to the same list.
        bannerHelper.bindData(image_list, LoadType.TYPE_NONE);
        llBanner.addView(bannerHelper.getView());
        userImageList = image_list;

        tvName.setText(userProfile.getNickname());
        // A null or empty uidxUrl falls back to the plain numeric id in tvId; otherwise the
        // special id layout gets both the id and the URL, and tvId is hidden.
        if (userProfile.getUidxUrl() == null || userProfile.getUidxUrl().isEmpty()) {
            viewId.setVisibility(View.GONE);
            tvId.setVisibility(View.VISIBLE);
            tvId.setText(String.valueOf(userProfile.getUidx()));
        } else {
            viewId.setVisibility(View.VISIBLE);
            tvId.setVisibility(View.GONE);
            viewId.init(userProfile.getUidx(), userProfile.getUidxUrl());
        }

        viewIco.bindData(userProfile.getIco_list());
        // viewIco can hide itself while binding, so its visibility is checked only after bindData;
        // in that case tvId's left margin is set to 16dp even when tvId itself is hidden.
        if (viewIco.getVisibility() == View.GONE) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvId.getLayoutParams();
            layoutParams.leftMargin = (int) My.Device.dpToPx(16); // ico_view gone on UI
        }

        genderView.bindData(userProfile.getGender(), userProfile.getAge());

        // Visibility depends only on the country field, even though the text set later also
        // includes province and city.
        if (!TextUtils.isEmpty(userProfile.getCountry())) {
            tvDeclare.setVisibility(View.VISIBLE);
        } else {
            tvDeclare.setVisibility(View.GONE);
        }

        // The nationality code is final so the async callback can capture it. The country catalog
        // is searched for an entry whose short name equals it, and on a match its name and flag
        // are shown. No match, or a failed load, leaves the label and flag as they were.
        final String nationality = userProfile.getNationality();
        CountryService countryService = CatalogsService.getService(CountryService.class);
        countryService.getReserve(new BaseService.ICatalogsCallback() {
            @Override
            public void onSuccess(IModelCatalogs catalogs) {
                ICatalogModel countryObject = Functions.find(catalogs.getItems(), model -> ((ModelCountry) model).getShortName().equals(nationality));
                if (countryObject != null) {
                    tvNationality.setText(countryObject.getName());
                    ivNationality.setVisibility(View.VISIBLE);
                    countryObject.bindImage(ivNationality);
                }
            }

            @Override
            public void onFailure(Throwable exception) {

            }
        });

        // Density is cut down to an int before scaling. For example, 3.0 gives 150×75 px and 2.75
        // gives 2, so 100×50 px.
        DisplayMetrics metric = fragmentActivity.getResources().getDisplayMetrics();
        int density = (int) metric.density;
        int widthPixels = density * 50;
        int heightPixels = density * 25;
        levelFortune.init(userProfile.getGrade());
        levelFortune.setLLlevelWidthHeight(widthPixels, heightPixels);


        // Null parts are dropped together with their tab. For example, country "A", a null
        // province and city "C" give "A\tC".
        String country = userProfile.getCountry() == null ? "" : userProfile.getCountry() + "\t";
        String province = userProfile.getProvince() == null ? "" : userProfile.getProvince() + "\t";
        String city = userProfile.getCity() == null ? "" : userProfile.getCity();


        tvDeclare.setText(country + province + city);

        tvThirdFollow.setText(userProfile.getSum_follow() + "");
        tvThirdFans.setText(userProfile.getSum_fans() + "");
        tvSixAge.setText(userProfile.getAge() + "");
        // Interests and languages are drawn directly from the profile here; the same contract
        // methods can also be called later by the presenter.
        updateInterests(userProfile.getHobby());//interests

        showLanguages(userProfile.getLang_native(), userProfile.getLang_learning());

        if (!TextUtils.isEmpty(userProfile.getSign())) {
            tvThirdSignature.setText(userProfile.getSign());
        } else {
            tvThirdSignature.setText(userProfile.getNickname() + " " + com.daltador.alive.help_classes.ContextHelper.getString(R.string.not_filled_in));
        }

        tvSixOccupation.setText(userProfile.getJob());// occupation
        // The presenter runs the clock from the user's local time and sends each formatted value
        // back through bindTimer.
        mPresenter.startTime(userProfile.getLocal_time());
        // Sets the initial follow state; after that it changes only in followerSuccess, which
        // flips it.
        tvFollow.setCheck(userOther.isIs_follow());
        // Only the first moment is previewed, while sum_moment supplies the total count shown next
        // to it.
        showMoments(userOther.getMoment_list(), userOther.getInfo().getSum_moment());
    }

    private void initListeners() {
        // The app bar height is only known after layout. The listener removes itself so the height
        // is measured once, and only then is the scroll listener attached, so no fade runs against
        // an unmeasured height.
        appbar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        appbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        imageHeight = appbar.getHeight();

                        nestedScrollView.setOnScrollChangedListener(FragmentPersonalProfileOther.this);

                    }
                });
    }

    private void initBanner() {
        // Banner that loops and turns pages on its own, with a centered two-drawable page
        // indicator.
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.white_radius, R.drawable.gray_radius})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .pointViewVisible(true)
                .autoTurning(true)
                .builder();
        // Supplies the page holder and the two layouts the banner inflates: one for each photo
        // page and one for the banner frame.
        bannerHelper = new BannerHelper<>(config, new BannerHelper.IBindUI() {
            @Override
            public Holder createHolder(View itemView) {
                return new BarImageHolderView(itemView);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.personal_banner_item;
            }

            @Override
            public int getBannerLayoutId() {
                return R.layout.layout_live_ad_view;
            }
        });
        // Banner taps arrive in onItemClick with the tapped bean and its position.
        bannerHelper.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(UserProfileModule.ImageListBean item, int position) {

        List<IGalleryImage> galleryImages = getPreviewAvatars();
        IGalleryImage anchorImage = Functions.tryGet(galleryImages, position);
        if (anchorImage == null) {
            return;
        }
        Intent intent = ActivityImageGallery.createIntent(getActivity(), galleryImages, anchorImage);
        startActivity(intent);

    }

    /**
     * Converts each banner image URL, in order, into a gallery item with a null second argument,
     * so index i here matches banner position i.
     */
    private List<IGalleryImage> getPreviewAvatars(){
        List<IGalleryImage> resultList = new ArrayList<>();
        for (UserProfileModule.ImageListBean imageListBean : userImageList ) {
            resultList.add(GalleryImageItem.fromImage(imageListBean.getImage(), null));
        }

        return resultList;
    }

    @Override
    public void showLanguages(String native_languages, String learning_languages) {

        try {
            this.nativeLanguages = native_languages;
            this.learningLanguages = learning_languages;

            // The current app language is passed to ModelLanguage for each language shown below.
            final String userLanguage = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());

            if (!TextUtils.isEmpty(native_languages)) {
                List<LanguageUser> languages = HPLanguageHelper.sortLanguagesByKey(languageFromJsonArray(new JSONArray(native_languages)));
                languages = HPLanguageHelper.fixDuplicates(languages);
                // An empty or null list after duplicate merging hides the rating bar, the same as
                // an empty input string.
                if (languages != null && languages.size() > 0) {
                    LanguageUser language = languages.get(0);
                    JLanguageEntry jLanguage = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<String>()).getJson(language.getLocale());
                    ModelLanguage speaking = ModelLanguage.newInstance(jLanguage, false, userLanguage);
                    tvSpeaking.setText(HPLanguageHelper.getLanguageName(jLanguage, true));
                    speaking.bindImage(ivSpeaking);
                    viewRating.setVisibility(View.VISIBLE);
                    viewRating.setRating(language.getRating());
                    String ratingText = RatingHelper.getRatingText(language.getRating(), fragmentActivity);
                    txtLanguageExperience.setText(ratingText);
                } else {
                    viewRating.setVisibility(View.GONE);
                }
            } else {
                viewRating.setVisibility(View.GONE);
            }

            // The learning block never touches the rating bar, and an empty list leaves tvLeaning
            // unchanged.
            if (!TextUtils.isEmpty(learning_languages)) {
                List<LanguageUser> languages = HPLanguageHelper.sortLanguagesByKey(languageFromJsonArray(new JSONArray(learning_languages)));
                languages = HPLanguageHelper.fixDuplicates(languages);

                if (languages != null && languages.size() > 0) {
                    LanguageUser language = languages.get(0);
                    JLanguageEntry jLanguage = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<String>()).getJson(language.getLocale());
                    ModelLanguage speaking = ModelLanguage.newInstance(jLanguage, false, userLanguage);
                    tvLeaning.setText(HPLanguageHelper.getLanguageName(jLanguage, true));
                    speaking.bindImage(ivLeaning);
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Every array element must be a JSON object; otherwise getJSONObject throws a JSONException,
     * which reaches showLanguages' catch. For example, a two-object array gives two LanguageUser
     * entries in array order.
     */
    private List<LanguageUser> languageFromJsonArray(JSONArray array) throws JSONException {
        List<LanguageUser> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(LanguageUser.fromJson(array.getJSONObject(i)));
        }

        return list;
    }

    @Override
    public void updateInterests(final String hobby) {
        this.hobby = hobby;

        if (getEnvironment() == null) {
            return;
        }

        InterestsService _service = CatalogsService.getService(InterestsService.class);

        try {
            // When the catalog is missing or empty, it is loaded and this method runs again with
            // the same hobby once loading succeeds; a failed load leaves the panel as it is.
            if (_service.getModel() == null || _service.getModel().isEmpty()) {
                // catalog not loaded yet: load it and retry
                _service.getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs catalogs) {
                        updateInterests(hobby);
                    }

                    @Override
                    public void onFailure(Throwable exception) {

                    }
                });
                return;
            }

            List<ModelInterest> interests = new ArrayList<>();

            Gson gson = new Gson();

            java.lang.reflect.Type listType = new TypeToken<List<String>>() {
            }.getType();

            // Gson returns null for a null hobby string, so a null, empty or "[]" hobby all hide
            // the interests panel below.
            List<String> list = gson.fromJson(hobby, listType);


            if (list == null || list.isEmpty()) {
                pnlValues.setVisibility(View.GONE);
                return;
            } else {
                pnlValues.setVisibility(View.VISIBLE);
            }

            // Caps the lookups at four. For example, six ids with the second one unknown to the
            // catalog give three chips, because unknown ids are skipped rather than replaced.
            int count = list.size() < 4 ? list.size() : 4;

            for (int i = 0; i < count; i++) {
                JInterestEntry jInteresst = _service.getJson(list.get(i));

                if (jInteresst == null) {
                    continue;
                }

                ModelInterest interestEntry = new ModelInterest(getEnvironment(), jInteresst);
                interests.add(interestEntry);
            }

            // A new chip controller is built on every call, and its view replaces whatever
            // pnlValues held before.
            AbstractViewControllerChipCloud<ICatalogModel> presenterInterests = new ViewControllerChipCloud(pnlValues);

            View view = presenterInterests.getView();
            pnlValues.removeAllViews();
            pnlValues.addView(view);

            // Keyed by display name, so two interests with the same name end up as one chip.
            Map<String, ICatalogModel> itemsMap = new HashMap<>();

            for (ModelInterest interestEntry : interests) {
                itemsMap.put(interestEntry.getName(), interestEntry);
            }

            presenterInterests.loadItems(itemsMap);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }

    }

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
     * size first; without that the drawable would not be drawn at a usable size.
     */
    private void setDrawableStart(Context context, TextView textView, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onScrollChanged(int l, int t) {
        if (l <= 0) {
            appbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (l <= imageHeight) {
            float scale = (float) l / imageHeight;
            float alpha = (255 * scale);
            appbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            appbar.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void showMoments(List<MomentInfo> moment_list, int sum_moment) {
        if (pnlValuesMoments.getChildCount() != 0) {
            pnlValuesMoments.removeAllViews();
        }
        if (moment_list.size() == 0) {
            // Inflated with no parent because it is only used as a holder for the header text
            // view.
            @SuppressLint("InflateParams") View headerView = LayoutInflater.from(fragmentActivity).inflate(R.layout.layout_fragment_header_orange, null);
            TextView txtHeader = headerView.findViewById(R.id.txtHeader);
            txtHeader.setTextColor(fragmentActivity.getResources().getColor(R.color.suva_grey));
            txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtHeader.setText(R.string.there_are_no_moments_who_match_your_filter);
            pnlValuesMoments.addView(headerView);

            tvFourMomentsCount.setText("0");
        } else {
            ivMomentsEnter.setVisibility(View.VISIBLE);
            tvFourMomentsCount.setText(String.valueOf(sum_moment));

            MomentInfo momentInfo = moment_list.get(0);

            if (!TextUtils.isEmpty(momentInfo.getVideo_url())) {
                View videoView = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_video, pnlValuesMoments, false);
                View viewUnderReview = videoView.findViewById(R.id.viewUnderReview);
                ImageView ivCover = videoView.findViewById(R.id.ivCover);
                // Status 1 shows the under-review mark and 100 hides it; any other status leaves
                // the layout default.
                if (momentInfo.getStatus() == 1) {
                    viewUnderReview.setVisibility(View.VISIBLE);
                } else if (momentInfo.getStatus() == 100) {
                    viewUnderReview.setVisibility(View.GONE);
                }
                // Without a cover URL, the cover view keeps whatever the layout shows.
                if (!TextUtils.isEmpty(momentInfo.getVideo_image())) {
                    Glide.with(getContext()).load(momentInfo.getVideo_image())
                            .centerCrop()
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(ivCover);
                }
                pnlValuesMoments.addView(videoView);
                return;
            } else if (!TextUtils.isEmpty(momentInfo.getAudio_url())) {

                View audioView = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_audio, pnlValuesMoments, false);
                View viewUnderReview = audioView.findViewById(R.id.viewUnderReview);
                TextView txtDuration = audioView.findViewById(R.id.tvDuring);
                if (momentInfo.getStatus() == 1) {
                    viewUnderReview.setVisibility(View.VISIBLE);
                } else if (momentInfo.getStatus() == 100) {
                    viewUnderReview.setVisibility(View.GONE);
                }
                // The duration is converted from milliseconds by the helper, and the seconds are
                // shown followed by a double-quote mark.
                String timeStr = String.valueOf(DateTimeHelper.getSecondsByMilliseconds(momentInfo.getAudio_duration()));

                txtDuration.setText(timeStr + "\"");
                pnlValuesMoments.addView(audioView);
                return;
            } else if (momentInfo.getMoment_image_list() != null && momentInfo.getMoment_image_list().size() > 0) {

                List<MomentInfo.ImageBean> imageBeans = momentInfo.getMoment_image_list();
                // Shows at most three images, each an 84dp square center-crop with a placeholder
                // for both loading and errors.
                int count = imageBeans.size() < 3 ? imageBeans.size() : 3;
                ImageView imageView;
                for (int i = 0; i < count; i++) {
                    imageView = new ImageView(fragmentActivity);
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = TagFlowLayout.dip2px(fragmentActivity, 84);
                    layoutParams.height = layoutParams.width;
                    imageView.setLayoutParams(layoutParams);
                    Glide.with(getContext()).load(imageBeans.get(i).getImage())
                            .centerCrop()
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(imageView);
                    pnlValuesMoments.addView(imageView);
                }

                return;
            }

            // Reached only when the first moment has no video, audio or images. The panel was
            // cleared at the top, so this check holds at this point.
            if (pnlValuesMoments.getChildCount() == 0) {
                String dynamic = momentInfo.getText();
                // Text of 12 characters or more is cut to its first 12 and followed by "...". For
                // example, a 15-character text shows 12 characters plus the dots, and exactly 12
                // characters also get the dots.
                if (dynamic.length() >= 12) {
                    dynamic = dynamic.substring(0, 12) + "...";
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(dynamic);
                // Smiley markup matching the mask pattern is replaced with image spans before the
                // text is shown.
                TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());

                View headerView = LayoutInflater.from(fragmentActivity).inflate(R.layout.layout_fragment_header_orange, null);
                TextView txtHeader = headerView.findViewById(R.id.txtHeader);
                txtHeader.setTextColor(fragmentActivity.getResources().getColor(R.color.suva_grey));
                txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                txtHeader.setText(ssb);
                pnlValuesMoments.addView(txtHeader);
            }
        }
    }

    /**
     * Built fresh on every overflow tap, so the block item's label and action follow the current
     * is_black flag, which blockSuccess and unBlockSuccess update. Both report items share one
     * listener that closes the menu and reads the EMenuAction tag of the tapped item; any
     * exception there is swallowed.
     */
    private View createActionsMenu() {

        View.OnClickListener onClickListener = item -> {
            try {

                cancelMenuDialog();
                EMenuAction action = (EMenuAction) item.getTag();
                onActionMenu(action);
            } catch (Exception ex) {

            }
        };

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_details_action_menu, null, false);
        MenuUtil.bindItem(view, R.id.itemReportUser, EMenuAction.PROFILE_DETAILS_REPORT, R.string.report_user, onClickListener);
        MenuUtil.bindItem(view, R.id.itemReportContent, EMenuAction.PROFILE_DETAILS_REPORT_CONTENT, R.string.report_content, onClickListener);
        if (userOther.isIs_black()) {
            // Unblocking runs right away with no confirmation, unlike blocking, which asks first
            // through showDialog.
            MenuUtil.bindItem(view, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.unblock_user, item -> {
                cancelMenuDialog();
                unBlockUser();
            });
        } else {
            MenuUtil.bindItem(view, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, item -> {
                cancelMenuDialog();
                blockUser();
            });
        }

        return view;
    }


    /**
     * Only the two report actions are handled here, and both open the same user report screen.
     * Calls made after detaching or without an activity are ignored.
     */
    private void onActionMenu(EMenuAction action) {

        if (isDetached()) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (action == EMenuAction.PROFILE_DETAILS_REPORT || action == EMenuAction.PROFILE_DETAILS_REPORT_CONTENT) {
            onMenuReportUserClick(activity);
        }
    }

    private void showCompleteProfile() {
        // Continue closes the menu dialog and opens the complete-profile screen; later only closes
        // the dialog. Each path also sends its own event with the argument 4.
        View view = DialogsUser.createCompleteProfileAlert(getActivity(),
                view1 -> {
                    DialogsUser.sendCompleteProfileFlurry(4);
                    cancelMenuDialog();
                    startActivity(new Intent(getActivity(), ActivityCompleteProfile.class));
                },
                view12 -> {
                    DialogsUser.sendDoLaterFlurry(4);
                    cancelMenuDialog();
                });
        showMenuDialog(view);
    }

    private void onMenuReportUserClick(final Activity activity) {
        reportUser();
    }

    private void reportUser() {
        // Opens the report screen for this profile's uid, with a fixed first argument of 2.
        startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 2, userOther.getInfo().getUid()));
    }

    private void showDialog(String title, String message, String okLabel, DialogInterface.OnClickListener okListener, String cancelLabel, DialogInterface.OnClickListener cancelListener) {

        Activity activity = com.daltador.alive.help_classes.ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, message, okLabel, okListener, null, null, cancelLabel, cancelListener);
            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    private void blockUser() {

        // The uid is read before the dialog opens, so the confirm button blocks the user who was
        // shown. Cancel has no listener and only closes the dialog.
        int uid = userOther.getInfo().getUid();
        showDialog(com.daltador.alive.help_classes.ContextHelper.getString(R.string.tip),
                com.daltador.alive.help_classes.ContextHelper.getString(R.string.sure_block_user),
                com.daltador.alive.help_classes.ContextHelper.getString(R.string.yes),
                (dialog, which) -> mPresenter.blockUser(uid),
                com.daltador.alive.help_classes.ContextHelper.getString(R.string.no),
                null);
    }

    private void unBlockUser() {
        mPresenter.unBlockUser(userOther.getInfo().getUid());
    }

    @Override
    public void followerSuccess() {
        tvFollow.setCheck(!tvFollow.isCheck());
        userOther.getInfo().setSum_fans(userOther.getInfo().getSum_fans() + (tvFollow.isCheck() ? 1 : -1));
        tvThirdFans.setText(userOther.getInfo().getSum_fans() + "");
        com.daltador.alive.help_classes.ContextHelper.showToast(tvFollow.isCheck() ? R.string.follow_success : R.string.follow_cancel, Toast.LENGTH_SHORT);
    }

    @Override
    public void followerError() {
        com.daltador.alive.help_classes.ContextHelper.showToast(R.string.temporary_problem_with_server_please_try_again, Toast.LENGTH_SHORT);
    }

    @Override
    public void blockSuccess() {
        // The flag changes the block item in the next menu built by createActionsMenu.
        userOther.setIs_black(true);
        com.daltador.alive.help_classes.ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);
    }

    @Override
    public void unBlockSuccess() {
        userOther.setIs_black(false);
        com.daltador.alive.help_classes.ContextHelper.showToast(R.string.unblock_user, Toast.LENGTH_LONG);
    }

    @Override
    public void bindTimer(String time) {
        // Called by the presenter's clock with each formatted local time.
        tvLocalTime.setText(time);
    }

    @Override
    public void onClick(View v) {
        if (FastClick.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivBack) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (id == R.id.ivCheckMoreISpeak) {
            startActivityWithTransition(activity -> ActivityLanguage.createIntentFromOther(fragmentActivity, 0, userId, nativeLanguages, true));
        } else if (id == R.id.tvCheckMoreILearn) {
            startActivityWithTransition(activity -> ActivityLanguage.createIntentFromOther(fragmentActivity, 1, userId, learningLanguages, true));
        } else if (id == R.id.ivCheckMoreInterests) {
            startActivityWithTransition(activity -> ActivityLanguage.createIntentFromOther(fragmentActivity, -1, userId, hobby, true));
        } else if (id == R.id.ivCamera) {
            startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), play_rtmp, liveUid, liveCover));
        } else if (id == R.id.tvFollow) {
            // Requests the opposite of the current follow state; the button and fan count change
            // only when the presenter reports success through followerSuccess.
            mPresenter.setFollow(getAccount(), Integer.parseInt(userId), liveUid, !tvFollow.isCheck());
        } else if (id == R.id.tvChat) {
            startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity,
                    userId,
                    userOther.getInfo().getNickname()
            ));
        } else if (id == R.id.ivEdit) {
            View view = createActionsMenu();
            if (view != null) {
                showMenuDialog(view);
            }
        } else if (id == R.id.llFourParent) {
            startActivityWithTransition(activity -> ActivityUserMoments.createIntent(activity, Integer.parseInt(userId)));
        }
    }

    @Override
    public void setPresenter(PersonalProfileOtherContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner after the view is torn down; bannerHelper was created in init, so
        // init is assumed to have run.
        bannerHelper.release();
    }


    /**
     * Has to be called before init so that initDataByModule finds the module. The cast throws a
     * ClassCastException for any module that is not a UserProfileModule.
     */
    public <T extends BaseModule> void receiveModule(T module, String memberID) {
        this.userOther = (UserProfileModule) module;
        this.userId = memberID;
    }

    /**
     * One banner page. initView finds the cover image, and updateUI loads the photo URL into it
     * with Glide, showing an empty-avatar placeholder while loading and a failure image on error,
     * with every variant kept in the disk cache.
     */
    private static class BarImageHolderView extends Holder<UserProfileModule.ImageListBean> {

        private ImageView ivCover;

        BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(UserProfileModule.ImageListBean data) {
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.drawable.icon_profile_empty_avatar)
                    .error(R.drawable.icon_profile_loading_fail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
        }
    }

}
