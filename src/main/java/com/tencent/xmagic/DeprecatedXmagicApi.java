/*
 * Forwards legacy effect, avatar and device-capability calls to the XmagicEffectProcessor in impl,
 * and logs some of them first. The single-property update with a listener wraps the property in a
 * one-element list and passes it to the list-based update. loadAvatar goes through that same path.
 * The two face-attribute calls hand impl's engine to FaceAttributeUtil instead of calling impl
 * directly. This class never assigns impl, so a subclass or same-package code must set it before
 * any method is used.
 */
package com.tencent.xmagic;

import android.graphics.Bitmap;

import com.tencent.xmagic.avatar.AnimationPlayConfig;
import com.tencent.xmagic.avatar.AvatarData;
import com.tencent.xmagic.implement.XmagicEffectProcessor;
import com.tencent.xmagic.listener.UpdateAvatarListener;
import com.tencent.xmagic.listener.UpdatePropertyListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.draletro.utils.LightLogUtil;

class DeprecatedXmagicApi {

    /**
     * Every method reaches this processor, directly or through updateProperties. While it is null,
     * each call throws NullPointerException.
     */
    protected XmagicEffectProcessor impl;

    @Deprecated
    public void updateProperty(XmagicProperty<?> property) {
        this.impl.updateProperty(property);
    }

    @Deprecated
    public void updateProperties(List<XmagicProperty<?>> properties) {
        this.impl.updateProperties(properties);
    }

    @Deprecated
    public void updateProperties(List<XmagicProperty<?>> properties, UpdatePropertyListener listener) {
        this.impl.updateProperties(properties, listener);
    }

    @Deprecated
    public void updateProperty(XmagicProperty<?> property, UpdatePropertyListener listener) {
        // A fresh one-element list lets the listener variant of updateProperties report on this
        // one property.
        List<XmagicProperty<?>> properties = new ArrayList<>();
        properties.add(property);
        this.updateProperties(properties, listener);
    }

    @Deprecated
    public void loadAvatar(XmagicProperty<?> property, UpdatePropertyListener listener) {
        // Loading an avatar is handled as an ordinary property update with the same listener.
        this.updateProperty(property, listener);
    }

    public void updateAvatar(List<AvatarData> avatarData, UpdateAvatarListener listener) {
        this.impl.updateAvatar(avatarData, listener);
    }

    @Deprecated
    public void updateAvatarByExpression(float[] expressions) {
        this.impl.updateAvatarByExpression(expressions);
    }

    @Deprecated
    public void playAvatarAnimation(AnimationPlayConfig config) {
        this.impl.playAvatarAnimation(config);
    }

    @Deprecated
    public void createAvatarByPhoto(String bundlePath, List<String> photoPaths, boolean isMainThread, XmagicApi.FaceAttributeListener listener) {
        // Passes the processor's engine rather than the processor itself, and forwards
        // isMainThread unchanged.
        com.tencent.xmagic.face_attribute.FaceAttributeUtil.createAvatarByPhoto(this.impl.getEngine(), bundlePath, photoPaths, isMainThread, listener);
    }

    @Deprecated
    public void getFaceFeatureFromPhoto(Bitmap bitmap, XmagicApi.FaceFeatureListener listener) {
        com.tencent.xmagic.face_attribute.FaceAttributeUtil.getFaceFeatureFromPhoto(this.impl.getEngine(), bitmap, listener);
    }

    @Deprecated
    public void enableHighPerformance() {
        LightLogUtil.i("DeprecatedXMagicApi", "enableHighPerformance: called");
        this.impl.enableHighPerformance();
    }

    @Deprecated
    public void isBeautyAuthorized(List<XmagicProperty<?>> properties) {
        this.impl.isBeautyAuthorized(properties);
    }

    @Deprecated
    public void enableEnhancedMode() {
        LightLogUtil.i("DeprecatedXMagicApi", "enableEnhancedMode: called");
        this.impl.enableEnhancedMode();
    }

    @Deprecated
    public Map<String, Boolean> getDeviceAbilities() {
        return this.impl.getDeviceAbilities();
    }

    public Map<XmagicProperty<?>, ArrayList<String>> getPropertyRequiredAbilities(
            List<XmagicProperty<?>> properties) {
        return this.impl.getPropertyRequiredAbilities(properties);
    }

    @Deprecated
    public void isDeviceSupport(List<XmagicProperty<?>> properties) {
        this.impl.isDeviceSupport(properties);
    }

    public void sendCustomEvent(String event, String params) {
        // The raw event and params are logged before forwarding, so they appear in the log
        // whatever the processor call then does.
        LightLogUtil.i("DeprecatedXMagicApi", "sendCustomEvent: key=" + event + ",value=" + params);
        this.impl.sendCustomEvent(event, params);
    }

    @Deprecated
    public void setDowngradePerformance() {
        LightLogUtil.i("DeprecatedXMagicApi", "setDowngradePerformance: called");
        this.impl.enableHighPerformance();
    }

    @Deprecated
    public void onPauseAudio() {
        LightLogUtil.i("DeprecatedXMagicApi", "onPauseAudio: called");
        this.impl.onPauseAudio();
    }
}
