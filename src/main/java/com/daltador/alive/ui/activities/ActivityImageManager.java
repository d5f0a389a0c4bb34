/*
 * Hosts a single image-picking fragment and returns its result to the caller as JSON. The launcher
 * passes source, max count, name type and chat id as extras. On first creation these are copied
 * into a DataActivityImageManager; on recreation that object is rebuilt from JSON, along with the
 * current fragment value. Each resume shows the fragment again and hands it the same data object.
 * It also gets a listener whose back and next callbacks end the activity with RESULT_CANCELED or
 * RESULT_OK.
 */
package com.daltador.alive.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityImageManager;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentImageManager;

public class ActivityImageManager extends HPActivityBase {
  /**
   * Public extra keys for the launching Intent; SourceGallery and SourceCamera are the values
   * expected under Source.
   */
  public static final String Source = "source";
  public static final String MaxCount = "maxCount";
  public static final String NameType = "generateNameType";
  public static final String ChatId = "chatId";
  public static final int SourceGallery = 1;
  public static final int SourceCamera = 2;
  private static final String KeyData = "data";
  private static final String KeyFragment = "fragment";
  /**
   * Non-null while the exit confirmation is showing, which stops a second dialog from opening.
   */
  private DialogContainer _dialog;

  /**
   * Shared with the fragment by reference, so changes the fragment makes to it are what
   * onClickNext sends back.
   */
  private DataActivityImageManager _data = new DataActivityImageManager();
  private EFragment _fragment = EFragment.MANAGER;
  private FullScreenProgress _progress;

  public DataActivityImageManager getData() {
    return _data;
  }

  @Override
  protected IFullScreenProgress getProgress() {
    // Created on the first request and reused afterwards.
    if (_progress == null) {
      _progress = new FullScreenProgress(this);
    }
    return _progress;
  }


  @Override
  protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
    setContentView(R.layout.activty_image_manager);
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      // Missing int extras fall back to 0.
      _data.setMaxCount(intent.getIntExtra(MaxCount, 0));
      _data.setChooseSource(intent.getIntExtra(Source, 0));
      _data.setNameType(intent.getIntExtra(NameType, 0));
      _data.setChatId(intent.getStringExtra(ChatId));
      // Removes Source from the activity's own Intent once it is copied, so later reads of
      // getIntent no longer see it.
      intent.removeExtra(Source);
    } else {
      restoreInstanceState(savedInstanceState);
    }
  }

  @Override
  protected void onResumeWithAccount(IHPAccountEnvironment environment) {
    super.onResumeWithAccount(environment);
    // Runs on every resume, so a fragment found by tag gets its data and listener set again each
    // time.
    showFragment(_fragment, _data);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The ordinal is stored but read back through fromInt, which matches on value; for MANAGER
    // both are 0.
    outState.putInt(KeyFragment, _fragment.ordinal());
    if (_data != null) {
      outState.putString(KeyData, DataActivityImageManager.toJSON(_data));
    }
  }

  private void restoreInstanceState(Bundle savedInstanceState) {
    _fragment = EFragment.fromInt(savedInstanceState.getInt(KeyFragment));
    if (savedInstanceState.containsKey(KeyData)) {
      _data = DataActivityImageManager.fromJSON(savedInstanceState.getString(KeyData));
    }
  }

  private void showFragment(EFragment fragment, Object data) {
    FragmentManager manager = getSupportFragmentManager();
    // Enum toString gives the constant name, so the tag is "MANAGER".
    Fragment fraagment = manager.findFragmentByTag(fragment.toString());
    if (fraagment == null) {
      switch (fragment) {
        case MANAGER:
          fraagment = new FragmentImageManager();
          break;
      }
    }
    // Data and listener are set before the transaction, including on a fragment the system
    // restored, which would otherwise have no listener.
    prepareFragment(fraagment, data);
    FragmentTransaction trans = manager.beginTransaction();
    trans.replace(R.id.content_frame, fraagment, fragment.toString());
    trans.attach(fraagment);
    // Allowing state loss lets the commit go through even if the activity state has already been
    // saved.
    trans.commitAllowingStateLoss();
    _fragment = fragment;
  }

  private void prepareFragment(Fragment fraagment, Object data) {
    if (fraagment instanceof FragmentImageManager) {
      FragmentImageManager fragment = (FragmentImageManager) fraagment;
      fragment.setData((DataActivityImageManager) data);
      fragment.setListener(new FragmentImageManager.IFragmentImageManagerListener() {
        @Override
        public void onClickBack(DataActivityImageManager data) {
          // Ignored while a dialog is already open or when data is null.
          if (data != null && _dialog == null) {
            // With picked images the user must confirm leaving; with none the activity cancels at
            // once.
            if (!data.getImages().isEmpty()) {
              _dialog = Dialogs.showAlertDialog(ActivityImageManager.this,
                  null,
                  ContextHelper.getString(R.string.exit_confirmation),
                  ContextHelper.getString(R.string.ok),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      setResult(RESULT_CANCELED, new Intent());
                      finish();
                    }
                  }
                  , null
                  , null
                  , ContextHelper.getString(R.string.app_cancel)
                  , null);
              // Clearing the field on dismiss lets a later back press open the dialog again.
              _dialog.setOnDismissListener(di -> _dialog = null);
            } else {
              setResult(RESULT_CANCELED, new Intent());
              finish();
            }
          }
        }

        @Override
        public void onClickNext(DataActivityImageManager data) {
          Intent intent = new Intent();
          // Returns the activity's _data as JSON under "Tag"; it is the same object the fragment
          // was given.
          intent.putExtra("Tag", DataActivityImageManager.toJSON(_data));
          setResult(RESULT_OK, intent);
          finish();
        }

        @Override
        public void progress(boolean isShow) {
          ActivityImageManager.this.progress(isShow);
        }
      });
    }
  }

  public enum EFragment {
    MANAGER(0);

    public final int value;

    EFragment(int value) {
      this.value = value;
    }

    /**
     * Linear search by value; a value with no match throws IllegalArgumentException, for example
     * fromInt(1).
     */
    public static EFragment fromInt(int value) {
      EFragment result = null;
      for (EFragment item : values()) {
        if (item.value == value) {
          result = item;
          break;
        }
      }
      if (result == null) {
        throw new IllegalArgumentException("EFragment - fromInt");
      }
      return result;
    }

  }
}
