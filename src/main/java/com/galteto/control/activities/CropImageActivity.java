package com.galteto.control.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Crops the picture "image_uri" to a centred square, saves it as a JPEG file and answers RESULT_OK
 * with the file's uri in "RESULT" (the callers read the file and upload it).
 */
public class CropImageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageUri = getIntent().getStringExtra("image_uri");
        if (imageUri != null) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(imageUri))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
                    File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    setResult(RESULT_OK, new Intent().putExtra("RESULT", Uri.fromFile(file).toString()));
                }
            } catch (IOException e) {
                Timber.d(e);
            }
        }
        finish();
    }
}
