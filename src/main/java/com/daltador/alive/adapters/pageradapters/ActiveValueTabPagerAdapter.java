/*
 * ViewPager2 adapter for two tabs. Page 0 is a FragmentLiveValue built from the heat data. Page 1
 * is a FragmentActiveValueRank that also receives the nickname, avatar and uid. The page count
 * comes from the title array, so titles and createFragment cases must stay in step.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.FragmentActiveValueRank;
import com.daltador.alive.ui.fragments.live.FragmentLiveValue;

public class ActiveValueTabPagerAdapter extends FragmentStateAdapter {
    /**
     * Titles are resolved once, at construction, through ContextHelper; each index matches its
     * page position.
     */
    private final String[] mTitle = new String[]{ContextHelper.getString(R.string.trending), ContextHelper.getString(R.string.rank)};
    private String mAvatar ;
    private int mLiveUid ;
    private String mNickname ;
    private ChatRoomData.LiveHeatsBean mData;

    public ActiveValueTabPagerAdapter(Fragment fragment, ChatRoomData.LiveHeatsBean data, String nickname, String avatar, int liveUid) {
        super(fragment);
        mData = data ;
        mAvatar = avatar;
        mLiveUid = liveUid ;
        mNickname = nickname ;
    }

    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return FragmentLiveValue.newInstance(mData);
            case 1:
            // Any position other than 0 falls through to the rank page.
            default:
                return FragmentActiveValueRank.newInstance(mData, mNickname, mAvatar, mLiveUid);

        }

    }
    @Override
    public int getItemCount() {
        return mTitle.length;
    }
}
