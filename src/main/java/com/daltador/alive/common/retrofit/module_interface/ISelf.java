/*
 * Full profile of the current user: ids, registration and last-visit records, location, personal
 * details, follower and fan counts, balances, experience and a grade. Nearly every field has a
 * matching setter, so callers can edit one object in place; getGrade is the exception and is
 * read-only. Some setters sit apart from their getters, such as setUidx, setUid and setGold.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface ISelf {


    /**
     * //用户id
     */

    int getUid();

    int getChannel_id();

    void setChannel_id(int channel_id);

    int getUidx();


    /**
     * Income is returned as text rather than a number, so any arithmetic needs parsing first.
     */
    String getIncome();

    void setIncome(String income);


    /**
     * //用户昵称
     */

    String getNickname();

    void setNickname(String nickname);


    String getRegcountry();

    void setRegcountry(String regcountry);


    String getRegip();

    void setRegip(String regip);


    /**
     * The registration, parent, last-visit and last-edit times are all Strings, not numeric
     * timestamps.
     */
    String getRegdate();

    void setRegdate(String regdate);


    String getRegcity();

    void setRegcity(String regcity);


    int getParent_uid();

    void setParent_uid(int parent_uid);


    String getParent_dateline();

    void setParent_dateline(String parent_dateline);


    String getRegprovince();

    void setRegprovince(String regprovince);


    String getLastip();

    void setLastip(String lastip);


    int getLastver();

    void setLastver(long lastver);


    String getLastvisit();

    void setLastvisit(String lastvisit);


    String getLastvisit_history();

    void setLastvisit_history(String lastvisit_history);


    String getLastedit();

    void setLastedit(String lastedit);


    String getUdid();

    void setUdid(String udid);


    void setUidx(int uidx);


    String getNetease_token();

    void setNetease_token(String netease_token);


    String getSystem();


    void setSystem(String system);


    int getCredits();

    void setCredits(long credits);


    int getGender();

    void setGender(int gender);


    int getGold();


    /**
     * Latitude and longitude are declared int, so they carry whole numbers only.
     */
    int getLat();

    void setLat(int lat);


    void setUid(int uid);


    int getLng();

    void setLng(int lng);


    int getHeight();

    void setHeight(int height);


    String getAvatar();

    void setAvatar(String avatar);


    int getWeight();

    void setWeight(int weight);


    String getProvince(); // 省份

    void setProvince(String province);


    String getCity();

    void setCity(String city);


    int getAge();

    void setAge(int age);


    String getHaunt();

    void setHaunt(String haunt);


    String getMarriage();

    void setMarriage(String marriage);


    String getCompany();


    void setCompany(String company);


    String getConstellation(); //星座

    void setConstellation(String constellation);


    String getSchool();

    void setSchool(String school);



    String getJob();

    void setJob(String job);



    String getSign();

    void setSign(String sign);



    String getBday();

    void setBday(String bday);


    String getBody();

    void setBody(String body);


    String getHobby();

    void setHobby(String hobby);


    /**
     * The gold total, experience and both recharge sums use long, while the gold and credits
     * getters above return int.
     */
    long getSum_gold();

    void setSum_gold(long sum_gold);


    int getSum_follow();

    void setSum_follow(int sum_follow);


    int getSum_fans();

    void setSum_fans(int sum_fans);


    /**
     * isOfficial, isBeautiful and isSale are the only boolean fields on this profile.
     */
    boolean isOfficial();

    void setOfficial(boolean official);


    boolean isBeautiful();

    void setBeautiful(boolean beautiful);


    long getExp();

    void setExp(long exp);


    long getAgent_credits(); //本月总充值(注册地)

    void setAgent_credits(long agent_credits);


    long getSum_credits(); // 总充值(注册地)

    void setSum_credits(long sum_credit);


    void setGold(long gold);

    void setSale(boolean sale);

    boolean isSale();


    /**
     * The grade is read-only and uses the same IUserGrade type that chat room users expose.
     */
    IUserGrade getGrade();
}
