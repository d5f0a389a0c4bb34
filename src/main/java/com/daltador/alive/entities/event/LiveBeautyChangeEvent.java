/*
 * Carries one beauty-filter adjustment as an integer parameter type plus a float value, with the
 * constants naming the parameter types.
 */
package com.daltador.alive.entities.event;

public class LiveBeautyChangeEvent {
    /**
     * The constant values are not contiguous (1, 3, 5 through 9, 11, 14, 17), so code must match
     * them exactly rather than treat them as a range or an index.
     */
    public static final int ST_BEAUTIFY_REDDEN_STRENGTH		= 1;
    public static final int ST_BEAUTIFY_SMOOTH2_STRENGTH	= 3;
    public static final int ST_BEAUTIFY_ENLARGE_EYE_RATIO	= 5;
    public static final int ST_BEAUTIFY_SHRINK_FACE_RATIO	= 6;		/**< 瘦脸参数 */
    public static final int ST_BEAUTIFY_SHRINK_JAW_RATIO	= 7;		/**< 小脸参数 */
    public static final int ST_BEAUTIFY_CONSTRACT_STRENGTH	= 8;		/**< 清晰度参数 */
    public static final int ST_BEAUTIFY_SATURATION_STRENGTH	= 9;		/**< 饱和度参数 */
    public static final int ST_BEAUTIFY_NARROW_FACE_STRENGTH= 11;		/**< 窄脸参数 */
    public static final int ST_BEAUTIFY_SHARPEN_STRENGTH	= 14;		/**< 锐化参数 */
    public static final int ST_BEAUTIFY_WHITEN3_STRENGTH	= 17;		/**< 美白等级参数 */

    private int Type;
    private float value;
    public LiveBeautyChangeEvent(int type, float value) {
        Type = type;
        this.value = value;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
