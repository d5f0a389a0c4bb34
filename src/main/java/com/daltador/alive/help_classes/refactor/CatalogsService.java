/*
 * Process-wide registry that hands out one instance per BaseService subclass, created through its
 * public no-argument constructor on first request and cached afterwards; initCatalogs uses it to
 * start loading the country, interest, language and phone catalogs.
 */
package com.daltador.alive.help_classes.refactor;

import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;

import java.util.HashMap;
import java.util.Map;

public class CatalogsService
{
    private static CatalogsService INSTANCE;

    private final Map<Class<? extends BaseService>, Object> cacheMap = new HashMap<>();

    public static <T extends BaseService> T getService(Class<T> tClass){
        return getInstance().createService(tClass);
    }

    /**
     * Lookup and creation happen under the cacheMap lock, so threads asking for the same class
     * share one instance. If reflection fails, the stack trace is printed, nothing is cached and
     * null is returned, so the next call tries again.
     */
    private <T extends BaseService> T createService(Class<T> tClass){
        T service = null;

        if(tClass.isInterface()){
            throw new IllegalArgumentException("interface not accepted: " + tClass);
        }

        synchronized (cacheMap) {
            service = (T) cacheMap.get(tClass);
            if (service == null) {
                try {
                    service = tClass.newInstance();
                    cacheMap.put(tClass, service);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }

        return service;
    }

    /**
     * Only services without a model are asked to load; passing null means each service stores what
     * it loads but notifies nobody.
     */
    public static void initCatalogs(){
        if(getService(CountryService.class).getModel() == null)
            getService(CountryService.class).getReserve(null);
        if(getService(InterestsService.class).getModel() == null)
            getService(InterestsService.class).getReserve(null);

        if(getService(LanguageService.class).getModel() == null)
            getService(LanguageService.class).getReserve(null);
        if(getService(PhoneService.class).getModel() == null)
            getService(PhoneService.class).getReserve(null);
    }

    private static CatalogsService getInstance(){
        if(INSTANCE == null){
            INSTANCE = new CatalogsService();
        }

        return INSTANCE;
    }
}
