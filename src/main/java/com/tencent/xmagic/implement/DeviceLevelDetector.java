/*
 * Wraps an effect renderer and drives it once per camera frame. Callers queue effect properties,
 * boolean parameters, custom events, avatar changes and bundles at any time. processFrame applies
 * them to the renderer in a fixed order, then renders the source texture and returns the result.
 * On low and mid performance levels in NORMAL mode, frames are rendered at a reduced size and
 * scaled back up. AI landmark data is rescaled by the matching factor before it reaches the
 * listener. Segmentation backgrounds are checked for format, size, rotation and duration before
 * loading, and failures go to the error listener as numeric codes.
 */
package com.tencent.xmagic.implement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.xmagic.GlUtil;
import com.tencent.xmagic.PropertyHelper;
import com.tencent.xmagic.R;
import com.tencent.xmagic.TextureRenderer;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;
import com.tencent.xmagic.XmagicProperty;
import com.tencent.xmagic.avatar.AnimationPlayConfig;
import com.tencent.xmagic.avatar.AvatarData;
import com.tencent.xmagic.bean.TEBodyData;
import com.tencent.xmagic.bean.TEFaceData;
import com.tencent.xmagic.bean.TEHandData;
import com.tencent.xmagic.bean.TEImageOrientation;
import com.tencent.xmagic.listener.AddBundleToLightAssetsListener;
import com.tencent.xmagic.listener.UpdateAvatarListener;
import com.tencent.xmagic.listener.UpdatePropertyListener;
import com.tencent.xmagic.resource.XmagicResourceUtil;
import com.tencent.xmagic.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.draletro.BeautyController;
import org.draletro.CameraConfig;
import org.draletro.DeviceCameraConfig;
import org.draletro.DeviceSupportUtil;
import org.draletro.LightAsset;
import org.draletro.bean.BodyData;
import org.draletro.bean.FaceData;
import org.draletro.bean.HandData;
import org.draletro.device.OfflineConfig;
import org.draletro.listener.OnAIDataListener;
import org.draletro.listener.OnTipsStatusListener;
import org.draletro.utils.LightLogUtil;
import org.draletro.utils.XmagicLibHelper;

public class DeviceLevelDetector {
    private static final String TAG = "e";
    /**
     * Device capability flags read from the renderer in the constructor. They are consulted by
     * isBeautySupported and isPropertySupported.
     */
    private final Map<String, Boolean> supportMap;
    /**
     * Renderer that every effect, parameter and frame is routed to. It is created in the
     * constructor and released in destroy.
     */
    protected final AvatarRenderer lightSdk;
    private final Context context;
    /**
     * Custom events queued by sendCustomEvent and sent by flushCustomEvents on the next frame. The
     * map doubles as its own lock, and a repeated event name keeps only its latest value.
     */
    private final Map<String, String> customEvents = new HashMap<>();
    /**
     * Boolean parameters queued by setBoolParam and sent on the next frame. Its monitor also
     * guards syncFirstFrame and syncFrameCount, which are read inside processFrame.
     */
    private final Map<String, String> pendingParams = new HashMap<>();
    /**
     * Created lazily the first time a frame is rendered at a reduced size, and released in
     * destroy.
     */
    private TextureRenderer textureResizer;
    private final XmagicApi.OnXmagicPropertyErrorListener errorListener;
    protected UpdatePropertyListener propertyListener;
    private DeviceCameraConfig deviceCameraConfig = new DeviceCameraConfig();
    /**
     * Set once the background segmentation agent has been added, so that the agent is added only
     * once per instance. destroy resets it.
     */
    private boolean bgSegLoaded = false;
    private CameraConfig.DeviceCameraOrientation deviceOrientation;
    private boolean destroyed = false;
    /**
     * Properties waiting for the next processFrame. The copy-on-write set lets other threads add
     * properties while the render thread iterates over it.
     */
    private final Set<XmagicProperty<?>> pendingProperties = new CopyOnWriteArraySet<>();
    /**
     * Sent to the renderer on the first frame and then set to null so it is not sent again.
     * enableHighValueRange sets it to "3", which is sent on the following frame.
     */
    private String valueRangeMultiplier = "1.0";
    private volatile int srcWidth;
    /**
     * GL texture that holds the uploaded bitmap in processBitmap. It is -1 until the first upload,
     * and later calls reuse it.
     */
    private int textureId = -1;
    private volatile int srcHeight;

    /**
     * Cleared once applyDefaultBeauty has run, so the reset to defaults only happens on the first
     * processed frame.
     */
    private boolean needDefaultBeauty = true;
    private int rotationOffset = 0;
    protected String resourcePath;
    /**
     * Bundle map that is held until the renderer is initialized. initPreviewSize2 replays it once
     * the renderer has started.
     */
    private Map<String, String> extraParams;
    /**
     * Factor that converts landmark coordinates from the reduced render size back to the input
     * size. It is 1 when no downscaling happens, and about 1.333 when frames are rendered at 0.75
     * scale.
     */
    private float scaleFactor = 1f;
    private boolean syncFirstFrame = false;
    /**
     * -1 means every frame syncs while syncFirstFrame is true. A positive value is decremented
     * once per frame until it reaches 0, and 0 stops syncing.
     */
    private int syncFrameCount = -1;
    private final AvatarController avatarController;
    /**
     * True while orientation is derived from the accelerometer. setImageOrientation with a
     * non-null value turns it off and fixes the orientation.
     */
    private boolean autoOrientation = true;
    /**
     * Performance level shared by all instances and computed at most once. -1 means not yet
     * computed. getDeviceLevel uses it as a 1-based index into DeviceLevel.values().
     */
    private static int devicePerfLevel = -1;
    private static String perfLevelReason = "unknown";
    /**
     * Holds the x reading from the last accepted orientation change. It is compared against both
     * axes to ignore small movements.
     */
    private float lastSensorValue;
    /**
     * Each of these three flags lets its kind of AI data be reported once per instance. No shown
     * code resets them.
     */
    private boolean faceReported = false;
    private boolean handReported = false;
    private boolean body3dReported = false;
    /**
     * Maps older basicV7 beauty keys to the keys used in NORMAL mode. The three face-type keys all
     * map to the same target. mapLegacyKey applies it only in NORMAL mode.
     */
    final HashMap<String, String> beautyKeyMap = new HashMap<String, String>() {{
        put("basicV7.shortFace", "liquefaction.shortFace");
        put("basicV7.enlargeEye", "stretch.enlargeEye");
        put("basicV7.eyeDistance", "stretch.eyeDistance");
        put("basicV7.eyeOutCorner", "stretch.eyeOutCorner");
        put("basicV7.eyeAngle", "stretch.eyeAngle");
        put("basicV7.forehead", "stretch.forehead");
        put("basicV7.forehead2", "stretch.forehead2");
        put("basicV7.thinNose", "stretch.thinNose");
        put("basicV7.noseWing", "stretch.noseWing");
        put("basicV7.noseHeight", "stretch.noseHeight");
        put("basicV7.mouthSize", "stretch.mouthSize");
        put("basicV7.mouthPosition", "stretch.mouthPosition");
        put("basicV7.mouthHeight", "stretch.mouthHeight");
        put("basicV7.mouthWidth", "stretch.mouthWidth");
        put("basicV7.chin", "stretch.chin");
        put("basicV7.cheekboneThin", "stretch.cheekboneThin");
        put("basicV7.vFace", "stretch.vFace");
        put("basicV7.thinFace", "stretch.thinFace");
        put("basicV7.natureFace", "liquefaction.basic6");
        put("basicV7.godnessFace", "liquefaction.basic6");
        put("basicV7.maleGodFace", "liquefaction.basic6");
    }};

