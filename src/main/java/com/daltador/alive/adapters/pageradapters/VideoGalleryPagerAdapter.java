/*
 * Shows one gallery page per video item, passing each page its video image and its index in a
 * Bundle. A null list gives zero pages.
 */
package com.daltador.alive.adapters.pageradapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.ui.fragments.FragmentVideoGalleryItem;

import java.util.ArrayList;
import java.util.List;

public class VideoGalleryPagerAdapter  extends FragmentStateAdapter {

    private List<VideoListModule.ListBean> mList;

    public VideoGalleryPagerAdapter(@NonNull Fragment fragment, List<VideoListModule.ListBean>list) {
        super(fragment);
        if (list == null) list= new ArrayList<>();
        mList= list;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // The fragment gets the image and its index only through these Bundle keys, so renaming a
        // key here must be matched where the fragment reads its arguments.
        args.putString("Extra", mList.get(position).getVideo_image());
        args.putInt("Position",position);
        return FragmentVideoGalleryItem.newInstance(args);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
