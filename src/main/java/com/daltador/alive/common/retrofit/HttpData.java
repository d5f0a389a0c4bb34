/*
 * Collects the server endpoint paths of the app as public string constants, grouped by feature:
 * login, profile, live rooms, voice parties, families, moments, recharge, tasks and more. The
 * class has no methods and no state besides these constants. A caller reads a constant and hands
 * it to whatever builds the request, so the path text is the only contract between this file and
 * the server. Each value is a compile-time constant, so Java copies it into every class that uses
 * it, and an edited value reaches a caller only after that caller is recompiled. None of the
 * values starts with a slash, so each one resolves against the base URL's path. For example, a
 * base path of /api/v1/ plus user/login gives /api/v1/user/login, while a base of /api/v1 without
 * the trailing slash gives /api/user/login.
 */
package com.daltador.alive.common.retrofit;

/**
 * 所有接口列表
 */
public class HttpData {

    //服务器接口
    public static final String CLIENT_GATEWAY = "client/gateway";

    //Oos Token
    public static final String OSS_TOKEN = "external/aliyun/sts2";
    //预配置信息
    public static final String PRELOAD = "preload";

    /**
     * Sits under the auth group rather than user/, where the sign-in paths below live. URI paths
     * are case-sensitive, so the underscore segment must be kept exactly as written.
     */
    public static final String AUTH_ACCESS_TOKEN = "auth/access_token";

    //用户登录
    public static final String USER_LOGIN = "user/login";
    /**
     * Differs from USER_LOGIN only in its last segment, signin against login. These are separate
     * endpoints, so swapping one constant for the other changes which server operation runs.
     */
    public static final String USER_SIGNIN= "user/signin";
    /**
     * Shares the user/signin stem with USER_SIGNIN but ends in its own underscore segment, so it
     * is a distinct path, not a variant of the same one.
     */
    public static final String USER_SIGNIN_EXTERNAL= "user/signin_external";
    /**
     * The name says SIGNIN_ID, but the path is user/id_login. A text search for the path therefore
     * finds only id_login, not signin.
     */
    public static final String USER_SIGNIN_ID= "user/id_login";
    /**
     * The last of the sign-in variants. Like the others it sits directly under user/ and differs
     * only in its final segment.
     */
    public static final String USER_SIGNIN_TOKEN= "user/signin_token";
    //app更新配置&扩展配置
    public static final String APP_UPDATE_CONFIG = "client/getAppUpdateConfig";
    //app 配置接口
    public static final String APP_APOLLO_CONFIG = "client/config";

    /**
     * Uses a camel-case final segment under client/. Because URI paths are case-sensitive, the
     * capital letters belong to the endpoint and must not be lowered.
     */
    public static final String GET_USER_BASE_INFO = "client/userBaseInfo";
    /**
     * Another camel-case action under client/. Its name drops the get prefix that the path
     * carries, so the name and the path do not line up word for word.
     */
    public static final String SYSTEM_NOTICE = "client/getSystemNotice";

    /**
     * Keeps the get prefix in both the name and the path. Only the path string is sent, so the
     * constant name can change without effect while the value cannot.
     */
    public static final String GET_USER_LOGIN_INFO = "client/getUserLoginInfo";

    /**
     * The name says POP, but the path is the hyphenated client/activity-h5-list. The hyphens are
     * part of the path and differ from the underscores used elsewhere in this file.
     */
    public static final String POP_ACTIVITY_LIST = "client/activity-h5-list";
    /**
     * Repeats the activity-h5-list stem of POP_ACTIVITY_LIST and adds a -red suffix. The two are
     * independent string literals, so editing one leaves the other unchanged.
     */
    public static final String BANNER_LIST_RED = "client/activity-h5-list-red";
    /**
     * A camel-case report path under client/. It is separate from the log/event path of
     * REPORT_EVENT further down.
     */
    public static final String CLIENT_DATA_REPORT = "client/dataReport";

    /**
     * Ends in health like HEALTH below but sits under tool/ instead of pre/. The _NEW suffix
     * appears only in the constant name, and the two paths are not interchangeable.
     */
    public static final String HEALTH_NEW = "tool/health";

    /**
     * Lives under the pre/ group, which no other constant here uses.
     */
    public static final String HEALTH = "pre/health";

    //版本信息
    public static final String VER = "ver/android";

    //文本翻译
    public static final String TRANSLATE_TEXT= "translate/text";

    //用户主页
    public static final String USER_PROFILE = "user/profile";

    /**
     * A sibling of user/profile under the same user/ prefix, with its own final segment. The two
     * constants name different endpoints.
     */
    public static final String USER_SELF = "user/self";

    //绑定的账号列表
    public static final String USER_EXTERNAL_LIST= "user/external/list";

    //绑定账号
    public static final String USER_EXTERNAL_BIND= "user/external/bind";

    //获取分享连接
    public static final String GET_SHARE_CONFIG= "client/getShareConfig";

    /**
     * These three logout paths share user/logout/ and differ only in the verb segment: add, check
     * or del. Many groups in this file use that same verb set.
     */
    public static final String USER_LOGOUT_ADD = "user/logout/add";
    /**
     * The check verb in this group sits between add and del. That order is the declaration order
     * only; nothing here enforces a call sequence.
     */
    public static final String USER_LOGOUT_CHECK = "user/logout/check";
    /**
     * Closes the user/logout verb set with the del segment.
     */
    public static final String USER_LOGOUT_DEL = "user/logout/del";


    //用户工作单位/学习单位 添加接口

    public static final String USER_WORK_ADD= "user/work/add";
    //用户工作单位/学习单位 列表接口

    public static final String USER_WORK_LIST= "user/work/list";

    /**
     * Opens the user/pair group, whose paths nest further into find/ and invite/ sub-groups below.
     */
    public static final String USER_PAIR_CHECK = "user/pair/check";

    /**
     * Uses the same exit verb that appears in several other groups, for example
     * LIVE_MULTI_USER_EXIT, but under the pair prefix.
     */
    public static final String USER_PAIR_EXIT= "user/pair/exit";

    /**
     * Pairs with USER_PAIR_FIND_END. The two share user/pair/find/ and differ only in begin
     * against end.
     */
    public static final String USER_PAIR_FIND_BEGIN = "user/pair/find/begin";

    /**
     * The end half of the find pair. Any order between begin and end is up to the caller and the
     * server, not to this file.
     */
    public static final String USER_PAIR_FIND_END = "user/pair/find/end";

    /**
     * The user/pair/invite sub-group runs from here to USER_PAIR_INVITE_REJECT. It uses add,
     * agree, check, del, find, list and reject as its final segments.
     */
    public static final String USER_PAIR_INVITE_ADD= "user/pair/invite/add";

    /**
     * Under user/pair/invite with the agree verb. The same verb recurs in the live connect, mike,
     * multi and voice invite groups, each with its own prefix.
     */
    public static final String USER_PAIR_INVITE_AGREE= "user/pair/invite/agree";

    /**
     * The check member of the invite sub-group.
     */
    public static final String USER_PAIR_INVITE_CHECK= "user/pair/invite/check";

    /**
     * The del member of the invite sub-group.
     */
    public static final String USER_PAIR_INVITE_DEL= "user/pair/invite/del";

    /**
     * The find member of the invite sub-group. Together with the sub-group prefix, its last
     * segment matches USER_PAIR_FIND_BEGIN's parent folder name.
     */
    public static final String USER_PAIR_INVITE_FIND= "user/pair/invite/find";

    /**
     * The list member of the invite sub-group.
     */
    public static final String USER_PAIR_INVITE_LIST= "user/pair/invite/list";

    /**
     * The reject member, which closes the invite sub-group.
     */
    public static final String USER_PAIR_INVITE_REJECT= "user/pair/invite/reject";

    /**
     * A user-scoped list path. It differs from USER_FAMILY_FANS_LIST, which nests fans under
     * user/family/.
     */
    public static final String USER_FANS_LIST = "user/fans/list";

    /**
     * Lists under user/friend/. No other constant here shares this segment.
     */
    public static final String USER_FRIEND_LIST = "user/friend/list";

    /**
     * Lists under user/visit/. No other constant here shares this segment.
     */
    public static final String USER_VISIT_LIST = "user/visit/list";

    /**
     * Nests nationality/list under user/pair/. It is separate from USER_EDIT_NATIONALITY, which is
     * an edit path.
     */
    public static final String USER_PAIR_NATIONALITY = "user/pair/nationality/list";

    //查找用户
    public static final String USER_FIND= "user/find";

    /**
     * Routes under platform/. The constant name and the path share no word.
     */
    public static final String GAME_BS_CODE= "platform/getCode";

    public static final String TRESAURE_IS_SHOW_TREASURE= "treasure/isShowTreasure";

    /**
     * The guard list at the top level. LIVE_GUARD_LIST adds a live/ prefix and so is a different
     * endpoint.
     */
    public static final String GUARD_LIST = "guard/list";

    /**
     * The live-scoped guard list. Keep it apart from guard/list, user/guard/ and
     * user/orders/guard/, which are separate prefixes.
     */
    public static final String LIVE_GUARD_LIST = "live/guard/list";

    /**
     * One of several user/edit/ sub-paths, alongside user/edit/nationality and
     * user/edit/sort_image.
     */
    public static final String USER_EDIT_GENDER= "user/edit/gender";

