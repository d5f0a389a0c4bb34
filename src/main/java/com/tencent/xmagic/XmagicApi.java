/*
 * Wraps an effect processor behind a public entry point that logs each call and then forwards it.
 * It adds its own licensing, log setup and one-time setup steps. The constructor builds the
 * XmagicEffectProcessor, hands that same processor to an ApiHolder for avatar work, sets logging
 * to INFO and tries to apply a license key. The texture process call keeps retrying the key until
 * one has been applied, and setEffect runs enableEnhancedMode on its first call only, tracked per
 * instance. The static helpers for device level, avatar resources, AI model files and native
 * library loading need no instance and delegate straight to utility classes.
 */
package com.tencent.xmagic;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.tencent.xmagic.avatar.AvatarAnimation;
import com.tencent.xmagic.avatar.AvatarData;
import com.tencent.xmagic.avatar.AvatarAnimationLoader;
import com.tencent.xmagic.avatar.AvatarConfigIo;
import com.tencent.xmagic.bean.TEBodyData;
import com.tencent.xmagic.bean.TEFaceData;
import com.tencent.xmagic.bean.TEHandData;
import com.tencent.xmagic.bean.TEImageOrientation;
import com.tencent.xmagic.face_attribute.FaceAttributeParser;
import com.tencent.xmagic.implement.AvatarController;
import com.tencent.xmagic.implement.DeviceLevelDetector;
import com.tencent.xmagic.implement.XmagicEffectProcessor;
import com.tencent.xmagic.listener.AddBundleToLightAssetsListener;
import com.tencent.xmagic.resource.XmagicResourceUtil;
import com.tencent.xmagic.telicense.TELicenseCheck;

import java.util.List;
import java.util.Map;

import org.draletro.utils.ILightLogger;
import org.draletro.utils.LightLogUtil;
import org.draletro.utils.TELog;
import org.draletro.utils.XmagicLibHelper;

public class XmagicApi extends DeprecatedXmagicApi {
    private static final String TAG = XmagicApi.class.getSimpleName();
    public static final String VERSION = "3.9.3.12";
    /**
     * Set once a non-empty key has been passed to nativeSetSecretKey. While it is false, every
     * texture process call queries the license check again, and nothing here sets it back to
     * false.
     */
    private boolean licenseApplied = false;
    /**
     * Per-instance guard so that enableEnhancedMode runs only before the first setEffect call made
     * on this object.
     */
    private boolean enhancedModeEnabled = false;

    public static final int PROCESS_TYPE_CAMERA_STREAM = 0;
    public static final int PROCESS_TYPE_PICTURE_DATA = 1;

    /**
     * 获取当前机器的推荐等级
     */
    public static XmagicConstant.DeviceLevel getDeviceLevel(Context context) {
        // Detection is delegated, and this wrapper only logs the result. getDeviceLevelDetail
        // below returns a level paired with a reason text and does not log.
        XmagicConstant.DeviceLevel level = DeviceLevelDetector.getDeviceLevel(context);
        LightLogUtil.i(TAG, "getDeviceLevel = " + level);
        return level;
    }

    /**
     * 获取当前机器的推荐等级以及具体原因。返回的二元组中先返回推荐等级，然后是原因说明。
     * @param context 上下文。
     * @return 推荐等级和原因说明。
     */
    public static Pair<XmagicConstant.DeviceLevel, String> getDeviceLevelDetail(Context context) {
        return DeviceLevelDetector.getDeviceLevelDetail(context);
    }

    /**
     * Created in the constructor around the same processor that process uses, so avatar calls act
     * on the state that renders frames. getAvatarManager returns it as is.
     */
    private ApiHolder avatarManager;

    /**
     * 构建魔法实例
     * @param context 上下文
     * @param resDir 美颜资源目录
     */
    @Deprecated
    public XmagicApi(Context context, String resDir) {
        this(context, resDir, null);
    }

    /**
     * 构建魔法实例
     * @param context 上下文
     * @param resDir 美颜资源目录
     * @param onXmagicPropertyErrorListener Xmagic属性设置错误监听器
     */
    @Deprecated
    public XmagicApi(Context context, String resDir,
                     OnXmagicPropertyErrorListener onXmagicPropertyErrorListener) {
        // The deprecated constructors default to EffectMode.PRO, and the single-path one also
        // passes a null error listener.
        this(context, XmagicConstant.EffectMode.PRO, resDir, onXmagicPropertyErrorListener);
    }

