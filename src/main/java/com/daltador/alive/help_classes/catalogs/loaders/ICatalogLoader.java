package com.daltador.alive.help_classes.catalogs.loaders;

/**
 * интерефейс загрузчика моделей в экране каталогов
 */
public interface ICatalogLoader {

    /**
     * загрузить список номеров страны
     */
    CatalogLoaderCountryPhone phone();

    /**
     * загрузить список номеров страны для регистрации
     */
    CatalogLoaderCountryPhone phoneRegistration();

    /**
     * загрузить интересы
     */
    CatalogLoaderInterests interests();

    /**
     * загрузить интересы для секции моментов
     */
    CatalogLoaderMomentInterests momentInterests();

    /**
     * загрузить страны
     */
    CatalogLoaderCountries countries();

    /**
     * загрузить языки интерфейса
     */
    CatalogLoaderLanguageNormal languageNormal();

    /**
     * загрузить разговорные языки
     */
    CatalogLoaderLanguageSpoken languageSpoken();

    /**
     * загрузить разделы помощи
     */
    CatalogLoaderHelpSection helps();
}
