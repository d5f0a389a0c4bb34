/*
 * Bottom-sheet picker for settlement date ranges that loads its entries from a presenter instead
 * of from resources. init builds a LiveDateChoosePresenter and asks it for dates. The presenter
 * answers through bindSettleDate, which fills the wheel with formatted from-to labels and keeps
 * the raw beans in mDates at the same indices. On confirm, the selected wheel index picks the bean
 * back out of mDates, and its start and end values, its label and the index go to
 * IDataChooseListener.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.mvp.contract.LiveDateChooseContract;
import com.daltador.alive.mvp.presenter.LiveDateChoosePresenter;
import com.daltador.alive.ui.view.live.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DialogLiveDateChoose extends BaseLifecycleDialog implements View.OnClickListener, LiveDateChooseContract.View {
    public static final String TAG = "live_date_choose_dialog";
    private IDataChooseListener mListener;
    private WheelView mWheelView;
    private LiveDateChooseContract.Presenter mPresenter;
    /**
     * Holds the initial wheel index from the arguments. It is kept until the dates arrive, because
     * the wheel has no items before bindSettleDate runs.
     */
    private int position;
    /**
     * Runs parallel to the wheel items, so index i on the wheel is mDates.get(i). It stays null
     * until the first bindSettleDate.
     */
    private List<LiveSettleDateModule.ListBean> mDates;

    public static DialogLiveDateChoose newInstance(int position) {
        Bundle args = new Bundle();
        DialogLiveDateChoose fragment = new DialogLiveDateChoose();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowAttrs = window.getAttributes();
                windowAttrs.dimAmount = 0;
                window.setAttributes(windowAttrs);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_date_choose;
    }

    @Override
    protected void initControls(View view) {
        mWheelView = view.findViewById(R.id.wheelView);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSure).setOnClickListener(this);

    }

    @Override
    protected void init() {
        // The instance is not kept here. mPresenter is filled only through setPresenter, so
        // getSettleDate below needs that call to have happened during construction.
        new LiveDateChoosePresenter(this);
        position = 0;
        if (getArguments() != null) {
            position = getArguments().getInt("Position");
        }
        mPresenter.getSettleDate();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvCancel) {
            dismiss();
        } else if (viewId == R.id.tvSure) {
            // If the dates have not loaded yet or the index is out of range, nothing is reported,
            // but the dialog still closes.
            if (mListener != null && mDates != null) {
                if (mWheelView.getSelectedIndex() >= 0 && mWheelView.getSelectedIndex() < mDates.size()) {
                    mListener.onChoose(mDates.get(mWheelView.getSelectedIndex()).getDateline_from(),
                            mDates.get(mWheelView.getSelectedIndex()).getDateline_to(), mWheelView.getSelection(), mWheelView.getSelectedIndex());
                }
            }
            dismiss();
        }
    }

    public void setListener(IDataChooseListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void setPresenter(LiveDateChooseContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter on this dialog's lifecycle lets it receive the dialog's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindSettleDate(LiveSettleDateModule module) {
        List<String> data = new ArrayList<>();
        // Each label is the from_to_format string with both ends run through
        // DateTimeHelper.formatTimeToString.
        for (LiveSettleDateModule.ListBean bean : module.getList()) {
            data.add(String.format(ContextHelper.getString(R.string.from_to_format),
                    DateTimeHelper.formatTimeToString(bean.getDateline_from()), DateTimeHelper.formatTimeToString(bean.getDateline_to())));
        }
        mDates = module.getList();
        mWheelView.setItems(data);
        // Applies the saved position now that the wheel has items.
        mWheelView.setSelection(position);
    }

    public interface IDataChooseListener {
        void onChoose(String dateline_from,String dateline_to, String selection,int position);
    }
}
