package com.daltador.alive;

public final class R {
  public static final class integer {
    public static int cpb_default_max_sweep_angle = 2131427334;

    public static int cpb_default_min_sweep_angle = 2131427335;

    public static int max_length_chat_text = 2131427342;

    public static int max_length_email_input_text = 2131427343;

    public static int max_length_password_input_text = 2131427344;

    public static int max_length_settings_input_text = 2131427345;

    public static int spb_default_interpolator = 2131427357;

    public static int spb_default_sections_count = 2131427358;

    private integer() {}
  }

  public static final class id {
    public static int viewAcceptAnyInvite = 2131365134;

    public static int viewAcceptOnlyInvite = 2131365135;

    public static int viewAccountId = 2131365136;

    public static int viewAction = 2131365137;

    public static int viewActionContainer = 2131365138;

    public static int viewActions = 2131365139;

    public static int viewActive = 2131365140;

    public static int viewActiveIn = 2131365141;

    public static int viewActiveValue = 2131365142;

    public static int viewAd = 2131365143;

    public static int viewAdd = 2131365144;

    public static int viewAdmin = 2131365145;

    public static int viewAdminList = 2131365146;

    public static int viewAgree = 2131365147;

    public static int viewAlbum = 2131365148;

    public static int viewAllNewChats = 2131365149;

    public static int viewAnchorCenter = 2131365150;

    public static int viewAny = 2131365151;

    public static int viewAppBar = 2131365152;

    public static int viewApply = 2131365153;

    public static int viewApproveAll = 2131365154;

    public static int viewApproveDetail = 2131365155;

    public static int viewApproveItem = 2131365156;

    public static int viewArchivedIgnored = 2131365157;

    public static int viewAttention = 2131365158;

    public static int viewAttentionTask = 2131365159;

    public static int viewAudio = 2131365160;

    public static int viewAudioChatPanel = 2131365161;

    public static int viewAudioContent = 2131365162;

    public static int viewAvatar = 2131365163;

    public static int viewAvatarContainer = 2131365164;

    public static int viewBack = 2131365165;

    public static int viewBackground = 2131365166;

    public static int viewBanner = 2131365167;

    public static int viewBar = 2131365168;

    public static int viewBeauty = 2131365169;

    public static int viewBg = 2131365170;

    public static int viewBindFaceBook = 2131365171;

    public static int viewBindGoogle = 2131365172;

    public static int viewBirthDate = 2131365173;

    public static int viewBlackList = 2131365174;

    public static int viewBorder = 2131365175;

    public static int viewBottom = 2131365176;

    public static int viewBroadcast = 2131365177;

    public static int viewBullet = 2131365178;

    public static int viewCalls = 2131365179;

    public static int viewCamera = 2131365180;

    public static int viewCancel = 2131365181;

    public static int viewCancelDetail = 2131365182;

    public static int viewCancelItem = 2131365183;

    public static int viewCancelled = 2131365184;

    public static int viewChangePasswordNew = 2131365185;

    public static int viewCharmExchange = 2131365186;

    public static int viewChat = 2131365187;

    public static int viewChatExchange = 2131365188;

    public static int viewChatMessage = 2131365189;

    public static int viewCheck = 2131365190;

    public static int viewCheckIn = 2131365191;

    public static int viewChoose = 2131365192;

    public static int viewChooseAvatar = 2131365193;

    public static int viewChooseBirthday = 2131365194;

    public static int viewCity = 2131365195;

    public static int viewClearCache = 2131365196;

    public static int viewClick = 2131365197;

    public static int viewClose = 2131365198;

    public static int viewClub = 2131365199;

    public static int viewClubEarnings = 2131365200;

    public static int viewClubFollowers = 2131365201;

    public static int viewClubMembers = 2131365202;

    public static int viewClubRank = 2131365203;

    public static int viewClubStreamers = 2131365204;

    public static int viewClubTeamChat = 2131365205;

