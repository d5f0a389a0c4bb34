/*
 * Edits one profile text field, either nickname, signature or occupation, chosen by the integer
 * "Type" extra, and hosts a FragmentProfileEdit under a title that matches the field. The Save
 * button takes the text from the fragment and sends it to CheckContentHelper.checkChatText. If the
 * check passes, it returns the text to the caller under a key for that field and finishes with
 * RESULT_OK. If the check fails, it shows a toast and the screen stays open. Back and the back
 * icon finish without a result bundle.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentProfileEdit;

public class ActivityEditModify extends
        HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Callers must pass these values, 0, 1 or 2, as the type argument of createIntent.
     */
    private final int NICKNAME = 0;
    @SuppressWarnings("FieldCanBeLocal")
    private final int SIGN = 1;
    private final int OCCUPATION = 2;

    private TextView tvTitle;
    private TextView tvAdd;

    private FragmentProfileEdit fragmentProfileEdit;
    private HPFragment currentFragment;

    private int nicknameOrSignOrOccupation;

    private int roleId = 0;

    /**
     * The extra keys here must match the ones read in onInitialize.
     */
    public static Intent createIntent(Context context, String personalUserText, int nicknameOrSignOrOccupation, int role_id) {
        Intent intent = new Intent(context, ActivityEditModify.class);
        intent.putExtra("Type", nicknameOrSignOrOccupation);
        intent.putExtra("PersonalUserText", personalUserText);
        intent.putExtra("Role", role_id);
        return intent;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        setContentView(R.layout.activity_personal_setting_group);

        tvTitle = findViewById(R.id.tvTitle);
        tvAdd = findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setText(R.string.save);

        findViewById(R.id.ivBack).setOnClickListener(this);

        // A missing Type defaults to 0, so the screen behaves as the nickname editor.
        nicknameOrSignOrOccupation = getIntent().getIntExtra("Type", 0);
        roleId = getIntent().getIntExtra("Role", 0);
        String personalUserText = getIntent().getStringExtra("PersonalUserText");

        currentFragment = (HPFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        // There is no default branch, so any other type value leaves the layout's title text
        // unchanged.
        switch (nicknameOrSignOrOccupation) {
            case NICKNAME:
                tvTitle.setText(R.string.nick_name);
                break;
            case SIGN:
                tvTitle.setText(R.string.personal_edit_signature);
                break;
            case OCCUPATION:
                tvTitle.setText(R.string.occupation);
                break;
        }

        // On recreation the restored fragment keeps its own arguments, so it is reused rather than
        // rebuilt from the intent.
        if (currentFragment instanceof FragmentProfileEdit) {
            fragmentProfileEdit = (FragmentProfileEdit) currentFragment;
        }

        if (fragmentProfileEdit == null) {
            fragmentProfileEdit = FragmentProfileEdit.newInstance(personalUserText, nicknameOrSignOrOccupation, roleId);
            currentFragment = fragmentProfileEdit;

            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivBack:
                existActivity();
                break;

            case R.id.tvAdd:
                save();
                break;

        }
    }

    private void save() {
        // Declared final so the check callback can capture it.
        final String text = fragmentProfileEdit.save();

        CheckContentHelper.checkChatText(text, new CheckContentHelper.ICheckTextListener() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                // For a type outside 0 to 2 the bundle stays empty, but the activity still
                // finishes with RESULT_OK.
                switch (nicknameOrSignOrOccupation) {
                    case NICKNAME:
                        bundle.putString("PersonalUserNickname", text);
                        break;
                    case SIGN:
                        bundle.putString("PersonalUserSign", text);
                        break;
                    case OCCUPATION:
                        bundle.putString("PersonalUserOccupation", text);
                        break;
                }

                finishWithResult(RESULT_OK, bundle);
            }

            @Override
            public void onError(String error) {
                // The error text is ignored; the user always sees the same fixed message.
                ContextHelper.showToast(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
            }
        }, null);
    }

    @Override
    public void onBackPressed() {
        existActivity();
    }

    private void existActivity() {
        finishWithTransition();

    }

}
