/*
 * Binds each lucky-number game record into a row showing its start time, a game type label, and
 * winner and loser sections with nickname, number and avatar. Each side is filled when its player
 * is present and blanked otherwise, so a reused row never keeps another record's player.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import java.util.List;

public class AdapterLiveLuckyNumRecord extends BaseQuickAdapter<LuckyNumRecordModule.ListBean, BaseViewHolder> {

    public AdapterLiveLuckyNumRecord(List<LuckyNumRecordModule.ListBean> data) {

        super(R.layout.layout_lucky_num_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyNumRecordModule.ListBean item) {
        helper.setText(R.id.tvTime,item.getStartTime());
        // Game type 1 gets the first label, and every other value, including 0, gets the second.
        if (item.getGameType()==1){
            helper.setText(R.id.tvGameType, ContextHelper.getString(R.string.lucky_number_live_game_1));
        }else {
            helper.setText(R.id.tvGameType, ContextHelper.getString(R.string.lucky_number_live_game_2));

        }
        if (item.getWinner()!=null){
            helper.setText(R.id.tvNameWinner,item.getWinner().getNickName());
            helper.setText(R.id.tvNumberWinner,String.valueOf(item.getWinnerNo()));
            AvatarFrameView avatarFrameViewWinner = helper.getView(R.id.avatarFrameViewWinner);
            // Scale and border are set again on every bind because the avatar frame view is reused
            // from row to row.
            avatarFrameViewWinner.setAvatarScale(1f);
            avatarFrameViewWinner.setBorderShow(false);
            avatarFrameViewWinner.bindData(item.getWinner().getAvatar());
            helper.setVisible(R.id.avatarFrameViewWinner, true);
        } else {
            // The texts are cleared and the avatar is made INVISIBLE rather than GONE, so the row
            // keeps its shape when a record has no winner.
            helper.setText(R.id.tvNameWinner, "");
            helper.setText(R.id.tvNumberWinner, "");
            helper.setVisible(R.id.avatarFrameViewWinner, false);
        }
        // The loser side is checked on its own, so a row can show a winner without a loser or the
        // other way round.
        if (item.getLoser()!=null){
            helper.setText(R.id.tvNameLoser,item.getLoser().getNickName());
            helper.setText(R.id.tvNumberLoser,String.valueOf(item.getLoserNo()));
            AvatarFrameView avatarFrameViewLoser = helper.getView(R.id.avatarFrameViewLoser);
            avatarFrameViewLoser.setAvatarScale(1f);
            avatarFrameViewLoser.setBorderShow(false);
            avatarFrameViewLoser.bindData(item.getLoser().getAvatar());
            helper.setVisible(R.id.avatarFrameViewLoser, true);
        } else {
            helper.setText(R.id.tvNameLoser, "");
            helper.setText(R.id.tvNumberLoser, "");
            helper.setVisible(R.id.avatarFrameViewLoser, false);
        }
    }
}
