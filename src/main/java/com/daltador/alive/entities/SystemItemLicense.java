package com.daltador.alive.entities;

/** 
 Сведения о лицензии
*/
public class SystemItemLicense extends SystemItem
{

    //region Constructor

    /// Конструктор по умолчанию
    protected SystemItemLicense()
    {
    }


    /// Конструктор базового SystemItem
    public SystemItemLicense(SystemItemBase source)
    {
        super(source);
    }

    //endregion

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        // Marks the item as a license; no extra parameters are added.
        setSystemType(Common.ESystemItemType.LICENSE);
    }

    public static SystemItemLicense create()
    {
        return build(new SystemItemLicense());
    }
}
