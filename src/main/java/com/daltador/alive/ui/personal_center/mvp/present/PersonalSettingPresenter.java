/*
 * Backs the settings screen: it forwards privacy changes to the view, stores the cache folders to
 * wipe, and runs the cache reset. It registers with the default EventBus on ON_CREATE and
 * unregisters on ON_DESTROY, so onChangePrivacy receives events on the main thread only while
 * registered. showCache must be given the folders before handleCache runs, because the background
 * task iterates the stored array. handleCache resets tooltips, chat loading, recent smiles and
 * pieces state and clears the folders on ExecutorHolder.EXECUTOR. It then hides the progress and
 * shows a toast on the main thread.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.SettingsUser;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.help_classes.smiles.RecentSmilesProvider;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.eventbus.PrivacyChangeEvent;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSettingContract;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalSettingPresenter implements PersonalSettingContract.Presenter {

    private PersonalSettingContract.View mView;

    /**
     * Set by showCache and read by the background task; while it is null the loop throws inside
     * the try, the error is logged and no folder is cleared.
     */
    private File[] caches;

    public PersonalSettingPresenter(PersonalSettingContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePrivacy(PrivacyChangeEvent event) {
        // Only the city flag of the event is passed on to the view.
        mView.changeCity(event.isIs_city());
    }

    @Override
    public void showCache(File[] caches) {
        this.caches = caches;
    }

    @Override
    public void dealCache() {
        mView.showDialog();
    }

    @Override
    public void handleCache(HPFragment hpFragment) {
        mView.showProgress(true);
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                {
                    // If edit yields null, the profile's tip flags are left as they are; otherwise
                    // they are set to NONE and committed back through HPAccountManager.
                    EditorProfile editorProfile = HPAccountManager.edit(hpFragment.getAccount().getProfile());
                    if (editorProfile != null) {
                        editorProfile.setTipsFlags(ToolTipType.NONE);
                        HPAccountManager.commit(editorProfile);
                    }

                    //очищаем в любом случае список чатов, что бы он загрузился с сервера
                    UserConfig config = hpFragment.getEnvironment().getUserConfig();
                    config.setChatsLoaded(false);
                    SettingsUser settings = AppConfig.getInstance().getSettingsUser();

                    settings.resetToolTips();
                    // Both the stored recent-smiles string and the in-memory provider are reset,
                    // so the two stay in step.
                    settings.setRecentSmiles("");
                    RecentSmilesProvider.INSTANCE.reset();
                    // A failure in any step inside the try is logged and skips the rest of the
                    // try, while the resets done above stay in place.
                    try {
                        IHPAccountEnvironment environment = hpFragment.getEnvironment();
                        environment.getProcessors().pieces().resetPieces();
                        environment.getUserConfig().resetOtfGUIDs();

                        OTFMessageHandler.INSTANCE.clear();//clear MAP of active OTF guids
                        for (File cache : caches) {
                            PathHelper.clearFolder(cache);
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread once doInBackground returns, also after an exception
                // caught in the try, so the progress is hidden and the toast shown in that case
                // too.
                mView.showProgress(false);
                ContextHelper.showToast(ContextHelper.getString(R.string.operation_completed), Toast.LENGTH_SHORT);
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR);
    }

    @Override
    public void logout() {
        mView.logout();
    }
}
