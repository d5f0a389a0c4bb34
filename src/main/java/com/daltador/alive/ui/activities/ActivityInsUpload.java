/*
 * Shows the signed-in account's ID, first name and avatar under a progress header, and sends the
 * URL typed into the field to AnchorTaskViewModel.taskAddIns. The progress and target strings come
 * from the extras written by createIntent. When the view model's addIns LiveData reports true, the
 * field is cleared and a success toast is shown. An empty field shows a toast instead of calling
 * the view model.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.AnchorTaskViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityInsUpload extends HPLifecycleActivityBase implements View.OnClickListener {

  private TextView btnIns;
  private ControlTextView tvPostingIns;
  private String progress;
  private String targetValue;
  private ControlTextView tvNickname;
  private CircleImageView ivAvatar;
  private EditText editTextInsUrl;
  private ControlTextView tvId;
  private AnchorTaskViewModel model;

  @Override
  protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
    setContentView(R.layout.activity_ins_upload);
    View viewBack = findViewById(R.id.viewBack);
    tvPostingIns = findViewById(R.id.tvPostingIns);

    tvNickname = findViewById(R.id.tvNickname);

    ivAvatar = findViewById(R.id.ivAvatar);
    ivAvatar = findViewById(R.id.ivAvatar);
    editTextInsUrl = findViewById(R.id.editTextInsUrl);
    tvId = findViewById(R.id.tvId);
     btnIns = findViewById(R.id.btnIns);

    viewBack.setOnClickListener(this);
    btnIns.setOnClickListener(this);

    progress = getIntent().getStringExtra("progress");
    targetValue = getIntent().getStringExtra("targetValue");

    // With progress "3" and targetValue "10", the header ends in "(3/10)".
    tvPostingIns.setText(ContextHelper.getString(R.string.posting_ins)+"("+progress+"/"+targetValue+")");

    tvId.setText("ID:"+HPAccountManager.getHPAccount().getProfile().getUserID());
    tvNickname.setText(HPAccountManager.getHPAccount().getProfile().getFirstName());

    Log.e("","==="+HPAccountManager.getHPAccount().getProfile().getFirstName());
    Log.e("","=11111=="+HPAccountManager.getHPAccount().getProfile().getAvatar());
    // The placeholder is shown while loading and also replaces the avatar if the load fails.
    Glide.with(this)
            .load(HPAccountManager.getHPAccount().getProfile().getAvatar())
            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
            .error(R.drawable.ic_head_portrait_placeholder_figure)
            .into(ivAvatar);

    // Scoped to this activity, so the view model survives configuration changes.
    model = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
    initObserve();

    StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
  }

  private void initObserve() {
    // Only a true value has an effect; false leaves the field as it is and shows nothing.
    model.addIns.observe(this, aBoolean -> {
      if (aBoolean) {
        editTextInsUrl.setText("");
        ContextHelper.showToast(ContextHelper.getString(R.string.upload_successful),Toast.LENGTH_LONG);

      }
    });

  }

  /**
   * Both values are passed as strings and shown in the header exactly as given.
   */
  public static Intent createIntent(final Context context, String progress, String targetValue) {
    Intent pin = new Intent(context, ActivityInsUpload.class);
    pin.putExtra("progress", progress);
    pin.putExtra("targetValue", targetValue);
    return pin;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.viewBack: {
        finishWithTransition();
        break;
      }
      case R.id.btnIns: {
        // The text is sent as typed; the only check is that it is not empty.
        if(!editTextInsUrl.getText().toString().isEmpty()){
          model.taskAddIns(editTextInsUrl.getText().toString());
        }else{
          ContextHelper.showToast(ContextHelper.getString(R.string.url_empty),Toast.LENGTH_LONG);
        }

        break;
      }
    }
  }

}