    /**
     * The name says PASSWORD_SET, but the path ends in first_set. It is also separate from
     * user/password/edit and user/password/retrieve.
     */
    public static final String USER_PASSWORD_SET= "user/password/first_set";

    /**
     * Shares user/level/ with USER_LEVEL_ADD, using list against add.
     */
    public static final String USER_LEVEL_LIST= "user/level/list";

    /**
     * A camel-case action directly under user/, unlike the user/earning/ paths further down.
     */
    public static final String USER_GETUSERINCOME = "user/getUserIncome";

    /**
     * The add verb for user/level/, the companion of USER_LEVEL_LIST.
     */
    public static final String USER_LEVEL_ADD= "user/level/add";

    /**
     * Top-level noble list. USER_NOBLE_LIST nests the same words under user/ and is a different
     * path.
     */
    public static final String NOBLE_LIST = "noble/list";

    /**
     * Starts the user/orders/role/ group. The sibling paths add other_list, subscribe_list and a
     * dou/ sub-folder.
     */
    public static final String USER_ORDERS_ROLE_LIST= "user/orders/role/list";

    /**
     * The other_list variant of user/orders/role/, with an underscore in the segment.
     */
    public static final String USER_ORDERS_ROLE_OTHER_LIST = "user/orders/role/other_list";

    /**
     * An edit sub-path with an underscore segment. URI paths keep this character exactly.
     */
    public static final String USER_EDIT_SORT_IMAGE = "user/edit/sort_image";

    /**
     * The subscribe_list variant under user/orders/role/.
     */
    public static final String USER_ORDERS_ROLE_SUBSCRIBE_LIST= "user/orders/role/subscribe_list";

    /**
     * Nests dou/add under user/orders/role/. The name is kept as it stands.
     */
    public static final String USER_ORDERS_ROLE_DOU_ADD= "user/orders/role/dou/add";

    /**
     * The list companion of the dou/add path above.
     */
    public static final String USER_ORDERS_ROLE_DOU_LIST = "user/orders/role/dou/list";

    /**
     * Top-level email/send, distinct from USER_EMAIL_SEND, which nests under user/email/. The two
     * strings name different endpoints.
     */
    public static final String EMAIL_SEND= "email/send";

    /**
     * Pairs with USER_NOBLE_LIST under user/noble/ as the add verb.
     */
    public static final String USER_NOBLE_ADD= "user/noble/add";

    /**
     * The user-scoped noble list, separate from the top-level noble/list.
     */
    public static final String USER_NOBLE_LIST= "user/noble/list";

    /**
     * The alloc_list variant under user/noble/.
     */
    public static final String USER_NOBLE_ALLOC_LIST = "user/noble/alloc_list";

    /**
     * Nests noble under user/orders/, a different folder from user/noble/.
     */
    public static final String USER_ORDERS_NOBLE_LIST= "user/orders/noble/list";

    /**
     * The other/list branch of user/orders/.
     */
    public static final String USER_ORDERS_OTHER_LIST= "user/orders/other/list";

    /**
     * The guard branch of user/orders/, split into from_list and to_list by direction segment.
     */
    public static final String USER_ORDERS_GUARD_FROM_LIST= "user/orders/guard/from_list";

    /**
     * The to_list half of the user/orders/guard pair.
     */
    public static final String USER_ORDERS_GUARD_TO_LIST= "user/orders/guard/to_list";

    /**
     * Lists user/orders/ directly, with no sub-folder.
     */
    public static final String USER_ORDERS_LIST= "user/orders/list";

    /**
     * A user-scoped party background list. PARTY_BG_LIST at the bottom uses party/bg/list without
     * the user/ prefix.
     */
    public static final String USER_PARTY_BG_LIST= "user/party/bg/list";

    /**
     * Uses an underscore segment, gift_list, under user/pack/.
     */
    public static final String USER_PACK_GIFT_LIST= "user/pack/gift_list";

    /**
     * Lists under user/gift/, the parent folder of the collect, to and detailList paths below.
     */
    public static final String USER_GIFT_LIST= "user/gift/list";

    /**
     * The user/medal/ style of the medal paths. The medal/ constants that follow use camel-case
     * get and update actions instead.
     */
    public static final String USER_MEDAL_LIST="user/medal/list";

    /**
     * The medal group mixes two styles: user/medal/ folders and medal/ camel-case actions. Each
     * constant carries one style, and callers must use the value as it stands.
     */
    public static final String MEDAL_GETMEDALLIST="medal/getMedalList";

    /**
     * A medal/ camel-case action for a single medal's detail.
     */
    public static final String MEDAL_GETMEDALDETAIL="medal/getMedalDetail";

    /**
     * A camel-case action under medal/ that also carries the word User, unlike MEDAL_GETMEDALLIST.
     */
    public static final String MEDAL_GETUSERMEDALLIST="medal/getUserMedalList";

    public static final String MEDAL_USE="  user/medal/use";

    /**
     * Reads a single user medal under medal/. It is distinct from the list action
     * MEDAL_GETUSERMEDALLIST.
     */
    public static final String MEDAL_GETUSERMEDAL="medal/getUserMedal";

    /**
     * The update action in the medal/ camel-case style.
     */
    public static final String MEDAL_UPDATEUSERMEDAL="medal/updateUserMedal";

    /**
     * Named REDSTATUS, while the path segment is getRedStatus.
     */
    public static final String MEDAL_REDSTATUS="medal/getRedStatus";

    /**
     * User-scoped team list. It is separate from the team/ group, which has its own my, info and
     * user paths.
     */
    public static final String USER_TEAM_LIST = "user/team/list";

    /**
     * Differs from USER_TRADE_TO_GIFT_LIST only in its from against to segment.
     */
    public static final String USER_TRADE_FROM_GIFT_LIST= "user/trade/from/gift/list";

    /**
     * The to half of the user/trade gift pair.
     */
    public static final String USER_TRADE_TO_GIFT_LIST= "user/trade/to/gift/list";

    /**
     * Nests collect/list under user/gift/.
     */
    public static final String USER_GIFT_COLLECT_LIST= "user/gift/collect/list";

    /**
     * Nests to/list under user/gift/.
     */
    public static final String USER_GIFT_TO_LIST= "user/gift/to/list";

    /**
     * The only camel-case segment under user/gift/. The other paths there use slash-separated
     * words.
     */
    public static final String USER_GIFT_DETAIL_LIST= "user/gift/detailList";

    /**
     * Top-level commend list. The user/commend/ paths below handle the send, collect and to
     * directions.
     */
    public static final String COMMEND_LIST = "commend/list";

    /**
     * The send verb under user/commend/.
     */
    public static final String USER_COMMEND_SEND = "user/commend/send";

    /**
     * The collect/list branch of user/commend/.
     */
    public static final String USER_COMMEND_COLLECT_LIST= "user/commend/collect/list";

    /**
     * The to/list branch of user/commend/.
     */
    public static final String USER_COMMEND_TO_LIST= "user/commend/to/list";

    /**
     * Top-level exchange list. The user/exchange/ paths below are user-scoped.
     */
    public static final String EXCHANGE_LIST = "exchange/list";

    /**
     * The add verb under user/exchange/.
     */
    public static final String USER_EXCHANGE_ADD = "user/exchange/add";

    /**
     * The user-scoped exchange list.
     */
    public static final String USER_EXCHANGE_LIST= "user/exchange/list";

    /**
     * An underscore segment under user/exchange/.
     */
    public static final String USER_EXCHANGE_FAMILY_DEPOSIT_LIST= "user/exchange/family_deposit_list";

    /**
     * Adds under user/diamond/. It is separate from the top-level diamond/list.
     */
    public static final String USER_DIAMOND_ADD = "user/diamond/add";

    /**
     * Top-level asset list. No other constant here shares the asset/ prefix.
     */
    public static final String ASSET_LIST = "asset/list";

    /**
     * Opens the user/earning/ folder, which holds income/record and the agent/ and family
     * sub-paths.
     */
    public static final String USER_EARNING_INCOME_RECORD= "user/earning/income/record";

    /**
     * The agent/income branch of user/earning/.
     */
    public static final String USER_EARNING_AGENT_INCOME= "user/earning/agent/income";

    /**
     * Adds record to the agent/income branch of user/earning/.
     */
    public static final String USER_EARNING_AGENT_INCOME_RECORD= "user/earning/agent/income/record";

    /**
     * An underscore segment under user/earning/.
     */
    public static final String USER_EARNING_FAMILY_SETTLE_USER_LIST= "user/earning/family_settle_user_list";

    /**
     * The statis segment under user/earning/.
     */
    public static final String USER_EARNING_STATIS= "user/earning/statis";

    /**
     * Despite EARNING in the name, this path is a camel-case action directly under user/, not
     * under the user/earning/ folder above.
     */
    public static final String USER_EARNING_LOG_BY_LIVE= "user/getUserEarningsLogByLive";

    /**
     * Camel-case label action for another user. USER_LABEL_SELF covers the caller's own labels.
     */
    public static final String USER_LABEL_OTHER= "user/getUserLabelForToUser";

    /**
     * A camel-case action under user/. The name is kept as it stands.
     */
    public static final String USER_EARNINGSBYFRMILY= "user/getUserEarningsByFamily";

    /**
     * Another camel-case action directly under user/.
     */
    public static final String USER_WEALTH = "user/getUserWealth";

    /**
     * The self counterpart of USER_LABEL_OTHER. The two differ in the ForSelf against ForToUser
     * ending.
     */
    public static final String USER_LABEL_SELF= "user/getUserLabelForSelf";