    /**
     * 构建魔法实例
     * @param context 上下文
     * @param effectMode 特效模式
     * @param resDir 美颜资源目录
     */
    public XmagicApi(Context context, XmagicConstant.EffectMode effectMode, String resDir) {
        this(context, effectMode, resDir, null);
    }

    /**
     * 构建魔法实例
     * @param context 上下文
     * @param effectMode 特效模式
     * @param resDir 美颜资源目录
     * @param onXmagicPropertyErrorListener Xmagic属性设置错误监听器
     */
    public XmagicApi(Context context, XmagicConstant.EffectMode effectMode, String resDir,
                     OnXmagicPropertyErrorListener onXmagicPropertyErrorListener) {
        LightLogUtil.i(TAG, "new XmagicApi called, resDir =" + resDir);
        // The error listener may be null and is passed through unchanged.
        impl = new XmagicEffectProcessor(context, effectMode, resDir, onXmagicPropertyErrorListener);
        // Must come after the processor is created, because ApiHolder receives impl.
        avatarManager = new ApiHolder(impl);
        // 默认启用INFO日志级别
        setXmagicLogLevel(Log.INFO);
        // 应用当前有效的授权密钥
        applyLicenseKey();

        LightLogUtil.i(TAG, "XmagicApi: created, SDK version=" + XmagicApi.VERSION);
    }

    private void applyLicenseKey() {
        // Reads the currently valid key from the license check singleton. TextUtils.isEmpty treats
        // null and "" alike, so either leaves licenseApplied false and process tries again on the
        // next frame.
        String currentValidKey = TELicenseCheck.getInstance().getCurrentValidKey();
        if (!TextUtils.isEmpty(currentValidKey)) {
            nativeSetSecretKey(currentValidKey);
            licenseApplied = true;
        }
    }

    /**
     * 执行特效处理和渲染。宽高非法时直接返回传入的纹理。
     *
     * @param texture 传入的纹理。
     * @param textureWidth 传入的纹理宽度。
     * @param textureHeight 传入的纹理高度。
     * @return 输出的纹理。
     */
    public int process(int texture, int textureWidth, int textureHeight) {
        LightLogUtil.d(TAG, "process: called, srcTextureId=" + texture + ",srcTextureWidth=" + textureWidth +
                ", srcTextureHeight=" + textureHeight);
        // The size guard runs before the license retry. A frame with width 0, for example, returns
        // the input texture id unchanged and touches neither the license nor the processor.
        if (textureWidth <=0 || textureHeight <= 0) {
            LightLogUtil.d(TAG, "Illegal parameters ,srcTextureWidth=" + textureWidth +
                    ", srcTextureHeight=" + textureHeight);
            return texture;
        }
        // This lazy retry covers a key that becomes valid after construction. Once a key is
        // applied, the check costs only a field read.
        if (!licenseApplied) {
            applyLicenseKey();
        }
        return impl.process(texture, textureWidth, textureHeight);
    }

    /**
     * Pauses audio first and then calls LightLogUtil.flush.
     */
    public void onPause() {
        LightLogUtil.i(TAG, "onPause called");
        onPauseAudio();
        LightLogUtil.flush();
    }

    public boolean isDeviceSupport(String motionResPath) {
        boolean supported = impl.isDeviceSupport(motionResPath);
        LightLogUtil.i(TAG, "isDeviceSupport: motionResPath=" + motionResPath + ",support=" + supported);
        return supported;
    }

    public boolean isSupportBeauty() {
        boolean supported = impl.isSupportBeauty();
        LightLogUtil.i(TAG, "isSupportBeauty called: " + supported);
        return supported;
    }

    public void onResume() {
        LightLogUtil.i(TAG, "onResume: called");
        impl.onResume();
    }

    public void onDestroy() {
        LightLogUtil.i(TAG, "onDestroy: called");
        impl.onDestroy();
    }

    public void setTipsListener(XmagicTipsListener tipsListener) {
        LightLogUtil.i(TAG, "setTipsListener: called");
        impl.setTipsListener(tipsListener);
    }

    public void setAudioMute(boolean mute) {
        LightLogUtil.i(TAG, "setAudioMute: called, isMute=" + mute);
        impl.setAudioMute(mute);
    }

    public void setBundleToLightEngine(Map<String, String> bundleMap, String content, AddBundleToLightAssetsListener listener) {
        // A null map is logged as the text null instead of calling toString on it. The map,
        // content and listener are still forwarded unchanged, null included.
        LightLogUtil.i(TAG, "setBundleToLightEngine: called" + (bundleMap == null?"null":bundleMap.toString())
                + ",resDir=" + content);
        impl.setBundleToLightEngine(bundleMap, content, listener);
    }

