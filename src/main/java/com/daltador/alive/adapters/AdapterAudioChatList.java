/*
 * Binds the users in an audio chat to rows, showing avatar and nickname, country flag, seat index,
 * a remove button and a marker for the current user. A user with the mysterious setting is masked
 * with a fixed avatar, black name and the mysterious label, unless that user is the live owner.
 * setLiveHost supplies the host flag and the owner's uid that convert reads. Call it before rows
 * bind, and refresh afterwards for rows already on screen.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频聊天
 */
public class AdapterAudioChatList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {
    /**
     * True when the current user hosts this live; only then can remove buttons appear.
     */
    private boolean mIsHost;
    /**
     * Uid of the live owner, who is never masked as mysterious.
     */
    private int mLiveUid;
    public AdapterAudioChatList(List<VideoChatInfo.UserBean> list) {
        super(R.layout.layout_audio_chat_list_item,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        SpecialNicknameView tvNickname= helper.getView(R.id.tvNickname);
        // Masking needs a non-null setting, a true mysterious flag and a uid different from
        // mLiveUid. The nickname color is set as a two-entry list, both entries black.
        if (item.getSetting()!=null&&item.getSetting().isIs_mysterious()&&item.getUid()!=mLiveUid){
            helper.setImageResource(R.id.ivAvatar,R.drawable.ic_mysterious_avatar);
            List<String> liveColor= new ArrayList<>();
            liveColor.clear();
            liveColor.add("#000000");
            liveColor.add("#000000");
            tvNickname.setTextColor(liveColor);
            tvNickname.setText(ContextHelper.getString(R.string.mysterious));
        }else {
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            Glide.with(ivAvatar)
                    //设置url
                    .load(item.getAvatar())
                    //占位ImageView
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    //居中裁剪
                    .centerCrop()
                    //设置ImageView
                    .into(ivAvatar);
            tvNickname.setText(item.getNickname());
            // A role_id above 0 takes its name colors from PowerConfig. Zero or a negative role
            // falls back to the same black pair used for masked users.
            if (item.getRole_id()>0){
                tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            }else {
                List<String> liveColor= new ArrayList<>();
                liveColor.clear();
                liveColor.add("#000000");
                liveColor.add("#000000");
                tvNickname.setTextColor(liveColor);
            }
        }
        // The country flag is loaded without a placeholder.
        Glide.with(mContext)
                .load(item.getFlag_circle())
                .into((ImageView) helper.getView(R.id.ivCountry));
        //主播身份
        if (mIsHost){
            // The user ids are compared as strings, so the numeric uid is converted before it is
            // matched against the IM user id.
            if(String.valueOf(item.getUid()).equals(IMHelp.getInstance().getUserId())) {
                //不移除主播自己
                helper.setGone(R.id.ivStop, false);
            }else {
                //显示移除按钮
                helper.setGone(R.id.ivStop, true);
            }
        }else {
            helper.setGone(R.id.ivStop, false);
        }
        // Remove taps arrive as child clicks with the row position. The listener is added even
        // while the button is hidden.
        helper.addOnClickListener(R.id.ivStop);
        ((TextView)helper.getView(R.id.tvIndex)).setText(String.valueOf(item.getPosition()));
        // setVisible uses INVISIBLE rather than GONE, so the self marker keeps its space and rows
        // stay aligned.
        if(String.valueOf(item.getUid()).equals(IMHelp.getInstance().getUserId())){
            helper.setVisible(R.id.ivSelf,true);
        }else {
            helper.setVisible(R.id.ivSelf,false);
        }
    }
    /**
     * Only stores the values. Rows already bound keep their old state until they are bound again.
     */
    public void setLiveHost(boolean isHost,int liveUid) {
        mIsHost = isHost;
        mLiveUid = liveUid;
    }
}