    /**
     * Runs on the first processed frame only. It sets every known beauty key to 0 and disables
     * each makeup layer, so the render starts with no beauty effects before any queued property is
     * applied.
     */
    private void applyDefaultBeauty() {
        if (!needDefaultBeauty) {
            return;
        }
        needDefaultBeauty = false;
        Map<String, String> map = new HashMap<>();

        for (String key : XmagicConstant.BeautyConstant.BEAUTY_EFF_KEYS) {
            map.put(key, Float.toString(0.0f));
        }
        map.put("beauty.lips.enable", "false");
        map.put("beauty.softLight.enable", "false");
        map.put("beauty.makeupMultiply.enable", "false");
        map.put("beauty.eyesMakeup.eyeShadow.enable", "false");
        map.put("beauty.eyesMakeup.eyeLiner.enable", "false");
        map.put("beauty.eyesMakeup.eyelash.enable", "false");
        map.put("beauty.eyesMakeup.eyeSequins.enable", "false");
        map.put("beauty.eyesMakeup.eyebrow.enable", "false");
        map.put("beauty.eyesMakeup.eyeball.enable", "false");
        map.put("beauty.eyesMakeup.eyelids.enable", "false");
        map.put("beauty.eyesMakeup.eyewocan.enable", "false");
        lightSdk.updateParams(map);

    }

    /**
     * Converts renderer error codes into localized messages. Codes without a matching case still
     * reach the listener, but with an empty message and the raw code, for example -900 gives ("",
     * -900).
     */
    private void registerErrorCallback() {
        lightSdk.setErrorCallback(new AvatarRenderer.ErrorCallback() {
            @Override
            public void onError(int code) {
                String error;
                switch (code) {
                    case -100:
                        error = context.getResources().getString(R.string.xamgic_n100);
                        break;
                    case -200:
                        error = context.getResources().getString(R.string.xamgic_n200);
                        break;
                    case -300:
                        error = context.getResources().getString(R.string.xamgic_n300);
                        break;
                    case -400:
                        error = context.getResources().getString(R.string.xamgic_n400);
                        break;
                    case -500:
                        error = context.getResources().getString(R.string.xamgic_n500);
                        break;
                    case -600:
                        error = context.getResources().getString(R.string.xamgic_n600);
                        break;
                    case -700:
                        error = context.getResources().getString(R.string.xamgic_n700);
                        break;
                    case -800:
                        error = context.getResources().getString(R.string.xamgic_n800);
                        break;
                    case -1:
                        error = context.getResources().getString(R.string.xamgic_n1);
                        break;
                    default:
                        error = "";
                        break;
                }
                // Every error is logged, including when no listener is set.
                String temp = "load assets error:" + error + ",code=" + code;
                LightLogUtil.d(TAG, temp);
                if (errorListener != null) {
                    errorListener.onXmagicPropertyError(error, code);
                }
            }
        });
    }

