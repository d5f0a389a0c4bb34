package com.daltador.alive.entities;

import java.util.Map;

/** 
 Настройки приложения
*/
public class SystemItemSettings extends SystemItem
{

    //region Constructor

    /// Конструктор по умолчанию
    protected SystemItemSettings()
    {
    }


    /// Конструктор базового SystemItem
    public SystemItemSettings(SystemItemBase source)
    {
        super(source);
    }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        setSystemType(Common.ESystemItemType.SETTINGS);
    }


    /** 
     Сформировать строку параметров
     @param compatibility Тип совместимости с другими приложениями
     @return Строка параметров
    */
    @Override
    public String getParametersString(Common.ECompatibility compatibility)
    {
        // Returns the raw stored string as it is, unlike the base class, which regenerates it from
        // the fields.
        return getStringParameters();
    }

    /** 
     Инициализация из словаря параметров
     @param parameters Массив параметров
    */
    protected void initializeFromDictionary(final Map<String, String> parameters)
    {
    }
}
