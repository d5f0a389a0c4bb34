/*
 * Shows a bottom-sheet dialog for picking profile tags in one category. It reuses the edit-modify
 * layout and hosts a FragmentProfileEditTag child built from the category type and the label data
 * in the arguments. The child reports selection changes through selected. In single-choice
 * categories a selection saves at once and the save button is hidden; otherwise the button is
 * usable only while at least one tag is chosen. Saving hands the child's chosen list and the type
 * to the IObserver, then closes the dialog.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentProfileEditTag;

import java.util.List;

/**
 * @description: 编辑标签弹窗
 **/
public class DialogEditTag extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "DialogEditTag";
    private TextView tvTitle;
    private TextView tvAdd;
    private FragmentProfileEditTag fragment;

    /**
     * Root of the content, which init animates in. It is found on the inflated view passed to
     * initControls.
     */
    private View mViewRoot;
    private int type;
    private IObserver observer;
    /**
     * Label configuration from the arguments. It is passed to the child and its parent entries
     * also supply the dialog title.
     */
    private UserLabelModule.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_modify;
    }

    @Override
    protected void initControls(View view) {
        mViewRoot = view.findViewById(R.id.viewRoot);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
        tvAdd.setText(R.string.save);

        findViewById(R.id.ivBack)
                .setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            data = getArguments().getParcelable("Data");

            // The child manager keeps the restored tag fragment across recreation, so it is reused
            // when present and added only when missing.
            fragment = (FragmentProfileEditTag) getChildFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment == null) {
                fragment = FragmentProfileEditTag.newInstance(type, data);
                FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
            }
            // The callback is set outside the null check, so a restored child is also wired to
            // this dialog instance.
            fragment.setObserver(this::selected);
            // types 1 and 2 allow a single choice only
            isSingle = type == 1 || type == 2;
            // The save button is hidden in single-choice mode because a selection then saves
            // directly through selected.
            tvAdd.setVisibility(isSingle ? View.GONE : View.VISIBLE);

            // The first config whose parent id equals the type gives the title. For example, type
            // 3 takes the name from the first entry with parent id 3. With no match, the layout's
            // default title stays.
            for (UserLabelModule.LabelConfig labelConfig : data.getLabelConfig()) {
                if (labelConfig.getParentLabelId() == type) {
                    tvTitle.setText(labelConfig.getParentLabelName());
                    break;
                }
            }
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Posted so it runs after a layout pass. It then fixes the window height to the height
            // the decor view has at that moment, keeping full width.
            window.getDecorView().post(() -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, window.getDecorView().getHeight()));
            // Back presses and outside taps are ignored for the first 200 ms, the same length as
            // the entry animation set below. The delayed post then turns cancelling back on.
            setCancelable(false);
            window.getDecorView().postDelayed(() -> setCancelable(true), 200);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_dialog_show);
            animation.setDuration(200);
            mViewRoot.startAnimation(animation);
        }
    }

    public static DialogEditTag newInstance(int type, UserLabelModule.DataBean data) {
        Bundle bundle = new Bundle();
        DialogEditTag d = new DialogEditTag();
        bundle.putInt("Type", type);
        bundle.putParcelable("Data", data);
        d.setArguments(bundle);
        return d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog exists, so the window gets no title bar and uses
        // the DialogEditNothing style.
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.2f;
            window.setAttributes(params);
            window.setLayout(( WindowManager.LayoutParams.MATCH_PARENT)
                    , ( WindowManager.LayoutParams.WRAP_CONTENT ) );
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivBack) {
            dismiss();
        } else if (viewId == R.id.tvAdd) {
            save();
        }
    }

    /**
     * Set in init from the type and left false when no arguments were given.
     */
    private boolean isSingle = false;

    /**
     * Callback from the tag fragment. On true it saves at once. On false it re-evaluates the save
     * button from the current count: 0 chosen makes it unclickable and light gray, while 2 chosen
     * makes it clickable in the primary color.
     */
    private void selected(boolean selected) {
        if (selected) {
            save();
        } else {
            int selectedCount = fragment.getSelectedCount();
            boolean canSave = selectedCount > 0;
            tvAdd.setClickable(canSave);
            tvAdd.setTextColor(canSave ? ContextHelper.getColor(R.color.sp_primary) : Color.LTGRAY);
        }
    }

    private void save() {
        // The list is read from the child at tap time and passed on with the type. The dialog
        // closes whether or not an observer is set.
        List<UserLabelModule.SubConfig> result = fragment.getData();
        if (observer != null) {
            observer.onResult(type, result);
        }
        dismiss();
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    public interface IObserver {
        void onResult(int type, List<UserLabelModule.SubConfig> result);
    }
}