    /**
     * Called every frame, but it sends the multiplier only when a new value is waiting, because
     * sending it resets the field to null.
     */
    private void applyValueRangeMultiplier() {
        if (valueRangeMultiplier == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("valueRangeMultiplier", valueRangeMultiplier);
        lightSdk.updateParams(map);
        valueRangeMultiplier = null;

    }

    /**
     * Runs on the render thread. Holding the lock keeps setBoolParam from changing the map while
     * it is being sent and cleared.
     */
    private void flushPendingParams() {
        synchronized (pendingParams) {
            for (Map.Entry<String, String> entry : pendingParams.entrySet()) {
                lightSdk.setFeatureParam(entry.getKey(), entry.getValue());
            }
            pendingParams.clear();
        }
    }

    private void flushCustomEvents() {
        synchronized (customEvents) {
            for (Map.Entry<String, String> entry : customEvents.entrySet()) {
                lightSdk.sendCustomEvent(entry.getKey(), entry.getValue());
            }
            customEvents.clear();
        }
    }

    /**
     * Returns false when the support map is null or has no "OpenGL" entry, and otherwise returns
     * that flag.
     */
    public boolean isBeautySupported() {
        boolean result = false;
        if (supportMap != null) {
            Boolean glSupport = supportMap.get("OpenGL");
            result = (glSupport != null ? glSupport : false);
            LightLogUtil.d(TAG, "isSupportBeauty = " + result);
        }
        return result;
    }

    /**
     * Once destroyed is set, processFrame returns the input texture unchanged and exportTexture
     * calls back with null.
     */
    public void destroy() {
        LightLogUtil.d(TAG, "onDestroy()");

        // The pending report is triggered before the renderer is released.
        DataReporter.getInstance().triggerReport(context, true);

        lightSdk.release();
        LightLogUtil.destroy();

        if (textureResizer != null) {
            textureResizer.release();
            textureResizer = null;
        }
        bgSegLoaded = false;
        destroyed = true;
    }

    @Deprecated
    public void pauseAudio() {
        LightLogUtil.d(TAG, "onPauseAudio()");
        lightSdk.pauseAudio();

    }


    public void resume() {
        LightLogUtil.d(TAG, "onResume()");
        lightSdk.resume();
    }

    /**
     * Adds the background segmentation agent only once. Later calls do nothing until destroy
     * clears the flag.
     */
    protected void ensureBgSegmentation() {
        if (bgSegLoaded) {
            return;
        }
        String[] agentArray = {"BG_SEG_AGENT"};
        lightSdk.addAgents(agentArray);
        bgSegLoaded = true;
    }

    /**
     * Sends queued properties to the renderer. MOTION, SEGMENTATION and MAKEUP properties load
     * assets through applyAsset, and every other category becomes parameter updates through
     * applyProperty.
     */
    protected void processPendingProperties() {
        if (pendingProperties.isEmpty()) {
            return;
        }
        // The set is copied and then cleared before the loop, so properties added after the clear
        // wait for the next frame instead of changing this pass.
        List<XmagicProperty<?>> snapshot = new ArrayList<>(pendingProperties);
        pendingProperties.clear();
        for (XmagicProperty property : snapshot) {
            LightLogUtil.d(TAG, "process mPendingProperties，property=" + property.toString());
            XmagicProperty.Category category = property.category;
            if (category == XmagicProperty.Category.MOTION || category == XmagicProperty.Category.SEGMENTATION || category == XmagicProperty.Category.MAKEUP) {
                applyAsset(property);
            } else {
                applyProperty(property);
            }
        }
    }

    public BeautyController getBeautyController() {
        return lightSdk.getBeautyController();
    }


    public Map<String, Boolean> getSupportMap() {
        return supportMap;
    }

    public XmagicConstant.EffectMode getEffectMode() {
        return lightSdk.getEffectMode();
    }

    /**
     * Builds one parameter map per property and sends it in a single update. A category not
     * handled here produces an empty update.
     */
    private void applyProperty(XmagicProperty<?> property) {
        Map<String, String> map = new HashMap<>();

        XmagicProperty.Category category = property.category;
        if (category == XmagicProperty.Category.BEAUTY) {
            map.putAll(buildBeautyParams(property));

        } else if (category == XmagicProperty.Category.BODY_BEAUTY) {
            // A null value is sent as "0". A non-null value must be XmagicPropertyValues, or the
            // cast throws.
            map.put(property.effKey, property.effValue == null ? "0" : ((XmagicProperty.XmagicPropertyValues) property.effValue).getCurrentInnerValueString());
        } else if (category == XmagicProperty.Category.KV) {
            map.put(property.effKey, (String) property.effValue);
        } else if (category == XmagicProperty.Category.LUT) {
            // A LUT needs both its image path and its intensity, so they are sent together.
            map.put("lut.src", property.resPath);
            map.put("lut.intensity", property.effValue == null ? "0" : ((XmagicProperty.XmagicPropertyValues) property.effValue).getCurrentInnerValueString());
        }
        lightSdk.updateParams(map);
        LightLogUtil.d(TAG, "render() called, update property: " + map);
    }

    /**
     * Asks the beauty controller whether each effect key is authorized and stores the answer on
     * the property itself. Null entries and entries with empty keys are skipped and keep their
     * previous isAuth.
     */
    public void checkAuthorization(List<XmagicProperty<?>> effects) {
        if (effects == null) {
            return;
        }
        for (XmagicProperty<?> effect : effects) {
            if (effect == null || TextUtils.isEmpty(effect.effKey)) {
                continue;
            }
            boolean isAuth = lightSdk.getBeautyController().isBeautyAuthorized(effect.effKey);
            LightLogUtil.d(TAG, "isBeautyAuthorized,property.effKey=" + effect.effKey + ",isAuth= " + isAuth);
            effect.isAuth = isAuth;
        }
    }

    /**
     * Sets isSupport on each property from the abilities its asset needs. The list must not be
     * null.
     */
    public void checkDeviceSupport(List<XmagicProperty<?>> effects) {
        for (XmagicProperty<?> effect : effects) {
            effect.isSupport = isPropertySupported(effect);
            LightLogUtil.d("isDeviceSupport", "    id=" + effect.id + "  isSupport=" + effect.isSupport);
        }
    }

    @Deprecated
    public void addPendingProperty(XmagicProperty<?> property) {
        if (PropertyHelper.isValid(property)) {
            pendingProperties.add(property);
        } else {
            LightLogUtil.e(TAG, "XmagicProperty parameter is invalid " + property.toString());
        }
    }

    public void setAvatarData(List<AvatarData> data, UpdateAvatarListener listener) {
        avatarController.updateAvatars(data, listener);
    }

    public void setAvatarFloats(float[] values) {
        avatarController.setTransform(values);
    }


    public void setAnimationConfig(AnimationPlayConfig config) {
        avatarController.playAnimation(config);
    }

    public void enableHighPerformance() {
        LightLogUtil.i(TAG, "enableHighPerformance");
        setEffectMode(XmagicConstant.EffectMode.NORMAL);
    }


    /**
     * Device support is marked first so that the isSupport value is already set when
     * PropertyHelper.filterValid sees the properties. The listener is kept for asset-load
     * callbacks in loadAsset. Accepted properties are applied on the next processFrame.
     */
    public void addProperties(List<XmagicProperty<?>> properties, UpdatePropertyListener listener) {
        checkDeviceSupport(properties);
        this.propertyListener = listener;
        pendingProperties.addAll(PropertyHelper.filterValid(properties, listener));
    }

    /**
     * Same lazy caching as getDeviceLevel, and it also returns the reason text. For example, a
     * cached level of 2 gives DeviceLevel.values()[1].
     */
    public static Pair<XmagicConstant.DeviceLevel, String> getDeviceLevelDetail(Context context) {
        if (devicePerfLevel == -1) {
            devicePerfLevel = OfflineConfig.getPhonePerfLevel(context);
            perfLevelReason = OfflineConfig.getPhonePerfLevelReason();
        }
        LightLogUtil.i(TAG, "getDeviceLevelDetail = " + devicePerfLevel + ", reason = " + perfLevelReason);
        return new Pair(XmagicConstant.DeviceLevel.values()[devicePerfLevel - 1], perfLevelReason);
    }

    /**
     * Returns null when the path is empty, missing or not a directory. Otherwise it returns the
     * abilities from DeviceSupportUtil.DEVICE_ABILITY_ARRAY that the asset at that path needs to
     * render, in array order. If the asset cannot be read, the list is empty.
     */
    protected ArrayList<String> getRequiredAbilities(String path) {
        if (TextUtils.isEmpty(path) || !(new File(path).isDirectory()) || !(new File(path).exists())) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        LightAsset lightAsset = lightSdk.getLightAsset(path);
        LightLogUtil.d(TAG, "CHECK-ABILITY-getPropertyRequiredAbilities,asset path=" + path);

        for (String ability : DeviceSupportUtil.DEVICE_ABILITY_ARRAY) {
            if (lightAsset != null && !TextUtils.isEmpty(ability) && lightAsset.needRenderAbility(ability)) {
                LightLogUtil.d(TAG, "CHECK-ABILITY-asset.needRenderAbility:" + ability);
                list.add(ability);
            }

        }
        return list;
    }


    /**
     * Bundles are forwarded now when the renderer is initialized. Otherwise they are kept in
     * extraParams, and initPreviewSize2 replays them once the renderer starts. A non-empty rootDir
     * also starts a background thread that adds the bundles to the assets under that directory,
     * with a trailing separator appended when it is missing.
     */
    public void addBundles(Map<String, String> bundles, String rootDir, AddBundleToLightAssetsListener listener) {


        if (lightSdk != null && lightSdk.isInitialized()) {
            lightSdk.addBundles(bundles);
        } else {
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            extraParams.putAll(bundles);
        }
        if (!TextUtils.isEmpty(rootDir)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    XmagicResourceUtil.addBundlesToLightAssets(bundles, rootDir.endsWith(File.separator) ? rootDir : rootDir + File.separator, listener);
                }
            }).start();
        }
    }

    public void setRotationOffset(int rotationOffset) {
        this.rotationOffset = rotationOffset;
    }

    /**
     * Checks an image background before handing it to the renderer. Files ending in "pag" skip
     * every check. Other files must have readable bounds within 2160x3840 for portrait or
     * 3840x2160 otherwise, must have no stored rotation, and must decode without running out of
     * memory.
     */
    private boolean loadImage(String fileName, int type) {
        if (fileName.toLowerCase().endsWith("pag")) {
            lightSdk.setSegmentBackground(fileName, 0, 0);
            return true;
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        // Decoding bounds only reads the width and height without allocating pixels. An unreadable
        // file leaves them at -1 or 0, which the isAbnormal check catches.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, option);
        int width = option.outWidth;
        int height = option.outHeight;
        // A square image is treated as landscape. For example, 3000x4000 is portrait, and because
        // its height is over 3840 it is rejected with code 5000.
        boolean isPortrait = width < height;
        boolean bigPortraitWidth = (isPortrait && (width > 2160 || height > 3840));
        boolean bigLandscapeWidth = (!isPortrait && (width > 3840 || height > 2160));
        boolean isAbnormal = width <= 0 || height <= 0;
        if (bigPortraitWidth || bigLandscapeWidth || isAbnormal) {
            if (errorListener != null) {
                String error = context.getResources().getString(R.string.xamgic_5000);
                errorListener.onXmagicPropertyError(error, 5000);
            }
            LightLogUtil.d(TAG, "load assets error code:5000");
            return false;
        }
        if (needsRotation(fileName)) {
            if (errorListener != null) {
                String error = context.getResources().getString(R.string.xamgic_5005);
                errorListener.onXmagicPropertyError(error, 5005);
            }
            LightLogUtil.d(TAG, "load assets error code:5005");
            return false;
        } else {
            Bitmap bitmap = null;
            // The full decode only tests whether the image fits in memory. The bitmap is recycled
            // right away, and the renderer is given the file path.
            try {
                bitmap = BitmapFactory.decodeFile(fileName);
            } catch (OutOfMemoryError e) {
                if (errorListener != null) {
                    String error = context.getResources().getString(R.string.xamgic_5001);
                    errorListener.onXmagicPropertyError(error, 5001);
                }
                LightLogUtil.d(TAG, "load assets error code:5001");
                return false;
            } catch (Throwable th) {
                throw th;
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            lightSdk.setSegmentBackground(fileName, type, 0);
            return true;
        }
    }

    /**
     * Only accepts files whose extension is "mp4", ignoring case. The extension is the text after
     * the last dot, so a name without a dot is compared as a whole.
     */
    private boolean loadVideo(String fileName, int type) {
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        int videoDuration = 0;
        if (!extension.equalsIgnoreCase("mp4")) {
            if (errorListener != null) {
                String error = context.getApplicationContext().getResources().getString(R.string.xamgic_5004);
                errorListener.onXmagicPropertyError(error, 5004);
            }
            LightLogUtil.d(TAG, "load assets error code:5004");
            return false;
        } else {
            // MediaPlayer is used only to read the duration in milliseconds. It is released on
            // both the error and success paths.
            MediaPlayer player = new MediaPlayer();

            try {
                player.setDataSource(fileName);
                player.prepare();
            } catch (IOException e) {
                player.release();
                if (errorListener != null) {
                    String error = context.getResources().getString(R.string.xamgic_5002);
                    errorListener.onXmagicPropertyError(error, 5002);
                }
                LightLogUtil.d(TAG, "load assets error code:5002");
                return false;
            }
            videoDuration = player.getDuration();
            player.release();
            // 10 ms is subtracted before the limit check and before the duration is passed on. For
            // example, 200010 ms gives 200000, which is accepted, while 200011 ms is rejected with
            // code 5003.
            if (videoDuration - 10 > 200000) {
                if (errorListener != null) {
                    String error = context.getResources().getString(R.string.xamgic_5003);
                    errorListener.onXmagicPropertyError(error, 5003);
                }
                LightLogUtil.d(TAG, "load assets error code:5003");
                return false;
            } else {
                lightSdk.setSegmentBackground(fileName, type, videoDuration - 10);
                return true;
            }
        }
    }

    /**
     * Same validation as addPendingProperty for each element, but the list must not be null and
     * device support is not checked.
     */
    @Deprecated
    public void addPendingProperties(List<XmagicProperty<?>> properties) {


        for (XmagicProperty<?> property : properties) {
            if (PropertyHelper.isValid(property)) {
                pendingProperties.add(property);
            } else {
                LightLogUtil.e(TAG, "XmagicProperty parameter is invalid " + property.toString());
            }
        }
    }

    /**
     * A null callback is ignored. After destroy, the callback receives null instead of a texture.
     */
    public void exportTexture(XmagicApi.ExportTextureCallback callback) {
        if (callback == null) {
            return;
        }
        if (lightSdk == null || destroyed) {
            callback.onCallback(null);
            return;
        }
        lightSdk.exportTexture(callback);
    }

    /**
     * Renders a single bitmap synchronously on the calling thread, which must have a current GL
     * context. The bitmap is uploaded into the reusable textureId, and five synced frames are
     * requested. An uninitialized renderer gets three warm-up frames 200 ms apart, and
     * configChanged adds one more. Only the last render is read back, as a new bitmap of the same
     * size.
     */
    public Bitmap processBitmap(Bitmap rawBitmap, boolean configChanged) {
        if (rawBitmap == null) {
            LightLogUtil.e(TAG, "process bitmap,Input bitmap is null");
            return null;
        }

        int bitmapWidth = rawBitmap.getWidth();
        int bitmapHeight = rawBitmap.getHeight();
        LightLogUtil.d(TAG, "process bitmap,width=" + bitmapWidth + ",height=" + bitmapHeight);

        if (textureId == -1) {
            textureId = GlUtil.createTexture(rawBitmap);
        } else {
            GlUtil.bindTexture(rawBitmap, textureId);
        }
        // Makes the next five processFrame calls, including the warm-up renders, wait for
        // first-frame sync.
        setSyncFirstFrame(true, 5);
        int processedTextureId;
        if (!lightSdk.isInitialized()) {

            for (int i = 0; i < 3; i++) {
                processedTextureId = processFrame(textureId, bitmapWidth, bitmapHeight);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (configChanged) {
            processedTextureId = processFrame(textureId, bitmapWidth, bitmapHeight);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        processedTextureId = processFrame(textureId, bitmapWidth, bitmapHeight);

        // Report data is taken after the final render and before the texture is read back.
        DataReporter.getInstance().reportInfo(context, lightSdk.getReportData());
        
        rawBitmap = GlUtil.readTexture(processedTextureId, bitmapWidth, bitmapHeight);
        return rawBitmap;
    }


    /**
     * Loads an asset property. The segmentation agent is ensured first for segmentation properties
     * and for ids starting with video_segmentation_ or equal to video_empty_segmentation, except
     * ID_NONE. Background ids pick image or video loading from the file type, and the asset is
     * applied only when the background loads. Other ids load the asset and then send their value.
     */
    private void applyAsset(XmagicProperty<?> effect) {
        boolean loadSuccess;
        if (!effect.id.equals("ID_NONE") && (effect.category == XmagicProperty.Category.SEGMENTATION  || effect.id.equals("video_empty_segmentation") || effect.id.startsWith("video_segmentation_"))) {
            ensureBgSegmentation();
        }
        if (effect.id.equals("video_greenscreen")) {
            // The green screen id needs the sticker_segment_body authorization. Without it,
            // nothing is loaded and no callback is made.
            if (!getBeautyController().isBeautyAuthorized("sticker_segment_body")) {
                LightLogUtil.w(TAG, "greenscreen auth failed.");
                return;
            }
        }

        if (effect.id.equals("video_empty_segmentation") || effect.id.equals("video_greenscreen")) {
            if (effect.effKey != null && effect.effKey.toLowerCase().endsWith("pag")) {
                LightLogUtil.d(TAG, "pag background");
                loadSuccess = loadSegmentBg(effect.effKey, 0);
                if (loadSuccess) {
                    loadAsset(effect, true);
                }
            } else {
                // The type comes from the MIME type of the file name's extension. For example,
                // ".jpg" maps to image/jpeg and ".mp4" to video/mp4. An unknown extension gives
                // null and is only logged.
                String type = URLConnection.getFileNameMap().getContentTypeFor(effect.effKey);
                if (type != null && type.contains("image")) {
                    LightLogUtil.d(TAG, "image background");
                    loadSuccess = loadSegmentBg(effect.effKey, 0);
                    if (loadSuccess) {
                        loadAsset(effect, true);
                    }
                } else if (type != null && type.contains("video")) {
                    LightLogUtil.d(TAG, "video background");
                    loadSuccess = loadSegmentBg(effect.effKey, 1);
                    if (loadSuccess) {
                        loadAsset(effect, true);
                    }
                } else {
                    LightLogUtil.e(TAG, "invalid background type");
                }
            }

            // The optional keyColor is converted to channels from 0 to 1. For example, "#00FF00"
            // becomes {"key_color":[0.000000, 1.000000, 0.000000]}, and Locale.US keeps the
            // decimal point a dot.
            if (effect.effValue instanceof XmagicProperty.XmagicPropertyValues) {
                HashMap map = ((XmagicProperty.XmagicPropertyValues) effect.effValue).hashMapProperty;
                if (map != null) {
                    String keyColor = (String) map.get("keyColor");
                    if (!TextUtils.isEmpty(keyColor)) {
                        int color = Color.parseColor(keyColor);
                        double r = (float) Color.red(color) / 255.0;
                        double g = (float) Color.green(color) / 255.0;
                        double b = (float) Color.blue(color) / 255.0;
                        String value = String.format(Locale.US, "{\"key_color\":[%f, %f, %f]}", r, g, b);
                        lightSdk.sendCustomEvent("event.script.lightsdk.GreenScreenSetKeyColor", value);
                    }
                }
            }
        } else {
            loadAsset(effect, false);
            if (effect.effValue != null) {
                // For non-background assets, any non-null value is assumed to be
                // XmagicPropertyValues. makeup.strength is sent as a custom event and any other
                // key as a parameter.
                String effValue = ((XmagicProperty.XmagicPropertyValues) effect.effValue).getCurrentInnerValueString();
                if (effect.effKey.equals("makeup.strength")) {
                    lightSdk.sendCustomEvent(effect.effKey, effValue);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put(effect.effKey, effValue);
                    lightSdk.updateParams(map);
                }
            }
        }

        // Motion assets always end with makeup strength 1.0, sent after any value the property
        // carried.
        if (effect.category == XmagicProperty.Category.MOTION) {
            lightSdk.sendCustomEvent("makeup.strength", "1.0");
        }
        LightLogUtil.d(TAG, "render() called, updateAsset: " + effect.resPath);
    }

    public void setSyncFlag(boolean value) {
        lightSdk.setSyncFlag(value);
    }

    /**
     * Any missing trailing separator is added to the resource path, so "/data/res" becomes
     * "/data/res/" and light_assets resolves under it. A native library load failure is reported
     * as 9000, but construction continues. The renderer, avatar controller, support map and error
     * callback are set up before the effect mode is applied.
     */
    public DeviceLevelDetector(Context context, XmagicConstant.EffectMode effectMode, String path, XmagicApi.OnXmagicPropertyErrorListener listener) {
        errorListener = listener;
        this.context = context;
        if (!XmagicLibHelper.setLibraryPathAndLoad()) {
            if (listener != null) {
                String error = context.getString(R.string.xamgic_9000);
                listener.onXmagicPropertyError(error, 9000);
            }
        }

        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }

        resourcePath = path;
        XmagicResourceUtil.setResourceDir(path);
        OfflineConfig.setAssetsPath(path + "light_assets");
        // Bundles saved under the resource directory are kept and then added when the renderer
        // starts.
        extraParams = XmagicResourceUtil.readBundleMap(path);

        lightSdk = new AvatarRenderer(context, path + "light_assets", path + "light_assets/template.json");
        avatarController = new AvatarController(lightSdk);
        supportMap = lightSdk.getDeviceSupportMap();
        registerErrorCallback();
        // The performance level is static, so only the first instance, or the first static query,
        // computes it.
        if (devicePerfLevel == -1) {
            devicePerfLevel = OfflineConfig.getPhonePerfLevel(context);
            perfLevelReason = OfflineConfig.getPhonePerfLevelReason();
        }
        setEffectMode(effectMode);
    }

    private void setEffectMode(XmagicConstant.EffectMode mode) {
        LightLogUtil.i(TAG, "setEffectMode,mode=" + mode);
        lightSdk.setEffectMode(mode);

    }

    /**
     * Computes the performance level on first use and caches it for the process. The level is
     * 1-based, so level 1 maps to the first DeviceLevel constant.
     */
    public static XmagicConstant.DeviceLevel getDeviceLevel(Context context) {
        if (devicePerfLevel == -1) {
            devicePerfLevel = OfflineConfig.getPhonePerfLevel(context);
            perfLevelReason = OfflineConfig.getPhonePerfLevelReason();
        }
        return XmagicConstant.DeviceLevel.values()[devicePerfLevel - 1];
    }

    /**
     * Queues a boolean parameter for the next frame. Empty keys are ignored, and so is
     * ai.skin.retouch.enable in NORMAL mode. sync.at.first.frame is handled right away, setting a
     * one-frame sync when true or a count of 0 when false. auto_beauty_switch also sets
     * ai.faceStaticFeature.enable to the same value.
     */
    public void setBoolParam(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (getEffectMode() == XmagicConstant.EffectMode.NORMAL && "ai.skin.retouch.enable".equals(key)) {
            return;
        }

        if (key.equals("sync.at.first.frame")) {
            setSyncFirstFrame(value, value ? 1 : 0);
            return;
        }
        synchronized (pendingParams) {
            pendingParams.put(key, String.valueOf(value));
            if (key.equals("auto_beauty_switch")) {
                pendingParams.put("ai.faceStaticFeature.enable", String.valueOf(value));
            }
        }

    }

    /**
     * Legacy keys are rewritten only in NORMAL mode. Empty keys and keys not in beautyKeyMap are
     * returned unchanged.
     */
    protected String mapLegacyKey(String key) {
        if (TextUtils.isEmpty(key) || lightSdk.getEffectMode() != XmagicConstant.EffectMode.NORMAL) {
            return key;
        }

        if (beautyKeyMap.containsKey(key)) {
            return beautyKeyMap.get(key);
        }

        return key;
    }

    /**
     * Returns null, meaning full-size rendering, unless the mode is NORMAL and the cached level is
     * 3 or lower. Otherwise both sides are scaled by scaleForDevice of the shorter side and
     * scaleFactor is set. For example, 720x1280 becomes 540x960 with a factor of about 1.333, and
     * 320x240 keeps its size with a factor of 1.
     */
    private Pair<Integer, Integer> computeScaledSize(int inputWidth, int inputHeight) {
        Pair<Integer, Integer> scaledSize = null;

        if (lightSdk.getEffectMode() != XmagicConstant.EffectMode.NORMAL || devicePerfLevel > 3) {
            return null;
        }

        int minDimension = Math.min(inputWidth, inputHeight);

        float scale = scaleForDevice(minDimension);

        int scaledWidth = (int) (inputWidth * scale);
        int scaledHeight = (int) (inputHeight * scale);
        scaledSize = new Pair<>(scaledWidth, scaledHeight);

        // Guards the division. scaleForDevice only returns 1.0 or 0.75, so the fallback is never
        // needed with the current thresholds.
        if (scale > 1e-6f) {
            scaleFactor = 1.0f / scale;
        } else {
            scaleFactor = 1f;
        }

        return scaledSize;
    }

    /**
     * Shared with processFrame under the pendingParams lock. A frameCount of -1 syncs every frame
     * while value is true.
     */
    public void setSyncFirstFrame(boolean value, int frameCount) {
        synchronized (pendingParams) {
            syncFirstFrame = value;
            syncFrameCount = frameCount;
        }
    }

    /**
     * Maps each effect to the abilities its resPath needs, keeping the input order. Effects whose
     * path is missing or not a directory are left out. Null or empty input returns null.
     */
    public Map<XmagicProperty<?>, ArrayList<String>> mapRequiredAbilities(List<XmagicProperty<?>> effects) {
        if (effects == null || effects.size() <= 0) {
            return null;
        }

        Map<XmagicProperty<?>, ArrayList<String>> map = new LinkedHashMap<>();
        for (XmagicProperty<?> effect : effects) {
            ArrayList<String> result = getRequiredAbilities(effect.resPath);
            if (result != null) {
                map.put(effect, result);
            }
        }
        return map;
    }

    public void enableHighValueRange() {
        valueRangeMultiplier = String.valueOf(3);
    }

    /**
     * A property counts as unsupported only when one of its required abilities appears in the
     * support map with a value that is not TRUE. Abilities absent from the map, paths that cannot
     * be read, and assets needing no abilities all count as supported.
     */
    private boolean isPropertySupported(XmagicProperty<?> property) {
        List<XmagicProperty<?>> singleEffectList = new ArrayList<>();
        singleEffectList.add(property);

        Map<XmagicProperty<?>, ArrayList<String>> requiredAbilitiesMap = mapRequiredAbilities(singleEffectList);
        if (requiredAbilitiesMap == null || !requiredAbilitiesMap.containsKey(property)) {
            return true;
        }

        ArrayList<String> abilities = requiredAbilitiesMap.get(property);
        if (abilities == null || abilities.size() == 0) {
            return true;
        }

        for (String key : abilities) {
            if (!TextUtils.isEmpty(key) && supportMap.containsKey(key) && !Boolean.TRUE.equals(supportMap.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null orientation brings back sensor-driven orientation and keeps the last value until the
     * sensor changes it. Any other value disables the sensor path and is applied to the camera
     * config sent on each frame.
     */
    public void setImageOrientation(TEImageOrientation orientation) {
        if (orientation == null) {
            autoOrientation = true;
            return;
        }

        autoOrientation = false;
        CameraConfig.DeviceCameraOrientation deviceCameraOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_0;
        switch (orientation) {
            case ROTATION_0:
                deviceCameraOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_0;
                break;
            case ROTATION_90:
                deviceCameraOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_90;
                break;
            case ROTATION_180:
                deviceCameraOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_180;
                break;
            case ROTATION_270:
                deviceCameraOrientation = CameraConfig.DeviceCameraOrientation.ROTATION_270;
                break;
        }
        deviceCameraConfig.deviceCameraOrientation = deviceCameraOrientation;
        deviceOrientation = deviceCameraOrientation;
    }

    /**
     * Picks the orientation from the axis with the larger reading, needing more than 1 m/s² on it.
     * For example, x=9.5 and y=0.2 gives ROTATION_90. A change is only applied when x or y differs
     * by more than 3 from the x value stored at the last change, which filters out small
     * movements.
     */
    public void onSensorChanged(SensorEvent sensorEvent, Sensor accelerometer) {
        if (!autoOrientation) {
            return;
        }

        CameraConfig.DeviceCameraOrientation current = deviceOrientation;

        if (sensorEvent.sensor == accelerometer) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];


            if (Math.abs(y) > Math.abs(x)) {
                if (y > 1) {
                    current = CameraConfig.DeviceCameraOrientation.ROTATION_0;
                } else if (y < -1) {
                    current = CameraConfig.DeviceCameraOrientation.ROTATION_180;
                }
            } else {
                if (x > 1) {
                    current = CameraConfig.DeviceCameraOrientation.ROTATION_90;
                } else if (x < -1) {
                    current = CameraConfig.DeviceCameraOrientation.ROTATION_270;
                }
            }

            if (deviceOrientation != current) {
                if (Math.abs(x - lastSensorValue) > 3.0 || Math.abs(y - lastSensorValue) > 3.0) {
                    deviceCameraConfig.deviceCameraOrientation = current;
                    lastSensorValue = x;
                    deviceOrientation = current;
                }
            }
        }
    }

    public void setAIDataListener(XmagicApi.XmagicAIDataListener listener) {
        if (listener == null) {
            lightSdk.setAIDataListener((OnAIDataListener) null);
            return;
        }
        // Wraps the caller's listener so that landmark data from reduced-size renders is scaled
        // back to input coordinates before delivery.
        lightSdk.setAIDataListener(new OnAIDataListener() {

            // Scales the body points in place. For example, with a factor of 1.333 a coordinate of
            // 405 becomes 540.
            private void scaleBodyPoints(BodyData data) {
                if (Math.abs(scaleFactor - 1.0f) < 1e-5) {
                    return;
                }
                int pointCount = data.points.length;

                for (int i = 0; i < pointCount; i++) {
                    data.points[i] = data.points[i] * scaleFactor;
                }
            }

            // Reports the first face, gesture and 3D body data seen by this instance. Each of
            // these is reported once: face when face_info has at least one entry, hand when a
            // gesture is non-empty, and body_3d when imageHeight is non-zero.
            private void reportAiData(String json) throws JSONException {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                JSONObject obj = new JSONObject(json);
                if (!faceReported) {
                    JSONArray faceInfoArray = obj.optJSONArray("face_info");
                    if (faceInfoArray != null && faceInfoArray.length() >= 1) {
                        DataReporter.getInstance().reportKeyValue(context, "ai_data_callback", "face");
                        faceReported = true;
                    }
                }
                if (!handReported) {
                    JSONObject handInfo = obj.optJSONObject("hand_info");
                    if (handInfo != null) {
                        String gesture = handInfo.optString("gesture");
                        if (!TextUtils.isEmpty(gesture)) {
                            DataReporter.getInstance().reportKeyValue(context, "ai_data_callback", "hand");
                            handReported = true;
                        }
                    }
                }
                if (!body3dReported) {
                    JSONObject body3dInfo = obj.optJSONObject("body_3d_info");
                    if (body3dInfo != null) {
                        int imageHeight = body3dInfo.optInt("imageHeight");
                        if (imageHeight != 0) {
                            DataReporter.getInstance().reportKeyValue(context, "ai_data_callback", "body_3d");
                            body3dReported = true;
                        }
                    }
                }
            }

            // The listener gets the scaled JSON first, and reporting comes after. A parse error
            // while reporting is swallowed, so malformed JSON still reaches the listener.
            private void dispatchAiData(String json) {
                if (listener != null) {
                    json = scaleAiJson(json);
                    listener.onAIDataUpdated(json);
                    try {
                        reportAiData(json);
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onAIDataUpdated(String json) {
                // A null value or the literal "null" is turned into an empty string, which both
                // scaleAiJson and reportAiData pass over.
                if (json == null || json.equals("null")) {
                    json = "";
                }
                dispatchAiData(json);
            }

            @Override
            public void onBodyDataUpdated(List<BodyData> dataList) {
                if (listener != null) {
                    List<TEBodyData> teDataList = new ArrayList<>();
                    if (dataList != null) {
                        for (BodyData data : dataList) {
                            // Points are scaled before they are wrapped. Face and hand lists below
                            // are passed through without scaling.
                            scaleBodyPoints(data);
                            teDataList.add(new TEBodyData(data.points));
                        }
                    }
                    listener.onBodyDataUpdated(teDataList);
                }
            }

            @Override
            public void onFaceDataUpdated(List<FaceData> dataList) {
                if (listener != null) {
                    List<TEFaceData> teDataList = new ArrayList<>();
                    if (dataList != null) {
                        for (FaceData data : dataList) {
                            teDataList.add(new TEFaceData(data.points));
                        }
                    }
                    listener.onFaceDataUpdated(teDataList);
                }
            }

            @Override
            public void onHandDataUpdated(List<HandData> dataList) {
                if (listener != null) {
                    List<TEHandData> teDataList = new ArrayList<>();
                    if (dataList != null) {
                        for (HandData data : dataList) {
                            teDataList.add(new TEHandData(data.points));
                        }
                    }
                    listener.onHandDataUpdated(teDataList);
                }
            }

            // Returns the input unchanged when it is empty or the factor is 1. Otherwise it
            // multiplies every face_256_point value and every hand_point_2d value by scaleFactor
            // and reserializes the JSON. Other fields are kept, but the output formatting may
            // differ from the input.
            private String scaleAiJson(String json) {
                if (TextUtils.isEmpty(json)) {
                    return json;
                }

                if (Math.abs(scaleFactor - 1.0f) < 1e-5) {
                    return json;
                }

                Gson gson = new Gson();
                JsonObject jo = gson.fromJson(json, JsonObject.class);
                if (jo == null) {
                    return json;
                }

                JsonArray faceInfoArrayJson = jo.getAsJsonArray("face_info");
                if (faceInfoArrayJson != null && faceInfoArrayJson.size() > 0) {
                    for (int i = 0; i < faceInfoArrayJson.size(); i++) {
                        JsonObject faceJsonObj = faceInfoArrayJson.get(i).getAsJsonObject();
                        JsonArray face256PointJson = faceJsonObj.getAsJsonArray("face_256_point");

                        if (face256PointJson != null && face256PointJson.size() > 0) {
                            for (int k = 0; k < face256PointJson.size(); k++) {
                                float val = face256PointJson.get(k).getAsFloat() * scaleFactor;
                                face256PointJson.set(k, new JsonPrimitive(val));
                            }
                        }
                    }
                }

                JsonObject handInfoJson = jo.getAsJsonObject("hand_info");
                if (handInfoJson != null) {
                    JsonArray handPoint2dJson = handInfoJson.getAsJsonArray("hand_point_2d");

                    if (handPoint2dJson != null && handPoint2dJson.size() > 0) {
                        for (int j = 0; j < handPoint2dJson.size(); j++) {
                            float val = handPoint2dJson.get(j).getAsFloat() * scaleFactor;
                            handPoint2dJson.set(j, new JsonPrimitive(val));
                        }
                    }
                }
                return jo.toString();
            }
        });
    }

    /**
     * Forwards tip show and hide requests to the caller's listener. Passing null clears the
     * renderer's listener.
     */
    public void setTipsListener(XmagicApi.XmagicTipsListener tipsListener) {
        if (tipsListener == null) {
            lightSdk.setTipsListener((OnTipsStatusListener) null);
            return;
        }
        lightSdk.setTipsListener(new OnTipsStatusListener() {
            @Override
            public void tipsNeedHide(String type, String message, int duration) {
                if (tipsListener != null) {
                    tipsListener.tipsNeedHide(type, message, duration);
                }

            }

            @Override
            public void tipsNeedShow(String type, String message, int level, int duration) {
                if (tipsListener != null) {
                    tipsListener.tipsNeedShow(type, message, level, duration);
                }

            }
        });
    }

    /**
     * Type 0 is handled as an image and any other value as a video. A missing file or empty name
     * returns false without calling the error listener.
     */
    protected boolean loadSegmentBg(String fileName, int type) {
        LightLogUtil.d(TAG, "setSegmentBg, fileName=" + fileName + ",type = " + type);
        if (!TextUtils.isEmpty(fileName) && (new File(fileName)).exists()) {
            return type == 0 ? loadImage(fileName, type) : loadVideo(fileName, type);
        } else {
            return false;
        }
    }

    /**
     * The first call initializes the renderer at this size, starts it, and replays any buffered
     * bundles. Later calls only update the preview size when it has changed, so a steady stream of
     * same-sized frames costs nothing here.
     */
    private void initPreviewSize2(int width, int height) {
        if (!lightSdk.isInitialized()) {
            lightSdk.initPreviewSize(width, height);
            lightSdk.start();
            if (extraParams != null && extraParams.size() > 0) {
                addBundles(extraParams, null, null);
            }
            LightLogUtil.i(TAG, "process(): initPreviewSize(): width = " + width + ", height = " + height);
        } else if (srcWidth != width || srcHeight != height) {
            lightSdk.updatePreviewSize(width, height);
            LightLogUtil.i(TAG, "process(): src texture size changed, width = " + width + ", height = " + height);
        }
        srcWidth = width;
        srcHeight = height;
    }

    /**
     * Turns a BEAUTY property into parameters. Mask ids go straight to the beauty controller,
     * enabled only when the display value is above 0. The three face-type ids add their resource
     * path, a subtype and the value. Other non-empty ids add nothing. Properties without an id use
     * the mapped key, except the four LUT foundation keys, which all become
     * beauty.lutFoundationAlpha with a custom path.
     */
    private HashMap<String, String> buildBeautyParams(XmagicProperty<?> effect) {
        BeautyController beautyController = lightSdk.getBeautyController();
        HashMap<String, String> map = new HashMap<>();
        String effKey = mapLegacyKey(effect.effKey);
        String value = "0";
        int displayValue = 0;
        // Without XmagicPropertyValues, the value stays "0" and the display value stays 0, so any
        // mask is sent disabled.
        if (effect.effValue instanceof XmagicProperty.XmagicPropertyValues) {
            displayValue = (int) ((XmagicProperty.XmagicPropertyValues) effect.effValue).getCurrentDisplayValue();
            value = ((XmagicProperty.XmagicPropertyValues) effect.effValue).getCurrentInnerValueString();
        }

        if (!TextUtils.isEmpty(effect.id)) {
            // the first argument is the mask type id understood by updateBasicBeauty
            switch (effect.id) {
                case "beauty.lips.lipsMask":
                    beautyController.updateBasicBeauty(1, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.softLight.softLightMask":
                    beautyController.updateBasicBeauty(2, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.makeupMultiply.multiplyMask":
                    beautyController.updateBasicBeauty(3, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyeShadow":
                    beautyController.updateBasicBeauty(4, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyeLiner":
                    beautyController.updateBasicBeauty(5, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyelash":
                    beautyController.updateBasicBeauty(6, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyeSequins":
                    beautyController.updateBasicBeauty(7, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyebrow":
                    beautyController.updateBasicBeauty(8, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyeball":
                    beautyController.updateBasicBeauty(9, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyelids":
                    beautyController.updateBasicBeauty(10, effect.resPath, displayValue > 0, value);
                    break;
                case "beauty.eyesMakeup.mask.eyewocan":
                    beautyController.updateBasicBeauty(11, effect.resPath, displayValue > 0, value);
                    break;
                case "nature":
                    map.put(effect.id, effect.resPath);
                    map.put("reshape.basicFaceSubType", "nature");
                    map.put(effKey, value);
                    break;
                case "femaleGod":
                    map.put(effect.id, effect.resPath);
                    map.put("reshape.basicFaceSubType", "femaleGod");
                    map.put(effKey, value);
                    break;
                case "maleGod":
                    map.put(effect.id, effect.resPath);
                    map.put("reshape.basicFaceSubType", "maleGod");
                    map.put(effKey, value);
                    break;
            }
        } else {

            if ("beauty.lutFoundationAlpha".equals(effKey) || "beauty.lutFoundationAlpha2".equals(effKey) || "beauty.lutFoundationAlpha3".equals(effKey) || "beauty.lutFoundationAlpha0".equals(effKey)) {
                String path = effect.resPath;

                // An empty resource path falls back to the built-in image for that key. A null
                // path ends up as an empty string.
                if (TextUtils.isEmpty(path)) {
                    if (effKey.equals("beauty.lutFoundationAlpha0")) {
                        path = "images/beauty/lut0.jpg";
                    } else if (effKey.equals("beauty.lutFoundationAlpha")) {
                        path = "images/beauty/lut2.jpg";
                    } else if (effKey.equals("beauty.lutFoundationAlpha2")) {
                        path = "images/beauty/baixi_lf.png";
                    } else if (effKey.equals("beauty.lutFoundationAlpha3")) {
                        path = "images/beauty/whiten_3.jpg";
                    }
                }

                if (path == null) {
                    path = "";
                }

                map.put("beauty.lutFoundationAlpha", value);
                map.put("beauty.lutFoundation.customPath", path);

            } else {
                map.put(effKey, value);
            }
        }
        return map;
    }

    /**
     * Renders one frame. If the renderer is missing or destroyed, the input texture is returned.
     * The steps run in order: choose the render size, initialize or resize the renderer, decide
     * the sync flag, apply the one-time defaults and the multiplier, apply queued properties,
     * avatar changes, events and parameters, set the camera config, and render. A reduced-size
     * result is scaled back to the input size.
     */
    public int processFrame(int srcTextureId, int width, int height) {
        if (lightSdk == null || destroyed) {
            LightLogUtil.w(TAG, "process(): mLightNode == null, just return srcTextureId.");
            return srcTextureId;
        }
        int dstTexId, dstWidth, dstHeight;
        Pair<Integer, Integer> scaledSize = computeScaledSize(width, height);
        dstWidth = (scaledSize == null ? width : scaledSize.first);
        dstHeight = (scaledSize == null ? height : scaledSize.second);

        initPreviewSize2(dstWidth, dstHeight);
        boolean updatePoint = false;
        // Takes one frame off a positive sync count. A count of 0 leaves updatePoint false even
        // while syncFirstFrame is still true.
        synchronized (pendingParams) {
            if (syncFirstFrame) {
                if (syncFrameCount > 0) {
                    --syncFrameCount;
                    updatePoint = true;
                } else if (syncFrameCount == -1) {
                    updatePoint = true;
                }
            }
        }

        lightSdk.setSyncAtFirstFrame(updatePoint);
        // Defaults are applied before queued properties, so properties queued before the first
        // frame override the reset instead of being cleared by it.
        applyDefaultBeauty();
        applyValueRangeMultiplier();
        processPendingProperties();
        avatarController.updateConfig();
        avatarController.flushTransform();
        flushCustomEvents();
        flushPendingParams();
        lightSdk.setDeviceCameraConfig(deviceCameraConfig);

        DataReporter.getInstance().reportInfo(context, lightSdk.getReportData());

        dstTexId = lightSdk.render(srcTextureId, dstWidth, dstHeight);

        dstTexId = resizeIfNeeded(dstTexId, width, height, dstWidth, dstHeight);
        return dstTexId;

    }

    /**
     * Returns the texture unchanged when no scaling happened. Otherwise it draws it back to the
     * original size, for example 540x960 back to 720x1280, using a renderer created on first need.
     */
    private int resizeIfNeeded(int texId, int srcW, int srcH, int dstW, int dstH) {
        if (srcW == dstW && srcH == dstH) {
            return texId;
        }
        if (textureResizer == null) {
            textureResizer = new TextureRenderer();
        }
        return textureResizer.render(texId, srcW, srcH);
    }


    /**
     * Queues the event for the next frame. Empty names or values are logged and dropped.
     */
    public void sendCustomEvent(String event, String value) {
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(value)) {
            LightLogUtil.e(TAG, "sendCustomEvent, key or value is empty");
            return;
        }
        synchronized (customEvents) {
            customEvents.put(event, value);
        }
    }

    /**
     * Loads an asset and reports the result. A result of 0 is reported as success, any other value
     * except 2 as failure, and 2 produces no callback.
     */
    private void loadAsset(XmagicProperty<?> mEffect, boolean isSegBg) {
        int loadSuccess = lightSdk.updateAsset(mEffect, isSegBg);

        if (propertyListener != null) {
            if (loadSuccess != 2) {
                propertyListener.onAssetLoadFinish(mEffect.resPath, loadSuccess == 0);
            }
        }
    }

    /**
     * Any non-zero stored angle counts, so 90, 180 and 270 all cause the image to be rejected with
     * 5005.
     */
    private boolean needsRotation(String fileName) {
        int degree = FileUtil.readImgAngle(fileName);
        LightLogUtil.d(TAG, "rotateImgDirection  degree = " + degree);
        return degree == 0 ? false : true;
    }

    /**
     * Frames whose shorter side is under 480 keep full size, and anything larger is rendered at
     * 0.75. For example, 480 becomes 360 and 1080 becomes 810.
     */
    private static float scaleForDevice(int minDimension) {
        if (minDimension < 480) {
            return 1.0f;
        } else {
            return 0.75f;
        }

    }

}
