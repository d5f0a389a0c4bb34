/*
 * Carries one capture's settings and result (camera facing, flash mode, file type and file path)
 * and converts them to and from a JSON string for saving across recreation. New instances default
 * to flash mode 0 and the front camera. Type and path are written only when non-null and read only
 * when present. Any exception during conversion is logged, and whatever was built so far is
 * returned.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.hardware.Camera.CameraInfo;

import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class DataActivityPhotoVideoRecorder {
    /**
     * JSON keys; they must match between toJSON and fromJSON.
     */
    private final static String CAMERA_TYPE = "camType";
    private final static String FLASH_MODE = "flashMode";
    private final static String FILE_PATCH = "filePath";
    private final static String TYPE = "fileType";
    /**
     * Type values the fragment stores after a photo or a video capture.
     */
    public final static String TYPE_PHOTO = "p";
    public final static String TYPE_VIDEO = "v";

    private String _type;
    private int _flashMode;
    private int _camType;
    private String _path;

    /**
     * Defaults used when nothing has been restored.
     */
    public DataActivityPhotoVideoRecorder() {
        _flashMode = 0;
        _camType = CameraInfo.CAMERA_FACING_FRONT;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    public int getCamType() {
        return _camType;
    }

    public void setCamType(int camType) {
        _camType = camType;
    }

    public void setFlashMode(int flashMode) {
        _flashMode = flashMode;
    }

    public int getFlashMode() {
        return _flashMode;
    }

    public String getPath() {
        return _path;
    }

    public void setPath(String path) {
        _path = path;
    }

    /**
     * A null model throws inside the try, so the result is an empty JSON object "{}".
     */
    public static String toJSON(DataActivityPhotoVideoRecorder model) {
        JSONObject object = new JSONObject();
        try {
            object.put(CAMERA_TYPE, model.getCamType());
            object.put(FLASH_MODE, model.getFlashMode());
            if (model.getType() != null) {
                object.put(TYPE, model.getType());
            }
            if (model.getPath() != null) {
                object.put(FILE_PATCH, model.getPath());
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return object.toString();
    }

    /**
     * Missing numeric keys read as 0 through optInt and override the constructor defaults; a
     * camType of 0 is CAMERA_FACING_BACK. Unparsable text leaves all defaults and logs the error.
     */
    public static DataActivityPhotoVideoRecorder fromJSON(String text) {
        DataActivityPhotoVideoRecorder result = new DataActivityPhotoVideoRecorder();
        try {
            JSONObject object = new JSONObject(text);
            result.setCamType(object.optInt(CAMERA_TYPE));
            result.setFlashMode(object.optInt(FLASH_MODE));
            // The has() checks keep an absent type or path at null instead of an empty string.
            if (object.has(TYPE)) {
                result.setType(object.optString(TYPE));
            }
            if (object.has(FILE_PATCH)) {
                result.setPath(object.optString(FILE_PATCH));
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return result;
    }
}
