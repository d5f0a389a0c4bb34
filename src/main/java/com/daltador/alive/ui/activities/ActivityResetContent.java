package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltador.alive.databinding.ActivityResetContentBinding;
import com.daltador.alive.intents.IntentResetContent;

/**
 * Tells the user that the server reset the account and the local content was wiped
 * (AccountService.checkRevision). OK closes it with RESULT_OK.
 */
public class ActivityResetContent extends ActivityAppCompatBase {

    private ActivityResetContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String message = new IntentResetContent(getIntent()).getMessage();
        if (!TextUtils.isEmpty(message))
            binding.textView.setText(message);
        binding.progress.setVisibility(View.GONE);
        binding.btnOk.setOnClickListener(v -> finishWithResult(Activity.RESULT_OK));
    }

    @Override
    public void onBackPressed() {
        finishWithResult(Activity.RESULT_OK);
    }
}
