/*
 * Shows the signed-in user's profile page: an auto-turning avatar banner, name and ID, trust and
 * verification state, follow and fan counts, native and learning language, up to four interest
 * chips and the latest moment. init wires the click listeners, builds the banner and constructs a
 * PersonalProfilePresenter, and every resume asks mPresenter for fresh info. bindInfo fills the
 * page from a successful UserSelfModule and itself calls showOriginalData, updateInterests and
 * showMoments. Country, language and interest names come from CatalogsService catalogs; when a
 * catalog has no model yet, the method requests it and calls itself again on success. Scrolling
 * fades the app bar from transparent to white over the first app-bar-height pixels.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.controllers.AbstractViewControllerChipCloud;
import com.daltador.alive.controllers.ViewControllerChipCloud;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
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
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityUserMoments;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.personal_center.helper.PersonalDataConfig;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalProfileContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalProfilePresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.ui.dialog.DialogVerifyHint;
import com.daltador.alive.ui.personal_center.utils.FastClick;
import com.daltador.alive.ui.personal_center.view.NestedScrollViewExtend;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人基本资料页面
 */
@Deprecated
public class FragmentPersonalProfile extends HPLifecycleFragment implements PersonalProfileContract.View, NestedScrollViewExtend.OnScrollChangedListener, View.OnClickListener, BannerHelper.OnItemClickListener<UserSelfModule.SelfBean.UserImageListBean> {


    /**
     * Assigned only in setPresenter, yet onResumeWithAccount and editInfoFinished call it
     * directly, so the presenter built at the end of init must have handed itself back through
     * setPresenter before the first resume.
     */
    private PersonalProfileContract.Presenter mPresenter;

    /**
     * Captured in init, which returns before wiring listeners, the banner or the presenter when
     * the activity is null; later it serves as the context for inflating moment views, reading
     * display density and building the language intents.
     */
    private FragmentActivity fragmentActivity;

    //头部图片高度
    private int imageHeight;
    private NestedScrollViewExtend nestedScrollView;
    private AppBarLayout appbar;
    private ImageView ivBack;
    private LinearLayout llBanner;
    private TextView tvName;
    private TextView tvId;
    private LiveIcoLayout viewIco;
    private ImageView ivNationality;
    private TextView tvNationality;
    private LiveLevelLayout levelFortune;
    private TextView tvDeclare;
    private SpecialIdLayout viewId;
    private View viewThirdPhone;
    private View viewThirdEmail;
    private View viewThirdIdCard;
    private TextView tvTrustLevel;
    private TextView tvVerifyLabel;
    private TextView tvThirdFollow;
    private TextView tvThirdFans;
    private LinearLayout llThirdVerify;
    private LinearLayout llThirdFollow;
    private LinearLayout llThirdFans;
    private ControlTextView tvSixAge;
    private ControlTextView tvSixOccupation;
    private TextView tvThirdSignature;
    private ControlTextView tvSpeaking;
    private ControlTextView txtLanguageExperience;
    private ControlTextView tvLeaning;
    private LinearLayout pnlValues;
    private RelativeLayout rlBottom;
    private ImageView ivEdit;
    private TextView tvJoined;
    private ImageView ivSpeaking;
    private RatingBar viewRating;
    private ImageView ivLeaning;
    private ImageView ivCheckMoreISpeak;
    private ControlTextView tvCheckMoreILearn;
    private ImageView ivCheckMoreInterests;

    private LinearLayout pnlValuesMoments;
    private ControlTextView tvFourMomentsCount;
    private ImageView ivMomentsEnter;
    private LinearLayout llFourParent;

