/*
 * Abstract live-screen activity base that keeps a chat RecyclerView; initLiveChatList finds it by
 * id, so it must run after the content view is set.
 */
package com.daltador.alive.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveChat;

public abstract class HPLiveActivityBase extends HPLifecycleActivityBase {

    private AdapterLiveChat mLiveChatAdapter;
    private RecyclerView mLiveChat;

    public void initLiveChatList()
    {
        mLiveChat = (RecyclerView) findViewById(R.id.recycler_view);
    }
}
