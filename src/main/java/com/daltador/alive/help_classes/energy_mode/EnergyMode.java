/*
 * Holds the current energy-save mode and the timings tied to it: one live time shared by the
 * session and chat LifeStamps, plus two poll delays. The constructor loads the mode from the user
 * config with both restart markers at 0. setMode writes a changed mode back to the config,
 * recomputes the timings, applies the new live time to both stamps and sets both markers to 1.
 */
package com.daltador.alive.help_classes.energy_mode;

import com.daltador.alive.common.help_classes.LifeStamp;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.chat.interfaces.IAppEnergyMode;

import java.util.concurrent.atomic.AtomicInteger;

public class EnergyMode implements IEnergyMode, IAppEnergyMode
{
    /**
     * Applied to both LifeStamps; it stays 0 until initWithMode runs.
     */
    private long _liveTime;
    private long _sessionPollDelay;
    private long _chatPollDelay;

    private final LifeStamp _sessionLifeStamp;
    private final LifeStamp _chatLifeStamp;

    private int _energyMode;

    public static final int DEFAULT = 0;
    public static final int SAVE_PLAN_1 = 1;

    private final IHPAccountEnvironment _environment;
    private final AtomicInteger _sessionRestartMarker = new AtomicInteger(0);
    private final AtomicInteger _chatRestartMarker = new AtomicInteger(0);

    public EnergyMode(IHPAccountEnvironment environment)
    {
        _environment = environment;
        // _liveTime is still 0 at this point; updateByMode below calls setDelay on both stamps
        // with the mode's real value.
        _sessionLifeStamp = new LifeStamp(_liveTime);
        _chatLifeStamp = new LifeStamp(_liveTime);
        updateByMode(environment.getUserConfig().getEnergySaveMode(), false);
    }

    public LifeStamp getChatLifeStamp() {
        return _chatLifeStamp;
    }


    public LifeStamp getSessionLifeStamp() { return _sessionLifeStamp; }

    @Override
    public boolean getChatLifeStampIsAlive() {
        return getChatLifeStamp().isAlive();
    }

    @Override
    public AtomicInteger getChatRestartMarker() {
        return _chatRestartMarker;
    }

    @Override
    public AtomicInteger getSessionRestartMarker() {
        return _sessionRestartMarker;
    }

    @Override
    public long getSessionPollDelay() {
        return _sessionPollDelay;
    }

    @Override
    public long getChatPollDelay() {
        return _chatPollDelay;
    }

    @Override
    public int getMode() {
        return _energyMode;
    }

    @Override
    public synchronized void setMode(int energyMode) {
        // Does nothing when the mode is unchanged, so the markers are raised only on a real
        // switch; setEnergyModeUser always returns true, so the config is written before the
        // timings update.
        if(_energyMode != energyMode && setEnergyModeUser(energyMode))
            updateByMode(energyMode, true);
    }

    /**
     * initWithMode must set _liveTime before it is copied into the stamps. Example: switching from
     * 0 to 1 gives both stamps 32000, poll delays 16000 and 3000, and markers set to 1.
     */
    private void updateByMode(int energyMode, boolean withRestartServices) {
        initWithMode(energyMode);
        _sessionLifeStamp.setDelay(_liveTime);
        _chatLifeStamp.setDelay(_liveTime);
        if (withRestartServices){
            _sessionRestartMarker.set(1);
            _chatRestartMarker.set(1);
        }else {
            _sessionRestartMarker.set(0);
            _chatRestartMarker.set(0);
        }
    }

    private void initWithMode(int energyMode) {
        _energyMode = energyMode;
        // Any value other than SAVE_PLAN_1, including an unknown one, gets the DEFAULT timings.
        if (energyMode != SAVE_PLAN_1) {
            _liveTime = 60000;
            _sessionPollDelay = 8000;
            _chatPollDelay = 1000;
        } else {
            _liveTime = 32000;
            _sessionPollDelay = 16000;
            _chatPollDelay = 3000;
        }
    }

    private boolean setEnergyModeUser(int energyMode){
        _environment.getUserConfig().setEnergySaveMode(energyMode);
        return true;
    }
}
