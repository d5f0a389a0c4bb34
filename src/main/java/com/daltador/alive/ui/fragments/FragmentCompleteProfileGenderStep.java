/*
 * Runs the registration step where the user picks a gender, a birthday and an avatar photo,
 * writing each choice into the shared EditorProfile returned by getEditor(). Tapping the photo
 * opens a gallery/camera popup, and the first pick may pass through GuidelinesCommunityExecutor
 * before ChooseImageHelper starts. The helper's listener hands the resulting file to the parent
 * callback's uploadAvatar, and the upload listener stores the returned URL. Next is enabled only
 * once a gender is set and an avatar URL is stored, and pressing it moves to the nationality step.
 * The current image path and the chooser's temp URI and square lock are kept in the saved-instance
 * bundle so a recreated fragment can finish a pending pick.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.crop.Crop;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.GuidelinesCommunityExecutor;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.ModelBirthdayDate;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.central.IUploadFileListener;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.view.complete_profile.ViewControllerBirthdayPicker;
import com.daltador.alive.ui.view.complete_profile.ViewControllerGenderPicker;
import com.daltador.chat.helpers.ChatTime;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for Next, Cancel and the photo, and as the callback target of
 * both picker view controllers, which report changes through updateDate and onSexPicked.
 */
public class FragmentCompleteProfileGenderStep extends AbstractFragmentCompleteProfile implements View.OnClickListener, ViewControllerBirthdayPicker.IVCBirthdayPickerCallback, ViewControllerGenderPicker.IViewControllerSexPickerCallback {

    public static final int TAG = 1;
    private static final String CHOOSE_IMAGE_HELPER_TMP_URI = "TmpUri";
    private static final String CHOOSE_IMAGE_HELPER_LOCK_SQUARE = "LockSquare";
    private static final String PHOTO = "Photo";
    private static final int IMAGE_WIDTH = 200;
    private static final int IMAGE_HEIGHT = 200;
    private static final int MENU_ACTION_GALLERY = 1;
    private static final int MENU_ACTION_CAMERA = 2;
    /**
     * Static, so it is shared by every instance. It is set just before the gallery or camera is
     * launched and read only to choose the analytics label once the image arrives; while it is
     * null, no pick event is logged.
     */
    private static EAvatarType AVATAR_SOURCE;
    private View _btnNext;
    private ImageView _imgProfilePhoto;
    private View _imgPlus;
    private View _iconEdit;
    private File _currentImage;
    private View _btnCancel;
    private ViewControllerGenderPicker _controllerSexPicker;
    private ViewControllerBirthdayPicker _controllerBirthdayPicker;
    private ContextMenuPopup _contextPopupMenu;
    private boolean _showGuidelines;

    private ChooseImageHelper _chooseImageHelper;

    /**
     * Creates the helper lazily and reuses it until the selection listener clears it. Generated
     * file names are based on the editor's user ID, and the directory comes from the environment's
     * shared temp path. Picked images are cropped instead of edited, then resized to 1280 and
     * stored as JPEG.
     */
    private ChooseImageHelper getChooseImageHelper() {
        if (_chooseImageHelper == null) {

            ChooseImageHelper.PathManager pathManager = new ChooseImageHelper.PathManager() {
                @Override
                public String generateFileName() {
                    return MediaStorageHelper.INSTANCE.generateAvatarName(getEditor().getUserID());
                }

                @Override
                public File getDir() {
                    return getEnvironment().getPathProvider().getSharedTemp();
                }
            };

            _chooseImageHelper = new ChooseImageHelper(this, pathManager, _chooseImageHelperListener)
                    .isEditAfterChoice(false)
                    .isCropAfterChoice(true)
                    .setTargetDirectory(PathHelper.getTempDirPath())
                    .resizeAfterChoose(1280, Bitmap.CompressFormat.JPEG);
        }
        return _chooseImageHelper;
    }

