/*
 * Binds team rows: each team's member avatars are merged into one bitmap by TeamImageHelper,
 * asynchronously, while name and child-click targets are bound directly. Every holder's newest
 * image job is kept in mImageJobs and mCompositeDisposable, so a rebind cancels the earlier job
 * and onDestroy cancels all pending ones; the host needs to call onDestroy when the list goes
 * away.
 */
package com.daltador.alive.adapters;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.help_classes.TeamImageHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterTeams extends BaseQuickAdapter<TeamInfoModule.InfoBean, BaseViewHolder> {
    private int type;
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();
    /**
     * The latest composite-image job of each holder, so a rebind cancels the previous one.
     */
    private final Map<BaseViewHolder, Disposable> mImageJobs = new HashMap<>();

    public AdapterTeams(final List<TeamInfoModule.InfoBean> data) {
        super(R.layout.layout_teams_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamInfoModule.InfoBean info) {
        List<String> avatars = new ArrayList<>();
        for (TeamInfoModule.InfoBean.TeamUserListBean teamUserListBean : info.getTeam_user_list()) {
            avatars.add(teamUserListBean.getUser().getAvatar());
        }
        // CompositeDisposable.remove also disposes the job, so a late bitmap from the team this
        // holder showed before cannot overwrite the new one.
        Disposable previous = mImageJobs.remove(helper);
        if (previous != null) {
            mCompositeDisposable.remove(previous);
        }
        // The avatar is emptied before the new job starts, so the previous team's image is not
        // visible while this one is built.
        helper.setImageBitmap(R.id.ivAvatar, null);
        // With no members the image is not rebuilt and the avatar stays empty.
        if (!avatars.isEmpty()) {
            // The result arrives asynchronously; the holder's job is cancelled when it is
            // rebound.
            Disposable job = TeamImageHelper.createImage(avatars, new TeamImageHelper.IBitmapObserver() {
                @Override
                public void onCreate(final Bitmap bitmap) {
                    helper.setImageBitmap(R.id.ivAvatar,bitmap);
                }
            });
            mCompositeDisposable.add(job);
            mImageJobs.put(helper, job);
        }
        helper.setText(R.id.tvName, info.getName());
        helper.addOnClickListener(R.id.tvChat);
        helper.addOnClickListener(R.id.tvName);
        helper.addOnClickListener(R.id.ivAvatar);
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void onDestroy(){
        // clear() disposes every pending job yet leaves the composite usable, so the adapter can
        // still bind rows afterwards.
        mCompositeDisposable.clear();
        mImageJobs.clear();
    }
}
