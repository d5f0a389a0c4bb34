/*
 * Edit screen for the signed-in user's profile. It loads an EditorProfile from the account, shows
 * its values in per-field controllers, and lets the user change them through dialogs, pickers and
 * child activities for images and helps. Most edits stay only in the views until getUpdatedEditor
 * copies them back into the editor; interests, avatars and helps also keep state in their
 * adapters, in _editProfile or in updatedHelps. Saving runs validateAndSave, then commitChanges
 * applies the editor through HPAccountManager and reports RESULT_EDITED to the parent; leaving
 * without saving reloads the editor and reports RESULT_CANCELED. The _dialog, _restrictDialog and
 * _menuSheetDialog fields act as guards so only one dialog of each kind is open, and
 * _isBackFromChoosing keeps unsaved edits across returns from child activities.
 */
package com.daltador.alive.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterConnections;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.adapters.AdapterProfileImages;
import com.daltador.alive.adapters.AdapterWallpapersCustom;
import com.daltador.alive.adapters.AdapterWallpapersSystem;
import com.daltador.alive.common.help_classes.BannedWords;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.ControllerChooseWallpaper;
import com.daltador.alive.controllers.ControllerCountry;
import com.daltador.alive.controllers.ControllerEditConnection;
import com.daltador.alive.controllers.ControllerEditGender;
import com.daltador.alive.controllers.ControllerEditLanguage;
import com.daltador.alive.controllers.ControllerEditLocation;
import com.daltador.alive.controllers.ControllerEditNativeLanguage;
import com.daltador.alive.controllers.ControllerSettingInterestValues;
import com.daltador.alive.controllers.ControllerSettingsGender;
import com.daltador.alive.controllers.ControllerSettingsInputText;
import com.daltador.alive.controllers.ControllerSettingsProfileImage;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerSettingsValuesList;
import com.daltador.alive.controllers.ControllerSettingsViewTextHeader;
import com.daltador.alive.controllers.ViewControllerCheckable;
import com.daltador.alive.controllers.ViewControllerInterestsCheckable;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.HelpSection;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfileRestrictions;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.hellpal.ActivityCreateHelp;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.hellpal.profile_section.ModelHelp;
import com.daltador.alive.hellpal.profile_section.ViewControllerHelp;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.GuidelinesCommunityExecutor;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.HelpallUtils;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ModelBirthdayDate;
import com.daltador.alive.help_classes.SettingsBadgeHelper;
import com.daltador.alive.help_classes.TrustScoreValidateHelper;
import com.daltador.alive.help_classes.WallpapersHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityImageManager;
import com.daltador.alive.help_classes.catalogs.CatalogsAccumulateListener;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.models.ModelConnectedPlace;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view.complete_profile.ILanguageAdapter;
import com.daltador.alive.utils.AliOssUtils;
import com.daltador.chat.helpers.ChatTime;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSettingsEditProfile extends HPFragment implements View.OnClickListener,
    ViewControllerHelp.IViewControllerHelpCallback {

  /**
   * Values for the "Action" argument that showFastSettingsByStartAction reads. After one use the
   * argument is reset to the default value, so later resumes open nothing.
   */
  public final static String ACTION_FAST_OPEN_DEFAULT = "default";
  public final static String ACTION_FAST_OPEN_ADD_NATIVE_LANGUAGE = "action_select_native_language";
  public final static String ACTION_FAST_OPEN_ADD_LEARN_LANGUAGE = "action_select_learn_language";
  public final static String ACTION_FAST_OPEN_EDIT_HELPS = "action_edit_helps";

  /**
   * These match Activity.RESULT_CANCELED and Activity.RESULT_OK and are passed to
   * onSettingsEditProfileClosedWithResult.
   */
  public final static int RESULT_CANCELED = 0;
  public final static int RESULT_EDITED = -1;

  /**
   * Bundle key that keeps the URL of the avatar being replaced, so a pending replace survives
   * recreation while the image picker is open.
   */
  private static final String REPLACE_AVATAR = "ReplaceAvatar";

  /**
   * Menu ids in the image source sheet; each one maps to a different "source" extra for
   * ActivityImageManager.
   */
  private static final int MENU_CAMERA = 0;
  private static final int MENU_GALLERY = 1;

  /**
   * Request codes that onActivityResult uses to tell an image pick apart from a help add or edit.
   */
  private static final int CHOSE_IMAGE = 1001;
  private static final int ADD_HELP = 1002;

  /**
   * Caps used by the interests picker and by fillInterestsByCatalog, and as the maximum input
   * lengths of the about and further-information fields.
   */
  private static final int INTERESTS_MAX_COUNT = 20;
  private static final int ABOUT_MAX_LENGTH = 140;
  private static final int INTERESTS_ADVANCED_MAX_LENGTH = 140;

  /**
   * Upper bounds checked before the connection, language and image pickers open; MAX_AVATARS_COUNT
   * also sets how many images the picker may return.
   */
  public static final int MAX_CONNECTIONS = 5;
  public static final int MAX_LANGUAGES = 10;
  public static final int MAX_AVATARS_COUNT = 5;
  
  /**
   * Single slot for the date picker, gender, gender confirmation and wallpaper dialogs. Methods
   * return early while it is set, and each dismiss listener clears it.
   */
  private DialogContainer _dialog;
  /**
   * Holds an open restriction alert, so isCanAddEditImage refuses further requests until that
   * alert is dismissed.
   */
  private DialogContainer _restrictDialog;
  private View _btnBack;
  private View _btnSave;
  private TextView _txtHeader;
  private ControllerSettingsProfileImage _viewSettingsProfileImage;
  private ControllerSettingsInputText _viewUsername;
  private ControllerSettingsGender _viewGender;
  private ControllerSettingsInputText _viewAboutYou;
  private ControllerSettingsSimple _viewBirthDate;
  private ControllerSettingsSimple _viewNationality;
  private ControllerSettingsSimple _viewCurrentLocation;
  private ControllerSettingsViewTextHeader _viewHeaderLanguages;
  private ControllerSettingsValuesList _viewISpeak;
  private ControllerSettingsValuesList _viewImLearning;
  private ViewControllerHelp _viewICanHelp;
  private ControllerSettingsViewTextHeader _viewHeaderICanHelp;
  private ControllerSettingsViewTextHeader _viewHeaderPlaces;
  private ControllerSettingsViewTextHeader _viewHeaderOtherInformation;
  private ControllerSettingsInputText _viewSchool;
  private ControllerSettingInterestValues _viewInterests;
  private ControllerSettingsInputText _viewOccupation;
  private ControllerSettingsInputText _viewState;
  private ControllerSettingsInputText _viewCity;
  private ControllerSettingsValuesList _viewConnections;
  private ControllerSettingsInputText _viewCompany;
  private ControllerSettingsInputText _viewInterestsAdvanced;

  private NestedScrollView _settingsScrollView;

  private AdapterProfileImages _adapterProfileImage;
  private AdapterWallpapersCustom _adapterCustomWallpapers;
  private AdapterWallpapersSystem _adapterSystemWallpapers;
  private ControllerChooseWallpaper _controllerChooseWallpaper;


  /**
   * Custom dialog content shared by editGender and editWallpaper; on dismiss its content is
   * cleared and the field is set to null.
   */
  private DialogView _dialogView;

  private AdapterNativeLanguages _adapterNativeLanguages;
  private AdapterLearningLanguages _adapterLearningLanguages;
  private AdapterConnections _adapterConnections;

  /**
   * Working copy of the profile. getUpdatedEditor writes view values into this same object, and it
   * is replaced with a fresh editor from the account after a commit, a discard or a badge update.
   */
  private EditorProfile _editProfile;
  /**
   * Non-empty while the user replaces an existing avatar. In that case chooseImage asks for one
   * image and uploadAvatars drops this URL from the list.
   */
  private String _replaceAvatarUrl;

  /**
   * The open image source sheet. chooseImage does nothing while it is set, and onMenuClosed or a
   * failed show clears it.
   */
  private BottomSheetMenuDialog _menuSheetDialog;

  /**
   * Set before a child activity starts, so onResumeWithAccount skips reloading the form.
   */
  private boolean _isBackFromChoosing;
  /**
   * Help list after a local add, edit or delete. While it is non-null, initByModel no longer loads
   * helps from the catalog, and fillHelpsByCatalog appends this list.
   */
  List<ModelHelp> updatedHelps;

  /**
   * Catalog loader for countries, helps and interests. It is created in onViewCreated and used by
   * showCountries and updateHelps.
   */
  private ICatalogLoader _loader;

  /**
   * Implemented by a parent that wants to know how the screen closed; returnResultToParentAndClose
   * prefers it over a plain tab close.
   */
  public interface IFragmentSettingsEditProfileCallback extends HPFragment.IHPAccountActivityCallback {
    void onSettingsEditProfileClosedWithResult(int result);
  }

  /**
   * Entry point for both adding (null URL) and replacing an avatar. The checks run in order and
   * short-circuit: edit permission first, then the count limit only when adding, then the
   * community guidelines notice, so the notice appears only once the earlier checks pass. If
   * informCommunityGuidelinesOnce returns false the method stops here, and the lambda passed to it
   * is the other route to executeAddAvatar.
   */
  private void addAvatar(final String replaceAvatarUrl) {
    if (!isCanAddEditImage() ||
        (!TextUtils.isEmpty(replaceAvatarUrl) == false && isAvatarsLimit()) ||
        !GuidelinesCommunityExecutor.informCommunityGuidelinesOnce(getEnvironment(),
            1, null,
            ContextHelper.getApplication().getCurrentActivity(),
            () -> executeAddAvatar(replaceAvatarUrl))) {
      return;
    }
    executeAddAvatar(replaceAvatarUrl);
  }

  /**
   * Does nothing while another dialog held in _dialog is open. The URL is stored before
   * chooseImage runs, because chooseImage reads it to limit the picker to one image.
   */
  private void executeAddAvatar(String replaceAvatarUrl) {
    if (_dialog != null) {
      return;
    }

    _replaceAvatarUrl = replaceAvatarUrl;

    hideKeyboard();

    chooseImage();
  }

  /**
   * Add-only check that runs before addAvatar(String). Restriction flag 128 blocks with a message.
   * Flag 8192 blocks unverified profiles when UpgradeRuleHelper.disableTSLogic() is true, and
   * otherwise defers to the trust-score check; that check shows its own dialog, so message stays
   * null and no second alert appears. A null profile allows the add. When allowed, addAvatar(null)
   * still runs isCanAddEditImage.
   */
  private void addAvatar() {

    boolean allow = true;
    String message = null;

    IPrivateProfile profile = getAccount().getProfile();

    if (profile != null) {
      IProfileRestrictions restrictions = profile.getRestrictions();

      if (restrictions.isRestrictionHasFlag(128)) {
        allow = false;
        message = ContextHelper.getString(R.string.action_restricted_add_photos);

      } else if (restrictions.isRestrictionHasFlag(8192)) {
        if (UpgradeRuleHelper.disableTSLogic()) {
          if (ProfileExtensions.isVerified(profile) == false) {
            allow = false;
            message = ContextHelper.getString(R.string.action_restricted_add_photos_not_verified);
          }
        } else {
          allow = TrustScoreValidateHelper.checkLowScoreWithDialog(profile, getActivity());
        }
      }
    }

    if (allow) {
      addAvatar(null);

    } else if (message != null) {
      // The alert is stored in _restrictDialog so isCanAddEditImage rejects new requests until it
      // is dismissed.
      Activity activity = ContextHelper.getApplication().getCurrentActivity();
      if (activity != null) {
        _restrictDialog = Dialogs.showAlertDialog(activity, ContextHelper.getString(R.string.action_restricted), message,
            ContextHelper.getString(R.string.ok), null, null, null, null, null);
        _restrictDialog.setOnDismissListener(dialog -> _restrictDialog = null);
      }
    }
  }

  /**
   * Shared gate for adding and editing images, also used by the adapter's isCanChooseAvatar. It
   * returns false at once while a restriction alert is showing. Flag 2048 blocks outright; flag
   * 4096 blocks unverified profiles, or uses TrustScoreValidateHelper's result when the
   * trust-score logic is on. The alert is shown only when a message was set, so the trust-score
   * branch never adds a second dialog.
   */
  private boolean isCanAddEditImage() {
    if (_restrictDialog != null) {
      return false;
    }

    String message = "";
    boolean allow = true;

    IPrivateProfile profile = getAccount().getProfile();

    if (profile != null) {
      IProfileRestrictions restrictions = profile.getRestrictions();

      if (restrictions.isRestrictionHasFlag(2048)) {
        allow = false;
        message = ContextHelper.getString(R.string.add_edit_avatar_locked);
      } else if (restrictions.isRestrictionHasFlag(4096)) {
        if (UpgradeRuleHelper.disableTSLogic()) {
          if (ProfileExtensions.isVerified(profile) == false) {
            allow = false;
            message = ContextHelper.getString(R.string.verify_before_add_edit_avatar);
          }
        } else {
          allow = TrustScoreValidateHelper.checkLowScoreWithDialog(profile, getActivity());
        }
      }
    }

    if (!allow && !TextUtils.isEmpty(message)) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        _restrictDialog = Dialogs.showAlertDialog(activity, ContextHelper.getString(R.string.action_restricted),
            message, ContextHelper.getString(R.string.ok), null, null, null, null, null);
        _restrictDialog.setOnDismissListener(dialog -> _restrictDialog = null);
      }
    }
    return allow;
  }

  /**
   * Shows the limit toast and returns true when no free slot is left; for example, 5 avatars give
   * 5 - 5 = 0 free slots.
   */
  private boolean isAvatarsLimit() {
    if (getNotFiledAvatarsCount() <= 0) {
      ContextHelper.makeToast(ContextHelper.getApplicationContext(),
          String.format(ContextHelper.getString(R.string.max_is_up_to_count), String.valueOf(MAX_AVATARS_COUNT)),
          Toast.LENGTH_SHORT)
          .show();
      return true;
    }
    return false;
  }

  /**
   * Free avatar slots: MAX_AVATARS_COUNT minus the adapter's avatar count. It goes negative if the
   * adapter holds more than the cap, and callers treat that like zero.
   */
  private int getNotFiledAvatarsCount() {
    return MAX_AVATARS_COUNT - getAdapterProfileImage().getAvatarsCount();
  }

  /**
   * Opens the camera/gallery sheet and starts ActivityImageManager for the chosen source. The max
   * count is the number of free slots when adding (3 avatars give 2) and 1 when replacing, even if
   * every slot is full. With 0 free slots and nothing to replace, no sheet opens.
   */
  private void chooseImage() {
    final Activity activity = getActivity();

    if (activity == null || _menuSheetDialog != null) {
      return;
    }

    int maxCount = getNotFiledAvatarsCount();
    // check for replaceAvatar dialog
    if (!TextUtils.isEmpty(_replaceAvatarUrl)) {
      maxCount = 1;
    }

    if (maxCount <= 0) {
      return;
    }

    final int maxCountAvatars = maxCount;
    BottomSheetMenuDialog.IMenuListener menuListener = new BottomSheetMenuDialog.IMenuListener() {

      @Override
      public void onMenuItemSelected(int menuId) {

        Intent intent = new Intent(activity, ActivityImageManager.class);

        if (menuId == MENU_CAMERA) {
          intent.putExtra("source", 2);
        } else if (menuId == MENU_GALLERY) {
          intent.putExtra("source", 1);
        }

        intent.putExtra("maxCount", maxCountAvatars);
        intent.putExtra("generateNameType", 2);

        // The flag is set before leaving, so the resume after the picker keeps the unsaved form.
        _isBackFromChoosing = true;
        startActivityForResult(intent, CHOSE_IMAGE);
      }

      @Override
      public void onMenuClosed() {
        _menuSheetDialog = null;
      }
    };

    _menuSheetDialog = new BottomSheetMenuDialog(menuListener);
    _menuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
    _menuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));

    // If showing the sheet fails, the field is cleared so a later tap can open it again.
    try {
      _menuSheetDialog.show(activity);
    } catch (Exception ex) {
      _menuSheetDialog = null;
      LogWriter.e(ex);
    }
  }

  /**
   * Lazily built list of the user's own avatars for use as custom wallpapers. Its context comes
   * from _btnBack, so loadControls must have run first. A String tag on the profile image view,
   * set by initByModel from a saved wallpaper path, marks the selected entry.
   */
  private AdapterWallpapersCustom getAdapterCustomWallpapers() {
    if (_adapterCustomWallpapers == null) {
      _adapterCustomWallpapers = new AdapterWallpapersCustom(_btnBack.getContext(),
          getEnvironment());
      _adapterCustomWallpapers.setItems(getAdapterProfileImage().getAvatars());

      if (_viewSettingsProfileImage.getTag() instanceof  String) {
        _adapterCustomWallpapers.setSelection((String) _viewSettingsProfileImage.getTag());
      }
    }
    return _adapterCustomWallpapers;
  }

  /**
   * Lazily built list of built-in wallpapers. A tag that is neither null nor a String is read as
   * the selected wallpaper id.
   */
  private AdapterWallpapersSystem getAdapterSystemWallpapers() {
    if (_adapterSystemWallpapers == null) {
      _adapterSystemWallpapers = new AdapterWallpapersSystem(_btnBack.getContext());
      if (_viewSettingsProfileImage.getTag() != null && !(_viewSettingsProfileImage.getTag() instanceof  String)) {
        _adapterSystemWallpapers.setSelection((Integer)_viewSettingsProfileImage.getTag());
      }
    }
    return _adapterSystemWallpapers;
  }

  @Override
  protected void onResumeWithAccount(@NonNull IHPAccountEnvironment environment) {
    super.onResumeWithAccount(environment);

    FlurryService.logEvent("Show Edit Profile");

    // The flag is set before opening the image picker, the image gallery or the help editor, so
    // returning from them keeps the unsaved edits. It is reset here after each resume.
    if (!_isBackFromChoosing) {
      initByModel(environment);
      // Runs only on a fresh load, so the one-shot action does not fire again on a return from a
      // child activity.
      showFastSettingsByStartAction();
    }
    _isBackFromChoosing = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    hideKeyboard();
  }

  /**
   * getUpdatedEditor copies the view values into _editProfile itself. The data is stored only when
   * that editor reports changes, together with the private version that onViewCreated checks
   * before restoring.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    EditorProfile changes = getUpdatedEditor(_editProfile);
    if (changes.isChanged()) {
      outState.putString("Data", changes.saveInstanceState());
      outState.putInt("Version", changes.getPrivateVersion());
    }

    if (!TextUtils.isEmpty(_replaceAvatarUrl)) {
      outState.putString(REPLACE_AVATAR, _replaceAvatarUrl);
    }
  }

  /**
   * Runs the one-shot action from the "Action" argument, then resets it so a later resume does not
   * repeat it. The default value and unknown values open nothing.
   */
  private void showFastSettingsByStartAction() {
    Bundle arg = getArguments();
    if (arg != null) {
      String action = arg.getString("Action");
      if (action != null) {
        switch (action) {
          case ACTION_FAST_OPEN_ADD_NATIVE_LANGUAGE:
            editNativeLanguage();
            break;
          case ACTION_FAST_OPEN_ADD_LEARN_LANGUAGE:
            editLearnLanguage();
            break;
          case ACTION_FAST_OPEN_EDIT_HELPS:
            scrollToHelpSection();
        }
        resetStartActionToDefault();
      }
    }
  }

  /**
   * Asks the parent chain, through requestChildFocus, to bring the help controller's view into
   * view.
   */
  private void scrollToHelpSection() {
    _viewICanHelp.getView().getParent().requestChildFocus(_viewICanHelp.getView(), _viewICanHelp.getView());
  }

  private void resetStartActionToDefault() {
    Bundle args = getArguments();
    if (args != null) {
      getArguments().putString("Action", ACTION_FAST_OPEN_DEFAULT);
    }
  }

  /**
   * Lazily builds the wallpaper chooser and wires its selections. Picking on one side clears the
   * other adapter's selection. The choice is stored as the profile image view's tag: an Avatar for
   * a custom image or an Integer for a system wallpaper, which getUpdatedEditor later turns into a
   * wallpaper path and id.
   */
  @SuppressWarnings("unchecked")
  private ControllerChooseWallpaper getChooseWallpapersController() {
    if (_controllerChooseWallpaper == null) {
      _controllerChooseWallpaper = new ControllerChooseWallpaper(getActivity());

      _controllerChooseWallpaper.getView();
      _controllerChooseWallpaper.setAdapterCustomWallpapers(getAdapterCustomWallpapers());
      _controllerChooseWallpaper.setAdapterSystemWallpapers(getAdapterSystemWallpapers());
      _controllerChooseWallpaper.setListener(new ControllerChooseWallpaper.IControllerChooseWallpaperListener() {
        @Override
        public void onSelectedCustom(int position) {
          // Selecting a wallpaper closes the wallpaper dialog; its dismiss listener clears _dialog
          // and _dialogView.
          if (_dialog != null) {
            _dialog.dismiss();
          }
          Map<String, String> flurryParams = new HashMap<>();
          flurryParams.put("Action", "Choose Wallpaper Custom");
          FlurryService.logEvent("Optional Edit Profile", flurryParams);

          Avatar wallpaper = getAdapterCustomWallpapers().getItem(position);

          getAdapterCustomWallpapers().setSelection(wallpaper.getUrl());
          getAdapterSystemWallpapers().setSelection(-1);
          _viewSettingsProfileImage.setTag(wallpaper);
          _viewSettingsProfileImage.setBackgroundResource(wallpaper.getUrl());

        }

        @Override
        public void onSelectedSystem(int position) {
          if (_dialog != null) {
            _dialog.dismiss();
          }
          Map<String, String> flurryParams = new HashMap<>();
          flurryParams.put("Action", "Choose Wallpaper System");
          FlurryService.logEvent("Optional Edit Profile", flurryParams);

          Integer wallpaper = getAdapterSystemWallpapers().getItem(position);

          getAdapterSystemWallpapers().setSelection(wallpaper);
          getAdapterCustomWallpapers().setSelection("");
          _viewSettingsProfileImage.setTag(wallpaper);
          _viewSettingsProfileImage.setBackgroundResource(WallpapersHelper.INSTANCE.getWallpaperResource(wallpaper));
        }
      });
    }
    return _controllerChooseWallpaper;
  }

  /**
   * Lazily builds the edit-mode avatar adapter. Add and edit taps go through the two addAvatar
   * methods. A plain tap opens the gallery preview at that position, unless a dialog is open or
   * the position has no image.
   */
  private AdapterProfileImages getAdapterProfileImage() {
    if (_adapterProfileImage == null) {
      _adapterProfileImage = new AdapterProfileImages(getActivity(), getEnvironment());
      _adapterProfileImage.setEditMode(true);
      _adapterProfileImage.setListener(new AdapterProfileImages.IAdapterProfileImagesListener() {
        @Override
        public void onItemAddClicked() {
          addAvatar();
        }

        @Override
        public void onItemEditClicked(String replaceAvatarUrl) {
          addAvatar(replaceAvatarUrl);
        }

        @Override
        public void onItemClicked(String avatar, int position) {
          if (_adapterProfileImage == null || _dialog != null) {
            return;
          }

          List<IGalleryImage> images = _adapterProfileImage.getPreviewAvatars();
          IGalleryImage image = Functions.tryGet(images, position);
          if (image == null) {
            return;
          }

          Intent intent = ActivityImageGallery.createIntent(getActivity(), images, image);
          // The flag is set before the gallery opens, so returning from it does not reload the
          // form.
          _isBackFromChoosing = true;
          startActivity(intent);
        }

        @Override
        public boolean isCanChooseAvatar() {
          return FragmentSettingsEditProfile.this.isCanAddEditImage();
        }
      });
    }
    return _adapterProfileImage;
  }
  
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_editprofilesettings, container, false);
  }

  /**
   * Saved edits are restored only when the saved version equals the current editor's private
   * version, so state written for an older profile version is dropped; -1 stands for no saved
   * state. The loader must exist, and the controls must be loaded and initialised, before
   * onResumeWithAccount calls initByModel.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    int version = -1;
    String data = null;
    if (savedInstanceState != null) {
      version = savedInstanceState.getInt("Version", -1);
      data = savedInstanceState.getString("Data");
      _replaceAvatarUrl = savedInstanceState.getString(REPLACE_AVATAR);
    }

    IHPAccountEnvironment environment = getEnvironment();
    _loader = CatalogLoader.create()
        .createCountries(environment)
        .createHelps(environment)
        .createInterests(environment);
    _editProfile = HPAccountManager.edit(environment.getAccount());
    if (version == _editProfile.getPrivateVersion() && !StringHelper.isEmpty(data)) {
      _editProfile.readInstanceState(data);
    }

    loadControls();
    initControls();
    // Requests the user's own info, with uid and to_uid both set to the current user. On ret 0,
    // the gender row, whose header is the ID string, shows the uidx value and the icon list.
    // Errors and completion are ignored, so on failure the row keeps its previous text.
    RequestBody requestBody = new RequestBodyBuilder().put("uid",getAccount().getProfile().getUserID()).put("to_uid",getAccount().getProfile().getUserID()).build();
    // The request runs on the io scheduler and results arrive on the Android main thread, so
    // onNext can touch views.
    RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserInfoModule>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(UserInfoModule userInfoModule) {
        if (userInfoModule.getRet() ==0) {
            _viewGender.setTextValue(String.valueOf(userInfoModule.getInfo().getUidx()));
          _viewGender.setIco(userInfoModule.getInfo().getIco_list());
        }
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  /**
   * Binds every field controller to its layout view; does nothing when the fragment has no view
   * yet.
   */
  private void loadControls() {
    final View view = getView();
    if (view == null) {
      return;
    }


    _btnBack = view.findViewById(R.id.btnBack);
    _btnSave = view.findViewById(R.id.btnSave);
    _txtHeader = view.findViewById(R.id.txtHeader);

    _viewSettingsProfileImage = new ControllerSettingsProfileImage(getEnvironment(),
        view.findViewById(R.id.viewProfilePhoto));
    _viewUsername = new ControllerSettingsInputText(view.findViewById(R.id.viewUsername),
        R.layout.control_settings_inputtext);
    _viewGender = new ControllerSettingsGender(view.findViewById(R.id.viewGender));
    _viewAboutYou = new ControllerSettingsInputText(view.findViewById(R.id.viewAboutYou),
        R.layout.control_settings_inputtext, ABOUT_MAX_LENGTH);
    _viewBirthDate = new ControllerSettingsSimple(view.findViewById(R.id.viewBirthDate));
    _viewNationality = new ControllerSettingsSimple(view.findViewById(R.id.viewNationality));
    _viewCurrentLocation = new ControllerSettingsSimple(view.findViewById(R.id.viewCurrentLocation));
    _viewHeaderLanguages = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderLanguages));
    _viewISpeak = new ControllerSettingsValuesList(view.findViewById(R.id.viewISpeak));
    _viewImLearning = new ControllerSettingsValuesList(view.findViewById(R.id.viewImLearning));
    _viewICanHelp = new ViewControllerHelp(view.findViewById(R.id.viewICanHelp), this, true);
    _viewHeaderICanHelp = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderICanHelp));
    _viewHeaderOtherInformation = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderOtherInformation));
    _viewSchool = new ControllerSettingsInputText(view.findViewById(R.id.viewSchool),
        R.layout.control_settings_inputtext);
    // Removal callback for an interest chip. It removes the first id equal to the removed one from
    // the editor's interests and writes the list back; an id not in the list changes nothing.
    _viewInterests = new ControllerSettingInterestValues(view.findViewById(R.id.viewInterests), (interestId) -> {
      List<String> ids = _editProfile.getInterestsArray();
      String interestToRemove = Functions.find(ids, (id) -> {
        if (id.equals(interestId)) {
          return true;
        } else {
          return false;
        }
      });
      if (interestToRemove != null) {
        ids.remove(interestToRemove);
        _editProfile.setInterestsArray(ids);
      }
    });
    _viewOccupation = new ControllerSettingsInputText(view.findViewById(R.id.viewOccupation),
        R.layout.control_settings_inputtext);
    _viewHeaderPlaces = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderPlaces));
    _viewState = new ControllerSettingsInputText(view.findViewById(R.id.viewState),
        R.layout.control_settings_inputtext);
    _viewCity = new ControllerSettingsInputText(view.findViewById(R.id.viewCity),
        R.layout.control_settings_inputtext);
    _viewConnections = new ControllerSettingsValuesList(view.findViewById(R.id.viewConnections));
    _viewCompany = new ControllerSettingsInputText(view.findViewById(R.id.viewCompany),
        R.layout.control_settings_inputtext);
    _viewInterestsAdvanced = new ControllerSettingsInputText(view.findViewById(R.id.viewInterestsAdvanced),
        R.layout.control_settings_inputtext, INTERESTS_ADVANCED_MAX_LENGTH);

    _settingsScrollView = view.findViewById(R.id.settingsScrollView);
  }

  /**
   * Wires click listeners, headers, hints, adapters and the name validator but sets no values;
   * initByModel fills those later. It ends with the help-section badge check.
   */
  private void initControls() {

    _btnBack.setOnClickListener(this);
    _txtHeader.setOnClickListener(this);
    _btnSave.setOnClickListener(this);

    _viewSettingsProfileImage.setEditMode(true);

    _viewUsername.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewGender.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewAboutYou.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewBirthDate.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewNationality.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewCurrentLocation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewISpeak.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewImLearning.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewSchool.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewOccupation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewInterests.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewState.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewCity.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewConnections.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewCompany.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
    _viewInterestsAdvanced.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);

    _txtHeader.setText(ContextHelper.getString(R.string.edit_profile));
    _viewSettingsProfileImage.setAdapter(getAdapterProfileImage());

    _viewUsername.hideTopDivider();
    _viewUsername.setTextHeader(ContextHelper.getString(R.string.username) + ":");
    _viewUsername.setEditTextHint(ContextHelper.getString(R.string.your_username));

    // validator for nickname: rejects empty names and reserved words
    _viewUsername.setTextValidator((text) -> {
      if (text.isEmpty()) {
        ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.name_invalid),
            Toast.LENGTH_SHORT).show();
        return false;
      }
      if (BannedWords.isContainsHelloPal(text)) {
        ContextHelper.makeToast(ContextHelper.getApplicationContext(),
            ContextHelper.getString(R.string.please_use_a_different_name), Toast.LENGTH_SHORT).show();
        return false;
      }
      return true;
    });


    // Summary text shared by the school, occupation, state, city and company fields.
    String maxSymbolNames = ContextHelper.getString(R.string.max_is_up_to_30_symbols);

    // The gender controller is read-only here. Taps go to onClick, which checks verification
    // before opening editGender.
    _viewGender.setTextHeader(ContextHelper.getString(R.string.id) + ":");
    _viewGender.setReadOnly(true);
    _viewGender.setOnClickListener(this);

    _viewAboutYou.setTextHeader(ContextHelper.getString(R.string.about_you) + ":");
    _viewAboutYou.setEditTextHint(ContextHelper.getString(R.string.your_description));
    _viewAboutYou.setTextSummary(String.format(ContextHelper.getString(R.string.max_is_up_to_count_symbols), String.valueOf(ABOUT_MAX_LENGTH)));

    _viewBirthDate.setTextHeader(ContextHelper.getString(R.string.date_of_birth) + ":");
    _viewBirthDate.setOnClickListener(this);
    _viewNationality.setTextHeader(ContextHelper.getString(R.string.nationality) + ":");
    _viewNationality.setOnClickListener(this);

    _viewHeaderPlaces.setText(ContextHelper.getString(R.string.places) + ":");
    _viewCurrentLocation.setTextHeader(ContextHelper.getString(R.string.current_location) + ":");
    _viewCurrentLocation.setOnClickListener(this);

    _viewHeaderLanguages.setText(ContextHelper.getString(R.string.languages) + ":");
    _viewISpeak.hideTopDivider();
    _viewISpeak.setTextHeader(ContextHelper.getString(R.string.i_speak) + ":");
    _viewISpeak.setAddButtonText(ContextHelper.getString(R.string.add_more));
    _viewISpeak.setAddItemListener(v -> editNativeLanguage());
    _viewImLearning.setTextHeader(ContextHelper.getString(R.string.i_m_learning) + ":");
    _viewImLearning.setAddButtonText(ContextHelper.getString(R.string.add_more));
    _viewImLearning.setAddItemListener(v -> editLearnLanguage());
    _viewHeaderICanHelp.setText(ContextHelper.getString(R.string.i_can_help_with_dots));
    _viewHeaderOtherInformation.setText(ContextHelper.getString(R.string.other_information) + ":");

    _viewSchool.setTextHeader(ContextHelper.getString(R.string.education) + ":");
    _viewSchool.setEditTextHint(ContextHelper.getString(R.string.your_school));
    _viewSchool.setTextSummary(maxSymbolNames);

    _viewInterests.setTextHeader(ContextHelper.getString(R.string.interests) + ":");
    _viewInterests.setAddButtonText(ContextHelper.getString(R.string.add));
    _viewInterests.setAddItemListener(v -> editInterests());

    _viewOccupation.setTextHeader(ContextHelper.getString(R.string.occupation) + ":");
    _viewOccupation.setEditTextHint(ContextHelper.getString(R.string.your_occupation));
    _viewOccupation.setTextSummary(maxSymbolNames);

    // The language adapters hold the edited lists, and getUpdatedEditor compares their items with
    // the editor on save.
    _adapterNativeLanguages = new AdapterNativeLanguages(getEnvironment(), getActivity(), true, false, R.layout.layout_settings_value_native_language, AdapterNativeLanguages.SOURCE_EDIT_PROFILE);
    _viewISpeak.setAdapter(_adapterNativeLanguages);

    _adapterLearningLanguages = new AdapterLearningLanguages(getEnvironment(), getActivity(), true);
    _viewImLearning.setAdapter(_adapterLearningLanguages);

    _viewState.setTextHeader(ContextHelper.getString(R.string.state_of_province) + ":");
    _viewState.setEditTextHint(ContextHelper.getString(R.string.your_state));
    _viewState.setTextSummary(maxSymbolNames);

    _viewCity.setTextHeader(ContextHelper.getString(R.string.city) + ":");
    _viewCity.setEditTextHint(ContextHelper.getString(R.string.your_city));
    _viewCity.setTextSummary(maxSymbolNames);

    _viewConnections.setTextHeader(ContextHelper.getString(R.string.connected_places) + ":");
    _viewConnections.setAddButtonText(ContextHelper.getString(R.string.add_more));
    _viewConnections.setAddItemListener((v) -> editConnections(null));
    _viewConnections.setEditable(true, (view1) -> {
    });
    _viewConnections.setAdapter(_adapterConnections = new AdapterConnections(getActivity(), true));

    _viewCompany.setTextHeader(ContextHelper.getString(R.string.company) + ":");
    _viewCompany.setEditTextHint(ContextHelper.getString(R.string.your_company));
    _viewCompany.setTextSummary(maxSymbolNames);

    _viewInterestsAdvanced.setTextHeader(ContextHelper.getString(R.string.further_information) + ":");
    _viewInterestsAdvanced.setEditTextHint(ContextHelper.getString(R.string.additional_details_interests));
    _viewInterestsAdvanced.setTextSummary(String.format(ContextHelper.getString(R.string.max_is_up_to_count_symbols), String.valueOf(INTERESTS_ADVANCED_MAX_LENGTH)));

    checkICanHelpBadge(_editProfile);
  }

  /**
   * Shows a badge with the help-section count. When the count is above zero, a scroll listener
   * watches for the header to become visible and then calls resetHelpSectionBadge; at zero no
   * listener is added.
   */
  private void checkICanHelpBadge(IPrivateProfile profile) {
    int badgeCounter = SettingsBadgeHelper.getBadgesHelpSection(profile);
    _viewHeaderICanHelp.showBadge(String.valueOf(badgeCounter), badgeCounter > 0 ? true : false);

    if (badgeCounter > 0) {
      _settingsScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        Rect scrollBounds = new Rect();
        _settingsScrollView.getHitRect(scrollBounds);
        // getLocalVisibleRect returns true when any part of the header is visible, and it
        // overwrites scrollBounds with that visible part.
        if (_viewHeaderICanHelp.getView().getLocalVisibleRect(scrollBounds)) {
          resetHelpSectionBadge();
        }
      });
    }
  }

  /**
   * Counts again from the account, so a badge that was already cleared does nothing. Otherwise it
   * removes the scroll listener, sets bit 0x1000 in the seen features, applies that to the account
   * and reloads _editProfile so it reflects the applied account.
   */
  private void resetHelpSectionBadge() {
    IPrivateProfile profile = getEnvironment().getAccount();
    int badgeCounter = SettingsBadgeHelper.getBadgesHelpSection(profile);

    if (badgeCounter > 0) {
      _settingsScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);

      EditorProfile editor = HPAccountManager.edit(profile);
      editor.setSeenFeatures(editor.getSeenFeatures() | 0x1000);
      HPAccountManager.apply(editor);

      _editProfile = HPAccountManager.edit(getEnvironment().getAccount());
    }
  }

  /**
   * Opens the connection editor for a new place (null item) or an existing one, passing the
   * current source items and the edited item's source. When 5 places already exist, a snack bar is
   * shown instead, for edits as well.
   */
  private void editConnections(ModelConnectedPlace item) {
    hideKeyboard();

    if (_adapterConnections.getCount() < MAX_CONNECTIONS) {
      ContextHelper.getString(R.string.add_connected_place);

      ControllerEditConnection controller = new ControllerEditConnection(
          getEnvironment(),
          getView(),
          getActivity(),
          new ControllerEditConnection.IControllerConnectionCallback() {
            // add appends to the adapter and save updates it; both close the menu dialog through
            // cancel.
            @Override
            public void add(Connection connection) {
              _adapterConnections.addItem(new ModelConnectedPlace(getEnvironment(), connection));

              sendFlurryEvent("Add Connection");
              cancel();
            }

            @Override
            public void save(Connection connection) {
              _adapterConnections.update(new ModelConnectedPlace(getEnvironment(), connection));

              sendFlurryEvent("Edit Connection");
              cancel();
            }

            @Override
            public void showDialog(View view) {
              showMenuDialog(view, getDialogConfig());
            }

            @Override
            public void cancel() {
              cancelMenuDialog();
            }
          }, _adapterConnections.getSourceItems(), item == null ? null : item.getSource());

    } else {
      showSnackBar(ContextHelper.getString(R.string.you_have_maximum_connections_count));
    }
  }

  /**
   * Back is always consumed while the fragment is attached, and goes through the same exit dialog
   * as the back button.
   */
  @Override
  public boolean onBackPressed() {
    final Activity activity = getActivity();
    if (activity != null) {
      showExitDialog(activity);
      return true;
    }
    return false;
  }

  /**
   * Locales of the current native languages, passed to the picker as the set already chosen.
   */
  private List<String> getNativeLanguages() {
    List<String> list = new ArrayList<>();
    for (LanguageUser user: _adapterNativeLanguages.getItems()) {
      list.add(user.getLocale());
    }
    return list;
  }

  private List<String> getLearnLanguages() {
    List<String> list = new ArrayList<>();
    for (LanguageUser user: _adapterLearningLanguages.getItems()) {
      list.add(user.getLocale());
    }
    return list;
  }

  /**
   * The analytics event is logged only when the picker opened; at the limit a snack bar explains
   * why it did not.
   */
  private void editLearnLanguage() {
    if (showLearningLanguagePicker(_adapterLearningLanguages, getLearnLanguages())) {
      sendFlurryEvent("Add Learning Language");
    } else {
      showSnackBar(ContextHelper.getString(R.string.you_have_maximum_learn_languages_count));
    }
  }

  private void editNativeLanguage() {
    if (showNativeLanguagePicker(_adapterNativeLanguages, getNativeLanguages())) {
      sendFlurryEvent("Add Speak Language");
    } else {
      showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
    }
  }

  private void sendFlurryEvent(String action) {
    Map<String, String> flurryParams = new HashMap<>();
    flurryParams.put("Action", action);
    FlurryService.logEvent("Action Edit Profile", flurryParams);
  }

  /**
   * Opens the learning language picker and returns true when fewer than MAX_LANGUAGES are listed;
   * at 10 or more it returns false. A picked language is added straight to the adapter, which
   * getUpdatedEditor reads on save.
   */
  private boolean showLearningLanguagePicker(ILanguageAdapter adapter, List<String> learnLanguages) {
    hideKeyboard();

    if (adapter.getCount() < MAX_LANGUAGES) {
      ControllerEditLanguage controller = new ControllerEditLanguage(
          getContext(),
          getEnvironment(),
          learnLanguages,
          new ControllerEditLanguage.IControllerEditLanguageCallback() {

            @Override
            public void save(LanguageUser language, View view) {
              adapter.addItem(language);
              cancelMenuDialog();
            }

            @Override
            public void cancelDialog() {
              cancelMenuDialog();
            }
          });

      showMenuDialog(controller.getView(), getDialogConfig());
      return true;
    }
    showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
    return false;
  }

  /**
   * Uses the same limit as the learning picker. Nothing is shown here directly: the callback's
   * showDialog opens the menu dialog when the controller calls it, and save adds the language to
   * the adapter.
   */
  private boolean showNativeLanguagePicker(ILanguageAdapter adapter, List<String> nativeLanguages) {
    hideKeyboard();

    if (adapter.getCount() < MAX_LANGUAGES) {
      ControllerEditNativeLanguage controller = new ControllerEditNativeLanguage(
          getView(),
          getEnvironment(),
          nativeLanguages,
          new ControllerEditNativeLanguage.IControllerEditLanguageCallback() {

            @Override
            public void save(LanguageUser language) {
              adapter.addItem(language);
              cancel();
            }

            @Override
            public void showDialog(View view) {
              showMenuDialog(view, getDialogConfig());
            }

            @Override
            public void cancel() {
              cancelMenuDialog();
            }
          });
      return true;
    }
    showSnackBar(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
    return false;
  }

  /**
   * The same config is used for every bottom menu dialog this screen opens.
   */
  private Bundle getDialogConfig() {
    Bundle config = new Bundle();
    config.putInt("State", 3);
    return config;
  }

  /**
   * Opens the interest picker seeded with the editor's current ids and capped at
   * INTERESTS_MAX_COUNT. Save shows the chosen chips and stores their short names in _editProfile
   * at once; cancel only closes the dialog.
   */
  @SuppressLint("RestrictedApi")
  private void editInterests() {
    final View view = getView();
    if (view == null) {
      return;
    }

    hideKeyboard();

    IHPAccountEnvironment environment = getEnvironment();
    if (environment == null) {
      return;
    }
    // The ids are copied into a set, so the picker gets each id once.
    Set<String> values = new HashSet<>(_editProfile.getInterestsArray());

    ViewControllerInterestsCheckable controller = new ViewControllerInterestsCheckable(
        view, ContextHelper.getString(R.string.add_interests),
        values, INTERESTS_MAX_COUNT,
        CatalogsService.getService(InterestsService.class),
        new ViewControllerCheckable.IControllerListSearchCallBack<ModelInterest>() {
          @Override
          public void save(List<ModelInterest> items) {
            _viewInterests.loadEditChips(items);

            // The short names are written to _editProfile now rather than on save. When the
            // catalog is loaded, getUpdatedEditor later replaces them with the chips' UIDs.
            _editProfile.setInterestsArray(Functions.map(items, ModelInterest::getShortName));

            cancelMenuDialog();
          }

          @Override
          public void cancel() {
            cancelMenuDialog();
          }
        });
    showMenuDialog(controller.getView(), getDialogConfig());
  }

  /**
   * Routes clicks: back or the header open the exit dialog, save validates and commits, and each
   * row opens its own editor.
   */
  @Override
  public void onClick(View v) {
    Activity activity = getActivity();
    if (v.getId() == _btnBack.getId() || v.getId() == _txtHeader.getId()) {
      if (activity != null) {
        showExitDialog(activity);
      }
    } else if (v.getId() == _btnSave.getId()) {
      sendFlurryEvent("Save");
      // getUpdatedEditor fills _editProfile from the views before validation.
      validateAndSave(getUpdatedEditor(_editProfile), activity);
    } else if (v.getId() == _viewBirthDate.getViewId()) {
      updateBirthDate();
    } else if (v.getId() == _viewNationality.getViewId()) {
      editLocation(ControllerEditLocation.EditCountryType.NATIONALITY);
    } else if (v.getId() == _viewCurrentLocation.getViewId()) {
      editLocation(ControllerEditLocation.EditCountryType.CURRENT_LOCATION);
    } else if (v.getId() == _viewGender.getViewId()) {
      if (activity != null) {
        // Verify flag 16 locks the gender; flag 4 only chooses which lock message appears.
        EditorProfile localProfile = HPAccountManager.edit(getAccount().getProfile());
        if (ProfileExtensions.hasVerifyFlag(localProfile, 16)) {
          Dialogs.showAlertDialog(activity, null,
              ProfileExtensions.hasVerifyFlag(localProfile, 4) ?
                  ContextHelper.getString(R.string.about_gender_verified_document_lock) :
                  ContextHelper.getString(R.string.about_gender_verified_lock),
              ContextHelper.getString(R.string.ok), null, null, null, null, null);
        } else {
          if (_dialog != null) {
            return;
          }
          _dialog = Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.you_can_change_gender_one_time),
              ContextHelper.getString(R.string.app_cancel), null, null, null, ContextHelper.getString(R.string.txt_cont),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  // _dialog is cleared before editGender runs, because editGender returns early
                  // while _dialog is set.
                  _dialog = null;
                  editGender();
                }
              });

          _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
      }
    }
  }

  /**
   * Collects the view values first. With changes, the user chooses between saving and discarding.
   * Without changes, or on discard, a fresh editor replaces _editProfile, because getUpdatedEditor
   * already wrote the unsaved values into it; the views are then reset before closing with
   * RESULT_CANCELED.
   */
  private void showExitDialog(final Activity activity) {

    final EditorProfile changes = getUpdatedEditor(_editProfile);
    LogWriter.eL("changes = " + changes.saveInstanceState());
    if (changes.isChanged()) {
      Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.do_you_want_to_save_changes),
          ContextHelper.getString(R.string.yes), (dialog, which) -> validateAndSave(changes, activity),
          null, null, ContextHelper.getString(R.string.no), (dialog, which) -> {
            // Discarding replaces the editor before initByModel, so the views show the stored
            // values again.
            _editProfile = HPAccountManager.edit(getEnvironment().getAccount());
            initByModel(getEnvironment());

            returnResultToParentAndClose(RESULT_CANCELED);
          });
    } else {
      _editProfile = HPAccountManager.edit(getEnvironment().getAccount());
      initByModel(getEnvironment());

      returnResultToParentAndClose(RESULT_CANCELED);
    }
  }

  /**
   * Banned-word checks run only when the name differs from the stored one. WORDS_EXISTS blocks
   * saving with an alert. PART_OF_TEXT asks first and, on continue, sets bit 1 of the suspected
   * flag and commits. Any other result clears that bit and commits.
   */
  private void validateAndSave(final EditorProfile changes, Activity activity) {
    boolean canCommitChanges = true;

    String changeName = _viewUsername.getTextValue();
    // The name is compared against a fresh editor from the account, since changes may already hold
    // the new name.
    if (!HPAccountManager.edit(getEnvironment().getAccount()).getFirstName().equals(changeName)) {
      BannedWords.EValidationResult result = BannedWords.isContainsBannedWord(changeName);

      switch (result) {
        case WORDS_EXISTS:
          canCommitChanges = false;
          Dialogs.showAlertDialog(activity, null,
              ContextHelper.getString(R.string.name_contains_banned_word),
              ContextHelper.getString(R.string.ok), null, null, null, null, null);
          break;

        case PART_OF_TEXT:
          canCommitChanges = false;
          Dialogs.showAlertDialog(activity, null,
              ContextHelper.getString(R.string.name_contains_banned_word_partially),
              ContextHelper.getString(R.string.app_cancel), null, null, null, ContextHelper.getString(R.string.txt_cont),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  // The lowest bit of the suspected flag marks a name that contains a banned word
                  // in part.
                  changes.setSuspected(changes.getSuspectedFlag() | 1);
                  commitChanges(changes);
                }
              });
          break;

        default:
          changes.setSuspected(changes.getSuspectedFlag() & ~1);
          break;
      }
    }

    if (canCommitChanges) {
      commitChanges(changes);
    }
  }

  /**
   * Does nothing in offline mode. Otherwise a URI is built from each avatar's storage URI first;
   * any exception there or in apply is only logged, and the screen stays open. On success the
   * editor is applied and reloaded, the views are reset and the parent is told RESULT_EDITED.
   */
  private void commitChanges(EditorProfile changes) {
    if (ContextHelper.getApplication().isOfflineMode(true) == false) {
      try {
        JSONArray avatars = new JSONArray();
        for (Avatar avatar : changes.getAvatars()) {
          String avatarLinkUrl = getEnvironment().getResourcesContext().getStorageUri(avatar.getUrl());
          URI avatarLink = new URI(avatarLinkUrl);
          avatars.put(avatarLink.toString());
        }

        // Apply runs before the reload, so the fresh editor read from the account already holds
        // the saved values.
        HPAccountManager.apply(changes);

        _editProfile = HPAccountManager.edit(getEnvironment().getAccount());
        initByModel(getEnvironment());

        returnResultToParentAndClose(RESULT_EDITED);

      } catch (Exception ex) {
        LogWriter.e(ex);
      }
    }
  }

  /**
   * Verify flag 8 locks the date and shows an explanation instead of the picker. Otherwise the
   * picker starts at the shown date or, when there is none, at a fixed default.
   */
  private void updateBirthDate() {
    if (_dialog != null) {
      return;
    }

    EditorProfile editor = HPAccountManager.edit(getAccount().getProfile());

    if (ProfileExtensions.hasVerifyFlag(editor, 8)) {
      Activity activity = ContextHelper.getApplication().getCurrentActivity();
      if (activity == null) {
        return;
      }

      Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.about_age_verified),
          ContextHelper.getString(R.string.ok), null, null, null, null, null);
      return;
    }

    hideKeyboard();

    // ModelBirthdayDate uses zero-based months like Calendar and DatePickerDialog, so the default
    // month index 0 is the first month.
    final ModelBirthdayDate oldBirthDate = _viewBirthDate.getTag() != null ?
        (ModelBirthdayDate) _viewBirthDate.getTag() :
        new ModelBirthdayDate(1990, 0, 1);
    updateBirthDate(oldBirthDate);
  }

  /**
   * Opens a date picker. A picked date is stored as the row's tag and shown, and only a real
   * change logs the analytics event. The range runs from one second before the point 90 years ago
   * up to 6 years ago, both counted from now.
   */
  private void updateBirthDate(final ModelBirthdayDate oldBirthDate) {
    try {
      DatePickerDialog dpd = new DatePickerDialog(Dialogs.getFixedDialogContext(getActivity()), R.style.DialogPicker,
          (view, year, month, dayOfMonth) -> {
            ModelBirthdayDate newBirthDate = new ModelBirthdayDate(year, month, dayOfMonth);

            _viewBirthDate.setTag(newBirthDate);
            _viewBirthDate.setTextValue(newBirthDate.toLongString());

            // flurry analytics
            if (oldBirthDate.getYear() != newBirthDate.getYear() ||
                oldBirthDate.getMonth() != newBirthDate.getMonth() ||
                oldBirthDate.getDay() != newBirthDate.getDay()) {
              Map<String, String> flurryParams = new HashMap<>();
              flurryParams.put("Action", "Date Changed");
              FlurryService.logEvent("Action Edit Profile", flurryParams);
            }

          }, oldBirthDate.getYear(), oldBirthDate.getMonth(), oldBirthDate.getDay());
      dpd.setCanceledOnTouchOutside(false);

      // Stored in _dialog so other dialog openers wait; the dismiss listener clears it.
      _dialog = new DialogContainer(dpd);
      _dialog.show();

      Calendar c = Calendar.getInstance();
      c.add(Calendar.YEAR, -6);
      dpd.getDatePicker().setMaxDate(c.getTimeInMillis());

      c = Calendar.getInstance();
      c.add(Calendar.YEAR, -90);
      dpd.getDatePicker().setMinDate(c.getTimeInMillis() - 1000);

      _dialog.setOnDismissListener((dialog) -> _dialog = null);
    } catch (Exception ex) {
      LogWriter.e(ex);
    }
  }

  /**
   * Shows the gender chooser. OK changes only the row; the new value reaches the editor through
   * getUpdatedEditor on save.
   */
  private void editGender() {
    if (_dialog != null) {
      return;
    }

    Activity activity = ContextHelper.getApplication().getCurrentActivity();
    if (activity == null) {
      return;
    }

    hideKeyboard();

    _dialogView = new DialogView(activity);
    ControllerEditGender local = new ControllerEditGender(activity);
    local.setGender(_viewGender.getGender());

    _dialogView.setContentView(local.getView());
    _dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
    _dialogView.addButton(2, ContextHelper.getString(R.string.ok),
        view -> _viewGender.setGender(local.getGender()));
    _dialogView.setTitle(ContextHelper.getString(R.string.please_select_your_gender));

    _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);
    _dialog.setOnDismissListener(dialog -> {
      _dialogView.clearContentView();
      _dialogView = null;
      _dialog = null;
    });
  }

  /**
   * Opens the country picker for nationality or current location. The chosen ModelCountry is kept
   * as the row's tag, which getUpdatedEditor reads, and the row shows the view the picker built.
   */
  private void editLocation(final ControllerEditLocation.EditCountryType controlType) {
    hideKeyboard();

    ControllerEditLocation controller = new ControllerEditLocation(
        getContext(),
        getEnvironment(),
        controlType,
        new ControllerEditLocation.IControllerEditLocationCallback() {
          @Override
          public void save(ModelCountry model, ControllerEditLocation.EditCountryType source, View view) {
            if (source == ControllerEditLocation.EditCountryType.CURRENT_LOCATION) {
              sendFlurryEvent("Location Changed");
              _viewCurrentLocation.setTag(model);
              _viewCurrentLocation.setCustomViewValue(view);
            } else if (source == ControllerEditLocation.EditCountryType.NATIONALITY) {
              sendFlurryEvent("Nationality Changed");
              _viewNationality.setTag(model);
              _viewNationality.setCustomViewValue(view);
            }
            close();
          }

          @Override
          public void close() {
            cancelMenuDialog();
          }
        });

    showMenuDialog(controller.getView(), getDialogConfig());
  }

  /**
   * Shows the wallpaper chooser in a custom dialog; the chooser's listener stores the choice and
   * dismisses the dialog.
   */
  private void editWallpaper() {
    if (_dialog != null) {
      return;
    }

    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    hideKeyboard();

    _dialogView = new DialogView(activity);

    _dialogView.setContentView(getChooseWallpapersController().getView());
    _dialogView.addButton(1, getActivity().getString(R.string.app_cancel), null);
    _dialogView.setTitle(ContextHelper.getString(R.string.choose_wallpaper));

    _dialog = Dialogs.showAlertDialogCustom(activity, _dialogView);
    _dialog.setOnDismissListener(dialog -> {
      _dialogView.clearContentView();
      _dialogView = null;
      _dialog = null;
    });
  }

  /**
   * Handles the results of the image picker and the help editor; any result other than RESULT_OK
   * is ignored.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    boolean doTakePhoto = resultCode == Activity.RESULT_OK;

      if (requestCode == CHOSE_IMAGE) {
        if (doTakePhoto) {

          try {

            // The picker returns its result as JSON in the "Tag" extra. Paths of files that no
            // longer exist are skipped, and nothing is uploaded when none remain.
            DataActivityImageManager parceler = DataActivityImageManager.fromJSON(data.getStringExtra("Tag"));

            List<String> images = parceler.getImages();
            if (images.size() > 0) {
              List<File> files = new ArrayList<>();
              for (String image: images) {
                File file = new File(image);
                if (file.exists()) {
                  files.add(file);
                }
              }

              if (!files.isEmpty()) {
                uploadAvatars(files);
              }
            }
          } catch (Exception e) {
            LogWriter.e(e);
          }

        }

      } else if (requestCode == ADD_HELP) {
        if (doTakePhoto) {
          try {
            // The help editor returns a JSON help in "Data" and an "Action" of 0 to add or 1 to
            // update. Other values leave the list as it is but still copy it into updatedHelps.
            Bundle result = data.getBundleExtra("Result");
            String jHelpString = result.getString("Data");

            JSONObject json = new JSONObject(jHelpString);
            int action = result.getInt("Action", -1);
            ProfileHelp profileHelp = new ProfileHelp(json);
            ModelHelp modelHelp = new ModelHelp(profileHelp);
            modelHelp.addCategories(HelpallUtils.getCategoriesForHelpModel(getEnvironment(), profileHelp));

            if (action == 0) {
              _viewICanHelp.addHelpToList(modelHelp);
              checkICanHelpBadge(_editProfile);
            } else if (action == 1) {
              _viewICanHelp.updateHelpInList(modelHelp);
            }

            // Recording the list stops initByModel from reloading helps from the catalog and
            // overwriting this change.
            updatedHelps = _viewICanHelp.getHelpsList();

          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

      }

  }

  private void showFullScreenProgress(boolean enable) {
    progress(enable);
  }

  /**
   * Does nothing without a parent callback. A parent implementing
   * IFragmentSettingsEditProfileCallback gets the result; otherwise an ITabFragmentBaseCallback
   * parent only closes this fragment.
   */
  private void returnResultToParentAndClose(int result) {
    FragmentTabsBase.IHPFragmentCallback callback = (FragmentTabsBase.IHPFragmentCallback) getParentCallback();
    if (callback == null) {
      return;
    }

    if (getParentCallback() instanceof IFragmentSettingsEditProfileCallback) {
      ((IFragmentSettingsEditProfileCallback)getParentCallback()).onSettingsEditProfileClosedWithResult(result);

    } else if (getParentCallback() instanceof ITabFragmentBaseCallback) {
      ((ITabFragmentBaseCallback) callback).onCloseFragment(this);
    }
  }

  /**
   * Uploads the files and rebuilds the avatar list in the callback. When replacing, the replaced
   * URL is dropped first and new images are appended: for example, A, B, C with B replaced by D
   * gives A, C, D, with D selected. Failed files go to a retry dialog, and an image whose size
   * cannot be read gets 0 by 0.
   */
  private void uploadAvatars(final List<File> avatars) {
    showFullScreenProgress(true);

    // The same files are also handed to AliOssUtils before the account upload.
    AliOssUtils.postAliyun(avatars);
    HPAccountManager.uploadAvatars(avatars, (result) -> {
      showFullScreenProgress(false);

      List<File> failed = null;
      List<Avatar> profileImages = getAdapterProfileImage().getAvatars();
      List<Avatar> updatedAvatars = new ArrayList<>();
      String firstAvatarUrl = null;

      if (!TextUtils.isEmpty(_replaceAvatarUrl)) {
        for (Avatar avatar : profileImages) {
          if (!avatar.getUrl().equals(_replaceAvatarUrl)) {
            updatedAvatars.add(avatar);
          }
        }
      } else {
        updatedAvatars.addAll(profileImages);
      }

      for (Pair<File, String> pair : result) {

        String avatarUrl = pair.second;

        // An empty URL in the result pair means that file failed to upload.
        if (TextUtils.isEmpty(avatarUrl)) {
          if (failed == null) {
            failed = new ArrayList<>();
          }
          failed.add(pair.first);

        } else {
          Avatar uploadedAvatar;

          try {
            Rect size = ImageHelper.getBitmapSize(pair.first);
            uploadedAvatar = new Avatar(avatarUrl, size.width(), size.height(), 0);
          } catch (Exception ex) {
            uploadedAvatar = new Avatar(avatarUrl, 0, 0, 0);
          }
          // The first uploaded image becomes the selected avatar.
          if (TextUtils.isEmpty(firstAvatarUrl)) {
            firstAvatarUrl = uploadedAvatar.getUrl();
          }
          updatedAvatars.add(uploadedAvatar);
        }
      }

      // Only a non-empty result updates the adapter, and only here is _replaceAvatarUrl cleared.
      if (!updatedAvatars.isEmpty()) {
        _replaceAvatarUrl = null;

        AdapterProfileImages adapterProfileImage = getAdapterProfileImage();

        adapterProfileImage.setItems(updatedAvatars);

        if (!TextUtils.isEmpty(firstAvatarUrl)) {
          adapterProfileImage.setSelectedAvatar(firstAvatarUrl);
        }

        // The custom wallpaper list is refreshed only if it was already built; otherwise it reads
        // the avatars when it is first built.
        if (_adapterCustomWallpapers != null) {
          getAdapterCustomWallpapers().setItems(getAdapterProfileImage().getAvatars());
        }
      }

      if (failed != null) {
        showRetryUploadAvatars(failed);
      }
    }, getEnvironment());
  }

  /**
   * Offers a retry that uploads only the failed files again.
   */
  private void showRetryUploadAvatars(final List<File> file) {
    final Activity activity = ContextHelper.getApplication().getCurrentActivity();
    if (activity == null) {
      return;
    }

    Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.cant_upload_avatar),
        ContextHelper.getString(R.string.retry), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            uploadAvatars(file);
          }
        }, null, null, ContextHelper.getString(R.string.ok), null);
  }

  /**
   * Copies each view's value into editor when it differs and returns the same editor, so callers
   * that pass _editProfile change it in place. The wallpaper comes from the profile image tag: an
   * Avatar or String gives a path, and an Integer gives an id plus an empty path; for example,
   * system wallpaper 3 sets id 3 and path "". Exceptions in the wallpaper part are only logged.
   */
  private EditorProfile getUpdatedEditor(EditorProfile editor) {
    try {
      Object tag = _viewSettingsProfileImage.getTag();
      String wallpaperPath = null;
      int wallpaperId = -1;
      if (tag instanceof Avatar) {
        wallpaperPath = ((Avatar) tag).getUrl();
      } else if (tag instanceof Integer) {
        wallpaperId = (Integer) tag;
        wallpaperPath = "";
      } else if (tag instanceof String) {
        wallpaperPath = (String) tag;
      }
      // -1 means no system wallpaper was chosen, so the stored id is kept.
      if (editor.getWallpaperId() != wallpaperId && wallpaperId != -1) {
        editor.setWallpaperId(wallpaperId);
      }
      if (wallpaperPath != null && !wallpaperPath.equals(editor.getWallpaperPath())) {
        editor.setWallpaperPath(wallpaperPath);
      }
    } catch (Exception ex) {
      LogWriter.e(ex);
    }


    // An empty name, or one that fails the isContainsHelloPal check, is not copied, so the stored
    // name stays.
    String changeName = _viewUsername.getTextValue();
    if (!StringHelper.isEmpty(changeName) && !BannedWords.isContainsHelloPal(changeName) &&
        !changeName.equals(editor.getFirstName())) {
      editor.setFirstName(changeName);
    }

    if (!_viewAboutYou.getTextValue().equals(editor.getAbout())) {
      editor.setAbout(_viewAboutYou.getTextValue());
    }


    // No tag means no date is known, and the stored birthday is left alone.
    if (_viewBirthDate.getTag() != null) {
      ModelBirthdayDate birthdayDate = (ModelBirthdayDate) _viewBirthDate.getTag();
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      // The picked date is set at midnight UTC, so the UTC conversion keeps the same day.
      cal.clear();
      cal.set(birthdayDate.getYear(), birthdayDate.getMonth(), birthdayDate.getDay());
      Date date = cal.getTime();
      String dateString = ChatTime.getUtcDate(date);
      try {
        // Comparing by day keeps a stored value with a different time of day from counting as a
        // change.
        if (!ChatTime.isSameDay(ChatTime.toDate(dateString), ChatTime.toDate(editor.getUserBirthday()))) {
          editor.setUserBirthday(dateString);
        }
      } catch (ParseException ex) {
        LogWriter.eL(ex);
      }
    }


    if (_viewNationality.getTag() != null) {
      ModelCountry modelCountry = (ModelCountry) _viewNationality.getTag();
      String modelCountryShortName = modelCountry.getShortName();
      if (!editor.getNationality().equals(modelCountryShortName)) {
        editor.setNationality(modelCountryShortName);
      }
    }

    if (_viewCurrentLocation.getTag() != null) {
      ModelCountry modelCountry = (ModelCountry) _viewCurrentLocation.getTag();
      String modelCountryShortName = modelCountry.getShortName();
      if (!editor.getCurrentLocation().equals(modelCountryShortName)) {
        editor.setCurrentLocation(modelCountryShortName);
      }
    }

    if (!editor.getSchool().equals(_viewSchool.getTextValue())) {
      editor.setSchool(_viewSchool.getTextValue());
    }

    if (!editor.getOccupation().equals(_viewOccupation.getTextValue())) {
      editor.setOccupation(_viewOccupation.getTextValue());
    }

    if (!editor.getNativeLanguages().equals(_adapterNativeLanguages.getItems())) {
      editor.setNativeLanguages(_adapterNativeLanguages.getItems());
    }

    if (!editor.getLearningLanguages().equals(_adapterLearningLanguages.getItems())) {
      editor.setLearningLanguages(_adapterLearningLanguages.getItems());
    }

    // Interests are copied only when the catalog is loaded. The chips are filled only from the
    // catalog, so before that they could be empty and would clear the stored ids.
    IHPAccountEnvironment env = getEnvironment();
    if (env != null && env.catalogs().hasInterests()) {
      List<ICatalogModel> models = _viewInterests.getSelectedChips();
      List<String> ids = new ArrayList<>(Functions.map(models, ICatalogModel::getUID));
      if (!editor.getInterestsArray().equals(ids)) {
        editor.setInterestsArray(ids);
      }
    }

    if (!editor.getAvatar().equals(getAdapterProfileImage().getSelectedAvatar())) {
      editor.setAvatar(getAdapterProfileImage().getSelectedAvatar());
    }

    if (!editor.getAvatars().equals(getAdapterProfileImage().getAvatars())) {
      editor.setAvatars(getAdapterProfileImage().getAvatars());
    }

    if (editor.getGender() != _viewGender.getGender().getValue()) {
      editor.setGender(_viewGender.getGender().getValue());
    }

    if (!editor.getProvince().equals(_viewState.getTextValue())) {
      editor.setProvince(_viewState.getTextValue());
    }

    if (!editor.getCity().equals(_viewCity.getTextValue())) {
      editor.setCity(_viewCity.getTextValue());
    }

    // The size check is a cheap first test before the full equals.
    if (editor.getConnections().size() != _adapterConnections.getSourceItems().size() ||
       !editor.getConnections().equals(_adapterConnections.getSourceItems())) {
      editor.setConnections(_adapterConnections.getSourceItems());
    }

    if (!editor.getCompany().equals(_viewCompany.getTextValue())) {
      editor.setCompany(_viewCompany.getTextValue());
    }

    if (!editor.getInterests().equals(_viewInterestsAdvanced.getTextValue())) {
      editor.setInterests(_viewInterestsAdvanced.getTextValue());
    }

    // Builds models from the editor's sections the same way the view's models are built and
    // compares the two lists. When they differ, the whole HelpSection is rebuilt in the view's
    // order.
    List<ModelHelp> helps = _viewICanHelp.getHelpsList();
    List<ModelHelp> helpModelListEditor = new ArrayList<>();

    if (editor.getHelpSection().getSections() != null && !editor.getHelpSection().getSections().isEmpty()) {
      for (ProfileHelp editorHelp : editor.getHelpSection().getSections()) {
        ModelHelp help = new ModelHelp(editorHelp);
        help.addCategories(HelpallUtils.getCategoriesForHelpModel(env, editorHelp));
        helpModelListEditor.add(help);
      }
    }

    if (!helps.equals(helpModelListEditor)) {
      List<ProfileHelp> profileHelpList = new ArrayList<>();

      if (!helps.isEmpty()) {
        for (ModelHelp modelHelp : helps) {
          profileHelpList.add(modelHelp.getProfileHelp());
        }
      }

      HelpSection helpSection = new HelpSection();

      for (ProfileHelp profileHelp : profileHelpList) {
        helpSection.addSection(profileHelp);
      }

      editor.setHelpSection(helpSection);
    }
    return editor;
  }

  /**
   * Fills every view from _editProfile, and returns early until loadControls has run. The
   * wallpaper tag becomes the Integer id when there is no path and the path String otherwise,
   * matching what getUpdatedEditor reads. A missing or unparseable birthday clears the row and its
   * tag.
   */
  private void initByModel(@NonNull IHPAccountEnvironment environment) {

    if (_viewSettingsProfileImage == null || environment == null) {
      return;
    }

    _viewSettingsProfileImage.setListener(() -> editWallpaper());

    _viewUsername.setTextValue(_editProfile.getFirstName());
    _viewGender.setGender(Common.EGender.fromInt(_editProfile.getGender()));
    _viewAboutYou.setTextValue(_editProfile.getAbout());

    // An empty path means a system wallpaper is in use.
    if (StringHelper.isEmpty(_editProfile.getWallpaperPath())) {
      _viewSettingsProfileImage.setTag(_editProfile.getWallpaperId());
      _viewSettingsProfileImage.setBackgroundResource(WallpapersHelper.INSTANCE.getWallpaperResource(_editProfile.getWallpaperId()));
    } else {
      _viewSettingsProfileImage.setTag(_editProfile.getWallpaperPath());
      _viewSettingsProfileImage.setBackgroundResource(_editProfile.getWallpaperPath());
    }

    try {
      String userBirthday = _editProfile.getUserBirthday();
      if (TextUtils.isEmpty(userBirthday)) {
        _viewBirthDate.setTag(null);
        _viewBirthDate.setTextValue("");
      } else {
        // ChatTime.toDate may throw ParseException, which is handled below by clearing the row.
        Date date = ChatTime.toDate(userBirthday);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        ModelBirthdayDate model = new ModelBirthdayDate(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH));

        _viewBirthDate.setTag(model);
        _viewBirthDate.setTextValue(model.toLongString());
      }

    } catch (ParseException ex) {
      _viewBirthDate.setTag(null);
      _viewBirthDate.setTextValue("");
      ex.printStackTrace();
    }

    showCountries(_editProfile);

    _viewSchool.setTextValue(_editProfile.getSchool());
    _viewOccupation.setTextValue(_editProfile.getOccupation());

    updateInterests(environment);

    // Helps are loaded from the catalog only while there are no local help changes.
    if(updatedHelps == null)
      updateHelps(environment);

    _adapterNativeLanguages.setItems(HPLanguageHelper.fixDuplicates(_editProfile.getNativeLanguages()));
    _adapterLearningLanguages.setItems(HPLanguageHelper.fixDuplicates(_editProfile.getLearningLanguages()));

    getAdapterProfileImage().setSelectedAvatar(_editProfile.getAvatar());
    // The avatars are copied into a new list for the adapter.
    getAdapterProfileImage().setItems(new ArrayList<>(_editProfile.getAvatars()));

    _viewState.setTextValue(_editProfile.getProvince());
    _viewCity.setTextValue(_editProfile.getCity());
    _adapterConnections.setItems(environment, _editProfile.getConnections());

    _viewCompany.setTextValue(_editProfile.getCompany());
    _viewInterestsAdvanced.setTextValue(_editProfile.getInterests());

  }

  /**
   * Uses the countries catalog at once if it is loaded. When the catalog arrives later, the
   * callback given to getModel posts updateCountry to the environment handler.
   */
  private void showCountries(final IPublicProfile editor) {
    IHPAccountEnvironment environment = getEnvironment();
    if (environment == null) {
      return;
    }

    IModelCatalogs models = _loader.countries().getModel((catalog) ->
        environment.getHandler().post(() -> updateCountry(catalog.getItems(), editor)));

    if (models != null) {
      updateCountry(models.getItems(), editor);
    }
  }

  private void updateCountry(List<ICatalogModel> countries, IPublicProfile editor) {
    String nationality = editor.getNationality();
    String currentLocation = editor.getCurrentLocation();

    setCountry(countries, nationality, _viewNationality);
    setCountry(countries, currentLocation, _viewCurrentLocation);
  }

  /**
   * Looks up the code in the catalog and shows the country view. An empty code, or one not in the
   * catalog, hides the row.
   */
  private void setCountry(List<ICatalogModel> countries, String type, ControllerSettingsSimple controller) {
    if (!StringHelper.isEmpty(type)) {
      ICatalogModel country = Functions.find(countries, (item) -> {
        ModelCountry country2 = (ModelCountry) item;
        return country2.getShortName().equals(type);
      });
      if (country != null) {
        ControllerCountry ctrl = ControllerCountry.newInstance(getContext(), R.layout.control_icontext, (ModelCountry) country);
        controller.setCustomViewValue(ctrl.getView());
      } else {
        controller.setVisibility(false);
      }
    } else {
      controller.setVisibility(false);
    }
  }

  /**
   * Follows the same pattern as showCountries, for the helps catalog.
   */
  private void updateHelps(IHPAccountEnvironment environment) {

    if (environment == null) {
      return;
    }
    ModelHelps models = (ModelHelps) _loader.helps().getModel((catalog) ->
            environment.getHandler().post(() -> fillHelpsByCatalog((ModelHelps)catalog)));

    if (models != null) {
      fillHelpsByCatalog(models);
    }
  }

  /**
   * Maps the profile's helps through the catalog and appends updatedHelps when it is set. A
   * profile with no sections leaves the list untouched.
   */
  private void fillHelpsByCatalog(ModelHelps models) {

    List<ProfileHelp> helps = _editProfile.getHelpSection().getSections();
    if (helps != null) {
      List<ModelHelp> newHelps = models.getHelpsByUserHelps(helps);
      List<ModelHelp> helpModelList = new ArrayList<>(newHelps);
      if (updatedHelps != null) {
        helpModelList.addAll(updatedHelps);
      }
      _viewICanHelp.updateHelpsList(helpModelList);
    }
  }

  /**
   * When interests are loaded, fills the chips and hides the progress indicator; otherwise shows
   * progress and requests the catalog.
   */
  private void updateInterests(IHPAccountEnvironment environment) {
    if (_viewInterests == null) {
      return;
    }
    final ICatalogsService catalogs = environment.catalogs();
    if (catalogs.hasInterests()) {
      fillInterestsByCatalog(environment, catalogs);
      _viewInterests.showProgress(false);
    } else {
      _viewInterests.showProgress(true);
      // On the first load the progress indicator is shown. The method calls itself again when the
      // catalog came from the server or is otherwise available, which fills the chips and hides
      // the progress.
      catalogs.getInterests(new CatalogsAccumulateListener(4) {
        @Override
        public void onComplete(boolean updatedFromServer) {
          // The recursive call either fills the chips or, if the catalog is still missing,
          // requests it again.
          if (updatedFromServer || catalogs.hasInterests()) {
            updateInterests(environment);
          }
        }
      });
    }
  }

  /**
   * Turns stored ids into chips and skips ids that are not in the catalog. Only found entries
   * count toward the cap of 20; for example, 25 ids with 3 unknown show the first 20 known ones.
   */
  private void fillInterestsByCatalog(IHPAccountEnvironment environment, ICatalogsService catalogs) {
    if (catalogs.hasInterests()) {
      List<String> interestArray = _editProfile.getInterestsArray();
      List<ModelInterest> modelInterests = new ArrayList<>();

      int index = 0;
      for (String interestId : interestArray) {
        // index counts only found entries, so the loop stops after 20 chips.
        if (index + 1 > INTERESTS_MAX_COUNT) {
          break;
        }
        JInterestEntry entry = catalogs.getInterest(interestId);
        if (entry != null) {
          modelInterests.add(new ModelInterest(environment, entry));
          index++;
        }
      }
      _viewInterests.loadEditChips(modelInterests);
    }
  }

  /**
   * Opens the help editor for an existing help; its result comes back to onActivityResult under
   * ADD_HELP.
   */
  @Override
  public void onClickMoreForHelp(ModelHelp modelHelp) {
    Intent intent = ActivityCreateHelp.createEditHelpIntent(getActivity(), modelHelp);
    _isBackFromChoosing = true;
    startActivityForResult(intent, ADD_HELP);
  }

  /**
   * Copies the view's current list into updatedHelps, so initByModel keeps it instead of reloading
   * helps from the catalog.
   */
  @Override
  public void onClickDeleteHelp(ModelHelp modelHelp) {
    updatedHelps = _viewICanHelp.getHelpsList();
  }

  /**
   * Sends the current helps as JSON in "Data", or an empty string when there are none, and starts
   * the help editor; the result arrives in onActivityResult.
   */
  @Override
  public void onClickAddHelp() {
    Intent intent = new Intent(getActivity(), ActivityCreateHelp.class);

    HelpSection helpSection = new HelpSection();

    if (_viewICanHelp.getHelpsList() != null && !_viewICanHelp.getHelpsList().isEmpty()) {
      for (ModelHelp modelHelp : _viewICanHelp.getHelpsList()) {
        helpSection.addSection(modelHelp.getProfileHelp());
      }
    }

    String jsonData = "";

    if (helpSection.getSections() != null && !helpSection.getSections().isEmpty()) {
      jsonData = helpSection.toJson().toString();
    }

    intent.putExtra("Data", jsonData);

    _isBackFromChoosing = true;
    startActivityForResult(intent, ADD_HELP);
  }

}
