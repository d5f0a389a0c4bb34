/*
 * A set entity of type WORD whose options are a ParametersWord stored under the Options member and
 * serialized under the "Word" key. Reading goes through initializeByProtocolFirst, which builds
 * the options from that key or from defaults. Writing goes through getParameters, which appends
 * the options string. Statistics come from createStat, and transcription, grid mode and game
 * question are kept as string extras.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.entities.parameters.ParametersBase;
import com.daltador.alive.entities.parameters.ParametersStatistics;
import com.daltador.alive.entities.parameters.ParametersStatisticsEx;
import com.daltador.alive.entities.parameters.ParametersWord;

import java.util.Map;

/** 
 Слово
*/
public class Word extends LRSet
{

    //region Constructor

    public static final int WordVersion = 1;

    // Константы параметров
    private static final String ExtrasTranscription = "trnscrptn";
    /**
     * Extra keys; changing any of them leaves values already stored under the old key unread.
     */
    private static final String ExtrasGrid = "grid";
    private static final String ExtrasGameQuestion = "gameQstn";

    /// Конструктор по умолчанию
    protected Word()
    {
    }


    /// Конструктор из базового сета
    public Word(SetBase parent)
    {
        super(parent);
    }

    /// Полный конструктор объекта
    public Word(int globalType, int id, int parentId, int sortKey, int setType, int state,
                final String name, final String title, final String createParams,
                final String stat, final String creationDate, final String lastModified,
                int version, final String tag, final String locale, final String meaning)
    {
        super(globalType, id, parentId, sortKey, setType, state, name, title, createParams,
            stat, creationDate, lastModified, version, tag, locale, meaning);
    }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        // Runs after the parent default initialization so a plain Word is tagged with the WORD
        // ordinal; SetTitle overwrites it afterwards.
        setSetTypeBase(Common.ESetType.WORD.ordinal());
    }

    /// Возвращает параметры слова
    public ParametersWord getOptions()
    {
        return (ParametersWord)getP(Set.EParameters.Options);
    }

    /// Возвращает тип сета
    @Override
    public Common.ESetType getSetType()
    {
        return Common.ESetType.WORD;
    }

    /// Возвращает заголовок набора (для отображения) без символов разбиения "/"
    public String getTitleWithoutSplits()
    {
        // Removes every slash, so "sun/flow/er" becomes "sunflower".
        return super.getTitle().replace("/", "");
    }

    /** 
     Возвращает параметры набора

     @param version Версия параметров
     @param compatibility Тип совместимости
     @return Массив параметров
    */
    @Override
    protected Map<String, String> getParameters(int version, Common.ECompatibility compatibility)
    {
        Map<String, String> pars = super.getParameters(version, compatibility);
        // The options are serialized one version above the version passed in, so version 1 gives
        // them 2.
        pars.put("Word", ((ParametersBase)getP(Set.EParameters.Options)).getParameters(version + 1, compatibility));
        return pars;
    }


    /** 
     Инициализация от протокола
     @param parameters Массив параметров
     @param fields Массив полей
    */
    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, MembersArray<Set.EParameters>.Fields fields)
    {
        super.initializeByProtocolFirst(parameters, fields);

        ParametersWord options;
        // A missing "Word" key still yields options, created with defaults, so getOptions finds a
        // ParametersWord after initialization.
        if (parameters.containsKey("Word"))
            options = ParametersWord.create(this, parameters.get("Word"));
        else
            options = ParametersWord.create(this);
        fields.put(Set.EParameters.Options, options);
    }

    /// Создает объект статистики
    @Override
    protected ParametersStatistics createStat()
    {
        ParametersStatistics obj;
        // A child profile switches to the extended statistics type; either way the WORD key is set
        // as the custom key.
        if (ChildProfileHelper.hasProfile())
            obj = ParametersStatisticsEx.create(this,getStatistics());
        else {
            obj = ParametersStatistics.create(this, getStatistics());
        }
        obj.setCustomKey(Common.EStatKey.WORD.value);
        return obj;
    }


    public static Word create()
    {
        return build(new Word());
    }

    /**
     * 转写,用来方式拼写和发音不一致的语言
     */
    public String getTranscription()
    {
        return getExtra(ExtrasTranscription, "");
    }

    /**
     * Private, so the transcription can only be changed from inside this class.
     */
    private void setTranscription(String transcription)
    {
        setExtra(ExtrasTranscription, transcription);
    }

    /**
     * 网格显示模式
     */
    public Common.EGridMode getGridMode()
    {
        Common.EGridMode[] arr = Common.EGridMode.values();
        // The grid mode is stored as its ordinal text and read back by index, so a stored "2"
        // gives values()[2]. Reordering the enum changes what saved values mean, and an index
        // outside the enum throws ArrayIndexOutOfBoundsException.
        return arr[Integer.parseInt(getExtra(ExtrasGrid,
                String.valueOf(Common.EGridMode.DEFAULT.ordinal())))];
    }

    public void setGridMode(Common.EGridMode value)
    {
        setExtra(ExtrasGrid, String.valueOf(value.ordinal()));
    }

    /**
     * 游戏问题
     */
    public String getGameQuestion()
    {
        return getExtra(ExtrasGameQuestion, "");
    }

    public void setGameQuestion(String value)
    {
        setExtra(ExtrasGameQuestion, value);
    }

}
