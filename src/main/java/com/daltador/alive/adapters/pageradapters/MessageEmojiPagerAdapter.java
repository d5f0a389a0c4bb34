/*
 * Creates the emoji pages of a message panel, one per EmojiTabInfo, though the list is only used
 * for its size.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.FragmentMessageEmoji;
import com.daltador.alive.ui.fragments.FragmentMessageEmojiPanel;

import java.util.List;

public class MessageEmojiPagerAdapter extends FragmentStateAdapter {
    private int type = 0;
    private List<FragmentMessageEmojiPanel.EmojiTabInfo> mList;
    public MessageEmojiPagerAdapter(Fragment fragment, int _type, List<FragmentMessageEmojiPanel.EmojiTabInfo> list) {
        super(fragment);
        type = _type;
        mList = list;
    }

    @Override
    public Fragment createFragment(int position) {
        // Page 0 gets the arguments (0, type, -1); every later page gets 3 and its position
        // shifted down by one, so position 2 yields (3, type, 1).
        return FragmentMessageEmoji.newInstance(position == 0 ? 0 : 3 ,type, position - 1);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
