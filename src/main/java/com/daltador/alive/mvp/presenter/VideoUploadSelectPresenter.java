/*
 * Lets the user pick a video through ChooseImageHelper, hosted by the given fragment, and passes
 * the chosen file's path to the view. The helper is built on first use, and both selectVideo and
 * onActivityResult share it. selectVideo starts the picker. The fragment must forward its activity
 * results to onActivityResult so the helper can finish and call onVideoSelected. Picked files are
 * written to PathHelper's temp directory under names the account environment generates.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.mvp.contract.VideoUploadSelectContract;

import java.io.File;
import java.util.List;

public class VideoUploadSelectPresenter implements VideoUploadSelectContract.Presenter {
    private IHPAccount mAccount;
    private VideoUploadSelectContract.View mView;
    private ChooseImageHelper _chooseImageHelper;
    private Fragment _fragment;

    public VideoUploadSelectPresenter(VideoUploadSelectContract.View view, IHPAccount account,Fragment fragment) {
        mView = view;
        mAccount = account;
        _fragment = fragment;
        this.mView.setPresenter(this);
    }

    /**
     * Building once and caching means the helper that started the picker is the same one that
     * receives its activity result.
     */
    private ChooseImageHelper getChooseImageHelper() {
        if (_chooseImageHelper == null) {
            ChooseImageHelper.PathManager pathManager = new ChooseImageHelper.PathManager() {
                @Override
                public String generateFileName() {
                    // The outer class is named explicitly so the anonymous PathManager reaches the
                    // presenter's account.
                    return VideoUploadSelectPresenter.this.mAccount.getEnvironment().generateFileName();
                }

                @Override
                public File getDir() {
                    // Picked files land in the shared temp directory, the same one set as the
                    // target directory below.
                    return new File(PathHelper.getTempDirPath());
                }
            };
            // The helper is set to crop after choice and to write into the temp directory returned
            // by getDir.
            _chooseImageHelper = new ChooseImageHelper(_fragment, pathManager, new ChooseImageHelper.ChooseImageHelperListener() {

                @Override
                public void onVideoSelected(boolean isSuccess, File path, boolean crop) {
                    // Only a successful pick with an existing file reaches the view; a cancelled
                    // or failed pick leaves it unchanged.
                    if (isSuccess && path != null && path.exists()) {
                        mView.bindSelect(path.getPath());
                    }
                }

                @Override
                public void onImageSelected(boolean success, File file, boolean requireToSave) {
                    if (success && file != null) {
                        file.exists();
                    }
                }

                @Override
                protected void onImagesSelected(boolean success, List<File> list, boolean requireToSave) {
                    if (success && list != null) {
                        list.isEmpty();
                    }
                }
            }).isCropAfterChoice(true).setTargetDirectory(PathHelper.getTempDirPath());
        }
        return _chooseImageHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // May create the helper here if a result arrives before selectVideo ran in this instance,
        // so the result still has a handler.
        getChooseImageHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void selectVideo() {
        // The result arrives later through onActivityResult, not as a return value.
        getChooseImageHelper().startSelectVideo();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

}