    public static int viewCoins = 2131365206;

    public static int viewCollapse = 2131365207;

    public static int viewCombo = 2131365208;

    public static int viewComboAuto = 2131365209;

    public static int viewComboInside = 2131365210;

    public static int viewCompany = 2131365211;

    public static int viewComplete = 2131365212;

    public static int viewConnectServer = 2131365213;

    public static int viewConnections = 2131365214;

    public static int viewContactUs = 2131365215;

    public static int viewContainer = 2131365216;

    public static int viewContent = 2131365217;

    public static int viewContribution = 2131365218;

    public static int viewControl = 2131365219;

    public static int viewCopy = 2131365220;

    public static int viewCountDown = 2131365221;

    public static int viewCountry = 2131365222;

    public static int viewCover = 2131365223;

    public static int viewCreate = 2131365224;

    public static int viewCreateRoom = 2131365225;

    public static int viewCreditValue = 2131365226;

    public static int viewCurrency = 2131365227;

    public static int viewCurrentLocation = 2131365228;

    public static int viewCustomer = 2131365229;

    public static int viewCustomerWinStreak = 2131365230;

    public static int viewCustomerWinStreakNew = 2131365231;

    public static int viewDailyDetail = 2131365232;

    public static int viewDailyEarnings = 2131365233;

    public static int viewDan = 2131365234;

    public static int viewDateline = 2131365235;

    public static int viewDatelineSelect = 2131365236;

    public static int viewDay1 = 2131365237;

    public static int viewDay2 = 2131365238;

    public static int viewDay3 = 2131365239;

    public static int viewDay4 = 2131365240;

    public static int viewDay5 = 2131365241;

    public static int viewDay6 = 2131365242;

    public static int viewDay7 = 2131365243;

    public static int viewDeleteAccount = 2131365244;

    public static int viewDetail = 2131365245;

    public static int viewDetail1 = 2131365246;

    public static int viewDetail2 = 2131365247;

    public static int viewDetail3 = 2131365248;

    public static int viewDetail4 = 2131365249;

    public static int viewDetail5 = 2131365250;

    public static int viewDisagree = 2131365251;

    public static int viewDiscountTip = 2131365252;

    public static int viewDiscussions = 2131365253;

    public static int viewDividerNotesTranslate = 2131365254;

    public static int viewDividerTranslate = 2131365255;

    public static int viewDo = 2131365256;

    public static int viewDoNotDisturb = 2131365257;

    public static int viewDoNotDisturbTime = 2131365258;

    public static int viewDocument = 2131365259;

    public static int viewDot = 2131365260;

    public static int viewEarnings = 2131365261;

    public static int viewEdit = 2131365262;

    public static int viewEmail = 2131365263;

    public static int viewEmpty = 2131365264;

    public static int viewEmptyTask = 2131365265;

    public static int viewEnergySaveMode = 2131365266;

    public static int viewEnter = 2131365267;

    public static int viewEvent = 2131365268;

    public static int viewExit = 2131365269;

    public static int viewExtra = 2131365270;

    public static int viewFaceVerify = 2131365271;

    public static int viewFacebook = 2131365272;

    public static int viewFail = 2131365273;

    public static int viewFansCard = 2131365274;

    public static int viewFansClubRank = 2131365275;

    public static int viewFansClubTip = 2131365276;

    public static int viewFavor = 2131365277;

    public static int viewFee = 2131365278;

    public static int viewFeedback = 2131365279;

    public static int viewFemale = 2131365280;

    public static int viewFiles = 2131365281;

    public static int viewFilter = 2131365282;

    public static int viewFlSend = 2131365283;

    public static int viewFluentLanguageNotExist = 2131365284;

    public static int viewFollow = 2131365285;

    public static int viewFrame = 2131365286;

    public static int viewGender = 2131365287;

    public static int viewGift = 2131365288;

    public static int viewGiftAnim = 2131365289;

