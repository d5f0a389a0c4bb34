/*
 * Opens, on demand, the connection registered under this provider's fixed id, and first fetches
 * payload phrase data when the payload asks for it. getConnection looks the connection up in the
 * data context and, on a miss, checks again under a lock shared by all instances before calling
 * checkData. checkData may run the fetch on a shared executor, register the connection and patch
 * its database when the revision is non-zero and below 2. Otherwise it just registers a connection
 * built by FactoryPayloadPhrases.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.data_access_layer.connection.FactoryPayloadPhrases;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.patches.PatchLocalV2;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.payloads.IPayloadPhrase;
import com.daltador.alive.servers.ExecutorHolder;

import java.util.concurrent.Callable;

public abstract class ProviderPayloadPhrases extends HPAbstractProvider
{
    /**
     * Static, so connection creation is serialized across every instance of every subclass.
     */
    private static final Object Locker = new Object();

    private final IHPAccountEnvironment _environment;
    private IHPAccountEnvironment getEnvironment() { return _environment; }

    public ProviderPayloadPhrases(IHPAccountEnvironment environment) {
        super(environment.getDataContext());
        _environment = environment;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dataContext) {
        return new FactoryPayloadPhrases(getEnvironment());
    }

    @Override
    protected IRepositoryConnection getConnection() {
        final int id = getConnectionID();

        IRepositoryConnection connection = getContext().getConnection(id);
        if (connection == null) {
            synchronized (Locker) {
                // The lock is static, so this check runs on one thread at a time for all
                // instances. The connection is looked up again in case another thread has just
                // added one.
                connection = getContext().getConnection(id);
                if (connection == null)
                    connection = checkData(id, getContext());
            }
        }
        return connection;
    }

    private IRepositoryConnection checkData(final int id, final IHPDataContext dataContext)
    {
        final IPayloadPhrase payload = (IPayloadPhrase) getEnvironment().getPayloadsManager().getPayload(1);
        // The fetch happens only when the data is not newer and the payload reports that it needs
        // fetching.
        if (!payload.isDataNewer() && payload.isNeedFetchData()) {
            try {
                // get() makes the caller wait; any exception is logged and the code falls through
                // to add a connection as in the no-fetch case.
                return ExecutorHolder.EXECUTOR.submit(new Callable<IRepositoryConnection>() {
                    @Override
                    public IRepositoryConnection call() throws Exception {
                        payload.fetch();
                        int revision = payload.getUserDataRevision();
                        final IRepositoryConnection connection = dataContext.addConnection(id, getFactory(dataContext));
                        // Revision 0 skips migration, while 1 and any negative value go to
                        // executeMigrate.
                        if (revision != 0 && revision < 2)
                            executeMigrate(revision, connection.getDatabase());

                        return connection;
                    }
                }).get();
            }
            catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
        return dataContext.addConnection(id, getFactory(dataContext));
    }

    private void executeMigrate(int revision, SQLiteDatabase database)
    {
        // Steps revision up to 2, and only step 1 has a patch: revision 1 applies PatchLocalV2
        // once, and revision -1 passes -1 and 0 with no effect before applying it.
        for (; revision < 2; ++revision) {
            switch (revision) {
                case 1:
                    new PatchLocalV2().apply(database);
                    break;
            }
        }
    }

    @Override protected int getConnectionID() { return -8; }
}
