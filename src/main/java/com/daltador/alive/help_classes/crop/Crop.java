package com.daltador.alive.help_classes.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts CropImageActivity on an image and reads its result. The result comes back under request
 * code REQUEST_CROP: RESULT_OK with the output Uri, or RESULT_ERROR with the error.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;

    static final String EXTRA_ASPECT_SQUARE = "aspect_square";
    static final String EXTRA_LOCK_SQUARE = "lock_square";
    static final String EXTRA_ERROR = "error";

    private final Intent _cropIntent;

    public Crop(Uri source) {
        _cropIntent = new Intent();
        _cropIntent.setData(source);
    }

    /**
     * Where the cropped image is written; it may be the source itself.
     */
    public Crop output(Uri output) {
        _cropIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    /**
     * The crop area starts square.
     */
    public Crop asSquare() {
        _cropIntent.putExtra(EXTRA_ASPECT_SQUARE, true);
        return this;
    }

    /**
     * When locked, the crop area stays square while it is resized.
     */
    public Crop lockSquare(boolean lock) {
        _cropIntent.putExtra(EXTRA_LOCK_SQUARE, lock);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Fragment fragment) {
        fragment.startActivityForResult(getIntent(fragment.requireContext()), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        _cropIntent.setClass(context, CropImageActivity.class);
        return _cropIntent;
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
