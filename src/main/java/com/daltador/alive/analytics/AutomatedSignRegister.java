/*
 * Drives an automated sign-in or registration flow through a small step machine and repairs the
 * language settings of an account profile. execute stores the environment, credentials and
 * listener and resets the step to LOGIN; doSign and onNextStepRegister move to their steps and
 * tell the listener once per transition. Helpers write a cached low-quality avatar file, apply a
 * profile on a background executor, and fill in missing or duplicated native, learning,
 * translation and phrasebook languages before committing.
 */
package com.daltador.alive.analytics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.central.HPAccountListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutomatedSignRegister implements IAuthSocialListener {
    /**
     * Current step; the step methods compare against it so repeated calls do not notify the
     * listener again.
     */
    private EStep _currentStep;
    /**
     * Set only on moving to REGISTER; execute clears it.
     */
    private boolean _isRegister;
    private IHPAccountEnvironment _currentEnvironment;
    /**
     * Cached avatar path; stays null until a file is written successfully.
     */
    private String _pathAvatar;
    private String _email;
    private String _password;

    public interface IAutomatedSignRegisterListener {
        boolean onStartRegister();
        boolean onStartSign();
        boolean onStartFullRegister();
        void onComplete(String message);
        void onError();
    }

    private enum EStep {
        LOGIN,
        SIGN,
        REGISTER,
        LOAD_CATALOGS
    }

    private IAutomatedSignRegisterListener _listener;
    private HPAccountListener _accountListener = new HPAccountListener() {};

    public void execute(IHPAccountEnvironment environment, String email, String password,
                        IAutomatedSignRegisterListener listener) {
        _currentEnvironment = environment;
        _isRegister = false;
        _email = email;
        _password = password;
        _listener = listener;
        _currentStep = EStep.LOGIN;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _currentEnvironment;
    }

    /**
     * Returns the cached path when present, otherwise writes the bundled avatar image as a JPEG at
     * quality 10 into a temp file. On any failure the path stays null, so the next call tries
     * again.
     */
    private String doCreateAvatar(IHPAccountEnvironment environment) {
        if (_pathAvatar == null) {
            try {
                Bitmap image = UILHelper.loadImage(R.drawable.ic_startscreen_avatar_male);
                File fileAvatar = createTemporaryFile(environment, ".jpg");
                FileOutputStream streamAvatar = new FileOutputStream(fileAvatar);
                image.compress(Bitmap.CompressFormat.JPEG, 10, streamAvatar);
                streamAvatar.flush();
                streamAvatar.close();
                _pathAvatar = fileAvatar.getAbsolutePath();
            } catch (Exception e) {
                _pathAvatar = null;
                LogWriter.e(e);
            }
        }
        return _pathAvatar;
    }

    private File createTemporaryFile(IHPAccountEnvironment environment, String ext) throws Exception {
        // The environment supplies the name prefix and the file lands in the app temp directory;
        // File.createTempFile inserts a unique part before the extension and throws
        // IllegalArgumentException for a prefix shorter than three characters.
        return File.createTempFile(environment.generateFileName(), ext, PathHelper.getTempDir());
    }

    @Override
    public Activity getActivity() {
        return ContextHelper.getApplication().getCurrentActivity();
    }

    @Override
    public void onListeningAuthorize(Class sender, int action, Object object) {
    }

    private void finishFullRegistration(final EditorProfile profile) {
        // Applies the profile off the main thread on the shared executor; onPostExecute then runs
        // on the main thread.
        new AsyncTask<EditorProfile, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(EditorProfile... params) {
                try {
                    return HPAccountManager.apply(params[0]);
                } catch (Exception e) {
                    // An exception is logged and counted as failure through the false returned
                    // below.
                    LogWriter.e(e);
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Only failure is reported; a successful apply calls no listener method.
                if (!result && _listener != null) {
                    _listener.onError();
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, profile);
    }

    private void onNextStepSignOrStart() {
    }

    private void doSign() {
        // Guarded so entering SIGN twice calls onStartSign once; the boolean the listener returns
        // is not used.
        if (_currentStep != EStep.SIGN) {
            _currentStep = EStep.SIGN;
            if (_listener != null) {
                _listener.onStartSign();
            }
        }
    }

    private void onNextStepRegister() {
        if (_currentStep != EStep.REGISTER) {
            _currentStep = EStep.REGISTER;
            _isRegister = true;
            if (_listener != null) {
                _listener.onStartRegister();
            }
        }
    }

    private void doRegisterFull(IHPAccountEnvironment environment, EditorProfile profile) {
    }

    /**
     * Fills in defaults and removes duplicates among the profile's languages, then commits only if
     * something changed. The lists are copied first, so the account changes only through the
     * setters in the final commit block.
     */
    private void validateUser(EditorProfile account) throws Exception {

        List<LanguageUser> nativeLanguages = new ArrayList<>(account.getNativeLanguages());
        List<LanguageUser> learningLanguages = new ArrayList<>(account.getLearningLanguages());
        LanguageUser phrasebookLanguageUser = account.getPhrasebookLanguage();
        LanguageUser transLanguageUser = account.getTranslateLanguage();
        // Emptiness is judged by the first entry's locale alone; no entries or no phrasebook
        // language gives "".
        String localeNative = nativeLanguages.size() == 0 ? "" : nativeLanguages.get(0).getLocale();
        String localePhrasebook = phrasebookLanguageUser == null ? "" : phrasebookLanguageUser.getLocale();
        String localeLearning = learningLanguages.size() == 0 ? "" : learningLanguages.get(0).getLocale();
        String localeTranslate = transLanguageUser == null ? "" : transLanguageUser.getLocale();
        String device = HPLanguageHelper.getDeviceLanguage();
        boolean needCommit = false;
        // The device language is appended as native with rating 5 and type 1 and also becomes
        // localeNative for the translation default below; a first entry with an empty locale stays
        // in the list.
        if (TextUtils.isEmpty(localeNative)) {
            LanguageUser languageUser = new LanguageUser();
            languageUser.setLocale(device);
            languageUser.setRating(5);
            languageUser.setType(1);
            nativeLanguages.add(languageUser);
            needCommit = true;
            localeNative = device;
        } else {
            Set<String> languageIds = new HashSet<>();
            List<LanguageUser> languages = new ArrayList<>();
            boolean flag = false;
            // Keeps the first entry per locale, in order: native [en, fr, en] becomes [en, fr] and
            // forces a commit, while a list with no repeats is left untouched.
            for (LanguageUser activeLanguage : nativeLanguages) {
                if (languageIds.add(activeLanguage.getLocale())) {
                    languages.add(activeLanguage);
                } else {
                    flag = true;
                }
            }
            if (flag) {
                nativeLanguages = new ArrayList<>(languages);
                needCommit = true;
            }
        }

        if (TextUtils.isEmpty(localeTranslate)) {
            // Uses the native locale when it is a translation language in this environment,
            // otherwise the general default language.
            String localeDefault = HPLanguageHelper.isTranslateLanguage(localeNative, getEnvironment()) ?
                    localeNative : HPLanguageHelper.getDefaultLanguage();
            transLanguageUser = new LanguageUser();
            transLanguageUser.setLocale(localeDefault);
            transLanguageUser.setType(4);
            needCommit = true;
        }


        if (TextUtils.isEmpty(localeLearning)) {
            String defaultLocal = HPLanguageHelper.getDefaultLanguage();
            LanguageUser languageUser = new LanguageUser();
            languageUser.setLocale(defaultLocal);
            languageUser.setRating(5);
            languageUser.setType(2);
            learningLanguages.add(languageUser);
            needCommit = true;
        } else {
            Set<String> languageIds = new HashSet<>();
            List<LanguageUser> languages = new ArrayList<>();
            boolean flag = false;
            // Same first-wins deduplication as for native languages, applied to learning
            // languages.
            for (LanguageUser activeLanguage : learningLanguages) {
                if (languageIds.add(activeLanguage.getLocale())) {
                    languages.add(activeLanguage);
                } else {
                    flag = true;
                }
            }
            if (flag) {
                learningLanguages = new ArrayList<>(languages);
                needCommit = true;
            }
        }

        if (TextUtils.isEmpty(localePhrasebook)) {
            // A missing phrasebook language is replaced by one of type 3 and rating 5, with no
            // locale set.
            phrasebookLanguageUser = new LanguageUser();
            phrasebookLanguageUser.setRating(5);
            phrasebookLanguageUser.setType(3);
            needCommit = true;
        }

        // All four values are written back together even when only one of them changed.
        if (needCommit) {
            account.setNativeLanguages(nativeLanguages);
            account.setLearningLanguages(learningLanguages);
            account.setPhrasebookLanguage(phrasebookLanguageUser);
            account.setTranslateLanguage(transLanguageUser);
            HPAccountManager.commit(account);
        }

    }
}
