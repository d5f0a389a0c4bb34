package com.daltador.alive.entities.realm.catalogs;

import java.util.Date;

/**
 * Per-language catalog entry with a string payload and a date; implementations decide how they are
 * stored.
 */
public interface CatalogsData {
    /**
     * Gets language.
     *
     * @return the language
     */
    String getLanguage();

    /**
     * Sets language.
     *
     * @param language the language
     */
    void setLanguage(String language);

    /**
     * Gets data.
     *
     * @return the data
     */
    String getData();

    /**
     * Sets data.
     *
     * @param data the data
     */
    void setData(String data);

    /**
     * Gets date.
     *
     * @return the date
     */
    Date getDate();

    /**
     * Sets date.
     *
     * @param date the date
     */
    void setDate(Date date);
}
