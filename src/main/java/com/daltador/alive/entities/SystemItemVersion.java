package com.daltador.alive.entities;

import java.util.Map;

/** 
 Элементы общих настроек
*/
public class SystemItemVersion extends SystemItem
{

    //region Constructor

    /// Конструктор по умолчанию
    protected SystemItemVersion()
    {
    }


    /// Конструктор базового SystemItem
    public SystemItemVersion(SystemItemBase source)
    {
        super(source);
    }

    //endregion

    //region Properties

    /// Возвращает или устанавливает версию
    public int getMajor()
    { return getP(Integer.class, EParameters.Major); }

    public void setMajor(int value)
    { setP(EParameters.Major, value); }

    /// Возвращает или устанавливает подверсию
    public int getMinor()
    { return getP(Integer.class, EParameters.Minor); }

    public void setMinor(int value)
    { setP(EParameters.Minor, value); }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        setSystemType(Common.ESystemItemType.VERSION);
    }


    private final static String TMajor = "Major";
    private final static String TMinor = "Minor";

    /** 
     Инициализация от версии сета по умолчанию
     @param parameters Массив параметров
     @param fields Массив полей
    */
    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, Map<Enum, Object> fields)
    {
        super.initializeByProtocolFirst(parameters, fields);

        String value = parameters.get(TMajor);
        // Defaults give version 1.0; a non-numeric value throws NumberFormatException.
        fields.put(EParameters.Major, (value != null) ? Integer.parseInt(value) : 1);

        value = parameters.get(TMinor);
        fields.put(EParameters.Minor, (value != null) ? Integer.parseInt(value) : 0);
    }


    /** 
      Возвращает параметры

     @param version Версия параметров
     @param compatibility Тип совместимости
     @return Массив параметров
    */
    @Override
    protected Map<String, String> getParameters(int version, Common.ECompatibility compatibility)
    {
        Map<String, String> pars = super.getParameters(version, compatibility);

        // getMajor unboxes the stored Integer, so an unset field throws here.
        pars.put(TMajor, String.valueOf(getMajor()));
        pars.put(TMinor, String.valueOf(getMinor()));

        return pars;
    }


    /// Возвращает строковое представление версии
    @Override
    public String toString()
    {
        // Formats as, e.g., "Version: 2.5" for major 2 and minor 5.
        return String.format("Version: %d.%d", getMajor(), getMinor());
    }

    private enum EParameters
    {
        Major,
        Minor
    }

    public static SystemItemVersion create()
    {
        return build(new SystemItemVersion());
    }
}
