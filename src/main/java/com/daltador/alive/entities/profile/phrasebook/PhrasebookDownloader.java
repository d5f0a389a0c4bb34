/*
 * Filters a delivered set of phrasebooks down to the ones that this downloader's type mask and
 * channel allow, then reports success or failure to the callback given to the constructor.
 * Delivery arrives through onReceivePhrasebook. It either stores the filtered list and notifies
 * listeners, retries through executeRequest while hasAttempt allows, or notifies failure once
 * attempts run out. getModels builds its model list lazily from an account environment and keeps
 * it for later calls.
 */
package com.daltador.alive.entities.profile.phrasebook;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookState;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.entities.phrasebook.ModelPhraseBook;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhrasebookDownloader extends DownloaderPhrase
{
    private final String _lng;
    private final int _type;
    private final boolean _isAdminChanel;

    private List<ModelPhraseBook> _models;

    public PhrasebookDownloader( int type, String lng, boolean isAdminChanel, IDownloaderPhraseCallback<PhrasebookDownloader> callback )
    {
        super( callback );

        _isAdminChanel = isAdminChanel;
        _type = type;
        _lng = lng;
    }

    @Override
    public void onReceivePhrasebook( String language, Collection<JPhraseBook> entities )
    {
        super.onReceivePhrasebook( language, entities );

        if ( entities != null )
        {
            _raw = new ArrayList<>();

            for ( JPhraseBook entity : entities )
            {
                // && binds tighter than ||, so an entry passes in two cases: every bit of _type is
                // set in its pbType and it is ON, or it is ADMIN_ONLY on an admin channel,
                // whatever its type. For example, _type 0x3 accepts pbType 0x7 (0x7 & 0x3 = 0x3)
                // but rejects 0x1.
                if ( (((entity.getData().getPbType() & _type) == _type) && entity.getState() == EPhraseBookState.ON) ||
                        entity.getState() == EPhraseBookState.ADMIN_ONLY &&
                                _isAdminChanel )
                {
                    _raw.add( entity );
                }
            }

            // A non-null but empty collection still counts as success and leaves _raw empty.
            notifyListeners( true );
        }
        else if ( hasAttempt() )
        {
            executeRequest();
        }
        else
        {
            notifyListeners( false );
        }
    }

    public List<ModelPhraseBook> getModels( IHPAccountEnvironment account )
    {
        // The cache test is on null, so a null result from createModels is not kept and
        // createModels runs again on the next call.
        if ( _models == null )
        {
            _models = createModels( account );
        }


        return _models;
    }

    @Override
    public void executeRequest()
    {

    }

    private List<ModelPhraseBook> createModels( IHPAccountEnvironment account )
    {
        return null;
    }

    /**
     * Entries accepted by the filter, replaced with a fresh list on each non-null delivery.
     */
    private List<JPhraseBook> _raw;
}
