// Stand-in for the banner library com.bigkoo.convenientbanner (not served): written from this app's calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the data position of a clicked banner page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
