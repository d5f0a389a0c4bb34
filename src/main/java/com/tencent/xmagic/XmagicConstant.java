/*
 * Groups the string keys and small enums that callers pass to the effect engine. DeviceLevel and
 * EffectMode carry integer codes. The nested interfaces and AgentType hold string keys for agents,
 * feature switches, segmentation ids, makeup strength, custom events, and the beauty and body
 * properties. EffectName extends BeautyConstant, so every beauty key can also be reached through
 * EffectName next to its own effect tags. BEAUTY_EFF_KEYS collects a subset of the beauty and body
 * keys into one array for code that iterates over them.
 */
package com.tencent.xmagic;

public class XmagicConstant {

    /**
     * Device performance tiers, ordered from weakest to strongest, each with a numeric code one
     * above its ordinal; for example DEVICE_LEVEL_MIDDLE has ordinal 2 but code 3.
     */
    public enum DeviceLevel {
        /**
         * 设备性能等级: 超低端
         */
        DEVICE_LEVEL_VERY_LOW(1),

        /**
         * 设备性能等级: 低端
         */
        DEVICE_LEVEL_LOW(2),

        /**
         * 设备性能等级: 中端
         */
        DEVICE_LEVEL_MIDDLE(3),

        /**
         * 设备性能等级: 中高端
         */
        DEVICE_LEVEL_MIDDLE_HIGH(4),

        /**
         * 设备性能等级: 高端
         */
        DEVICE_LEVEL_HIGH(5);

        /**
         * Tier code from 1 to 5; code that reads ordinal() instead of getValue() gets 0 to 4.
         */
        private final int value;

        DeviceLevel(int i) {
            value = i;
        }

        /**
         * Returns the code set in the constructor, so DEVICE_LEVEL_VERY_LOW gives 1 and
         * DEVICE_LEVEL_HIGH gives 5.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Two engine modes whose codes, 0 and 1, equal their ordinals, unlike DeviceLevel.
     */
    public enum EffectMode {
        /**
         * 普通模式
         */
        NORMAL(0),

        /**
         * pro模式
         */
        PRO(1);

        private final int value;

        EffectMode(int i) {
            value = i;
        }

        /**
         * Returns 0 for NORMAL and 1 for PRO.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Agent names as plain strings. Each value equals its field name except ACE_3D_AGENT, whose
     * value is Ace_3d_Engine, so the value and the field name are not interchangeable.
     */
    public static class AgentType {
         public static final String SKIN_RETOUCH_AGENT = "SKIN_RETOUCH_AGENT"; //美颜肤质agent
        public static final String BODY_AGENT = "BODY_AGENT"; //人体agent
        public static final String HAIR_SEG_AGENT = "HAIR_SEG_AGENT"; //头发分割agent
        public static final String HEAD_SEG_AGENT = "HEAD_SEG_AGENT"; //头部分割检测
        public static final String BG_SEG_AGENT = "BG_SEG_AGENT"; //背景分割模型
        public static final String BG_WX_SEG_AGENT = "BG_WX_SEG_AGENT"; //背景分割（微信）模型
        public static final String ACE_3D_AGENT = "Ace_3d_Engine"; //3D引擎
        public static final String HAND_AGENT = "HAND_AGENT"; //手势点位
        public static final String BODY3D_POINT_AGENT = "BODY3D_POINT_AGENT"; //人体3D点位


    }



    /**
     * 新增算法 性能等级能力条目对应的featurename
     */
    public interface FeatureName{
        /**
         * Feature switch keys mix naming schemes: most are dotted ai., beauty. or sync. paths,
         * while auto_beauty_switch and enableBackBrightnessDetect are not dotted, so each is
         * matched exactly as written.
         */
        String SKIN_RETOUCH = "ai.skin.retouch.enable"; //美颜肤质
        String HAND_DETECT = "ai.hand.enable"; //手势
        String SMART_BEAUTY = "auto_beauty_switch"; //智能美颜
        String ANIMOJI_52_EXPRESSION = "ai.3dmmV2.enable"; // animoji 52表情点
        String BODY_3D_POINT = "ai.body3dpoint.enable";
        String WHITEN_ONLY_SKIN_AREA = "beauty.onlyWhitenSkin"; // 只美白皮肤
        String AI_FACE_STATIC_FEATURE_ENABLE = "ai.faceStaticFeature.enable";

