/*
 * A game preset that adds a game type and game-specific playback options to Preset's fields, plus
 * a list of source ids kept only in memory. initializeByProtocolFirst reads the type from "GameT"
 * as an EGame ordinal and builds the options with GameFactory; getParameters writes both back.
 * isEqualsSettings compares two presets' choice-game settings. The source list is not part of the
 * parameter map, so it is not saved with the parameters string.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.entities.interfaces.ILRPreset;
import com.daltador.alive.entities.interfaces.IParametersGameChoice;
import com.daltador.alive.entities.interfaces.IParametersPlaybackGame;
import com.daltador.alive.entities.parameters.GameFactory;
import com.daltador.alive.entities.parameters.ParametersFont;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PresetGame extends Preset implements IEntity, ILRPreset
{
    public static final String KeyType = "LRPlaybackGame";

    private static final String ParamGame = "Game";
    private static final String ParamGameType = "GameT";

    public static final int ProtocolVersion = 1;

    protected PresetGame()
    {
        super(Common.EGlobalType.READER.flag);
        _source = new ArrayList<>();
    }

    public PresetGame(PresetBase obj)
    {
        super(obj);
        _source = new ArrayList<>();
    }

    public Common.EGame getGameType()
    {
        return (Common.EGame) getP(EParameters.GameType);
    }

    /**
     * Read-only view of the live list, so later addSource or clearSource calls show up in it.
     */
    public List<Integer> getSource()
    {
        return Collections.unmodifiableList(_source);
    }

    public <T extends IParametersPlaybackGame> T getGamePlayback()
    {
        return (T) getP(EParameters.Game);
    }

    private final List<Integer> _source;

    public void prepare()
    {

    }

    @Override
    protected Preset clonePreset()
    {
        PresetGame game = new PresetGame();
        game.copyFrom(this);
        return game;
    }

    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<EParameters>.Fields fields)
    {
        super.initializeByProtocolFirst(parameters, fields);
        Common.EGame game;
        if(parameters.containsKey(ParamGameType))
        {
            // The value is an index into EGame.values(), e.g. "0" selects the first constant; a
            // non-number throws NumberFormatException and an index past the end throws
            // ArrayIndexOutOfBoundsException. Reordering EGame changes what stored values mean.
            game = Common.EGame.values()[Integer.parseInt(parameters.get(ParamGameType))];
        }
        else
        {
            game = Common.EGame.CHOICE;
        }
        fields.put(EParameters.GameType, game);

        // A missing key passes "" so GameFactory still builds options for the chosen game type.
        String t = parameters.containsKey(ParamGame) ? parameters.get(ParamGame) : "";
        IParametersPlaybackGame gameOptions = GameFactory.create(this, t, game);
        fields.put(EParameters.Game, gameOptions);
    }

    @Override
    protected Map<String, String> getParameters(int version, Common.ECompatibility compatibility)
    {
        Map<String, String> parameters = super.getParameters(version, compatibility);
        // The game type is stored by ordinal, as read back in initializeByProtocolFirst
        parameters.put(ParamGameType, String.valueOf(((Common.EGame) getP(EParameters.GameType)).ordinal()));
        // Options are written one protocol higher, matching how Preset writes its extras sets.
        parameters.put(ParamGame, getBase(EParameters.Game).getParameters(version + 1, compatibility));
        return parameters;
    }

    @Override
    public Common.EPresetType getPresetType()
    {
        return Common.EPresetType.GAME;
    }

    /**
     * A null item is ignored; duplicate ids are kept.
     */
    public void addSource(IEntity item)
    {
        if(item == null)
        {
            return;
        }
        _source.add(item.getId());
    }
    public void addSource(int id)
    {
        _source.add(id);
    }

    /**
     * Both presets' options must implement IParametersGameChoice, or the assignment throws
     * ClassCastException. All listed values must match; fonts then decide. If this preset's font
     * is SPECIFIC, only the font names are compared, both values must be non-null, and the other
     * font's group type is not checked; otherwise group type and group id must both match.
     */
    public boolean isEqualsSettings(PresetGame p2)
    {
        IParametersGameChoice pg1 = getGamePlayback();
        IParametersGameChoice pg2 = p2.getGamePlayback();

        boolean result = false;
        if (pg1.getQuestionCount() == pg2.getQuestionCount()
                && Objects.equals(pg1.getModeQuestion().getModeString(), pg2.getModeQuestion().getModeString())
                && Objects.equals(pg1.getModeAnswer().getModeString(), pg2.getModeAnswer().getModeString())
                && pg1.getLetterCase() == pg2.getLetterCase()
                && pg1.getChoiceCount() == pg2.getChoiceCount()
                && pg1.getDisplayModeFlag() == pg2.getDisplayModeFlag()
                && pg1.getBackColor().getColor() == pg2.getBackColor().getColor()
                && pg1.getBackColor().getColorType() == pg2.getBackColor().getColorType()
                && pg1.getForeColor().getColor() == pg2.getForeColor().getColor()
                && pg1.getForeColor().getColorType() == pg2.getForeColor().getColorType()
                && pg1.getColorSplit1().getColor() == pg2.getColorSplit1().getColor()
                && pg1.getColorSplit1().getColorType() == pg2.getColorSplit1().getColorType()
                && pg1.getColorSplit2().getColor() == pg2.getColorSplit2().getColor()
                && pg1.getColorSplit2().getColorType() == pg2.getColorSplit2().getColorType()
                && pg1.getChoiceDirection() == pg2.getChoiceDirection())
        {
            if (pg1.getFont().getGroupableType() == Common.EGroupableType.SPECIFIC)
            {
                ParametersFont fp1 = pg1.getFont().getValue();
                ParametersFont fp2 = pg2.getFont().getValue();
                if (fp1 != null && fp2 != null)
                {
                    if (Objects.equals(fp1.getName(), fp2.getName()))
                        result = true;
                }
            }
            else if ((pg1.getFont().getGroupableType() == pg2.getFont().getGroupableType()) && (pg1.getFont().getGroupId() == pg2.getFont().getGroupId()))
                result = true;
        }
        return result;
    }

    public void clearSource()
    {
        _source.clear();
    }

    public static PresetGame create()
    {
        PresetGame preset = build(new PresetGame());
        preset.setParentId(-16);
        preset.setPresetTypeBase(Common.EPresetType.GAME.ordinal());
        return preset;
    }
}
