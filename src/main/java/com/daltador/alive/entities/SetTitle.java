/*
 * A set entity of type TITLE that reuses all of Word's behaviour and differs only in the set type
 * it writes during default initialization.
 */
package com.daltador.alive.entities;

/** 
 Сет типа TITLE
*/
public class SetTitle extends Word
{

    //region Constructor

    /// Конструктор по умолчанию
    public SetTitle()
    {
    }


    /// Конструктор из базового сета
    public SetTitle(SetBase parent)
    {
        super(parent);
    }


    /// Полный конструктор объекта
    public SetTitle(int globalType, int id, int parentId, int sortKey, int setType, final int state,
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
        // Runs after Word's default initialization, which has already stored the WORD ordinal, so
        // this call replaces it with the TITLE ordinal; swapping these two lines would leave WORD
        // in place.
        setSetTypeBase(Common.ESetType.TITLE.ordinal());
    }


    public static SetTitle create()
    {
        return build(new SetTitle());
    }
}
