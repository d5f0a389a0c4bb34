/*
 * Drives picking or capturing images and videos for a fragment or activity. Each start method asks
 * the shared permission executor for a permission, records in _tmpUri where the result should
 * land, and launches a gallery, Matisse picker, camera or recorder activity. The host must forward
 * its onActivityResult to this helper. That method copies the returned content into a temporary
 * file, can chain a crop and then an external editor, and reports the file or files through the
 * listener. The request code chosen at launch picks the branch taken when the result arrives,
 * while _tmpUri, _resultImage and _requireToSave carry state between the launch and that callback;
 * putSaveData and onSaveData keep _tmpUri across recreation of the host.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.IntentHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.help_classes.camera.v2.chat_camera.ActivityPhotoVideoRecorder;
import com.daltador.alive.help_classes.crop.Crop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A stateful helper that handles one request at a time, configured through chained setters before
 * a start method is called. The request-code constants double as the switch cases in
 * onActivityResult, so a new launch type needs both a constant and a case.
 */
@SuppressWarnings("deprecation")
public class ChooseImageHelper {
    /**
     * Request codes passed to startActivityForResult or Matisse.forResult; their values must stay
     * distinct from each other and from the crop result code handled in onActivityResult.
     */
    public static final int SHOT_IMAGE = 1; // Camera
    public static final int SELECT_IMAGE = 2;
    /**
     * Extensions treated as JPEG by copyRemote. Both entries are lowercase, and the static block
     * fills the set before any instance exists.
     */
    private static final Set<String> Jpeg = new HashSet<>();
    public static final int SELECT_VIDEO = 3;
    public static final int EDIT_IMAGE = 4;
    /**
     * Picker filter switch read by openMatisseActivity: true, the default, offers JPEG and PNG,
     * and false offers only GIF.
     */
    private boolean isGif = true;
    public static final int SELECT_IMAGE_MATISSE = 5;
    public static final int SELECT_IMAGE_MATISSE_MULTIPLE = 6;
    public static final int TAKE_PHOTO_VIDEO = 7;

    /**
     * Supplies the temporary directory and the file-name stem for every file this helper creates.
     */
    private final PathManager _pathManager;

    static {
        Jpeg.add("jpg");
        Jpeg.add("jpeg");
    }

    /**
     * Receiver of every result and progress callback. The constructor rejects null, so the null
     * checks in the onCompleted methods never skip a report on a constructed helper.
     */
    private ChooseImageHelperListener _listener;
    private boolean _isNeedResizeAfterChoice;
    private boolean _isNeedCropAfterChoice;
    private boolean _isNeedEditAfterChoice;
    /**
     * Encoding used when prepareResultImage writes a new file. It is JPEG unless resizeAfterChoose
     * sets another, and it also decides the result file's extension.
     */
    private Bitmap.CompressFormat _compressFormat = Bitmap.CompressFormat.JPEG;
    private String _targetDirectory;
    private int _width;
    private int _height;
    /**
     * Location shared between a launch and its result. It holds a temporary file Uri for pickers,
     * a FileProvider content Uri or a file Uri for the camera, and the current image for crop and
     * edit; every start method and several result branches overwrite it.
     */
    private Uri _tmpUri;
    /**
     * The last single image produced; it is reported again when a result arrives with a code other
     * than OK or CANCELED.
     */
    private File _resultImage;
    private Activity _activity;
    private Fragment _fragment;

    /**
     * Passed to the listener as its last argument. Camera launches set it true and gallery or
     * picker launches set it false, and it keeps its last value through the crop and edit steps.
     */
    private boolean _requireToSave;
    private boolean _isLockSquare = true;
    /**
     * Only ever set back to false here; the onCompleted methods clear it together with
     * showProgress(false).
     */
    private boolean _isShowProgress = false;

    public boolean isNeedShowProgress() {
        return _isShowProgress;
    }

    /**
     * Chained setters return this so configuration can be written as one expression. The crop,
     * edit and resize flags are read when the result arrives, not at launch.
     */
    public ChooseImageHelper isCropAfterChoice(boolean isCropAfterChoice) {
        _isNeedCropAfterChoice = isCropAfterChoice;
        return this;
    }

    public ChooseImageHelper isGifChoice(boolean isGifChoice) {
        this.isGif = isGifChoice;
        return this;
    }
    public ChooseImageHelper isEditAfterChoice(boolean isEditAfterChoice) {
        _isNeedEditAfterChoice = isEditAfterChoice;
        return this;
    }

