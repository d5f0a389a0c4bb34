/*
 * Gives access to the piece and user data providers. HPWorkManager calls users().migrate with the
 * account's ID.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.data_access_layer.providers.ProviderUser;

public interface IAccountDataProvider {

    ProviderPiece piece();

    ProviderUser users();

}
