/*
 * Package-private base for gift JSON that reads currency, amount and title as strings on each
 * call, with no caching.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

class JMomentGiftTier extends JsonEntry {

    JMomentGiftTier(JSONObject json){
        super(json);
    }

    public String getCurrency(){
        return optString("currency");
    }

    public String getAmount(){
        return optString("amount");
    }

    public String getTitle(){
        return optString("title");
    }
}