        /**
         * Both segmentation switches share the ai.segmentation. prefix and differ only in the
         * final segment before .enable.
         */
        String SEGMENTATION_FACE_BLOCK = "ai.segmentation.faceBlock.enable";//人像+人脸遮罩
        String SEGMENTATION_SKIN = "ai.segmentation.skin.enable"; // 皮肤检测 只皮肤美白

        String ENABLE_BACK_BRIGHTNESS_DETECT = "enableBackBrightnessDetect"; // 背光亮度检测
        /**
         * 首帧同步
         */
        String SYNC_AT_FIRST_FRAME = "sync.at.first.frame";
    }

    public interface SegmentationId {
        /**
         * Both segmentation ids share the video_ prefix; they are ids, not the .enable style
         * switches in FeatureName.
         */
        String CUSTOM_SEG_ID = "video_empty_segmentation"; // 自定义分割
        String GREENSCREEN_SEG_ID = "video_greenscreen"; // 绿幕分割
    }

    /**
     * 美妆强度
     */
    public interface MakeUpEffKey {
        /**
         * The makeup strength key sits in its own interface, apart from BeautyConstant, so it is
         * not reachable through EffectName.
         */
        String MAKEUP_EFF_KEY = "makeup.strength";
    }

    /**
     * tag to distinquish between effect
     */
    public interface EffectName extends BeautyConstant {
        /**
         * These tags sit beside the inherited BeautyConstant keys. Interface fields are implicitly
         * static, so EffectName.BEAUTY_SMOOTH and BeautyConstant.BEAUTY_SMOOTH name the same
         * constant.
         */
        String EFFECT_LIGHT_MAKEUP = "light.makeup";
        String EFFECT_MAKEUP = "makeup";
        String EFFECT_MOTION = "motion";
        String EFFECT_SEGMENTATION = "segmentation";
        String EFFECT_LUT = "lut";
    }