    public static int viewGiftRate = 2131365290;

    public static int viewGiftSend = 2131365291;

    public static int viewGiftSound = 2131365292;

    public static int viewGiftVibration = 2131365293;

    public static int viewGlobalRequests = 2131365294;

    public static int viewGoodTS = 2131365295;

    public static int viewGoogle = 2131365296;

    public static int viewGooglePay = 2131365297;

    public static int viewGrade = 2131365298;

    public static int viewGradient = 2131365299;

    public static int viewGuardian = 2131365300;

    public static int viewGuardianPayTitle = 2131365301;

    public static int viewGuardianPower = 2131365302;

    public static int viewGuardianTo = 2131365303;

    public static int viewGuardianToMe = 2131365304;

    public static int viewGuide = 2131365305;

    public static int viewGuideItem = 2131365306;

    public static int viewH5 = 2131365307;

    public static int viewHeaderBottom = 2131365308;

    public static int viewHeaderCache = 2131365309;

    public static int viewHeaderDisturbMode = 2131365310;

    public static int viewHeaderEmailSubscriptions = 2131365311;

    public static int viewHeaderICanHelp = 2131365312;

    public static int viewHeaderLanguages = 2131365313;

    public static int viewHeaderNotifications = 2131365314;

    public static int viewHeaderOtherInformation = 2131365315;

    public static int viewHeaderPlaces = 2131365316;

    public static int viewHeaderSounds = 2131365317;

    public static int viewHideSetting = 2131365318;

    public static int viewHoroscope = 2131365319;

    public static int viewHud = 2131365320;

    public static int viewICanHelp = 2131365321;

    public static int viewISpeak = 2131365322;

    public static int viewIco = 2131365323;

    public static int viewIco1 = 2131365324;

    public static int viewIco2 = 2131365325;

    public static int viewIco3 = 2131365326;

    public static int viewIcon = 2131365327;

    public static int viewId = 2131365328;

    public static int viewIdentity = 2131365329;

    public static int viewImLearning = 2131365330;

    public static int viewInfluence = 2131365331;

    public static int viewInfo = 2131365332;

    public static int viewInput = 2131365333;

    public static int viewInputComment = 2131365334;

    public static int viewInputContainer = 2131365335;

    public static int viewInputPanel = 2131365336;

    public static int viewInterests = 2131365337;

    public static int viewInterestsAdvanced = 2131365338;

    public static int viewIntroduce = 2131365339;

    public static int viewInvite = 2131365340;

    public static int viewItem = 2131365341;

    public static int viewItem1 = 2131365342;

    public static int viewItem2 = 2131365343;

    public static int viewItem3 = 2131365344;

    public static int viewJoin = 2131365345;

    public static int viewKickOut = 2131365346;

    public static int viewLabel = 2131365347;

    public static int viewLanguage = 2131365348;

    public static int viewLastActivity = 2131365349;

    public static int viewLearning = 2131365350;

    public static int viewLevel = 2131365351;

    public static int viewLevel1 = 2131365352;

    public static int viewLevel2 = 2131365353;

    public static int viewLevel3 = 2131365354;

    public static int viewLicenseAgreement = 2131365355;

    public static int viewLike = 2131365356;

    public static int viewLine = 2131365357;

    public static int viewLine1 = 2131365358;

    public static int viewLine2 = 2131365359;

    public static int viewLineKickOut = 2131365360;

    public static int viewLineTop = 2131365361;

    public static int viewLiveChat = 2131365362;

    public static int viewLiveChatMultiPk = 2131365363;

    public static int viewLiveChatTab = 2131365364;

    public static int viewLiveCombo = 2131365365;

    public static int viewLiveLuckyNum = 2131365366;

    public static int viewLivePanel = 2131365367;

    public static int viewLiveState = 2131365368;

    public static int viewLocalTime = 2131365369;

    public static int viewLock = 2131365370;

    public static int viewLowTS = 2131365371;

