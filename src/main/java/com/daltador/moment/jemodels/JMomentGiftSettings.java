/*
 * Reads and writes gift settings as plain JSON ints, with nothing cached. A missing "finaccstate"
 * or "provider" reads as -1, and gifts count as supported only when "giftst" is exactly 1.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JMomentGiftSettings extends JsonEntry implements IMomentGiftSettings {

    public JMomentGiftSettings(){
        super();
    }

    public JMomentGiftSettings(JSONObject jsonObject) {
        super(jsonObject);
    }

    public void setFinAccState(int state){
        put("finaccstate", state);
    }

    public void setRevision(int revision){
        put("revision", revision);
    }

    public void setFinAccProvider(int provider){
        put("provider", provider);
    }

    /**
     * Any value other than 1 makes supportGift() return false.
     */
    public void setSupportGift(int supportGift){
        put("giftst", supportGift);
    }

    @Override
    public int getRevision() {
        return optInt("revision");
    }

    @Override
    public int getFinAccState() {
        return optInt("finaccstate", -1);
    }

    @Override
    public int getFinAccProvider() {
        return optInt("provider", -1);
    }

    @Override
    public boolean supportGift() {
        return optInt("giftst", 0) == 1;
    }
}
