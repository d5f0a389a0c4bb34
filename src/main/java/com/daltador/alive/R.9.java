package com.daltador.alive;

public final class R {

    public static final class string {
        private string() {}

        public static int your_school = 2131825372;
        public static int your_state = 2131825373;
        public static int your_transfer_has_now_been_refunded = 2131825374;
        public static int your_turn = 2131825375;
        public static int your_username = 2131825376;
        public static int youre_about_to_accept_the_challenge = 2131825377;
        public static int zero = 2131825378;
        public static int zhiganhui_1 = 2131825379;
        public static int zhiganhui_2 = 2131825380;
        public static int zhiganhui_3 = 2131825381;
        public static int zhiganhui_4 = 2131825382;
        public static int zhiganhui_5 = 2131825383;
        public static int zhiganhui_6 = 2131825384;
        public static int zhiganhui_7 = 2131825385;
        public static int zhiganhui_8 = 2131825386;
        public static int ziran_1 = 2131825387;
        public static int ziran_2 = 2131825388;
        public static int ziran_3 = 2131825389;
        public static int ziran_4 = 2131825390;
        public static int ziran_5 = 2131825391;
        public static int ziran_6 = 2131825392;
        public static int ziran_7 = 2131825393;
        public static int ziran_8 = 2131825394;
    }

    public static final class style {
        private style() {}

        public static int AppCompatDarkGreyTheme = 2131886089;
        public static int AppCompatRedTheme = 2131886090;
        public static int AppTheme_Launcher = 2131886091;
        public static int BlackMaterialBaseTheme = 2131886312;
        public static int BlackTranslateTheme = 2131886313;
        public static int BottomSheetDialog = 2131886314;
        public static int ButtonStyle = 2131886315;
        public static int CircularProgressBar = 2131886319;
        public static int DarkMaterialBaseTheme = 2131886321;
        public static int DateDialogPicker = 2131886322;
        public static int DefaultNumberPickerTheme = 2131886323;
        public static int DialogActivityTransparent = 2131886324;
        public static int DialogEditInput = 2131886325;
        public static int DialogEditNothing = 2131886326;
        public static int DialogFullScreen = 2131886327;
        public static int DialogNormal = 2131886328;
        public static int DialogPicker = 2131886329;
        public static int EditTextStyle = 2131886330;
        public static int FullScreenDialogStyle = 2131886341;
        public static int GreenBtnStyle = 2131886342;
        public static int LiveStyle = 2131886346;
        public static int MaterialBaseTheme = 2131886358;
        public static int Matisse_MyStyle = 2131886363;
        public static int MyDropDownListViewStyle = 2131886364;
        public static int MyHorizontalProgressBar = 2131886365;
        public static int MyProgressBar = 2131886366;
        public static int OrangeBtnStyle = 2131886369;
        public static int ProgressBarLiveMyLevel = 2131886387;
        public static int RedBtnStyle = 2131886389;
        public static int SeekBar = 2131886408;
        public static int ShapeAppearanceOverlay_BottomSheetDialog = 2131886418;
        public static int SmoothProgressBar = 2131886432;
        public static int TextDirection = 2131886553;
        public static int Theme_SmoothProgressBarDefaults = 2131886631;
        public static int Theme_Transparent = 2131886632;
        public static int Transparent = 2131886685;
        public static int TransparentStatusDialog = 2131886686;
        public static int UserProfileTheme = 2131886687;
        public static int WhiteAccent = 2131886690;
        public static int WhiteBtnStyle = 2131886691;
        public static int YellowBtnStyle = 2131886893;
        public static int bottomSheetStyleWrapper = 2131886894;
        public static int danRatingBar = 2131886903;
        public static int languageRatingBar = 2131886911;
        public static int panel_view_popupWindow_anim = 2131886912;
        public static int te_beauty_ShapeImage_RoundedStyle = 2131886913;
        public static int te_beauty_bottomSheetDialog = 2131886914;
        public static int te_beauty_loading_dialog = 2131886915;
        public static int te_beauty_template_dialog_shapeimage = 2131886916;
    }

    public static final class styleable {
        private styleable() {}