    public static int viewLuckAnim = 2131365372;

    public static int viewLuckyNum = 2131365373;

    public static int viewLuxurySound = 2131365374;

    public static int viewMain = 2131365375;

    public static int viewMainRoot = 2131365376;

    public static int viewMainWinStreak = 2131365377;

    public static int viewMainWinStreakNew = 2131365378;

    public static int viewMale = 2131365379;

    public static int viewMedalIco = 2131365380;

    public static int viewMedalIco1 = 2131365381;

    public static int viewMedalIco2 = 2131365382;

    public static int viewMedalIco3 = 2131365383;

    public static int viewMemberActive = 2131365384;

    public static int viewMemberId = 2131365385;

    public static int viewMemberSince = 2131365386;

    public static int viewMessageChat = 2131365387;

    public static int viewMic = 2131365388;

    public static int viewMid = 2131365389;

    public static int viewMomentPush = 2131365390;

    public static int viewMoments = 2131365391;

    public static int viewMore = 2131365392;

    public static int viewMultiPKPanel = 2131365393;

    public static int viewMute = 2131365394;

    public static int viewNationality = 2131365395;

    public static int viewNeedHelp = 2131365396;

    public static int viewNeedVerification = 2131365397;

    public static int viewNewUser = 2131365398;

    public static int viewNewsAndUpdates = 2131365399;

    public static int viewNickName = 2131365400;

    public static int viewNoLanguageMatch = 2131365401;

    public static int viewNoStartTip = 2131365402;

    public static int viewNoble = 2131365403;

    public static int viewNobleBroadcast = 2131365404;

    public static int viewNormalAction = 2131365405;

    public static int viewNotificationSound = 2131365406;

    public static int viewNotificationVibration = 2131365407;

    public static int viewNum = 2131365408;

    public static int viewNumber = 2131365409;

    public static int viewOccupation = 2131365410;

    public static int viewOtherId = 2131365411;

    public static int viewOtherLogin = 2131365412;

    public static int viewOverAll = 2131365413;

    public static int viewOverallCharm = 2131365414;

    public static int viewPBLanguage = 2131365415;

    public static int viewPager = 2131365416;

    public static int viewPager2 = 2131365417;

    public static int viewParty = 2131365418;

    public static int viewPartyState = 2131365419;

    public static int viewPassword = 2131365420;

    public static int viewPasswordSure = 2131365421;

    public static int viewPeriodicEmail = 2131365422;

    public static int viewPermission = 2131365423;

    public static int viewPhone = 2131365424;

    public static int viewPkDevote = 2131365425;

    public static int viewPkGuide = 2131365426;

    public static int viewPkStart = 2131365427;

    public static int viewPkZoom = 2131365428;

    public static int viewPlay = 2131365429;

    public static int viewPlaySwipe = 2131365430;

    public static int viewPlayer = 2131365431;

    public static int viewPolicy = 2131365432;

    public static int viewPopup = 2131365433;

    public static int viewPrime = 2131365434;

    public static int viewPrivacyPolicy = 2131365435;

    public static int viewPrizeSound = 2131365436;

    public static int viewPrizeVibration = 2131365437;

    public static int viewProfile = 2131365438;

    public static int viewProfileBottom = 2131365439;

    public static int viewProfilePhoto = 2131365440;

    public static int viewProgress = 2131365441;

    public static int viewPush = 2131365442;

    public static int viewPushSounds = 2131365443;

    public static int viewPusher = 2131365444;

    public static int viewQualified = 2131365445;

    public static int viewRangeItem1 = 2131365446;

    public static int viewRangeItem2 = 2131365447;

    public static int viewRangeItem3 = 2131365448;

    public static int viewRank = 2131365449;

    public static int viewRateIt = 2131365450;

    public static int viewRating = 2131365451;

    public static int viewReceive = 2131365452;

    public static int viewRecharge = 2131365453;

    public static int viewRecommend = 2131365454;

