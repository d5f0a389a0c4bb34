package com.daltador.alive.help_classes.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.daltador.alive.databinding.CropActivityCropBinding;
import com.daltador.alive.help_classes.LogWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Screen started by Crop: shows the image with a crop area and, on done, writes the cropped part
 * as JPEG to the output Uri. Needs an &lt;activity&gt; entry in the manifest.
 */
public class CropImageActivity extends Activity {

    /**
     * Images are decoded at most this large on their longer side.
     */
    private static final int MAX_SIDE = 2048;
    private static final int JPEG_QUALITY = 90;

    private CropActivityCropBinding _binding;
    private Uri _output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = CropActivityCropBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());

        Intent intent = getIntent();
        _output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap bitmap = decode(intent.getData());
            _binding.cropImage.setImage(bitmap,
                    intent.getBooleanExtra(Crop.EXTRA_ASPECT_SQUARE, false),
                    intent.getBooleanExtra(Crop.EXTRA_LOCK_SQUARE, false));
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        _binding.doneCancelBar.btnDone.setOnClickListener(v -> saveOutput());
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        return bitmap;
    }

    private void saveOutput() {
        Bitmap cropped = _binding.cropImage.getCroppedBitmap();
        if (cropped == null || _output == null) {
            finishWithError(new IllegalStateException("Nothing to crop"));
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(_output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, _output));
        finish();
    }

    private void finishWithError(Exception e) {
        LogWriter.e(e);
        setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        finish();
    }
}
