/*
 * Holds the autoforward settings (allowed flag, speed and minimum slide time) and converts them to
 * and from a delimited key/value string, using one static parser shared by all instances. create
 * runs build, which fills the fields from Default when the string is null or empty, or parses it
 * through initialize otherwise, and only then attaches the notifier. getParameters writes only the
 * values that differ from Default while the base class's useDefaultParameters flag is on, and
 * readValue restores the missing keys from Default. copy notifies listeners; copyFrom and the
 * setters do not.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.IParametersAutoforward;

import java.util.HashMap;
import java.util.Map;

public class ParametersAutoforward extends ParametersBase implements IParametersAutoforward {
    private static final String PairDelimiter = "!";
    private static final String KeyDelimiter = "#";

    /**
     * The parser is static and stateless from this class's point of view, so it is shared by every
     * instance.
     */
    private static final ParametersParser _parser =
        new ParametersParser(KeyDelimiter, PairDelimiter);

    private static final int DefaultSpeed = 0;
    private static final int SpeedRate = 1000;
    private static final int DefaultDuration = 1000;
    /**
     * Default serves both as the fallback when reading and as the baseline whose equal values are
     * left out when writing. It is allowed, has speed 0 and has a minimum time of 1000.
     */
    public final static ParametersAutoforward Default =
        new ParametersAutoforward(true, DefaultSpeed, DefaultDuration);

    private boolean _isAllowed;
    private int _speed;
    private int _slideMinTime;

    public static final String TAutoforward = "AF";
    private static final String TAutoforwardIsUsed = "IsUsed";
    private static final String TAutoforwardSpeed = "Speed";
    private static final String TAutoforwardMinTime = "MinTime";

    /**
     * The fields keep their Java defaults (false, 0, 0) until initializeThis runs through create.
     */
    public ParametersAutoforward() {
    }

    public ParametersAutoforward(
        boolean isAllowed,
        int speed,
        int slideMinTime) {
        _isAllowed = isAllowed;
        _speed = speed;
        _slideMinTime = slideMinTime;
    }

    @Override
    public boolean isAllowed() {
        return _isAllowed;
    }

    @Override
    public void setAllowed(boolean allowed) {
        _isAllowed = allowed;
    }

    @Override
    public int getSpeed() {
        return _speed;
    }

    @Override
    public void setSpeed(int speed) {
        _speed = speed;
    }

    @Override
    public int getRealSpeed() {
        // Maps the stored speed linearly. Speed 1 gives (0.2 - 0.2) * 1000 = 0, and Default speed
        // 0 gives (0 - 0.2) * 1000 = -200. Each step adds about 200, and the int cast truncates
        // toward zero.
        return (int) (((float) getSpeed() * 0.2f - 0.2f) * SpeedRate);
    }

    @Override
    public int getSlideMinTime() {
        return _slideMinTime;
    }

    @Override
    public void setSlideMinTime(int slideMinTime) {
        _slideMinTime = slideMinTime;
    }

    @Override
    protected ParametersParser getParser() {
        return _parser;
    }

    @Override
    protected void initialize(String parameters) {
        int version = getParser().getParametersVersion(parameters);
        // The version is recorded even when it is newer than protocol 1. In that case the fields
        // stay at their constructor values.
        setVersion(version);
        if (getProtocol() < version) {
            return;
        }

        Map<String, String> mp = getParser().parseParameters(parameters);

        // Only version 1 is parsed. Any other version not above the protocol falls through and
        // leaves the fields untouched.
        switch (version) {
            case 1:
                ParametersAutoforward def = ParametersAutoforward.Default;

                // A key missing from the string takes the Default value, matching how
                // getParameters leaves such values out.
                _isAllowed = readValue(mp, TAutoforwardIsUsed, def.isAllowed(), Boolean.class);
                _speed = readValue(mp, TAutoforwardSpeed, def.getSpeed(), Integer.class);
                _slideMinTime =
                    readValue(mp, TAutoforwardMinTime, def.getSlideMinTime(), Integer.class);
                break;
        }
    }

    @Override
    protected void initializeDefault() {
        // Notification is turned off here. During build the notifier is not attached yet anyway.
        copy(Default, false);
    }

    @Override
    public String getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> pairs = new HashMap<>();
        // The base implementation adds nothing, so by default the map holds only the three pairs
        // below.
        provideCompatibility(pairs, generation, compatibility);

        ParametersAutoforward def = ParametersAutoforward.Default;

        // With useDefaultParameters on, a value equal to Default is omitted, so an instance equal
        // to Default produces no pairs.
        setValue(pairs, TAutoforwardIsUsed, _isAllowed, def.isAllowed());
        setValue(pairs, TAutoforwardSpeed, _speed, def.getSpeed());
        setValue(pairs, TAutoforwardMinTime, _slideMinTime, def.getSlideMinTime());

        return ParametersParser.generateString(getProtocol(), pairs, generation);
    }

    void copy(IParametersAutoforward af) {
        copy(af, true);
    }

    /**
     * A null source is ignored. Listeners are notified only after all three fields are assigned,
     * so they see a consistent state.
     */
    void copy(IParametersAutoforward af, boolean isNotify) {
        if (af == null) {
            return;
        }

        _isAllowed = af.isAllowed();
        _speed = af.getSpeed();
        _slideMinTime = af.getSlideMinTime();

        if (isNotify) notifyListeners();
    }

    @Override
    public void copyFrom(IParametersAutoforward source) {
        // Nothing is notified here, and a null source throws NullPointerException.
        setAllowed(source.isAllowed());
        setSpeed(source.getSpeed());
        setSlideMinTime(source.getSlideMinTime());
    }

    @Override
    public boolean isEquals(IParametersAutoforward other) {
        return isAllowed() == other.isAllowed() &&
            getSpeed() == other.getSpeed() &&
            getSlideMinTime() == other.getSlideMinTime();
    }

    public static ParametersAutoforward create(INotifier notifier, String parameters) {
        return build(new ParametersAutoforward(), notifier, parameters);
    }

    public static ParametersAutoforward create(INotifier notifier) {
        return create(notifier, "");
    }

    @Override
    public int getProtocol() {
        return 1;
    }
}