    public Bitmap process(Bitmap bitmap, boolean flipVertical) {
        LightLogUtil.i(TAG, "process bitmap called, bitmap=" + bitmap + ",needReset=" + flipVertical);
        // This bitmap overload skips the size guard and license retry of the texture overload and
        // goes straight to the processor.
        return impl.process(bitmap, flipVertical);
    }

    public void sensorChanged(SensorEvent event, Sensor sensor) {
        impl.sensorChanged(event, sensor);
    }

    public void setImageOrientation(TEImageOrientation teImageOrientation) {
        LightLogUtil.i(TAG, "setImageOrientation: orientation=" + teImageOrientation);
        impl.setImageOrientation(teImageOrientation);
    }

    public void setSyncMode(boolean sync, int processDataType) {
        LightLogUtil.i(TAG, "setSyncMode, isSync=" + sync + ", syncFrameCount=" + processDataType);
        impl.setSyncMode(sync, processDataType);
    }

    public void setAIDataListener(XmagicAIDataListener listener) {
        LightLogUtil.i(TAG, "setAIDataListener: called");
        impl.setAIDataListener(listener);
    }

    public void setXmagicStreamType(int type) {
        LightLogUtil.i(TAG, "setXmagicStreamType called: type=" + type);
        impl.setXmagicStreamType(type);
    }


    /**
     * 导出当前处理结果到位图
     * @param callback 回调，返回bitmap结果
     */
    public void exportCurrentTexture(ExportTextureCallback callback) {
        LightLogUtil.i(TAG, "exportCurrentTexture: called");
        // The result arrives later through ExportTextureCallback rather than as a return value.
        impl.exportCurrentTexture(callback);
    }

    /**
     * Has a single method, so a lambda can implement it. exportCurrentTexture passes it to the
     * processor, which delivers the exported bitmap through it.
     */
    public interface ExportTextureCallback {
        void onCallback(Bitmap bitmap);
    }

    public XmagicConstant.EffectMode getEffectMode() {
        return impl.getEffectMode();
    }

    public boolean setEffect(String effectName, int intensity, String res, Map<String,String> extras) {
        LightLogUtil.i(TAG, "setEffect called: effectName=" + effectName + ", effectValue=" + intensity + ",resourcePath=" + res +
                ",extraInfo=" + (extras == null?"null":extras.toString()));
        // The flag is set only after enableEnhancedMode returns, so if that call throws, the next
        // setEffect call tries again.
        if (!enhancedModeEnabled) {
            enableEnhancedMode();
            enhancedModeEnabled = true;
        }
        // The processor's result is logged and then returned unchanged.
        boolean result = impl.setEffect(effectName, intensity,res, extras);
        LightLogUtil.i(TAG, "setEffect: result =" + result);
        return result;
    }

    public void setFeatureEnableDisable(String featureName, boolean enable) {
        LightLogUtil.i(TAG, "setFeatureEnableDisable: called, name=" + featureName
                + ",enable=" + enable);
        impl.setFeatureEnableDisable(featureName, enable);
    }

    /**
     * 添加动画文件。
     * @param avatarResPath Avatar的资源根路径。
     * @param zipFilePath avatar的动画zip包文件。
     * @return int：添加结果，错误码参见类{@link AvatarActionErrorCode}；
     *         List<AvatarAnimation>：Avatar动画列表。
     */
    @Deprecated
    public static Pair<Integer, List<AvatarAnimation>> addAvatarAnimation(String avatarResPath, String zipFilePath) {
        // These static avatar helpers need no instance. Each one only logs its arguments and
        // returns whatever AvatarConfigIo, AvatarAnimationLoader or AvatarController produces.
        LightLogUtil.i(TAG, "addAvatarAnimation: avatarResPath=" + avatarResPath +
                        ", zipFilePath=" + zipFilePath);
        return AvatarConfigIo.addAvatarAnimation(avatarResPath, zipFilePath);
    }

    /**
     * 添加Avatar资源。
     * @param resourceRootPath Avatar的资源根路径。
     * @param avatarClass Avatar的分类。
     * @param zipFilePath avatar的资源zip包。
     * @return int：添加结果，错误码参见类{@link AvatarActionErrorCode}；
     *         List<AvatarData>：Avatar列表。
     */
    @Deprecated
    public static Pair<Integer, List<AvatarData>> addAvatarResource(String resourceRootPath, String avatarClass, String zipFilePath) {
        LightLogUtil.i(TAG, "addAvatarResource: resourceRootPath=" + resourceRootPath +
                ", category=" + avatarClass +
                ",zipFilePath=" + zipFilePath);
        return AvatarConfigIo.addAvatarResource(resourceRootPath, avatarClass, zipFilePath);
    }

