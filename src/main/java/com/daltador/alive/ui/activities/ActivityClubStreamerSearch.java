/*
 * Searches a club's streamers by keyword and lists the results. The club id arrives in the
 * launching intent, and pressing Enter in the search field asks ClubStreamerSearchViewModel for
 * matches. The LiveData it exposes fills the list adapter. Tapping a result opens
 * ActivityClubStreamsInfo with the streamer serialized to JSON. The club id read at start is used
 * both by the search call and by the tapped item.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreamerSearchList;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvvm.ClubStreamerSearchViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ActivityClubStreamerSearch extends HPLifecycleActivityBase implements View.OnClickListener {
    private EditText mEdWord;
    private RecyclerView mRecyclerView;
    private AdapterClubStreamerSearchList mAdapter;
    private ClubStreamerSearchViewModel viewModel;
    /**
     * Club id from the "ClubId" extra; 0 when the extra is absent.
     */
    private int clubId;

    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_steamer_search);
        clubId = getIntent().getIntExtra("ClubId", 0);
        viewModel = new ViewModelProvider(this).get(ClubStreamerSearchViewModel.class);
        findViewById(R.id.viewBack).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEdWord = (EditText) findViewById(R.id.edWord);
        // The adapter starts with an empty list and no empty view, so nothing reads as "no result"
        // before the first search.
        mAdapter = new AdapterClubStreamerSearchList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubStreamersModule.ListBean item = mAdapter.getItem(position);
                // Rows without an item or a user are ignored, since the user's uid is needed for
                // the next screen.
                if (item == null || item.getUser() == null) return;
                // The club id is copied onto the item before Gson serializes it, so the JSON
                // carried in the intent includes it.
                item.setClubId(clubId);
                startActivityWithTransition(viewEl -> ActivityClubStreamsInfo.createIntent(viewEl, item.getUser().getUid(), new Gson().toJson(item)));
            }
        });
        mEdWord.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                final InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (!TextUtils.isEmpty(mEdWord.getText())) {
                    // The empty view is attached once, on the first non-empty search; the count
                    // check keeps repeated searches from adding it again.
                    if (mAdapter.getEmptyViewCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_search_result_empty, mRecyclerView);
                    }
                    viewModel.getList(clubId, mEdWord.getText().toString());
                }
            }

            // Returning false leaves the key event unconsumed, so the field still handles it
            // normally after the search starts.
            return false;
        });

        // Observing with the activity as owner delivers results only while it is active; each
        // delivery replaces the whole list.
        viewModel.getSteamerData().observe(ActivityClubStreamerSearch.this, data -> {
            mAdapter.setNewData(data.getList());
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        }
    }

    public static Intent createIntent(Context context, int clubId) {
        Intent intent = new Intent(context, ActivityClubStreamerSearch.class);
        intent.putExtra("ClubId", clubId);
        return intent;
    }
}
