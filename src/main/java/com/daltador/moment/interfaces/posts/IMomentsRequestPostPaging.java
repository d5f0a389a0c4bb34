/*
 * Extends the update request with two string indexes for paged loading.
 */
package com.daltador.moment.interfaces.posts;

public interface IMomentsRequestPostPaging extends IMomentsRequestPostUpdate {

    void addInitialIndex(String startIndex);

    void addStartIndex(String indexFrom);
}
