/*
 * Loads profile pictures and application icons into ImageViews through Picasso, styles app-access
 * labels and time icons, and uploads a new profile picture. URLs cached in SharedPreferences under
 * profile_image_ and app_icon_ keys are reused only while they still contain the current uuid or
 * package name. They are cleared when a load fails or an upload finishes. An upload stores its
 * device id in processedDeviceId and runs the service call on the io scheduler. Both outcomes of
 * the upload go into onUploadFileSuccess, which updates preferences and posts the response on the
 * event bus. Picasso targets are kept reachable through view tags or the targets list until their
 * callbacks run.
 */
package com.galteto.control.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galteto.control.R;
import com.galteto.control.enums.AccessType;
import com.galteto.control.fragments.profile.parental.MultiActionHandler;
import com.galteto.control.models.configuration.AccessTime;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Profile;
import com.galteto.control.responses.GetProfileImageResponse;
import com.galteto.control.responses.SetProfileImageResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.mime.TypedByteArray;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ImageHelper extends BaseHelper {

    public static final String TAG = "ImageHelper";

    public Bitmap processedBitmap;

    /**
     * Set by uploadProfileImage and read by onUploadFileSuccess to build preference keys, so it
     * must be set before an upload result arrives.
     */
    public String processedDeviceId;

    public SharedPreferences sharedPreferences;

    public PictureFileManager pictureFileManager;

    /**
     * Holds pending getProfileImage targets; each target removes itself when Picasso reports
     * success or failure.
     */
    public List<Target> targets;

    public ImageHelper(SharedPreferences sharedPreferences, PictureFileManager pictureFileManager) {
        this.sharedPreferences = sharedPreferences;
        this.pictureFileManager = pictureFileManager;
        targets = new ArrayList<>();
    }

    public void loadProfileImage(Profile profile, final ImageView view) {
        loadProfileImage(profile.getDeviceId(), profile.getProfileImageUUID(), view);
    }

    /**
     * Does nothing when either id is missing. A saved URL is reused only if it contains the uuid,
     * so after the picture's uuid changes, the remote endpoint for the new uuid is used instead.
     */
    public void loadProfileImage(final String deviceId, final String uuid, final ImageView view) {
        if (deviceId == null || uuid == null) {
            return;
        }
        String urlToLoad;
        String savedUrl = sharedPreferences.getString("profile_image_" + deviceId, null);

        if (savedUrl != null && savedUrl.contains(uuid)) {
            urlToLoad = savedUrl;
        } else {
            urlToLoad = "https://apicc.example:443/t/tenant.example/parctrl/1.0.0/getProfileImage?fileUuid=" + uuid;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Timber.d("Picasso loaded from:%s", from);
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Timber.d("Picasso failed to load");
                // Clearing the saved URL makes the next call build the remote URL again.
                sharedPreferences.edit().putString("profile_image_" + deviceId, null).apply();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                view.setImageDrawable(placeHolderDrawable);
            }
        };
        picasso.load(urlToLoad)
                .transform(new OvalTransformation(uuid))
                .noPlaceholder()
                .into(target);
        // Picasso holds a Target only weakly, so storing it as the view's tag keeps it alive until
        // the load completes.
        view.setTag(target);
    }

    /**
     * Reports the picture through the event bus as a GetProfileImageResponse instead of writing it
     * to a view: SUCCESS with the bitmap, or ERROR with null.
     */
    public void getProfileImage(String deviceId, final String uuid, Context context, Activity activity) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                targets.remove(this);
                eventBus.post(new GetProfileImageResponse("SUCCESS", bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                targets.remove(this);
                eventBus.post(new GetProfileImageResponse("ERROR", null));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // The target is added to targets before loading so that Picasso's weak reference cannot
        // lose it. The load itself is started on the UI thread.
        targets.add(target);
        activity.runOnUiThread(() -> picasso.load(Const.GET_IMAGE_URL + uuid).transform(new OvalTransformation(uuid)).into(target));
    }

    /**
     * Compares access with localized strings, so only those exact texts get a color and icon. Any
     * other text clears the icon and keeps the current text color.
     */
    public static void setAppAccess(Context context, TextView textAccessView, ImageView imageAccessView, String access) {
        textAccessView.setText(access);
        if (access.equals(context.getResources().getString(R.string.app_blocked))) {
            textAccessView.setTextColor(Color.parseColor("#FFE11C1C"));
            imageAccessView.setImageResource(R.drawable.ico_blocked_app);
        } else if (access.equals(context.getResources().getString(R.string.app_scheduled))) {
            textAccessView.setTextColor(Color.parseColor("#808080"));
            imageAccessView.setImageResource(R.drawable.ico_schedule_app);
        } else if (access.equals(context.getResources().getString(R.string.app_whitelisted))) {
            textAccessView.setTextColor(Color.parseColor("#FF30CF37"));
            imageAccessView.setImageResource(R.drawable.ico_whitelisted_app);
        } else {
            imageAccessView.setImageDrawable(null);
        }
    }

    /**
     * A DISABLED application has its icon hidden, but a drawable is still chosen below. A null
     * list, or one whose entries are all null or the default, gives the inactive icon.
     */
    public static void setIconTime(Application application, ImageView icon, Context context) {
        if (application != null && application.getAccessType() != null && application.getAccessType() == AccessType.DISABLED) {
            icon.setVisibility(View.GONE);
        }
        if (application != null && application.getWeekAccessTime() != null) {
            for (AccessTime accessTime : application.getWeekAccessTime()) {
                // An entry counts as the default only when all four checks hold: from 0, to 86340,
                // duration 86400 and a weekDay other than 0. The same span with weekDay 0
                // therefore counts as active.
                if (accessTime != null) {
                    // Any entry other than the full-day default marks the time as active
                    if (!(accessTime.getDayTimePeriodSecondsTo() == 86340
                            && accessTime.getDayTimePeriodSecondsFrom() == 0
                            && accessTime.getDuration() == 86400
                            && accessTime.getWeekDay() != 0)) {
                        // Returning here skips the inactive icon that is set after the loop.
                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_active_time));
                        return;
                    }
                }
            }
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_inactive_time));
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_inactive_time));
        }
    }

    public String getLastUUID(String deviceId) {
        return pictureFileManager.getLastPictureUuid(deviceId);
    }

    public String getProfileImageUuid(String deviceId) {
        // The key is the literal prefix followed directly by the device id, with no separator.
        return sharedPreferences.getString("profile_image_uuid" + deviceId, null);
    }

    /**
     * Works like loadProfileImage but is keyed by package name and applies no transformation. A
     * saved URL is used only when it contains the package name.
     */
    public void loadApplicationIcon(String packageName, final ImageView view) {
        if (packageName == null) {
            return;
        }
        String url = sharedPreferences.getString("app_icon_" + packageName, null);
        if (url == null || !url.contains(packageName)) {
            url = "https://apicc.example:443/t/tenant.example/parctrl/1.0.0/downloadApplicationIcon?applicationName=" + packageName;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Timber.d("Picasso loaded from:%s", from);
                view.setImageBitmap(bitmap);
                // The bitmap is written to a file through pictureFileManager only when no URL is
                // currently stored for this package.
                String savedUrl = sharedPreferences.getString("app_icon_" + packageName, null);
                if (savedUrl == null) {
                    pictureFileManager.saveBitmapIcon(packageName, bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Timber.d("Picasso failed to load");
                sharedPreferences.edit().putString("app_icon_" + packageName, null).apply();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                view.setImageDrawable(placeHolderDrawable);
            }
        };
        picasso.load(url)
                .noPlaceholder()
                .into(target);
        view.setTag(target);
    }

    /**
     * Loads any given URL with an OvalTransformation built without a uuid. A failure is only
     * logged, and no preference is changed.
     */
    public void loadProfileImageLocal(String url, final ImageView view) {
        if (url == null) {
            return;
        }
        Target target = new Target() {

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Timber.d("Picasso failed to load");
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Timber.d("Picasso loaded from:%s", from);
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                view.setImageDrawable(placeHolderDrawable);
            }
        };
        picasso.load(url)
                .transform(new OvalTransformation())
                .noPlaceholder()
                .into(target);
        view.setTag(target);
    }

    /**
     * Handles both outcomes of an upload, since errors are first turned into an ERROR response.
     * Only a SUCCESS status sets picture_update_flag and stores the new uuid under
     * update_image_uuid_ plus the device id.
     */
    public void onUploadFileSuccess(SetProfileImageResponse response) {
        if (response == null || response.getStatus() == null || "SUCCESS".compareTo(response.getStatus()) != 0) {
            // Ignore upload error
        } else {
            sharedPreferences.edit().putBoolean("picture_update_flag", true)
                    .putString("update_image_uuid_" + processedDeviceId, response.getImageUuid()).apply();
        }
        // The cached profile URL is cleared on every outcome, so the next loadProfileImage for
        // this device builds its URL from the uuid.
        sharedPreferences.edit().putString("profile_image_" + processedDeviceId, null).apply();
        if (response != null) {
            // Runs for any non-null response, including ERROR ones, with the image uuid the
            // response carries.
            Utils.updateBasicProfileImageUUid(processedDeviceId, response.getImageUuid(), sharedPreferences);
        }
        // The response is posted to subscribers even when it is null.
        eventBus.post(response);
    }

    /**
     * Must start every upload, because it sets processedDeviceId, which onUploadFileSuccess reads
     * later.
     */
    public void uploadProfileImage(String deviceId, Bitmap bitmap) {
        processedBitmap = bitmap;
        processedDeviceId = deviceId;
        Timber.d("Upload bitmap byte count: %s", bitmap.getByteCount());
        byte[] bitmapdata = null;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // The bitmap is compressed to JPEG at quality 60, and the bytes become an image/jpeg
            // request body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bitmapdata = bos.toByteArray();
        } catch (IOException e) {
            // ignore
        }
        TypedByteArray file = new TypedByteArray("image/jpeg", bitmapdata);
        // onErrorReturn turns a failed service call into an ERROR response, so the failure reaches
        // the first UploadResultAction as a result rather than the second as an error. Both the
        // subscription and the observation use the io scheduler.
        imageService.setProfileImage(deviceId, file).observeOn(Schedulers.io())
                .onErrorReturn(ImageHelper::toErrorResponse)
                .subscribeOn(Schedulers.io())
                .subscribe(new UploadResultAction(this, 0),
                        new UploadResultAction(this, 1));
    }

    /**
     * Static entry point that forwards a throwable to the private handler. The handler builds an
     * ERROR response and passes it through onUploadFileSuccess like a normal result.
     */
    public static void onUploadError(ImageHelper imageHelper, Throwable throwable) {
        imageHelper.handleUploadError(throwable);
    }

    private void handleUploadError(Throwable throwable) {
        onUploadFileSuccess(toErrorResponse(throwable));
    }

    /**
     * Used both by onErrorReturn in uploadProfileImage and by the error path; the response it
     * builds has status ERROR.
     */
    public static SetProfileImageResponse toErrorResponse(Throwable e) {
        return buildErrorResponse(e);
    }

    private static SetProfileImageResponse buildErrorResponse(Throwable throwable) {
        SetProfileImageResponse response = new SetProfileImageResponse("ERROR");
        return response;
    }
}