    public static int viewRecommendContent = 2131365455;

    public static int viewRecord = 2131365456;

    public static int viewRecordCancel = 2131365457;

    public static int viewRedPoint = 2131365458;

    public static int viewRefText = 2131365459;

    public static int viewRefresh = 2131365460;

    public static int viewRefuse = 2131365461;

    public static int viewRegularRewards = 2131365462;

    public static int viewReload = 2131365463;

    public static int viewRequests = 2131365464;

    public static int viewResult = 2131365465;

    public static int viewResultLoser = 2131365466;

    public static int viewResultWinner = 2131365467;

    public static int viewRetrieveByEmail = 2131365468;

    public static int viewRetrieveByPhone = 2131365469;

    public static int viewRetrievePassword = 2131365470;

    public static int viewReturnHome = 2131365471;

    public static int viewReviewStatus = 2131365472;

    public static int viewRewards = 2131365473;

    public static int viewRichPoint = 2131365474;

    public static int viewRight = 2131365475;

    public static int viewRollNumber = 2131365476;

    public static int viewRollNumberVip = 2131365477;

    public static int viewRoomBg = 2131365478;

    public static int viewRoomChat = 2131365479;

    public static int viewRoomLabel = 2131365480;

    public static int viewRoomName = 2131365481;

    public static int viewRoomNotice = 2131365482;

    public static int viewRoomTopic = 2131365483;

    public static int viewRoot = 2131365484;

    public static int viewRule = 2131365485;

    public static int viewSafeRules = 2131365486;

    public static int viewSave = 2131365487;

    public static int viewSchool = 2131365488;

    public static int viewSelectNum = 2131365489;

    public static int viewSelectNumOld = 2131365490;

    public static int viewSelectRange = 2131365491;

    public static int viewSelectShow = 2131365492;

    public static int viewSelectType = 2131365493;

    public static int viewSelf = 2131365494;

    public static int viewSelfGuardian = 2131365495;

    public static int viewSelfIco = 2131365496;

    public static int viewSelfInfo = 2131365497;

    public static int viewSelfLevel = 2131365498;

    public static int viewSelfValue1 = 2131365499;

    public static int viewSend = 2131365500;

    public static int viewSendLogs = 2131365501;

    public static int viewSendRewardAnim = 2131365502;

    public static int viewSetByEmail = 2131365503;

    public static int viewSetByPhone = 2131365504;

    public static int viewSetPassword = 2131365505;

    public static int viewSetting = 2131365506;

    public static int viewShare = 2131365507;

    public static int viewShareCopy = 2131365508;

    public static int viewShareFb = 2131365509;

    public static int viewShareTg = 2131365510;

    public static int viewShareUi = 2131365511;

    public static int viewShareWa = 2131365512;

    public static int viewSimpleEmpty = 2131365513;

    public static int viewSimpleUi = 2131365514;

    public static int viewSimpleUiFirst = 2131365515;

    public static int viewSpent = 2131365516;

    public static int viewStar = 2131365517;

    public static int viewStarUser = 2131365518;

    public static int viewStart = 2131365519;

    public static int viewStartFlags = 2131365520;

    public static int viewStarterRewards = 2131365521;

    public static int viewState = 2131365522;

    public static int viewStateLine = 2131365523;

    public static int viewStatus = 2131365524;

    public static int viewStickers = 2131365525;

    public static int viewStickersSuggestion = 2131365526;

    public static int viewStubBadge = 2131365527;

    public static int viewStubProgressInProcess = 2131365528;

    public static int viewStubSecret = 2131365529;

    public static int viewStubSummary = 2131365530;

    public static int viewStubSummaryValue = 2131365531;

    public static int viewStubSwipe = 2131365532;

    public static int viewStubSysInfo = 2131365533;

    public static int viewStubTop = 2131365534;

    public static int viewStubTsFindPal = 2131365535;

    public static int viewSupport = 2131365536;