    /**
     * A combined save-or-update action, so a single path serves both cases.
     */
    public static final String USER_LABEL_UPDATE= "user/saveOrUpdateUserLabel";

    /**
     * Carries a USER_ prefix in its name but routes under anchorInfo/.
     */
    public static final String USER_GETLEVELCHANGE= "anchorInfo/getLevelChange";

    //主播认证申请
    public static final String USER_ANCHOR_VERIFY_APPLY = "anchorInfo/anchorVerifyApply";

    //分销
    public static final String USER_DISTRIBUTION_INFO = "user/distribution/info";
    /**
     * A child_list branch under user/distribution/.
     */
    public static final String USER_DISTRIBUTION_CHILD_LIST = "user/distribution/child_list";
    /**
     * A child_orders_list branch under user/distribution/.
     */
    public static final String USER_DISTRIBUTION_CHILD_ORDERS_LIST = "user/distribution/child_orders_list";

    //邮箱验证
    public static final String EMAIL_VERIFY= "email/verify";

    //短信发送
    public static final String SMS_SEND= "sms/send";

    //短信验证
    public static final String SMS_CHECK= "sms/check";

    //用户绑定手机号码
    public static final String USER_MOBILE_EDIT= "user/mobile/edit";

    //谷歌支付
    public static final String PAY_GOOGLE= "pay/google";

    //会员支付(谷歌)
    public static final String PAY_ROLE_GOOGLE= "pay/role/google";

    //会员续费支付
    public static final String PAY_ROLE_GOOGLE_RENEW= "pay/role/google/renew";



    //查找人
    public static final String USER_SEARCH= "user/search";

    //推荐用户
    public static final String USER_RECOMMEND_LIST = "user/recommend/list";

    //会员列表
    public static final String ROLE_LIST= "role/list";

    //获取会员费率
    public static final String ROLE_FEE_LIST= "role/fee/list";

    //活跃会员列表
    public static final String ROLE_ACTIVE_LIST= "role/active_list";

    //会员权限列表
    public static final String ROLE_POWER_LIST= "role/list_power";

    /**
     * Its segment begins with a digit, which URI paths allow. It pairs with SIGN_DAY_SIGNIN, whose
     * path is sign/7DaySignIn.
     */
    public static final String SIGN_GET_7_DAY_SIGN_IN_INFO = "sign/get7DaySignInInfo";

    //用户信息
    public static final String USER_INFO_TASK= "user/getUserInfoTaskList";
    /**
     * The name drops the 7, but the path keeps 7DaySignIn. It is separate from
     * TASK_CENTER_SIGN_IN, which is sign/signIn.
     */
    public static final String SIGN_DAY_SIGNIN= "sign/7DaySignIn";
    /**
     * A bare user/info path, separate from the camel-case USER_INFO_TASK action declared just
     * above it.
     */
    public static final String USER_INFO= "user/info";

    //排行榜列表
    public static final String RANK_LIST = "rank/list";

    //排行榜标签
    public static final String RANK_TAG = "rank/tag";

    //等级排行榜列表
    public static final String RANK_LEVEL_LIST = "rank/level/list";

    //等级排行榜标签
    public static final String RANK_LEVEL_TAG = "rank/level/tag";

    //编辑
    public static final String USER_EDIT= "user/edit";

    //国籍更改
    public static final String USER_EDIT_NATIONALITY= "user/edit/nationality";

    //用户设置
    public static final String USER_SETTING_EDIT = "user/setting/edit";

    //上传图片
    public static final String USER_IMAGE_ADD= "user/image/add";

    //上传头像
    public static final String USER_IMAGE_AVATAR= "user/image/avatar";

    //用户视频
    public static final String USER_VIDEO_ADD = "user/video/add";
    /**
     * The del verb of the user/video/ group.
     */
    public static final String USER_VIDEO_DEL = "user/video/del";
    /**
     * The info verb of the user/video/ group.
     */
    public static final String USER_VIDEO_INFO = "user/video/info";
    /**
     * The list verb of the user/video/ group.
     */
    public static final String USER_VIDEO_LIST = "user/video/list";

    //认证提交
    public static final String USER_FACE_ADD= "user/face/add";

    //认证状态
    public static final String USER_FACE_VERIFY= "user/face/verify";

    //认证绑定提交
    public static final String USER_CERTIFICATION_ADD= "user/certification/add";

    //视频认证提交
    public static final String USER_CERTIFICATION_VIDEO_ADD= "user/certification/video/add";

    //获取认证状态及列表
    public static final String USER_CERTIFICATION_INFO = "user/certification/info";

    //密码重置
    public static final String USER_PASSWORD_RETRIEVE= "user/password/retrieve";

    //修改密码
    public static final String USER_PASSWORD_EDIT= "user/password/edit";

    //个人动态列表
    public static final String USER_MOMENT_LIST= "user/moment/list";

    //黑名单添加
    public static final String USER_BLACK_ADD= "user/black/add";

    //黑名单删除
    public static final String USER_BLACK_DEL= "user/black/del";

    //关注用户

    public static final String USER_FOLLOW_ADD= "user/follow/add";

    //取消关注
    public static final String USER_FOLLOW_DEL= "user/follow/del";

    //关注列表
    public static final String USER_FOLLOW_LIST= "user/follow/list";

    //黑名单列表
    public static final String USER_BLACK_LIST= "user/black/list";

    /**
     * The all_list variant. It is separate from USER_BLACK_LIST, which is user/black/list.
     */
    public static final String USER_BLACK_ALL_LIST= "user/black/all_list";

    //黑名单信息
    public static final String  USER_BLACK_INFO= "user/black/info";

    //手机号码换绑
    public static final String  USER_MOBILE_SEND= "user/mobile/send";

    //发送验证邮件
    public static final String  USER_EMAIL_SEND= "user/email/send";

    //邮件验证成功
    public static final String  USER_EMAIL_SUCCESS= "user/email/success";

    //领取角色币
    public static final String VIP_SIGN_RECEIVE_REWARD = "user/receiveUserRoleCoin";

    //角色币领取状态
    public static final String VIP_SIGN_GET_STATUS = "user/getUserRoleCoinReceiveStatus";

    //举报上传
    public static final String REPORT_USER= "report/user";
    /**
     * The report/ group uses underscore segments for each target, here user_pair.
     */
    public static final String REPORT_USER_PAIR = "report/user_pair";
    /**
     * The user_party target of the report/ group.
     */
    public static final String REPORT_USER_PARTY = "report/user_party";
    /**
     * The live target of the report/ group.
     */
    public static final String REPORT_LIVE= "report/live";
    /**
     * The moment target of the report/ group.
     */
    public static final String REPORT_MOMENT= "report/moment";
    /**
     * The moment_comment target of the report/ group.
     */
    public static final String REPORT_MOMENT_COMMENT= "report/moment_comment";

    //意见反馈
    public static final String FEEDBACK_ADD = "feedback/add";

    //联系我们
    public static final String CONTACTUS_LIST = "common/contactUs";

    //安装参数处理
    public static final String USER_INSTALL_PARA_HANDLE = "user/install-para-handle";

    //根据uid 获取用户id

    public static final String USER_UIDX_UID = "user/uidx/uid";

    /**
     * Named CHECK_, but routed under user/ with a hyphenated segment, not under the check/ group
     * that CHECK_IMAGE and CHECK_TEXT use.
     */
    public static final String CHECK_FILTER_TEXT = "user/filter-text";

    /**
     * A single lowercase segment under user/.
     */
    public static final String USER_LATLNG = "user/latlng";

    //直播信息

    public static final String USER_LIVE_INFO2 = "live/info2";

    /**
     * The hyphenated user/check-text is a different path from CHECK_TEXT, which is check/text. The
     * _NEW suffix exists only in the constant name.
     */
    public static final String CHECK_TEXT_NEW = "user/check-text";
    //直播间
    //查询用户信息
    public static final String USER_CHECK= "user/check";

    //用户聊天
    public static final String USER_CHAT = "user/chat";

    /**
     * The name says LIMIT, but the path ends in private_chat_judge.
     */
    public static final String USER_PRIVATE_CHAT_LIMIT = "user/private_chat_judge";
    //照片审核
    public static final String CHECK_IMAGE= "check/image";

    //内容审核
    public static final String CHECK_TEXT= "check/text";

    //直播结束
    public static final String LIVE_END= "live/end";

    //礼物发送
    public static final String LIVE_GIFT_BATCH_SEND= "live/gift/batch_send";

    /**
     * The single-send path. The batch variant is live/gift/batch_send, and user-scoped gifts go to
     * user/gift/send, so three send paths exist for gifts.
     */
    public static final String LIVE_GIFT_SEND= "live/gift/send";

    //用户送礼
    public static final String USER_GIFT_SEND= "user/gift/send";

    //点赞
    public static final String LIVE_PRAISE_SEND= "live/praise/send";

    //弹幕发送
    public static final String LIVE_DANMU_SEND = "live/danmu/send";

    //观众列表
    public static final String LIVE_USER_LIST= "live/user/list";

    //直播检查
    public static final String LIVE_CHECK= "live/check";

    /**
     * Nests user/check under live/. It is a different path from LIVE_CHECK, which is live/check.
     */
    public static final String LIVE_USER_CHECK = "live/user/check";

    //热力榜
    public static final String LIVE_HEATS_LIST = "live/heats_list";

