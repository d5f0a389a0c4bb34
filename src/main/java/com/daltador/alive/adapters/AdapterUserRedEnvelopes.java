/*
 * Lists who grabbed a red envelope and how much gold each got. Mysterious grabbers show a masked
 * label instead of their nickname.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveRedEnvelopesRobbedModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterUserRedEnvelopes extends BaseQuickAdapter<LiveRedEnvelopesRobbedModule.RobbedListBean, BaseViewHolder> {

    public AdapterUserRedEnvelopes(List<LiveRedEnvelopesRobbedModule.RobbedListBean> data) {
        super(R.layout.layout_user_red_envelopes_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRedEnvelopesRobbedModule.RobbedListBean item) {

        // A mysterious entry never shows the real nickname. The signed-in user sees
        // mysterious_myself on their own row, and everyone else sees mysterious.
        if (item.isIs_mysterious()) {

            // String.valueOf turns the numeric uid into a string for comparison with the profile's
            // string id; for example, uid 42 matches "42".
            if (String.valueOf(item.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious_myself));
            } else {
                helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
            }

        } else {

            helper.setText(R.id.tvNickname, item.getNickname());

        }

        // The gold amount is shown as a plain number with no grouping or decimal formatting.
        helper.setText(R.id.tvGold, String.valueOf(item.getGold()));

    }

}
