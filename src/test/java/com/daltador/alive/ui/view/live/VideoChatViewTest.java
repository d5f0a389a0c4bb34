package com.daltador.alive.ui.view.live;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A chat message added to the list is reported to the list as one inserted row.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatViewTest {

    @Test
    public void addedMessageIsInsertedOnce() {
        VideoChatView view = new VideoChatView(RuntimeEnvironment.getApplication());
        view.add(new ChatRoomData());
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        view.add(new ChatRoomData());
        assertEquals(1, inserted[0]);
    }
}
