package com.daltador.alive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.ReceiverConnectivity;
import com.daltador.alive.common.help_classes.permissions.PermissionExecutor;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.OfflineMode;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.ui.activities.MainActivity;

/**
 * The application: binds the app contexts, starts the app services, the IM SDK and the connectivity
 * receiver, and keeps the app-wide state (current activity, offline mode, download and update flags).
 */
public class ProgramController extends Application {
    /**
     * Sessions opened by this app get their notifications through Google's push service.
     */
    private static final int NOTIFICATION_SERVICE_GOOGLE = 1;

    public static Context appContext;

    private final OfflineMode _offlineMode = new OfflineMode();
    private final MemoryLifecycleManager _lifecycleManager = new MemoryLifecycleManager();
    private PermissionExecutor _permissionExecutor;
    private Activity _currentActivity;
    private boolean _isDownload;
    private boolean _isUpdating;
    private boolean _isInit;

    /**
     * The contexts are bound as soon as the application has its base context, before any component
     * of the manifest is made.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;
        ContextHelper.setApplicationContext(this);
        ContextHelper.setResourcesContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _permissionExecutor = new PermissionExecutor(this);
        registerActivityLifecycleCallbacks(_lifecycleManager);
        AppConfig.with(this);
        UILHelper.configureUIL(this);
        AppServices.init(this);
        IMHelp.init(this, MainActivity.class);
        // The gift resources are due once a run: the first live entered asks for them (ActivityLiveBase.initUI).
        _isDownload = true;
        registerReceiver(ReceiverConnectivity.INSTANCE, new IntentFilter(ReceiverConnectivity.RECEIVER_INTENT));
    }

    public static int getNotificationService() {
        return NOTIFICATION_SERVICE_GOOGLE;
    }

    public PermissionExecutor getPermissionExecutor() {
        return _permissionExecutor;
    }

    public IAppServices getAppServices() {
        return AppServices.getInstance();
    }

    public Activity getCurrentActivity() {
        return _currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        _currentActivity = activity;
    }

    public boolean isOfflineMode() {
        return _offlineMode.isOfflineMode(false);
    }

    public boolean isOfflineMode(boolean needShowMessage) {
        return _offlineMode.isOfflineMode(needShowMessage);
    }

    public void setOfflineMode(boolean offlineMode) {
        _offlineMode.setOfflineMode(offlineMode);
    }

    public void addListenerAppFront(MemoryLifecycleManager.IObserver observer) {
        _lifecycleManager.addObserver(observer);
    }

    public void removeListenerAppFront(MemoryLifecycleManager.IObserver observer) {
        _lifecycleManager.removeObserver(observer);
    }

    public boolean isDownload() {
        return _isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        _isDownload = isDownload;
    }

    public boolean isUpdating() {
        return _isUpdating;
    }

    public void setIsUpdating(boolean isUpdating) {
        _isUpdating = isUpdating;
    }

    public void setInit(boolean isInit) {
        _isInit = isInit;
    }
}
