// Stand-in for the adapter library com.chad.library 2.x (not served): written from this app's calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a multi-type adapter which of its registered layouts to use.
 */
public interface MultiItemEntity {
    int getItemType();
}
