package com.daltador.alive.entities;

import com.daltador.alive.entities.interfaces.IParametersLink;
import com.daltador.alive.entities.parameters.ParametersLinkTitle;

/** 
 Контекст слова и его ссылки
*/
public class WordContext
{

    //region Constructor

    private final Word _word; // Ссылка на слово

    private final LRLinkPreset _link; // Ссылка на линк

    /// Конструктор без ссылки
    public WordContext(Word word)
    {
        this(word, null);
    }

    public WordContext(Word word, LRLinkPreset preset)
    {
        _word = word;
        _link = preset;
    }

    //endregion

    /// Возвращает ссылку на слово
    public Word getWord()
    {
        return _word;
    }

    /// Возвращает ключ сортировки ссылки
    public int getSortKey()
    {
        // Throws NullPointerException when the context was created without a link.
        return _link.getSortKey();
    }

    /// Возвращает ссылку на параметры
    public IParametersLink getLink()
    {
        return (_link != null) ? _link.getParams() : null;
    }

    /// Возвращает признак титульного объекта
    public boolean isTitle()
    {
        // True only when the link exists and its parameters are of title type.
        return _link != null && _link.getParams().getParamType() == IParametersLink.EParamType.LINK_TITLE;
    }

    /// Возвращает позицию ссылки
    public Common.EPosition getPosition()
    {
        // The position is computed once and cached; later changes to the link or word options are
        // not picked up.
        if (_position == null)
        {
            if (_link != null && _link.getParams().getParamType() == IParametersLink.EParamType.LINK_TITLE)
                _position = ((ParametersLinkTitle)_link.getParams()).getPosition();
            else
                _position = _word.getOptions().getPosition();
        }
        return _position;
    }

    private Common.EPosition _position;
}
