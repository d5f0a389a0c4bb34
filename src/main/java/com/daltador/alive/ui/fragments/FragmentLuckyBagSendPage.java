/*
 * Builds the page where a user picks a lucky-bag coin amount, a bag count and a send time, then
 * sends it. init lays out up to four coin slots and four count slots from the presenter's config
 * and stores the default coin and count totals in the presenter. Every tap goes through onClick,
 * which routes slot taps to choiceCoin, choiceCount or choiceSend; each of these updates presenter
 * state and the highlighting together. The send button runs its checks and then opens a
 * confirmation dialog whose OK calls sendLuckyBag, and onSendSuccess closes the hosting dialog.
 * The page must sit inside a DialogFragment, because several paths cast the parent to one.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfoWithType;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;
import com.daltador.alive.databinding.FragmentLuckyBagSendBinding;
import com.daltador.alive.databinding.LayoutLuckyBagSendCoinItemBinding;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveLuckyBagSendConstract;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPagePresenter;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPresenter;
import com.daltador.alive.ui.activities.BaseBindMVPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLuckyBagTips;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLuckyBagSendPage extends BaseBindMVPLifecycleFragment<FragmentLuckyBagSendBinding, LiveLuckyBagSendPagePresenter> implements LiveLuckyBagSendConstract.Pager.View, View.OnClickListener {

    /**
     * Keeps the type in the arguments bundle under "Tag", so it is restored when Android
     * re-creates the fragment.
     */
    public static FragmentLuckyBagSendPage newInstance(int type) {
        Bundle args = new Bundle();
        FragmentLuckyBagSendPage fragment = new FragmentLuckyBagSendPage();
        args.putInt("Tag", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls() {

    }

    @Override
    protected void init() {
        bindingView.tvSend.setOnClickListener(this);
        bindingView.tvSendNow.setOnClickListener(this);
        bindingView.tvSendAfter.setOnClickListener(this);
        // The three arrays are indexed together: slot i uses bindings[i], tvNums[i] and resId[i].
        // All three must keep four entries to match the loop bound of 4.
        LayoutLuckyBagSendCoinItemBinding[] bindings = new LayoutLuckyBagSendCoinItemBinding[]{bindingView.luckyBag1, bindingView.luckyBag2, bindingView.luckyBag3, bindingView.luckyBag4};
        TextView[] tvNums = new TextView[]{bindingView.tvCount1, bindingView.tvCount2, bindingView.tvCount3, bindingView.tvCount4};
        int[] resId = new int[]{R.drawable.ic_lucky_bag_1, R.drawable.ic_lucky_bag_2, R.drawable.ic_lucky_bag_3, R.drawable.ic_lucky_bag_4};

        LuckyBagConfigInfoWithType configInfo = mPresenter.configInfo();
        // Seeds the presenter with the config defaults, so sending without tapping any slot uses
        // them.
        mPresenter.setCoinTotal(configInfo.getCoinDefault());
        mPresenter.setCountTotal(configInfo.getCountDefault());
        for (int i = 0; i < 4; i++) {
            LayoutLuckyBagSendCoinItemBinding itemBinding = bindings[i];
            // Type 1 gets one gradient and every other type gets the other; it is applied to all
            // four slots, including hidden ones.
            itemBinding.llLuckyBag.setBackgroundResource(mPresenter.getType() == 1 ? R.drawable.shape_corner_t9_gradient_ffee6b84_ffc13838 : R.drawable.shape_corner_t9_gradient_fff9ac27_ffd35416);
            // A config with fewer than four coin values hides the extra slots and drops their
            // listener. For example, with three coins the fourth bag is invisible and cannot be
            // tapped, so onClick can never call choiceCoin(3) and index past the list. INVISIBLE
            // keeps the slot's layout space.
            if (i >= configInfo.getCoinList().size()) {
                itemBinding.getRoot().setVisibility(View.INVISIBLE);
                itemBinding.getRoot().setOnClickListener(null);
            } else {
                itemBinding.getRoot().setVisibility(View.VISIBLE);
                itemBinding.getRoot().setOnClickListener(this);
                long num = configInfo.getCoinList().get(i);
                itemBinding.tvNum.setText(String.valueOf(num));
                itemBinding.ivCoin.setBackgroundResource(resId[i]);
                // The check mark shows on each slot whose value equals the default; if no value
                // matches, no slot starts marked.
                itemBinding.ivChoice.setVisibility(num == configInfo.getCoinDefault() ? View.VISIBLE : View.INVISIBLE);
            }

            TextView tvNum = tvNums[i];
            // Count slots follow the same hide-and-unbind rule against the count list, which is
            // sized independently of the coin list.
            if (i >= configInfo.getCountList().size()) {
                tvNum.setVisibility(View.INVISIBLE);
                tvNum.setOnClickListener(null);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setOnClickListener(this);
                long num = configInfo.getCountList().get(i);
                tvNum.setText(String.valueOf(num));
                // The default count gets the bordered background and the selected text colour.
                // choiceCount later applies the same pair, so the two places must stay in step.
                tvNum.setBackgroundResource(num == configInfo.getCountDefault() ? R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2 : R.drawable.shape_corner_8_solid_fffae9cd);
                tvNum.setTextColor(num == configInfo.getCountDefault() ? 0xffdb361b : 0xffcf9a7b);
            }
        }
    }

    @Override
    public void bindInfo(List<LivePKInviteListModule.ListBean> infos) {

    }

    @Override
    public void onSendSuccess(LuckyBagSendModule module) {

        // Closes the hosting dialog once the presenter reports a successful send; the cast
        // requires the parent to be a DialogFragment.
        FragmentAddUtils.dismissDialog((DialogFragment) getParentFragment());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send) {
            // The checks run in order and the first that fails ends the tap: first the
            // official-invisible check, then the 1000 ms repeat-tap check on tv_send, then the
            // balance.
            if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
                ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.tv_send, 1000)) {
                return;
            }
            // Compares against the static currentGold held on LiveLuckyBagSendPresenter, not a
            // value on this page's presenter. For example, choosing 500 coins with currentGold at
            // 300 shows the balance toast, posts ShowRechargeDialogEvent and closes this dialog
            // instead of sending.
            if (mPresenter.getCoinTotal() > LiveLuckyBagSendPresenter.currentGold) {
                ContextHelper.showToast(ContextHelper.getString(R.string.insufficient_balance), Toast.LENGTH_LONG);
                EventBus.getDefault().post(new ShowRechargeDialogEvent());
                FragmentAddUtils.dismissDialog((DialogFragment) getParentFragment());
                return;
            }


            // The confirmation dialog receives the coin total, count and type as they are at the
            // moment of the tap.
            DialogLuckyBagTips dialog = DialogLuckyBagTips.newInstance(mPresenter.getCoinTotal(), mPresenter.getCountTotal(), mPresenter.getType());
            dialog.setActionCallbackListener(new DialogLuckyBagTips.ActionCallbackListener() {

                @Override
                public void onOK(DialogFragment dialog) {
                    // Sends under the account profile's user ID, then closes only the confirmation
                    // dialog; the lucky-bag dialog stays open until onSendSuccess.
                    mPresenter.sendLuckyBag(getAccount().getProfile().getUserID());
                    dialog.dismiss();
                }

                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogLuckyBagTips");

        } else if (id == R.id.lucky_bag_1) {
            choiceCoin(0);
        } else if (id == R.id.lucky_bag_2) {
            choiceCoin(1);
        } else if (id == R.id.lucky_bag_3) {
            choiceCoin(2);
        } else if (id == R.id.lucky_bag_4) {
            choiceCoin(3);
        } else if (id == R.id.tv_count_1) {
            choiceCount(0);
        } else if (id == R.id.tv_count_2) {
            choiceCount(1);
        } else if (id == R.id.tv_count_3) {
            choiceCount(2);
        } else if (id == R.id.tv_count_4) {
            choiceCount(3);
        } else if (id == R.id.tv_send_now) {
            choiceSend(0);
        } else if (id == R.id.tv_send_after) {
            choiceSend(1);
        }
    }

    /**
     * Stores the coin value at pos as the coin total and moves the check mark to that slot. For
     * example, pos 2 with the coin list [100, 500, 1000] sets the total to 1000 and marks only the
     * third bag. pos must be within the coin list, or get throws before any view changes.
     */
    public void choiceCoin(int pos) {
        mPresenter.setCoinTotal(mPresenter.configInfo().getCoinList().get(pos));
        bindingView.luckyBag1.ivChoice.setVisibility(View.INVISIBLE);
        bindingView.luckyBag2.ivChoice.setVisibility(View.INVISIBLE);
        bindingView.luckyBag3.ivChoice.setVisibility(View.INVISIBLE);
        bindingView.luckyBag4.ivChoice.setVisibility(View.INVISIBLE);
        switch (pos) {
            case 0:
                bindingView.luckyBag1.ivChoice.setVisibility(View.VISIBLE);
                break;
            case 1:
                bindingView.luckyBag2.ivChoice.setVisibility(View.VISIBLE);
                break;
            case 2:
                bindingView.luckyBag3.ivChoice.setVisibility(View.VISIBLE);
                break;
            case 3:
                bindingView.luckyBag4.ivChoice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same pattern for the bag count: stores the count at pos, resets all four count views to the
     * unselected background and colour, then highlights only the one at pos.
     */
    public void choiceCount(int pos) {
        mPresenter.setCountTotal(mPresenter.configInfo().getCountList().get(pos));
        bindingView.tvCount1.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        bindingView.tvCount2.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        bindingView.tvCount3.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        bindingView.tvCount4.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        bindingView.tvCount1.setTextColor(0xffcf9a7b);
        bindingView.tvCount2.setTextColor(0xffcf9a7b);
        bindingView.tvCount3.setTextColor(0xffcf9a7b);
        bindingView.tvCount4.setTextColor(0xffcf9a7b);
        switch (pos) {
            case 0:
                bindingView.tvCount1.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                bindingView.tvCount1.setTextColor(0xffdb361b);
                break;
            case 1:
                bindingView.tvCount2.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                bindingView.tvCount2.setTextColor(0xffdb361b);
                break;
            case 2:
                bindingView.tvCount3.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                bindingView.tvCount3.setTextColor(0xffdb361b);
                break;
            case 3:
                bindingView.tvCount4.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                bindingView.tvCount4.setTextColor(0xffdb361b);
                break;
        }
    }

    /**
     * Stores the send-time choice, 0 for the send-now button and 1 for the send-after button, and
     * swaps the highlight between them. Any other pos reaches the presenter but leaves both
     * buttons unchanged.
     */
    public void choiceSend(int pos) {
        mPresenter.setSendTimeType(pos);
        if (pos == 0) {
            bindingView.tvSendNow.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
            bindingView.tvSendNow.setTextColor(0xffdb361b);
            bindingView.tvSendAfter.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
            bindingView.tvSendAfter.setTextColor(0xffcf9a7b);
        } else if (pos == 1) {
            bindingView.tvSendNow.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
            bindingView.tvSendNow.setTextColor(0xffcf9a7b);
            bindingView.tvSendAfter.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
            bindingView.tvSendAfter.setTextColor(0xffdb361b);
        }
    }
}
