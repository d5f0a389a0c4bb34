/*
 * Runs a three-step document verification flow (start, upload, result), showing one fragment at a
 * time in a single content frame. The current step and one shared DataActivityVerifyDocument are
 * handed to each fragment, and both are saved to the instance state as an ordinal and a JSON
 * string. On submit, the two photos are loaded and stacked into one JPEG, which is uploaded. The
 * returned URL is then registered as a user document. The result screen shows success or failure,
 * and the local profile is updated only on success. The back key and the cancel actions ask for
 * confirmation before the activity finishes.
 */
package com.daltador.alive.ui.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.servers.chat.JUserDocument;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyDocument;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.rest.request.RequestEditUserDocs;
import com.daltador.alive.rest.request.RequestMPFUploadFile;
import com.daltador.alive.rest.response.ResponseEditUserDocs;
import com.daltador.alive.rest.response.ResponseMPFUploadFile;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentVerifyDocResult;
import com.daltador.alive.ui.fragments.FragmentVerifyDocStart;
import com.daltador.alive.ui.fragments.FragmentVerifyDocUpload;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.utils.FactoryPrepareLink;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ActivityVerifyDocument extends HPActivityBase {

    /**
     * Opened from the start screen's "why verify" action; like every link here, it goes through
     * FactoryPrepareLink.prepare with an empty first argument before reaching startWeb.
     */
    public static final String LINK_WHY_VERIFY = "http://www.docverify.example/external/tut-about-verification-and-trust/";

    /**
     * Bundle keys used only by onSaveInstanceState and onRestoreInstanceState: the step is stored
     * as its ordinal and the data as JSON.
     */
    private static final String KEY_FRAGMENT = "fragment";
    private static final String KEY_DATA = "data";

    /**
     * Example pages for the front-side photo; onClickAboutPhotoFront picks one by document type.
     */
    private static final String LINK_FRONT_SIDE_DOCUMENT = "http://www.docverify.example/verify/example-front-side/#document";
    private static final String LINK_FRONT_SIDE_PASSPORT = "http://www.docverify.example/verify/example-front-side/#passport";
    private static final String LINK_FRONT_SIDE_CARD = "http://www.docverify.example/verify/example-front-side/#card";

    /**
     * Example pages for the photo of the user holding the document; onClickAboutPhotoYouAndDoc
     * picks one by document type.
     */
    private static final String LINK_YOU_AND_PHOTO_DOCUMENT = "http://www.docverify.example/verify/example-you-and-your-document/#document";
    private static final String LINK_YOU_AND_PHOTO_PASSPORT = "http://www.docverify.example/verify/example-you-and-your-document/#passport";
    private static final String LINK_YOU_AND_PHOTO_CARD = "http://www.docverify.example/verify/example-you-and-your-document/#card";


    /**
     * Steps of the flow. Each constant's toString() is also the fragment tag, so findFragmentByTag
     * can reuse an instance that is already added.
     */
    public enum EFragment {
        START(0),
        UPLOAD(1),
        RESULT(2);

        /**
         * Linear search over values() for a matching code; an unknown code such as 3 throws
         * IllegalArgumentException instead of returning null.
         */
        public static EFragment fromInt(int value) {
            EFragment output = null;
            for (EFragment item : EFragment.values()) {
                if (item.value == value) {
                    output = item;
                    break;
                }
            }

            if (output == null)
                throw new IllegalArgumentException("ActivityVerifyDocument.EFragment - fromInt");

            return output;
        }

        /**
         * Numeric code matched by fromInt; for all three constants it equals the ordinal, which is
         * what saved state stores.
         */
        public final int value;

        EFragment(int value) {
            this.value = value;
        }
    }

    /**
     * State shared by all steps; prepareFragment replaces it whenever it gets non-null data, and
     * onRestoreInstanceState replaces it from JSON.
     */
    private DataActivityVerifyDocument _data = new DataActivityVerifyDocument();
    /**
     * Step currently shown; getCurrentFragment, onSaveInstanceState and onResumeWithAccount all
     * read it.
     */
    private EFragment _currentFragment;
    /**
     * Exit confirmation currently on screen; while non-null, cancel(true) shows no second dialog,
     * and the dismiss listener clears it.
     */
    private DialogContainer _dialog;
    /**
     * Created lazily by getProgress and then reused.
     */
    private FullScreenProgress _progress;

    public DataActivityVerifyDocument getData() {
        return _data;
    }

    @Override
    protected void onInitialize(Bundle bundle, IHPAccountEnvironment environment) {
        View viewMain = LayoutInflater.from(this).inflate(R.layout.activity_verifydocument, null);
        setContentView(viewMain);

        // Default step; a restored state can overwrite it.
        _currentFragment = EFragment.START; //default
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        // Each resume shows the current step again, so a reused fragment gets fresh data and
        // listeners bound to this activity.
        showFragment(_currentFragment, _data);
    }

    /**
     * Shows a step by reusing its tagged fragment or creating one, wires data and listeners, swaps
     * it into content_frame and records it as current. It does nothing once the activity is
     * finishing.
     */
    private void showFragment(final EFragment tab, DataActivityVerifyDocument dat) {
        if (isFinishing())
            return;

        // Returning to start clears both photo paths, so the user must pick both photos again
        // before the next upload.
        if (tab == EFragment.START) {
            dat.setPhotoFront(null);
            dat.setPhotoYouAndDoc(null);
        }

        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tab.toString());
        if (fragment == null)
            fragment = createFragment(tab);

        if (fragment instanceof HPFragment) {
            ((HPFragment) fragment).setAccount(getAccount());
        }

        // Runs on every show, not only on creation, because the listeners capture this activity
        // and the data may have changed.
        prepareFragment(fragment, dat);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_frame, fragment, tab.toString());
        transaction.attach(fragment);
        // commitAllowingStateLoss lets a switch triggered late, for example by the upload result,
        // go through even after the state was saved.
        transaction.commitAllowingStateLoss();

        // Updated after the commit so that key handling and saving refer to the step just shown.
        _currentFragment = tab;
    }

    /**
     * Adopts non-null data as the shared _data, then dispatches on the fragment class; a fragment
     * of any other class gets neither data nor a listener.
     */
    private void prepareFragment(Fragment fragment, DataActivityVerifyDocument data) {
        if (data != null)
            _data = data;

        if (fragment instanceof FragmentVerifyDocStart) {
            prepareFragmentStart((FragmentVerifyDocStart) fragment, data);
        } else if (fragment instanceof FragmentVerifyDocResult) {
            prepareFragmentResult((FragmentVerifyDocResult) fragment, data);
        } else if (fragment instanceof FragmentVerifyDocUpload) {
            prepareFragmentUpload((FragmentVerifyDocUpload) fragment, data);
        }
    }

    private void prepareFragmentStart(FragmentVerifyDocStart fragment, DataActivityVerifyDocument data) {
        fragment.setData(data);
        fragment.setListener(new FragmentVerifyDocStart.IListener() {
            @Override
            public void onClickWhyVerify() {
                startWeb(FactoryPrepareLink.prepare("", LINK_WHY_VERIFY));
            }

            @Override
            public void onUploadDocument(DataActivityVerifyDocument data) {
                // The data passed back by the start screen becomes _data through prepareFragment
                // before the upload screen receives it.
                showFragment(EFragment.UPLOAD, data);
            }

            @Override
            public void onCancel() {
                cancel(true);
            }
        });
    }

    /**
     * Data is final so that the onBack listener can hand the same object back to the start step.
     */
    private void prepareFragmentUpload(FragmentVerifyDocUpload fragment, final DataActivityVerifyDocument data) {
        fragment.setData(data);
        fragment.setListener(new FragmentVerifyDocUpload.IListener() {

            @Override
            public void onBack() {
                showFragment(EFragment.START, data);
            }

            @Override
            public void onCancel() {
                cancel(true);
            }

            @Override
            public void onSubmit(DataActivityVerifyDocument data) {
                // Progress is shown before the background work starts; onPostExecute hides it on
                // every outcome.
                progress(true);

                new AsyncTask<DataActivityVerifyDocument, Integer, ResponseEditUserDocs>() {

                    @Override
                    protected ResponseEditUserDocs doInBackground(DataActivityVerifyDocument... params) {
                        try {
                            DataActivityVerifyDocument data = params[0];

                            File fCombined;
                            List<Bitmap> source = new ArrayList<Bitmap>();

                            // readFile adds a bitmap only when the file exists and decodes, so the
                            // list size shows whether both photos are usable; the front photo
                            // comes first.
                            readFile(source, data.getPhotoFront());
                            readFile(source, data.getPhotoYouAndDoc());

                            // Exactly two bitmaps are required. With one missing, fCombined
                            // becomes null, no request is sent and the method returns null.
                            if (source.size() == 2) {
                                Bitmap image = ImageHelper.combineImages(true, source.toArray(new Bitmap[source.size()]));

                                // A random UUID name keeps separate attempts from overwriting each
                                // other in the temp directory.
                                String filename = UUID.randomUUID().toString();
                                fCombined = new File(PathHelper.getTempDirPath(), filename + ImageHelper.getExtension(Bitmap.CompressFormat.JPEG));
                                // The returned file replaces fCombined, so the null and exists()
                                // check below applies to what compress actually produced.
                                fCombined = ImageHelper.compress(fCombined, image, Bitmap.CompressFormat.JPEG, GlobalDef.CHOOSE_IMAGE_JPEG_QUALITY);

                                // The combined bitmap is recycled once it has been written to the
                                // file.
                                image.recycle();

                            } else {
                                fCombined = null;
                            }


                            if (fCombined != null && fCombined.exists()) {
                                RequestMPFUploadFile request = new RequestMPFUploadFile(getEnvironment().getRequestContext(), fCombined, null);
                                ResponseMPFUploadFile response = request.execute();
                                // An upload counts only if there is a response, isSuccessful() is
                                // true, the error code is 0 and the URL is non-empty; anything
                                // else skips the document request.
                                if (response != null && response.isSuccessful()
                                        && response.getError() == 0 && !TextUtils.isEmpty(response.getUrl())) {
                                    // Builds the record that links the uploaded URL to this
                                    // account, together with its current trust scores and the
                                    // selected document type.
                                    JUserDocument doc = new JUserDocument();
                                    doc.setUserId(getEnvironment().getAccountID());
                                    doc.setTrustScore(ProfileExtensions.getTrustScores(getEnvironment().getAccount()));
                                    doc.setType(_data.getDocType());
                                    doc.setRes(response.getUrl());

                                    RequestEditUserDocs req = new RequestEditUserDocs(getEnvironment().getRequestContext());
                                    req.setDoc(doc);
                                    return req.execute();
                                } else if (response != null) {
                                    // A positive error code means the server reported an error;
                                    // otherwise the HTTP status is logged.
                                    if (response.getError() > 0) {
                                        LogWriter.d(String.format(Locale.US, "Can't verify doc. RequestMPFUploadFile Error code: %d", response.getError()));
                                    } else {
                                        LogWriter.d(String.format(Locale.US, "Can't verify doc. RequestMPFUploadFile HTTP Error code: %d", response.getStatus()));
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception is only logged and falls through to the null return,
                            // which produces the failure result.
                            LogWriter.e(ex);
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(ResponseEditUserDocs response) {
                        super.onPostExecute(response);

                        progress(false);

                        // Same test as for the upload: a response, isSuccessful() true and error
                        // code 0.
                        if (response != null && response.isSuccessful() && response.getError() == 0) {
                            _data.setSuccess(true);

                            // The local profile is updated with the document state and type and
                            // then committed; this is skipped when edit returns null.
                            EditorProfile editor = HPAccountManager.edit(getAccount().getProfile());
                            if (editor != null) {
                                editor.setDocumentState(0x2);
                                editor.setDocumentType(_data.getDocType());

                                HPAccountManager.commit(editor);
                            }

                            showFragment(EFragment.RESULT, _data);
                        } else {
                            if (response != null) {
                                if (response.getError() > 0) {
                                    LogWriter.d(String.format(Locale.US, "Can't verify doc. RequestEditUserDocs Error code: %d", response.getError()));
                                } else {
                                    LogWriter.d(String.format(Locale.US, "Can't verify doc. RequestEditUserDocs HTTP Error code: %d", response.getStatus()));
                                }
                            }

                            // Failures also move to the result step, with success set to false, so
                            // the user always leaves the upload screen.
                            _data.setSuccess(false);
                            showFragment(EFragment.RESULT, _data);
                        }
                    }

                    // Missing files are skipped silently. readLimit is passed as both size
                    // arguments of UILHelper.loadImage, and a null bitmap is not added.
                    private void readFile(List<Bitmap> source, String path) {
                        File file = new File(path);
                        if (file.exists()) {
                            final int readLimit = 1280;
                            Bitmap image = UILHelper.loadImage(file, readLimit, readLimit);
                            if (image != null) {
                                source.add(image);
                            }
                        }
                    }
                }.executeOnExecutor(ExecutorHolder.EXECUTOR, data);
            }

            @Override
            public void progress(boolean show) {
                // Forwards to the activity's progress, so fragment and upload share one
                // full-screen indicator.
                ActivityVerifyDocument.this.progress(show);
            }

            @Override
            public void onClickAboutPhotoFront() {
                // document types: 1 and 4 use the card example, 2 the passport one, 8 the generic document one
                switch (_data.getDocType()) {
                    case 8:
                        startWeb(FactoryPrepareLink.prepare("", LINK_FRONT_SIDE_DOCUMENT));
                        break;
                    case 1:
                    case 4:
                        startWeb(FactoryPrepareLink.prepare("", LINK_FRONT_SIDE_CARD));
                        break;
                    case 2:
                        startWeb(FactoryPrepareLink.prepare("", LINK_FRONT_SIDE_PASSPORT));
                        break;
                }
            }

            @Override
            public void onClickAboutPhotoYouAndDoc() {
                // Uses the same type-to-page mapping as the front-photo link; any other type opens
                // nothing.
                switch (_data.getDocType()) {
                    case 8:
                        startWeb(FactoryPrepareLink.prepare("", LINK_YOU_AND_PHOTO_DOCUMENT));
                        break;
                    case 1:
                    case 4:
                        startWeb(FactoryPrepareLink.prepare("", LINK_YOU_AND_PHOTO_CARD));
                        break;
                    case 2:
                        startWeb(FactoryPrepareLink.prepare("", LINK_YOU_AND_PHOTO_PASSPORT));
                        break;
                }
            }
        });
    }

    private void prepareFragmentResult(FragmentVerifyDocResult fragment, DataActivityVerifyDocument data) {
        fragment.setData(data);
        fragment.setListener(new FragmentVerifyDocResult.IListener() {
            @Override
            public void onFinish() {
                // Finishes directly, without the exit confirmation.
                close();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current fragment sees the key first. An unhandled back key triggers the exit
        // confirmation, and other unhandled keys go to the superclass.
        boolean handled = false;
        final Fragment current = getCurrentFragment();
        if (current instanceof IFragmentBase) {
            handled = ((IFragmentBase) current).onKeyDown(keyCode, event);
        }

        if (!handled && keyCode == KeyEvent.KEYCODE_BACK) {
            cancel(true);
            handled = true;

        } else if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * With ask set, it shows an OK/cancel exit confirmation whose OK button closes the activity;
     * without it, it closes at once.
     */
    private void cancel(boolean ask) {
        if (ask) {
            // Prevents stacked dialogs when back is pressed repeatedly; the field is cleared on
            // dismiss.
            if (_dialog == null) {

                _dialog = Dialogs.showAlertDialog(ActivityVerifyDocument.this, null, ContextHelper.getString(R.string.exit_confirmation), ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        close();
                    }
                }, null, null, ContextHelper.getString(R.string.app_cancel), null);

                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        _dialog = null;
                    }
                });
            }
        } else {
            close();
        }
    }

    private void close() {
        overridePendingTransition(-1, -1);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the ordinal; restore checks its range before indexing values().
        if (_currentFragment != null)
            outState.putInt(KEY_FRAGMENT, _currentFragment.ordinal());

        if (_data != null)
            outState.putString(KEY_DATA, DataActivityVerifyDocument.toJSON(_data));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey(KEY_FRAGMENT)) {
            final int tabIndex = savedInstanceState.getInt(KEY_FRAGMENT);
            // An out-of-range index, for example 5, falls back to START instead of throwing.
            _currentFragment = tabIndex >= 0 && tabIndex < EFragment.values().length ? EFragment.values()[tabIndex] : EFragment.START; //default
        }

        if (savedInstanceState.containsKey(KEY_DATA)) {
            // The saved JSON replaces the whole data object, photo paths and document type
            // included.
            _data = DataActivityVerifyDocument.fromJSON(savedInstanceState.getString(KEY_DATA));
        }
    }

    /**
     * Looks the current fragment up by its tag and returns null when no step is set or nothing
     * carries that tag.
     */
    private Fragment getCurrentFragment() {
        if (_currentFragment != null) {
            final FragmentManager fm = getSupportFragmentManager();
            return fm.findFragmentByTag(_currentFragment.toString());
        }

        return null;
    }

    /**
     * Returns a new fragment for each step; the final null is reached only if a constant has no
     * case here.
     */
    private Fragment createFragment(EFragment tab) {
        switch (tab) {
            case START:
                return new FragmentVerifyDocStart();

            case UPLOAD:
                return new FragmentVerifyDocUpload();

            case RESULT:
                return new FragmentVerifyDocResult();
        }

        return null;
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created on first request and reused afterwards.
        if (_progress == null)
            _progress = new FullScreenProgress(this);

        return _progress;
    }

    private void startWeb(String link) {
        // Opens the link in the in-app browser with a back button and with external opening of
        // links turned off.
        IntentActivityBrowser intent = new IntentActivityBrowser(this);
        intent.setUrl(link);
        intent.setOpenLinksExternal(false);
        intent.setShowBackButton(true);
        startActivity(intent.getRealIntent());
        overridePendingTransition(-1, -1);
    }


    @Override
    protected ServerStarter createStarter() {
        // Combines a session starter and a chat starter in one container for this screen.
        return new ServerStarterContainer(getEnvironment(), new SessionStarter(getEnvironment()), new ChatStarter(getEnvironment()));
    }

}
