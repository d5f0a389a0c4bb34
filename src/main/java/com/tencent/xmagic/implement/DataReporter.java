/*
 * Collects JSON reports in a bounded queue and uploads them in the background. reportInfo and
 * reportKeyValue wrap content with cached device and app fields, queue it and call triggerReport.
 * triggerReport runs at most once a minute unless forced, and starts a thread only when no upload
 * is running. That thread queues a one-time license report, merges every queued report into the
 * oldest one and posts it. On failure the merged report returns to the head of the queue. The
 * single instance is created lazily through a holder class.
 */
package com.tencent.xmagic.implement;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.xmagic.http.HttpJsonPoster;
import com.tencent.xmagic.telicense.TELicenseCheck;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.draletro.device.DeviceInstance;
import org.draletro.device.LightDeviceProperty;
import org.draletro.utils.LightLogUtil;

public class DataReporter {

    /**
     * Built by the first buildBaseInfo call and kept; callers get a copy parsed from its string,
     * so fields they add never reach the cache.
     */
    private JSONObject baseInfo;
    private final Deque<JSONObject> reportQueue = new LinkedList<>();
    /**
     * Read and written under the instance lock, so at most one upload thread runs at a time.
     */
    private boolean uploading = false;
    /**
     * Set once the license result has been turned into a report, so it is queued at most once.
     */
    private boolean licenseReported = false;
    /**
     * Start time of the last upload in milliseconds, used by the 60-second throttle in
     * triggerReport.
     */
    private long lastReportTime = 0L;

    public static DataReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void reportInfo(final Context context, final String stringContent) {
        enqueueReport(buildReportJson(context, stringContent));
        triggerReport(context, false);
    }

    private DataReporter() {
    }

    private static class InstanceHolder {
        private static final DataReporter INSTANCE = new DataReporter();
    }

    /**
     * Returns null for empty content or content that is not a JSON object, and enqueueReport
     * ignores null. The result has the shape {module_id, command, data: [{base fields, data_time,
     * content}]}, with data_time in whole seconds.
     */
    private JSONObject buildReportJson(Context context, String stringContent) {
        if (TextUtils.isEmpty(stringContent)) {
            return null;
        }
        try {
            JSONObject data = buildBaseInfo(context);
            data.put("data_time", System.currentTimeMillis() / 1000);
            JSONObject content = new JSONObject(stringContent);
            data.put("content", content);
            JSONObject report = new JSONObject();
            report.put("module_id", 1011);
            report.put("command", 0x9D72);
            JSONArray combined = new JSONArray();
            combined.put(data);
            report.put("data", combined);
            LightLogUtil.d("DataReportManager", "onDataReady, report json=" + report);
            return report;
        } catch (Exception e) {
            e.printStackTrace();
            LightLogUtil.d("DataReportManager", "generateReportJson failed" + e.toString());
        }
        return null;
    }


    private JSONObject buildBaseInfo(Context context) throws JSONException {
        if (baseInfo != null) {
            return new JSONObject(baseInfo.toString());
        }
        baseInfo = new JSONObject();
        baseInfo.put("platform", 2);
        baseInfo.put("system_version", "" + LightDeviceProperty.VERSION.SDK_INT);
        baseInfo.put("dev_name", DeviceInstance.getInstance().getDeviceName());
        baseInfo.put("dev_uuid", DeviceInstance.getInstance().getDeviceId());
        baseInfo.put("dev_level", DeviceLevelDetector.getDeviceLevel(context).getValue());
        PackageManager pm = context.getPackageManager();
        String pkgName = context.getPackageName();
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = context.getApplicationContext().getApplicationInfo().loadLabel(pm).toString();
        baseInfo.put("pkg_name", pkgName);
        baseInfo.put("app_name", appName);
        baseInfo.put("app_version", versionName);
        baseInfo.put("app_id", TELicenseCheck.getInstance().getAppId(context));
        baseInfo.put("sdk_version", "3.9.3.12");
        return new JSONObject(baseInfo.toString());
    }

