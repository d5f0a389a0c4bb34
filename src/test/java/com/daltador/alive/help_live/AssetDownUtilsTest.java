package com.daltador.alive.help_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.download.DownloadListener;
import com.daltador.alive.download.DownloadManager;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.chat.helpers.LiveDownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 87: an asset from asset/list newer than the stored version is downloaded to its type's folder
 * (rewards/<to_id>.zip, unzipped to rewards/<to_id>/) and its version kept; the same version asked again downloads nothing.
 * The gift resources are due once a run: the first live entered posts LiveDownloadEvent, a second one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetDownUtilsTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newerAssetDownloadsOnceIntoItsFolder() throws Exception {
        server.answer("asset/list", "{\"ret\":0,\"list\":[{\"to_id\":9,\"type\":2,\"ver\":3,\"path\":\"assets/r9.zip\"}]}");
        // a stored zip (local header only, all bytes ASCII) holding a.txt = "gift16"
        server.answer("assets/r9.zip", "PK\u0003\u0004\n\u0000\u0000\u0000\u0000\u0000\u0000\u0000!\u0000\u0005qCt"
                + "\u0006\u0000\u0000\u0000\u0006\u0000\u0000\u0000\u0005\u0000\u0000\u0000a.txtgift16");
        AssetDownUtils.getAssetList(RuntimeEnvironment.getApplication(), "8701");
        assertTrue(LocalServer.until(() -> server.asked("assets/r9.zip")));
        File unzipped = new File(PathHelper.getRewardsPath(), "9/a.txt");
        assertTrue(LocalServer.until(() -> unzipped.length() == 6));
        assertEquals("gift16", new String(Files.readAllBytes(unzipped.toPath())));
        assertEquals(3, AssetDownUtils.AssetConfig.getInstance().getInt("assert_version-2-9", 0));

        AssetDownUtils.getAssetList(RuntimeEnvironment.getApplication(), "8701");
        assertTrue(LocalServer.until(() -> Sent.texts(server, "asset/list").size() == 2));
        Sent.settle();
        assertEquals(1, Sent.texts(server, "assets/r9.zip").size());
    }

    @Test
    public void failedAssetDownloadGoesOnWithTheNextOne() throws Exception {
        // r11.zip is not on the server (404); r12.zip holds a.txt = "gift16"
        server.answer("asset/list", "{\"ret\":0,\"list\":[{\"to_id\":11,\"type\":2,\"ver\":1,\"path\":\"assets/r11.zip\"},"
                + "{\"to_id\":12,\"type\":2,\"ver\":1,\"path\":\"assets/r12.zip\"}]}");
        server.answer("assets/r12.zip", "PK\u0003\u0004\n\u0000\u0000\u0000\u0000\u0000\u0000\u0000!\u0000\u0005qCt"
                + "\u0006\u0000\u0000\u0000\u0006\u0000\u0000\u0000\u0005\u0000\u0000\u0000a.txtgift16");
        AssetDownUtils.getAssetList(RuntimeEnvironment.getApplication(), "8703");
        File unzipped = new File(PathHelper.getRewardsPath(), "12/a.txt");
        assertTrue(LocalServer.until(() -> unzipped.length() == 6));
        // the failed asset leaves no folder, so the next run asks for it again
        assertFalse(new File(PathHelper.getRewardsPath(), "11").exists());
    }

    @Test
    public void entryInASubfolderIsUnzipped() throws Exception {
        // r13.zip holds d/a.txt = "gift16" and no separate entry for the folder d/
        server.answer("asset/list", "{\"ret\":0,\"list\":[{\"to_id\":13,\"type\":2,\"ver\":1,\"path\":\"assets/r13.zip\"}]}");
        server.answer("assets/r13.zip", "PK\u0003\u0004\n\u0000\u0000\u0000\u0000\u0000\u0000\u0000!\u0000\u0005qCt"
                + "\u0006\u0000\u0000\u0000\u0006\u0000\u0000\u0000\u0007\u0000\u0000\u0000d/a.txtgift16");
        AssetDownUtils.getAssetList(RuntimeEnvironment.getApplication(), "8704");
        File unzipped = new File(PathHelper.getRewardsPath(), "13/d/a.txt");
        assertTrue(LocalServer.until(() -> unzipped.length() == 6));
    }

    @Test
    public void firstLiveEnteredAsksForGiftResources() throws Exception {
        SignedInUser.signIn(8702);
        DownloadEvents subscriber = new DownloadEvents();
        EventBus.getDefault().register(subscriber);
        for (int live = 0; live < 2; live++) {
            Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(RuntimeEnvironment.getApplication(),
                    "rtmp://localhost/live/87" + live, 8710 + live, "")).setup();
            Sent.settle();
        }
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, subscriber.posted.size());
    }

    @Test
    public void emptyResourceReportsZeroProgress() throws Exception {
        // a resource whose server answers an empty body: its total length is 0
        server.answer("gifts/empty.mp4", "");
        List<Integer> percents = new CopyOnWriteArrayList<>();
        List<String> ends = new CopyOnWriteArrayList<>();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gifts");
        // on a device okdownload's manifest provider gives it the context
        DownloadManager.getInstance().init(RuntimeEnvironment.getApplication());
        DownloadManager.getInstance().startAsynDownload("https://pictures.appserver.example/gifts/empty.mp4",
                dir.getAbsolutePath(), "empty.mp4", new DownloadListener() {
                    @Override
                    public void onDownloadSuccess(String url, String path, long size) {
                        ends.add("success");
                    }

                    @Override
                    public void onDownloadProgress(String url, int percent, long total, long offset) {
                        percents.add(percent);
                    }

                    @Override
                    public void onDownloadFail(String url) {
                        ends.add("fail");
                    }
                });
        assertTrue(LocalServer.until(() -> !ends.isEmpty()));
        assertTrue(server.asked("gifts/empty.mp4"));
        assertEquals(0, (int) percents.get(0));
    }

    public static class DownloadEvents {
        final List<LiveDownloadEvent> posted = new ArrayList<>();

        @Subscribe
        public void onLiveDownload(LiveDownloadEvent event) {
            posted.add(event);
        }
    }
}
