/*
 * Binds live party rooms into BaseQuickAdapter rows showing host nickname, online count, title, an
 * optional stand image, a category label and an avatar inside a frame view. onLiveClose removes
 * the row whose uid matches a closed room. It then syncs an optional external empty view with
 * whether any rows remain. wRatio and hRatio are only stored and returned; the binding does not
 * read them.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import java.util.List;

public class AdapterPartyItem extends BaseQuickAdapter<LiveListData, BaseViewHolder> {
    private View _customEmptyView;
    private String typeTitle;
    private int wRatio;
    private int hRatio;
    public AdapterPartyItem(List<LiveListData> data,String typeTitle) {
        super(R.layout.layout_party_single_item, data);
        this.typeTitle = typeTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListData item) {
        TextView tvName = helper.getView(R.id.tvName);
        // Passes 14 dp converted to pixels as the extra argument to StringHelper.safeSetText.
        StringHelper.safeSetText(tvName, item.getUser().getNickname(), (int)My.Device.dpToPx(14));
        helper.setText(R.id.tvOnline, String.valueOf(item.getOnline()));
        helper.setText(R.id.tvTitle, item.getLive_title() != null ? item.getLive_title() : "");
        String party_url = item.getParty_url();
        ImageView ivStand = helper.getView(R.id.ivStand);
        // Both branches set visibility because rows are recycled; a row without party_url must
        // hide an image left over from an earlier item.
        if(party_url != null && !TextUtils.isEmpty(party_url)){
            ivStand.setVisibility(View.VISIBLE);
            Glide.with(ivStand.getContext()).load(item.getParty_url()).into(ivStand);
        }else{
            ivStand.setVisibility(View.GONE);
        }
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setAvatarScale(1F);
        // A missing party name falls back to the typeTitle given to the constructor.
        helper.setText(R.id.tvTypeTitle, item.getParty_name()!= null ? item.getParty_name() : typeTitle);
        // The room cover is preferred; an empty or null cover falls back to the host's avatar.
        if (!TextUtils.isEmpty(item.getCover())){
            avatarFrameView.bindData(item.getCover());
        }else{
            avatarFrameView.bindData(item.getUser().getAvatar());
        }
    }

    public int getWRatio() {
        return wRatio;
    }

    public void setWRatio(int wRatio) {
        this.wRatio = wRatio;
    }

    public int getHRatio() {
        return hRatio;
    }

    public void setHRatio(int hRatio) {
        this.hRatio = hRatio;
    }

    public void onLiveClose(ChatRoomData chatRoomData) {
        List<LiveListData> list = getData();
        if (chatRoomData != null && chatRoomData.getLive() != null) {
            for (LiveListData unit : list) {
                if (unit.getUid() == chatRoomData.getLive().getUid()) {
                    int pos = list.indexOf(unit);
                    // Stops at the first match; the break also ends the for-each loop right after
                    // the list is changed, which would otherwise fail the iterator.
                    if (pos > -1 && pos < list.size()) {
                        // The library remove already notifies removal.
                        remove(pos);
                    }
                    break;
                }
            }
        }

        // Runs even when chatRoomData is null, so the call also refreshes the empty view on its
        // own.
        if (_customEmptyView != null) {
            if (!getData().isEmpty()) {
                _customEmptyView.setVisibility(View.GONE);
            } else {
                _customEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCustomEmptyView(View emptyView) {
        _customEmptyView = emptyView;
    }

}
