/*
 * Holds settings read from the ClientConfig remote configuration. Gson fills the fields whose
 * names match the JSON members, and since there are only getters, values come from deserialization
 * alone.
 */
package com.daltador.alive.common.apollo.entities;

import java.util.List;

public class ClientConfig {
    private int fans_club_gift_id;

    private String fans_club_help_url;

    private String fans_club_process_url;

    private int fans_club_name_time;

    private String fans_club_rank_rule_url;

    private String vip_gold_rule_url;

    private List<Integer> info_user_list;

    /**
     * Null unless the JSON supplies it, so callers must check it; a default instance also leaves
     * the ints at zero and the other references null.
     */
    private int[] defaultGiftId = null;


    public int getFans_club_gift_id() {
        return fans_club_gift_id;
    }

    public String getFans_club_help_url() {
        return fans_club_help_url;
    }

    public String getFans_club_process_url() {
        return fans_club_process_url;
    }

    public int getFans_club_name_time() {
        return fans_club_name_time;
    }

    public int[] getDefaultGiftId() {
        return defaultGiftId;
    }

    public String getFans_club_rank_rule_url() {
        return fans_club_rank_rule_url;
    }

    public String getVip_gold_rule_url() {
        return vip_gold_rule_url;
    }

    public List<Integer> getInfo_user_list() {
        return info_user_list;
    }
}
