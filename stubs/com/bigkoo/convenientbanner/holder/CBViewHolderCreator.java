// Stand-in for the banner library com.bigkoo.convenientbanner (not served): written from this app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Gives the page layout and makes a {@link Holder} for an inflated page.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
