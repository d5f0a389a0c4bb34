/*
 * A system item of type CONTENT_VERSION whose content id, name, localized name, commentary and
 * content version live in the inherited parameter store under private enum keys. When stored
 * parameters are read, initializeByProtocolFirst maps the parsed string pairs into that store and
 * fills defaults for missing keys. When the parameter string is generated, getParameters writes
 * the same five values back under the same string keys, so a value survives a save and reload.
 */
package com.daltador.alive.entities;

import java.util.Map;

/** 
 Элементы общих настроек
*/
public class SystemItemContentVersion extends SystemItem
{

    //region Constructor

    /// Конструктор по умолчанию
    protected SystemItemContentVersion()
    {
    }


    /// Конструктор базового SystemItem
    public SystemItemContentVersion(SystemItemBase source)
    {
        super(source);
    }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        // Runs after the inherited default initialization so the item is tagged CONTENT_VERSION.
        setSystemType(Common.ESystemItemType.CONTENT_VERSION);
    }

    /// Возвращает или устанавливает ключ контента
    public String getContentId()
    { return getP(String.class, EParameters.ContentId); }

    public void setContentId(String value)
    { setP(EParameters.ContentId, value); }

    /// Возвращает или устанавливает наименование на локали
    public String getLocalizedName()
    { return getP(String.class, EParameters.LocalizedName); }

    public void setLocalizedName(String value)
    { setP(EParameters.LocalizedName, value); }

    /// Возвращает или устанавливает комментарий
    public String getCommentary()
    { return getP(String.class, EParameters.Commentary); }

    public void setCommentary(String value)
    { setP(EParameters.Commentary, value); }

    /// Возвращает или устанавливает версию контента
    public int getVersionContent()
    { return getP(Integer.class, EParameters.ContentVersion); }

    /**
     * The int is boxed to Integer, matching the Integer.class read in getVersionContent and the
     * Integer that initializeByProtocolFirst stores.
     */
    public void setVersionContent(int value)
    {
        setP(EParameters.ContentVersion, value);
    }

    /// Возвращает или устанавливает наименование контента
    public String getContentName()
    { return getP(String.class, EParameters.ContentName); }

    public void setContentName(String value)
    { setP(EParameters.ContentName, value); }

    /**
     * String keys used in the serialized parameters; ContentName travels under "Name" and
     * ContentVersion under "VersionC", so renaming a constant changes the stored format.
     */
    private final static String TContentID = "ContentId";
    private final static String TName = "Name";
    private final static String TCommentary = "Commentary";
    private final static String TLocalizedName = "LocalizedName";
    private final static String TVersionC = "VersionC";

    private final static String DefaultContentId = "default";


    /** 
     Инициализация от версии сета по умолчанию
     @param parameters Массив параметров
     @param fields Массив полей
    */
    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, Map<Enum, Object> fields)
    {
        super.initializeByProtocolFirst(parameters, fields);

        // Every key missing from the parsed parameters gets a default: empty text for name,
        // commentary and localized name, "default" for the content id, and 1 for the version.
        String value = parameters.get(TName);
        fields.put(EParameters.ContentName, (value != null) ? value : "");

        value = parameters.get(TContentID);
        fields.put(EParameters.ContentId, (value != null) ? value : DefaultContentId);

        value = parameters.get(TCommentary);
        fields.put(EParameters.Commentary, (value != null) ? value : "");

        value = parameters.get(TLocalizedName);
        fields.put(EParameters.LocalizedName, (value != null) ? value : "");

        value = parameters.get(TVersionC);
        // A present but non-numeric version string makes Integer.parseInt throw
        // NumberFormatException.
        fields.put(EParameters.ContentVersion, (value != null) ? Integer.parseInt(value) : 1);
    }


    /// Возвращает наименование контента
    @Override
    public String toString()
    {
        return getContentName();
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

        // Values go out under the same keys initializeByProtocolFirst reads, and the version is
        // written as text, so 3 becomes "3" and parses back to 3.
        pars.put(TContentID, getContentId());
        pars.put(TName, getContentName());
        pars.put(TLocalizedName, getLocalizedName());
        pars.put(TCommentary, getCommentary());
        pars.put(TVersionC, String.valueOf(getVersionContent()));

        return pars;
    }

    private enum EParameters
    {
        ContentId,
        ContentName,
        LocalizedName,
        Commentary,
        ContentVersion
    }

    public static SystemItemContentVersion create()
    {
        return build(new SystemItemContentVersion());
    }

}
