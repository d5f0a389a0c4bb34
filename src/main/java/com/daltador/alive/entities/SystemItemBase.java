package com.daltador.alive.entities;

import com.daltador.alive.entities.proxy.IProxyEntity;

/** 
 Элементы общих настроек
*/
public class SystemItemBase extends EntityBase implements IProxyEntity
{

    //region Constructor

    /// Конструктор по умолчанию
    protected SystemItemBase(int globalType, int id)
    {
        super(globalType);
        // Sets the id after the base constructor has run.
        setId(id);
    }


    /// Полный конструктор объекта
    public SystemItemBase(int globalType, int id, int sortKey, int systemType, int state,
                   final String name, final String parameters, final String creationDate, final String lastModified,
                   int version)
    {
        super(globalType, id, sortKey, state, name, parameters, creationDate, lastModified, version, "");

        // The int is used as an ordinal index; a value outside ESystemItemType throws
        // ArrayIndexOutOfBoundsException.
        _systemType = Common.ESystemItemType.values()[systemType];
    }


    /// Конструктор копирования
    protected SystemItemBase(SystemItemBase source)
    {
        super(source);
        initialize(source);
    }

    //endregion

    //region Properties

    /// Возвращает или устанавливает тип системных настроек
    public Common.ESystemItemType getSystemType()
    {
        return _systemType;
    }

    protected void setSystemType(Common.ESystemItemType value)
    {
        _systemType = value;
    }

    /// Возвращает тип сущности
    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.SYSTEM_ITEM;
    }

    //endregion

    //region Methods

    /// Инициализировать объект копией
    private void initialize(SystemItemBase source)
    {
        _systemType = source._systemType;
    }


    /// Копирование данных (используется при наследовании)
    @Override
    protected void copyFrom(EntityBase source)
    {
        // Casts without a check; passing an entity that is not a SystemItemBase throws
        // ClassCastException.
        _systemType = ((SystemItemBase)source)._systemType;

        super.copyFrom(source);
    }

    /// Сравнение с именем сущность
    @Override
    public int compareTo(String name)
    {
        // Compares by name only; throws if this item's name is null.
        return this.getName().compareTo(name);
    }

    //endregion


    private Common.ESystemItemType _systemType;

    @Override
    public int getParentId()
    {
        // System items have no parent, so the parent id is always -1.
        return -1;
    }


    /// Возвращает версию текущего формата
    @Override
    public int getProtocol()
    {
        return 1;
    }

}