    /**
     * The first version of the live rank tag path. LIVE_RANK_TAG_V2 is a separate string, so
     * choosing one does not affect the other.
     */
    public static final String LIVE_RANK_TAG = "live/rank/tag";
    //热力榜列表
    public static final String LIVE_RANK_LIST = "live/rank/list";

    /**
     * The tag_v2 variant, paired here with LIVE_RANK_LIST_2. These keep the v2 and _2 suffixes in
     * the path itself.
     */
    public static final String LIVE_RANK_TAG_V2 = "live/rank/tag_v2";
    //热力榜列表
    public static final String LIVE_RANK_LIST_2 = "live/rank/list_2";

    /**
     * An all-lowercase segment, isrankall, under live/setting/.
     */
    public static final String LIVE_SETTING_ISRANKALL = "live/setting/isrankall";

    //直播结算
    public static final String LIVE_SETTLE_DATE = "live/settle/date";
    /**
     * The last segment of the live/settle/ group.
     */
    public static final String LIVE_SETTLE_LAST = "live/settle/last";
    /**
     * The statis segment of the live/settle/ group.
     */
    public static final String LIVE_SETTLE_STATIS = "live/settle/statis";

    //直播任务
    public static final String LIVE_MISSION_ADD = "live/mission/add";
    /**
     * The check verb of the live/mission/ group.
     */
    public static final String LIVE_MISSION_CHECK = "live/mission/check";
    /**
     * The info verb of the live/mission/ group.
     */
    public static final String LIVE_MISSION_INFO = "live/mission/info";

    //直播贴纸
    public static final String LIVE_USER_PASTER_INFO = "live/user/paster/info";
    /**
     * The camel-case onOff segment is case-sensitive in the path.
     */
    public static final String LIVE_USER_PASTER_ONOFF = "live/user/paster/onOff";
    /**
     * The save verb under live/user/paster/.
     */
    public static final String LIVE_USER_PASTER_SAVE = "live/user/paster/save";

    //幸运骰子
    public static final String USER_DICE_ADD = "user/dice/add";
    /**
     * The user/dice/ group runs through USER_DICE_ROOM_TIMEOUT. Most of its members end in a
     * single verb segment.
     */
    public static final String USER_DICE_AGAIN = "user/dice/again";
    /**
     * The config verb of the user/dice/ group.
     */
    public static final String USER_DICE_CONFIG = "user/dice/config";
    /**
     * The del verb of the user/dice/ group.
     */
    public static final String USER_DICE_DEL = "user/dice/del";
    /**
     * The info verb of the user/dice/ group.
     */
    public static final String USER_DICE_INFO = "user/dice/info";
    /**
     * An underscore segment, level_list, under user/dice/.
     */
    public static final String USER_DICE_LEVEL_LIST = "user/dice/level_list";
    /**
     * The list verb of the user/dice/ group.
     */
    public static final String USER_DICE_LIST = "user/dice/list";
    /**
     * The my segment of the user/dice/ group.
     */
    public static final String USER_DICE_MY = "user/dice/my";
    /**
     * The open segment of the user/dice/ group. It is a different path from USER_DICE_RESULT_OPEN.
     */
    public static final String USER_DICE_OPEN = "user/dice/open";
    public static final String USER_DICE_RE = "user/dice/re";
    /**
     * The list verb under user/dice/result/.
     */
    public static final String USER_DICE_RESULT_LIST = "user/dice/result/list";
    /**
     * The name ends in OPEN, but the path ends in result/add.
     */
    public static final String USER_DICE_RESULT_OPEN = "user/dice/result/add";
    /**
     * Opens the user/dice/room/ sub-group: add, brag, del and timeout.
     */
    public static final String USER_DICE_ROOM_ADD = "user/dice/room/add";
    /**
     * The brag segment of the room sub-group.
     */
    public static final String USER_DICE_ROOM_BRAG = "user/dice/room/brag";
    /**
     * The del segment of the room sub-group.
     */
    public static final String USER_DICE_ROOM_DEL = "user/dice/room/del";
    /**
     * The timeout segment of the room sub-group.
     */
    public static final String USER_DICE_ROOM_TIMEOUT = "user/dice/room/timeout";

    //注册
    public static final String USER_REGISTER = "user/register";

    //直播开始
    public static final String LIVE_BEGIN= "live/begin";

    //直播状态

    public static final String LIVE_ONE= "live/one";

    /**
     * A live-scoped red packet list with an underscore segment. The user/redpacket/ paths below
     * are user-scoped.
     */
    public static final String LIVE_REDPACKET_ROBBED_LIST= "live/redpacket/robbed_list";

    /**
     * The send verb under live/redpacket/. Voice parties use user/party/redpacket/send instead.
     */
    public static final String LIVE_REDPACKET_SEND= "live/redpacket/send";

    /**
     * The robbed verb under live/redpacket/.
     */
    public static final String LIVE_REDPACKET_ROBBED= "live/redpacket/robbed";

    /**
     * The list verb of the user-scoped red packet paths.
     */
    public static final String USER_REDPACKET_LIST= "user/redpacket/list";

    /**
     * The robbed_list variant of the user-scoped red packet paths.
     */
    public static final String USER_REDPACKET_ROBBED_LIST= "user/redpacket/robbed_list";

    //福袋
    public static final String LUCKY_BAG_CONFIG = "live/lucky-bag-config";
    /**
     * A hyphenated list path under live/.
     */
    public static final String LUCKY_BAG_LIST = "live/lucky-bag-list";
    /**
     * The name says LUCKY_USERS, but the path is live/lucky-bag-record-list.
     */
    public static final String LUCKY_BAG_LUCKY_USERS = "live/lucky-bag-record-list";
    /**
     * The name says OPEN, but the path is live/spin-lucky-bag.
     */
    public static final String LUCKY_BAG_OPEN = "live/spin-lucky-bag";
    /**
     * The name says SEND, but the path is live/create-lucky-bag.
     */
    public static final String LUCKY_BAG_SEND = "live/create-lucky-bag";

    //直播编辑
    public static final String LIVE_EDIT= "live/edit";

    //直播视频
    public static final String LIVE_VIDEO= "live/video";

    //直播无声
    public static final String LIVE_MUTE= "live/mute";

    //取消无声
    public static final String LIVE_UNMUTE= "live/unmute";

    //停止直播视频
    public static final String LIVE_UNVIDEO= "live/unvideo";

    //直播间禁言
    public static final String IM_CHAT_MUTE = "live/live-no-speaking";

    //用户进入
    public static final String LIVE_USER_INTO = "live/user/into";

    //用户退出直播间
    public static final String LIVE_USER_EXIT = "live/user/exit";

    //粉丝排行榜
    public static final String FANS_CLUB_RANK_LIST = "anchorInfo/getFansRankList";

    //观看直播间计时
    public static final String LIVE_USER_WATCH = "live/user/watch";

    //直播推荐列表
    public static final String LIVE_RECOMMEND_LIST= "live/recommend_list";

    //直播封面
    public static final String LIVE_COVER= "live/cover";

    //直播管理员列表
    public static final String LIVE_MANAGER_LIST= "live/manager/list";

    //直播管理员添加
    public static final String LIVE_MANAGER_ADD= "live/manager/add";

    //直播管理员删除
    public static final String LIVE_MANAGER_DEL= "live/manager/del";

    //直播的踢人操作

    public static final String LIVE_KICK_ADD= "live/kick/add";

    //直播的禁播操作
    public static final String LIVE_BAN_ADD= "live/ban/add";

    //直播的禁播解除
    public static final String LIVE_BAN_DEL= "live/ban/del";

    //排麦审请
    public static final String LIVE_CONNECT_APPLY_ADD= "live/connect/apply/add";

    //主播排麦允许
    public static final String LIVE_CONNECT_APPLY_AGREE= "live/connect/apply/agree";

    //主播排麦拒绝
    public static final String LIVE_CONNECT_APPLY_REJECT= "live/connect/apply/reject";

    //排麦邀请
    public static final String LIVE_CONNECT_INVITE_ADD = "live/connect/invite/add";
    /**
     * The list verb of live/connect/invite/. LIVE_CONNECT_INVITE_ALL_LIST is its all_list variant.
     */
    public static final String LIVE_CONNECT_INVITE_LIST = "live/connect/invite/list";
    /**
     * The agree verb of live/connect/invite/.
     */
    public static final String LIVE_CONNECT_INVITE_AGREE = "live/connect/invite/agree";
    /**
     * The reject verb of live/connect/invite/.
     */
    public static final String LIVE_CONNECT_INVITE_REJECT = "live/connect/invite/reject";
    /**
     * The all_list variant of live/connect/invite/.
     */
    public static final String LIVE_CONNECT_INVITE_ALL_LIST = "live/connect/invite/all_list";

    //开始PK
    public static final String LIVE_CONNECT_PK_BEGIN = "live/connect/pk/begin";

    //停止PK
    public static final String LIVE_CONNECT_PK_USER_EXIT = "live/connect/user/exit";

    //排麦用户删除
    public static final String LIVE_CONNECT_USER_REMOVE= "live/connect/user/remove";

    //排麦用户退出
    public static final String LIVE_CONNECT_USER_EXIT= "live/connect/user/exit";

    //排麦数据修改
    public static final String LIVE_CONNECT_EDIT= "live/connect/edit";

    //排麦数据状态列表
    public static final String LIVE_CONNECT_STATUS_LIST= "live/connect/status/list";