    private ChooseImageHelper.ChooseImageHelperListener _chooseImageHelperListener = new ChooseImageHelper.ChooseImageHelperListener() {
        @Override
        public void showProgress(boolean isShowProgress) {
        }

        // Acts only on a completed pick whose file exists on disk; any other result just drops the
        // helper.
        @Override
        public void onImageSelected(boolean isComplete, File outUri, boolean isImageTaked) {
            if (isComplete) {
                if (outUri != null && outUri.exists()) {
                    if (AVATAR_SOURCE != null) {
                        Map<String, String> params = new HashMap<>();
                        if (AVATAR_SOURCE == EAvatarType.GALLERY) {
                            params.put("Action", "Avatar from Gallery");
                        } else {
                            params.put("Action", "Avatar from Camera");
                        }
                        FlurryService.logEvent("Optional Full Reg Page 1", params);
                    }
                    _currentImage = outUri;
                    EditorProfile editor = getEditor();
                    // Clears the stored avatar before uploading, so initByModel's call to
                    // checkFullData disables Next until the upload listener supplies the new URL.
                    editor.setAvatar(null);
                    editor.setAvatars(new ArrayList<>());
                    getParentCallback().uploadAvatar(_currentImage, uploadFileListener);
                    _imgPlus.setVisibility(View.GONE);
                    _iconEdit.setVisibility(View.VISIBLE);
                    getParentCallback().showSnackBar(ContextHelper.getString(R.string.uploading_file));

                    // Shows the local file at once, since _currentImage takes priority over the
                    // stored URL in initByModel.
                    initByModel();
                }
            }
            // Runs for every outcome, so the next getChooseImageHelper call builds a new,
            // unconfigured helper.
            _chooseImageHelper = null;
        }
    };

