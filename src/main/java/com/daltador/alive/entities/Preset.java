/*
 * Keeps a preset's settings (author name, guid, override flag and two extras sets) in an
 * enum-keyed MembersArray, which is filled from the stored parameter string by
 * initializeParameters and written back by getParameters and getParametersString. Parsed
 * statistics are built on first use and cached until setStatistics replaces the string. Subclasses
 * add their own keys by overriding initializeByProtocolFirst and getParameters, calling super in
 * each, and supply copies through clonePreset.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.extras.ExtrasSet;
import com.daltador.alive.entities.extras.ExtrasSetBasic;
import com.daltador.alive.entities.extras.ParametersExtra;
import com.daltador.alive.entities.interfaces.IStatisticsSupport;
import com.daltador.alive.entities.interfaces.IStatusSupport;
import com.daltador.alive.entities.parameters.ParametersBase;
import com.daltador.alive.entities.parameters.ParametersStatistics;
import com.daltador.alive.entities.parameters.ParametersStatisticsEx;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public abstract class Preset extends PresetBase implements INotifier, IEntity, IStatisticsSupport, IStatusSupport
{
    /**
     * Keys of the parameter map; reading in initializeByProtocolFirst and writing in getParameters
     * must use the same keys, or values saved by one are lost by the other on the next load.
     */
    private static final String TAllowOverride = "Over";
    private static final String TForumName = "FN";
    private static final String TGuid = "Guid";
    private static final String TExtra = "Extra";
    private static final String TExtraBasic = "ExtrasBasic";

    protected Preset(int globalType)
    {
        super(globalType);
        // The init callback makes MembersArray build its fields from the stored parameter string
        // through initializeParameters.
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>()
        {
            @Override
            public void execute(MembersArray<EParameters>.Fields fields)
            {
                initializeParameters(fields);
            }
        });
    }

    protected Preset(PresetBase obj)
    {
        super(obj);
        _members = new MembersArray<>(EParameters.class, new MembersArray.IActionInit<EParameters>()
        {
            @Override
            public void execute(MembersArray<EParameters>.Fields fields)
            {
                initializeParameters(fields);
            }
        });
    }

    /**
     * Keys of _members. In this file only AllowOverride, ForumName, Guid, Extras and ExtrasBasic
     * are read or written; PresetGame fills GameType and Game.
     */
    protected enum EParameters
    {
        AllowOverride,
        Recovery,
        ForumName,
        Guid,
        Playback,
        Word,
        Pointer,
        Subtitles,
        Autoforward,
        Play,
        GameType,
        Game,
        Extras,
        ExtrasBasic,
    }

    @Override
    public int getCustomType()
    {
        return getPresetTypeBase();
    }

    @Override
    public ParametersStatistics getPStatistics()
    {
        return getStat();
    }

    public String getGuid()
    {
        return getP(EParameters.Guid);
    }
    public void setGuide(String value)
    {
        setP(EParameters.Guid, value);
    }

    public String getAuthorName()
    {
        return getP(EParameters.ForumName);
    }
    public void setAuthorName(String value)
    {
        setP(EParameters.ForumName, value);
    }

    /**
     * Returns a Boolean object, since getParameters treats this field as possibly null; a parse
     * with no "Over" key stores true.
     */
    public Boolean isAllowOverride()
    {
        return getP(EParameters.AllowOverride);
    }
    public void setAllowOverride(boolean value)
    {
        setP(EParameters.AllowOverride, value);
    }

    private ParametersStatistics _pStatistics;
    /**
     * Picks ParametersStatisticsEx or ParametersStatistics by ChildProfileHelper.hasProfile() at
     * the first call only; the chosen object is kept even if that answer later changes, until
     * setStatistics clears the cache.
     */
    private ParametersStatistics getStat()
    {
        if(_pStatistics == null)
        {
            String str = getStatistics();
            if(ChildProfileHelper.hasProfile())
            {
                _pStatistics = ParametersStatisticsEx.create(this, str);
            }
            else
            {
                _pStatistics = ParametersStatistics.create(this, str);
            }
        }
        return _pStatistics;
    }
    @Override
    public void setStatistics(String value)
    {
        super.setStatistics(value);
        // Dropping the cache makes the next getStat parse the new string; otherwise getPStatistics
        // would keep returning the old values.
        _pStatistics = null;
    }
    @Override
    public String statisticToString()
    {
        return getStat().getParameters(1, Common.ECompatibility.NONE);
    }

    private final MembersArray<EParameters> _members;
    private boolean _hasNewerParameters;

    protected Boolean isMembersCreated()
    {
        return _members.isCreated();
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses the
     * result, not here.
     */
    protected <T> T getP(EParameters code)
    {
        return (T)_members.getCast(code);
    }
    protected ParametersBase getBase(EParameters code)
    {
        return (ParametersBase)_members.getCast(code);
    }
    protected void setP(EParameters code, Object value)
    {
        _members.put(code, value);
    }

    @Override
    protected void replaceParameters()
    {
        _members.reset();
    }

    /**
     * A protocol newer than getProtocol() skips parsing entirely, leaving the fields empty and
     * the raw string kept as stored; a known protocol other than 1 throws. The raw string is
     * removed only after a parse.
     */
    private void initializeParameters(MembersArray<EParameters>.Fields fields)
    {
        int protocol = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(protocol);
        // Worked case: stored version 2 with getProtocol() 1 sets the flag and skips the switch,
        // so getParametersString later returns the raw string instead of re-serialising fields
        // that were never filled.
        _hasNewerParameters = protocol > getProtocol();
        if(protocol <= getProtocol())
        {
            switch(protocol)
            {
                case 1:
                    Map<String, String> p = ParametersParser.Default.parseParameters(getStringParameters());
                    initializeByProtocolFirst(p, fields);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
            removeParameters();
        }
    }

    /**
     * Absent keys get defaults: AllowOverride true, ForumName and Guid "". Boolean.valueOf gives
     * true only for "true" in any letter case, so "1" or "yes" become false. Absent extras keys
     * leave those fields unset, and getExtras then finds no set.
     */
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<EParameters>.Fields fields)
    {
        if(parameters.containsKey(TAllowOverride))
        {
            fields.put(EParameters.AllowOverride, Boolean.valueOf(parameters.get(TAllowOverride)));
        }
        else
        {
            fields.put(EParameters.AllowOverride, true);
        }

        if(parameters.containsKey(TForumName))
        {
            fields.put(EParameters.ForumName, parameters.get(TForumName));
        }
        else
        {
            fields.put(EParameters.ForumName, "");
        }

        if(parameters.containsKey(TGuid))
        {
            fields.put(EParameters.Guid, parameters.get(TGuid));
        }
        else
        {
            fields.put(EParameters.Guid, "");
        }

        String t = parameters.get(TExtra);
        if(t != null)
        {
            fields.put(EParameters.Extras, ExtrasSet.create(null, t));
        }

        t = parameters.get(TExtraBasic);
        if(t != null)
        {
            fields.put(EParameters.ExtrasBasic, ExtrasSetBasic.create(null, t));
        }
    }

    /**
     * Hook called first in getParameters; any entry a subclass puts here under "FN", "Over",
     * "Guid", "Extra" or "ExtrasBasic" is replaced by the base values that follow.
     */
    protected void provideCompatibility(Map<String, String> parameters, int protocol, Common.ECompatibility compatibility)
    {

    }

    protected Map<String, String> getParameters(int protocol, Common.ECompatibility compatibility)
    {
        // Nested sets are written one protocol higher, e.g. protocol 1 writes extras at 2;
        // PresetGame follows the same rule for its game options.
        int pProtocol = protocol + 1;
        Map<String, String> parameters = new HashMap<>();

        provideCompatibility(parameters, protocol, compatibility);

        // Fields that are null are left out of the map, so the next parse falls back to the
        // defaults in initializeByProtocolFirst.
        if(getP(EParameters.ForumName) != null) parameters.put(TForumName, getP(EParameters.ForumName).toString());
        if(getP(EParameters.AllowOverride) != null) parameters.put(TAllowOverride, getP(EParameters.AllowOverride).toString());
        if(getP(EParameters.Guid) != null) parameters.put(TGuid, getP(EParameters.Guid).toString());

        ExtrasSet set = getExtras();
        if(set != null)
        {
            parameters.put(TExtra, set.getParameters(pProtocol, compatibility));
        }
        ExtrasSetBasic setBasic = getExtrasBasic();
        if(setBasic != null)
        {
            parameters.put(TExtraBasic, setBasic.getParameters(pProtocol, compatibility));
        }

        return parameters;
    }

    @Override
    public final String getParametersString(Common.ECompatibility compatibility)
    {
        return getParametersString(1, compatibility);
    }

    public final String getParametersString(int protocol, Common.ECompatibility compatibility)
    {
        // Fields are serialised only when they exist and the stored version is not newer;
        // otherwise the stored string is returned unchanged, keeping settings this code cannot
        // parse.
        if(isMembersCreated() && !_hasNewerParameters)
        {
            return ParametersParser.generateString(getProtocol(), getParameters(protocol, compatibility), protocol);
        }
        else
        {
            return getStringParameters();
        }
    }

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
    }

    public void copyFrom(PresetBase obj)
    {
        copyFrom(obj, true);
    }
    /**
     * With type false the preset keeps its own type base; Image is copied here, before
     * super.copyFrom.
     */
    public void copyFrom(PresetBase obj, boolean type)
    {
        if(type)
        {
            setPresetTypeBase(obj.getPresetTypeBase());
        }
        Image = obj.Image;
        super.copyFrom(obj);
    }

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs e)
    {

    }

    @Override
    public Preset clone()
    {
        return clonePreset();
    }

    /**
     * Sets the state on the copy only; the cast to T is unchecked.
     */
    public <T extends Preset> T clone(EnumSet<Common.EState> state)
    {
        Preset preset = clonePreset();
        preset.setState(state);
        return (T)preset;
    }

    protected abstract Preset clonePreset();

    private ExtrasSet getExtras()
    {
        return getP(EParameters.Extras);
    }
    private ExtrasSetBasic getExtrasBasic()
    {
        return getP(EParameters.ExtrasBasic);
    }

    public <T extends ParametersExtra> T getExtras(Class<T> cExtra, String name)
    {
        return getExtra(cExtra, name, null);
    }
    /**
     * Returns defVal when there is no extras set or no entry under name; a stored entry of another
     * class than T fails with ClassCastException where the caller uses it.
     */
    public <T extends ParametersExtra> T getExtra(Class<T> cExtra, String name, T defVal)
    {
        ExtrasSet set = getExtras();
        if(set == null)
        {
            return defVal;
        }
        ParametersExtra value = set.getExtra(cExtra, name);
        if(value != null)
        {
            return (T)value;
        }
        else
        {
            return defVal;
        }
    }
    public String getExtra(String name, String defVal)
    {
        ExtrasSetBasic set = getExtrasBasic();
        if(set == null)
        {
            return defVal;
        }
        String value = set.getExtra(name);
        if(value != null)
        {
            return value;
        }
        else
        {
            return defVal;
        }
    }
    /**
     * The set is created and stored on first use, so getParameters then writes an "Extra" key for
     * it; the String overload below does the same for the basic set.
     */
    public void setExtra(String name, ParametersExtra value)
    {
        ExtrasSet set = getExtras();
        if(set == null)
        {
            set = new ExtrasSet();
            setP(EParameters.Extras, set);
        }
        set.setExtra(name, value);
    }
    public void setExtra(String name, String value)
    {
        ExtrasSetBasic set = getExtrasBasic();
        if(set == null)
        {
            set = new ExtrasSetBasic();
            setP(EParameters.ExtrasBasic, set);
        }
        set.setExtra(name, value);
    }
}