    @Deprecated
    public static String exportAvatar(List<AvatarData> avatarInfo) {
        LightLogUtil.i(TAG, "exportAvatar: called");
        return AvatarConfigIo.exportAvatar(avatarInfo);
    }

    /**
     * 获取Avatar动画。
     * @param avatarResPath Avatar的资源根路径。
     * @return List<AvatarAnimation>：获取到的动画列表。
     */
    @Deprecated
    public static List<AvatarAnimation> getAvatarAnimations(String avatarResPath) {
        LightLogUtil.i(TAG, "getAvatarAnimations: avatarResPath=" + avatarResPath);
        return AvatarAnimationLoader.loadAnimations(avatarResPath);
    }

    /**
     * 导入预设或者导出的Avatar列表
     * @param avatarResPath Avatar的资源根路径。
     * @param jsonString Avatar配置的json内容。
     * @return Map<String, List<AvatarData>：
     *         key avatar预设名称.
     *         value key下的Avatar列表。
     */
    @Deprecated
    public static Map<String, List<AvatarData>> getAvatarConfig(String avatarResPath, String jsonString) {
        LightLogUtil.i(TAG, "getAvatarConfig: resPath=" + avatarResPath + ",configs=" + jsonString);
        return AvatarController.loadAvatarConfig(avatarResPath, jsonString);
    }
    /**
     * 获取Avatar管理类
     * @return ApiHolder对象实例
     */
    public ApiHolder getAvatarManager() {
        return avatarManager;
    }

    /**
     * 设置xmagic的log级别输出，低于此级别的日志直接丢弃。
     * @param level 日志级别，取值为android.util.Log中的级别。
     */
    public void setXmagicLogLevel(int level) {
        // Passing a null logger means any forwarding logger installed earlier is removed, not
        // kept.
        setXmagicLogLevel(level, null);
    }

    /**
     * 设置xmagic的log级别输出，低于此级别的日志直接丢弃。
     * @param level 日志级别，取值为android.util.Log中的级别。
     * @param logger 实时日志监听器，为null时不转发日志。
     */
    public void setXmagicLogLevel(int level, ITELogger logger) {
        LightLogUtil.i(TAG, "setXmagicLogLevel: called, level= " + level);
        // LightLogUtil and TELog are configured through static calls, so the level and logger
        // apply beyond this instance. Each constructor call resets them to INFO with no forwarder.
        LightLogUtil.init();
        LightLogUtil.setMinPriority(level);
        if (logger == null) {
            LightLogUtil.setLightLogger(null);
        } else {
            // Adapts the public ITELogger to the internal ILightLogger by forwarding both
            // overloads, with and without a Throwable, with unchanged arguments.
            LightLogUtil.setLightLogger(new ILightLogger() {
                @Override
                public void log(int i, String s, String s1) {
                    logger.log(i, s, s1);
                }

                @Override
                public void log(int i, String s, String s1, Throwable throwable) {
                    logger.log(i, s, s1, throwable);
                }
            });
        }
        // 将android.util.Log的级别映射为TELog的级别
        int internalLevel = 3;
        // TELog uses a 0 to 5 scale in the same order as the Android priorities, so Log.INFO maps
        // to 2 and Log.ERROR maps to 4. Any value outside VERBOSE through ASSERT falls to default
        // and keeps the initial 3, the WARN level.
        switch (level) {
            case Log.VERBOSE:
                internalLevel = 0;
                break;
            case Log.DEBUG:
                internalLevel = 1;
                break;
            case Log.INFO:
                internalLevel = 2;
                break;
            case Log.WARN:
                internalLevel = 3;
                break;
            case Log.ERROR:
                internalLevel = 4;
                break;
            case Log.ASSERT:
                internalLevel = 5;
                break;
            default:
                break;
        }
        TELog.init();
        TELog.setLevel(internalLevel);
    }

    /**
     * Declared native, so the library that implements it must already be loaded. Otherwise the
     * first call from applyLicenseKey throws UnsatisfiedLinkError.
     */
    private native void nativeSetSecretKey(String secretKey);

    /**
     * The four-argument constructor passes this listener to the processor. The other constructors
     * pass null.
     */
    public interface OnXmagicPropertyErrorListener {
        void onXmagicPropertyError(String errorMsg, int errorCode);
    }

