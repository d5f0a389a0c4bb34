/*
 * A centered dialog that lets the user pick a gender (any, male or female) and reports the choice
 * through IGenderSelectListener when OK is tapped; Cancel closes it without calling the listener.
 * The caller gives the starting gender and the listener through setData. With a "Type" argument of
 * 1, the "any" row is hidden and the starting gender comes from the "Gender" argument instead.
 * setStatus is the one place that updates mGender, the check boxes and the label colours, so taps
 * on the rows and the first display stay in step.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.Common.EGender;

public class DialogGenderSelect extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_gender_select";

    private CheckBox mCbAny, mCbMale, mCbFemale;
    private TextView mTvAny, mTvMale, mTvFemale;

    /**
     * The current choice, written by setData, by init when type is 1, and by setStatus on every
     * row tap; it is what OK reports.
     */
    private EGender mGender;
    /**
     * It may be null, and then OK only dismisses.
     */
    private IGenderSelectListener mListener;

    private View mViewRoot;
    private View mViewAny;

    public DialogGenderSelect() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender_select;
    }

    @Override
    protected void initControls(View view) {
        mCbAny = view.findViewById(R.id.cbAny);
        mCbMale = view.findViewById(R.id.cbMale);
        mCbFemale = view.findViewById(R.id.cbFemale);

        mTvAny = view.findViewById(R.id.tvAny);
        mTvMale = view.findViewById(R.id.tvMale);
        mTvFemale = view.findViewById(R.id.tvFemale);

        mViewRoot = view.findViewById(R.id.viewRoot);

        mViewAny = view.findViewById(R.id.viewAny);
        mViewAny.setOnClickListener(this);
        view.findViewById(R.id.viewMale).setOnClickListener(this);
        view.findViewById(R.id.viewFemale).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Without arguments, type stays 0, so the "any" row keeps its layout visibility and the
        // gender from setData is used.
        int genderId = 0;
        int type = 0;
        if (getArguments() != null) {
            // When the "Gender" key is absent, 2 is passed to EGender.fromInt.
            genderId = getArguments().getInt("Gender", 2);
            type = getArguments().getInt("Type", 0);

            mViewAny.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        }
        // Only type 1 replaces the gender given through setData with the one from the arguments.
        if (type == 1) {
            mGender = EGender.fromInt(genderId);
        }
        // Posted to the root view's queue, so it runs after init returns and reads mGender at that
        // point; a null gender falls back to NONE.
        mViewRoot.post(() -> setStatus(mGender != null ? mGender : EGender.NONE));
    }

    /**
     * Each case checks exactly one box and colours its label lrp_purple13, while the other two
     * labels become lrp_black5. The boxes change only through this method, driven by taps on the
     * rows.
     */
    private void setStatus(EGender gender) {
        mGender = gender;
        // gender must not be null here, since a switch on null throws. init replaces null with
        // NONE, and onClick passes only constants.
        switch (gender) {
            case NONE:
                mCbAny.setChecked(true);
                mCbFemale.setChecked(false);
                mCbMale.setChecked(false);
                mTvAny.setTextColor(ContextHelper.getColor(R.color.lrp_purple13));
                mTvFemale.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                mTvMale.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                break;
            case MALE:
                mCbAny.setChecked(false);
                mCbFemale.setChecked(false);
                mCbMale.setChecked(true);
                mTvAny.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                mTvFemale.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                mTvMale.setTextColor(ContextHelper.getColor(R.color.lrp_purple13));
                break;
            case FEMALE:
                mCbAny.setChecked(false);
                mCbFemale.setChecked(true);
                mCbMale.setChecked(false);
                mTvAny.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                mTvFemale.setTextColor(ContextHelper.getColor(R.color.lrp_purple13));
                mTvMale.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                break;
        }
    }

    public static DialogGenderSelect newInstance() {
        Bundle bundle = new Bundle();
        DialogGenderSelect fragment = new DialogGenderSelect();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DialogGenderSelect newInstance(int type) {
        Bundle bundle = new Bundle();
        DialogGenderSelect fragment = new DialogGenderSelect();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DialogGenderSelect newInstance(int type, int gender) {
        Bundle bundle = new Bundle();
        DialogGenderSelect fragment = new DialogGenderSelect();
        bundle.putInt("Type", type);
        bundle.putInt("Gender", gender);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener is read only when OK is tapped. The gender must be set before the posted
     * setStatus in init runs for it to appear as the starting choice.
     */
    public void setData(EGender gender, IGenderSelectListener listener) {
        this.mGender = gender;
        this.mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window w = getDialog().getWindow();
            w.setGravity(Gravity.CENTER);
            //初始化设置windows背景的灰透明度的
            w.setBackgroundDrawable(new ColorDrawable(0));

            WindowManager.LayoutParams lp = w.getAttributes();
            // The center gravity is set on both the window and its layout params, so the dialog
            // sits in the middle of the screen.
            lp.gravity = Gravity.CENTER;
            w.setAttributes(lp);

            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAny) {
            setStatus(EGender.NONE);
        } else if (id == R.id.viewFemale) {
            setStatus(EGender.FEMALE);
        } else if (id == R.id.viewMale) {
            setStatus(EGender.MALE);
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // The listener gets whatever mGender holds when OK is tapped, which may still be the
            // starting gender if no row was tapped.
            if (mListener != null) {
                mListener.onSelect(mGender);
            }
            dismiss();
        }

    }

    public interface IGenderSelectListener {
        void onSelect(EGender gender);
    }

}
