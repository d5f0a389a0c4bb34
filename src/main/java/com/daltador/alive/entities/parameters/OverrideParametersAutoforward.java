/*
 * Presents autoforward settings on top of an overrider preset. Each getter and setter looks up the
 * preset storage for its own identifier and forwards to that storage's autoforward parameters, so
 * each setting can live in a different preset.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.interfaces.IParametersAutoforward;

public class OverrideParametersAutoforward extends OverrideParametersBase implements
    IParametersAutoforward {
  private static final int SpeedRate = 1000;

  public OverrideParametersAutoforward(OverriderPreset parent) {
    super(parent);
  }

  private IParametersAutoforward get(String identificator) {
    return getStorage(identificator).getPAutoforward();
  }

  @Override
  public boolean isAllowed() {
    return get("AFIsUsed").isAllowed();
  }

  @Override
  public void setAllowed(boolean value) {
    get("AFIsUsed").setAllowed(value);
  }

  @Override
  public int getSpeed() {
    return get("AFSpeed").getSpeed();
  }

  @Override
  public void setSpeed(int value) {
    get("AFSpeed").setSpeed(value);
  }

  @Override
  public int getSlideMinTime() {
    return get("AFSlideMinTime").getSlideMinTime();
  }

  @Override
  public void setSlideMinTime(int value) {
    get("AFSlideMinTime").setSlideMinTime(value);
  }

  @Override
  public int getRealSpeed() {
    // Maps speed linearly: speed 1 gives (0.2 - 0.2) * 1000 = 0, and each further step adds about
    // 200; the cast truncates the float result toward zero.
    return (int) ((getSpeed() * .2f - .2f) * SpeedRate);
  }

  @Override
  public void copyFrom(IParametersAutoforward autoforward) {
    // Each setter goes to its own storage, so one copy may write to several presets.
    setAllowed(autoforward.isAllowed());
    setSpeed(autoforward.getSpeed());
    setSlideMinTime(autoforward.getSlideMinTime());
  }

  @Override
  public boolean isEquals(IParametersAutoforward autoforward) {
    return isAllowed() == autoforward.isAllowed()
        && getSpeed() == autoforward.getSpeed()
        && getSlideMinTime() == autoforward.getSlideMinTime();
  }
}
