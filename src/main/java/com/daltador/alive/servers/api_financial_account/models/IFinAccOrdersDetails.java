/*
 * Contract for anything that supplies order detail view models as one list.
 */
package com.daltador.alive.servers.api_financial_account.models;

import java.util.List;

public interface IFinAccOrdersDetails {

    List<ModelFinAccOrderDetail> getEntries();
}
