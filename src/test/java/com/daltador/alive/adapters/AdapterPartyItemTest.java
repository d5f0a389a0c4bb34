package com.daltador.alive.adapters;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A party room whose live closes leaves the party list with a single removal reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterPartyItemTest {

    @Test
    public void closedLiveIsRemovedOnce() {
        List<LiveListData> lives = new ArrayList<>();
        for (int uid = 1; uid <= 3; uid++) {
            LiveListData live = new LiveListData();
            live.setUid(uid);
            lives.add(live);
        }
        AdapterPartyItem adapter = new AdapterPartyItem(lives, "Party");
        int[] removed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        ChatRoomData close = new ChatRoomData();
        close.setLive(new ChatRoomData.LiveBean());
        close.getLive().setUid(2);

        adapter.onLiveClose(close);

        assertEquals(2, adapter.getData().size());
        assertEquals(1, removed[0]);
    }
}