    public static int viewSure = 2131365537;

    public static int viewTag = 2131365538;

    public static int viewTargetNum = 2131365539;

    public static int viewTask = 2131365540;

    public static int viewTaskAd = 2131365541;

    public static int viewTeamAnnouncement = 2131365542;

    public static int viewTeamChat = 2131365543;

    public static int viewTeamInfo = 2131365544;

    public static int viewTeamLiveRecommend = 2131365545;

    public static int viewTeamName = 2131365546;

    public static int viewTeamWelcome = 2131365547;

    public static int viewTermsOfUse = 2131365548;

    public static int viewText = 2131365549;

    public static int viewTip = 2131365550;

    public static int viewTop = 2131365551;

    public static int viewTopFrame = 2131365552;

    public static int viewTotalCharms = 2131365553;

    public static int viewTouch = 2131365554;

    public static int viewTransLanguage = 2131365555;

    public static int viewTrustAndConfirmation = 2131365556;

    public static int viewTrustLevel = 2131365557;

    public static int viewTypeItem1 = 2131365558;

    public static int viewTypeItem2 = 2131365559;

    public static int viewTypeNewPassword = 2131365560;

    public static int viewTypeOldPassword = 2131365561;

    public static int viewUnderReview = 2131365562;

    public static int viewUnverifiedUser = 2131365563;

    public static int viewUpload = 2131365564;

    public static int viewUsefulTips = 2131365565;

    public static int viewUser = 2131365566;

    public static int viewUserFans = 2131365567;

    public static int viewUserProfile = 2131365568;

    public static int viewUserText = 2131365569;

    public static int viewUsername = 2131365570;

    public static int viewUsersAged = 2131365571;

    public static int viewUsersFrom = 2131365572;

    public static int viewValue = 2131365573;

    public static int viewValueContainer = 2131365574;

    public static int viewValuePanel = 2131365575;

    public static int viewVerified = 2131365576;

    public static int viewVerifyEmail = 2131365577;

    public static int viewVerifyIdCard = 2131365578;

    public static int viewVerifyPhone = 2131365579;

    public static int viewVerifyVideo = 2131365580;

    public static int viewVersion = 2131365581;

    public static int viewVideo = 2131365582;

    public static int viewVideoCertification = 2131365583;

    public static int viewVideoChat = 2131365584;

    public static int viewVideoChatPanel = 2131365585;

    public static int viewVideoIn = 2131365586;

    public static int viewVideoOut = 2131365587;

    public static int viewVipSign = 2131365588;

    public static int viewWeeklyStar = 2131365589;

    public static int viewWelcome = 2131365590;

    public static int viewWinContinuation = 2131365591;

    public static int view_empty = 2131365592;

    public static int view_line = 2131365593;

    public static int view_pager = 2131365595;

    public static int viewpager = 2131365599;

    public static int vip_into_layout = 2131365600;

    public static int visible = 2131365601;

    public static int vp2_content = 2131365603;

    public static int vs_call = 2131365604;

    public static int vs_list = 2131365605;

    public static int vs_pk_result = 2131365606;

    public static int webContainer = 2131365607;

    public static int webProgress = 2131365608;

    public static int webTutorials = 2131365609;

    public static int webView = 2131365610;

    public static int webViewPage = 2131365611;

    public static int webViewPlace = 2131365612;

    public static int webViewVideo = 2131365613;

    public static int webpWing = 2131365614;

    public static int wheelView = 2131365615;

    public static int wheelViewDay = 2131365616;

    public static int wheelViewMonth = 2131365617;

    public static int wheelViewYear = 2131365618;

    public static int withAudio = 2131365621;

    public static int withVideo = 2131365623;

    public static int wrap_content = 2131365627;

    public static int xtxReferralTitle = 2131365629;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_clubs = 2131558428;

    public static int activity_agency_income = 2131558429;

    public static int activity_agency_record = 2131558430;
  }
}
