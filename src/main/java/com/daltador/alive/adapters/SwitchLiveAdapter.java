/*
 * Shows a list of live-room cover images, with position 1 treated specially according to a loading
 * flag. While not loading, row 1 hides its cover. While loading, row 1 shows both its cover and an
 * exit icon, and every other row shows only its cover. Each bind loads the cover through Glide.
 * Tapping the exit icon posts a LiveExitEvent(1) on the default EventBus. Calling setLoading alone
 * does not refresh rows; a later rebind, such as one from setDatas, applies it.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.LiveExitEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchLiveAdapter extends RecyclerView.Adapter<SwitchLiveAdapter.CoverViewHolder> {

    private List<LiveListData> mDatas = new ArrayList<>();
    private Context mContext;
    private boolean mLoading;

    /**
     * The given list's elements are copied into this adapter's own list, so later edits to the
     * caller's list are not seen until setDatas; data must not be null because addAll is called on
     * it.
     */
    public SwitchLiveAdapter(Context context, List<LiveListData> data) {
        this.mContext = context;
        mDatas.clear();
        mDatas.addAll(data);
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_switch_live_item, parent, false);
        return new CoverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
        LiveListData info = (LiveListData) getItem(position);
        // For example, position 1 with mLoading false gets a hidden cover, while position 1 with
        // mLoading true falls to the else branch and loads its cover.
        if (1 == position && !mLoading) {
            holder.mIvCover.setVisibility(View.GONE);
        } else {
            holder.mIvCover.setVisibility(View.VISIBLE);
            // Glide caches all disk variants, shows the lrp_black9 colour while loading or on
            // failure, and decodes to 200 by 200 pixels.
            RequestBuilder<Drawable> error = Glide.with(mContext)
                    .load(info.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.lrp_black9)
                    .error(R.color.lrp_black9)
                    .override(200, 200);
            ((RequestBuilder)error).into(holder.mIvCover);
        }
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // position left.
        if (1 == position && mLoading) {
            holder.mIvExit.setVisibility(View.VISIBLE);
        } else {
            holder.mIvExit.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on every bind.
        holder.mIvExit.setOnClickListener(__ -> {
            EventBus.getDefault().post(new LiveExitEvent(1));
        });
    }

    /**
     * Only stores the flag; no notify call is made here.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Positions outside 0 to size minus one return a new plain Object instead of throwing.
     */
    public Object getItem(int pos) {
        if (pos >= 0 && pos < mDatas.size()) {
            return mDatas.get(pos);
        } else {
            return new Object();
        }
    }

    static class CoverViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCover;
        private ImageView mIvExit;
        public CoverViewHolder(View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mIvExit = itemView.findViewById(R.id.iv_exit);
        }
    }

    /**
     * Replaces all contents and redraws every row.
     */
    public void setDatas(List<LiveListData> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
