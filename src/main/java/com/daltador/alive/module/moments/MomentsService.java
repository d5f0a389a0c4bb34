/*
 * Static entry point for the moments feature, backed by one process-wide instance. Feed, comment,
 * notice, follower and profile queries are forwarded to the account's moments manager with fixed
 * page sizes. Most of them return silently when the account environment is null, so their listener
 * is never called. Media sending goes through a per-account MomentServiceImplementation, kept in a
 * map keyed by account ID and created on first use. Each account therefore reuses one media
 * processor and one input context. A three-thread scheduled executor runs delayed comment polls.
 */
package com.daltador.alive.module.moments;

import android.os.Bundle;

import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.ui.view_controller.input_methods.InputMomentsContext;
import com.daltador.moment.EFeedHistoryType;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.IMomentProfileInfo;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentHistoryObject;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.main.interfaces.ISendDataTextMoment;
import com.daltador.moment.models.MomentCommentsStructure;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MomentsService {

    /**
     * Page sizes sent to the manager. The 20 here is also used for feed posts, and the 10 below
     * for posts by user as well as follower lists.
     */
    private static final int DEFAULT_COMMENTS_LIMIT = 20;
    private static final int DEFAULT_FOLLOW_LIMIT = 10;
    private static final int DEFAULT_NOTICE_LIMIT = 20;

    /**
     * Created when the class loads, so the executor and the service map exist before any static
     * method runs.
     */
    private final static MomentsService INSTANCE = new MomentsService();

    private ScheduledExecutorService _scheduledExecutor;
    /**
     * Keyed by account ID. getService adds entries, and nothing in this class removes them.
     */
    private Map<String, MomentServiceImplementation> _services;

    private MomentsService() {
        this._scheduledExecutor = createScheduledExecutor();
        this._services = new HashMap<>();
    }

    public static void getProfileInfo(IHPAccountEnvironment profile, String userID, MomentListener<IMomentProfileInfo> listener) {
        if (profile == null) {
            return;
        }
        profile.getMomentsEnvironment().manager().getProfileInfo(userID, listener);
    }

    /**
     * With a null profile the bundle is empty, with no "TotalCount" key, rather than holding 0.
     */
    public static Bundle getBadgesBundle(IHPAccountEnvironment profile) {
        Bundle bundle = new Bundle();
        if (profile != null) {
            bundle.putInt("TotalCount", MomentsService.getNewBadgesCount(profile));
        }
        return bundle;
    }

    public static int getNewBadgesCount(IHPAccountEnvironment profile) {
        return profile == null ? 0 : profile.getProcessors().pieces().getMomentsBadgesCount();
    }

    /**
     * Requires a non-null profile. The source is first mapped to a short storage path, then turned
     * into a user-media URI for the image proxy.
     */
    public static void loadImage(IHPAccountEnvironment profile, String src, FileListener listener) {
        String shortPath = profile.getters().uriStorage(src, true);
        profile.getProxyFiles().imageFiles()
                .loadImage(new RemoteImageArgs(profile.getters().uriUserMedia(shortPath)), listener);
    }

    /**
     * Like loadImage, this requires a non-null profile.
     */
    public static void loadFile(IHPAccountEnvironment profile, FileListener listener, IRemoteFileGetter getter) {
        profile.getProxyFiles().files().loadFile(new RemoteFileArgs(getter), listener);
    }

    public static void getPostById(IHPAccountEnvironment profile, String postID, MomentListener<JEMomentObject> listener) {
        if (profile == null) {
            return;
        }
        profile.getMomentsEnvironment().manager().getPostById(postID, listener);
    }

    public static void getCommentsHistory(IHPAccountEnvironment profile, ModelFeedCell cell, String offsetPosition, MomentListener<MomentCommentsStructure> listener) {
        if (profile == null) {
            return;
        }
        profile.getMomentsEnvironment().manager().getComments(cell.getPostId(), DEFAULT_COMMENTS_LIMIT, offsetPosition, listener);
    }

    /**
     * Runs one getComments call 5 seconds later on the shared executor, with the same arguments as
     * getCommentsHistory. It does not repeat, so a caller that wants to keep polling must call
     * again.
     */
    public static void pollComments(final IHPAccountEnvironment profile, final ModelFeedCell cell, final String offsetPosition, final MomentListener<MomentCommentsStructure> listener) {
        if (profile == null) {
            return;
        }
        INSTANCE._scheduledExecutor.schedule(() -> {
            profile.getMomentsEnvironment().manager().getComments(cell.getPostId(), DEFAULT_COMMENTS_LIMIT, offsetPosition, listener);
        }, 5, TimeUnit.SECONDS);
    }

    public static void getFeedContent(IHPAccountEnvironment profile, EFeedType type, String offsetPosition, MomentListener<JEMomentObject> listener) {
        if (profile == null) {
            return;
        }

        // A null offset starts afresh through pullToRefresh, with no page size passed. Any other
        // offset fetches the next page of 20 posts after it.
        if (offsetPosition == null) {
            profile.getMomentsEnvironment().manager().pullToRefresh(type, listener);
        } else {
            profile.getMomentsEnvironment().manager().getPosts(type, DEFAULT_COMMENTS_LIMIT, offsetPosition, listener);
        }
    }

    public static void getFeedContentByUser(IHPAccountEnvironment profile, String name, String offsetPosition, MomentListener<JEMomentObject> listener) {
        if (profile == null) {
            return;
        }
        profile.getMomentsEnvironment().manager().getPostsByUser(name, DEFAULT_FOLLOW_LIMIT, offsetPosition, listener);
    }

    public static void putComment(IHPAccountEnvironment profile, JEMomentPostAudio preview, ISendDataTextMoment sendData, String parentID, MomentListener<MomentCommentsStructure> listener) {
        if (profile == null) {
            return;
        }
        profile.getMomentsEnvironment().manager().putComment(preview, sendData, parentID, listener);
    }

    public static void getNoticesHistory(IHPAccountEnvironment profile, String offset, MomentListener<JEMomentHistoryObject> listener) {
        if (profile == null) {
            return;
        }
        // The boolean flag is true exactly when no offset is given.
        profile.getMomentsEnvironment().manager().getNotice(EFeedHistoryType.ALL, DEFAULT_NOTICE_LIMIT, offset, offset == null, listener);
    }

    public static void getFollowers(IHPAccountEnvironment profile, String userID, String search, String offset, MomentListener<IMFollow> listener) {
        if (profile == null) {
            return;
        }
        // Page size 10. Search and offset are passed through unchanged, nulls included.
        profile.getMomentsEnvironment().manager().getFansFollowers(userID, listener, DEFAULT_FOLLOW_LIMIT, search, offset);
    }

    public static void getFollowing(IHPAccountEnvironment profile, String userID, String search, String offset, MomentListener<IMFollow> listener) {
        if (profile == null) {
            return;
        }
        profile.getMomentsEnvironment().manager().getFansFollowings(userID, listener, DEFAULT_FOLLOW_LIMIT, search, offset);
    }

    /**
     * With three threads, at most three delayed polls run at the same moment; later ones wait in
     * the queue for a free thread.
     */
    private static ScheduledExecutorService createScheduledExecutor() {
        return Executors.newScheduledThreadPool(3);
    }

    /**
     * These four send methods require a non-null environment, since getService gives null for a
     * null one.
     */
    public static void sendImages(IHPAccountEnvironment environment, List<File> files, IMomentMediaCallBack callBack) {
        MomentsService.getService(environment).sendImages(files, callBack);
    }

    public static void sendAudio(IHPAccountEnvironment environment, SendDataAudio sendData, IMomentMediaCallBack callBack) {
        MomentsService.getService(environment).sendAudio(sendData, callBack);
    }

    public static void sendVideo(IHPAccountEnvironment environment, List<File> files, IMomentMediaCallBack callBack) {
        MomentsService.getService(environment).sendVideo(files, callBack);
    }

    public static void sendPhrases(IHPAccountEnvironment environment, JSONObject jsonObject, SendDataAudio sendData, IMomentMediaCallBack callBack) {
        MomentsService.getService(environment).sendPhrase(jsonObject, sendData, callBack);
    }

    /**
     * The first lookup is unlocked. A miss is checked again under the singleton's lock, so two
     * callers for the same account ID do not both create and store an implementation.
     */
    private static MomentServiceImplementation getService(IHPAccountEnvironment environment) {
        if (environment == null) {
            return null;
        }

        MomentsService service = MomentsService.INSTANCE;
        MomentServiceImplementation momentService = service._services.get(environment.getAccountID());
        if (momentService == null) {
            synchronized (service) {
                momentService = service._services.get(environment.getAccountID());
                if (momentService == null) {
                    momentService = new MomentServiceImplementation(environment);
                    service._services.put(environment.getAccountID(), momentService);
                }
            }
        }
        return momentService;
    }

    /**
     * Repeated calls for the same account ID return the same context, because it belongs to the
     * cached implementation.
     */
    public static InputMomentsContext getInputContext(IHPAccountEnvironment environment) {
        if (environment == null) {
            return null;
        } else {
            MomentServiceImplementation service = MomentsService.getService(environment);
            return service != null ? service.getInputContext() : null;
        }
    }
}