    /**
     * A non-empty URL becomes both the avatar and a one-item avatar list with zero numeric fields,
     * and then Next is rechecked. A null or empty URL only swaps the uploading snack bar for an
     * error message, leaving the avatar cleared and Next disabled.
     */
    private IUploadFileListener uploadFileListener = avatarUrl -> {
        IFragmentCompleteProfile callback = getParentCallback();
        if (!StringHelper.isEmpty(avatarUrl)) {
            callback.cancelSnackBar();
            EditorProfile editor = getEditor();
            editor.setAvatar(avatarUrl);
            editor.setAvatars(Functions.toArrayList(new Avatar(avatarUrl, 0, 0, 0)));

            checkFullData(editor);
        } else {
            callback.cancelSnackBar();
            callback.showSnackBar(ContextHelper.getString(R.string.cant_upload_avatar), Toast.LENGTH_SHORT);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_gender_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        initControls(savedInstanceState);
    }

    private void loadControls(View root) {
        _btnNext = root.findViewById(R.id.btnNext);
        _iconEdit = root.findViewById(R.id.iconEdit);
        _imgPlus = root.findViewById(R.id.imgPlus);
        _imgProfilePhoto = root.findViewById(R.id.imgProfilePhoto);
        _controllerSexPicker = new ViewControllerGenderPicker(root, this);
        _controllerBirthdayPicker = new ViewControllerBirthdayPicker(root, this);
        _btnCancel = root.findViewById(R.id.imgCancel);
    }

    /**
     * Restores the photo path and the chooser state before the listeners are attached. Calling
     * getChooseImageHelper here creates the helper early, so a result delivered to
     * onActivityResult after recreation finds the temp URI of the pick that was in progress.
     */
    private void initControls(Bundle savedInstance) {

        if (null != savedInstance) {

            if (savedInstance.containsKey(PHOTO)) {
                String savedPhoto = savedInstance.getString(PHOTO);
                if (!StringHelper.isEmpty(savedPhoto))
                    _currentImage = new File(savedPhoto);
            }

            if (savedInstance.containsKey(CHOOSE_IMAGE_HELPER_TMP_URI)) {
                getChooseImageHelper().setTmpUri(savedInstance.getString(CHOOSE_IMAGE_HELPER_TMP_URI));
            }

            if (savedInstance.containsKey(CHOOSE_IMAGE_HELPER_LOCK_SQUARE)) {
                getChooseImageHelper().setLockSquare(savedInstance.getBoolean(CHOOSE_IMAGE_HELPER_LOCK_SQUARE, true));
            }
        }

        _btnCancel.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
        _imgProfilePhoto.setOnClickListener(this);

        initByModel();
    }

    /**
     * Returns null when the editor has no birthday string, or when parsing it with ChatTime
     * throws; the exception is logged, and the picker then receives null.
     */
    private ModelBirthdayDate getDate() {
        ModelBirthdayDate date;
        try {
            String d = getEditor().getUserBirthday();
            if (!StringHelper.isEmpty(d)) {
                date = ModelBirthdayDate.getBirthday(ChatTime.toDate(d));
                return date;
            }
        } catch (Exception e) {
            LogWriter.eL(e);
        }
        return null;
    }

    /**
     * Does nothing until loadControls has run. A local file is shown before a stored avatar URL,
     * which is displayed as a thumbnail; with neither one, the edit icon is hidden. Any exception
     * is logged, so a failure part-way can leave the pickers unset.
     */
    private void initByModel() {
        if (null == _btnNext) return;
        try {
            EditorProfile editor = getEditor();

            if (_currentImage != null) {
                UILHelper.displayImage(_currentImage, _imgProfilePhoto, IMAGE_HEIGHT, IMAGE_WIDTH);
                _imgPlus.setVisibility(View.GONE);
            } else {
                String avatar = editor.getAvatar();

                if (!StringHelper.isEmpty(avatar)) {
                    UILHelper.displayImage(getEnvironment().getters().avatarThumb(avatar).getUrl(), _imgProfilePhoto);
                    _imgPlus.setVisibility(View.GONE);
                } else {
                    _currentImage = null;
                    _iconEdit.setVisibility(View.GONE);
                }
            }

            checkFullData(editor);

            _controllerBirthdayPicker.setDate(getDate());
            _controllerSexPicker.setGender(Common.EGender.fromInt(editor.getGender()));
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Chooser state is written only while a helper exists. A helper that has already finished a
     * pick was set to null, so nothing is saved for it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != _currentImage) {
            outState.putString(PHOTO, _currentImage.getAbsolutePath());
        }

        if (null != _chooseImageHelper) {
            String tmpUri = _chooseImageHelper.getTmpUri();
            if (!TextUtils.isEmpty(tmpUri))
                outState.putString(CHOOSE_IMAGE_HELPER_TMP_URI, tmpUri);
            outState.putBoolean(CHOOSE_IMAGE_HELPER_LOCK_SQUARE, _chooseImageHelper.isLockSquare());
        }
    }

    @Override
    public void onClick(View v) {
        IFragmentCompleteProfile callback = getParentCallback();
        if (null == callback) return;
        // Views are compared by ID against the loaded fields. Next records three registration
        // field codes before switching tabs by name.
        if (v.getId() == _btnNext.getId()) {

            addRegField(4);
            addRegField(2);
            addRegField(1);

            selectStep("tabFragmentNationalityStep");

        } else if (v.getId() == _imgProfilePhoto.getId()) {
            showContextMenu();
        } else if (v.getId() == _btnCancel.getId()) {
            callback.onCancel();
        }
    }

    /**
     * Birthday is not checked. For example, gender 2 with avatar "" leaves Next disabled, and
     * gender 2 with a non-empty URL enables it.
     */
    private void checkFullData(EditorProfile editor) {
        _btnNext.setEnabled(editor.getGender() != 0 && !StringHelper.isEmpty(editor.getAvatar()));
    }

    /**
     * Opens at most one popup at a time; the field is cleared when the popup closes or when
     * showing it throws. Without a current activity, nothing is shown.
     */
    private void showContextMenu() {
        if (null == _contextPopupMenu && _imgProfilePhoto != null) {
            Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
            if (null == currentActivity) return;

            ContextMenuPopup.IContextMenuListener contextMenuListener = new ContextMenuPopup.IContextMenuListener() {
                @Override
                public void onContextMenuItemSelected(final int event) {
                    if (event == MENU_ACTION_GALLERY || event == MENU_ACTION_CAMERA) {
                        // _showGuidelines turns true in chooseImage, so the guidelines check
                        // happens only before the first pick made in this fragment instance. A
                        // true return from informCommunityGuidelines starts the chooser
                        // immediately, and the onComplete callback also starts it.
                        if (!_showGuidelines) {
                            if (GuidelinesCommunityExecutor.informCommunityGuidelines(getEnvironment(), -2, null, ContextHelper.getApplication().getCurrentActivity(), new GuidelinesCommunityExecutor.IGuidelinesCommunityListener() {
                                @Override
                                public void onComplete() {
                                    chooseImage(event);
                                }
                            })) {
                                chooseImage(event);
                            }
                        } else {
                            chooseImage(event);
                        }
                    }
                }

                @Override
                public void onPopupMenuClosed() {
                    _contextPopupMenu = null;
                }
            };

            _contextPopupMenu = new ContextMenuPopup(contextMenuListener)
                    .setMenuLayout(com.daltador.alive.common.R.layout.layout_context_menu)
                    .setItemLayout(com.daltador.alive.common.R.layout.layout_context_menu_item);

            _contextPopupMenu.addMenuItem(MENU_ACTION_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
            _contextPopupMenu.addMenuItem(MENU_ACTION_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            try {
                _contextPopupMenu.show(currentActivity, _imgProfilePhoto, 0, 0);
            } catch (Exception ex) {
                _contextPopupMenu = null;
                LogWriter.e(ex);
            }
        }
    }

    /**
     * Marks the guidelines as handled before dispatching, so later menu picks skip
     * GuidelinesCommunityExecutor.
     */
    private void chooseImage(final int event) {
        _showGuidelines = true;
        if (event == MENU_ACTION_GALLERY) {
            chooseImageGallery();
        } else if (event == MENU_ACTION_CAMERA) {
            chooseImageCamera();
        }
    }

    /**
     * Gallery picks are cropped with a free aspect ratio, while camera shots lock the crop to a
     * square.
     */
    private void chooseImageGallery() {
        AVATAR_SOURCE = EAvatarType.GALLERY;
        getChooseImageHelper().setLockSquare(false).startChooseImageMatisse();
    }

    private void chooseImageCamera() {
        AVATAR_SOURCE = EAvatarType.PHOTO;
        getChooseImageHelper().setLockSquare(true).startTakePhoto();
    }

    /**
     * Starts a timed analytics event on each resume with an account; onPause ends it.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        FlurryService.logEvent("Show Full Reg Page 1", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryService.endTimedEvent("Show Full Reg Page 1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes handled by the image chooser (pick, take photo, crop)
        if (requestCode == ChooseImageHelper.SHOT_IMAGE ||
                requestCode == ChooseImageHelper.SELECT_IMAGE ||
                requestCode == ChooseImageHelper.EDIT_IMAGE ||
                requestCode == ChooseImageHelper.SELECT_IMAGE_MATISSE ||
                requestCode == ChooseImageHelper.SELECT_IMAGE_MATISSE_MULTIPLE
                || requestCode == Crop.REQUEST_CROP) {
            // Builds a fresh helper if needed, for example when the fragment was recreated without
            // a saved temp URI.
            getChooseImageHelper().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Converts the picked date through a Calendar into ChatTime's string form. A failure is logged
     * and leaves the old birthday; Next is not rechecked because the birthday does not affect it.
     */
    @Override
    public void updateDate(ModelBirthdayDate newDate) {
        EditorProfile editor = getEditor();
        try {
            editor.setUserBirthday(ChatTime.getDate(newDate.toCalendar().getTime()));
        } catch (Exception e) {
            LogWriter.eL(e);
        }
    }

    /**
     * Stores the gender as its integer value and rechecks Next; a value of 0 keeps Next disabled.
     */
    @Override
    public void onSexPicked(Common.EGender sex) {
        EditorProfile editor = getEditor();
        editor.setGender(sex.getValue());
        checkFullData(editor);
    }

    /**
     * Records where the pending avatar came from, which only selects the analytics label in the
     * selection listener.
     */
    public enum EAvatarType {
        GALLERY,
        PHOTO
    }
}