    /**
     * Property keys for beauty and body effects, grouped by region. Each value carries its prefix,
     * such as smooth., beauty., basicV7., liquefaction., postEffect. or body., as part of the key
     * string.
     */
    public interface BeautyConstant {
        //基础磨皮
        String BEAUTY_SMOOTH = "smooth.smooth";
        /**
         * Numbered smoothing variants; of the smoothing keys, BEAUTY_EFF_KEYS lists only
         * BEAUTY_SMOOTH.
         */
        String BEAUTY_SMOOTH2 = "smooth.smooth2";
        String BEAUTY_SMOOTH3 = "smooth.smooth3";
        String BEAUTY_SMOOTH4 = "smooth.smooth4";
        //颜色调整
        String BEAUTY_ROSY = "smooth.rosy";
        /**
         * Only BEAUTY_WHITEN from the lutFoundationAlpha family goes into BEAUTY_EFF_KEYS; the 0,
         * 2 and 3 variants and both black-alpha keys are left out, while clear, contrast and
         * saturation are included.
         */
        String BEAUTY_WHITEN = "beauty.lutFoundationAlpha";
        String BEAUTY_WHITEN_0 = "beauty.lutFoundationAlpha0";
        String BEAUTY_WHITEN_2 = "beauty.lutFoundationAlpha2";
        String BEAUTY_WHITEN_3 = "beauty.lutFoundationAlpha3";
        String BEAUTY_CLEAR = "beauty.lutClearAlpha";
        String BEAUTY_BLACK_1 = "beauty.lutBlackAlpha1";
        String BEAUTY_BLACK_2 = "beauty.lutBlackAlpha2";
        String BEAUTY_CONTRAST = "beauty.imageContrastAlpha";
        String BEAUTY_SATURATION = "smooth.saturation";
        //锐化
        String BEAUTY_SHARPEN = "smooth.sharpen";
        //眼睛
        String BEAUTY_ENLARGE_EYE = "basicV7.enlargeEye";
        String BEAUTY_EYE_LIGHTEN = "beauty.eyeLighten";
        String BEAUTY_EYE_DISTANCE = "basicV7.eyeDistance";
        String BEAUTY_EYE_ANGLE = "basicV7.eyeAngle";
        String BEAUTY_EYE_WIDTH = "basicV7.eyeWidth";
        String BEAUTY_EYE_HEIGHT = "basicV7.eyeHeight";
        /**
         * BEAUTY_EYE_POSITION is the one basicV7 eye key that BEAUTY_EFF_KEYS does not list.
         */
        String BEAUTY_EYE_POSITION = "basicV7.eyePosition";
        String BEAUTY_EYE_OUT_CORNER = "basicV7.eyeOutCorner";
        //眉毛
        String BEAUTY_EYEBROW_ANGLE = "basicV7.eyebrowAngle";
        String BEAUTY_EYEBROW_DISTANCE = "basicV7.eyebrowDistance"; // 眉间距
        String BEAUTY_EYEBROW_HEIGHT = "basicV7.eyebrowHeight"; // 眉毛上下
        String BEAUTY_EYEBROW_LENGTH = "basicV7.eyebrowLength"; // 眉毛长度
        String BEAUTY_EYEBROW_THICKNESS = "basicV7.eyebrowThickness"; // 眉毛粗细
        String BEAUTY_EYEBROW_RIDGE = "basicV7.eyebrowRidge"; // 眉心结节
        //鼻子
        String BEAUTY_NASION = "basicV7.nasion";//"鼻梁位置"
        /**
         * Of the nose keys, BEAUTY_EFF_KEYS lists thinNose, noseWing and noseHeight, but not
         * nasion or noseBridgeWidth.
         */
        String BEAUTY_NOSE_THIN = "basicV7.thinNose";//"鼻梁细度"
        String BEAUTY_NOSE_BRIDGE_WIDTH = "basicV7.noseBridgeWidth";//"鼻梁宽度"
        String BEAUTY_NOSE_HEIGHT = "basicV7.noseHeight";//"鼻子长度"
        String BEAUTY_NOSE_WING = "basicV7.noseWing";//"鼻翼大小"
        //嘴巴
        String BEAUTY_MOUTH_SIZE = "basicV7.mouthSize";//"嘴巴大小"
        String BEAUTY_MOUTH_HEIGHT = "basicV7.mouthHeight";//"嘴巴高度"
        String BEAUTY_MOUTH_WIDTH = "basicV7.mouthWidth";//"嘴巴宽度"
        String BEAUTY_MOUTH_POSITION = "basicV7.mouthPosition";//"嘴巴位置"
        String BEAUTY_SMILE_FACE = "basicV7.smileFace";//"微笑程度"
        //抠图、嘴巴
        String BEAUTY_LIPS_LIPS_MASK = "beauty.lips.lipsMask"; // 新型唇妆的口红
        /**
         * Neither lip key appears in BEAUTY_EFF_KEYS, though all five mouth shape keys above do.
         */
        String BEAUTY_MOUTH_LIPSTICK = "beauty.faceFeatureLipsLut";//口红
        //整形
        String BEAUTY_FACE_FEMALE_GOD_ID = "femaleGod";
        /**
         * These preset ids have no dotted prefix. The basicV7 keys BEAUTY_FACE_GODNESS,
         * BEAUTY_FACE_MALE_GOD and BEAUTY_FACE_NATURE further down are the preset keys that
         * BEAUTY_EFF_KEYS lists.
         */
        String BEAUTY_FACE_MALE_GOD_ID = "maleGod";
        String BEAUTY_FACE_NATURE_ID = "nature";
        //正片叠底
        String BEAUTY_MAKEUP_MULTIPLY_MULTIPLY_MASK = "beauty.makeupMultiply.multiplyMask";
        //软光
        String BEAUTY_SOFTLIGHT_SOFTLIGHT_MASK = "beauty.softLight.softLightMask";

        //去黑眼圈
        String BEAUTY_FACE_REMOVE_EYE_BAGS = "beauty.removeEyeBags"; // 黑眼圈

        String BEAUTY_FACE_GODNESS = "basicV7.godnessFace";
        String BEAUTY_FACE_MALE_GOD = "basicV7.maleGodFace";
        String BEAUTY_FACE_NATURE = "basicV7.natureFace";
        String BEAUTY_FACE_JAW = "basicV7.faceJaw";// 下颌骨  基础V7
        String BEAUTY_FACE_V = "basicV7.vFace"; // V脸;  基础V7
        String BEAUTY_FACE_THIN = "basicV7.thinFace"; // 瘦脸;
        String BEAUTY_FACE_THIN_CHEEKBONE = "basicV7.cheekboneThin"; // 颧骨;
        String BEAUTY_FACE_THIN_CHIN = "basicV7.chin"; //下巴位置;
        String BEAUTY_FACE_SHORT = "basicV7.shortFace"; // 短脸
        String BEAUTY_FACE_FOREHEAD = "basicV7.forehead"; // 额头位置
        /**
         * Unlike BEAUTY_FACE_FOREHEAD, this second forehead key is not in BEAUTY_EFF_KEYS.
         */
        String BEAUTY_FACE_FOREHEAD2 = "basicV7.forehead2"; // 额头高度
        /**
         * The only key in this interface with the liquefaction. prefix.
         */
        String BEAUTY_FACE_BASIC = "liquefaction.basic3"; // 基础整形 （微整形）

