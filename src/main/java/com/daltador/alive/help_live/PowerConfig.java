/*
 * Keeps device-wide feature flags and counters, per-account values, and a cached list of VIP
 * privilege entries, all read and written through BaseConfig's typed get and put under the config
 * name "power_config". Device-wide values use fixed keys. Per-account values put the current
 * profile's user ID in front of the key, so each logged-in user keeps a separate copy. With no
 * account or no profile, those getters return defaults and those setters do nothing. The privilege
 * list is stored as one JSON string, and each lookup decodes it again and scans it for the entry
 * whose ID matches a VIP role ID.
 */
package com.daltador.alive.help_live;

import android.content.Context;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.retrofit.module.PowerListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PowerConfig extends BaseConfig {
    /**
     * Set only on the first call to with, so the context passed on that call is the one kept and
     * later calls to with are ignored.
     */
    private static PowerConfig INSTANCE;
    private final Gson gson = new Gson();
    private static final String NAME = "power_config";
    private static final String IS_KNAPSACK="is_knapsack";
    private static final String IS_ANIMATOR = "is_animator";
    /**
     * The constant name differs from the stored key string; only the string reaches storage, so
     * changing it would stop earlier saved values from being read.
     */
    private static final String IS_OBTING_NUM = "is_new_obtain_box";
    private static final String IS_OBTING_SHOW = "is_box_show";
    private static final String IS_FAMILY_ID = "is_familyId";
    private static final String IS_USER_ROLE = "is_user_role";
    /**
     * Used as a suffix after the user ID, e.g. user 42 stores the list under "42power_list".
     */
    private static final String FILTER_POSITION = "power_list";
    private static final String IS_NOTIFY = "is_notify";
    private static final String IS_FOLLOW = "is_follow";
    private static final String IS_SENDGIFT="is_send_gift";

    protected PowerConfig(Context context, String conf_name) {
        super(context, conf_name);
    }


    public static void with(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PowerConfig(context, NAME);
        }
    }


    public static PowerConfig getInstance() {
        // Callers that never called with still get an instance built from the application context.
        if (INSTANCE == null) with(ProgramController.appContext);
        return INSTANCE;
    }

    public Boolean isKnapsack() {
        return get(IS_KNAPSACK, false);
    }

    public void putIsKnapsack(Boolean isK) {
        put(IS_KNAPSACK, isK);
    }
    /**
     * Returns a stored int count despite the "is" prefix, and 0 when nothing was stored.
     */
    public int isObtainNum(){
        return get(IS_OBTING_NUM,0);
    }
    public void putIsObtainNum(int isObtainNum){
        put(IS_OBTING_NUM, isObtainNum);
    }
    public int isBoxShow(){
        return get(IS_OBTING_SHOW,0);
    }
    public void putIsBoxShow(int boxShow){
        put(IS_OBTING_SHOW, boxShow);
    }
    public Boolean isAnimator(){
        return get(IS_ANIMATOR,false);
    }
    public void putIsAnimator(Boolean isAnim){
        put(IS_ANIMATOR,isAnim);
    }
    /**
     * Reads a per-user flag, e.g. user ID 7 reads key "7is_notify". It returns false with no
     * account or profile rather than reading a shared key.
     */
    public Boolean isNotify(){
        return HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null ?
                get(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_NOTIFY,false):false;
    }
    /**
     * A value set while logged out is dropped, not kept for the next user.
     */
    public void putNotify(Boolean isN){
        if(HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null)
            put(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_NOTIFY,isN);
    }
    public Boolean IsFollow(){
        return HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null?
                get(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_FOLLOW,false):false;
    }
    /**
     * Both the account and its profile are checked here, like IsFollow().
     */
    public void putIsFollow(Boolean isFollow){
        if(HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null)return;
        put(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_FOLLOW,isFollow);
    }
    public Boolean IsSendGift(){
        return HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null?
                get(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_SENDGIFT,false):false;
    }
    public void putIsSendGift(Boolean isSendGift){
        if(HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null)return;
        put(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_SENDGIFT,isSendGift);
    }
    /**
     * A result of 0 covers both "never stored" and "no account", so callers cannot tell the two
     * apart.
     */
    public int getFamilyId(){
        return HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null ?
                get(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_FAMILY_ID,0):0;
    }
    public void putFamilyId(int familyId){
        if(HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null)return;
        put(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_FAMILY_ID,familyId);
    }
    public int getUserRole(){
        return HPAccountManager.getHPAccount() != null && HPAccountManager.getHPAccount().getProfile() != null ?
                get(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_USER_ROLE,0):0;
    }
    public void putUserRole(int userRole){
        if(HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null)return;
        put(HPAccountManager.getHPAccount().getProfile().getUserID()+IS_USER_ROLE,userRole);
    }
    /**
     * Replaces the whole stored list for this user with its JSON form rather than merging.
     */
    public void putModel(List<PowerListModule.ListDataBean> model) {
        if (HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null) return;
        String Power = gson.toJson(model);
        put(HPAccountManager.getHPAccount().getProfile().getUserID() + FILTER_POSITION, Power);
    }
    public List<PowerListModule.ListDataBean> getModel() {
        if (HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null) return null;
        // This empty list is always replaced or discarded, so the method returns null, never an
        // empty list, when logged out or when nothing is stored.
        List<PowerListModule.ListDataBean> listsBeans = new ArrayList<>();
        String models=get(HPAccountManager.getHPAccount().getProfile().getUserID() + FILTER_POSITION,"");
        if (models==null||models.isEmpty()){
            return null;
        }else{
         // The anonymous TypeToken keeps the generic element type, so Gson builds ListDataBean
         // objects for the list.
         listsBeans= gson.fromJson(models, new TypeToken<List<PowerListModule.ListDataBean>>() {
         }.getType());
        }
        return listsBeans;
    }
    /**
     * Returns the tag URL of the first entry whose ID equals vip_role_id. It returns "" when there
     * is no account, no stored list or no match.
     */
    public String getVipTag(int vip_role_id) {
        if (HPAccountManager.getHPAccount() == null) return "";
        List<PowerListModule.ListDataBean> listBeans=getModel();
        if (listBeans!=null&&!listBeans.isEmpty()){
            for (PowerListModule.ListDataBean listDataBean : listBeans) {
                if (listDataBean.getId()==vip_role_id){
                    return  listDataBean.getVip_tag_url();
                }
            }
        }
        return "";
    }
    /**
     * Same lookup as getVipTag but returns the title URL, with "" as the fallback.
     */
    public String getVipTitle(int vip_role_id) {
        if (HPAccountManager.getHPAccount() == null) return "";
        List<PowerListModule.ListDataBean> listBeans=getModel();
        if (listBeans!=null&&!listBeans.isEmpty()){
            for (PowerListModule.ListDataBean listDataBean : listBeans) {
                if (listDataBean.getId()==vip_role_id){
                    return  listDataBean.getVip_title_url();
                }
            }
        }
        return "";
    }
    /**
     * Unlike the URL lookups, this falls back to null rather than an empty list.
     */
    public List<String> getColorful_name_color(int vip_role_id) {
        if (HPAccountManager.getHPAccount() == null) return null;
        List<PowerListModule.ListDataBean> listBeans=getModel();
        if (listBeans!=null&&!listBeans.isEmpty()){
            for (PowerListModule.ListDataBean listDataBean : listBeans) {
               if (listDataBean.getId()==vip_role_id){
                   return  listDataBean.getColorful_name_color();
               }
            }
        }
        return null;
    }
    /**
     * Has no account check of its own and relies on getModel returning null when logged out. Each
     * getModel call decodes the stored JSON again.
     */
    public boolean getGif_avatar_power(int vip_role_id) {
        if (getModel()!=null&&!getModel().isEmpty()){
            for (PowerListModule.ListDataBean listDataBean : getModel()) {
                if (listDataBean.getId()==vip_role_id){
                    return listDataBean.getGif_avatar_power();
                }
            }
        }
        return false;
    }
    /**
     * Left and right bubble lookups share this pattern and both fall back to "".
     */
    public String getVipBubbleLeftUrl(int vip_role_id){
        if (getModel()!=null&&!getModel().isEmpty()){
            for (PowerListModule.ListDataBean listDataBean : getModel()) {
                if (listDataBean.getId()==vip_role_id){
                    return listDataBean.getBubble_left_url();
                }
            }
        }
        return "";
    }
    public String getVipBubbleRightUrl(int vip_role_id){
        if (getModel()!=null&&!getModel().isEmpty()){
            for (PowerListModule.ListDataBean listDataBean : getModel()) {
                if (listDataBean.getId()==vip_role_id){
                    return listDataBean.getBubble_right_url();
                }
            }
        }
        return "";
    }
}