    /**
     * Set by each successful bindInfo; the edit click returns at once while it is still null,
     * because the editor is seeded from it.
     */
    private UserSelfModule.SelfBean mUserInfo; //当前用户的个人信息
    private BannerHelper<UserSelfModule.SelfBean.UserImageListBean> bannerHelper;
    private DialogVerifyHint dialogVerifyHint;
    /**
     * Holds only the avatar-flagged images from the last bindInfo, in the order the banner shows
     * them, so a banner click position indexes straight into it; it stays null until a response
     * carries an image list.
     */
    private ArrayList<UserSelfModule.SelfBean.UserImageListBean> userImageList;
    /**
     * Certification status copied in bindInfo only when a certification object is present,
     * otherwise it keeps its previous value (0 at first); it is forwarded unchanged to the edit
     * screen.
     */
    private int state;
    /**
     * Compared with each country's short name once the country catalog answers, and passed to the
     * edit screen.
     */
    private String nationality;
    private GenderView genderView;
    private ImageView ivTrustIcon;
    /**
     * The raw JSON strings are kept unparsed so the language and interest click handlers can pass
     * them straight to ActivityLanguage.
     */
    private String nativeLanguages;
    private String learningLanguages;
    private String mHobby;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }

    /**
     * Only looks up and casts views; all listeners and data binding happen later in init and
     * bindInfo.
     */
    @Override
    protected void initControls(View view) {
        nestedScrollView = (NestedScrollViewExtend) view.findViewById(R.id.nestedScrollView);
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        ivBack = (ImageView) view.findViewById(R.id.ivBack);
        llBanner = (LinearLayout) view.findViewById(R.id.llBanner);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvId = (TextView) view.findViewById(R.id.tvId);
        viewIco = (LiveIcoLayout) view.findViewById(R.id.viewIco);
        ivNationality = (ImageView) view.findViewById(R.id.ivNationality);
        tvNationality = (TextView) view.findViewById(R.id.tvNationality);
        levelFortune = (LiveLevelLayout) view.findViewById(R.id.levelFortune);
        tvDeclare = (TextView) view.findViewById(R.id.tvDeclare);
        viewId = (SpecialIdLayout) view.findViewById(R.id.vSpecialID);
        tvThirdSignature = (TextView) view.findViewById(R.id.tvThirdSignature);
        tvSpeaking = (ControlTextView) view.findViewById(R.id.tvSpeaking);
        txtLanguageExperience = (ControlTextView) view.findViewById(R.id.txtLanguageExperience);
        tvLeaning = (ControlTextView) view.findViewById(R.id.tvLeaning);
        pnlValues = (LinearLayout) view.findViewById(R.id.pnlValues);
        rlBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        ivEdit = (ImageView) view.findViewById(R.id.ivEdit);
        tvJoined = (TextView) view.findViewById(R.id.tvJoinedTime);
        viewRating = (RatingBar) view.findViewById(R.id.viewRating);
        ivCheckMoreISpeak = (ImageView) view.findViewById(R.id.ivCheckMoreISpeak);
        tvCheckMoreILearn = (ControlTextView) view.findViewById(R.id.tvCheckMoreILearn);
        ivCheckMoreInterests = (ImageView) view.findViewById(R.id.ivCheckMoreInterests);
        tvSixOccupation = (ControlTextView) view.findViewById(R.id.tvSixOccupation);


        pnlValuesMoments = (LinearLayout) view.findViewById(R.id.pnlValuesMoments);
        tvFourMomentsCount = (ControlTextView) view.findViewById(R.id.tvFourMomentsCount);
        ivMomentsEnter = (ImageView) view.findViewById(R.id.ivMomentsEnter);
        llFourParent = (LinearLayout) view.findViewById(R.id.llFourParent);
        genderView = view.findViewById(R.id.genderView);
        ivTrustIcon = view.findViewById(R.id.ivTrustIcon);
        llThirdFollow = view.findViewById(R.id.llThirdFollow);
        llThirdFans = view.findViewById(R.id.llThirdFans);
        llThirdVerify = view.findViewById(R.id.llThirdVerify);
        tvThirdFollow = view.findViewById(R.id.tvThirdFollow);
        tvThirdFans = view.findViewById(R.id.tvThirdFans);
        tvTrustLevel = view.findViewById(R.id.tvTrustLevel);
        tvVerifyLabel = view.findViewById(R.id.tvVerifyLabel);
        viewThirdPhone = view.findViewById(R.id.viewThirdPhone);
        viewThirdEmail = view.findViewById(R.id.viewThirdEmail);
        viewThirdIdCard = view.findViewById(R.id.viewThirdIdCard);
        tvSixAge = view.findViewById(R.id.tvSixAge);
        ivSpeaking = view.findViewById(R.id.ivSpeaking);
        ivLeaning = view.findViewById(R.id.ivLeaning);
    }

    @Override
    protected void init() {
        // Runs before the activity check, so the app bar is padded even when init returns early
        // below.
        SystemBarHelper.setPadding(getContext(), appbar);

        // With no activity the fragment stays inert: no clicks, no banner and no presenter, so the
        // presenter calls in onResumeWithAccount depend on this check having passed.
        if ((fragmentActivity = getActivity()) == null) return;

        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivCheckMoreISpeak.setOnClickListener(this);
        tvCheckMoreILearn.setOnClickListener(this);
        ivCheckMoreInterests.setOnClickListener(this);
        llFourParent.setOnClickListener(this);
        //关注
        llThirdFollow.setOnClickListener(this);

        //粉丝
        llThirdFans.setOnClickListener(this);
        //实名认证
        llThirdVerify.setOnClickListener(this);

        rlBottom.setVisibility(View.GONE);
        ivEdit.setBackgroundResource(R.drawable.ic_club_info_edit);
        tvCheckMoreILearn.setText(R.string.personal_add_more);

        // Listeners and the banner are set up before the presenter exists, because bindInfo writes
        // into bannerHelper and the scroll fade reads imageHeight.
        initListeners();
        initBanner();
        // The new presenter is not stored here; its reference reaches this fragment only through
        // setPresenter.
        new PersonalProfilePresenter(this, getAccount());
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        mPresenter.getInfo();
        mPresenter.initOriginalData();
    }

    private void initListeners() {
        // Waits for the first layout pass so the app bar has a real height, then removes itself so
        // it runs once. The scroll listener is attached only afterwards, so onScrollChanged never
        // sees an unmeasured imageHeight.
        appbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageHeight = appbar.getHeight();
                //设置透明度联动 依赖NestedScrollView
                nestedScrollView.setOnScrollChangedListener(FragmentPersonalProfile.this);
            }
        });
    }

    private void initBanner() {
        // Builds a looping, auto-turning banner with a centred dot indicator drawn from the two
        // radius drawables.
        BannerHelper.Config mConfig = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.white_radius, R.drawable.gray_radius})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .pointViewVisible(true)
                .autoTurning(true)
                .builder();

        // The binder supplies the page layout, the outer banner layout and a BarImageHolderView
        // for each page.
        bannerHelper = new BannerHelper<UserSelfModule.SelfBean.UserImageListBean>(mConfig, new BannerHelper.IBindUI() {
            @Override
            public int getItemLayoutId() {
                return R.layout.personal_banner_item;
            }

            @Override
            public Holder createHolder(View itemView) {
                return new BarImageHolderView(itemView);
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
    public void onItemClick(UserSelfModule.SelfBean.UserImageListBean data, int position) {
        List<IGalleryImage> images = getPreviewAvatars();
        IGalleryImage current = Functions.tryGet(images, position);
        if (current == null) {
            return;
        }
        startActivity(ActivityImageGallery.createIntent(getActivity(), images, current));
    }

    /**
     * Maps every stored avatar to a gallery item by its image URL. It reads userImageList, which
     * bindInfo assigns, so it relies on banner clicks only happening after data has been bound.
     */
    private List<IGalleryImage> getPreviewAvatars() {
        List<IGalleryImage> list = new ArrayList<>();
        for (UserSelfModule.SelfBean.UserImageListBean bean : userImageList) {
            list.add(GalleryImageItem.fromImage(bean.getImage(), null));
        }
        return list;
    }

    @Override
    public void editInfoFinished() {
        mPresenter.getInfo();
    }

    /**
     * Banner page holder: binds one avatar image into the iv_cover view of personal_banner_item.
     */
    private static class BarImageHolderView extends Holder<UserSelfModule.SelfBean.UserImageListBean> {
        private ImageView ivCover;

        BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(UserSelfModule.SelfBean.UserImageListBean bean) {
            // Glide shows the empty-avatar drawable while loading and the loading-fail drawable if
            // the request fails; DiskCacheStrategy.ALL caches both the source and the transformed
            // image.
            Glide.with(ivCover.getContext())
                    .load(bean.getImage())
                    .placeholder(R.drawable.icon_profile_empty_avatar)
                    .error(R.drawable.icon_profile_loading_fail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
        }
    }

    @Override
    public <T extends BaseModule> void bindInfo(T data) {
        // Anything HttpStatusHelp does not report as a success is ignored, leaving the previous
        // page content in place.
        if (HttpStatusHelp.isSuccess(data)) {
            UserSelfModule module = (UserSelfModule) data;
            final UserSelfModule.SelfBean self = module.getSelf();
            UserSelfModule.SelfBean.BindingBean binding = self.getBinding(); //实名认证
            UserSelfModule.SelfBean.SettingsBean settings = self.getSetting();
            this.mUserInfo = self;
            if (binding != null) {
                // The verify hint appears only when the score is below the score_tip threshold and
                // the user has not chosen to hide it again; estimateCredits also shows at most one
                // dialog per view.
                final int score_target = binding.getScore_tip();

                final int score = binding.getScore();
                if (score < score_target) {
                    if (!PersonalDataConfig.getInstance().isShowAgain()) {
                        //弹框提示
                        estimateCredits(score_target, binding.getScore_idcard(), binding.getScore_email(), binding.getScore_mobile());
                    }
                }

                // Only a score of exactly 180 gets the perfect-level text, blue colour and trust
                // icon; every other score, higher or lower, gets the average-level text in grey
                // with the icon hidden.
                if (score == 180) {
                    tvTrustLevel.setText(ContextHelper.getString(R.string.perfect_level));
                    tvTrustLevel.setTextColor(ContextHelper.getColor(R.color.lrp_blue15));
                    ivTrustIcon.setVisibility(View.VISIBLE);
                } else {
                    tvTrustLevel.setText(ContextHelper.getString(R.string.average_level));
                    tvTrustLevel.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
                    ivTrustIcon.setVisibility(View.GONE);
                }

                // The verified label depends only on whether the score is zero, not on which
                // bindings are set.
                tvVerifyLabel.setText(com.daltador.alive.help_classes.ContextHelper.getString(score == 0 ? R.string.not_verified : R.string.has_verified));
                //验证手机邮箱身份证
                viewThirdPhone.setVisibility(binding.isIs_mobile() ? View.VISIBLE : View.GONE);
                viewThirdEmail.setVisibility(binding.isIs_email() ? View.VISIBLE : View.GONE);
                viewThirdIdCard.setVisibility(binding.isIs_idcard() ? View.VISIBLE : View.GONE);
            }
            //注册时间
            if (!TextUtils.isEmpty(mUserInfo.getRegdate())) {
                tvJoined.setText(mUserInfo.getRegdate());
            }


            List<UserSelfModule.SelfBean.UserImageListBean> imageListBeans = self.getUser_image_list();
            if (imageListBeans != null) {


                // Keeps only images flagged as avatars. For example, five images with two avatar
                // flags give a two-page banner, and userImageList holds those same two, so click
                // positions line up.
                List<UserSelfModule.SelfBean.UserImageListBean> listImg = new ArrayList<>();


                for (int i = 0; i < imageListBeans.size(); i++) {
                    if (imageListBeans.get(i).isIs_avatar()) {
                        listImg.add(imageListBeans.get(i));
                    }
                }
                bannerHelper.bindData(listImg, LoadType.TYPE_NONE);
                //添加进去
                llBanner.removeAllViews();
                // The old banner view is removed first, so repeated bindInfo calls on resume don't
                // stack banners inside llBanner.
                llBanner.addView(bannerHelper.getView());
                // The cast holds because listImg was created as an ArrayList just above.
                userImageList = (ArrayList<UserSelfModule.SelfBean.UserImageListBean>) listImg;
            }

            tvName.setText(self.getNickname());
            // A null or empty special-ID URL shows the plain numeric ID text; otherwise the
            // special ID layout takes its place and the plain text is hidden.
            if (self.getUidxUrl() == null || self.getUidxUrl().isEmpty()) {
                viewId.setVisibility(View.GONE);
                tvId.setVisibility(View.VISIBLE);
                tvId.setText(String.valueOf(self.getUidx()));
            } else {
                viewId.setVisibility(View.VISIBLE);
                tvId.setVisibility(View.GONE);
                viewId.init(self.getUidx(), self.getUidxUrl());
            }
            viewIco.bindData(self.getIco_list());
            // When the icon row has hidden itself after binding, the ID text's left margin is set
            // to 16 dp.
            if (viewIco.getVisibility() == View.GONE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvId.getLayoutParams();
                layoutParams.leftMargin = (int) My.Device.dpToPx(16);
            }
            nationality = self.getNationality();
            if (self.getCertification() != null) {
                state = self.getCertification().getStatus();
            }
            // The country lookup is asynchronous. The callback reads the nationality field when it
            // runs, not when it was requested. With no matching short name the country text and
            // flag are left unchanged, and a failure is ignored.
            CatalogsService.getService(CountryService.class).getReserve(new BaseService.ICatalogsCallback() {

                @Override
                public void onSuccess(IModelCatalogs modelCatalogs) {
                    ICatalogModel iCatalogModel = Functions.find(modelCatalogs.getItems(), iCatalogModel1 -> {
                        ModelCountry modelCountry = (ModelCountry) iCatalogModel1;
                        return modelCountry.getShortName().equals(nationality);
                    });
                    if (iCatalogModel != null) {
                        tvNationality.setText(iCatalogModel.getName());
                        ivNationality.setVisibility(View.VISIBLE);
                        iCatalogModel.bindImage(ivNationality);
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
            //性别
            genderView.bindData(self.getGender(), self.getAge());
            //兴趣
            updateInterests(self.getHobby());
            //语音语言

            showOriginalData(self.getLang_native(), self.getLang_learning());
            // Display density is truncated to an int before scaling. For example, a density of
            // 2.75 becomes 2, so the fortune level is sized 60 by 40 pixels rather than 82.5 by
            // 55.
            int dimension = (int) fragmentActivity.getResources().getDisplayMetrics().density;
            levelFortune.init(self.getGrade());
            levelFortune.setLLlevelWidthHeight(dimension * 30, dimension * 20);
            // The location line is visible only when a country is set. Its text is written either
            // way: when the city setting is on it is country, province and city separated by tabs,
            // otherwise the country alone.
            if (!TextUtils.isEmpty(self.getCountry())) {
                tvDeclare.setVisibility(View.VISIBLE);
            } else {
                tvDeclare.setVisibility(View.GONE);
            }
            if (settings.isIs_city()) {
                tvDeclare.setText(self.getCountry() + "\t" + self.getProvince() + "\t" + self.getCity());
            } else {
                tvDeclare.setText(self.getCountry());
            }

            // The counts and age are concatenated with an empty string to turn the ints into text.
            tvThirdFollow.setText(self.getSum_follow() + "");
            tvThirdFans.setText(self.getSum_fans() + "");

            tvSixAge.setText(self.getAge() + "");
            // An empty signature shows the improve-your-introduction prompt instead of leaving a
            // blank line.
            if (!TextUtils.isEmpty(self.getSign())) {
                tvThirdSignature.setText(self.getSign());
            } else {
                tvThirdSignature.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.improve_your_introduction));
            }
            tvSixOccupation.setText(self.getJob());
            //最新动态
            showMoments(module.getMoment_list(), self.getSum_moment());
        }
    }

    @Override
    public void showOriginalData(final String nativeLanguages, final String learningLanguages) {
        try {
            this.nativeLanguages = nativeLanguages;
            this.learningLanguages = learningLanguages;
            if (this.getEnvironment() == null) return;
            if (this.getEnvironment().getAccount() == null) return;

            // The catalog check is made with an empty filter list passed to setFilter before
            // reading the model.
            if (CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getModel() == null) {
                CatalogsService.getService(LanguageService.class).getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs ignored) {
                        showOriginalData(nativeLanguages, learningLanguages);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

                return;
            }

            String appLanguage = HPLanguageHelper.getCurrentAppLanguage(this.getEnvironment());
            // For native languages the rating bar is shown only when at least one language
            // survives sorting and de-duplication; an empty string or empty list hides it.
            if (!TextUtils.isEmpty(nativeLanguages)) {
                JSONArray jsonArray = new JSONArray(nativeLanguages);
                List<LanguageUser> list = languageFromJsonArray(jsonArray);
                list = HPLanguageHelper.sortLanguagesByKey(list);
                list = HPLanguageHelper.fixDuplicates(list);
                if (list != null && list.size() != 0) {
                    LanguageUser lUser = list.get(0);
                    JLanguageEntry language = CatalogsService.getService(LanguageService.class).getJson(lUser.getLocale());
                    ModelLanguage mLanguage = ModelLanguage.newInstance(language, false, appLanguage);
                    tvSpeaking.setText(HPLanguageHelper.getLanguageName(language, true));
                    mLanguage.bindImage(ivSpeaking);
                    viewRating.setRating(lUser.getRating());
                    txtLanguageExperience.setText(RatingHelper.getRatingText(lUser.getRating(), fragmentActivity));
                    viewRating.setVisibility(View.VISIBLE);
                } else {
                    viewRating.setVisibility(View.GONE);
                }

            } else {
                viewRating.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(learningLanguages)) {
                JSONArray jsonArray = new JSONArray(learningLanguages);

                List<LanguageUser> list = languageFromJsonArray(jsonArray);
                list = HPLanguageHelper.sortLanguagesByKey(list);
                list = HPLanguageHelper.fixDuplicates(list);
                // An empty learning list returns here, which is harmless because nothing follows
                // this block.
                if (list == null || list.size() == 0) return;

                LanguageUser lUser = list.get(0);
                JLanguageEntry entry = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()).getJson(lUser.getLocale());
                ModelLanguage mLanguage = ModelLanguage.newInstance(entry, false, appLanguage);
                tvLeaning.setText(HPLanguageHelper.getLanguageName(entry, true));
                mLanguage.bindImage(ivLeaning);
            }

        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Converts each array element with LanguageUser.fromJson. A non-object element makes
     * getJSONObject throw JSONException, which showOriginalData catches and logs.
     */
    private List<LanguageUser> languageFromJsonArray(JSONArray jsonArray) throws JSONException {
        List<LanguageUser> result = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            LanguageUser lUser = LanguageUser.fromJson(jsonObject);
            result.add(lUser);
        }

        return result;
    }

    @Override
    public void updateInterests(String hobby) {
        mHobby = hobby;

        final InterestsService interestsService = CatalogsService.getService(InterestsService.class);
        try {

            if (interestsService.getModel() == null || interestsService.getModel().isEmpty()) {

                interestsService.getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs ignored) {
                        updateInterests(hobby);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            } else {

                List<ModelInterest> selectedInterests = new ArrayList<>();
                List<String> myLanguages = new Gson().fromJson(hobby, new TypeToken<List<String>>() {
                }.getType());
                if (myLanguages == null || myLanguages.isEmpty()) {
                    pnlValues.setVisibility(View.GONE);
                    return;
                }
                pnlValues.setVisibility(View.VISIBLE);
                // Looks up at most the first four keys, skipping keys the catalog doesn't know.
                // For example, six keys with one unknown among the first four give three chips.
                for (int i = 0; i < (myLanguages.size() < 4 ? myLanguages.size() : 4); i++) {
                    JInterestEntry json = interestsService.getJson(myLanguages.get(i));
                    if (json != null) selectedInterests.add(new ModelInterest(getEnvironment(), json));
                }

                // A new chip-cloud controller is built on each call and replaces everything in the
                // panel, so repeated updates don't add extra rows.
                AbstractViewControllerChipCloud<ICatalogModel> chipViewController = new ViewControllerChipCloud(this.pnlValues);

                View viewLanguages = chipViewController.getView();
                pnlValues.removeAllViews();
                pnlValues.addView(viewLanguages);

                // Chips are keyed by display name in a HashMap, so two interests with the same
                // name collapse into one chip, and the chip order follows the map, not the hobby
                // list.
                Map<String, ICatalogModel> allItems = new HashMap<>();
                for (ICatalogModel language : selectedInterests) {
                    allItems.put(language.getName(), language);
                }

                chipViewController.loadItems(allItems);
            }
        } catch (Exception error) {
            LogWriter.e(error);
            return;
        }
    }

    //设置文字左边的drawable
    private void setDrawableStart(Context context, TextView textView, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        textView.setCompoundDrawables(drawable, null, null, null);//左边
    }

    //弹框提示完善信息(邮箱验证，手机验证，证件验证)
    private void estimateCredits(int score_target, int score_idcard, int score_email, int score_mobile) {
        // The null check lets at most one hint dialog be created until onDestroyView clears the
        // reference. The target score is passed as a string, the three per-method scores as ints.
        if (dialogVerifyHint == null) {
            dialogVerifyHint = DialogVerifyHint.newInstance(String.valueOf(score_target), score_idcard, score_email, score_mobile);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogVerifyHint, null);
            dialogVerifyHint.setOnConfirmListener(new DialogVerifyHint.OnConfirmListener() {
                @Override
                public <T> void onConfirm(int index, T value) {
                    // Index 0 opens the security-verification settings screen. Index 1 saves the
                    // dialog's value, cast to Boolean, as the do-not-show-again flag that bindInfo
                    // checks. Other indexes do nothing.
                    switch (index) {
                        case 0:
                            startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
                            break;
                        case 1:
                            PersonalDataConfig.getInstance().setNotShowAgain((Boolean) value);
                            break;
                    }

                }
            });
        }
    }

    @Override
    public void showMoments(List<MomentInfo> moments, int sum_moment) {

        if (pnlValuesMoments.getChildCount() != 0) {
            pnlValuesMoments.removeAllViews();
        }

        // With no moments it shows a grey 14 sp "no moments" header and a count of "0" and
        // returns, without touching the enter arrow's visibility.
        if (moments.size() == 0) {
            View momentsHeader = LayoutInflater.from(fragmentActivity).inflate(R.layout.layout_fragment_header_orange, null);
            TextView txtHeader = (TextView) momentsHeader.findViewById(R.id.txtHeader);
            txtHeader.setTextColor(fragmentActivity.getResources().getColor(R.color.suva_grey));
            txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtHeader.setText(R.string.there_are_no_moments_who_match_your_filter);
            pnlValuesMoments.addView(momentsHeader);
            tvFourMomentsCount.setText("0");
            return;
        } else {
            ivMomentsEnter.setVisibility(View.VISIBLE);
            tvFourMomentsCount.setText(String.valueOf(sum_moment));
        }
        MomentInfo data = moments.get(0);
        if (!TextUtils.isEmpty(data.getVideo_url())) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_video, pnlValuesMoments, false);
            View viewUnderReview = view.findViewById(R.id.viewUnderReview);
            ImageView ivCover = (ImageView) view.findViewById(R.id.ivCover);
            // Status 1 shows the under-review overlay and status 100 hides it; any other status
            // leaves the overlay as the layout defines it.
            if (data.getStatus() == 1) {
                viewUnderReview.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 100) {
                viewUnderReview.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getVideo_image())) {
                Glide.with(getContext()).load(data.getVideo_image()).centerCrop().placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivCover);
            }
            pnlValuesMoments.addView(view);

        } else if (!TextUtils.isEmpty(data.getAudio_url())) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_audio, pnlValuesMoments, false);
            View viewUnderReview = view.findViewById(R.id.viewUnderReview);
            TextView tvDuring = (TextView) view.findViewById(R.id.tvDuring);
            if (data.getStatus() == 1) {
                viewUnderReview.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 100) {
                viewUnderReview.setVisibility(View.GONE);
            }
            // The duration text is the DateTimeHelper result followed by a double-quote mark.
            tvDuring.setText(DateTimeHelper.getSecondsByMilliseconds(data.getAudio_duration()) + "\"");
            pnlValuesMoments.addView(view);
        } else {
            List<MomentInfo.ImageBean> moment_image_list = data.getMoment_image_list();
            if (moment_image_list != null && moment_image_list.size() > 0) {
                // At most three 84 dp square thumbnails; a moment with five images shows its first
                // three.
                int length = moment_image_list.size() < 3 ? moment_image_list.size() : 3;
                for (int i = 0; i < length; i++) {
                    ImageView imageView = new ImageView(fragmentActivity);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams((int) My.Device.dpToPx(84), (int) My.Device.dpToPx(84)));
                    Glide.with(getContext()).load(moment_image_list.get(i).getImage()).centerCrop().placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(imageView);
                    pnlValuesMoments.addView(imageView);
                }
            } else {
                if (pnlValuesMoments.getChildCount() == 0) {
                    String text = data.getText();
                    // Text of 12 or more characters keeps its first 12 and gains "..."; an exactly
                    // 12-character text therefore also gets the ellipsis.
                    if (text.length() >= 12) {
                        text = text.substring(0, 12) + "...";
                    }
                    SpannableStringBuilder sequence = new SpannableStringBuilder(text);
                    // Smile spans are applied after truncation, so only smile codes lying wholly
                    // within the kept characters can be matched.
                    TextFormatter.format(sequence, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                    View momentsHeader = LayoutInflater.from(fragmentActivity).inflate(R.layout.layout_fragment_header_orange, null);
                    TextView txtHeader = (TextView) momentsHeader.findViewById(R.id.txtHeader);
                    txtHeader.setTextColor(fragmentActivity.getResources().getColor(R.color.suva_grey));
                    txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    txtHeader.setText(sequence);
                    pnlValuesMoments.addView(txtHeader);

                }
            }
        }
    }

    /**
     * 返回一个个人的基本资料界面
     *
     * @return FragmentPersonalProfile object.
     */
    public static FragmentPersonalProfile newInstance() {
        // Creates the fragment with an empty argument bundle; all data arrives later through the
        // presenter.
        Bundle args = new Bundle();
        FragmentPersonalProfile fragment = new FragmentPersonalProfile();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScrollChanged(int scrollY, int oldScrollY) {
        if (scrollY <= 0) {   //设置标题的背景颜色
            appbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY <= imageHeight) { //滚动范围内 渐变
            float scale = (float) scrollY / imageHeight;
            float alpha = (255 * scale);
            appbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {    //滚动到顶部设置成白色
            appbar.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before the view ID is examined, so double taps don't
        // open screens twice.
        if (FastClick.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.ivBack) {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }

        }
        else if (i == R.id.ivCheckMoreISpeak) {
            // ActivityLanguage gets mode 0 with the native JSON, mode 1 with the learning JSON, or
            // mode -1 with the hobby JSON, as stored by showOriginalData and updateInterests.
            startActivityWithTransition(activity -> ActivityLanguage.createIntent(fragmentActivity, 0, nativeLanguages));

        } else if (i == R.id.tvCheckMoreILearn) {
            startActivityWithTransition(activity -> ActivityLanguage.createIntent(fragmentActivity, 1, learningLanguages));

        } else if (i == R.id.ivCheckMoreInterests) {
            startActivityWithTransition(activity -> ActivityLanguage.createIntent(fragmentActivity, -1, mHobby));
        } else if (i == R.id.ivEdit) {
            // Editing needs bound user info. The local account profile is seeded from it (a null
            // birthday becomes an empty string) and applied, then the edit screen is started for
            // result with request code 11, receiving the avatar list, nationality and
            // certification state.
            if (mUserInfo == null) return;
            EditorProfile editorProfile = HPAccountManager.edit(getEnvironment());
            if (editorProfile != null) {
                editorProfile.setFirstName(mUserInfo.getNickname());
                editorProfile.setAvatar(mUserInfo.getAvatar());
                editorProfile.setUserBirthday(mUserInfo.getBday() == null ? "" : mUserInfo.getBday());
                editorProfile.setAbout(mUserInfo.getSign());
                editorProfile.setGender(mUserInfo.getGender());
                editorProfile.setNationality(mUserInfo.getNationality());
                editorProfile.setOccupation(mUserInfo.getJob());
                HPAccountManager.applyLocal(editorProfile);
            }
            startFromActivityWithTransitionFoResult(11, (activity -> ActivitySettings.createOpenPersonalEditIntent(activity, userImageList, nationality, state)));

        } else if (i == R.id.llFourParent) {
            // The account's user ID string is parsed as an int, so a non-numeric ID throws
            // NumberFormatException here.
            startActivityWithTransition(activity -> ActivityUserMoments.createIntent(activity, Integer.parseInt(getAccount().getProfile().getUserID())));

        }
    }

    @Override
    public void setPresenter(PersonalProfileContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroyView() {
        // Releases the banner with the view. Clearing the dialog reference lets a later view show
        // the verify hint again.
        super.onDestroyView();
        bannerHelper.release();
        if (dialogVerifyHint != null) {
            dialogVerifyHint = null;
        }
    }
}
