/*
 * Feeds the start-broadcast screen with preview pages. Every page is built from the same stored
 * settings: a video push preview when isChatRoom is false and an audio preview otherwise, so the
 * position does not change which fragment comes back. The caller's title list sets the page count,
 * and getTitle reads it by index.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.live.FragmentAudioLivePreview;
import com.daltador.alive.ui.fragments.live.FragmentLivePushPreview;

import java.util.ArrayList;
import java.util.List;

public class StartModePagerAdapter  extends FragmentStateAdapter {

    /**
     * The constructor replaces this with the caller's list by reference, not a copy, so later
     * changes to that list change the page count.
     */
    private List<String>mTitle=new ArrayList<>();
    private boolean mIsChina,mIsCertification,isFirst,mIsFace;
    private int state,mLiveQuality,mLanguageCount,coverState;
    private String liveTitle,liveCover;
    private boolean isChatRoom ;

    public StartModePagerAdapter(@NonNull FragmentActivity fragment, List<String>title, boolean isFirst, boolean isChina,boolean isCertification,boolean isFace,int state,int liveQuality, int LanguageCount,String liveTitle,String LiveCover, int coverState,boolean isChatRoom) {

        super(fragment);
        mTitle=title;
        this.isFirst=isFirst;
        mIsChina=isChina;
        mIsCertification=isCertification;
        mIsFace=isFace;
        this.state = state;
        this.mLiveQuality = liveQuality;
        this.mLanguageCount = LanguageCount;
        this.liveTitle = liveTitle;
        this.liveCover = LiveCover;
        this.coverState = coverState;
        this.isChatRoom = isChatRoom;
    }

    /**
     * position is not read; with two titles, both pages would get separate fragments built from
     * identical arguments.
     */
    @Override
    public Fragment createFragment(int position) {
        if(!isChatRoom) {
            return FragmentLivePushPreview.newInstance(
                    mIsChina,
                    mIsCertification,
                    isFirst,
                    mIsFace,
                    state,
                    mLiveQuality,
                    mLanguageCount,
                    liveTitle,
                    liveCover,
                    coverState
            );
        }else{
            // The audio preview takes only the title, cover and cover state; the remaining
            // settings feed only the video branch.
            return FragmentAudioLivePreview.newInstance(
                    liveTitle,
                    liveCover,
                    coverState
            );
        }

    }

    public String getTitle(int position) {
        return mTitle.get(position);
    }

    @Override
    public int getItemCount() {
        return mTitle.size();
    }
}