    //首页
    public static final String HOME_MULTI = "home/multi";
    /**
     * The single variant of the home/ group, next to home/multi.
     */
    public static final String HOME_SINGLE = "home/single";
    /**
     * The tag path of the home/ group. Its sub-lists are under home/tag/sub/.
     */
    public static final String HOME_TAG = "home/tag";

    //首页标签子列表
    public static final String HOME_TAG_SUB_LIST= "home/tag/sub/list";
    /**
     * An underscore segment under home/tag/sub/.
     */
    public static final String HOME_TAG_SUB_LIVE_LIST = "home/tag/sub/live_list";

    //兴趣、国家、语言列表
    public static final String HP_COUNTRY_LIST = "hp/country/list";
    /**
     * The interest list of the hp/ group.
     */
    public static final String HP_INTEREST_LIST = "hp/interest/list";
    /**
     * The language list of the hp/ group.
     */
    public static final String HP_LANGUAGE_LIST = "hp/language/list";

    /**
     * The name says AUDIO, but the path is home/live_party/tag_list.
     */
    public static final String HOME_AUDIO_TAG= "home/live_party/tag_list";

    /**
     * The live_list companion of HOME_AUDIO_TAG under home/live_party/.
     */
    public static final String HOME_AUDIO_LIST= "home/live_party/live_list";

    //直播连麦
    public static final String LIVE_MIC_START= "live/mike/begin_now";
    /**
     * The constant names say MIC while the paths say mike. This one maps to live/mike/edit.
     */
    public static final String LIVE_MIC_EDIT= "live/mike/edit";
    /**
     * The mute_set segment under live/mike/.
     */
    public static final String LIVE_MIC_MUTE= "live/mike/mute_set";

    /**
     * The LIVE_MIKE_ group matches its names to the mike path segment. Here the again verb is
     * distinct from begin.
     */
    public static final String LIVE_MIKE_AGAIN = "live/mike/again";
    /**
     * The begin path. It is separate from LIVE_MIC_START, whose path is live/mike/begin_now.
     */
    public static final String LIVE_MIKE_BEGIN = "live/mike/begin";
    /**
     * The check verb of live/mike/.
     */
    public static final String LIVE_MIKE_CHECK = "live/mike/check";
    /**
     * The exit verb of live/mike/.
     */
    public static final String LIVE_MIKE_EXIT = "live/mike/exit";
    /**
     * Opens the live/mike/invite/ sub-group: add, agree, all_list, del, list and reject.
     */
    public static final String LIVE_MIKE_INVITE_ADD = "live/mike/invite/add";
    /**
     * The agree verb of live/mike/invite/.
     */
    public static final String LIVE_MIKE_INVITE_AGREE = "live/mike/invite/agree";
    /**
     * The all_list variant of live/mike/invite/.
     */
    public static final String LIVE_MIKE_INVITE_ALL_LIST = "live/mike/invite/all_list";
    /**
     * The del verb of live/mike/invite/.
     */
    public static final String LIVE_MIKE_INVITE_DEL = "live/mike/invite/del";
    /**
     * The list verb of live/mike/invite/.
     */
    public static final String LIVE_MIKE_INVITE_LIST = "live/mike/invite/list";
    /**
     * The reject verb of live/mike/invite/.
     */
    public static final String LIVE_MIKE_INVITE_REJECT = "live/mike/invite/reject";
    /**
     * Opens the live/mike/match/ trio: begin, end and expire.
     */
    public static final String LIVE_MIKE_MATCH_BEGIN = "live/mike/match/begin";
    /**
     * The end member of the match trio.
     */
    public static final String LIVE_MIKE_MATCH_END = "live/mike/match/end";
    /**
     * The expire member of the match trio.
     */
    public static final String LIVE_MIKE_MATCH_EXPIRE = "live/mike/match/expire";

    //直播间语音申请
    public static final String LIVE_VOICE_APPLY_ADD = "live/voice/apply/add";
    /**
     * The live/voice/apply/ sub-group uses add, agree, del, list and reject as its last segments.
     */
    public static final String LIVE_VOICE_APPLY_AGREE= "live/voice/apply/agree";
    /**
     * The del verb of live/voice/apply/.
     */
    public static final String LIVE_VOICE_APPLY_DEL = "live/voice/apply/del";
    /**
     * The list verb of live/voice/apply/.
     */
    public static final String LIVE_VOICE_APPLY_LIST = "live/voice/apply/list";
    /**
     * The reject verb of live/voice/apply/.
     */
    public static final String LIVE_VOICE_APPLY_REJECT= "live/voice/apply/reject";
    /**
     * The edit verb directly under live/voice/.
     */
    public static final String LIVE_VOICE_EDIT = "live/voice/edit";
    /**
     * Opens the live/voice/invite/ sub-group: add, agree, del and reject.
     */
    public static final String LIVE_VOICE_INVITE_ADD = "live/voice/invite/add";
    /**
     * The agree verb of live/voice/invite/.
     */
    public static final String LIVE_VOICE_INVITE_AGREE = "live/voice/invite/agree";
    /**
     * The del verb of live/voice/invite/.
     */
    public static final String LIVE_VOICE_INVITE_DEL = "live/voice/invite/del";
    /**
     * The reject verb of live/voice/invite/.
     */
    public static final String LIVE_VOICE_INVITE_REJECT = "live/voice/invite/reject";
    /**
     * Opens the live/voice/user/ sub-group: exit, info, list, mute, remove and unmute.
     */
    public static final String LIVE_VOICE_USER_EXIT = "live/voice/user/exit";
    /**
     * The info verb of live/voice/user/.
     */
    public static final String LIVE_VOICE_USER_INFO = "live/voice/user/info";
    /**
     * The list verb of live/voice/user/.
     */
    public static final String LIVE_VOICE_USER_LIST = "live/voice/user/list";
    /**
     * The mute verb of live/voice/user/.
     */
    public static final String LIVE_VOICE_USER_MUTE = "live/voice/user/mute";
    /**
     * The remove verb of live/voice/user/.
     */
    public static final String LIVE_VOICE_USER_REMOVE = "live/voice/user/remove";
    /**
     * The unmute verb of live/voice/user/.
     */
    public static final String LIVE_VOICE_USER_UNMUTE = "live/voice/user/unmute";

    //语音房
    public static final String USER_PARTY_ADD = "user/party/add";
    /**
     * The user/party/ group runs through USER_PARTY_REDPACKET_SEND. Its sub-folders are bg, ban,
     * black, follow, member, user, rank and redpacket.
     */
    public static final String USER_PARTY_EDIT = "user/party/edit";
    /**
     * The check verb directly under user/party/.
     */
    public static final String USER_PARTY_CHECK = "user/party/check";
    /**
     * The info verb directly under user/party/.
     */
    public static final String USER_PARTY_INFO = "user/party/info";
    /**
     * The my segment directly under user/party/.
     */
    public static final String USER_PARTY_MY = "user/party/my";
    /**
     * The one segment directly under user/party/.
     */
    public static final String USER_PARTY_ONE = "user/party/one";
    /**
     * The search verb directly under user/party/.
     */
    public static final String USER_PARTY_SEARCH = "user/party/search";
    /**
     * The tag/list branch of user/party/.
     */
    public static final String USER_PARTY_TAG_LIST = "user/party/tag/list";
    /**
     * The settle/statis branch of user/party/.
     */
    public static final String USER_PARTY_SETTLE_STATIS = "user/party/settle/statis";
    /**
     * The party danmu path. It is separate from LIVE_DANMU_SEND, which is live/danmu/send.
     */
    public static final String USER_PARTY_DANMU_SEND = "user/party/danmu/send";
    /**
     * The party gift path, one of several gift send paths under different prefixes.
     */
    public static final String USER_PARTY_GIFT_SEND = "user/party/gift/send";
    /**
     * The add verb of user/party/bg/.
     */
    public static final String USER_PARTY_BG_ADD = "user/party/bg/add";
    /**
     * The use verb of user/party/bg/.
     */
    public static final String USER_PARTY_BG_USE = "user/party/bg/use";
    /**
     * The add verb of user/party/ban/.
     */
    public static final String USER_PARTY_BAN_ADD = "user/party/ban/add";
    /**
     * The del verb of user/party/ban/.
     */
    public static final String USER_PARTY_BAN_DEL = "user/party/ban/del";
    /**
     * The add verb of user/party/black/.
     */
    public static final String USER_PARTY_BLACK_ADD = "user/party/black/add";
    /**
     * The del verb of user/party/black/.
     */
    public static final String USER_PARTY_BLACK_DEL = "user/party/black/del";
    /**
     * The list verb of user/party/black/.
     */
    public static final String USER_PARTY_BLACK_LIST = "user/party/black/list";
    /**
     * The add verb of user/party/follow/.
     */
    public static final String USER_PARTY_FOLLOW_ADD = "user/party/follow/add";
    /**
     * The del verb of user/party/follow/.
     */
    public static final String USER_PARTY_FOLLOW_DEL = "user/party/follow/del";
    /**
     * The add verb of user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_ADD = "user/party/member/add";
    /**
     * The del verb of user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_DEL = "user/party/member/del";
    /**
     * Member kick lives under member/, while USER_PARTY_USER_KICK lives under user/. They are
     * different endpoints.
     */
    public static final String USER_PARTY_MEMBER_KICK = "user/party/member/kick";
    /**
     * The list verb of user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_LIST = "user/party/member/list";
    /**
     * Nests manager/add under user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_MANAGER_ADD = "user/party/member/manager/add";
    /**
     * Nests manager/del under user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_MANAGER_DEL = "user/party/member/manager/del";
    /**
     * Nests manager/list under user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_MANAGER_LIST = "user/party/member/manager/list";
    /**
     * The orders_list segment under user/party/member/.
     */
    public static final String USER_PARTY_MEMBER_ORDERS_LIST = "user/party/member/orders_list";
    /**
     * The exit verb of user/party/user/.
     */
    public static final String USER_PARTY_USER_EXIT = "user/party/user/exit";
    /**
     * The into verb of user/party/user/.
     */
    public static final String USER_PARTY_USER_INTO = "user/party/user/into";
    /**
     * The kick verb of user/party/user/.
     */
    public static final String USER_PARTY_USER_KICK = "user/party/user/kick";
    /**
     * The list verb of user/party/user/.
     */
    public static final String USER_PARTY_USER_LIST = "user/party/user/list";
    /**
     * The list verb of user/party/rank/.
     */
    public static final String USER_PARTY_RANK_LIST = "user/party/rank/list";
    /**
     * The party rank tag. It is separate from RANK_PARTY_TAG, which is rank/party/tag.
     */
    public static final String USER_PARTY_RANK_TAG = "user/party/rank/tag";
    /**
     * The robbed verb of user/party/redpacket/.
     */
    public static final String USER_PARTY_REDPACKET_ROBBED = "user/party/redpacket/robbed";
    /**
     * The robbed_list variant of user/party/redpacket/.
     */
    public static final String USER_PARTY_REDPACKET_ROBBED_LIST = "user/party/redpacket/robbed_list";
    /**
     * The send verb of user/party/redpacket/.
     */
    public static final String USER_PARTY_REDPACKET_SEND = "user/party/redpacket/send";

