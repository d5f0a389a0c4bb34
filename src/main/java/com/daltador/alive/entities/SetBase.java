package com.daltador.alive.entities;

/** 
 Базовый класс сетов
*/
public class SetBase extends CompoundEntityBase
{

    //region Constructor

    /// Конструктор по умолчанию
    protected SetBase(int globalType)
    {
        super(globalType);
    }


    /// Полный конструктор объекта
    public SetBase(int globalType, int id, int parentId, int sortKey, int setType, final int state,
                   final String name, final String title, final String createParams,
                   final String stat, final String creationDate, final String lastModified,
                   int version, final String tag, final String locale, final String meaning)
    {
        super(globalType, id, parentId, sortKey, state, name, createParams, stat,
            creationDate, lastModified, version, tag);
        // Title, set type, locale and meaning are stored here; the remaining fields are handed to
        // the compound base constructor.
        _title = title;
        _setTypeBase = setType;
        _locale = locale;
        _meaning = meaning;
    }


    /// Конструктор копирования
    protected SetBase(SetBase source)
    {
        super(source);
        // Runs after the base copy constructor, so set type, title, locale and meaning are copied
        // here.
        initialize(source);
    }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        // Defaults leave the set type at 0 and the title empty; subclasses override this and
        // replace the set type with their own ordinal.
        _setTypeBase = 0;
        _title = "";
    }

    /// Возвращает тип сета
    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.SET;
    }

    /// Возвращает или устанавливает базовый тип сета
    public int getSetTypeBase()
    {
        return _setTypeBase;
    }

    public void setSetTypeBase(int setTypeBase)
    {
        _setTypeBase = setTypeBase;
    }

    /// Возвращает или устанавливает название сета (для отображения)
    public String getTitle()
    {
        return _title;
    }

    public void setTitle(String title)
    {
        _title = title;
    }

    /**
     * Copies set type, title, locale and meaning.
     */
    protected void initialize(SetBase source)
    {
        _setTypeBase = source._setTypeBase;
        _title = source._title;
        _locale = source._locale;
        _meaning = source._meaning;
    }


    private int _setTypeBase;
    private String _title;

    public String getLocale()
    {
        return _locale;
    }

    private String _locale;

    public String getMeaning()
    {
        return _meaning;
    }

    private String _meaning;

    @Override
    public String toString()
    {
        // Returns the title directly, so toString yields null when the title was never set.
        return getTitle();
    }

    @Override
    public int getProtocol()
    {
        // Parameter format version reported for sets.
        return 1;
    }
}
