package com.daltador.alive.beauty;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.beauty.model.TESDKParam;
import com.daltador.alive.beauty.model.TEUIProperty;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The beauty effects of the app: keeps the values chosen in the panel and hands them to XmagicApi.
 * One kit is shared by the camera view and the panel (currentTEBeautyKit).
 */
public class TEBeautyKit {

    public enum EffectState {
        ENABLED,
        DISABLED
    }

    public static TEBeautyKit currentTEBeautyKit;

    /** The tabs and items of the panel. */
    public static final List<TEUIProperty> resModel = buildResModel();

    private final XmagicApi mXmagicApi;
    private final Map<String, TESDKParam> mInUse = new LinkedHashMap<>();

    private TEBeautyKit(Context context) {
        String resDir = new File(context.getFilesDir(), "xmagic").getAbsolutePath();
        mXmagicApi = new XmagicApi(context.getApplicationContext(), XmagicConstant.EffectMode.PRO, resDir);
    }

    /** Makes the shared kit once. */
    public static void create(Context context) {
        if (currentTEBeautyKit == null) {
            currentTEBeautyKit = new TEBeautyKit(context);
        }
    }

    private static List<TEUIProperty> buildResModel() {
        List<TEUIProperty> tabs = new ArrayList<>();
        TEUIProperty beauty = new TEUIProperty("Beauty");
        beauty.propertyList.add(new TEUIProperty("Smooth", XmagicConstant.BeautyConstant.BEAUTY_SMOOTH));
        beauty.propertyList.add(new TEUIProperty("Whiten", XmagicConstant.BeautyConstant.BEAUTY_WHITEN));
        beauty.propertyList.add(new TEUIProperty("Rosy", XmagicConstant.BeautyConstant.BEAUTY_ROSY));
        beauty.propertyList.add(new TEUIProperty("Clear", XmagicConstant.BeautyConstant.BEAUTY_CLEAR));
        beauty.propertyList.add(new TEUIProperty("Sharpen", XmagicConstant.BeautyConstant.BEAUTY_SHARPEN));
        tabs.add(beauty);
        TEUIProperty shape = new TEUIProperty("Shape");
        shape.propertyList.add(new TEUIProperty("Big eyes", XmagicConstant.BeautyConstant.BEAUTY_ENLARGE_EYE));
        shape.propertyList.add(new TEUIProperty("Thin face", XmagicConstant.BeautyConstant.BEAUTY_FACE_THIN));
        shape.propertyList.add(new TEUIProperty("V face", XmagicConstant.BeautyConstant.BEAUTY_FACE_V));
        shape.propertyList.add(new TEUIProperty("Chin", XmagicConstant.BeautyConstant.BEAUTY_FACE_THIN_CHIN));
        shape.propertyList.add(new TEUIProperty("Thin nose", XmagicConstant.BeautyConstant.BEAUTY_NOSE_THIN));
        shape.propertyList.add(new TEUIProperty("Mouth", XmagicConstant.BeautyConstant.BEAUTY_MOUTH_SIZE));
        tabs.add(shape);
        return tabs;
    }

    /** Applies one effect and keeps it as in use; a value of 0 switches it off. */
    public void setEffect(TESDKParam param) {
        if (param == null || TextUtils.isEmpty(param.effectName)) {
            return;
        }
        if (param.effectValue == 0) {
            mInUse.remove(param.effectName);
        } else {
            mInUse.put(param.effectName, param);
        }
        mXmagicApi.setEffect(param.effectName, param.effectValue, param.resourcePath, param.extraInfo);
    }

    public void setEffectList(List<TESDKParam> params) {
        if (params != null) {
            for (TESDKParam param : params) {
                setEffect(param);
            }
        }
    }

    /** The effects in use as JSON, as read back by parseParamList. */
    public String exportInUseSDKParam() {
        return new Gson().toJson(new ArrayList<>(mInUse.values()));
    }

    /** Effects from exportInUseSDKParam's JSON; empty when the text can't be read. */
    public static List<TESDKParam> parseParamList(String json) {
        try {
            List<TESDKParam> list = new Gson().fromJson(json, new TypeToken<List<TESDKParam>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    /** Runs the effects on a camera frame texture; the result is the texture to show and push. */
    public int process(int textureId, int width, int height) {
        return mXmagicApi.process(textureId, width, height);
    }
}