        //除皱
        String BEAUTY_FACE_REMOVE_WRINKLE = "beauty.removeWrinkle";
        //美牙
        String BEAUTY_TOOTH_WHITEN = "beauty.toothWhiten";

        //移除法令纹
        String BEAUTY_FACE_REMOVE_LAW_LINE = "beauty.removeLawLine";

        //眼影
        String BEAUTY_EYE_SHADOW_MASK = "beauty.eyesMakeup.mask.eyeShadow";

        //眉毛
        String BEAUTY_EYEBROW_MASK = "beauty.eyesMakeup.mask.eyebrow";//眉毛
        // 睫毛
        String BEAUTY_EYELASH_MASK = "beauty.eyesMakeup.mask.eyelash";//睫毛
        //眼睑
        String BEAUTY_EYELIDS_MASK = "beauty.eyesMakeup.mask.eyelids"; // 新型美妆 眼睑
        //眼窝
        String BEAUTY_EYEWOCAN_MASK = "beauty.eyesMakeup.mask.eyewocan"; // 新型美妆 眼窝
        //眼球
        String BEAUTY_EYEBALL_MASK = "beauty.eyesMakeup.mask.eyeball"; // 新型美妆 眼球

        /**
         * Hair colour, the eye liner and eye sequin masks, and the image effect keys below are all
         * left out of BEAUTY_EFF_KEYS.
         */
        String BEAUTY_HAIR_COLOR_LUT = "beauty.hairColorLut"; // 染发 lut 调整

        String BEAUTY_EYE_LINER_MASK = "beauty.eyesMakeup.mask.eyeLiner";// 眼线
        //眼部亮片
        String BEAUTY_EYE_SEQUINS_MASK = "beauty.eyesMakeup.mask.eyeSequins";

        /**
         * 图片效果
         */
        String BEAUTY_IMAGE_BRIGHTNESS = "beauty.imageBrightness"; // 图像亮度
        String BEAUTY_IMAGE_WARMTH = "beauty.imageWarmth"; // 暖色调
        String BEAUTY_IMAGE_TINT = "beauty.imageTint"; // 色调
        /**
         * The only key here with the postEffect. prefix.
         */
        String BEAUTY_IMAGE_DENOISE = "postEffect.denoise"; // 去噪

