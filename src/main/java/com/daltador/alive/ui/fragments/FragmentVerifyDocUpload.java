/*
 * Collects two photos for a document check: one of the document's front and one of the user
 * holding the document. Taps and the submit action go to an IListener that the host sets. Each
 * photo slot is an UploadPhotoView. Tapping its panel or its choose button stores the slot's type
 * as the initiator on the shared DataActivityVerifyDocument, then opens a camera/gallery bottom
 * sheet. The picked file comes back through onActivityResult into a ChooseImageHelper that is
 * built on first use. Its listener writes the file path into the slot named by the initiator and
 * calls initByData. initByData redraws the header and both slots from the data, and enables submit
 * only when both photos are present.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;

import java.io.File;

public class FragmentVerifyDocUpload extends HPFragment implements IFragmentBase, View.OnClickListener {

    /**
     * These ids are used both to build the bottom sheet items and to branch in onMenuItemSelected,
     * so the two values must stay distinct.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    // <editor-fold defaultState="collapsed" desc="Listener">

    public interface IListener {
        /**
         * Every call site checks for a null listener first, so until setListener runs, taps and
         * progress changes are dropped without effect.
         */
        void progress(boolean isShow);

        void onBack();

        void onCancel();

        void onClickAboutPhotoFront();

        void onClickAboutPhotoYouAndDoc();

        void onSubmit(DataActivityVerifyDocument data);
    }

    private IListener _listener;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Fields">

    private TextView _txtHeader;

    private View _btnBack;
    private View _btnCancel;

    private View _btnSubmit;

    /**
     * Slot type 0 is the front photo and type 1 is the user-with-document photo. The same numbers
     * are stored as the choose-image initiator and matched in onImageSelected.
     */
    private UploadPhotoView _photoFront;
    private UploadPhotoView _photoYouAndDoc;

    /**
     * Shared with the host and null until setData runs. In that case onImageSelected tries to take
     * it from ActivityVerifyDocument.
     */
    private DataActivityVerifyDocument _data;
    /**
     * Non-null only while a sheet is open. showChooseImageSourceMenu will not open a second sheet
     * until onMenuClosed or a failed show clears this field.
     */
    private BottomSheetMenuDialog _menuSheetDialog;
    /**
     * Built lazily by getChooseImageHelper. Go through that method rather than reading this field.
     */
    private ChooseImageHelper _chooseImageHelper;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="ChooseImageHelper">

    public ChooseImageHelper getChooseImageHelper() {
        // The helper is created once, the first time a source is picked or a result arrives. Later
        // calls reuse the same instance with the settings chosen here.
        if (_chooseImageHelper == null) {
            ChooseImageHelper.PathManager pathManager = new ChooseImageHelper.PathManager() {

                @Override
                public String generateFileName() {
                    // New file names come from the environment, and PathHelper supplies the temp
                    // directory they are placed in.
                    return getEnvironment().generateFileName();
                }

                @Override
                public File getDir() {
                    return PathHelper.getTempDir();
                }
            };
            // Configured with no edit step, a crop after choosing, and 1280 with JPEG passed to
            // resizeAfterChoose. The square lock is not fixed here; the menu handler sets it
            // before each start.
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
        public void onImageSelected(boolean isMain, File destinationFile, boolean isCropped) {
            // Only a main result whose file exists on disk is used. Any other callback leaves the
            // data unchanged.
            if (isMain && destinationFile != null && destinationFile.exists()) {
                // If setData was never called, the data is fetched from the hosting
                // ActivityVerifyDocument. Under any other host the result is dropped.
                if (_data == null) {
                    FragmentActivity activity = getActivity();

                    if (activity instanceof ActivityVerifyDocument) {
                        _data = ((ActivityVerifyDocument) activity).getData();
                    }
                }

                if (_data != null) {
                    // initiator is the type of the photo view that opened the menu
                    if (_data.getChooseImageInitiator() == 0) {
                        // Initiator 0 fills the front photo and 1 fills the user-with-document
                        // photo. Any other value stores nothing but still triggers a redraw.
                        _data.setPhotoFront(destinationFile.getAbsolutePath());
                    } else if (_data.getChooseImageInitiator() == 1) {
                        _data.setPhotoYouAndDoc(destinationFile.getAbsolutePath());
                    }
                    // Redrawing shows the new image in its slot and enables submit once both paths
                    // are set.
                    initByData();
                }
            }
        }

        @Override
        public void showProgress(boolean isShow) {
            // Forwards the helper's busy state so the host can show or hide its progress
            // indicator.
            if (_listener != null) {
                _listener.progress(isShow);
            }
        }
    };

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Life Cycle">

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the XML root are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_verifydocupload, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before initControls, because initControls wires them up and calls
        // initByData.
        loadControls(view);
        initControls();
    }

    private void loadControls(View view) {
        _txtHeader = view.findViewById(R.id.txtHeader);
        _btnBack = view.findViewById(R.id.btnBack);
        _btnCancel = view.findViewById(R.id.btnCancel);
        _btnSubmit = view.findViewById(R.id.btnSubmit);
        // Each wrapper binds its own sub-panel. The second argument is the slot type, which later
        // becomes the initiator.
        _photoFront = new UploadPhotoView(view.findViewById(R.id.pnlFrontRoot), 0);
        _photoYouAndDoc = new UploadPhotoView(view.findViewById(R.id.pnlYouAndDocRoot), 1);
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);
        _btnSubmit.setOnClickListener(this);
        _btnCancel.setOnClickListener(this);
        // Cancel stays hidden on this screen even though it gets a click listener.
        _btnCancel.setVisibility(View.GONE);

        // Applies data that setData may have stored before the view existed.
        initByData();
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    /**
     * Safe to call before or after the view is created, because initByData redraws only once the
     * controls are loaded.
     */
    public void setData(DataActivityVerifyDocument data) {
        this._data = data;
        initByData();
    }

    private void initByData() {
        // A non-null _btnCancel shows that loadControls has run. Before that, this method does
        // nothing.
        if (_data != null && _btnCancel != null) {

            // Doc types 1, 2, 4 and 8 select the identity card, passport, driver license and
            // other-document headers. Any other value leaves the header text unchanged.
            if (_data.getDocType() == 1) {
                _txtHeader.setText(ContextHelper.getString(R.string.upload_identity_card));
            } else if (_data.getDocType() == 2) {
                _txtHeader.setText(ContextHelper.getString(R.string.upload_passport));
            } else if (_data.getDocType() == 4) {
                _txtHeader.setText(ContextHelper.getString(R.string.upload_driver_license));
            } else if (_data.getDocType() == 8) {
                _txtHeader.setText(ContextHelper.getString(R.string.upload_other_doc));
            }

            // setPhotoSource clears a path whose file is missing, so the isEmpty checks below
            // reflect what exists on disk.
            _photoFront.setPhotoSource(_data.getPhotoFront());
            _photoYouAndDoc.setPhotoSource(_data.getPhotoYouAndDoc());

            boolean btnSubmitState = true;

            // Submit needs both slots filled. For example, a front photo with no
            // user-with-document photo leaves submit disabled.
            if (_photoFront.isEmpty() || _photoYouAndDoc.isEmpty()) {
                btnSubmitState = false;
            }
            _btnSubmit.setEnabled(btnSubmitState);
        }
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Key and Button">

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same handler as the on-screen back button.
        // Other keys return false so the caller can handle them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return false;
    }

    @Override
    public int getType() {
        // Reports this fragment to the host as the UPLOAD step.
        return ActivityVerifyDocument.EFragment.UPLOAD.value;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing view ids, so each button needs a distinct id in the
        // layout.
        if (v.getId() == _btnCancel.getId()) {
            if (_listener != null) {
                _listener.onCancel();
            }
        } else if (v.getId() == _btnBack.getId()) {
            onBackClick();
        } else if (v.getId() == _btnSubmit.getId()) {
            if (_listener != null) {
                // Passes the shared data object as it stands, which is null if none was ever set
                // or fetched.
                _listener.onSubmit(_data);
            }
        }
    }

    private void onBackClick() {
        if (_listener != null) {
            _listener.onBack();
        }
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Other Methods">

    private class UploadPhotoView implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Passed as both the width and height limit when loading the preview bitmap.
         */
        private static final int MaxImageSize = 500;

        /**
         * The panel height is derived from its width at 16:9.
         */
        private static final int WidthRatio = 16;
        private static final int HeightRatio = 9;

        private final int _type;

        private final View _view;

        // photoSource
        private String _sourceImage;

        private View _pnlAbout;
        private View _btnAbout;
        private ImageView _imgPhoto;

        private ImageView _imgTutorial, _btnChoosePhoto;

        /**
         * _maxWidth and _minHeight come from dimension resources. _lastCalcWidth holds the capped
         * width last applied, so layout passes with no change are skipped.
         */
        private int _maxWidth, _minHeight;
        private int _lastCalcWidth;

        // <editor-fold defaultState="collapsed" desc="LifeCycle">

        UploadPhotoView(View view, int type) {
            _type = type;
            _maxWidth = ContextHelper.getResources().getDimensionPixelSize(R.dimen.upload_doc_max_width);
            _minHeight = ContextHelper.getResources().getDimensionPixelOffset(R.dimen.upload_doc_min_height);

            _view = view;

            loadControls(_view);
            initControls();
        }

        private void loadControls(View view) {
            _pnlAbout = view.findViewById(R.id.pnlAbout);
            _btnAbout = view.findViewById(R.id.btnAbout);

            _imgPhoto = view.findViewById(R.id.imgPhoto);
            _imgTutorial = view.findViewById(R.id.imgTutorial);

            _btnChoosePhoto = view.findViewById(R.id.btnChoosePhoto);
        }

        private void initControls() {
            _pnlAbout.setOnClickListener(this);
            _btnAbout.setOnClickListener(this);
            _btnChoosePhoto.setOnClickListener(this);

            // The listener stays registered for the whole life of the view. onGlobalLayout guards
            // against applying the same size again.
            ViewTreeObserver viewTreeObserver = _view.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(this);
        }

        // </editor-fold>

        // <editor-fold defaultState="collapsed" desc="Listener">

        @Override
        public void onClick(View v) {
            // Both the panel and the choose button open the source menu, passing this slot's own
            // type as the initiator.
            if (v.getId() == _pnlAbout.getId() || v.getId() == _btnChoosePhoto.getId()) {
                showChooseImageSourceMenu(getType());

            } else if (v.getId() == _btnAbout.getId()) {

                // The about button reports which slot asked for help. A type other than 0 or 1
                // does nothing.
                if (_type == 0) {
                    if (_listener != null) {
                        _listener.onClickAboutPhotoFront();
                    }
                } else if (_type == 1) {
                    if (_listener != null) {
                        _listener.onClickAboutPhotoYouAndDoc();
                    }
                }
            }
        }

        @Override
        public void onGlobalLayout() {
            // Suppose _maxWidth is 600 and the view is laid out 1080 px wide. The width is capped
            // to 600, and the height is 600/16*9 = 337.5, truncated to 337 and raised to
            // _minHeight if smaller. On the next pass the view is 600 wide, matching
            // _lastCalcWidth, so the resize is not repeated and no layout loop occurs.
            if (_view.getWidth() != _lastCalcWidth) {
                int widthView = (_view.getWidth() > _maxWidth) ? _maxWidth : _view.getWidth();
                _lastCalcWidth = widthView;
                int heightView = (int) ((widthView / (float) WidthRatio) * HeightRatio);
                if (heightView < _minHeight) {
                    heightView = _minHeight;
                }

                ViewGroup.LayoutParams layoutParams = _view.getLayoutParams();
                // The width is set to the capped measured width, the same one used for the height.
                layoutParams.width = widthView;
                layoutParams.height = heightView;
                _view.setLayoutParams(layoutParams);
                // Asks for a new layout pass so the new parameters take effect.
                _view.requestLayout();
            }
        }

        // </editor-fold>

        // <editor-fold defaultState="collapsed" desc="Other Methods">

        public int getType() {
            return _type;
        }

        /**
         * Accepts a path or null. A path to a missing file is replaced by null, so the slot reads
         * as empty. The preview is replaced only when decoding returns a bitmap; if decoding
         * fails, the old image stays while the slot still counts as filled.
         */
        void setPhotoSource(String source) {
            _sourceImage = source;

            if (!TextUtils.isEmpty(_sourceImage)) {
                File imageFile = new File(_sourceImage);
                if (imageFile.exists()) {
                    Bitmap bitmap = UILHelper.loadImage(imageFile, MaxImageSize, MaxImageSize);
                    if (bitmap != null) {
                        _imgPhoto.setImageBitmap(bitmap);
                    }
                } else {
                    _sourceImage = null;
                }
            }

            // An empty slot shows the about panel and the add icon. A filled slot shows the photo
            // and the edit icon.
            if (TextUtils.isEmpty(_sourceImage)) {
                _pnlAbout.setVisibility(View.VISIBLE);
                _imgPhoto.setVisibility(View.GONE);
                _btnChoosePhoto.setImageBitmap(UILHelper.loadImage(R.drawable.ic_verify_upload_add));
            } else {
                _imgPhoto.setVisibility(View.VISIBLE);
                _pnlAbout.setVisibility(View.GONE);
                _btnChoosePhoto.setImageBitmap(UILHelper.loadImage(R.drawable.ic_verify_upload_edit));
            }
        }

        boolean isEmpty() {
            return TextUtils.isEmpty(_sourceImage);
        }

        // </editor-fold>
    }

    /**
     * Does nothing if there is no data, no current activity, or a sheet already open. The
     * initiator is saved on the data before the picker starts, so the result can be routed to the
     * right slot when it returns.
     */
    private void showChooseImageSourceMenu(int initiator) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();

        if (_data != null && activity != null && _menuSheetDialog == null) {

            _data.setChooseImageInitiator(initiator);
            _menuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
                @Override
                public void onMenuItemSelected(int menuId) {
                    try {
                        ChooseImageHelper chooseImageHelper = getChooseImageHelper();
                        if (menuId == MENU_CAMERA) {
                            // The camera path locks the crop to a square and the gallery path
                            // unlocks it. Failures while starting either path are only logged.
                            chooseImageHelper.setLockSquare(true).startTakePhoto();
                        } else if (menuId == MENU_GALLERY) {
                            chooseImageHelper.setLockSquare(false).startChooseImageMatisse();
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }

                @Override
                public void onMenuClosed() {
                    // Clearing the reference lets the next tap open a new sheet.
                    _menuSheetDialog = null;
                }
            });
            _menuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            _menuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
            try {
                _menuSheetDialog.show(activity);
            } catch (Exception e) {
                // Reset here as well, because otherwise the guard above would block every later
                // menu.
                _menuSheetDialog = null;
                LogWriter.e(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request codes used by the image chooser and the crop screen
        switch (requestCode) {
            // Only these request codes are forwarded to the helper. Any other code is handled by
            // super alone.
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 6709:
                try {
                    // A failure while processing the result is logged and the slots stay as they
                    // were.
                    getChooseImageHelper().onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
                break;
        }
    }

    // </editor-fold>
}
