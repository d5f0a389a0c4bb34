/*
 * Persists the chosen filter model name and list position in a BaseConfig store named
 * filter_config, with defaults of an empty model and position 0. The singleton is created on the
 * first with call and ignores later contexts, so getInstance returns null before any call to with.
 */
package com.daltador.alive.help_live;

import android.content.Context;

import com.daltador.alive.common.help_classes.config.BaseConfig;

public class FilterConfig extends BaseConfig
{
    private static final String NAME = "filter_config";
    private static final String FILTER_MODEL = "filter_model";
    private static final String FILTER_POSITION = "filter_position";
    private static FilterConfig INSTANCE;

    protected FilterConfig(Context context, String name)
    {
        super(context, name);
    }

    public static void with(Context context)
    {
        if (INSTANCE == null)
        {
            INSTANCE = new FilterConfig(context, NAME);
        }
    }

    public void putPosition(int position)
    {
        put(FILTER_POSITION, position);
    }

    public int getPosition()
    {
        return get(FILTER_POSITION, 0);
    }

    public static FilterConfig getInstance()
    {
        return INSTANCE;
    }

    public void putModel(String model)
    {
        put(FILTER_MODEL, model);
    }

    public String getModel()
    {
        return get(FILTER_MODEL, "");
    }
}