        // ------------------ 新版美妆
        String BEAUTY_FACE_SKIN_RETOUCH = "beauty.skinRetouch";// 新磨皮
        String BEAUTY_FACE_RED_CHEEK = "beauty.faceFeatureRedCheek";// 红脸蛋
        /**
         * The beauty.faceFeatureEyesMakeup. keys use the same eight part suffixes as the
         * beauty.eyesMakeup.mask. keys above (eyebrow, eyeball, eyeLiner, eyeShadow, eyelids,
         * eyelash, eyewocan, eyeSequins), but as a separate key set. None of them, nor the red
         * cheek or soft light keys, is in BEAUTY_EFF_KEYS.
         */
        String BEAUTY_FACE_MAKEUP_EYEBROW = "beauty.faceFeatureEyesMakeup.eyebrow"; // 新版美妆 眉毛
        String BEAUTY_FACE_MAKEUP_EYEBALL = "beauty.faceFeatureEyesMakeup.eyeball"; // 新版美妆 眼球
        String BEAUTY_FACE_MAKEUP_EYE_LINER = "beauty.faceFeatureEyesMakeup.eyeLiner"; // 新版美妆 眼线
        String BEAUTY_FACE_MAKEUP_EYE_SHADOW = "beauty.faceFeatureEyesMakeup.eyeShadow"; // 新版美妆 眼影
        String BEAUTY_FACE_MAKEUP_EYELIDS = "beauty.faceFeatureEyesMakeup.eyelids"; // 新版美妆 眼睑
        String BEAUTY_FACE_MAKEUP_EYELASH = "beauty.faceFeatureEyesMakeup.eyelash"; // 新版美妆 睫毛
        String BEAUTY_FACE_MAKEUP_EYEWOCAN = "beauty.faceFeatureEyesMakeup.eyewocan"; // 新版美妆 眼窝
        String BEAUTY_FACE_MAKEUP_EYE_SEQUINS = "beauty.faceFeatureEyesMakeup.eyeSequins"; // 新版美妆 眼部亮片
        String BEAUTY_FACE_SOFTLIGHT = "beauty.faceFeatureSoftlight"; // 新版美妆 软光
        /**
         * Holds 52 keys. The BODY_ entries are declared after this array, so they are written as
         * BeautyConstant.BODY_ names: Java rejects a forward reference by bare name in a field
         * initializer but allows a qualified one. Because those fields are constant Strings, their
         * values are fixed at compile time, and the array gets the real keys rather than nulls.
         */
        String BEAUTY_EFF_KEYS[] = {BEAUTY_SMOOTH, BEAUTY_WHITEN, BEAUTY_ROSY,
                BEAUTY_CONTRAST, BEAUTY_SATURATION, BEAUTY_CLEAR, BEAUTY_SHARPEN,
                BEAUTY_ENLARGE_EYE,
                BEAUTY_FACE_JAW, BEAUTY_FACE_V, BEAUTY_FACE_THIN, BEAUTY_FACE_THIN_CHEEKBONE, BEAUTY_FACE_THIN_CHIN, BEAUTY_FACE_SHORT, BEAUTY_FACE_BASIC, BEAUTY_FACE_FOREHEAD,
                BEAUTY_EYE_LIGHTEN, BEAUTY_EYE_DISTANCE, BEAUTY_EYE_ANGLE, BEAUTY_EYE_WIDTH, BEAUTY_EYE_HEIGHT, BEAUTY_EYE_OUT_CORNER,
                BEAUTY_EYEBROW_ANGLE, BEAUTY_EYEBROW_DISTANCE, BEAUTY_EYEBROW_HEIGHT, BEAUTY_EYEBROW_LENGTH, BEAUTY_EYEBROW_THICKNESS, BEAUTY_EYEBROW_RIDGE,
                BEAUTY_NOSE_THIN, BEAUTY_NOSE_WING, BEAUTY_NOSE_HEIGHT,
                BEAUTY_TOOTH_WHITEN, BEAUTY_FACE_REMOVE_WRINKLE, BEAUTY_FACE_REMOVE_LAW_LINE, BEAUTY_FACE_REMOVE_EYE_BAGS, BEAUTY_FACE_SKIN_RETOUCH,
                BEAUTY_MOUTH_SIZE, BEAUTY_MOUTH_HEIGHT, BEAUTY_MOUTH_WIDTH, BEAUTY_MOUTH_POSITION, BEAUTY_SMILE_FACE,
                BEAUTY_FACE_NATURE, BEAUTY_FACE_GODNESS, BEAUTY_FACE_MALE_GOD,
                BeautyConstant.BODY_LEG_STRETCH, BeautyConstant.BODY_THIN_SHOULDER_STRENGTH, BeautyConstant.BODY_WAIST_STRENGTH, BeautyConstant.BODY_AUTOTHIN_BODY_STRENGTH,
                BeautyConstant.BODY_SLIM_LEG_STRENGTH, BeautyConstant.BODY_SLIM_ARM_STRENGTH, BeautyConstant.BODY_SLIM_HEAD_STRENGTH, BeautyConstant.BODY_ENLARGE_CHEST_STRENGTH,
        };

        /**
         * All eight body.-prefixed keys are listed in BEAUTY_EFF_KEYS.
         */
        String BODY_LEG_STRETCH = "body.legStretch";//"长腿:"
        String BODY_THIN_SHOULDER_STRENGTH = "body.thinShoulderStrength";//"瘦肩:"
        String BODY_WAIST_STRENGTH = "body.waistStrength";//"收腰:"
        String BODY_AUTOTHIN_BODY_STRENGTH = "body.autothinBodyStrength";//"自动瘦身:"
        String BODY_SLIM_LEG_STRENGTH = "body.slimLegStrength";//"瘦腿:"
        String BODY_SLIM_ARM_STRENGTH = "body.slimArmStrength";//"瘦手:"
        String BODY_SLIM_HEAD_STRENGTH = "body.slimHeadStrength";//"小头:"
        String BODY_ENLARGE_CHEST_STRENGTH = "body.enlargeChestStrength";//"丰胸:"

    }
    /**
     * Holds a custom event key whose value is a full dotted event path rather than a short name.
     */
    public interface CustomEventKey{
        String ENABLE_AVATAR_IDLE_EXPRESSION = "event.script.lightsdk.CustomEvent.EnableAvatarIdleExpression";
    }
}
