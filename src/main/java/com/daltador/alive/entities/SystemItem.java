package com.daltador.alive.entities;

import com.daltador.alive.common.entities.MembersHash;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

/** 
 Элементы общих настроек
*/
public class SystemItem extends SystemItemBase implements INotifier
{

    //region Constructor

    public static final int SystemItemVersion_2 = 1;

    /// Конструктор по умолчанию
    protected SystemItem()
    {
        // A plain SystemItem starts with the READER global type flag and id -1.
        super(Common.EGlobalType.READER.flag, -1);
    }


    public SystemItem(final SystemItemBase source)
    {
        super(source);
    }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
    }


    /** 
      Возвращает массив параметров

     @param version Версия параметров
     @param compatibility Тип совместимости
     @return Массив параметров
    */
    protected Map<String, String> getParameters(int version, Common.ECompatibility compatibility)
    {
        Map<String, String> pars = new HashMap<String, String>();
        // Subclasses fill the map after this call, so their keys overwrite any key of the same
        // name that compatibility code put there.
        provideCompatibility(pars, version, compatibility);
        return pars;
    }


    /** 
     Сформировать строку параметров
     @param compatibility Тип совместимости с другими приложениями
     @return Строка параметров
    */
    @Override
    public String getParametersString(Common.ECompatibility compatibility)
    {
        // Always writes parameters in version SystemItemVersion_2, whatever version they were read
        // in.
        return ParametersParser.Default.generateParameters(this.getProtocol(),
            getParameters(SystemItemVersion_2, compatibility));
    }


    /** 
     Скопировать данные (денормализация/нормализация)
     @param source Ссылка на источник данных
    */
    public void copyFrom(final SystemItemBase source)
    {
        super.copyFrom(source);
    }


    /// Возвращает полную копию объекта
    @Override
    public SystemItem clone()
    {
        // The copy is created with the same system type, then given this id, then copyFrom fills
        // in the rest.
        SystemItem newItem = create(this.getSystemType());
        newItem.changeId(getId());
        newItem.copyFrom(this);
        return newItem;
    }

    /**
     Возвращает значение параметра
     @param key Ключ
     @return Значение параметра (если не найден, то null)
    */
    protected <T> T getP(Class<T> ts, Enum key)
    {
        // Unchecked cast: a stored value of another type fails only when the caller uses it.
        // Unboxing a missing Integer into int throws NullPointerException.
        return (T)_members.get(key);
    }


    /**
     Установка параметра
     @param key Ключ
     @param value Значение параметра
    */
    protected <T> void setP(Enum key, T value)
    {
        _members.set(key, value);
    }

    /** 
     Замена параметров из строки параметров
    */
    @Override
    protected void replaceParameters()
    {
        // Resetting the hash makes the fields re-initialize from the current parameter string.
        _members.reset();
    }


    private final MembersHash _members = new MembersHash(new MembersHash.IActionInit() {
        @Override
        public void execute(Map<Enum, Object> fields) {
            // Runs when the member hash is initialized, filling fields from the stored parameter
            // string.
            initializeParameters(fields);
        }
    });

    /** 
     Инициализация от версии сета
     @param fields Массив полей
    */
    private void initializeParameters(Map<Enum, Object> fields)
    {
        int version = ParametersParser.Default.getParametersVersion(getStringParameters());
        setParametersVersion(version);

        // Versions above getProtocol() are skipped without parsing; fields then stay unfilled.
        if (version <= getProtocol())
        {
            // Within the supported range only version 1 is understood; any other known version
            // throws.
            if (version == SystemItemVersion_2)
                this.initializeByProtocolFirst(ParametersParser.Default.parseParameters(getStringParameters()), fields);
            else
                throw new IllegalArgumentException("parameters version");
        }

        // Runs after parsing, so the raw parameter string is parsed before it is removed.
        removeParameters();
    }

    /** 
     Инициализация от версии сета по умолчанию
     @param parameters Массив параметров
     @param fields Массив полей
    */
    protected void initializeByProtocolFirst(final Map<String, String> parameters, final Map<Enum, Object> fields)
    {
    }

    /** 
      Обеспечить совместимость

     @param parameters Массив параметров
     @param version Версия параметров
     @param compatibility Тип совместимости
    */
    protected void provideCompatibility(final Map<String, String> parameters, int version,
                                        Common.ECompatibility compatibility)
    {
    }


    //region Notification
    @Override
    public void notifyListeners(Object id, NotifierArgs event)
    {
    }
    //endregion

    public static SystemItem create(Common.ESystemItemType systemType)
    {
        // The system type is set after build(), so it replaces whatever the default initialization
        // set.
        SystemItem entity = build(new SystemItem());
        entity.setSystemType(systemType);
        return entity;
    }
}
