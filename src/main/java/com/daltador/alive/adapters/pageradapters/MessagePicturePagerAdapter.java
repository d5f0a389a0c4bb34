/*
 * Shows one picture page per instant-messaging message in a classic ViewPager, building for each
 * position a FragmentMessagePictureItem and a MessagePictureItemPresenter from the same message.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltador.alive.mvp.presenter.MessagePictureItemPresenter;
import com.daltador.alive.ui.fragments.FragmentMessagePictureItem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class MessagePicturePagerAdapter extends FragmentPagerAdapter {
    private List<V2TIMMessage> messages;

    public MessagePicturePagerAdapter(@NonNull FragmentManager fm, List<V2TIMMessage> contentBeans) {
        // This uses the constructor that takes only a FragmentManager, so FragmentPagerAdapter's
        // default fragment behavior applies.
        super(fm);
        messages = contentBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so the page and its presenter are built then.
        FragmentMessagePictureItem fragmentMessagePictureItem = FragmentMessagePictureItem.newInstance(messages.get(position));
        new MessagePictureItemPresenter(fragmentMessagePictureItem, messages.get(position));
        return fragmentMessagePictureItem;
    }

    @Override
    public int getCount() {
        return messages.size();
    }
}