    public boolean isLockSquare() {
        return _isLockSquare;
    }

    /**
     * Forwarded to Crop.lockSquare when a crop starts.
     */
    public ChooseImageHelper setLockSquare(boolean isLockSquare) {
        this._isLockSquare = isLockSquare;
        return this;
    }

    /**
     * Turns on downscaling in prepareResultImage with a square bound. For example,
     * resizeAfterChoose(1024, PNG) sets _width and _height to 1024 and gives result files a PNG
     * extension.
     */
    public ChooseImageHelper resizeAfterChoose(int size, Bitmap.CompressFormat format) {
        _isNeedResizeAfterChoice = true;
        _compressFormat = format;
        _width = size;
        _height = size;
        return this;
    }

    /**
     * Directory that prepareResultImage writes into; when it is null or empty, the temp directory
     * from PathHelper is used instead.
     */
    public ChooseImageHelper setTargetDirectory(String targetDirectory) {
        _targetDirectory = targetDirectory;
        return this;
    }

    private String getTargetDirectory() {
        return _targetDirectory;
    }

    /**
     * Fields are assigned before the null check, but a null listener still aborts construction
     * with IllegalArgumentException, so no instance is returned.
     */
    private ChooseImageHelper(Activity activity, PathManager pathManager, ChooseImageHelperListener listener) {
        _activity = activity;
        _listener = listener;
        _pathManager = pathManager;
        if (listener == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The activity is captured once here, so _activity is whatever the fragment returned at
     * construction, which is null if the fragment was not yet attached. Later launches go through
     * the fragment instead.
     */
    public ChooseImageHelper(Fragment fragment, PathManager pathManager, ChooseImageHelperListener listener) {
        this(fragment.getActivity(), pathManager, listener);
        _fragment = fragment;
    }

    /**
     * Routes launches through the fragment when there is one, so the fragment's own
     * onActivityResult receives the result. A detached fragment makes the launch a silent no-op
     * with no listener callback.
     */
    private void startActivityForResult(Intent intent, int requestCode) {
        if (_fragment == null) {
            _activity.startActivityForResult(intent, requestCode);
        } else {
            if (_fragment.getActivity() != null) {
                _fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Lets the user pick up to countMax images; openMatisseActivity turns a value of zero or less
     * into one. The permission is checked against the application's current activity, not the
     * stored one.
     */
    public void startChooseImageMatisseMultiple(int countMax) {
        final Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity != null) {

            // API 33 and higher use the READ_MEDIA permission and older releases the legacy one;
            // the callback repeats the same choice to recognise its own answer.
            EPermission permission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;

            ContextHelper.getApplication().getPermissionExecutor().checkPermission(currentActivity, permission, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                    EPermission neededPermission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;
                    // Compared by value, not identity, so any EPermission carrying the same value
                    // counts as a match. A denied permission ends the flow with no callback to the
                    // listener.
                    if (requestedPermission.value == neededPermission.value) {
                        if (isGranted) {
                            // Reset before launch so an earlier single result cannot be reported
                            // for this batch.
                            _requireToSave = false;
                            _resultImage = null;
                            openMatisseActivity(countMax, SELECT_IMAGE_MATISSE_MULTIPLE);
                        }
                    }
                }
            });

        }
    }

    /**
     * Builds the Matisse picker for the fragment or activity that owns this helper, so the result
     * reaches that host's onActivityResult with the given request code.
     */
    private void openMatisseActivity(int maxSelection, int requestCode) {
        Set<MimeType> mimeTypeSet = new HashSet<>();

        Matisse matisse = _fragment == null ? Matisse.from(_activity) : Matisse.from(_fragment);

        SelectionCreator step;
        if (isGif) {
            step = matisse.choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        }else {
            step = matisse.choose(MimeType.of(MimeType.GIF));
        }

        // maxSelectable clamps non-positive counts to one, so the 0 passed by
        // startChooseImageMatisse gives single selection. showSingleMediaType keeps the grid to
        // the chosen image types.
        step.countable(true)
                .maxSelectable(maxSelection <= 0 ? 1 : maxSelection)
                .gridExpectedSize(ContextHelper.getResources().getDimensionPixelSize(R.dimen.matisse_grid_item_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(new GlideEngine3())
                .autoHideToolbarOnSingleTap(true)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_MyStyle).forResult(requestCode);
    }

    /**
     * Single-image Matisse pick. The temporary .jpg created here only fills _tmpUri, because the
     * result branch makes a fresh temporary file before copying.
     */
    public void startChooseImageMatisse() {
        final Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity != null) {

            EPermission permission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;

            ContextHelper.getApplication().getPermissionExecutor().checkPermission(currentActivity, permission, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                    EPermission neededPermission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;
                    if (requestedPermission.value == neededPermission.value) {
                        if (isGranted) {
                            _requireToSave = false;
                            _resultImage = null;

                            File file;
                            try {
                                // Creating a File object does not touch the disk, so this catch
                                // fires only if the path manager itself throws; the user is then
                                // told to check storage.
                                file = createTemporaryFile(".jpg");
                            } catch (Exception e) {
                                ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                                LogWriter.e(e);
                                return;
                            }
                            _tmpUri = Uri.fromFile(file);

                            openMatisseActivity(0, SELECT_IMAGE_MATISSE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens the in-app photo and video recorder for sourceId once camera and then microphone
     * permission are both granted. The second check is nested in the first callback, so it runs
     * only after camera access is known.
     */
    public void startTakePhotoVideo(final int sourceId) {
        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity != null) {
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.CAMERA, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                    if (requestedPermission == EPermission.CAMERA) {
                        if (isGranted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.RECORD_AUDIO, new IPermissionListener() {

                                @Override
                                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                                    if (requestedPermission == EPermission.RECORD_AUDIO) {
                                        if (isGranted) {

                                            // _resultImage is left as it was, because the
                                            // TAKE_PHOTO_VIDEO branch reads the recorder's
                                            // returned Uri directly.
                                            _requireToSave = true;

                                            Intent cameraIntent = ActivityPhotoVideoRecorder.createIntent(activity, sourceId);

                                            if (IntentHelper.isIntentAvailable(_activity, cameraIntent)) {
                                                startActivityForResult(cameraIntent, TAKE_PHOTO_VIDEO);
                                            }

                                        }
                                    }
                                }
                            });

                        }
                    }
                }
            });

        }
    }

    /**
     * Lets the user pick any video through ACTION_GET_CONTENT. The temporary file, which has no
     * suffix, becomes the copy target in handleUri once the size check in onActivityResult passes.
     */
    public void startSelectVideo() {
        final Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity != null) {
            EPermission permission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;

            ContextHelper.getApplication().getPermissionExecutor().checkPermission(currentActivity, permission, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                    EPermission neededPermission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;
                    if (requestedPermission.value == neededPermission.value) {
                        if (isGranted) {
                            File file;
                            try {
                                file = createTemporaryFile("");
                            } catch (Exception e) {
                                ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                                LogWriter.e(e);
                                return;
                            }
                            _tmpUri = Uri.fromFile(file);
                            _requireToSave = false;

                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);

                            if (IntentHelper.isIntentAvailable(_activity, intent)) {
                                startActivityForResult(intent, SELECT_VIDEO);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Gallery pick through ACTION_PICK, limited to images; handleUri later copies the picked
     * content into the temporary .jpg named by _tmpUri.
     */
    public void startChooseImage() {
        final Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity != null) {

            EPermission permission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;

            ContextHelper.getApplication().getPermissionExecutor().checkPermission(currentActivity, permission, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                    EPermission neededPermission = Build.VERSION.SDK_INT >= 33 ? EPermission.READ_MEDIA : EPermission.READ_MEDIA_OLD;
                    if (requestedPermission.value == neededPermission.value) {
                        if (isGranted) {
                            _requireToSave = false;
                            _resultImage = null;

                            File file;
                            try {
                                file = createTemporaryFile(".jpg");
                            } catch (Exception e) {
                                ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                                LogWriter.e(e);
                                return;
                            }
                            _tmpUri = Uri.fromFile(file);

                            final Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");

                            if (IntentHelper.isIntentAvailable(_activity, intent)) {
                                startActivityForResult(intent, SELECT_IMAGE);
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Full-resolution camera capture: the camera app is told to write straight into a temporary
     * file, so the result is read from _tmpUri rather than from the returned intent.
     */
    public void startTakePhoto() {
        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity != null) {
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.CAMERA, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission requestedPermission, boolean isGranted, boolean withAsk) {
                    if (requestedPermission == EPermission.CAMERA) {
                        if (isGranted) {
                            _requireToSave = true;
                            _resultImage = null;

                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            File photoFile;
                            try {
                                photoFile = createTemporaryFile(".jpg");
                                // Only the path is reserved here; any existing file at that name
                                // is removed so the camera writes a fresh one.
                                photoFile.delete();
                            } catch (Exception e) {
                                ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                                LogWriter.e(e);
                                return;
                            }

                            try {
                                // The authority must match the FileProvider declared for this
                                // package. If getUriForFile throws, for example for a file outside
                                // its configured paths, a plain file Uri is used instead.
                                String authority = My.Application.getPackageName() + ".fileprovider";
                                _tmpUri = FileProvider.getUriForFile(ContextHelper.getApplicationContext(), authority, photoFile);
                            } catch (Exception exception) {
                                LogWriter.e(exception);
                                _tmpUri = Uri.fromFile(photoFile);
                            }
                            // EXTRA_OUTPUT is what makes the camera save to the file instead of
                            // only returning a small image in the result.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, _tmpUri);

                            // When no app can take the picture, a toast is shown instead of
                            // returning silently.
                            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

                                if (IntentHelper.isIntentAvailable(_activity, takePictureIntent)) {
                                    startActivityForResult(takePictureIntent, SHOT_IMAGE);
                                }
                            } else {
                                ContextHelper.makeToast(activity, ContextHelper.getString(R.string.not_camera), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });

        }
    }

    /**
     * Builds each temporary file as the directory plus the generated stem plus the suffix. With
     * the default PathManager, createTemporaryFile(".jpg") is just ".jpg" in the JVM temp
     * directory, so successive calls name the same file.
     */
    private File createTemporaryFile(String part) {
        return new File(_pathManager.getDir(), (_pathManager.generateFileName() + part));
    }

    /**
     * Resolves a crop or edit output Uri to a file under the storage root, then lets
     * prepareResultImage reuse it, downscale it or copy it into the target directory.
     */
    private File getResultImage(Uri uri) {
        return prepareResultImage(getImagePath(uri.getPath()), getTargetDirectory());
    }

    /**
     * Meaningful only for Uris whose path is a file path; for a content Uri the resulting File
     * generally does not exist.
     */
    private static File getFileFromUri(Uri uri) {
        return new File(uri.getPath());
    }

    /**
     * Returns a file in the target directory, reusing the input when it is already there and needs
     * no resize. With resizeAfterChoose(1024, ...), a file already in the target directory whose
     * loaded bitmap is 800x600 is returned unchanged, while a 2000x1500 one is written out as a
     * new file. Any failure falls back to the original file.
     */
    private File prepareResultImage(String imagePath, String targetDirectory) {
        if (TextUtils.isEmpty(targetDirectory)) {
            targetDirectory = PathHelper.getTempDirPath();
        }

        File imageFile = new File(imagePath);

        Bitmap bitmap = null;
        // A plain substring test on the path, so a target directory whose path is a prefix of
        // another directory's path also matches.
        if (imagePath.contains(targetDirectory)) {
            if (!_isNeedResizeAfterChoice) {
                return imageFile;
            } else {
                bitmap = UILHelper.loadImage(imageFile, _width, _height);
                if (bitmap == null || (bitmap.getWidth() <= _width && bitmap.getHeight() <= _height)) {
                    return imageFile;
                }
            }
        }

        try {
            if (_isNeedResizeAfterChoice) {
                // Reuses the bitmap loaded in the check above when there was one, so the image is
                // not decoded twice.
                if (bitmap == null) {
                    bitmap = UILHelper.loadImage(imageFile, _width, _height);
                }
                if (bitmap == null) {
                    return imageFile;
                }
            } else {
                bitmap = UILHelper.loadImage(imageFile);
            }

            String resultFileName = _pathManager.generateFileName() + ImageHelper.getExtension(_compressFormat);
            File resultFile = new File(targetDirectory, resultFileName);
            // Quality comes from GlobalDef; when compress returns null, the original file is kept
            // as the result.
            File resultImage = ImageHelper.compress(resultFile, bitmap, _compressFormat, GlobalDef.CHOOSE_IMAGE_JPEG_QUALITY);
            // The bitmap is released once it has been written and is not used again.
            bitmap.recycle();
            return resultImage != null ? resultImage : imageFile;
        } catch (Exception e1) {
            LogWriter.e(e1);
            return imageFile;
        }
    }


    /**
     * The host must call this for every activity result. Unknown request codes are ignored, and
     * any non-OK result reports through onCompleted whichever launch it belonged to.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each picked Uri is copied into its own temporary file and only non-empty copies
                // are kept, while a copy that throws is logged and skipped. For example, three
                // picks with the second one failing report two files.
                case SELECT_IMAGE_MATISSE_MULTIPLE:
                    try {
                        List<Uri> images = Matisse.obtainResult(data);
                        if (images != null && images.size() > 0) {
                            List<File> result = new ArrayList<>();
                            for (Uri uri : images) {
                                File path;
                                try {
                                    path = createTemporaryFile(".jpg");
                                } catch (Exception e) {
                                    ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
                                    LogWriter.e(e);
                                    // If no temporary file can be made, the files gathered so far
                                    // are reported and the rest of the selection is dropped.
                                    onCompleted(result, _requireToSave);
                                    return;
                                }
                                try {
                                    _tmpUri = Uri.fromFile(path);
                                    copyRemote(_tmpUri, uri);
                                    if (path.exists() && path.length() > 0) {
                                        result.add(path);
                                    }
                                } catch (Exception e) {
                                    LogWriter.e(e);
                                }
                            }

                            onCompleted(result, _requireToSave);
                        }
                    } catch (Exception e) {
                        ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                        LogWriter.e(e);
                    }
                    break;
                // Copies the first pick into a new temporary .jpg. Crop takes priority over edit,
                // and the listener is called here only when neither follow-up is wanted; otherwise
                // it is called from the crop or edit result.
                case SELECT_IMAGE_MATISSE:

                    try {
                        List<Uri> images = Matisse.obtainResult(data);
                        if (images != null && images.size() > 0) {

                            Uri uri = images.get(0);

                            _tmpUri = Uri.fromFile(createTemporaryFile(".jpg"));
                            if (!_tmpUri.equals(uri) && uri != null) {
                                copyRemote(_tmpUri, uri);
                            }

                            _resultImage = getFileFromUri(_tmpUri);

                            if (_isNeedCropAfterChoice) {
                                startCropPhoto(_resultImage.getAbsolutePath());
                            } else if (_isNeedEditAfterChoice) {
                                startEditPhoto(_resultImage.getAbsolutePath());
                            } else
                                onCompleted(_resultImage, _requireToSave);
                        }
                    } catch (Exception e) {
                        ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                        LogWriter.e(e);
                    }


                    break;
                // handleUri copies the picked content into _tmpUri, so this branch depends on
                // startChooseImage having set it, including after recreation through onSaveData.
                case SELECT_IMAGE:

                    try {
                        _resultImage = handleUri(data);

                        if (_isNeedCropAfterChoice) {
                            startCropPhoto(_resultImage.getAbsolutePath());
                        } else if (_isNeedEditAfterChoice) {
                            startEditPhoto(_resultImage.getAbsolutePath());
                        } else
                            onCompleted(_resultImage, _requireToSave);
                    } catch (Exception e) {
                        ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }

                    break;

                // The size is converted to megabytes: 262,144,000 bytes / 1,048,576 = 250, which
                // exceeds 200, so a toast is shown and nothing reaches the listener. When the size
                // cannot be read, getVideoSize returns 0 and the check passes.
                case SELECT_VIDEO:

                    try {
                        Uri data1 = data.getData();
                        double lengthMb = getVideoSize(data1) / (1024.0 * 1024.0);
                        if (lengthMb > 200) {
                            ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.less_mb), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        File resultImage = handleUri(data);
                        onCompletedVideo(resultImage, _requireToSave);
                    } catch (Exception e) {
                        ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }

                    break;
                // A camera app given EXTRA_OUTPUT may return no data; handleUri then skips copying
                // and resolves the file from _tmpUri alone.
                case SHOT_IMAGE:

                    try {
                        _resultImage = handleUri(data);

                        if (_isNeedCropAfterChoice) {
                            startCropPhoto(_resultImage.getAbsolutePath());
                        } else if (_isNeedEditAfterChoice) {
                            startEditPhoto(_resultImage.getAbsolutePath());
                        } else
                            onCompleted(_resultImage, _requireToSave);
                    } catch (Exception e) {
                        ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                        LogWriter.e(e);
                    }
                    break;

                // The editor's Uri is turned into a file path through the media store's DATA
                // column, then reused or resized into the target directory. A failure there shows
                // a toast with no listener call.
                case EDIT_IMAGE:

                    try {
                        _tmpUri = preparePath(data.getData());

                        _resultImage = getResultImage(_tmpUri);

                        onCompleted(_resultImage, _requireToSave);
                    } catch (Exception e) {
                        ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                    }

                    break;

                // The cropped image replaces _tmpUri and goes through prepareResultImage, and an
                // edit step can still follow it.
                case 6709: // crop result

                    try {
                        _tmpUri = Crop.getOutput(data);
                        _resultImage = getResultImage(_tmpUri);

                        if (_isNeedEditAfterChoice) {
                            startEditPhoto(_resultImage.getAbsolutePath());
                        } else
                            onCompleted(_resultImage, _requireToSave);
                    } catch (Exception e) {
                        // The toast text comes from the error that the crop activity stored in the
                        // intent.
                        ContextHelper.makeToast(_activity, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    break;
                // The recorder returns a file Uri and a one-letter type: "p" reports an image, "v"
                // reports a video, and any other type or a missing file reports nothing.
                case TAKE_PHOTO_VIDEO:
                    Uri resultUri = data.getData();
                    File file = new File(resultUri.getPath());
                    if (file.exists()) {
                        if (data.getType().equals("p")) {
                            onCompleted(file, _requireToSave);
                        } else if (data.getType().equals("v")) {
                            onCompletedVideo(file, _requireToSave);
                        }
                    }
                    break;
            }
        } else {
            // Cancel clears the single result and reports failure; any other non-OK code reports
            // whatever _resultImage holds from an earlier step.
            if (resultCode == Activity.RESULT_CANCELED) {
                _resultImage = null;
                onCompleted((File) null, _requireToSave);
            } else {
                onCompleted(_resultImage, _requireToSave);
            }
        }
    }

    /**
     * Reads the SIZE column of the first row for the Uri and closes the cursor automatically. A
     * missing row, a null cursor or any exception gives 0.
     */
    private long getVideoSize(Uri videoUri) {
        ContentResolver contentResolver = ContextHelper.getApplicationContext().getContentResolver();

        try {
            String[] projection = {MediaStore.Video.Media.SIZE};

            try (Cursor cursor = contentResolver.query(videoUri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    return cursor.getLong(sizeColumnIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Video counterpart of onCompleted: it hides progress first, and success means the file exists
     * on disk.
     */
    private void onCompletedVideo(File result, boolean requireToSave) {
        if (_listener != null) {
            _listener.showProgress(false);
            _isShowProgress = false;

            boolean isSuccessfully = result != null && result.exists();
            _listener.onVideoSelected(isSuccessfully, result, requireToSave);
        }
    }

    /**
     * Success needs a real file; a null or missing file still calls onImageSelected, with success
     * false.
     */
    private void onCompleted(File result, boolean isNeedSaveInGallery) {
        if (_listener != null) {
            _listener.showProgress(false);
            _isShowProgress = false;

            boolean isSuccessfully = result != null && result.exists();
            _listener.onImageSelected(isSuccessfully, result, isNeedSaveInGallery);
        }
    }

    /**
     * Batch success means at least one file, and the list is passed even when it is empty.
     */
    private void onCompleted(List<File> result, boolean isNeedSaveInGallery) {
        if (_listener != null) {
            _listener.showProgress(false);
            _isShowProgress = false;

            boolean isSuccessfully = result != null && !result.isEmpty();
            _listener.onImagesSelected(isSuccessfully, result, isNeedSaveInGallery);
        }
    }

    /**
     * Reads the DATA column of the Uri's first row. A null cursor, a missing column or an empty
     * result makes this throw, which the EDIT_IMAGE branch turns into a toast.
     */
    private static Uri preparePath(Uri data) throws Exception {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = ContextHelper.getApplicationContext().getContentResolver().query(data, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String picturePath = cursor.getString(column_index);
        cursor.close();
        return Uri.fromFile(new File(picturePath));
    }

    /**
     * Public variant that never throws: it falls back to the Uri's own path when there is no
     * cursor or the lookup fails.
     */
    public static File getPath(Uri uri) {
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = ContextHelper.getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path = cursor.getString(columnIndex);
                cursor.close();
                return new File(path);
            } else
                return new File(uri.getPath());
        } catch (Exception e) {
            LogWriter.e(e);
            return new File(uri.getPath());
        }
    }

    /**
     * Copies the readable content behind the Uri into tempDirectory, named by the current time in
     * milliseconds with a .jpg suffix, and returns the new path. On any failure it returns the
     * Uri's path instead, and the streams are closed quietly in finally.
     */
    public static String getRealImagePath(Uri uri, File tempDirectory) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            ParcelFileDescriptor parcelFileDescriptor = ContextHelper.getApplicationContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            inputStream = new FileInputStream(fileDescriptor);

            File file = new File(tempDirectory, System.currentTimeMillis() + ".jpg");
            // A second copy made within the same millisecond replaces the earlier file.
            if (file.exists()) file.delete();
            outputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int length;

            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();

            return file.getAbsolutePath();
        } catch (Exception e) {
            LogWriter.e(e);
            return uri.getPath();
        } finally {

            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts a square crop whose output overwrites the input file itself, since both Uris point at
     * the same path. It returns false without launching when the path cannot be resolved to an
     * existing file.
     */
    private boolean startCropPhoto(String path) {
        try {
            File photoFile = createTemporaryFile(".jpg");
            photoFile.delete();
        } catch (Exception e) {
            ContextHelper.makeToast(_activity, ContextHelper.getString(R.string.please_check_sd_card_shot_is_impossible), Toast.LENGTH_SHORT).show();
            LogWriter.e(e);
            return false;
        }

        try {
            // Paths outside the storage root are prefixed with it before the existence check.
            String imagePath = getImagePath(path);
            if (imagePath == null || imagePath.isEmpty()) {
                return false;
            }

            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                return false;
            }

            _tmpUri = Uri.fromFile(imageFile);

            if (_fragment != null) {
                new Crop(Uri.fromFile(imageFile)).output(_tmpUri).asSquare().lockSquare(_isLockSquare).start(_fragment);
            } else {
                new Crop(Uri.fromFile(imageFile)).output(_tmpUri).asSquare().lockSquare(_isLockSquare).start(_activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * A path that does not contain the storage path, such as "/DCIM/a.jpg", becomes the storage
     * path followed by "/DCIM/a.jpg"; a path that already contains it is returned as is.
     */
    private String getImagePath(String path) {
        String storagePath = PathHelper.getStoragePath();
        if (!path.contains(storagePath)) {
            path = storagePath + path;
        }
        return path;
    }

    /**
     * Offers the image through a chooser to any app handling ACTION_EDIT, granting read access to
     * the file. When no such app exists, the current _resultImage is reported at once so the flow
     * still completes.
     */
    private boolean startEditPhoto(String resultImagePath) {
        if (resultImagePath == null || resultImagePath.isEmpty()) {
            return false;
        }

        File imageFile = new File(resultImagePath);
        if (!imageFile.exists()) {
            return false;
        }

        Intent editPhotoIntent = new Intent(Intent.ACTION_EDIT);
        _tmpUri = Uri.fromFile(imageFile);
        editPhotoIntent.setDataAndType(_tmpUri, "image/*");
        editPhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (IntentHelper.isIntentAvailable(_activity, editPhotoIntent)) {
            startActivityForResult(Intent.createChooser(editPhotoIntent, null), EDIT_IMAGE);
            return true;
        } else {
            onCompleted(_resultImage, _requireToSave);
            return false;
        }
    }

    /**
     * Exposes _tmpUri as a plain path for hosts that persist it themselves; it returns null when
     * nothing has been launched yet.
     */
    public String getTmpUri() {
        return _tmpUri != null ? _tmpUri.getPath() : null;
    }

    /**
     * Always rebuilds a file Uri, so a content Uri saved through getTmpUri comes back as a file
     * Uri of its path, and handleUri then reads it with getFileFromUri.
     */
    public void setTmpUri(String path) {
        _tmpUri = Uri.fromFile(new File(path));
    }

    /**
     * Default placement used by createTemporaryFile and prepareResultImage; subclass it to choose
     * the directory and the name stem.
     */
    public static class PathManager {
        public File getDir() {
            return new File(System.getProperty("java.io.tmpdir"));
        }

        public String generateFileName() {
            return "";
        }
    }

    /**
     * Every callback is empty by default, so a subclass overrides only those its flow can reach:
     * onImagesSelected for the multiple picker, onVideoSelected for video and the recorder, and
     * onImageSelected for the rest.
     */
    public static abstract class ChooseImageHelperListener {
        protected void showProgress(boolean isShow) {
        }

        protected void onImageSelected(boolean success, File image,
                                       boolean isNeedSaveInGallery) {
        }

        protected void onImagesSelected(boolean success, List<File> image,
                                        boolean isNeedSaveInGallery) {
        }

        protected void onVideoSelected(boolean success, File video, boolean isNeedSaveInGallery) {
        }
    }

    /**
     * Copies the returned content into _tmpUri when the intent carries a different Uri, then maps
     * _tmpUri to a File. When the intent has no data, the file the camera wrote at _tmpUri is
     * used.
     */
    private File handleUri(Intent data) throws Exception {
        Uri tmpUri = data != null ? data.getData() : null;
        if (!_tmpUri.equals(tmpUri) && tmpUri != null && _tmpUri != null) {
            copyRemote(_tmpUri, tmpUri);
        }

        // A content Uri from the FileProvider names a file created by createTemporaryFile, so
        // the file is found by its name in the temporary directory.
        if (ContentResolver.SCHEME_CONTENT.equals(_tmpUri.getScheme())) {
            return new File(_pathManager.getDir(), _tmpUri.getLastPathSegment());
        }
        return getFileFromUri(_tmpUri);
    }

    /**
     * Copies input to output, re-encoding only when the extensions differ and the output extension
     * is not a lowercase JPEG name. Output "png" with input "jpg" re-encodes as PNG, output "jpg"
     * with input "png" copies the bytes unchanged, and output "JPG" re-encodes as JPEG. Any other
     * differing output extension returns without writing.
     */
    private void copyRemote(Uri outputUri, Uri inputUri) throws Exception {

        String lastExtension = getMimeType(outputUri);
        String newExtension = getMimeType(inputUri);
        if (lastExtension != null && newExtension != null && !lastExtension.equals(newExtension)) {

            if (!Jpeg.contains(lastExtension) && !TextUtils.isEmpty(newExtension) && !TextUtils.isEmpty(lastExtension)) {
                if (Jpeg.contains(lastExtension.toLowerCase())) {
                    compressRemote(Bitmap.CompressFormat.JPEG, outputUri, inputUri);
                } else if ("png".equals(lastExtension.toLowerCase())) {
                    compressRemote(Bitmap.CompressFormat.PNG, outputUri, inputUri);
                }

                return;
            }

        }

        copyRemoteFile(outputUri, inputUri);
    }

    /**
     * Returns a file extension, not a MIME type. For content Uris it maps the resolver's MIME type
     * back to an extension, and for other Uris it reads the extension from the path; either result
     * can be null.
     */
    private static String getMimeType(Uri uri) {
        String extension;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(ContextHelper.getApplication().getContentResolver().getType(uri));
        } else {
            //If scheme is a File
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());

        }

        return extension;
    }

    /**
     * Decodes the input and writes it in the given format to the output's file path at the shared
     * quality setting, so the output Uri must be a file Uri.
     */
    private void compressRemote(Bitmap.CompressFormat compressFormat, Uri outputUri, Uri inputUri) {
        Bitmap bitmap = UILHelper.loadImage(inputUri);
        ImageHelper.compress(new File(outputUri.getPath()), bitmap, compressFormat, GlobalDef.CHOOSE_IMAGE_JPEG_QUALITY);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Restores _tmpUri from the "Path" key written by putSaveData. Call it when the host is
     * recreated and before results are delivered, so a camera result still finds its file.
     */
    public void onSaveData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            _tmpUri = savedInstanceState.getParcelable("Path");
        }
    }

    /**
     * Nothing is stored when _tmpUri is null, so a later restore leaves the field as it is.
     */
    public void putSaveData(Bundle outState) {
        if (_tmpUri != null) {
            outState.putParcelable("Path", _tmpUri);
        }
    }

    /**
     * Copies bytes through the content resolver, so either side may be a content Uri or a file
     * Uri, and the output is opened in "w" mode. The descriptors are closed after the flush and
     * again in finally, where close errors are only printed.
     */
    private void copyRemoteFile(Uri outputUri, Uri inputUri) throws Exception {
        ParcelFileDescriptor fdi = null;
        ParcelFileDescriptor fdo = null;
        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            // open file descriptors
            fdi = _activity.getContentResolver().openFileDescriptor(inputUri, "r");
            fdo = _activity.getContentResolver().openFileDescriptor(outputUri, "w");
            fi = new FileInputStream(fdi.getFileDescriptor());
            fo = new FileOutputStream(fdo.getFileDescriptor());
            // begin copy
            int size = 0;
            byte[] buffer = new byte[8192];
            // The loop ends on any non-positive read, which for a blocking file stream means end
            // of file.
            while ((size = fi.read(buffer)) > 0) {
                fo.write(buffer, 0, size);
            }
            // flush
            fo.flush();
            fdi.close();
            fdo.close();
        } finally {
            // cleanup
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
            if (fdi != null) {
                try {
                    fdi.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
            if (fdo != null) {
                try {
                    fdo.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
        }
    }
}
