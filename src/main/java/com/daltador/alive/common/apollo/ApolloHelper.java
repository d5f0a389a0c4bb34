/*
 * Keeps one parsed object per remote configuration class, keyed by the class's simple name, and
 * stores each raw JSON text in the "ApolloConfig" shared preferences. Construction restores every
 * configured entry from those preferences. requestConfig then asks the server for the same keys,
 * and syncConfig replaces matching entries, rewrites the preferences and posts an ApolloSyncEvent.
 * Callers read objects through get or raw text through getJsonCfg.
 */
package com.daltador.alive.common.apollo;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltador.alive.common.apollo.entities.BeautyEffect;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.common.apollo.entities.NoviceGuide;
import com.daltador.alive.common.entities.event.ApolloSyncEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ApolloHelper {

    /**
     * Created on the first getInstance call, so the preferences are read once per process.
     */
    private static ApolloHelper INSTANCE;

    /**
     * Built from PRELOAD then CONFIG_LIST; syncConfig walks only this list, so other keys in a
     * response are ignored.
     */
    private List<ApolloItem> CONFIGS;

    private final Gson mGson = new Gson();

    private final HashMap<String, ApolloItem> mMap = new HashMap<>();

    private ApolloHelper() {
        initData();
    }

    public static ApolloHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApolloHelper();
        }
        return INSTANCE;
    }

    public static class Constants {

        public static final String ClientSwitch = "ClientSwitch";
        public static final String ClientConfig = "ClientConfig";
        public static final String NoviceGuide = "NoviceGuide";
        public static final String BeautyEffect = "BeautyEffect";

        public static final Class<?>[] PRELOAD = {

        };

        public static final Class<?>[] CONFIG_LIST;

        static {
            // Each class's simple name is its key and matches the string constants above; this
            // order is also the order of the requested keys.
            CONFIG_LIST = new Class<?>[]{
                    NoviceGuide.class,
                    ClientSwitch.class,
                    ClientConfig.class,
                    BeautyEffect.class
            };
        }
    }

    private void initData() {
        CONFIGS = new ArrayList<>();
        for (Class clazz : Constants.PRELOAD) {
            CONFIGS.add(new ApolloItem(clazz.getSimpleName(), clazz));
        }
        for (Class clazz : Constants.CONFIG_LIST) {
            CONFIGS.add(new ApolloItem(clazz.getSimpleName(), clazz));
        }
        // When nothing is stored, the default value is parsed instead. An entry whose parse gives
        // no object falls to retry, so data is null only if the class cannot be instantiated.
        SharedPreferences sp = ContextHelper.getApplicationContext().getSharedPreferences("ApolloConfig", Context.MODE_PRIVATE);
        for (ApolloItem item : CONFIGS) {
            String key = item.getKey();
            item.convert(sp.getString(key, ""), mGson);
            mMap.put(key, item);
        }
    }

    /**
     * Expects each data member to be a JSON string holding one config, e.g. a ClientSwitch member
     * whose value is the string {"rp_open":true}. A nested object makes getAsString throw, and the
     * catch swallows it.
     */
    private void syncConfig(JsonObject obj) {
        try {
            // A missing ret throws. An exception inside the loop stops it: earlier entries stay
            // updated in memory, but the preference edits are never applied and no event is
            // posted.
            if (obj.get("ret").getAsInt() == 0) {
                JsonElement dataElement = obj.get("data");
                if (dataElement != null) {
                    JsonObject data = dataElement.getAsJsonObject();
                    if (data != null) {
                        SharedPreferences.Editor editor = ContextHelper.getApplicationContext().getSharedPreferences("ApolloConfig", Context.MODE_PRIVATE).edit();
                        for (ApolloItem item : CONFIGS) {
                            String key = item.getKey();
                            JsonElement configEle = data.get(key);
                            if (configEle != null) {
                                String config = configEle.getAsString();
                                item.convert(config, mGson);
                                mMap.put(key, item);
                                editor.putString(key, config);
                            }
                        }
                        // apply writes asynchronously; the event follows all updates and is posted
                        // even when no key matched.
                        editor.apply();
                        EventBus.getDefault().post(new ApolloSyncEvent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void preload() {
    }

    /**
     * Joins the names without a trailing comma, e.g.
     * NoviceGuide,ClientSwitch,ClientConfig,BeautyEffect, and sends them as the keys field.
     */
    public void requestConfig() {
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < Constants.CONFIG_LIST.length; i++) {
            Class clazz = Constants.CONFIG_LIST[i];
            if (i < Constants.CONFIG_LIST.length - 1) {
                keys.append(clazz.getSimpleName());
                keys.append(",");
            } else {
                keys.append(clazz.getSimpleName());
            }
        }
        RequestBody body = new RequestBodyBuilder().put("keys", keys.toString()).build();
        // A null result is ignored and errors are only logged, so cached values stay in place when
        // the request fails.
        HttpRepo.request(
                RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getApolloConfig(body), disposable -> {

                }, obj -> {
                    if (obj != null) {
                        syncConfig(obj);
                    }
                }, error -> {
                    LogUtils.d("web error", error.getMessage());
                });
    }

    /**
     * Casts without checking, so a wrong T fails only where the caller uses the result. An unknown
     * key gives null without creating an entry.
     */
    public <T> T get(String key) {
        ApolloItem item = mMap.get(key);
        if (item != null && item.getData() != null) return (T) item.getData();
        return null;
    }

    /**
     * Keyed by simple name, so same-named classes in different packages share one entry. An
     * unknown class gets a new entry, and missing data is replaced by a no-arg instance; the
     * result is null only if that constructor cannot be used.
     */
    public <T> T get(Class<T> clazz) {
        String key = clazz.getSimpleName();
        ApolloItem item = mMap.get(key);
        if (item == null) {
            item = new ApolloItem(key, clazz);
            mMap.put(key, item);
        }
        if (item.getData() == null) {
            try {
                item.setData(clazz.newInstance());
            } catch (IllegalAccessException | InstantiationException e) {
                return null;
            }
        }
        return (T) item.getData();
    }

    /**
     * Returns the text last given to the String overload of convert, or null for an unknown key or
     * an entry created by get(Class).
     */
    public String getJsonCfg(String key) {
        ApolloItem item = mMap.get(key);
        if (item == null) return null;
        return item.getJsonCfg();
    }


    static class ApolloItem {
        private final String key;
        private final Class<?> cls;
        private Object data;
        private String jsonCfg;

        private ApolloItem(String key, Class<?> cls) {
            this.key = key;
            this.cls = cls;
        }

        /**
         * Stores the raw text first, so getJsonCfg returns it even when parsing throws.
         */
        public void convert(String json, Gson gson) {
            jsonCfg = json;
            try {
                data = gson.fromJson(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
            retry();
        }

        /**
         * This overload and the JsonObject one leave jsonCfg unchanged.
         */
        public void convert(JsonElement json, Gson gson) {
            try {
                data = gson.fromJson(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
            retry();
        }

        public void convert(JsonObject json, Gson gson) {
            try {
                data = gson.fromJson(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
            retry();
        }

        // Falls back to a default instance when parsing gave nothing
        private void retry() {
            // Requires an accessible no-arg constructor in cls; otherwise the exception is
            // swallowed and data stays null.
            if (data == null) try {
                data = cls.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
            }
        }

        public String getKey() {
            return key;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public String getJsonCfg() {
            return jsonCfg;
        }
    }
}