    // 进入语音房
    public static final String USER_PARTY_MIC_INTO = "user/party/mic/into";

    //麦克操作
    public static final String USER_PARTY_MIC_EXIT ="user/party/mic/exit";
    /**
     * The close action sits in the segment mic_close under user/party/mic/.
     */
    public static final String USER_PARTY_MIC_MIC_CLOSE ="user/party/mic/mic_close";
    /**
     * The open action sits in the segment mic_open under user/party/mic/.
     */
    public static final String USER_PARTY_MIC_MIC_OPEN ="user/party/mic/mic_open";
    /**
     * The kick verb of user/party/mic/.
     */
    public static final String USER_PARTY_MIC_KICK = "user/party/mic/kick";
    /**
     * The lock verb of user/party/mic/.
     */
    public static final String USER_PARTY_MIC_LOCK = "user/party/mic/lock";
    /**
     * The unlock verb of user/party/mic/.
     */
    public static final String USER_PARTY_MIC_UNLOCK = "user/party/mic/unlock";
    /**
     * Opens the user/party/mic/invite/ sub-group: add, agree, del, info and reject.
     */
    public static final String USER_PARTY_MIC_INVITE_ADD = "user/party/mic/invite/add";
    /**
     * The agree verb of user/party/mic/invite/.
     */
    public static final String USER_PARTY_MIC_INVITE_AGREE = "user/party/mic/invite/agree";
    /**
     * The del verb of user/party/mic/invite/.
     */
    public static final String USER_PARTY_MIC_INVITE_DEL = "user/party/mic/invite/del";
    /**
     * The info verb of user/party/mic/invite/.
     */
    public static final String USER_PARTY_MIC_INVITE_INFO = "user/party/mic/invite/info";
    /**
     * The reject verb of user/party/mic/invite/.
     */
    public static final String USER_PARTY_MIC_INVITE_REJECT = "user/party/mic/invite/reject";

    //语音房PK
    public static final String USER_PARTY_PK_BEGIN = "user/party/pk/begin";
    /**
     * The check verb of user/party/pk/.
     */
    public static final String USER_PARTY_PK_CHECK = "user/party/pk/check";
    /**
     * The exit verb of user/party/pk/.
     */
    public static final String USER_PARTY_PK_EXIT = "user/party/pk/exit";
    /**
     * Opens the user/party/pk/invite/ sub-group: add, agree, del and reject.
     */
    public static final String USER_PARTY_PK_INVITE_ADD = "user/party/pk/invite/add";
    /**
     * The agree verb of user/party/pk/invite/.
     */
    public static final String USER_PARTY_PK_INVITE_AGREE = "user/party/pk/invite/agree";
    /**
     * The del verb of user/party/pk/invite/.
     */
    public static final String USER_PARTY_PK_INVITE_DEL = "user/party/pk/invite/del";
    /**
     * The reject verb of user/party/pk/invite/.
     */
    public static final String USER_PARTY_PK_INVITE_REJECT = "user/party/pk/invite/reject";

    //派对背景
    public static final String PARTY_BG = "party/bg";
    /**
     * The top-level party background list. USER_PARTY_BG_LIST is the separate user-scoped path.
     */
    public static final String PARTY_BG_LIST = "party/bg/list";




    /**礼物相关**/
    public static final String GIFT_RESOURCE = "client/gift-resource";


    /**游戏Main**/
    public static final String GAME_LIST = "client/game-list";
    /**
     * The name starts with CHECK_, but the path is the hyphenated client/game-float-strip.
     */
    public static final String CHECK_GAME_FLOAT_STRIP ="client/game-float-strip";
    /**
     * Reuses the game-float-strip stem under live/ with a -list suffix.
     */
    public static final String  LIVE_GAME_REWARD_LIST = "live/game-float-strip-list";

    //每日任务
    public static final String TASK_LIST = "task/taskList";
    /**
     * A camel-case action under task/.
     */
    public static final String TASK_ADDINS = "task/addIns";
    /**
     * The add verb of user/task/.
     */
    public static final String USER_TASK_ADD = "user/task/add";
    /**
     * Nests medal/add under user/task/.
     */
    public static final String USER_TASK_MEDAL_ADD = "user/task/medal/add";
    // 任务
    public static final String TASK_CENTER_TASK_LIST = "commonTask/getTaskList";
    /**
     * The commonTask/ actions are all camel-case verbs after the folder.
     */
    public static final String TASK_CENTER_TASK_GET_REWARD = "commonTask/getReward";
    /**
     * The name says RED_STATE, but the path is commonTask/getRedDot.
     */
    public static final String TASK_CENTER_RED_STATE = "commonTask/getRedDot";
    /**
     * The reportWatchLive action under commonTask/.
     */
    public static final String TASK_CENTER_REPORT_LIVE = "commonTask/reportWatchLive";
    /**
     * Routes under sign/ even though its name starts with TASK_CENTER_.
     */
    public static final String TASK_CENTER_SIGN_LIST = "sign/getList";
    /**
     * The signIn action under sign/.
     */
    public static final String TASK_CENTER_SIGN_IN = "sign/signIn";
    /**
     * The getReward action under sign/. It is distinct from TASK_CENTER_TASK_GET_REWARD, which is
     * commonTask/getReward.
     */
    public static final String TASK_CENTER_SIGN_GET_REWARD = "sign/getReward";
    /**
     * Named FANS_CLUB_, but routed under commonTask/, not anchorInfo/.
     */
    public static final String FANS_CLUB_REPORT_DATA = "commonTask/reportData";

    /**
     * The fans club paths from here are camel-case actions under anchorInfo/, except the last two,
     * which sit under rank/.
     */
    public static final String FANS_CLUB_INFO = "anchorInfo/getAnchorFansInfo";
    /**
     * The anchorInfo/ action ending in BaseInfo.
     */
    public static final String FANS_CLUB_INFO_FOR_USER = "anchorInfo/getAnchorFansBaseInfo";
    /**
     * The anchorInfo/ action ending in GroupList.
     */
    public static final String FANS_CLUB_GET_LIST = "anchorInfo/getUserFansGroupList";
    /**
     * The name says EXIT_INFO, but the path is anchorInfo/getUserFansGroupInfo.
     */
    public static final String FANS_CLUB_GET_EXIT_INFO = "anchorInfo/getUserFansGroupInfo";
    /**
     * The name says ADD, but the path is anchorInfo/followAnchor.
     */
    public static final String FANS_CLUB_ADD = "anchorInfo/followAnchor";
    /**
     * The anchorInfo/ action for a user's fan base info.
     */
    public static final String FANS_CLUB_CARD_BASE_INFO = "anchorInfo/getUserFanBaseInfo";
    /**
     * The name says RECORD_LIST, but the path is anchorInfo/getFanGroupNoticeList.
     */
    public static final String FANS_CLUB_RECORD_LIST = "anchorInfo/getFanGroupNoticeList";
    /**
     * The anchorInfo/ action for the fans task list.
     */
    public static final String FANS_CLUB_TASK_LIST = "anchorInfo/getFansTaskList";
    /**
     * The name says CANCEL, but the path is anchorInfo/cancelFollowAnchor.
     */
    public static final String FANS_CLUB_CANCEL = "anchorInfo/cancelFollowAnchor";
    /**
     * The anchorInfo/ action for the fans task config.
     */
    public static final String FANS_CLUB_TASK_CONFIG = "anchorInfo/getFansTaskConfig";
    /**
     * The name says MODIFY_NAME, but the path is anchorInfo/changeLampName.
     */
    public static final String FANS_CLUB_MODIFY_NAME = "anchorInfo/changeLampName";
    /**
     * The anchorInfo/ action for a user's fans rank info.
     */
    public static final String FANS_CLUB_MY_RANK_INFO = "anchorInfo/getUserFansRankInfo";
    /**
     * The first fans club path under rank/ rather than anchorInfo/.
     */
    public static final String FANS_CLUB_GET_FANS_SELF_RANK_INFO = "rank/getFansSelfRankInfo";
    /**
     * The name says LAST_WEEK, while the path segment is getFirstWeekRankInfo.
     */
    public static final String FANS_CLUB_LAST_WEEK_RANK_INFO = "rank/getFirstWeekRankInfo";