    @Deprecated
    public interface FaceAttributeListener {
        void onError(int code, String message);
        void onFinish(String key, String value);
    }

    @Deprecated
    public interface FaceFeatureListener {
        void onError(int code, String message);
        void onFinish(FaceAttributeParser.FaceDetailAttributesInfo result);
    }

    /**
     * Result codes for the deprecated static avatar helpers. OK is 0 and every failure code lies
     * in the range 1000 to 1005.
     */
    @Deprecated
    public interface AvatarActionErrorCode {
        /**
         * 添加Avatar成功。
         */
        int OK = 0;

        /**
         * 添加Avatar时，参数非法。
         */
        int ADD_AVATAR_RES_INVALID_PARAMS = 1000;

        /**
         * 添加Avatar时，资源根目录不存在。
         */
        int ADD_AVATAR_RES_ROOT_RESOURCE_NOT_EXIST = 1001;

        /**
         * 添加Avatar时，zip资源文件不存在。
         */
        int ADD_AVATAR_RES_ZIP_FILE_NOT_EXIST = 1002;

        /**
         * 添加Avatar时，解压zip文件出错。
         */
        int ADD_AVATAR_RES_UNZIP_FILE_FAILED = 1003;

        /**
         * 添加Avatar时，拷贝文件出错。
         */
        int ADD_AVATAR_RES_COPY_FILE_FAILED = 1004;

        /**
         * 添加Avatar时，解析json文件出错。
         */
        int ADD_AVATAR_RES_PARSE_JSON_FILE_FAILED = 1005;
    }

    /**
     * Registered through setAIDataListener and handed to the processor. Results arrive both as a
     * raw string and as typed face, hand and body lists.
     */
    public interface XmagicAIDataListener {
        /**
         * 捕获Xmagic返回的AI Data数据
         */
        void onAIDataUpdated(String result);

        /**
         * 捕获Xmagic返回的List<TEFaceData> Data数据
         */
        void onFaceDataUpdated(List<TEFaceData> result);

        /**
         * 捕获Xmagic返回的List<TEHandData> Data数据
         */
        void onHandDataUpdated(List<TEHandData> result);

        /**
         * 捕获Xmagic返回的List<TEBodyData> Data数据
         */
        void onBodyDataUpdated(List<TEBodyData> result);
    }

    /**
     * Registered through setTipsListener. The show callback carries a duration, while the hide
     * callback does not.
     */
    public interface XmagicTipsListener {
        void tipsNeedShow(String tips, String tipsIcon, int type, int duration);

        void tipsNeedHide(String tips, String tipsIcon, int type);
    }

    /**
     * 添加AI模式相关的模型文件
     * @param srcAIModeResPath 源路径。
     * @param dstAIModeResPath 目标路径。
     * @return 添加结果。
     */
    public static int addAiModeFiles(String srcAIModeResPath, String dstAIModeResPath) {
        // The copy runs first so that the log line can include its result code, which is then
        // returned unchanged.
        int res = XmagicResourceUtil.copyAiModeFiles(srcAIModeResPath, dstAIModeResPath);
        LightLogUtil.i(TAG, ": addAiModeFiles called,inputResDir=" + srcAIModeResPath
                + ",resDir=" + dstAIModeResPath + ",result=" + res);
        return res;
    }

    /**
     * 从assets添加AI模式相关的模型文件
     * @param context 上下文
     * @param assetsAIModeResPath assets资源路径
     * @return 添加结果。
     */
    public static int addAiModeFilesFromAssets(Context context, String assetsAIModeResPath) {
        // Works like addAiModeFiles, except the source lies inside the app assets, so it takes a
        // Context and an assets path instead of a source directory.
        int res = XmagicResourceUtil.copyAiModeFilesFromAssets(context, assetsAIModeResPath);
        LightLogUtil.i(TAG, "addAiModeFilesFromAssets called: " + "resDir="
                + assetsAIModeResPath + ",result=" + res);
        return res;
    }

    /**
     * 设置so库路径并加载。
     * @param absolutePath so库路径。
     * @return 是否加载成功。
     */
    public static boolean setLibPathAndLoad(String absolutePath) {
        // Static, so it can run before any instance is built. The load result is logged together
        // with the path and then returned.
        boolean ret = XmagicLibHelper.setLibPathAndLoad(absolutePath);
        LightLogUtil.i(TAG, "setLibPathAndLoad called, path=" + absolutePath
                + ",result=" + ret);
        return ret;
    }
}
