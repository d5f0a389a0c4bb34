/*
 * Shows one noble tier from its arguments: the tier, the user's holding of it (null when not
 * held), an optional description and an id. init counts the available privileges, fills a
 * three-column privilege grid and chooses between an "activate" layout and a "renew" layout
 * depending on whether user is null. Tapping a privilege opens DialogNoblePower at that privilege.
 * The top-up button opens DialogNobleTopUp, whose observer switches the page to the renew layout.
 * bind from the presenter shows a ready note when the user holds a tier with a higher id.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNoblePower;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.NobleItemContract;
import com.daltador.alive.mvp.presenter.NobleItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogNoblePower;
import com.daltador.alive.ui.dialogs.DialogNobleTopUp;

import java.util.ArrayList;

public class FragmentNobleItem extends HPLifecycleFragment
        implements NobleItemContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageView mIvNoble;
    private TextView mTvExpire;
    private TextView mTvPower;
    private RecyclerView mRecyclerView;
    private TextView mTvNoble;
    private TextView mTvRenew;
    private TextView mTvNobleReady;
    private TextView mTvNobleTip;
    private NobleListModule.ListBean data;
    private NobleItemContract.Presenter mPresenter;
    /**
     * Number of privileges whose is_available flag is set. It is shown against the total and
     * passed to the top-up dialog.
     */
    private int power;
    private int itemId;
    /**
     * Null means the user does not hold this tier. The top-up observer replaces it, and once it is
     * non-null, bind does nothing.
     */
    private UserNobleListModule.ListBean user;
    /**
     * Text shown in place of the expire label on an unheld tier. bind can write it back into the
     * arguments.
     */
    private String desc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_noble_item;
    }

    @Override
    protected void initControls(View v) {
        new NobleItemPresenter(this);

        mIvNoble = v.findViewById(R.id.ivNoble);
        mTvExpire = v.findViewById(R.id.tvExpire);
        mTvPower = v.findViewById(R.id.tvPower);
        mRecyclerView = v.findViewById(R.id.recyclerView);
        mTvNoble = v.findViewById(R.id.tvNoble);
        mTvRenew = v.findViewById(R.id.tvNobleTopUp);
        mTvNobleReady = v.findViewById(R.id.tvNobleReady);
        mTvNobleTip = v.findViewById(R.id.tvNobleTip);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mTvRenew.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            data = getArguments().getParcelable("Extra");
            user = getArguments().getParcelable("User");
            desc = getArguments().getString("Description");
            itemId = getArguments().getInt("Id");
        }
        // Without a tier in the arguments, the views keep their inflated state.
        if (data == null) {
            return;
        }
        power = 0;
        // Example: privileges flagged available, unavailable and available give power 2, which is
        // shown as 2 out of 3.
        for (NobleListModule.ListBean.PrivilegeListBean bean : data.getPrivilege_list()) {
            if (bean.isIs_available()) {
                power++;
            }
        }
        AdapterNoblePower adapter = new AdapterNoblePower(data.getPrivilege_list());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(this);

        if (user == null) {
            mTvExpire.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
            mTvExpire.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_black_bg);
            mTvExpire.setText(ContextHelper.getString(R.string.not_activated));

            // The first rate is the fallback, and the first rate marked default replaces it.
            // get(0) needs a non-empty rate list, or it throws IndexOutOfBoundsException.
            NobleListModule.ListBean.RateListBean rateListBean = data.getRate_list().get(0);
            for (NobleListModule.ListBean.RateListBean bean : data.getRate_list()) {
                if (bean.isIs_default()) {
                    rateListBean = bean;
                    break;
                }
            }
            mTvNoble.setText(String.format(ContextHelper.getString(R.string.noble_top_up_tip),
                    data.getName(), rateListBean.getGold(), rateListBean.getIndate()));

            // The bonus tip appears only when send_gold is positive and the send text is
            // non-empty.
            if (rateListBean.getSend_gold() > 0 && !TextUtils.isEmpty(rateListBean.getSend())) {
                mTvNobleTip.setVisibility(View.VISIBLE);
                mTvNobleTip.setText(rateListBean.getSend());
            } else {
                mTvNobleTip.setVisibility(View.GONE);
            }

            mTvRenew.setText(ContextHelper.getString(R.string.activate));

            // A non-empty description takes the place of the expire label. Because bind stores its
            // text in the arguments, a recreated view shows it again.
            if (!TextUtils.isEmpty(desc)) {
                mTvNobleReady.setVisibility(View.VISIBLE);
                mTvNobleReady.setText(desc);
                mTvExpire.setVisibility(View.GONE);
            } else {
                mTvNobleReady.setVisibility(View.GONE);
                mTvExpire.setVisibility(View.VISIBLE);
            }

        } else {
            mTvExpire.setTextColor(ContextHelper.getColor(R.color.lrp_yellow30));
            // Resource 0 clears the dark background that the unheld layout sets.
            mTvExpire.setBackgroundResource(0);
            mTvExpire.setText(String.format(ContextHelper.getString(R.string.valid_period),
                    user.getExpire()));
            mTvNoble.setText(String.format(ContextHelper.getString(R.string.renew_noble_format),
                    data.getName()));
            mTvRenew.setText(ContextHelper.getString(R.string.renew));
            mTvNobleReady.setVisibility(View.GONE);

            // Chooses the rate the same way as the unheld branch. Here it is only used for the
            // bonus tip.
            NobleListModule.ListBean.RateListBean rateListBean = data.getRate_list().get(0);
            for (NobleListModule.ListBean.RateListBean bean : data.getRate_list()) {
                if (bean.isIs_default()) {
                    rateListBean = bean;
                    break;
                }
            }

            if (rateListBean.getSend_gold() > 0 && !TextUtils.isEmpty(rateListBean.getSend())) {
                mTvNobleTip.setVisibility(View.VISIBLE);
                mTvNobleTip.setText(rateListBean.getSend());
            } else {
                mTvNobleTip.setVisibility(View.GONE);
            }
        }

        Glide.with(this).load(data.getIco()).into(mIvNoble);
        mTvPower.setText(String.format(ContextHelper.getString(R.string.noble_power_format),
                power, data.getPrivilege_list().size()));
    }


    public static FragmentNobleItem newInstance(NobleListModule.ListBean data,
                                                UserNobleListModule.ListBean user,
                                                String desc, int id) {
        Bundle args = new Bundle();
        args.putParcelable("Extra", data);
        args.putParcelable("User", user);
        args.putString("Description", desc);
        args.putInt("Id", id);

        FragmentNobleItem f = new FragmentNobleItem();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the same list the adapter was built from, so it maps straight to a
        // privilege.
        NobleListModule.ListBean.PrivilegeListBean bean = data.getPrivilege_list().get(position);
        if (bean == null) {
            return;
        }
        // The tag lookup means a second tap while the dialog is showing does not stack another
        // one.
        DialogNoblePower power = (DialogNoblePower) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "dialog_noble_power");
        if (power == null) {
            ArrayList<NobleListModule.ListBean.PrivilegeListBean> list = new ArrayList<>();
            int index = 0;
            // Copies the privileges and records where the tapped id sits. Example: ids 5, 7, 9
            // with 7 tapped give index 1. If ids repeat, the last match wins.
            for (NobleListModule.ListBean.PrivilegeListBean item : data.getPrivilege_list()) {
                if (item.getId() == bean.getId()) {
                    index = list.size();
                }
                list.add(item);
            }
            DialogNoblePower dialog = DialogNoblePower.newInstance(list, index);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_noble_power");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNobleTopUp) {
            // As with the privilege dialog, an existing tagged dialog blocks a second one.
            DialogNobleTopUp topUp = (DialogNobleTopUp) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                    "dialog_noble_top_up");
            if (topUp == null) {
                DialogNobleTopUp dialog = DialogNobleTopUp.newInstance(data.getRate_list(),
                        power, data.getName(), itemId);
                // Storing the returned holding makes later bind calls no-ops. A null holding or a
                // null expire hides the expire label instead of filling it.
                dialog.setObserver((user) -> {
                    this.user = user;
                    mTvExpire.setTextColor(ContextHelper.getColor(R.color.lrp_yellow30));
                    mTvExpire.setBackgroundResource(0);
                    if (this.user != null && this.user.getExpire() != null) {
                        mTvExpire.setText(String.format(ContextHelper.getString(R.string.valid_period),
                                this.user.getExpire()));
                    } else {
                        mTvExpire.setVisibility(View.GONE);
                    }
                    mTvNoble.setText(String.format(ContextHelper.getString(R.string.renew_noble_format),
                            data.getName()));
                    mTvRenew.setText(ContextHelper.getString(R.string.renew));
                    mTvNobleReady.setVisibility(View.GONE);
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_noble_top_up");
            }
        }
    }

    @Override
    public void setPresenter(NobleItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bind(UserNobleListModule.ListBean data) {
        // This runs only while the tier is unheld, and only when the user's held noble id is
        // greater than this tier's id. The null check on mTvNobleReady covers calls that arrive
        // before initControls has found the views. In that case the text is stored only in the
        // arguments and init shows it later.
        if (data != null && user == null) {
            if (data.getNoble().getId() > this.data.getId()) {
                String desc = String.format(ContextHelper.getString(R.string.noble_ready_top_up_format),
                        data.getNoble().getName());
                if (getArguments() != null) {
                    getArguments().putString("Description", desc);
                }
                if (mTvNobleReady != null) {
                    mTvNobleReady.setVisibility(View.VISIBLE);
                    mTvNobleReady.setText(desc);
                    mTvExpire.setVisibility(View.GONE);
                }
            }
        }

    }
}
