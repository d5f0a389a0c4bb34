/*
 * Turns the meanings of one connection's words into merge meaning rows. prepare builds a
 * ProxyMeaning for each word with a non-empty meaning, and commit inserts them in one call.
 * execute and rollback do nothing.
 */
package com.daltador.alive.installation;

import android.text.TextUtils;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.data_access_layer.providers.ProviderMergeMeaning;
import com.daltador.alive.entities.Word;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.ProxyMeaning;

import java.util.ArrayList;
import java.util.List;

public class InstallerWords extends EntitiesInstaller
{
    private List<ProxyMeaning> _items;

    public InstallerWords(int connectionId, HandlersConnector<EntitiesInstaller> installer, IHPAccountEnvironment environment)
    {
        super(connectionId, installer, environment);
    }

    @Override
    public void prepare()
    {
        List<Word> words = getEnvironment().getDataProviders().setProvider().getAllWords(_connectionId);

        // Sized for every word, though words without a meaning are left out.
        _items = new ArrayList<>(words.size());

        ProxyMeaning ma;

        for (Word wo : words)
            if (!TextUtils.isEmpty(wo.getMeaning()))
            {
                ma = new ProxyMeaning();
                ma.setProductId(_connectionId);
                ma.setObjectId(wo.getId());
                // WORD marks each row as a word meaning within the merge table.
                ma.setType(ProviderMergeMeaning.EMergeEntry.WORD.code);
                ma.setMeaning(wo.getMeaning());
                ma.setLocale(wo.getLocale());
                ma.setVersion(wo.getVersion());
                _items.add(ma);
            }
    }

    @Override
    public void execute()
    {
    }

    @Override
    public void commit() throws DBaseException
    {
        // The null check covers commit being called without prepare.
        if (_items != null && _items.size() > 0)
            getEnvironment().getDataProviders().mergeMeaning().insert(_items);
    }

    @Override
    public void rollback()
    {
    }
}
