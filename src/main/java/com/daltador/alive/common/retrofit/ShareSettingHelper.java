/*
 * Holds one process-wide set of server-supplied settings and turns it into page URLs and numeric
 * limits for the rest of the app. A caller stores a ShareSetting through setSetting, and each
 * getter then reads the matching field inside a try block. Before that call, or after
 * setSetting(null), the resulting NullPointerException is swallowed and the getter returns an
 * empty string, 0 or a fixed fallback. Some URL getters pass the stored address through
 * addLanguage, then addToken and addKey, which append a culture parameter, the session token and
 * extra pairs taken from HPChatContextHelper. The nested ShareSetting class is a mutable field
 * holder with get/set pairs, and the helper only reads from it.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.HPChatContextHelper;

public class ShareSettingHelper {
    /**
     * Created by getInstance on first use and then handed to every caller; nothing in this class
     * resets it.
     */
    private static ShareSettingHelper INSTANCE;
    /**
     * Null until setSetting is called; the getters rely on their catch blocks instead of null
     * checks, except getTerms and getPrivacy, which test it directly.
     */
    private ShareSetting mShareSetting;

    //动态录制时间
    private int momentDuring;


    /**
     * The first call creates the instance and later calls return that same object, so a setting
     * stored by one caller is seen by all others.
     */
    public static ShareSettingHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ShareSettingHelper();
        }
        return INSTANCE;
    }

    /**
     * Replaces the whole settings object by reference; passing null sends every getter back to its
     * fallback. Changes made later through the object's own setters are visible here because the
     * reference is kept as given.
     */
    public void setSetting(ShareSetting shareSetting) {
        this.mShareSetting = shareSetting;
    }

    /**
     * 直播间话题数据
     */
    public String getRoomData() {
        // With no setting stored the call throws NullPointerException and the catch returns an
        // empty string; a stored object whose field is null returns null, not an empty string.
        try {
            return mShareSetting.getUrl_page_party_data();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 直播间话题收益
     */
    public String getRoomIncome() {
        // Same pattern as getRoomData: the raw stored URL, with no query parameters added.
        try {
            return mShareSetting.getUrl_page_party_income();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * pk段位
     * @param liveUid
     */
    public String getPkDan(String liveUid) {
        // Starts empty so that a failure on the very first step still returns an empty string
        // instead of null.
        String result="";
        try {
            // Each step reassigns result, so if a later step throws, the URL built up to that
            // point is returned. With stored URL P, language L, token T and liveUid 42 the result
            // is P?culture=L&token=T&live_uid=42; with an empty token the token pair is left out.
            result=mShareSetting.getUrl_live_mike_pk();
            // addLanguage has to run first: it adds the only question mark, and the helpers after
            // it start their pairs with an ampersand.
            result = addLanguage(result);
            result = addToken(result);
            // liveUid is joined in as given; a null value becomes the literal text null through
            // string concatenation.
            result = addKey(result,"live_uid",liveUid);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 如何获得钻石 连接
     */
    public String getPayUrl() {
        String result="";
        try {
            // Catches Throwable rather than Exception, so errors as well as exceptions during the
            // read end in an empty string.
            result=mShareSetting.getUrl_page_pay();
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 贵族排行
     */
    public String getNobleUrl() {
        String result="";
        try {
            // Returns the stored URL unchanged; the empty string appears only when the read
            // throws.
            result=mShareSetting.getUrl_page_noble();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 礼物链接
     */
    public String getGiftRate() {
        String result="";
        try {
            // Adds culture and, when a token exists, the token, but no other keys; with no token
            // the result is just P?culture=L.
            result = mShareSetting.getUrl_page_gift_rate();
            result = addLanguage(result);
            result = addToken(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 任务页面
     */
    public String getTaskIntroduce() {
        try {
            return mShareSetting.getUrl_page_task_intro();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 用户协议
     */
    public String getAgreement() {
        String result="";
        try {
            // Like getPayUrl this catches Throwable, and it returns the raw stored URL with no
            // parameters.
            result=mShareSetting.getUrl_page_agreement();
        } catch (Throwable e) {
        }
        return result;
    }




    /**
     *  公会页面url
     */
    public String getClub() {
        try {
            // Raw form of the club page; getClubWithLanguage returns the same field with the
            // culture parameter.
            return mShareSetting.getUrl_page_club();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 添加动态最大录制时间（单位：s）
     */
    public int getMomentAudio() {
        try {
            // Returns 0 when no setting is stored, so callers cannot tell a missing setting from a
            // configured value of 0; the other int getters below follow the same rule.
            return mShareSetting.getAdd_moment_audio();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 可以领取礼物多少天以前的最新礼物
     */
    public int getClaimDay() {
        try {
            // Day counts here and in the next getters pass through exactly as stored, with no
            // range check, so zero or negative values reach the caller unchanged.
            return mShareSetting.getUser_gift_to_day();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 可以显示其他的账单信息离现在多少天以内
     */
    public int getOthersOtherDay() {
        try {
            return mShareSetting.getUser_orders_other_day();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 可以显示购买贵族账单信息离现在多少天以内
     */
    public int getOrdersNobleDay() {
        try {
            return mShareSetting.getUser_orders_noble_day();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 可以显示派对成员信息离现在多少天以内
     */
    public int getPartyMemberDay() {
        try {
            return mShareSetting.getUser_party_member_day();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 可以显示守护账单信息离现在多少天以内
     */
    public int getGuardianHistoryDay() {
        try {
            return mShareSetting.getUser_orders_guard_day();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 设置动态录制时长(s)
     */
    public void setMomentVideo(int before) {
        // Writes momentDuring only; the server limit read by getMomentVideo is unaffected, and the
        // value stays until the next call because nothing else in the class writes it.
        this.momentDuring = before;
    }

    /**
     * 添加动态视频最大录制时间（单位：s）
     */
    public int getMomentVideo() {
        try {
            // Server maximum for moment videos; 0 when unset, the same fallback as getMomentAudio.
            return mShareSetting.getAdd_moment_video();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 添加动态文本最大字数限制
     */
    public int getMomentText() {
        try {
            return mShareSetting.getAdd_moment_text();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 动态录制时长(s)
     */
    public int getMomentDuring() {
        // Returns whatever setMomentVideo last stored, or 0 if it was never called; it does not
        // depend on mShareSetting.
        return momentDuring;
    }


    /**
     * 获取参与有声公会
     */
    public String getClubWithLanguage() {
        String result="";
        try {
            // Same club field as getClub with the culture query appended and no token.
            result = mShareSetting.getUrl_page_club();
            result = addLanguage(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取注销账号url
     */
    public String getLogoutUrl() {
        String result= "";
        try {
            // The logout page gets the culture parameter only; if addLanguage throws, the raw URL
            // already in result is returned.
            result = mShareSetting.getUrl_page_logout();
            result = addLanguage(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     *  意见申请
     */
    public String getClubApply() {
        String result="";
        try {
            // Reads the same field as getClubApply2 and getClubApplyNoLanguage; only this variant
            // appends the culture parameter.
            result = mShareSetting.getUrl_page_userfamily_live();
            result = addLanguage(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 意见申请2 不需要添加 language
     */
    public String getClubApply2() {
        try {
            // Returns exactly what getClubApplyNoLanguage returns; both read the same field
            // without parameters.
            return mShareSetting.getUrl_page_userfamily_live();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 意见申请 不需要添加 language
     */
    public String getClubApplyNoLanguage() {
        try {
            return mShareSetting.getUrl_page_userfamily_live();
        } catch (Exception e) {
            return "";
        }
    }



    /**
     *  平台规则
     */
    public String getTerms() {
        try {
            // Unlike most getters, a missing settings object yields a fixed built-in terms address
            // instead of an empty string; a stored object with a null field still returns null.
            if (mShareSetting!=null){
                return mShareSetting.getUrl_page_terms();
            }else{
                return "https://mobile-site.example/page/terms";
            }
        } catch (Exception e) {
            // Reached only if the stored object's getter throws, since the missing-object case is
            // handled above.
            return "";
        }
    }

    /**
     *  个人认证
     */
    public String getAuthenticate() {
        try {
            // Only the stored URL is returned; no culture or token is added, unlike the live
            // manager page.
            return mShareSetting.getUrl_page_authenticate();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     *  隐私政策
     */
    public String getPrivacy() {
        try {
            // The null check comes first, so the built-in privacy address is used before any
            // settings arrive, the same scheme as getTerms.
            if (mShareSetting==null){
                return "https://mobile-site.example/page/privacy";
            }
            return mShareSetting.getUrl_page_privacy();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     *  经营许可证
     */
    public String getLicense() {
        try {
            return mShareSetting.getUrl_page_license();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     *  座驾
     */
    public String getCarUrl() {
        try {
            return mShareSetting.getUrl_car();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     *  上麦提示url
     */
    public String getMikeTip(){
        String result = "";
        try {
            result = mShareSetting.getUrl_page_mike();
            // The mic tip page gets the culture parameter but no token.
            result = addLanguage(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     *  阿里云服务器地址
     */
    public String getAliYun(){
        // Constant base address that neither reads mShareSetting nor changes with setSetting.
        return "https://app-server.example/";
    }


    /**
     *  直播间礼物光效
     */
    public String getGiftLiveVfx() {
        String result="";
        try {
            result = mShareSetting.getUrl_page_gift_live_room();
            result = addLanguage(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 开播管理员连接
     */
    public String getLiveAdmin(){
        String result="";
        try {
            // The manager page carries both culture and token, in that order, so the token pair
            // follows the question mark added by addLanguage.
            result = mShareSetting.getUrl_page_live_manager();
            result = addLanguage(result);
            result = addToken(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 斗币
     */
    public String getBeans(){
        try {
            return mShareSetting.getUrl_page_dou();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     *  审核小视频连接
     */
    public String getCertificationVideoBean(){
        try {
            return mShareSetting.getUrl_page_certification_video();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     *  获得 审核小视频可获得直播币
     */
    public int getCertificationVideoBeanNum(){
        try {
            // Coin reward for the certification video, 0 when no settings are stored.
            return mShareSetting.getUser_certification_video_dou();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     *  获取用户相册 列表一页几张
     */
    public int getUserVideoCount(){
        try {
           // Page size for the album list, returned as 0 before settings arrive.
           return mShareSetting.getUser_video_count();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     *  管理员上限
     */
    public int getLiveAdminCount(){
        try {
            return mShareSetting.getLive_manager_count();
        } catch (Exception e) {
            return 0;
        }
    }

    public int getAddChatPictureLimit() {
        try {
            // Falls back to 80 instead of 0; the ShareSetting field also starts at 80, so the
            // limit is 80 both before setSetting and when a stored object never had this value
            // set.
            return mShareSetting.getAdd_chat_picture();
        } catch (Exception e) {
            return 80;
        }
    }

    /**
     * 视频认证录制时长
     */
    public int getVideoCertificationDuring(){
        try {
            return mShareSetting.getUser_certification_video_duration();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 添加相册录制时长
     */
    public int getVideoDuring(){
        try {
            return mShareSetting.getUser_video_duration();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 用户脸型识别说明地址
     */
    public String getFace(){
        try {
            return mShareSetting.getUrl_page_user_face();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 新手任务url
     */
    public String getMission() {
        try {
            return mShareSetting.getUrl_page_mission();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 帮助地址url
     */
    public String getHelp(){
        String result="";
        try {
            // The help page gets culture appended, so stored P becomes P?culture=L; a failing
            // language lookup leaves plain P.
            result = mShareSetting.getUrl_page_help();
            result = addLanguage(result);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 守护地址
     */
    public String getGuard() {
        try {
            return mShareSetting.getUrl_page_guard();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 等级提升url
     */
    public String getLevelUp() {
        try {
            return mShareSetting.getUrl_level_up();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 关注高光
     */
    public String getAttention() {
        String result="";
        try {
            // Highlight page with the culture parameter; result starts empty so the empty string
            // is returned when no settings are stored.
            result = mShareSetting.getUrl_page_highlight();
            result = addLanguage(result);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 房间PK规则
     */
    public String getRoomPKRule(){
        try {
            // Party PK rule page returned exactly as stored.
            return mShareSetting.getUrl_page_user_party_pk();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * pk规则
     */
    public String getPageUrl1() {
        // The numbered page getters from here down each return their stored field unchanged, or an
        // empty string when no settings are stored.
        try {
            return mShareSetting.getUrl_page_1();
        } catch (Exception e) {
            return "";
        }
    }


    public String getPageUrl3() {
        try {
            return mShareSetting.getUrl_page_3();
        } catch (Exception e) {
            return "";
        }
    }

    public String getPageUrl4() {
        try {
            return mShareSetting.getUrl_page_4();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * vip和svip
     */
    public String getPageUrl5() {
        try {
            return mShareSetting.getUrl_page_5();
        } catch (Exception e) {
            return "";
        }
    }

    public String getPageUrl1_1() {
        try {
            return mShareSetting.getUrl_page_1_1();
        } catch (Exception e) {
            return "";
        }
    }

    public String getPageUrl3_1() {
        try {
            return mShareSetting.getUrl_page_3_1();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 如何升级vip
     */
    public String getPageUrl5_1() {
        try {
            return mShareSetting.getUrl_page_5_1();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     *购买使用直播管理员
     */
    public String getPageUrl6_1() {
        try {
            return mShareSetting.getUrl_page_6_1();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 悬浮球
     */
    public String getPageUrl8_1() {
        try {
            return mShareSetting.getUrl_page_8_1();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 进房特效
     */
    public String getPageUrl9_1() {
        try {
            return mShareSetting.getUrl_page_9_1();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 等级提升
     */
    public String getPageUrl10_1() {
        try {
            return mShareSetting.getUrl_page_10_1();
        } catch (Exception e) {
            return "";
        }
    }

    public String getPageUrl10_2() {
        try {
            return mShareSetting.getUrl_page_10_2();
        } catch (Exception e) {
            return "";
        }
    }



    /**
     * 私聊某个等级及以上的人
     */
    public int getChatLimitLevel(){
        try {
            // Minimum level for private chat, 0 before settings arrive.
            return mShareSetting.getPrivate_chat_judge_level();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 申请开播多人连麦最低直播等级
     */
    public int getApplyLiveMultiMinLevel() {
        try {
            // Minimum live level to apply for multi-guest sessions, 0 when unset.
            return mShareSetting.getApply_live_multi_min_level();
        } catch (Exception e) {
            return 0;
        }
    }

    /************************辅助********************************/
    private String addLanguage(String url) {
        // Appends culture as the first query parameter with a question mark, so the input URL is
        // expected to carry no query string yet; the language is read fresh from
        // HPChatContextHelper on each call. A null url becomes the text null followed by the
        // query.
        return url + "?culture=" + HPChatContextHelper.getInstance().getEnvironment().getLanguage();
    }

    private String addToken(String url) {
        // TextUtils.isEmpty covers both null and empty tokens, and in that case the URL is
        // returned unchanged; otherwise the token pair starts with an ampersand and so must follow
        // addLanguage.
        if (!TextUtils.isEmpty(HPChatContextHelper.getInstance().getToken())) {
            url += "&token=" + HPChatContextHelper.getInstance().getToken();
        }
        return url;
    }

    private String addKey(String url, String key, String value) {
        // Appends one key=value pair after an ampersand, joining the strings exactly as given.
        return url + "&" + key + "=" + value;
    }


    /**
     * Mutable holder for the server settings: ints default to 0 and strings to null unless a
     * setter runs, and add_chat_picture is the one field with a non-zero start value.
     */
    public static class ShareSetting {

        /**
         * Starts at 80 to match the fallback in getAddChatPictureLimit.
         */
        private int add_chat_picture = 80;

        /**
         * 快速发布私聊的等级判断 聊天私信
         */
        private int private_chat_judge_level;


        /**
         * 申请开播多人连麦最低直播等级
         */
        private int apply_live_multi_min_level;


        /**
         * 用户相册视频时长
         */
        private int user_video_duration;

        /**
         * 视频认证录制时长
         */
        private int user_certification_video_duration;


        public int getPrivate_chat_judge_level() {
            return private_chat_judge_level;
        }

        public void setPrivate_chat_judge_level(int private_chat_judge_level) {
            this.private_chat_judge_level = private_chat_judge_level;
        }

        public int getApply_live_multi_min_level() {
            return apply_live_multi_min_level;
        }

        public void setApply_live_multi_min_level(int apply_live_multi_min_level) {
            this.apply_live_multi_min_level = apply_live_multi_min_level;
        }

        public int getUser_video_duration() {
            return user_video_duration;
        }

        public void setUser_video_duration(int user_video_duration) {
            this.user_video_duration = user_video_duration;
        }

        public int getUser_certification_video_duration() {
            return user_certification_video_duration;
        }

        public void setUser_certification_video_duration(int user_certification_video_duration) {
            this.user_certification_video_duration = user_certification_video_duration;
        }

        /**
         * The accessors for url_page_gift_rate, url_page_help, url_page_guard,
         * user_orders_guard_day and user_video_count sit here while their fields are declared
         * further down, which Java allows inside methods.
         */
        public String getUrl_page_gift_rate() {
            return url_page_gift_rate;
        }

        public void setUrl_page_gift_rate(String url_page_gift_rate) {
            this.url_page_gift_rate = url_page_gift_rate;
        }

        public String getUrl_page_help() {
            return url_page_help;
        }

        public void setUrl_page_help(String url_page_help) {
            this.url_page_help = url_page_help;
        }

        public int getUser_video_count() {
            return user_video_count;
        }

        public void setUser_video_count(int user_video_count) {
            this.user_video_count = user_video_count;
        }

        public int getUser_orders_guard_day() {
            return user_orders_guard_day;
        }

        public void setUser_orders_guard_day(int user_orders_guard_day) {
            this.user_orders_guard_day = user_orders_guard_day;
        }

        public String getUrl_page_guard() {
            return url_page_guard;
        }

        public void setUrl_page_guard(String url_page_guard) {
            this.url_page_guard = url_page_guard;
        }

        public int getAdd_chat_picture() {
            return add_chat_picture;
        }

        public void setAdd_chat_picture(int add_chat_picture) {
            this.add_chat_picture = add_chat_picture;
        }

        /**
         * 获得开播管理上限
         */
        private int live_manager_count;


        public int getLive_manager_count() {
            return live_manager_count;
        }

        public void setLive_manager_count(int live_manager_count) {
            this.live_manager_count = live_manager_count;
        }

        /**
         * 等级提升url
         */
        private String url_level_up;

        public String getUrl_level_up() {
            return url_level_up;
        }

        public void setUrl_level_up(String url_level_up) {
            this.url_level_up = url_level_up;
        }


        /**
         * 可以显示购买贵族账单信息离现在多少天以内
         */
        private int user_orders_noble_day;

        public int getUser_orders_noble_day() {
            return user_orders_noble_day;
        }

        public void setUser_orders_noble_day(int user_orders_noble_day) {
            this.user_orders_noble_day = user_orders_noble_day;
        }


        /**
         * 审核小视频连接
         */
        private String url_page_certification_video;

        public String getUrl_page_certification_video() {
            return url_page_certification_video;
        }

        public void setUrl_page_certification_video(String url_page_certification_video) {
            this.url_page_certification_video = url_page_certification_video;
        }


        /**
         * 视频认证可获得的直播币
         */
        private int user_certification_video_dou;

        public int getUser_certification_video_dou() {
            return user_certification_video_dou;
        }

        public void setUser_certification_video_dou(int user_certification_video_dou) {
            this.user_certification_video_dou = user_certification_video_dou;
        }

        /**
         * 直播间话题数据
         */
        private String url_page_party_data;


        /**
         * Accessors only copy values or references; no validation or defaulting happens in this
         * class apart from the initial 80 of add_chat_picture.
         */
        public String getUrl_page_party_data() {
            return url_page_party_data;
        }

        public void setUrl_page_party_data(String url_page_party_data) {
            this.url_page_party_data = url_page_party_data;
        }


        /**
         * 直播间话题收益
         */
        private String url_page_party_income;

        public String getUrl_page_party_income() {
            return url_page_party_income;
        }

        public void setUrl_page_party_income(String url_page_party_income) {
            this.url_page_party_income = url_page_party_income;
        }

        /**
         * 开播管理连接
         */
        private String url_page_live_manager;

        public String getUrl_page_live_manager() {
            return url_page_live_manager;
        }

        public void setUrl_page_live_manager(String url_page_live_manager) {
            this.url_page_live_manager = url_page_live_manager;
        }

        /**
         * 直播间礼物光效
         */
        private String url_page_gift_live_room;

        public String getUrl_page_gift_live_room() {
            return url_page_gift_live_room;
        }

        public void setUrl_page_gift_live_room(String url_page_gift_live_room) {
            this.url_page_gift_live_room = url_page_gift_live_room;
        }

        /**
         * 新手任务
         */
        private String url_page_mission;

        public String getUrl_page_mission() {
            return url_page_mission;
        }

        public void setUrl_page_mission(String url_page_mission) {
            this.url_page_mission = url_page_mission;
        }


        /**
         * 房间PK规则
         */
        private String url_page_user_party_pk;

        public String getUrl_page_user_party_pk() {
            return url_page_user_party_pk;
        }

        public void setUrl_page_user_party_pk(String url_page_user_party_pk) {
            this.url_page_user_party_pk = url_page_user_party_pk;
        }


        /**
         * 如何获取钻石
         */
        private String url_page_pay;

        public String getUrl_page_pay() {
            return url_page_pay;
        }

        public void setUrl_page_pay(String url_page_pay) {
            this.url_page_pay = url_page_pay;
        }


        /**
         * 贵族排行
         */
        private String url_page_noble;

        public String getUrl_page_noble() {
            return url_page_noble;
        }

        public void setUrl_page_noble(String url_page_noble) {
            this.url_page_noble = url_page_noble;
        }

        /**
         * 礼物饿 连接
         */
        private String url_page_gift_rate;

        /**
         * 帮助地址url
         */
        private String url_page_help;

        /**
         * 我的守护
         */
        private String url_page_guard;


        /**
         * 可以显示守护账单信息离现在多少天以内
         */
        private int user_orders_guard_day;

        /**
         * 用户相册列表一页几张
         */
        private int user_video_count;


        /**
         * 用户脸型识别说明地址
         */
        private String url_page_user_face;

        public String getUrl_page_user_face() {
            return url_page_user_face;
        }

        public void setUrl_page_user_face(String url_page_user_face) {
            this.url_page_user_face = url_page_user_face;
        }

        /**
         * 斗币
         */
        private String url_page_dou;

        public String getUrl_page_dou() {
            return url_page_dou;
        }

        public void setUrl_page_dou(String url_page_dou) {
            this.url_page_dou = url_page_dou;
        }

        /**
         * 关注高光
         */
        private String url_page_highlight;

        public String getUrl_page_highlight() {
            return url_page_highlight;
        }

        public void setUrl_page_highlight(String url_page_highlight) {
            this.url_page_highlight = url_page_highlight;
        }

        /**
         * 用户协议
         */
        private String url_page_agreement;

        public String getUrl_page_agreement() {
            return url_page_agreement;
        }

        public void setUrl_page_agreement(String url_page_agreement) {
            this.url_page_agreement = url_page_agreement;
        }

        /**
         * 注销账号
         */
        private String url_page_logout;

        public String getUrl_page_logout() {
            return url_page_logout;
        }

        public void setUrl_page_logout(String url_page_logout) {
            this.url_page_logout = url_page_logout;
        }

        /**
         * 有声公会
         */
        private String url_page_club;

        public String getUrl_page_club() {
            return url_page_club;
        }

        public void setUrl_page_club(String url_page_club) {
            this.url_page_club = url_page_club;
        }

        /**
         * 意见内容
         */
        private String url_page_userfamily_live;

        public String getUrl_page_userfamily_live() {
            return url_page_userfamily_live;
        }

        public void setUrl_page_userfamily_live(String url_page_userfamily_live) {
            this.url_page_userfamily_live = url_page_userfamily_live;
        }

        /**
         * 任务说明
         */
        private String url_page_task_intro;

        public String getUrl_page_task_intro() {
            return url_page_task_intro;
        }

        public void setUrl_page_task_intro(String url_page_task_intro) {
            this.url_page_task_intro = url_page_task_intro;
        }


        /**
         * 平台规则
         */
        private String url_page_terms;

        public String getUrl_page_terms() {
            return url_page_terms;
        }

        public void setUrl_page_terms(String url_page_terms) {
            this.url_page_terms = url_page_terms;
        }

        /**
         * 隐私政策
         */
        private String url_page_privacy;

        public String getUrl_page_privacy() {
            return url_page_privacy;
        }

        public void setUrl_page_privacy(String url_page_privacy) {
            this.url_page_privacy = url_page_privacy;
        }

        /**
         * 经营许可证
         */
        private String url_page_license;

        public String getUrl_page_license() {
            return url_page_license;
        }

        public void setUrl_page_license(String url_page_license) {
            this.url_page_license = url_page_license;
        }


        /**
         * 个人认证
         */
        private String url_page_authenticate;

        public String getUrl_page_authenticate() {
            return url_page_authenticate;
        }

        public void setUrl_page_authenticate(String url_page_authenticate) {
            this.url_page_authenticate = url_page_authenticate;
        }

        /**
         * 座驾 用户ID
         */
        private String url_car;

        public String getUrl_car() {
            return url_car;
        }

        public void setUrl_car(String url_car) {
            this.url_car = url_car;
        }


        /**
         * 上麦提示
         */
        private String url_page_mike;

        public String getUrl_page_mike() {
            return url_page_mike;
        }

        public void setUrl_page_mike(String url_page_mike) {
            this.url_page_mike = url_page_mike;
        }


        /**
         * 添加动态最大录制时间（单位：s）
         */
        private int add_moment_audio;

        public int getAdd_moment_audio() {
            return add_moment_audio;
        }

        public void setAdd_moment_audio(int add_moment_audio) {
            this.add_moment_audio = add_moment_audio;
        }


        /**
         * 添加动态视频最大录制时间（单位：s）
         */
        private int add_moment_video;

        public int getAdd_moment_video() {
            return add_moment_video;
        }

        public void setAdd_moment_video(int add_moment_video) {
            this.add_moment_video = add_moment_video;
        }

        /**
         * 添加动态文本最大字数限制
         */
        private int add_moment_text;

        public int getAdd_moment_text() {
            return add_moment_text;
        }

        public void setAdd_moment_text(int add_moment_text) {
            this.add_moment_text = add_moment_text;
        }

        /**
         * 可以领取礼物多少天以前的最新礼物
         */
        private int user_gift_to_day;

        public int getUser_gift_to_day() {
            return user_gift_to_day;
        }

        public void setUser_gift_to_day(int user_gift_to_day) {
            this.user_gift_to_day = user_gift_to_day;
        }


        /**
         * 可以显示其他的账单信息离现在多少天以内
         */
        private int user_orders_other_day;

        public int getUser_orders_other_day() {
            return user_orders_other_day;
        }

        public void setUser_orders_other_day(int user_orders_other_day) {
            this.user_orders_other_day = user_orders_other_day;
        }

        /**
         * 可以显示派对成员信息离现在多少天以内
         */
        private int user_party_member_day;

        public int getUser_party_member_day() {
            return user_party_member_day;
        }

        public void setUser_party_member_day(int user_party_member_day) {
            this.user_party_member_day = user_party_member_day;
        }


        /**
         * 多人pk段位页面
         */
        private String url_live_mike_pk;

        public String getUrl_live_mike_pk() {
            return url_live_mike_pk;
        }

        public void setUrl_live_mike_pk(String url_live_mike_pk) {
            this.url_live_mike_pk = url_live_mike_pk;
        }

        /**
         * pk规则
         */
        private String url_page_1;

        public String getUrl_page_1() {
            return url_page_1;
        }

        public void setUrl_page_1(String url_page_1) {
            this.url_page_1 = url_page_1;
        }


        /**
         * Returned unchanged by getPageUrl3.
         */
        private String url_page_3;

        public String getUrl_page_3() {
            return url_page_3;
        }

        public void setUrl_page_3(String url_page_3) {
            this.url_page_3 = url_page_3;
        }

        /**
         * Returned unchanged by getPageUrl4.
         */
        private String url_page_4;

        public String getUrl_page_4() {
            return url_page_4;
        }

        public void setUrl_page_4(String url_page_4) {
            this.url_page_4 = url_page_4;
        }

        /**
         * vip和svip
         */
        private String url_page_5;

        public String getUrl_page_5() {
            return url_page_5;
        }

        public void setUrl_page_5(String url_page_5) {
            this.url_page_5 = url_page_5;
        }

        /**
         * Returned unchanged by getPageUrl1_1.
         */
        private String url_page_1_1;

        public String getUrl_page_1_1() {
            return url_page_1_1;
        }

        public void setUrl_page_1_1(String url_page_1_1) {
            this.url_page_1_1 = url_page_1_1;
        }

        /**
         * Returned unchanged by getPageUrl3_1.
         */
        private String url_page_3_1;

        public String getUrl_page_3_1() {
            return url_page_3_1;
        }

        public void setUrl_page_3_1(String url_page_3_1) {
            this.url_page_3_1 = url_page_3_1;
        }

        private String url_page_5_1;

        public String getUrl_page_5_1() {
            return url_page_5_1;
        }

        public void setUrl_page_5_1(String url_page_5_1) {
            this.url_page_5_1 = url_page_5_1;
        }


        /**
         * 购买使用直播管理员
         */
        private String url_page_6_1;

        public String getUrl_page_6_1() {
            return url_page_6_1;
        }

        public void setUrl_page_6_1(String url_page_6_1) {
            this.url_page_6_1 = url_page_6_1;
        }

        /**
         * 悬浮球
         */
        private String url_page_8_1;

        public String getUrl_page_8_1() {
            return url_page_8_1;
        }

        public void setUrl_page_8_1(String url_page_8_1) {
            this.url_page_8_1 = url_page_8_1;
        }

        /**
         * 进房特效
         */
        private String url_page_9_1;

        public String getUrl_page_9_1() {
            return url_page_9_1;
        }

        public void setUrl_page_9_1(String url_page_9_1) {
            this.url_page_9_1 = url_page_9_1;
        }

        /**
         * Returned unchanged by getPageUrl10_2.
         */
        private String url_page_10_2;

        public String getUrl_page_10_2() {
            return url_page_10_2;
        }

        public void setUrl_page_10_2(String url_page_10_2) {
            this.url_page_10_2 = url_page_10_2;
        }

        private String url_page_10_1;

        public String getUrl_page_10_1() {
            return url_page_10_1;
        }

        public void setUrl_page_10_1(String url_page_10_1) {
            this.url_page_10_1 = url_page_10_1;
        }
    }

    /**
     * 上麦等级限制
     */
    public int getMicLevelLimit() {
        return 0;
    }
}