    /**排行榜**/
    public static final String RANK_PARTY_TAG = "rank/party/tag";//派对榜
    /**
     * The list companion of RANK_PARTY_TAG under rank/party/.
     */
    public static final String RANK_PARTY_LIST = "rank/party/list";
    /**
     * Nests prize/receive under rank/.
     */
    public static final String RANK_PRIZE_RECEIVE = "rank/prize/receive";
    /**
     * The name says LIVE_RANK_CLUB, but the path is rank/getRankList, not under live/.
     */
    public static final String LIVE_RANK_CLUB = "rank/getRankList";//家族榜
    /**
     * The trailing capital K in getLastWeekRanK is part of the path, and URI paths are
     * case-sensitive.
     */
    public static final String LIVE_RANK_CLUB_LAST_WEEK = "rank/getLastWeekRanK";
    /**
     * Adds WithCache to the getLastWeekRanK action. It is a separate path from
     * LIVE_RANK_CLUB_LAST_WEEK.
     */
    public static final String LIVE_RANK_CLUB_LAST_WEEK_CACHE = "rank/getLastWeekRanKWithCache";

    //多人连麦贡献榜
    public static final String CREDIT_RANKING = "live/multi/user/credit_ranking";

    //搜索家族
    public static final String USER_FAMILY_SEARCH = "user/family/search";
    //家族申请
    public static final String USER_FAMILY_APPLY_LIST = "user/family/apply/list";
    /**
     * The user/family/apply/ sub-group uses check, cancel, agree, reject, agree_all, del and add
     * as its last segments.
     */
    public static final String USER_FAMILY_APPLY_CHECK = "user/family/apply/check";
    /**
     * The cancel verb of user/family/apply/.
     */
    public static final String USER_FAMILY_APPLY_CANCEL = "user/family/apply/cancel";
    /**
     * The agree verb of user/family/apply/.
     */
    public static final String USER_FAMILY_APPLY_AGREE = "user/family/apply/agree";
    /**
     * The reject verb of user/family/apply/.
     */
    public static final String USER_FAMILY_APPLY_REJECT = "user/family/apply/reject";
    /**
     * The agree_all variant of user/family/apply/.
     */
    public static final String USER_FAMILY_APPLY_AGREE_ALL = "user/family/apply/agree_all";
    /**
     * The del verb of user/family/apply/.
     */
    public static final String USER_FAMILY_APPLY_DEL = "user/family/apply/del";
    /**
     * The add verb of user/family/apply/.
     */
    public static final String USER_FAMILY_APPLY_ADD = "user/family/apply/add";
    /**
     * The self segment directly under user/family/.
     */
    public static final String USER_FAMILY_SELF = "user/family/self";
    /**
     * The info verb directly under user/family/.
     */
    public static final String USER_FAMILY_INFO = "user/family/info";
    /**
     * The edit verb directly under user/family/.
     */
    public static final String USER_FAMILY_EDIT = "user/family/edit";
    /**
     * The list verb of user/family/member/.
     */
    public static final String USER_FAMILY_MEMBER_LIST = "user/family/member/list";
    /**
     * The out verb of user/family/member/.
     */
    public static final String USER_FAMILY_MEMBER_OUT = "user/family/member/out";
    /**
     * The add verb directly under user/family/. It creates a path separate from
     * USER_FAMILY_APPLY_ADD.
     */
    public static final String USER_FAMILY_ADD = "user/family/add";
    /**
     * The list verb of user/family/live/.
     */
    public static final String USER_FAMILY_LIVE_LIST = "user/family/live/list";
    /**
     * The open_list variant of user/family/live/.
     */
    public static final String USER_FAMILY_LIVE_OPEN_LIST = "user/family/live/open_list";
    /**
     * The settle_list variant of user/family/live/.
     */
    public static final String USER_FAMILY_LIVE_SETTLE_LIST = "user/family/live/settle_list";
    /**
     * An underscore segment, recommend_list, directly under user/family/.
     */
    public static final String USER_FAMILY_RECOMMEND_LIST = "user/family/recommend_list";
    /**
     * The list verb of user/family/follow/.
     */
    public static final String USER_FAMILY_FOLLOW_LIST = "user/family/follow/list";
    /**
     * The add verb of user/family/follow/.
     */
    public static final String USER_FAMILY_FOLLOW_ADD = "user/family/follow/add";
    /**
     * The del verb of user/family/follow/.
     */
    public static final String USER_FAMILY_FOLLOW_DEL = "user/family/follow/del";
    /**
     * The list verb of user/family/fans/.
     */
    public static final String USER_FAMILY_FANS_LIST = "user/family/fans/list";
    /**
     * The list verb of user/family/moment/.
     */
    public static final String USER_FAMILY_MOMENT_LIST = "user/family/moment/list";

    /**
     * The list verb of user/family/user/.
     */
    public static final String USER_FAMILY_USER_LIST = "user/family/user/list";

    //水晶购买
    public static final String RECHARGE_CREATE_ORDER= "recharge/create-order-common";
    /**
     * A separate Google pay path under recharge/. It is distinct from PAY_GOOGLE, which is
     * pay/google.
     */
    public static final String RECHARGE_PAY_GOOGLE= "recharge/pay/google";
    /**
     * The list verb of the recharge/ group.
     */
    public static final String RECHARGE_LIST = "recharge/list";
    /**
     * The name says NEW_GUY_GIFT, but the path is the hyphenated
     * recharge/get-new-user-commodity-state.
     */
    public static final String RECHARGE_NEW_GUY_GIFT = "recharge/get-new-user-commodity-state";
    //水晶加送商品
    public static final String DIAMOND_LIST = "diamond/list";

    //群聊
    public static final String TEAM_CHAT = "team/chat";
    /**
     * The info verb of the team/ group.
     */
    public static final String TEAM_INFO = "team/info";
    /**
     * The edit verb of the team/ group.
     */
    public static final String TEAM_EDIT = "team/edit";
    /**
     * Nests manager/add under team/user/.
     */
    public static final String TEAM_USER_MANAGER_ADD= "team/user/manager/add";
    /**
     * Nests manager/del under team/user/.
     */
    public static final String TEAM_USER_MANAGER_DEL= "team/user/manager/del";
    /**
     * The add verb of team/user/.
     */
    public static final String TEAM_USER_ADD= "team/user/add";
    /**
     * The del verb of team/user/.
     */
    public static final String TEAM_USER_DEL= "team/user/del";
    /**
     * The my segment of the team/ group.
     */
    public static final String TEAM_MY = "team/my";
    /**
     * The list verb of team/moment/.
     */
    public static final String TEAM_MOMENT_LIST = "team/moment/list";
    /**
     * Nests ban/add under team/user/.
     */
    public static final String TEAM_USER_BAN_ADD= "team/user/ban/add";
    /**
     * Nests ban/del under team/user/.
     */
    public static final String  TEAM_USER_BAN_DEL= "team/user/ban/del";
    /**
     * Nests invite/check under team/user/.
     */
    public static final String TEAM_USER_INVITE_CHECK = "team/user/invite/check";
    /**
     * The list verb of team/user/.
     */
    public static final String TEAM_USER_LIST = "team/user/list";
    /**
     * The all_list variant of team/user/.
     */
    public static final String TEAM_USER_ALL_LIST = "team/user/all_list";
    /**
     * The kick verb of team/user/.
     */
    public static final String TEAM_USER_KICK = "team/user/kick";


    //日志

    public static final String LOG_INSTALL = "log/install";

    /**
     * Shares the log/ prefix with LOG_INSTALL. It is separate from CLIENT_DATA_REPORT, which is
     * client/dataReport.
     */
    public static final String REPORT_EVENT = "log/event";

    /**
     * The mission list at the top level. It is separate from the live/mission/ group.
     */
    public static final String MISSION_LIST = "mission/list";

    /****守护个人中页面请求 */
    public static final String USER_GUARD_ADD = "user/guard/add";
    /**
     * The renew verb of user/guard/.
     */
    public static final String USER_GUARD_RENEW = "user/guard/renew";
    /**
     * The from_list variant of user/guard/. It is distinct from the user/orders/guard/ paths.
     */
    public static final String USER_GUARD_FROM_LIST = "user/guard/from_list";
    /**
     * The to_list variant of user/guard/.
     */
    public static final String USER_GUARD_TO_LIST = "user/guard/to_list";

