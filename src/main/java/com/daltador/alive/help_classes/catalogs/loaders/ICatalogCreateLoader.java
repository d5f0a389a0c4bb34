package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;

import java.util.List;

/**
 * свойства для создания загрузчика каталогов
 */
public interface ICatalogCreateLoader extends ICatalogLoader {

    /**
     * загрузить список номеров страны
     */
    ICatalogCreateLoader createPhone(final IHPAccountEnvironment environment);

    /**
     * загрузить список номеров страны для регистрации
     */
    ICatalogCreateLoader createPhoneRegistration(final ICatalogsService catalogsService);

    /**
     * загрузить интересы
     */
    ICatalogCreateLoader createInterests(final IHPAccountEnvironment environment);

    /**
     * загрузить интересы для секции моментов
     */
    ICatalogCreateLoader createMomentInterests(final IHPAccountEnvironment environment);

    /**
     * загрузить языки интерфейса
     */
    ICatalogCreateLoader createLanguageNormal(final IHPAccountEnvironment environment, final List<String> interfaceLanguages);

    /**
     * загрузить разговорные языки
     */
    ICatalogCreateLoader createLanguageSpoken(final IHPAccountEnvironment environment);

    /**
     * загрузить страны
     */
    ICatalogCreateLoader createCountries(final IHPAccountEnvironment environment);

    /**
     * загрузить разделы помощи
     */
    ICatalogCreateLoader createHelps(final IHPAccountEnvironment environment);
}
