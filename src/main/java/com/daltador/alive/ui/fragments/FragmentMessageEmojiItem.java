/*
 * Shows a four-column grid filled from the presenter's plus list. setPresenter must run before
 * init, because init reads that list through mPresenter, and the presenter is also registered as
 * an observer of this fragment's lifecycle.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessagePlus;
import com.daltador.alive.adapters.pageradapters.ChatMessageEmojiPagerAdapter;
import com.daltador.alive.mvp.contract.MessageEmojiContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentMessageEmojiItem extends HPLifecycleFragment implements MessageEmojiContract.View {

    private RecyclerView mRecyclerView;
    private ViewPager mViewPager;
    private AdapterMessagePlus mAdapter;
    private ChatMessageEmojiPagerAdapter mPagerAdapter;
    private MessageEmojiContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_emoji;
    }

    @Override
    protected void initControls(View mView) {
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        // The layout manager is set here so the grid is ready before init binds the adapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
    }

    public static FragmentMessageEmojiItem newInstance() {
        Bundle args = new Bundle();
        FragmentMessageEmojiItem fragment = new FragmentMessageEmojiItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // mPresenter must already be set through setPresenter, or this call throws a
        // NullPointerException.
        mAdapter = new AdapterMessagePlus(mPresenter.getPlusList());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void setPresenter(MessageEmojiContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }
}
