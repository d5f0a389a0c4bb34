/*
 * Shows the chat "plus" actions as a four-column grid whose items come from the presenter. Tapping
 * position 0 or 1 opens an image picker, but only when the user's score reaches the configured
 * picture limit; otherwise a toast shows the limit. The picker result arrives as JSON under "Tag".
 * It is turned into a list of existing files and passed to the presenter's sendImages. The adapter
 * is bound only if a presenter was set before init.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessagePlus;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityImageManager;
import com.daltador.alive.mvp.contract.MessagePlusContract;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentMessagePlus extends HPLifecycleFragment implements MessagePlusContract.View, BaseQuickAdapter.OnItemClickListener {

    private MessagePlusContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;

    // 选择照片
    private static final int CHOSE_IMAGE = 1001;

    /**
     * The maximum number of images the picker may return, sent as "maxCount".
     */
    private static final int MAX_CHOOSE = 9;

    private AdapterMessagePlus mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_plus;
    }

    @Override
    protected void initControls(View rootView) {

        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public static FragmentMessagePlus newInstance() {
        Bundle args = new Bundle();
        FragmentMessagePlus fragment = new FragmentMessagePlus();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean ok = resultCode == Activity.RESULT_OK;

        // Only a successful CHOSE_IMAGE result is handled, so a cancelled picker sends nothing.
        if (requestCode == CHOSE_IMAGE && ok) {

            // Any failure, such as null result data or unreadable JSON, is logged, and no images
            // are sent.
            try {

                // 选择好的图片
                DataActivityImageManager imageManager = DataActivityImageManager.fromJSON(data.getStringExtra("Tag"));

                List<String> paths = imageManager.getImages();

                if (paths != null && paths.size() > 0) {

                    List<File> fileList = new ArrayList<>();

                    for (String s : paths) {

                        File file = new File(s);

                        // Paths that no longer exist are dropped. For example, 3 chosen paths with
                        // one missing send 2 files, and if none exist sendImages is not called.
                        if (file.exists()) {

                            fileList.add(file);
                        }
                    }

                    if (!fileList.isEmpty()) {

                        mPresenter.sendImages(fileList);
                    }
                }
            } catch (Exception e) {

                LogWriter.e(e);
            }
        }
    }

    @Override
    protected void init() {

        // Without a presenter no adapter is created, so the grid stays empty and taps are not
        // wired.
        if (mPresenter != null) {

            mAdapter = new AdapterMessagePlus(mPresenter.getPlusList());
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void setPresenter(MessagePlusContract.Presenter presenter) {

        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    private void chooseImage(int type) {

        Intent intent = new Intent(getActivity(), ActivityImageManager.class);

        // type is the tapped position: position 1 sends source 2 and position 0 sends source 1.
        if (type == 1) {

            intent.putExtra("source", 2);
        } else if (type == 0) {

            intent.putExtra("source", 1);
        }

        intent.putExtra("maxCount", MAX_CHOOSE);
        intent.putExtra("generateNameType", 2);

        startActivityForResult(intent, CHOSE_IMAGE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (getActivity() == null) {
            return;
        }

        if (position == 0 || position == 1) {
            // Uses >=, so a score exactly equal to the limit is allowed. The limit is also
            // formatted into the toast text when the score falls short.
            if (HPChatContextHelper.getInstance().getUserScore() >= ShareSettingHelper.getInstance().getAddChatPictureLimit()) {
                // 信任值足够
                chooseImage(position);
            } else {
                // 信任值不足
                String input = String.format(ContextHelper.getString(R.string.trust_value_must_greater), ShareSettingHelper.getInstance().getAddChatPictureLimit());
                ContextHelper.showToast(input, Toast.LENGTH_SHORT);
            }
        }
    }
}