        public static int ArcLayout_childSize;
        public static int ArcLayout_fromDegrees = 1;
        public static int ArcLayout_toDegrees = 2;
        public static int ArcMenu_childSize;
        public static int ArcMenu_fromDegrees = 1;
        public static int ArcMenu_toDegrees = 2;
        public static int CircleProgressBar_MaxSecond;
        public static int CircleProgressBar_ShowType = 1;
        public static int CircleProgressBar_circleImg = 2;
        public static int CircularProgressBar_cpbStyle;
        public static int CircularProgressBar_cpb_color = 1;
        public static int CircularProgressBar_cpb_colors = 2;
        public static int CircularProgressBar_cpb_max_sweep_angle = 3;
        public static int CircularProgressBar_cpb_min_sweep_angle = 4;
        public static int CircularProgressBar_cpb_rotation_speed = 5;
        public static int CircularProgressBar_cpb_stroke_width = 6;
        public static int CircularProgressBar_cpb_sweep_speed = 7;
        public static int CountDownView_cdvBorderColor;
        public static int CountDownView_cdvBorderWidth = 1;
        public static int CustomGradientView_cgv_bottomLeftRadius;
        public static int CustomGradientView_cgv_bottomRightRadius = 1;
        public static int CustomGradientView_cgv_orientation = 2;
        public static int CustomGradientView_cgv_radius = 3;
        public static int CustomGradientView_cgv_stroke = 4;
        public static int CustomGradientView_cgv_topLeftRadius = 5;
        public static int CustomGradientView_cgv_topRightRadius = 6;
        public static int EditProfileItem_epi_ArrowRightVisibility;
        public static int EditProfileItem_epi_LineVisibility = 1;
        public static int EditProfileItem_epi_TextLogo = 2;
        public static int EditProfileItem_epi_Title = 3;
        public static int HorizontalProgress_ReachColor;
        public static int HorizontalProgress_ReachHeight = 1;
        public static int HorizontalProgress_TextColor = 2;
        public static int HorizontalProgress_TextOffset = 3;
        public static int HorizontalProgress_TextSize = 4;
        public static int HorizontalProgress_UnReachColor = 5;
        public static int HorizontalProgress_UnReachHeight = 6;
        public static int HperHotView_hv_type;
        public static int ImageViewButton_srcNormal;
        public static int ImageViewButton_srcPressed = 1;
        public static int ImageWithTextView_align;
        public static int ImageWithTextView_check_default = 1;
        public static int ImageWithTextView_gravity = 2;
        public static int ImageWithTextView_img_h = 3;
        public static int ImageWithTextView_img_padding = 4;
        public static int ImageWithTextView_img_res = 5;
        public static int ImageWithTextView_img_select = 6;
        public static int ImageWithTextView_img_w = 7;
        public static int ImageWithTextView_is_bold = 8;
        public static int ImageWithTextView_max_width = 9;
        public static int ImageWithTextView_text = 10;
        public static int ImageWithTextView_text_check = 11;
        public static int ImageWithTextView_text_color = 12;
        public static int ImageWithTextView_text_color_select = 13;
        public static int ImageWithTextView_text_size = 14;
        public static int LargeClickableImageview_IVBackground;
        public static int LargeClickableImageview_IVGravity = 1;
        public static int LargeClickableImageview_IVHeight = 2;
        public static int LargeClickableImageview_IVWidth = 3;
        public static int LiveFansCardLayout_cardHeight;
        public static int LiveFansCardLayout_cardWidth = 1;
        public static int LiveIcoLayout_liveIconSize;
        public static int LiveLevelLayout_liveLevelHeight;
        public static int LiveLevelLayout_liveLevelWidth = 1;
        public static int MxVideoView_scaleType;
        public static int OtherVerifyItem_OtherVerifyArrow;
        public static int OtherVerifyItem_OtherVerifyLineVisibility = 1;
        public static int OtherVerifyItem_OtherVerifyLogo = 2;
        public static int OtherVerifyItem_OtherVerifyTitle = 3;
        public static int PasswordItem_eyeVisibility;
        public static int PasswordItem_lineVisibility = 1;
        public static int PasswordItem_passwordHint = 2;
        public static int PasswordItem_passwordTitle = 3;
        public static int PinEntryView_accentRequiresFocus;
        public static int PinEntryView_accentType = 1;
        public static int PinEntryView_accentWidth = 2;
        public static int PinEntryView_digitBackground = 3;
        public static int PinEntryView_digitElevation = 4;
        public static int PinEntryView_digitHeight = 5;
        public static int PinEntryView_digitSpacing = 6;
        public static int PinEntryView_digitTextColor = 7;
        public static int PinEntryView_digitTextSize = 8;
        public static int PinEntryView_digitWidth = 9;
        public static int PinEntryView_mask = 10;
        public static int PinEntryView_numDigits = 11;
        public static int PinEntryView_pinAccentColor = 12;
        public static int PinEntryView_pinInputType = 13;
        public static int RayLayout_leftHolderWidth;
        public static int RecyclerViewPager_flingFactor;
        public static int RecyclerViewPager_loopEnabled = 1;
        public static int RecyclerViewPager_singlePageFling = 2;
        public static int RecyclerViewPager_triggerOffset = 3;
        public static int RecyclerViewPager_type = 4;
        public static int RippleApertureView_ripple_blur_radius;
        public static int RippleApertureView_ripple_color = 1;
        public static int RippleApertureView_ripple_delay = 2;
        public static int RippleApertureView_ripple_duration = 3;
        public static int RippleApertureView_ripple_initial_radius = 4;
        public static int RippleApertureView_ripple_stroke_width_end = 5;
        public static int RippleApertureView_ripple_stroke_width_start = 6;
        public static int SafeVerifyItem_NeedControlArrow;
        public static int SafeVerifyItem_SafeVerifyArrowVisibility = 1;
        public static int SafeVerifyItem_SafeVerifyLogo = 2;
        public static int SafeVerifyItem_SafeVerifyPhoneVisibility = 3;
        public static int SafeVerifyItem_SafeVerifySummary = 4;
        public static int SafeVerifyItem_SafeVerifyTitle = 5;
        public static int SafeVerifyItem_SafeVerifyVerifyVisibility = 6;
        public static int SafeVerifyItem_ViewLineVisibility = 7;
        public static int SettingsItem_settingsItemABelowText;
        public static int SettingsItem_settingsItemAboveText = 1;
        public static int SmoothProgressBar_spbStyle;
        public static int SmoothProgressBar_spb_background = 1;
        public static int SmoothProgressBar_spb_color = 2;
        public static int SmoothProgressBar_spb_colors = 3;
        public static int SmoothProgressBar_spb_generate_background_with_colors = 4;
        public static int SmoothProgressBar_spb_gradients = 5;
        public static int SmoothProgressBar_spb_interpolator = 6;
        public static int SmoothProgressBar_spb_mirror_mode = 7;
        public static int SmoothProgressBar_spb_progressiveStart_activated = 8;
        public static int SmoothProgressBar_spb_progressiveStart_speed = 9;
        public static int SmoothProgressBar_spb_progressiveStop_speed = 10;
        public static int SmoothProgressBar_spb_reversed = 11;
        public static int SmoothProgressBar_spb_sections_count = 12;
        public static int SmoothProgressBar_spb_speed = 13;
        public static int SmoothProgressBar_spb_stroke_separator_length = 14;
        public static int SmoothProgressBar_spb_stroke_width = 15;
        public static int SpannedGridLayoutManager_android_orientation;
        public static int SpannedGridLayoutManager_aspectRatio = 1;
        public static int SpannedGridLayoutManager_spanCount = 2;
        public static int SpecialNicknameView_spEllipsize;
        public static int SpecialNicknameView_spGravity = 1;
        public static int SpecialNicknameView_spNickname = 2;
        public static int SpecialNicknameView_spShadowColor = 3;
        public static int SpecialNicknameView_spShadowDx = 4;
        public static int SpecialNicknameView_spShadowDy = 5;
        public static int SpecialNicknameView_spShadowRadius = 6;
        public static int SpecialNicknameView_spSingleLine = 7;
        public static int SpecialNicknameView_spText = 8;
        public static int SpecialNicknameView_spTextColor = 9;
        public static int SpecialNicknameView_spTextSize = 10;
        public static int SpecialNicknameView_spTextStyle = 11;
        public static int StickerView_borderAlpha;
        public static int StickerView_borderColor = 1;
        public static int StickerView_bringToFrontCurrentSticker = 2;
        public static int StickerView_showBorder = 3;
        public static int StickerView_showIcons = 4;
        public static int SubItemMenu_SubItemMenuLineVisibility;
        public static int SubItemMenu_SubItemMenuLogo = 1;
        public static int SubItemMenu_SubItemMenuLogoRight = 2;
        public static int SubItemMenu_SubItemMenuLogoVisibility = 3;
        public static int SubItemMenu_SubItemMenuRight = 4;
        public static int SubItemMenu_SubItemMenuStarText = 5;
        public static int SubItemMenu_SubItemMenuTextColor = 6;
        public static int SubItemMenu_TextMarginLeft = 7;
        public static int SwipeRevealLayout_dragEdge;
        public static int SwipeRevealLayout_flingVelocity = 1;
        public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;
        public static int SwipeRevealLayout_mode = 3;
        public static int TE_DetailPanel_layout_type;
        public static int TE_IndicatorSeekBar_te_isb_clear_default_padding;
        public static int TE_IndicatorSeekBar_te_isb_indicator_color = 1;
        public static int TE_IndicatorSeekBar_te_isb_indicator_content_layout = 2;
        public static int TE_IndicatorSeekBar_te_isb_indicator_text_color = 3;
        public static int TE_IndicatorSeekBar_te_isb_indicator_text_size = 4;
        public static int TE_IndicatorSeekBar_te_isb_indicator_top_content_layout = 5;
        public static int TE_IndicatorSeekBar_te_isb_max = 6;
        public static int TE_IndicatorSeekBar_te_isb_min = 7;
        public static int TE_IndicatorSeekBar_te_isb_only_thumb_draggable = 8;
        public static int TE_IndicatorSeekBar_te_isb_progress = 9;
        public static int TE_IndicatorSeekBar_te_isb_progress_value_float = 10;
        public static int TE_IndicatorSeekBar_te_isb_r2l = 11;
        public static int TE_IndicatorSeekBar_te_isb_seek_smoothly = 12;
        public static int TE_IndicatorSeekBar_te_isb_show_indicator = 13;
        public static int TE_IndicatorSeekBar_te_isb_show_thumb_text = 14;
        public static int TE_IndicatorSeekBar_te_isb_show_tick_marks_type = 15;
        public static int TE_IndicatorSeekBar_te_isb_show_tick_texts = 16;
        public static int TE_IndicatorSeekBar_te_isb_thumb_adjust_auto = 17;
        public static int TE_IndicatorSeekBar_te_isb_thumb_color = 18;
        public static int TE_IndicatorSeekBar_te_isb_thumb_drawable = 19;
        public static int TE_IndicatorSeekBar_te_isb_thumb_size = 20;
        public static int TE_IndicatorSeekBar_te_isb_thumb_text_color = 21;
        public static int TE_IndicatorSeekBar_te_isb_tick_marks_color = 22;
        public static int TE_IndicatorSeekBar_te_isb_tick_marks_drawable = 23;
        public static int TE_IndicatorSeekBar_te_isb_tick_marks_ends_hide = 24;
        public static int TE_IndicatorSeekBar_te_isb_tick_marks_size = 25;
        public static int TE_IndicatorSeekBar_te_isb_tick_marks_swept_hide = 26;
        public static int TE_IndicatorSeekBar_te_isb_tick_texts_array = 27;
        public static int TE_IndicatorSeekBar_te_isb_tick_texts_color = 28;
        public static int TE_IndicatorSeekBar_te_isb_tick_texts_size = 29;
        public static int TE_IndicatorSeekBar_te_isb_tick_texts_typeface = 30;
        public static int TE_IndicatorSeekBar_te_isb_ticks_count = 31;
        public static int TE_IndicatorSeekBar_te_isb_track_background_color = 32;
        public static int TE_IndicatorSeekBar_te_isb_track_background_size = 33;
        public static int TE_IndicatorSeekBar_te_isb_track_progress_color = 34;
        public static int TE_IndicatorSeekBar_te_isb_track_progress_size = 35;
        public static int TE_IndicatorSeekBar_te_isb_track_rounded_corners = 36;
        public static int TE_IndicatorSeekBar_te_isb_user_seekable = 37;
        public static int UserLocationView_ulv_type;
        public static int VerifyItem_assignLogo;
        public static int VerifyItem_prefix = 1;
        public static int ViewArrow_centerLineWidth;
        public static int ViewArrow_lines_color = 1;
        public static int ViewRating_starMargin;
        public static int ViewRating_starSize = 1;
        public static int te_beauty_GLCameraView_front_camera;
        public static int te_beauty_GLCameraView_surface_view = 1;
        public static int te_beauty_GLCameraView_transparent = 2;
        public static int te_beauty_GLImageView_src_image;
        public static int te_beauty_GLImageView_surface = 1;
        public static int te_beauty_GradientTextView_gt_color_list;
        public static int te_beauty_GradientTextView_gt_gradient_direction = 1;
        public static int te_beauty_faceView_ovalHeight;
        public static int te_beauty_faceView_oval_top = 1;
        public static int te_beauty_faceView_oval_width = 2;
        public static int te_beauty_panel_item_selector_checked_color;
        public static int te_beauty_panel_item_selector_corner_radius = 1;
        public static int te_beauty_panel_item_selector_rect_left_margin = 2;
        public static int te_beauty_panel_item_selector_rect_right_margin = 3;
        public static int te_beauty_panel_item_selector_rect_top_margin = 4;
        public static int[] ArcLayout = new int[]{
                2130968797,
                2130969121,
                2130969897
        };
        public static int[] ArcMenu = new int[]{
                2130968797,
                2130969121,
                2130969897
        };
        public static int[] CircleProgressBar = new int[]{
                2130968580,
                2130968594,
                2130968819
        };
        public static int[] CircularProgressBar = new int[]{
                2130968953,
                2130968954,
                2130968955,
                2130968956,
                2130968957,
                2130968958,
                2130968959,
                2130968960
        };
        public static int[] CountDownView = new int[]{
                2130968774,
                2130968775
        };
        public static int[] CustomGradientView = new int[]{
                2130968777,
                2130968778,
                2130968779,
                2130968780,
                2130968781,
                2130968782,
                2130968783
        };
        public static int[] EditProfileItem = new int[]{
                2130969039,
                2130969040,
                2130969041,
                2130969042
        };
        public static int[] HorizontalProgress = new int[]{
                2130968586,
                2130968587,
                2130968602,
                2130968604,
                2130968605,
                2130968606,
                2130968607
        };
        public static int[] HperHotView = new int[]{
                2130969152
        };
        public static int[] ImageViewButton = new int[]{
                2130969652,
                2130969653
        };
        public static int[] ImageWithTextView = new int[]{
                2130968661,
                2130968785,
                2130969127,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969170,
                2130969190,
                2130969384,
                2130969828,
                2130969859,
                2130969860,
                2130969861,
                2130969862
        };
        public static int[] LargeClickableImageview = new int[]{
                2130968576,
                2130968577,
                2130968578,
                2130968579
        };
        public static int[] LiveFansCardLayout = new int[]{
                2130968768,
                2130968773
        };
        public static int[] LiveIcoLayout = new int[]{
                2130969335
        };
        public static int[] LiveLevelLayout = new int[]{
                2130969336,
                2130969337
        };
        public static int[] MxVideoView = new int[]{
                2130969550
        };
        public static int[] OtherVerifyItem = new int[]{
                2130968582,
                2130968583,
                2130968584,
                2130968585
        };
        public static int[] PasswordItem = new int[]{
                2130969065,
                2130969317,
                2130969450,
                2130969451
        };
        public static int[] PinEntryView = new int[]{
                2130968609,
                2130968610,
                2130968611,
                2130968989,
                2130968990,
                2130968991,
                2130968992,
                2130968993,
                2130968994,
                2130968995,
                2130969342,
                2130969422,
                2130969465,
                2130969466
        };
        public static int[] RayLayout = new int[]{
                2130969309
        };
        public static int[] RecyclerViewPager = new int[]{
                2130969084,
                2130969341,
                2130969609,
                2130969931,
                2130969935
        };
        public static int[] RippleApertureView = new int[]{
                2130969539,
                2130969540,
                2130969541,
                2130969542,
                2130969543,
                2130969544,
                2130969545
        };
        public static int[] SafeVerifyItem = new int[]{
                2130968581,
                2130968588,
                2130968589,
                2130968590,
                2130968591,
                2130968592,
                2130968593,
                2130968608
        };
        public static int[] SettingsItem = new int[]{
                2130969568,
                2130969569
        };
        public static int[] SmoothProgressBar = new int[]{
                2130969631,
                2130969632,
                2130969633,
                2130969634,
                2130969635,
                2130969636,
                2130969637,
                2130969638,
                2130969639,
                2130969640,
                2130969641,
                2130969642,
                2130969643,
                2130969644,
                2130969645,
                2130969646
        };
        public static int[] SpannedGridLayoutManager = new int[]{
                android.R.attr.orientation,
                2130968676,
                2130969630
        };
        public static int[] SpecialNicknameView = new int[]{
                2130969618,
                2130969619,
                2130969620,
                2130969621,
                2130969622,
                2130969623,
                2130969624,
                2130969625,
                2130969626,
                2130969627,
                2130969628,
                2130969629
        };
        public static int[] StickerView = new int[]{
                2130968719,
                2130968720,
                2130968745,
                2130969577,
                2130969583
        };
        public static int[] SubItemMenu = new int[]{
                2130968595,
                2130968596,
                2130968597,
                2130968598,
                2130968599,
                2130968600,
                2130968601,
                2130968603
        };
        public static int[] SwipeRevealLayout = new int[]{
                2130969006,
                2130969085,
                2130969389,
                2130969403
        };
        public static int[] TE_DetailPanel = new int[]{
                2130969305
        };
        public static int[] TE_IndicatorSeekBar = new int[]{
                2130969787,
                2130969788,
                2130969789,
                2130969790,
                2130969791,
                2130969792,
                2130969793,
                2130969794,
                2130969795,
                2130969796,
                2130969797,
                2130969798,
                2130969799,
                2130969800,
                2130969801,
                2130969802,
                2130969803,
                2130969804,
                2130969805,
                2130969806,
                2130969807,
                2130969808,
                2130969809,
                2130969810,
                2130969811,
                2130969812,
                2130969813,
                2130969814,
                2130969815,
                2130969816,
                2130969817,
                2130969818,
                2130969819,
                2130969820,
                2130969821,
                2130969822,
                2130969823,
                2130969824
        };
        public static int[] UserLocationView = new int[]{
                2130969936
        };
        public static int[] VerifyItem = new int[]{
                2130968677,
                2130969479
        };
        public static int[] ViewArrow = new int[]{
                2130968776,
                2130969319
        };
        public static int[] ViewRating = new int[]{
                2130969715,
                2130969716
        };
        public static int[] te_beauty_GLCameraView = new int[]{
                2130969123,
                2130969747,
                2130969929
        };
        public static int[] te_beauty_GLImageView = new int[]{
                2130969654,
                2130969745
        };
        public static int[] te_beauty_GradientTextView = new int[]{
                2130969128,
                2130969129
        };
        public static int[] te_beauty_faceView = new int[]{
                2130969433,
                2130969434,
                2130969435
        };
        public static int[] te_beauty_panel_item_selector = new int[]{
                2130968796,
                2130968944,
                2130969519,
                2130969520,
                2130969521
        };
    }

    public static final class xml {
        private xml() {}

        public static int activity_programmer_settings = 2132017152;
        public static int activity_root_settings = 2132017153;
        public static int activity_user_settings = 2132017154;
        public static int network_security_config = 2132017157;
        public static int provider_paths = 2132017158;
    }
}