    //发表动态
    public static final String MOMENT_ADD= "moment/add";
    //分组列表
    public static final String MOMENT_TAG_LIST = "moment/tag/list";
    //话题列表
    public static final String MOMENT_TOPIC_LIST = "moment/topic/list";
    //申请高亮
    public static final String MOMENT_TAG_HIGHLIGHT_APPLY_ADD = "moment/tag/highlight/apply/add";
    //取消高亮
    public static final String MOMENT_TAG_HIGHLIGHT_APPLY_DEL = "moment/tag/highlight/apply/del";
    //动态列表
    public static final String MOMENT_LIST = "moment/list";
    //详情
    public static final String MOMENT_INFO = "moment/info";
    //删除动态
    public static final String MOMENT_DEL = "moment/del";
    //点赞
    public static final String MOMENT_PRAISE_ADD = "moment/praise/add";
    //取消
    public static final String MOMENT_PRAISE_DEL = "moment/praise/del";
    //关注的所有动态
    public static final String MOMENT_FOLLOW_LIST = "moment/follow_list";
    //送礼
    public static final String MOMENT_GIFT_SEND = "moment/gift/send";
    //礼物列表
    public static final String MOMENT_GIFT_LIST = "moment/gift/list";
    //礼物历史
    public static final String MOMENT_GIFT_HISTORY = "moment/gift/history";
    //评论列表
    public static final String MOMENT_COMMENT_LIST = "moment/comment/list";
    //评论
    public static final String MOMENT_COMMENT_ADD = "moment/comment/add";
    //回复列表
    public static final String MOMENT_COMMENT_REPLY_LIST = "moment/comment/reply_list";
    //删除评论
    public static final String MOMENT_COMMENT_DEL = "moment/comment/del";
    //评论点赞
    public static final String MOMENT_COMMENT_PRAISE_ADD = "moment/comment/praise/add";
    //评论取消点赞
    public static final String MOMENT_COMMENT_PRAISE_DEL = "moment/comment/praise/del";
    //切换激活车
    public static final String USER_CAR_USE = "user/car/use";
    //边框列表
    public static final String USER_FRAME_LIST = "user/frame/list";
    //切换激活边框
    public static final String USER_FRAME_USE = "user/frame/use";
    //聊天气泡
    public static final String USER_BUBBLE_FRAME_LIST = "user/chatBg/list";
    /**
     * The name says BUBBLE_FRAME, but the path is the camel-case user/chatBg/use.
     */
    public static final String USER_BUBBLE_FRAME_USE = "user/chatBg/use";

    /****直播间排麦相关接口**/
    public static final String LIVE_MULTI_CHECK = "live/multi/check";
    /**
     * The live/multi/ group runs through LIVE_MULTI_APPLY_DEL, with user, invite and apply
     * sub-folders.
     */
    public static final String LIVE_MULTI_USER_INFO = "live/multi/user/info";
    /**
     * The edit verb directly under live/multi/.
     */
    public static final String LIVE_MULTI_EDIT = "live/multi/edit";
    /**
     * The mute verb of live/multi/user/.
     */
    public static final String LIVE_MULTI_USER_MUTE = "live/multi/user/mute";
    /**
     * The unmute verb of live/multi/user/.
     */
    public static final String LIVE_MULTI_USER_UNMUTE = "live/multi/user/unmute";
    /**
     * The list verb of live/multi/status/.
     */
    public static final String LIVE_MULTI_STATUS_LIST = "live/multi/status/list";
    /**
     * Opens the live/multi/invite/ sub-group: add, list, agree, del and reject.
     */
    public static final String LIVE_MULTI_INVITE_ADD = "live/multi/invite/add";
    /**
     * The list verb of live/multi/invite/.
     */
    public static final String LIVE_MULTI_INVITE_LIST = "live/multi/invite/list";
    /**
     * The agree verb of live/multi/invite/.
     */
    public static final String LIVE_MULTI_INVITE_AGREE = "live/multi/invite/agree";
    /**
     * The del verb of live/multi/invite/.
     */
    public static final String LIVE_MULTI_INVITE_DEL = "live/multi/invite/del";
    /**
     * The reject verb of live/multi/invite/.
     */
    public static final String LIVE_MULTI_INVITE_REJECT = "live/multi/invite/reject";
    /**
     * The list_for_user variant of live/multi/apply/.
     */
    public static final String LIVE_MULTI_APPLY_LIST_FOR_USER = "live/multi/apply/list_for_user";
    /**
     * A single operate path under live/multi/apply/. It sits next to the separate agree and reject
     * paths declared below.
     */
    public static final String LIVE_MULTI_APPLY_OPERATE = "live/multi/apply/operate";
    /**
     * The exit verb of live/multi/user/.
     */
    public static final String LIVE_MULTI_USER_EXIT = "live/multi/user/exit";
    /**
     * The remove verb of live/multi/user/.
     */
    public static final String LIVE_MULTI_USER_REMOVE = "live/multi/user/remove";
    /**
     * The video verb of live/multi/user/.
     */
    public static final String LIVE_MULTI_USER_VIDEO = "live/multi/user/video";
    /**
     * The unvideo verb of live/multi/user/.
     */
    public static final String LIVE_MULTI_USER_UNVIDEO = "live/multi/user/unvideo";
    /**
     * The add verb of live/multi/apply/.
     */
    public static final String LIVE_MULTI_APPLY_ADD = "live/multi/apply/add";
    /**
     * The list verb of live/multi/apply/.
     */
    public static final String LIVE_MULTI_APPLY_LIST = "live/multi/apply/list";
    /**
     * The agree verb of live/multi/apply/.
     */
    public static final String LIVE_MULTI_APPLY_AGREE = "live/multi/apply/agree";
    /**
     * The reject verb of live/multi/apply/.
     */
    public static final String LIVE_MULTI_APPLY_REJECT = "live/multi/apply/reject";
    /**
     * The del verb of live/multi/apply/.
     */
    public static final String LIVE_MULTI_APPLY_DEL = "live/multi/apply/del";

    //直播间权限更改
    public static final String PARTY_LOCK = "live/party/lock";

    /**
     * The unlock companion of PARTY_LOCK. Both sit under live/party/, not party/.
     */
    public static final String PARTY_UNLOCK = "live/party/unlock";

    /**
     * The name says USER_LIST, but the path is live/party/list, with no user segment.
     */
    public static final String PARTY_USER_LIST = "live/party/list";
    /**
     * The mute verb of live/party/user/.
     */
    public static final String PARTY_USER_MUTE = "live/party/user/mute";
    /**
     * The off verb of live/party/user/.
     */
    public static final String PARTY_USER_OFF = "live/party/user/off";
    /**
     * The on verb of live/party/user/.
     */
    public static final String PARTY_USER_ON = "live/party/user/on";
    /**
     * The unmute verb of live/party/user/.
     */
    public static final String PARTY_USER_UNMUTE = "live/party/user/unmute";

    //车
    public static final String  USER_CAR_LIST           = "user/car/list";

    /**
     * A separate path from TASK_LIST, which is task/taskList. The New suffix is part of the path
     * here.
     */
    public static final String TASK_LIST_NEW = "task/taskListNew";
    /**
     * The party/tag/ group at the top level. It is separate from user/party/tag/list.
     */
    public static final String PARTY_TAG_LIST = "party/tag/list";
    /**
     * The party_list variant of party/tag/.
     */
    public static final String PARTY_TAG_PARTY_LIST = "party/tag/party_list";
    /**
     * Nests tag/list under party/chosen/.
     */
    public static final String PARTY_CHOSEN_TAG_LIST = "party/chosen/tag/list";
    /**
     * The party_list variant of party/chosen/tag/.
     */
    public static final String PARTY_CHOSEN_TAG_PARTY_LIST = "party/chosen/tag/party_list";

    /**
     * The family_list variant of party/tag/.
     */
    public static final String PARTY_TAG_FAMILY_LIST = "party/tag/family_list";

    /**
     * The bar_list variant of party/chosen/tag/.
     */
    public static final String PARTY_CHOSEN_TAG_BAR_LIST = "party/chosen/tag/bar_list";

    /**
     * A camel-case action under task/.
     */
    public static final String TASK_GET_TASK_RULE = "task/getTaskRule"; //任务规则
    /**
     * The initTask action under task/.
     */
    public static final String TASK_INIT_TASK = "task/initTask";

    /**
     * The newHandTask/ actions are camel-case. This one uses the spinInRoomBox segment.
     */
    public static final String GET_SPIN_IN_ROOM_BOX = "newHandTask/spinInRoomBox";
    /**
     * The status companion of GET_SPIN_IN_ROOM_BOX under newHandTask/.
     */
    public static final String GET_IN_ROOM_BOX_STATUS = "newHandTask/inRoomBoxStatus";

    //幸运数字 -----------
    public static final String LUCKY_NUM_INFO = "activity/getLuckyNumberInfo";
    /**
     * The lucky number actions sit under activity/ with camel-case verbs.
     */
    public static final String LUCKY_NUM_OPEN = "activity/openLuckyNumber";
    /**
     * The join action of the lucky number paths.
     */
    public static final String LUCKY_NUM_JOIN = "activity/joinLuckyNumber";
    /**
     * The record action of the lucky number paths.
     */
    public static final String LUCKY_NUM_RECORD = "activity/getLuckyNumberRecord";
    //幸运数字结束 ---------------

    //青少年模式
    public static final String TEEN_CHECK = "teen/check";
    /**
     * The list verb of the teen/ group.
     */
    public static final String TEEN_LIST = "teen/list";
    /**
     * The user-scoped teen paths sit under user/teen/, apart from teen/check and teen/list.
     */
    public static final String USER_TEEN_ADD = "user/teen/add";
    /**
     * The del verb of user/teen/.
     */
    public static final String USER_TEEN_DEL = "user/teen/del";
    /**
     * The unlock verb of user/teen/.
     */
    public static final String USER_TEEN_UNLOCK = "user/teen/unlock";
}
