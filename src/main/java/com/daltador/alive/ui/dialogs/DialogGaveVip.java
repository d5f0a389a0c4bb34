/*
 * Shows a bottom sheet for giving a VIP plan as a gift. The fee options appear in a horizontal
 * list filled by a presenter, and the header shows the recipient's nickname and the selected
 * option's day count. The presenter is injected through setPresenter and fetches data, which comes
 * back through bindList. Tapping an item changes the selection and refreshes the header; Purchase
 * passes the selected id to the presenter and opens a pay-type dialog. Purchase, activity results
 * and the header all dereference the presenter, so setPresenter must be called before any of them.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipFeeList;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.GiftVipContract;

import java.util.ArrayList;

public class DialogGaveVip extends BaseLifecycleDialog implements GiftVipContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "dialog_gave_vip";

    private TextView mTvDays;
    private TextView mTvNickname;
    private RecyclerView mRecyclerView;

    /**
     * Null until setPresenter is called; it is also what getPresenter hands to the base class as a
     * lifecycle observer.
     */
    private GiftVipContract.Presenter mPresenter;
    private AdapterVipFeeList mAdapter;

    /**
     * Created on the first purchase tap and reused for every later one.
     */
    private DialogPayType mDialogType;

    public DialogGaveVip() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gave_vip;
    }

    /**
     * All setup happens in initControls and in the presenter callbacks.
     */
    @Override
    protected void init() {
    }

    @Override
    protected void initControls(View view) {
        mTvDays = view.findViewById(R.id.tvDays);
        mTvNickname = view.findViewById(R.id.tvNickname);

        mRecyclerView = view.findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new AdapterVipFeeList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        view.findViewById(R.id.tvPurchase).setOnClickListener(this);
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    public static DialogGaveVip newInstance() {
        Bundle bundle = new Bundle();
        DialogGaveVip fragment = new DialogGaveVip();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window w = getDialog().getWindow();
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            //初始化设置windows背景的灰透明度的
            w.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams lp = w.getAttributes();
            lp.dimAmount = 0f;
            w.setAttributes(lp);

            // The height is fixed at 278dp converted to pixels, instead of wrapping the content.
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPx(278));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPurchase) {
            // The pay id is set before the pay-type dialog opens, so the presenter knows which
            // option is being bought.
            mPresenter.setPayId(mAdapter.getSelectId());
            showDialog(mAdapter.getSelectPrice(), mAdapter.getSelectPrize());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The presenter gets the first chance at the result; only results it does not handle reach
        // the default handling.
        boolean handleActivityResult = mPresenter.handleActivityResult(requestCode, resultCode, intent);
        if (!handleActivityResult) {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Opens the URL in the in-app browser with the current app language.
     */
    private void openActivityLink(String url, String title) {
        String lang = HPLanguageHelper.getCurrentAppLanguage();
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), lang);
    }

    private void showDialog(float price, String prize) {
        if (mDialogType == null) {
            mDialogType = DialogPayType.newInstance(price, prize);
        }
        // On later taps, putting values into the bundle from getArguments updates the cached
        // dialog's "Extra" and "Prize" arguments to the current selection.
        Bundle bundle = mDialogType.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        DialogPayType fragment = new DialogPayType();
        bundle.putFloat("Extra", price);
        bundle.putString("Prize", prize);
        fragment.setArguments(bundle);
        // The dialog is shown in the child fragment manager under the tag "dialog_pay_type".
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogType, "dialog_pay_type");
    }

    @Override
    public void setPresenter(GiftVipContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void purchaseSuccess() {

    }

    @Override
    public <T extends BaseModule> void bindList(T result) {
        // The presenter must pass a RoleFeeListModule here, or the cast throws.
        RoleFeeListModule module = (RoleFeeListModule) result;
        // The first item flagged as default becomes selected; with flags false, true, true, index
        // 1 is chosen. If none is flagged, the adapter keeps its earlier selection.
        for (int i = 0; i < module.getList().size(); i++) {
            if (module.getList().get(i).isIs_default()) {
                mAdapter.setSelect(i);
                break;
            }
        }
        // The selection is set before the data, so the list first draws with the default already
        // highlighted.
        mAdapter.setNewData(module.getList());
        setTitle();
    }

    private void setTitle() {
        // When getItem returns null, both labels keep their old text.
        RoleFeeListModule.ListBean bean = mAdapter.getItem(mAdapter.getSelectPosition());
        if (bean != null) {
            mTvNickname.setText(mPresenter.getToUserNickname());
            mTvDays.setText(String.format(ContextHelper.getString(R.string.days), bean.getIndate()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.setSelect(position);
        // A full refresh redraws both the old and the new selected item.
        mAdapter.notifyDataSetChanged();
        setTitle();
    }
}
