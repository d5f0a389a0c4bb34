/*
 * Exposes playback settings on top of an overrider preset. Each property is read from and written
 * to the playback parameters of the storage preset that the parent resolves for that property's
 * identifier. A property's getter and setter use the same identifier, so a write lands where the
 * next read comes from. copyFrom and isEquals go through these accessors for every property, so
 * they may touch several presets.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.interfaces.IParametersColor;
import com.daltador.alive.entities.interfaces.IParametersPlayMode;
import com.daltador.alive.entities.interfaces.IParametersPlayback;
import com.daltador.alive.entities.interfaces.IPreset;

import java.util.Objects;

public class OverrideParametersPlayback extends OverrideParametersBase implements
    IParametersPlayback {

  public OverrideParametersPlayback(OverriderPreset parent) {
    super(parent);
  }

  private IParametersPlayback getPlayback(String identificator) {
    // Calls the parent with IPreset.class directly, the same class the base keeps in _parentClass.
    return getParent().getStorage(IPreset.class, identificator).getPPlayBack();
  }

  @Override
  public IParametersPlayMode getPlayMode() {
    // Returns the play mode object itself; having no setter, callers such as copyFrom change it in
    // place.
    return getPlayback("PlayMode").getPlayMode();
  }

  @Override
  public int getSlidesCount() {
    return getPlayback("SlidesCount").getSlidesCount();
  }

  @Override
  public void setSlidesCount(int count) {
    getPlayback("SlidesCount").setSlidesCount(count);
  }

  @Override
  public Common.EWordsOrder getWordsOrder() {
    return getPlayback("WordsOrder").getWordsOrder();
  }

  @Override
  public void setWordsOrder(Common.EWordsOrder value) {
    // Words order is an enum value, compared by identity in isEquals.
    getPlayback("WordsOrder").setWordsOrder(value);
  }

  @Override
  public boolean isRotateMedia() {
    return getPlayback("RotateMedia").isRotateMedia();
  }

  @Override
  public void setIsRotateMedia(boolean value) {
    getPlayback("RotateMedia").setIsRotateMedia(value);
  }

  @Override
  public boolean isAllowAudio() {
    // Audio and picture audio use separate keys, "AllowSound" and "AllowPicSound", so they may
    // come from different presets.
    return getPlayback("AllowSound").isAllowAudio();
  }

  @Override
  public void setIsAllowAudio(boolean value) {
    getPlayback("AllowSound").setIsAllowAudio(value);
  }

  @Override
  public boolean isAllowPictureAudio() {
    return getPlayback("AllowPicSound").isAllowPictureAudio();
  }

  @Override
  public void setIsAllowPictureAudio(boolean value) {
    getPlayback("AllowPicSound").setIsAllowPictureAudio(value);
  }

  @Override
  public void setIsAllowVideo(boolean value) {
    // Video and picture permissions look up their storage afresh on every call; nothing is cached
    // here between calls.
    getPlayback("AllowVideo").setIsAllowVideo(value);
  }

  @Override
  public boolean isAllowVideo() {
    return getPlayback("AllowVideo").isAllowVideo();
  }

  @Override
  public void setIsAllowPicture(boolean value) {
    getPlayback("AllowPicture").setIsAllowPicture(value);
  }

  @Override
  public boolean isAllowPicture() {
    return getPlayback("AllowPicture").isAllowPicture();
  }

  @Override
  public IParametersColor getBackColor() {
    // Colors have no setter either; they are changed through the object returned here.
    return getPlayback("BackColor").getBackColor();
  }

  @Override
  public IParametersColor getBackMediaColor() {
    return getPlayback("BackMediaColor").getBackMediaColor();
  }

  @Override
  public void setIsForceAudio(boolean value) {
    // ForceAudio is a flag separate from AllowSound, with its own key.
    getPlayback("ForceAudio").setIsForceAudio(value);
  }

  @Override
  public boolean isForceAudio() {
    return getPlayback("ForceAudio").isForceAudio();
  }

  @Override
  public boolean isWordWithPicture() {
    return getPlayback("WordWithPicture").isWordWithPicture();
  }

  @Override
  public void setIsWordWithPicture(boolean value) {
    getPlayback("WordWithPicture").setIsWordWithPicture(value);
  }

  @Override
  public boolean isWordWithVideo() {
    // The key is used exactly as spelled here, and the setter below uses the same key.
    return getPlayback("WordWithWideo").isWordWithVideo();
  }

  @Override
  public void setIsWordWithVideo(boolean value) {
    getPlayback("WordWithWideo").setIsWordWithVideo(value);
  }

  @Override
  public boolean isReduceIfLarge() {
    return getPlayback("ReduceIfLarge").isReduceIfLarge();
  }

  @Override
  public void setIsReduceIfLarge(boolean value) {
    getPlayback("ReduceIfLarge").setIsReduceIfLarge(value);
  }

  @Override
  public boolean isKeepVoice() {
    return getPlayback("KeepVoice").isKeepVoice();
  }

  @Override
  public void setIsKeepVoice(boolean value) {
    getPlayback("KeepVoice").setIsKeepVoice(value);
  }

  @Override
  public void copyFrom(IParametersPlayback pPlayBack) {
    // The play mode and both colors are copied into the existing objects through their own
    // copyFrom; every other property goes through its setter.
    getPlayMode().copyFrom(pPlayBack.getPlayMode());
    setSlidesCount(pPlayBack.getSlidesCount());
    setWordsOrder(pPlayBack.getWordsOrder());
    setIsRotateMedia(pPlayBack.isRotateMedia());
    setIsAllowAudio(pPlayBack.isAllowAudio());
    setIsAllowPictureAudio(pPlayBack.isAllowPictureAudio());
    setIsAllowVideo(pPlayBack.isAllowVideo());
    setIsAllowPicture(pPlayBack.isAllowPicture());
    getBackColor().copyFrom(pPlayBack.getBackColor());
    getBackMediaColor().copyFrom(pPlayBack.getBackMediaColor());
    setIsWordWithPicture(pPlayBack.isWordWithPicture());
    setIsWordWithVideo(pPlayBack.isWordWithVideo());
    setIsReduceIfLarge(pPlayBack.isReduceIfLarge());
    setIsForceAudio(pPlayBack.isForceAudio());
    setIsKeepVoice(pPlayBack.isKeepVoice());
  }

  @Override
  public boolean isEquals(IParametersPlayback pPlayBack) {
    // Play modes are compared only by mode string, and Objects.equals accepts null on either side.
    // Colors are compared with isEquals and the rest by value, stopping at the first difference.
    return Objects.equals(getPlayMode().getModeString(), pPlayBack.getPlayMode().getModeString())
        && getSlidesCount() == pPlayBack.getSlidesCount()
        && getWordsOrder() == pPlayBack.getWordsOrder()
        && isRotateMedia() == pPlayBack.isRotateMedia()
        && isAllowAudio() == pPlayBack.isAllowAudio()
        && isAllowPictureAudio() == pPlayBack.isAllowPictureAudio()
        && isAllowVideo() == pPlayBack.isAllowVideo()
        && isAllowPicture() == pPlayBack.isAllowPicture()
        && getBackColor().isEquals(pPlayBack.getBackColor())
        && getBackMediaColor().isEquals(pPlayBack.getBackMediaColor())
        && isWordWithPicture() == pPlayBack.isWordWithPicture()
        && isWordWithVideo() == pPlayBack.isWordWithVideo()
        && isReduceIfLarge() == pPlayBack.isReduceIfLarge()
        && isForceAudio() == pPlayBack.isForceAudio()
        && isKeepVoice() == pPlayBack.isKeepVoice();
  }
}
