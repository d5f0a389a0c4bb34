/*
 * Provides inventory pages whose count and titles depend on whether a room id is set. Each
 * position maps to a fixed item type, and every page receives the room id and the live uid.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentPacketItem;

public class PacketPagerAdapter extends FragmentStateAdapter {
    /**
     * Position 0 maps to type 1, position 1 to type 2, position 2 to type 4 and position 3 to type
     * 3.
     */
    private int[] mType = {1, 2, 4, 3};
    private String[] mTitle;
    private  long roomId;
    private int liveUid;

    public PacketPagerAdapter(long roomId, int liveUid, Fragment fm) {
        super(fm);
        if (mTitle == null) {
            // A roomId of 0 gives four tabs including noble; any other room id drops that tab, so
            // only the first three types are reached.
            if (roomId == 0) {
                mTitle = new String[]{ContextHelper.getString(R.string.avatar_frame), ContextHelper.getString(R.string.vehicles), ContextHelper.getString(R.string.bubble_frame), ContextHelper.getString(R.string.noble)};
            } else {
                mTitle = new String[]{ContextHelper.getString(R.string.avatar_frame), ContextHelper.getString(R.string.vehicles), ContextHelper.getString(R.string.bubble_frame)};
            }
        }
        this.roomId = roomId;
        this.liveUid = liveUid;

    }

    @Override
    public Fragment createFragment(int position) {
        FragmentPacketItem fragmentPacketItem = FragmentPacketItem.newInstance(mType[position]);
        // The room id and live uid are set on the fragment after newInstance, not through its
        // factory arguments.
        fragmentPacketItem.setRoomId(roomId);
        fragmentPacketItem.setLiveUid(liveUid);
        return fragmentPacketItem;
    }

    public String getTitle(int position) {
        return mTitle[position];
    }

    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
