/*
 * Builds a list of local image files for the image-manager screen and keeps it in the shared
 * DataActivityImageManager. Images come from the camera or the gallery through a lazily built
 * ChooseImageHelper and are shown both in a full-size ViewPager and in a footer strip. The inner
 * SyncLists holds the path list and listens to the pager, the footer adapter and the footer
 * controller, so a selection or delete in one view reaches the others. Paths are copied back into
 * the data object on each pick, on pause and before the Back/Next callbacks hand that object to
 * the listener.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFooterImageManager;
import com.daltador.alive.adapters.AdapterPagerImageManager;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.ControllerImageManagerFooter;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.crop.Crop;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLocal;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.SaveMediaHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityImageManager;
import com.daltador.alive.models.IModelImage;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.ui.activities.ActivityImageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentImageManager extends HPFragment implements IFragmentBase, View.OnClickListener
{
    /**
     * Callbacks to the host: Back and Next receive the data object after saveData has stored the
     * current paths, and progress forwards ChooseImageHelper's showProgress.
     */
    public interface IFragmentImageManagerListener
    {
        void onClickBack(DataActivityImageManager data);
        void onClickNext(DataActivityImageManager data);
        void progress(boolean isProgress);
    }

    /**
     * Bundle keys that carry the helper's temporary URI and square-lock flag across fragment
     * recreation; written in onSaveInstanceState and read back in onViewCreated.
     */
    private static final String CHOOSE_IMAGE_HELPER_TMP_URI = "TmpUri";
    private static final String CHOOSE_IMAGE_HELPER_LOCK_SQUARE = "LockSquare";

    /**
     * Ids given to the bottom sheet items and matched in onMenuItemSelected.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    private View _pnlHeader;
    private TextView _txtHeader;
    private View _btnBack;
    private View _btnNext;

    private View _pnlBottomPreview;
    private AdapterFooterImageManager _adapterFooter;
    private ControllerImageManagerFooter _controllerImageFooter;

    private ViewPager _pager;
    private AdapterPagerImageManager _adapterPager;

    private ChooseImageHelper _chooseImageHelper;
    private DataActivityImageManager _data;
    /**
     * Created with the fragment, but its methods use the adapters and pager, which exist only
     * after initControls; initWithData's _txtHeader guard keeps setImages from running earlier.
     */
    private SyncLists _syncLists = new SyncLists();
    private IFragmentImageManagerListener _listener;
    private BottomSheetMenuDialog _menuSheetDialog;

    /**
     * Built once and reused, so the crop, target directory and 1280 JPEG resize settings are fixed
     * at first use. The file name is built from _data each time one is generated, so _data must be
     * set by then.
     */
    public ChooseImageHelper getChooseImageHelper(){
        if(_chooseImageHelper == null) {
            ChooseImageHelper.PathManager pathManager = new ChooseImageHelper.PathManager() {
                @Override
                public String generateFileName() {
                    return MediaStorageHelper.INSTANCE.generateName(_data.getChatId(), getEnvironment().getAccountID(), _data.getNameType());
                }

                @Override
                public File getDir() {
                    return new File(PathHelper.getTempDirPath());
                }
            };
            _chooseImageHelper = new ChooseImageHelper(this, pathManager, new ChooseImageHelper.ChooseImageHelperListener() {
                @Override
                public void onImageSelected(boolean success, File selectedFile, boolean requireToSave) {
                    // Only an existing file is added; saveData runs at once so the data object
                    // holds the new path even if the user never presses Back or Next.
                    if(success && selectedFile != null && selectedFile.exists()){
                        _syncLists.addItem(selectedFile);
                        saveData();
                        if(requireToSave){
                            List<File> lstFiles = new ArrayList<>(1);
                            lstFiles.add(selectedFile);
                            // A copy to phone storage is requested only when the helper asks for
                            // it, and it runs on the shared executor, off the main thread.
                            new TaskRequireSave().executeOnExecutor(ExecutorHolder.EXECUTOR, lstFiles);
                        }
                    }
                }

                @Override
                public void onImagesSelected(boolean success, List<File> lstFiles, boolean requireToSave) {
                    if(success && lstFiles != null && !lstFiles.isEmpty()){
                        _syncLists.addItems(lstFiles);
                        saveData();
                        if(requireToSave){
                            new TaskRequireSave().executeOnExecutor(ExecutorHolder.EXECUTOR, lstFiles);
                        }
                    }
                }

                @Override
                public void onVideoSelected(boolean b, File file, boolean b1) {

                }

                @Override
                public void showProgress(boolean show) {
                    if(_listener != null){
                        _listener.progress(show);
                    }
                }
            }).isCropAfterChoice(true)
                    .setTargetDirectory(PathHelper.getTempDirPath())
                    .resizeAfterChoose(1280, Bitmap.CompressFormat.JPEG);
        }
        return _chooseImageHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imagemanager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host is ActivityImageManager and takes its data object directly.
        _data = ((ActivityImageManager)getActivity()).getData();
        // Restores the helper state saved in onSaveInstanceState; the lock flag falls back to true
        // if absent, and the URI is only set when it was non-empty at save time.
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey(CHOOSE_IMAGE_HELPER_TMP_URI)){
                getChooseImageHelper().setTmpUri(savedInstanceState.getString(CHOOSE_IMAGE_HELPER_TMP_URI));
            }
            if(savedInstanceState.containsKey(CHOOSE_IMAGE_HELPER_LOCK_SQUARE)){
                getChooseImageHelper().setLockSquare(savedInstanceState.getBoolean(CHOOSE_IMAGE_HELPER_LOCK_SQUARE, true));
            }
        }
        // Order matters: loadControls sets _txtHeader, initControls creates the adapters, and
        // initWithData needs both.
        loadControls(view);
        initControls(view);
        initWithData();
    }

    private void loadControls(View view) {
        _pnlHeader = view.findViewById(R.id.viewAppBar);
        _txtHeader = view.findViewById(R.id.txtHeader);
        _btnBack = view.findViewById(R.id.btnBack);
        _btnNext = view.findViewById(R.id.btnNext);

        _pager = view.findViewById(R.id.pager);
        _pnlBottomPreview = view.findViewById(R.id.pnlBottomPreview);
    }

    private void initControls(View view) {
        _btnBack.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
        _adapterFooter = new AdapterFooterImageManager(view.getContext());
        // One SyncLists instance is wired to the footer adapter, the footer controller and the
        // pager, which is what links the three together.
        _adapterFooter.setListener(_syncLists);
        _controllerImageFooter = new ControllerImageManagerFooter(_pnlBottomPreview, _syncLists);
        _controllerImageFooter.setAdapter(_adapterFooter);
        _adapterPager = new AdapterPagerImageManager(view.getContext());
        _pager.setAdapter(_adapterPager);
        _pager.addOnPageChangeListener(_syncLists);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * If the view is not created yet, initWithData does nothing because _txtHeader is null;
     * onViewCreated later reads the data from the activity.
     */
    public void setData(DataActivityImageManager data){
        _data = data;
        initWithData();
    }

    private void initWithData() {
        if(_data != null && _txtHeader != null){
            _syncLists.setImages(_data.getImages());
            // A positive source launches a picker once: 2 opens the camera, 1 the gallery. It is
            // reset to 0 afterwards, even when the launch threw, so a later setData or recreation
            // does not launch again.
            int chooseSource = _data.getChooseSource();
            if(chooseSource > 0){
                try {
                    // 2 = camera, 1 = gallery
                    if (chooseSource == 2) {
                        getChooseImageHelper().setLockSquare(true).startTakePhoto();
                    }else if(chooseSource == 1) {
                        // Gallery limit: with maxCount 5 and 2 images already, addMaxCount is 3;
                        // with maxCount 0 or less there is no cap and the request is for 1.
                        int maxCount = _data.getMaxCount();
                        int addMaxCount = 1;
                        if (maxCount > 0) {
                            addMaxCount = maxCount - _syncLists.getImages().size();
                        }
                        getChooseImageHelper().setLockSquare(false).startChooseImageMatisseMultiple(addMaxCount);
                    }
                }catch (Exception e){
                    LogWriter.e(e);
                }
                _data.setChooseSource(0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveData();
    }

    private void saveData(){
        if(_data != null){
            _data.setImages(_syncLists.getImages());
        }
    }

    public void setListener(IFragmentImageManagerListener listener) {
       _listener = listener;
    }

    @Override
    public int getType() {
        return ActivityImageManager.EFragment.MANAGER.value;
    }

    /**
     * Keeps _items index-aligned with both adapters; every add, remove or reset touches all three,
     * so a position means the same image everywhere.
     */
    private class SyncLists implements ControllerImageManagerFooter.IListener, ViewPager.OnPageChangeListener, AdapterFooterImageManager.IListener {
        private List<String> _items = new ArrayList<>();

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // A page swipe moves the footer highlight and informs the footer controller.
            _adapterFooter.setSelection(position);
            _controllerImageFooter.onSelectionChanged(position);
        }

        @Override
        public void onAddClick() {
            chooseImage();
        }

        @Override
        public void onSelectionChanged(int position) {
           // A footer tap moves the pager; ViewPager then reports onPageSelected if the page
           // changed, which updates the footer in turn.
           _pager.setCurrentItem(position);
        }

        @Override
        public void onItemDelete(int position) {
            // Positions at or past the end are ignored, so a stale delete leaves the lists
            // unchanged.
            if(_items.size() > position) {
                _items.remove(position);
                _adapterFooter.deleteItem(position);
                _adapterPager.deleteItem(position);
            }
        }

        /**
         * Null or missing files are skipped, and the pager and footer each get their own
         * ImageLocal per file.
         */
        public void addItems(List<File> lst){
            List<String> lstImages = new ArrayList<>();
            List<IModelImage> lstPager = new ArrayList<>();
            List<ImageLocal> lstFooter = new ArrayList<>();
            for(File f : lst){
                if(f != null && f.exists()) {
                    lstImages.add(f.getAbsolutePath());
                    lstPager.add(new ImageLocal(f));
                    lstFooter.add(new ImageLocal(f));
                }
            }
            _items.addAll(lstImages);
            _adapterFooter.addItems(lstFooter);
            _adapterPager.addItems(lstPager);
            // The jump to the last page is posted with a 50 ms delay and reads the count when it
            // runs, e.g. 3 pages selects item 2; an empty pager is left alone.
            _pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = _adapterPager.getCount();
                    if(count > 0) {
                        _pager.setCurrentItem(count - 1);
                    }
                }
            }, 50);
        }

        /**
         * Unlike addItems this does not check that the file exists; onImageSelected checks before
         * calling it.
         */
        public void addItem(File file) {
            _items.add(file.getAbsolutePath());
            _adapterFooter.addItem(new ImageLocal(file));
            _adapterPager.addItem(new ImageLocal(file));
            _pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int count = _adapterPager.getCount();
                    if(count > 0) {
                        _pager.setCurrentItem(count - 1);
                    }
                }
            }, 50);
        }

        private List<String> getImages() {
            return _items;
        }

        /**
         * Rebuilds everything from the given paths and drops any whose file no longer exists, so
         * the list can shrink; both adapters receive the same ImageLocal list.
         */
        private void setImages(List<String> images) {
            _items = new ArrayList<>();
            ArrayList<ImageLocal> modelImages = new ArrayList<>();
            File f;
            for(String s : images){
                f = new File(s);
                if(f.exists()){
                    _items.add(s);
                    modelImages.add(new ImageLocal(f));
                }
            }
            _adapterFooter.setItems(modelImages);
            _adapterPager.setItems(modelImages);
        }
    }

    private void chooseImage() {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        // Runs only with a current activity and no menu already open; _menuSheetDialog is cleared
        // in onMenuClosed or when show fails, so a second tap while the menu is open is ignored.
        if(activity != null && _menuSheetDialog == null) {
            int maxCount = _data.getMaxCount();
            if(maxCount > 0){
                // With maxCount 4 and 4 images a toast is shown and no menu opens; with 1 image
                // the gallery may add 3 more.
                if(_syncLists.getImages().size() >= maxCount){
                    Toast toast = ContextHelper.makeToast(ContextHelper.getApplicationContext(), String.format(ContextHelper.getString(R.string.max_is_up_to_count), String.valueOf(maxCount)), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
            }
            int addMaxCount = 1;
            if(maxCount > 0){
                addMaxCount = maxCount - _syncLists.getImages().size();
            }
            final int addMaxCountFinal = addMaxCount;
            _menuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
                @Override
                public void onMenuItemSelected(int id) {
                    try {
                        if (id == MENU_CAMERA) {
                            // The camera locks cropping to a square and the gallery does not; the
                            // square flag is saved across recreation.
                            getChooseImageHelper().setLockSquare(true).startTakePhoto();
                        }else if(id == MENU_GALLERY) {
                            getChooseImageHelper().setLockSquare(false).startChooseImageMatisseMultiple(addMaxCountFinal);
                        }
                    }catch (Exception e){
                        LogWriter.e(e);
                    }
                }
                @Override
                public void onMenuClosed() {
                    _menuSheetDialog = null;
                }
            });
            _menuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            _menuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
            try {
                _menuSheetDialog.show(activity);
            }catch (Exception e){
                // Cleared so a failed show does not block later taps on the add button.
                _menuSheetDialog = null;
                LogWriter.e(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the helper's and Crop's request codes are forwarded; other results are ignored
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        // request codes handled by ChooseImageHelper
        if(requestCode == ChooseImageHelper.SHOT_IMAGE
        || requestCode == ChooseImageHelper.SELECT_IMAGE
        || requestCode == ChooseImageHelper.EDIT_IMAGE
        || requestCode == ChooseImageHelper.SELECT_IMAGE_MATISSE
        || requestCode == ChooseImageHelper.SELECT_IMAGE_MATISSE_MULTIPLE
        || requestCode == Crop.REQUEST_CROP){
            getChooseImageHelper().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        // Without a listener, a tap neither saves nor navigates.
        if(v.getId() == _btnBack.getId()){
            if(_listener != null){
                saveData();
                _listener.onClickBack(_data);
            }
        }else if(v.getId() == _btnNext.getId()){
            if(_listener != null){
                saveData();
                _listener.onClickNext(_data);
            }
        }

    }

    /**
     * Copies each picked file to phone memory on the shared executor; a failure on one file is
     * logged and the loop goes on with the rest. Only the first list passed in is read.
     */
    private class TaskRequireSave extends AsyncTask<List<File>, Void, Void>{
        @Override
        protected Void doInBackground(List<File>... lists) {
            for(File f : lists[0]){
                try {
                    SaveMediaHelper.savePhotoToPhoneMemory(f);
                }catch (Exception e){
                    LogWriter.e(e);
                }
            }
            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves nothing if the helper was never built, and omits an empty temporary URI so the
        // restore step skips setTmpUri.
        if(_chooseImageHelper != null){
            String tmpUri = _chooseImageHelper.getTmpUri();
            if(!TextUtils.isEmpty(tmpUri)){
                outState.putString(CHOOSE_IMAGE_HELPER_TMP_URI, tmpUri);
            }
            outState.putBoolean(CHOOSE_IMAGE_HELPER_LOCK_SQUARE, _chooseImageHelper.isLockSquare());
        }
    }
}