    public void reportKeyValue(final Context context, String key, String value) {
        // With an empty key or value nothing is queued, but an upload of already queued reports is
        // still attempted.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            triggerReport(context, false);
            return;
        }
        try {
            JSONObject kv = new JSONObject();
            kv.put(key, value);
            reportInfo(context, kv.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void triggerReport(final Context context, boolean force) {
        // For example, a call 30000 ms after the last upload returns here; force skips only this
        // check, not the uploading guard.
        if (!force && System.currentTimeMillis() - lastReportTime < 60 * 1000) {
            return;
        }
        synchronized (this) {
            if (uploading) {
                return;
            }
            uploading = true;
        }
        lastReportTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Done on the worker thread, so the license report joins the same merged upload.
                enqueueReport(buildLicenseReport(context));
                sendReports(context);
                // Cleared whether or not the post succeeded, so the next trigger can start a new
                // upload.
                synchronized (DataReporter.this) {
                    uploading = false;
                }
            }
        }).start();

    }

    private JSONObject buildLicenseReport(Context context) {
        if (licenseReported) {
            return null;
        }
        int checkResult = TELicenseCheck.getInstance().finalLicenseCheckResult;
        // the license check has not produced a result yet
        if (checkResult == -99999999) {
            return null;
        }
        try {
            JSONObject content = new JSONObject();
            content.put("license_check", String.valueOf(checkResult));
            JSONObject result = buildReportJson(context, content.toString());
            licenseReported = true;
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void enqueueReport(JSONObject object) {
        if (object == null) {
            return;
        }
        synchronized (reportQueue) {
            // Drops the oldest entries while more than 100 are queued, so the queue holds at most
            // 101 after the add.
            while (reportQueue.size() > 100) {
                reportQueue.removeFirst();
            }
            reportQueue.addLast(object);
        }
    }

    private void sendReports(Context context) {
        String reportUrl = "https://stats-main.example";
        if (TELicenseCheck.getInstance().getLastLicenseRegion(context) == 1) {
            reportUrl = "https://stats-overseas.example";
        }
        JSONObject report = null;
        // 在java层把延时上报合并到一起
        synchronized (reportQueue) {
            // The oldest report becomes the base and every later one is merged into it, so the
            // queue is empty when this block ends.
            report = reportQueue.pollFirst();
            if (report != null) {
                while (!reportQueue.isEmpty()) {
                    JSONObject json = reportQueue.pollFirst();
                    try {
                        mergeReports(report, json);
                    } catch (JSONException e) {
                        LightLogUtil.d("DataReportManager", "mergeJson e=" + e);
                    }
                }
            }
        }
        if (report == null) {
            return;
        }

        LightLogUtil.d("DataReportManager", "final http request,json=" + report);
        String result = HttpJsonPoster.postJson(reportUrl, report);
        LightLogUtil.d("DataReportManager", "final http response=" + result);
        boolean success = false;
        // Success needs a body that parses as JSON with int32_result equal to 0; the "" from a
        // failed post counts as failure.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int intResult = json.optInt("int32_result", -1);
                success = (intResult == 0);
            } catch (JSONException e) {
                LightLogUtil.d("DataReportManager", "parse result json, e=" + e);
            }
        }
        LightLogUtil.d("DataReportManager", "report result = " + success);
        if (!success) {
            // 加回去
            synchronized (reportQueue) {
                // Put back at the head, so the next run uses it as the base and merges newer
                // reports into it.
                reportQueue.addFirst(report);
            }
        }
    }

    /**
     * Only content keys of the first data element are copied, as strings; the other fields and
     * data_time of add are dropped. Base content {a:1} plus add content {a:2, b:3} gives {a:"2",
     * b:"3"}.
     */
    private void mergeReports(JSONObject base, JSONObject add) throws JSONException {
        if (add == null) {
            return;
        }
        JSONObject baseContent = base.getJSONArray("data").getJSONObject(0).getJSONObject("content");
        JSONObject addContent = add.getJSONArray("data").getJSONObject(0).getJSONObject("content");

        Iterator iter = addContent.keys();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String content = addContent.getString(key); // 后面同一个key的覆盖前面的
            baseContent.put(key, content);
        }
    }
}
