package com.galteto.control.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class PictureFileManager {
    public static final String TAG = "PictureFileManager";

    private SharedPreferences sharedPreferences;
    private Gson gson;

    public PictureFileManager(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        // Creating the folder up front lets the later FileOutputStream calls in it open without a
        // missing-directory failure.
        createDirectoryIfNeeded();
    }

    /**
     * The Context is ignored; this behaves exactly like the two-argument constructor.
     */
    public PictureFileManager(SharedPreferences sharedPreferences, Gson gson, Context context) {
        this(sharedPreferences, gson);
    }

    private void createDirectoryIfNeeded() {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GaltetoControlCenter");
        // The mkdirs result is ignored, so a folder that already exists, or cannot be made, is not
        // reported.
        directory.mkdirs();
    }

    // Maps each device id to the uuid of its last saved picture
    private Map<String,String> getDeviceImageMap() {
        String fileDeviceMap = sharedPreferences.getString("file_device_map", null);
        Map<String, String> deviceImageMap;
        // When the key has never been written, an empty map is returned, so every device reads as
        // having no picture.
        if (fileDeviceMap == null) {
            deviceImageMap = new HashMap<>();
        } else {
            // Parsed with the raw HashMap type; the values come back as Strings because they were
            // stored from a String-to-String map.
            deviceImageMap = gson.fromJson(fileDeviceMap, HashMap.class);
        }
        return deviceImageMap;
    }


    private boolean removeFile(String fileUUID) {
        try {
            File file = new File(new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append("/GaltetoControlCenter")
                    .append("/")
                    .append(fileUUID)
                    .append(".png")
                    .toString());
            // Returns false when the file is absent or cannot be deleted, and the
            // SecurityException path also yields false; callers ignore the result.
            return file.delete();
        } catch(SecurityException e) {
        }
        return false;
    }

    private void updateFileDeviceMap(String deviceId, String fileUUID) {
        Map<String, String> deviceImageMap = getDeviceImageMap();

        if (deviceImageMap.containsKey(deviceId)) {
            String lastUuid = deviceImageMap.get(deviceId);
            // Re-saving the same uuid keeps the file, which was just overwritten; a new uuid
            // deletes the old one. Example: the map holds d1 to "a"; saving d1 with "b" deletes
            // a.png, and the map becomes d1 to "b".
            if (fileUUID.compareTo(lastUuid) != 0) {
                removeFile(lastUuid);
            }
        }

        deviceImageMap.put(deviceId, fileUUID);

        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the next getDeviceImageMap call already sees the new uuid.
        sharedPreferences.edit().putString("file_device_map", gson.toJson(deviceImageMap)).apply();
    }

    public String getLastFileLocation(String deviceId) {
        Map<String, String> deviceImageMap = getDeviceImageMap();
        if (deviceImageMap.containsKey(deviceId)) {
            String lastUUId = deviceImageMap.get(deviceId);
            return Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/GaltetoControlCenter/" + lastUUId + ".png";
        } else {
            return null;
        }
    }

    public String getLastPictureUuid(String deviceId) {
        Map<String, String> deviceImageMap = getDeviceImageMap();
        // Returns null when the device has no entry.
        return deviceImageMap.get(deviceId);
    }

    public String loadFile(String deviceId, String fileUUID) {
        Map<String, String> deviceImageMap = getDeviceImageMap();

        if (deviceImageMap.containsKey(deviceId)) {
            String lastUuid = deviceImageMap.get(deviceId);
            if (lastUuid != null && fileUUID != null && lastUuid.compareTo(fileUUID) == 0) {
                return "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/GaltetoControlCenter/" + fileUUID + ".png";
            }
        }

        return null;
    }

    /**
     * Builds the URI from the uuid alone, without consulting the device map or checking that the
     * file exists.
     */
    public String loadFileApp(String fileUUID) {
        if (fileUUID != null) {
            return "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/GaltetoControlCenter/" + fileUUID + ".png";
        }

        return null;
    }

    public void saveBitmap(String deviceId, String fileUUID, Bitmap bitmap) {
        StringBuilder fileNameBuilder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());
        StringBuilder dirNameBuilder = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/GaltetoControlCenter");
        // fileName and file name the same path; the string is used to open the stream and the File
        // only to find the parent folder.
        String fileName = fileNameBuilder.append("/GaltetoControlCenter").append("/").append(fileUUID).append(".png").toString();
        File file = new File(dirNameBuilder.toString(), fileUUID + ".png");
        File directory = new File(file.getParent());

        if (!directory.exists()) {
            try {
                // mkdir creates only the last path level, which is enough here because the
                // external storage root already exists.
                directory.mkdir();
            } catch (Exception e1) {

            }
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The map is updated only after the stream opens, so if the file cannot be created the
            // previous picture and its map entry stay in place; the compress result is not
            // checked.
            updateFileDeviceMap(deviceId, fileUUID);
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    // Keeps an application icon on disk and remembers its file as the icon's address
    public void saveBitmapIcon(String packageName, Bitmap bitmap) {
        // The file is named after the package, so saving the same package again overwrites its
        // icon.
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GaltetoControlCenter/" + packageName + ".png";
        // The try-with-resources closes the stream; its IOException catch also covers
        // FileNotFoundException and failures on close.
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            sharedPreferences.edit().putString("app_icon_" + packageName, "file://" + fileName).apply();
        } catch (IOException e) {
        }
    }

    public void saveBitmapChat(String deviceId, Bitmap bitmap, String pathViewImage) {
        StringBuilder fileNameBuilder = new StringBuilder(pathViewImage);
        String fileName = fileNameBuilder.append("/").append(deviceId).append(".jpg").toString();
        FileOutputStream out = null;
        try {

            // The stream opens before the null check, so a null bitmap still leaves an empty or
            // truncated <deviceId>.jpg.
            out = new FileOutputStream(fileName);
            if(bitmap!=null) {
                Boolean bbb = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                String msz = "bitmap compress Message:"+bbb+" "+fileName;
            }
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns a file URI below pathViewImage before Android Q, or the MediaStore content URI
     * created on Q and later.
     */
    public Uri saveBitmapChatDownload(String deviceId, Bitmap bitmap, Uri pathViewImage, Context context) {
        StringBuilder fileNameBuilder = new StringBuilder(pathViewImage.getPath());
        String fileName = fileNameBuilder.append("/").append(deviceId).append(".jpg").toString();
        // This file URI is the default result, and it is returned even when opening or writing the
        // file fails.
        Uri imageUri = Uri.fromFile(new File(fileName));
        OutputStream out = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, deviceId + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/my-custom-type");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/"+"savedFilesCCC"+"/");
                // On API 29 and above, the row is created in external MediaStore Files under
                // Downloads/savedFilesCCC/, named <deviceId>.jpg; pathViewImage then only shapes
                // the unused default URI.
                imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                out = resolver.openOutputStream(imageUri);
            } else {
                out = new FileOutputStream(fileName);
            }
            if(bitmap!=null) {
                Boolean bbb = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                String msz = "bitmap compress Message:"+bbb+" "+fileName;
            }
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        return imageUri;
    }
}
