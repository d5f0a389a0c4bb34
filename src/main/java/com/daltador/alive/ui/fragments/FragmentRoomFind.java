/*
 * Builds a room search screen: a text box, a flow of history tags above it, and a tabbed pager
 * whose tab titles come from RoomFindPagerAdapter. Pressing Enter in the box and tapping a tag
 * both post a RoomFindEvent on the default EventBus carrying the box text, so any subscriber
 * receives the word without a direct call. Before each post the tag flow is rebuilt from
 * getHistoryKey, which also decides whether the tag header is visible. initControls looks up the
 * views that init and initTagLayout use, so it has to run first.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomFindPagerAdapter;
import com.daltador.alive.entities.event.RoomFindEvent;
import com.daltador.alive.entities.realm.SearchTagData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomFind extends HPLifecycleFragment implements View.OnClickListener {

    public interface IFindObserver {
        void find(String word);
    }

    private TagFlowLayout mTagLayout;
    private EditText mEdInput;
    private TextView mViewExit;
    private TagAdapter<SearchTagData> mTagAdapter;
    private TabLayout mTabs;
    private View mViewTop;
    private ViewPager2 mViewPager;
    private RoomFindPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_find;
    }

    @Override
    protected void initControls(View root) {
        mTagLayout = root.findViewById(R.id.viewTag);
        mEdInput = root.findViewById(R.id.edWord);
        mViewExit = root.findViewById(R.id.viewExit);
        mTabs = root.findViewById(R.id.tabs);
        mViewTop = root.findViewById(R.id.viewTop);
        mViewPager = root.findViewById(R.id.viewPager);

        root.findViewById(R.id.ivClear).setOnClickListener(this);
        root.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    @Override
    protected void init() {


        // The pager adapter is hosted by this fragment and must be set before the mediator below,
        // because TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet.
        mAdapter = new RoomFindPagerAdapter(this);
        mViewPager.setAdapter(mAdapter);

        new TabLayoutMediator(mTabs, mViewPager,
                (tab, position) -> tab.setText(mAdapter.getTitle(position))
        ).attach();


        initTagLayout();

        // A tag tap copies its keyword into the box, refreshes the tags and searches at once,
        // exactly like pressing Enter.
        mTagLayout.setOnTagClickListener((view, position, parent) -> {
            String word = mTagAdapter.getItem(position).getKeyWord();
            mEdInput.setText(word);
            // Puts the cursor one character before the end, e.g. index 2 for "abc".
            mEdInput.setSelection(mEdInput.length() - 1);
            initTagLayout();
            EventBus.getDefault().post(new RoomFindEvent(mEdInput.getText().toString()));
            return false;
        });

        mEdInput.setOnKeyListener((v, keyCode, event) -> {
            // Checking ACTION_DOWN alone means one Enter press posts once, not once for the down
            // and again for the up event.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Text that is only whitespace counts as empty, so "  " shows the hint toast,
                // while " cat " passes and is posted untrimmed.
                if (!TextUtils.isEmpty(mEdInput.getText().toString().trim())) {
                    initTagLayout();
                    EventBus.getDefault().post(new RoomFindEvent(mEdInput.getText().toString()));
                } else {
                    ContextHelper.showToast(R.string.live_chat_input_hint, Toast.LENGTH_SHORT);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // normal Enter handling.
            return false;
        });
    }


    /**
     * Builds a new adapter on each call and replaces the old one, so the flow always mirrors the
     * current result of getHistoryKey.
     */
    private void initTagLayout() {
        List<SearchTagData> keys = getHistoryKey();
        // The header above the tags is shown only when there is at least one history entry.
        mViewTop.setVisibility(keys.size() > 0 ? View.VISIBLE : View.GONE);

        mTagAdapter = new TagAdapter<SearchTagData>(keys) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTagData data) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag_item, parent, false);
                ((TextView) view.findViewById(R.id.tvTag)).setText(data.getKeyWord());
                return view;
            }
        };
        mTagLayout.setAdapter(mTagAdapter);
    }

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static FragmentRoomFind newInstance() {
        Bundle args = new Bundle();

        FragmentRoomFind fragment = new FragmentRoomFind();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewExit) {
            if (getActivity() != null) {
                // Finishes the hosting activity and lets its exit transition play.
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else if (id == R.id.ivClear) {
            // The clear icon only rebuilds the tag flow from getHistoryKey.
            initTagLayout();
        }
    }

    /**
     * 获取搜索框历史搜索内容
     *
     * @return 历史纪录
     */
    public List<SearchTagData> getHistoryKey() {
        // Returns a new empty list each time, so initTagLayout shows no tags and hides the header.
        return new ArrayList<>();
    }
}
