/*
 * Shows a bottom-sheet dialog where the user edits one profile text: a nickname, a signature or an
 * occupation, chosen by the type passed to newInstance. The arguments bundle carries the type, the
 * role id and the starting text. init reads them, sets the title and hosts a FragmentProfileEdit
 * child that owns the input. When save is tapped, the child's text goes through the content check.
 * Only if it passes is it handed to the registered IObserver together with the type, after which
 * the dialog closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentProfileEdit;

/**
 * @description: 修改签名或昵称
 **/
public class DialogEditModify extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "DialogEditModify";
    private TextView tvTitle;
    private TextView tvAdd;
    private FragmentProfileEdit fragmentProfileEdit;
    private HPFragment currentFragment;

    private int nicknameOrSignOrOccupation; //0 昵称  1 签名  2 职业
    private IObserver observer;
    private String userText;//编辑默认显示的文字
    private int roleId=0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_modify;
    }

    @Override
    protected void initControls(View view) {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setText(R.string.save);

        findViewById(R.id.ivBack)
                .setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The title and the child fragment are set up only inside this block, so a dialog built
        // without arguments shows neither.
        if(getArguments()!=null){
            nicknameOrSignOrOccupation = getArguments().getInt("Type");
            roleId = getArguments().getInt("Role");
            userText = getArguments().getString("PersonalUserText", "");

        // A value outside 0 to 2 matches no case and keeps the title text from the layout.
        switch (nicknameOrSignOrOccupation) {
            case 0:
                tvTitle.setText(R.string.nick_name);
                break;
            case 1:
                tvTitle.setText(R.string.personal_edit_signature);
                break;
            case 2:
                tvTitle.setText(R.string.occupation);
                break;
        }

        // After recreation the child manager already holds the restored editor, so it is looked up
        // first. A new one is added only when none exists; adding it every time would stack two
        // editors in flContainer.
        fragmentProfileEdit = (FragmentProfileEdit) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragmentProfileEdit == null) {
            currentFragment = fragmentProfileEdit = FragmentProfileEdit.newInstance(userText, nicknameOrSignOrOccupation,roleId);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), currentFragment, R.id.flContainer);
        }
    }

    }

    /**
     * The type, starting text and role id go into the arguments Bundle so they survive recreation.
     * The observer is not part of it and must be supplied through setObserver.
     */
    public static DialogEditModify newInstance(String userText, int nicknameOrSign, int role_id) {
        Bundle bundle = new Bundle();
        DialogEditModify d = new DialogEditModify();
        bundle.putInt("Type", nicknameOrSign);
        bundle.putString("PersonalUserText", userText);
        bundle.putInt("Role",role_id);
        d.setArguments(bundle);
        return d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done here because the window exists only once the dialog is created. It is
        // pinned to the bottom with a transparent background so the layout's own shape shows, a
        // light dim behind it, full width and content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.2f;
            window.setAttributes(params);
            window.setLayout( ( WindowManager.LayoutParams.MATCH_PARENT)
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
     * The text is read from the child editor at tap time. checkChatText reports its verdict
     * through the listener rather than returning it, so the dialog stays open until one of the
     * callbacks runs.
     */
    private void save() {
        String text = fragmentProfileEdit.save();
        CheckContentHelper.checkChatText(text, new CheckContentHelper.ICheckTextListener() {
            @Override
            public void onSuccess() {
                // With no observer set, a passing text still closes the dialog, but the edit is
                // not delivered anywhere.
                if (observer != null) {
                    observer.onResult(nicknameOrSignOrOccupation, text);
                }
                dismiss();
            }

            @Override
            public void onError(String content) {
                // On rejection the dialog stays open with the text in place so the user can change
                // it and save again.
                ContextHelper.showToast(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
            }
        },null);

    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    public interface IObserver {
        void onResult(int type, String result);
    }
}
