/*
 * Builds the bitmaps shown as Google Maps markers: teardrop pins for tracked devices, small point
 * markers for single or clustered location fixes, a geofence label with a watch image, and a text
 * bubble. One instance holds the shared state. The constructor fixes the dp-derived pixel sizes
 * and four pre-scaled base bitmaps, and a per-device color table is filled from a fixed palette.
 * The drawing methods create or copy a bitmap, draw circles, paths, images and text onto it at
 * positions derived from radius and offset, and then return the bitmap or wrap it with
 * BitmapDescriptorFactory. The pin methods can also start a Picasso load whose callback draws a
 * profile image into the same bitmap later.
 */
package com.galteto.control.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import app.text.TextHelpers;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class CustomMarkerIconCreator {

    private static final String TAG = "CustomMarkerIconCreator";
    /**
     * Palette used to fill pins that have no image; getMarkerColor hands these entries out through
     * the colorsList pool, so devices don't repeat a color until the pool has been used up.
     */
    private static final String[] MARKER_COLORS = {"#06BA12", "#268C2D", "#02790A", "#3CDD47", "#67DD6F", "#05A162", "#217955", "#02693F"
            , "#39D093", "#61D0A3", "#0A7294", "#215C6F", "#034960", "#3DA6C9", "#62B0C9", "#1735A1", "#2B3C78"
            , "#081C68", "#4B67D0", "#6E83D0", "#3518A3", "#3D2C7A", "#1C086A", "#674BD1", "#846FD1", "#5312A0"
            , "#4D2878", "#330668", "#8445D0", "#986AD0", "#7C0A9D", "#632375", "#500366", "#AE3DCE", "#B664CE"
            , "#B3067F", "#862569", "#740252", "#D93BA9", "#D965B6", "#CA0659", "#972958", "#830238", "#E43F84"
            , "#E46B9E", "#ED3F08", "#B25031", "#9A2702", "#B26731", "#9A4302", "#F68F43", "#F6AB73", "#B27831"
            , "#9A5602", "#F6A643", "#F6BB73", "#EDA008", "#B28731", "#9A6702", "#F6BA43", "#F6CA73", "#EDC408"
            , "#B29B31", "#9A7F02", "#F6D643", "#F6DF73", "#EDDC08", "#B2A831", "#9A8F02", "#F6E943", "#F6EC73"
            , "#CAE707", "#9DAD2F", "#839602", "#DCF342", "#E2F372", "#96DD07", "#7EA62D", "#619002", "#B4EE41"
            , "#C4EE6F"};
    /**
     * Pin fill used when the pin shows an image instead of an initial; createMainMarkerIcon swaps
     * in the RED constant when asked to highlight.
     */
    private static final int MARKER_WITCH_ICON_COLOR = 0xFF00D7B7;
    private static final int MARKER_WITCH_ICON_COLOR_RED = 0xFFD00028;
    private static final int HIGHLIGHT_COLOR_START = 0xFFFF8400;
    private static final int HIGHLIGHT_COLOR_END = 0x66FF8400;
    private Context context;
    /**
     * Pool of palette entries not yet assigned. Entries are removed as devices claim them, and the
     * whole palette is added back once the pool is empty.
     */
    private ArrayList<String> colorsList;
    private Random randomColor;
    /**
     * Maps a deviceId to its assigned color. It is never cleared, so a device keeps the same color
     * for as long as this instance lives.
     */
    private HashMap<String, String> colorMap;
    /**
     * Pixel values fixed in the constructor: a 70dp square pin, a 25dp circle radius and a 10dp
     * margin. Because 25 + 10 = 35dp is half of 70dp, radius + offset is the pin's centre
     * coordinate, give or take a pixel of rounding.
     */
    private int markerWidth, markerHeight, radius, offset;
    /**
     * Loads remote profile images for pins that have no local image. Only createMainMarkerIcon
     * checks it for null before use.
     */
    Picasso picasso;
    ImageHelper imageHelper;


    /**
     * Base images scaled once in the constructor to (radius - 10) * 2 px square and reused, so
     * they are not decoded again for each marker.
     */
    Bitmap cluster_marker, green_marker, regular_marker, gray_marker;

    /**
     * Returns the color already stored for deviceId. Otherwise it removes a random entry from the
     * pool, stores it and returns it, so the first call for each new id uses up one palette entry.
     */
    private String getMarkerColor(String deviceId) {
        // Refills the pool when every entry has been handed out, so palette colors start repeating
        // from then on.
        if (colorsList.isEmpty()) {
            colorsList.addAll(Arrays.asList(MARKER_COLORS));
        }
        if (colorMap.containsKey(deviceId)) {
            return colorMap.get(deviceId);
        } else {
            // Picking and removing an index in one step keeps two devices from sharing a color
            // while the pool still has entries.
            int index = randomColor.nextInt(colorsList.size());
            colorMap.put(deviceId, colorsList.remove(index));
            return colorMap.get(deviceId);
        }
    }

    /**
     * Computes all sizes from the display density before decoding the base images, because the
     * scaled sizes depend on radius.
     */
    public CustomMarkerIconCreator(Context context) {
        this.context = context;
        colorsList = new ArrayList<>();
        randomColor = new SecureRandom();
        colorMap = new HashMap<>();

        // With density 2.0, the sizes come out as 140 × 140 px for the pin, 50 px for the radius
        // and 20 px for the offset.
        markerHeight = getPixelsFromDp( 70);
        markerWidth = getPixelsFromDp(70);
        radius = getPixelsFromDp(25);
        offset = getPixelsFromDp(10);
        // Initial fill of the pool; getMarkerColor also refills it when it becomes empty.
        colorsList.addAll(Arrays.asList(MARKER_COLORS));

        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.cluster_marker);
        // At density 2.0 the side is (50 - 10) * 2 = 80 px, where the 10 is raw pixels. Drawn at
        // offset + 10 = 30 px, the image spans 30 to 110 px, so its centre falls on the circle's
        // centre at 70 px.
        cluster_marker = Bitmap.createScaledBitmap(bm, (radius - 10) * 2, (radius - 10) * 2, false);

        Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_orion_remove_marker_2);
        regular_marker = Bitmap.createScaledBitmap(bm1, (radius - 10) * 2, (radius - 10) * 2, false);

        Bitmap bm2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_marker_green);
        green_marker = Bitmap.createScaledBitmap(bm2, (radius - 10) * 2, (radius - 10) * 2, false);

        Bitmap bm3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_marker_gray);
        gray_marker = Bitmap.createScaledBitmap(bm3, (radius - 10) * 2, (radius - 10) * 2, false);


    }

    /**
     * Adding 0.5 before truncating rounds positive values half up. For example, 25dp at density
     * 1.5 gives 37.5 + 0.5, which becomes 38. It returns 0 when there is no context or no
     * resources, and then every size computed from it is zero.
     */
    private int getPixelsFromDp( double dp) {
        if (context != null && context.getResources() != null)
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
        return 0;
    }

    /**
     * Stacks iconImg 38 px down on a canvas that is 38 px taller than the icon. backgroundImg goes
     * at y = 28 and x = 1.2 times its own height; a 30 px tall background lands at x = 36. Any
     * part past the icon's width is clipped.
     */
    public static Bitmap mergeImage(Bitmap backgroundImg, Bitmap iconImg) {
        Bitmap bmOverlay = Bitmap.createBitmap(iconImg.getWidth(), iconImg.getHeight() + 38, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(backgroundImg, backgroundImg.getHeight() * 1.2f, 28, null);
        canvas.drawBitmap(iconImg, 0, 38, null);
        return bmOverlay;
    }

    /**
     * Places s at (offset, 10) and c below it, on a canvas as wide as s and as tall as both
     * heights added together. The offset parameter shadows the field of the same name.
     */
    public Bitmap combineImages(Bitmap c, Bitmap s, int offset) {
        int width, height;
        width = s.getWidth();
        height = s.getHeight();
        Bitmap cs = Bitmap.createBitmap(width, height + c.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(cs);

        Paint paint = new Paint();
        // SRC_IN keeps each source pixel's alpha and replaces its color with the light_green
        // resource. Both bitmaps are drawn with this paint, so both come out tinted.
        ColorFilter filter = new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.light_green),
                PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        // Horizontal start is width / 2.2; for a 408 px wide label that is about 185.5 px.
        canvas.drawBitmap(c, (float) (width / 2.2), s.getHeight() + 10, paint);
        canvas.drawBitmap(s, offset, 10, paint);
        return cs;
    }

    /**
     * Draws the title and description as text centred in a 204dp × 34dp strip. It then hangs a
     * watch image below the strip, with the image chosen by state.
     */
    public BitmapDescriptor createGeofenceMarkerIcon(String title, String description, boolean action, boolean state) {
        try {
            if (title == null)
                title = "";
            Bitmap bitmap = Bitmap.createBitmap(getPixelsFromDp( 58 + 146), getPixelsFromDp( 17 + 17), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();

            //***********Paint for title**********
            paint.setAntiAlias(true);
            // Title color follows action. The same paint is reused for the description, so the
            // description takes the same color.
            if (action)
                paint.setColor(Color.parseColor("#2fa330"));
            else
                paint.setColor(Color.parseColor("#808080"));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getPixelsFromDp( 24));
            // Align.CENTER centres the text on half the width. The baseline sits at half the
            // height, so the title occupies the upper half of the strip.
            canvas.drawText(title, 0, title.length(), (float) (bitmap.getWidth() / 2.0), (float) (bitmap.getHeight() / 2.0), paint);
            //***********End Paint**********

            //***********Paint for time or pin**********
            paint.setTextSize(getPixelsFromDp( 16));
            // The baseline is at the bottom edge, so descenders are cut off. A null description
            // throws here, and the catch then makes the method return null.
            canvas.drawText(description, 0, description.length(), (float) (bitmap.getWidth() / 2.0), bitmap.getHeight(), paint);
            //***********End Paint**********

            if (state) {
                // Both branches scale the watch image to 64 × 64 raw pixels and pass
                // title.length() as the horizontal shift in pixels for the label inside
                // combineImages.
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.silent_watch);
                Bitmap watchBitmap = Bitmap.createScaledBitmap(bm, 64, 64, false);
                return BitmapDescriptorFactory.fromBitmap(combineImages(watchBitmap, bitmap, title.length()));
            } else {
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.loud_watch);
                Bitmap watchBitmap = Bitmap.createScaledBitmap(bm, 64, 64, false);
                return BitmapDescriptorFactory.fromBitmap(combineImages(watchBitmap, bitmap, title.length()));
            }
        } catch (Exception e) {
            // Any exception gives null instead of a descriptor, so callers must check for null.
            return null;
        }
    }


    public BitmapDescriptor createMainMarkerIcon(BasicConfigurationInfo markerInfo, boolean isHighlighted) {
        // Unpacks the configuration into the string-based overload.
        return createMainMarkerIcon(markerInfo.getName(), markerInfo.getProfileImageUUID(), markerInfo.getIcon(), markerInfo.getDeviceId(), isHighlighted );
    }

    public BitmapDescriptor createMainMarkerIconWithLocationdesc(BasicConfigurationInfo markerInfo, BasicLocationInfo locationInfo , Boolean showTime ) {
        // Passes markerInfo.isAuto() as the auto flag; the time label is drawn only when that flag
        // and showTime are both true.
        return createMainMarkerIconWithLocations(markerInfo.getName(), markerInfo.getProfileImageUUID(), markerInfo.getIcon(), markerInfo.getDeviceId(), locationInfo ,markerInfo.isAuto()  , showTime);
    }


    /**
     * Draws the same pin as createMainMarkerIcon without the highlight option. When auto and
     * showTime are both true, it also prints the fix time and merges a time background above the
     * pin.
     */
    public BitmapDescriptor createMainMarkerIconWithLocations(String name, String profileImageUUID, Bitmap icon, String deviceId, BasicLocationInfo locationInfo, Boolean auto , Boolean showTime) {
        Bitmap bmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        // radius / √2 is the x and y distance from the centre to the circle's points at 45
        // degrees. The pin's tail starts at those two points.
        double radiusPow2 = radius / Math.sqrt(2);
        // Image precedence: an icon passed in wins. Otherwise the code uses a cached PNG named
        // after profileImageUUID in the app cache directory. If neither exists, it draws an
        // initial letter and may fetch the image remotely.
        if (icon == null && profileImageUUID != null) {
            try {
                String profileImgFileName = context.getCacheDir().getAbsolutePath() + "/MapTrackerCache/" + profileImageUUID + ".png";
                File fileToCheck = new File(profileImgFileName);
                if (fileToCheck.exists()) {
                    Bitmap localIcon = BitmapFactory.decodeFile(profileImgFileName);
                    // BitmapFactory.decodeFile returns null for a file it cannot decode; in that
                    // case icon stays null and the initial-letter path runs.
                    icon = localIcon == null ? icon : localIcon;
                }
            } catch (Exception e) {
                // keep the given icon when the cached image can't be read
            }
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Pins with an image use the fixed constant. Pins without one use the device's palette
        // color, which stays stable for each deviceId.
        if (icon != null)
            paint.setColor(MARKER_WITCH_ICON_COLOR);
        else
            paint.setColor(Color.parseColor(getMarkerColor(deviceId)));
        Path path = new Path();
        path.addCircle((float) (markerWidth / 2.0), (float) (markerHeight / 2.0), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        Path trianglePath = new Path();
        // The tail runs from the left 45-degree point on the circle to the bottom-centre tip and
        // back to the mirrored right point. At density 2.0 these points are (34.6, 105.4), (70,
        // 140) and (105.4, 105.4).
        trianglePath.moveTo((float) (radius + offset - radiusPow2), (float) (radius + offset + radiusPow2));
        trianglePath.lineTo((float) (markerWidth / 2.0), markerHeight);
        trianglePath.lineTo((float) (markerWidth - (radius + offset - radiusPow2)), (float) (radius + offset + radiusPow2));
        canvas.drawPath(trianglePath, paint);
        if (icon != null) {
            // The image is scaled to the same (radius - 10) * 2 square as the base bitmaps and is
            // centred on the circle in the same way.
            Bitmap cropImage = Bitmap.createScaledBitmap(icon, (radius - 10) * 2, (radius - 10) * 2, false);
            Paint bpaint = new Paint();
            bpaint.setStyle(Paint.Style.FILL);
            bpaint.setAntiAlias(true);
            canvas.drawBitmap(cropImage, (float) (offset + 10.0), (float) (offset + 10.0), bpaint);
        } else {
            // A blank or null name becomes a single space so that drawing the first character
            // below never goes out of range.
            if (name == null || name.isEmpty())
                name = " ";
            name = name.toUpperCase();
            Paint ppaint = new Paint();
            ppaint.setAntiAlias(true);
            ppaint.setColor(Color.WHITE);
            ppaint.setTextAlign(Paint.Align.CENTER);
            ppaint.setStyle(Paint.Style.FILL);
            ppaint.setTextSize(getPixelsFromDp( 24));
            // Draws only the first character. Its baseline is 24 raw pixels below the circle
            // centre.
            canvas.drawText(name, 0, 1, (float) (radius + offset), (float) (radius + offset + 24.0), ppaint);
            // Skips the remote fetch when the UUID is the literal text "null".
            if (profileImageUUID != null && !profileImageUUID.equals("null")) {
                RequestCreator requestCreator = picasso.load("https://api.maptracker.example:443/t/maptracker.example/parctrl/1.0.0/getProfileImage?fileUuid=" + profileImageUUID);
                requestCreator.transform(new OvalTransformation(profileImageUUID));
                requestCreator.noPlaceholder();
                // The callback draws into this call's canvas whenever the load finishes, which may
                // be after the method has returned.
                requestCreator.into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Bitmap cropImage = Bitmap.createScaledBitmap(bitmap, (radius - 10) * 2, (radius - 10) * 2, false);
                        Paint bpaint = new Paint();
                        bpaint.setStyle(Paint.Style.FILL);
                        bpaint.setAntiAlias(true);
                        canvas.drawBitmap(cropImage, (float) (offset + 10.0), (float) (offset + 10.0), bpaint);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // Nothing
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // Nothing
                    }
                });

            }
        }

        // Both Boolean arguments are unboxed, so neither may be null. locationInfo is read only
        // inside this branch.
        if(auto && showTime) {

            String time = "";
            // Takes the five characters at indices 11 to 15; for a date laid out as yyyy-MM-dd
            // HH:mm:ss, that is the HH:mm part. Shorter or null dates leave the label empty.
            if (locationInfo.getDate() != null && locationInfo.getDate().length() > 16) {
                time = locationInfo.getDate().substring(11, 16);
            }

            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(ContextCompat.getColor(context , R.color.secondary));
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setTextSize(getPixelsFromDp( 9));

            // The baseline is at y = 22 raw pixels, in the band above the circle.
            canvas.drawText(time, 0, time.length(), (float) (radius + offset), (float) (37 - 15), paint2);
            final Bitmap timeBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_time_background);

            // The returned image is 38 px taller than the pin, because mergeImage shifts the pin
            // down to make room for the time background.
            bmp = mergeImage(timeBackground , bmp);
            return BitmapDescriptorFactory.fromBitmap(bmp);
        }else {
                // If wrapping the bitmap throws, the method falls back to the standard default
                // marker.
                try {
                    return BitmapDescriptorFactory.fromBitmap(bmp);
                } catch (Exception e) {
                    Timber.d(e);
                    return BitmapDescriptorFactory.defaultMarker();
                }
               }

    }

    /**
     * Builds a pin from a circle and a triangular tail. The pin carries the device's image when
     * one is found, and otherwise an initial letter, with an asynchronous profile-image fetch as a
     * backup.
     */
    public BitmapDescriptor createMainMarkerIcon(String name, String profileImageUUID, Bitmap icon, String deviceId, boolean isHighlited) {
        Bitmap bmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        double radiusPow2 = radius / Math.sqrt(2);
        if (icon == null && profileImageUUID != null) {
            try {
                String profileImgFileName = context.getCacheDir().getAbsolutePath() + "/MapTrackerCache/" + profileImageUUID + ".png";
                File fileToCheck = new File(profileImgFileName);
                if (fileToCheck.exists()) {
                    Bitmap localIcon = BitmapFactory.decodeFile(profileImgFileName);
                    icon = localIcon == null ? icon : localIcon;
                }
            } catch (Exception e) {
                // keep the given icon when the cached image can't be read
            }
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Highlighting only changes the fill of pins that show an image; pins showing a letter
        // always use the palette color.
        if (icon != null)
            paint.setColor(isHighlited ? MARKER_WITCH_ICON_COLOR_RED : MARKER_WITCH_ICON_COLOR);
        else
            paint.setColor(Color.parseColor(getMarkerColor(deviceId)));
        Path path = new Path();
        path.addCircle((float) (markerWidth / 2.0), (float) (markerHeight / 2.0), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        Path trianglePath = new Path();
        trianglePath.moveTo((float) (radius + offset - radiusPow2), (float) (radius + offset + radiusPow2));
        trianglePath.lineTo((float) (markerWidth / 2.0), markerHeight);
        trianglePath.lineTo((float) (markerWidth - (radius + offset - radiusPow2)), (float) (radius + offset + radiusPow2));
        canvas.drawPath(trianglePath, paint);
        if (icon != null) {
            Bitmap cropImage = Bitmap.createScaledBitmap(icon, (radius - 10) * 2, (radius - 10) * 2, false);
            Paint bpaint = new Paint();
            bpaint.setStyle(Paint.Style.FILL);
            bpaint.setAntiAlias(true);
            canvas.drawBitmap(cropImage, (float) (offset + 10.0), (float) (offset + 10.0), bpaint);
        } else {
            if (name == null || name.isEmpty())
                name = " ";
            name = name.toUpperCase();
            Paint ppaint = new Paint();
            ppaint.setAntiAlias(true);
            ppaint.setColor(Color.WHITE);
            ppaint.setTextAlign(Paint.Align.CENTER);
            ppaint.setStyle(Paint.Style.FILL);
            ppaint.setTextSize(getPixelsFromDp( 24));
            canvas.drawText(name, 0, 1, (float) (radius + offset), (float) (radius + offset + 24.0), ppaint);
            if (profileImageUUID != null && !profileImageUUID.equals("null")) {
                // Unlike createMainMarkerIconWithLocations, this method skips the fetch when no
                // Picasso instance has been set.
                if (picasso != null) {
                    RequestCreator requestCreator = picasso.load("https://api.maptracker.example:443/t/maptracker.example/parctrl/1.0.0/getProfileImage?fileUuid=" + profileImageUUID);
                    requestCreator.transform(new OvalTransformation(profileImageUUID));
                    requestCreator.noPlaceholder();
                    requestCreator.into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            Bitmap cropImage = Bitmap.createScaledBitmap(bitmap, (radius - 10) * 2, (radius - 10) * 2, false);
                            Paint bpaint = new Paint();
                            bpaint.setStyle(Paint.Style.FILL);
                            bpaint.setAntiAlias(true);
                            canvas.drawBitmap(cropImage, (float) (offset + 10.0), (float) (offset + 10.0), bpaint);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // Nothing
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            // Nothing
                        }
                    });
                }
            }
        }
            try {
                // If wrapping the bitmap throws, the method falls back to the standard default
                // marker.
                return BitmapDescriptorFactory.fromBitmap(bmp);
            } catch (Exception e) {
                Timber.d(e);
                return BitmapDescriptorFactory.defaultMarker();
            }
    }

    /**
     * Draws a 56dp point marker with the speed above its centre and "km/h" below it. The id of the
     * remove marker reuses the pre-scaled bitmap; any other id is decoded and scaled on every
     * call.
     */
    public BitmapDescriptor createSecondaryMarkerIconAuto(BasicLocationInfo info, int iconId) {
        Bitmap bmp = Bitmap.createBitmap(getPixelsFromDp( 56), getPixelsFromDp(56), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        Bitmap bm;
        if (iconId == R.drawable.ic_orion_remove_marker_2)
            bm = regular_marker;
        else {
            Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), iconId);
            bm = Bitmap.createScaledBitmap(bm1, (radius - 10) * 2, (radius - 10) * 2, false);
        }
        Paint dpaint = new Paint();
        // Paint style depends on whether the fix reports any speed.
        if (info.getSpeed() > 0)
            dpaint.setStyle(Paint.Style.FILL_AND_STROKE);
        else
            dpaint.setStyle(Paint.Style.FILL);
        dpaint.setAntiAlias(true);
        canvas.drawBitmap(bm, (float) (offset + 10.0), (float) (offset + 10.0), dpaint);

        // The cast truncates the speed, so 12.9 is shown as 12.
        String speed = TextHelpers.appendIntString(new StringBuilder("") , (int)info.getSpeed() , "");

        Paint spaint = new Paint();
        spaint.setAntiAlias(true);
        spaint.setColor(Color.WHITE);
        spaint.setTextAlign(Paint.Align.CENTER);
        spaint.setStyle(Paint.Style.FILL);
        spaint.setTextSize(getPixelsFromDp( 9));
        // The speed and the unit sit 13 raw pixels above and below the centre coordinate radius +
        // offset.
        canvas.drawText(speed, 0, speed.length(), (float) (radius + offset), (float) (radius + offset - 13), spaint);
        canvas.drawText("km/h", 0, 4, (float) (radius + offset), (float) (radius + offset + 13), spaint);


        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Same drawing as createSecondaryMarkerIconAuto, but it returns the raw bitmap;
     * createSecondaryMarkerIconBitmap calls it for AUTO_GPS fixes.
     */
    public Bitmap createSecondaryMarkerIconAutoBitmap(BasicLocationInfo info, int iconId) {
        Bitmap bmp = Bitmap.createBitmap(getPixelsFromDp( 56), getPixelsFromDp(56), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        Bitmap bm;
        if (iconId == R.drawable.ic_orion_remove_marker_2)
            bm = regular_marker;
        else {
            Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), iconId);
            bm = Bitmap.createScaledBitmap(bm1, (radius - 10) * 2, (radius - 10) * 2, false);
        }
        Paint dpaint = new Paint();
        if (info.getSpeed() > 0)
            dpaint.setStyle(Paint.Style.FILL_AND_STROKE);
        else
            dpaint.setStyle(Paint.Style.FILL);
        dpaint.setAntiAlias(true);
        canvas.drawBitmap(bm, (float) (offset + 10.0), (float) (offset + 10.0), dpaint);

        String speed = TextHelpers.appendIntString(new StringBuilder("") , (int)info.getSpeed() , "");

        Paint spaint = new Paint();
        spaint.setAntiAlias(true);
        spaint.setColor(Color.WHITE);
        spaint.setTextAlign(Paint.Align.CENTER);
        spaint.setStyle(Paint.Style.FILL);
        spaint.setTextSize(getPixelsFromDp( 9));
        canvas.drawText(speed, 0, speed.length(), (float) (radius + offset), (float) (radius + offset - 13), spaint);
        canvas.drawText("km/h", 0, 4, (float) (radius + offset), (float) (radius + offset + 13), spaint);


        return bmp;
    }

    /**
     * Shows the cluster's average speed on the cluster image. For example, speeds 10, 20 and 31
     * give 61 / 3 = 20.33, shown as 20. An empty list gives 0 / 0 = NaN, and casting NaN to int
     * yields 0.
     */
    public BitmapDescriptor createSecondaryMarkerIconAuto(List<BasicLocationInfo> cluster) {
        Bitmap bmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        double speed = 0;
        for (BasicLocationInfo info : cluster) {
            speed = speed + info.getSpeed();
        }
        speed = speed / cluster.size();
        Paint dpaint = new Paint();
        dpaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dpaint.setAntiAlias(true);
        canvas.drawBitmap(cluster_marker, (float) (offset + 10.0), (float) (offset + 10.0), dpaint);

        String speedText = TextHelpers.appendIntString(new StringBuilder("") , (int)speed , "");

        Paint spaint = new Paint();
        spaint.setAntiAlias(true);
        spaint.setColor(Color.WHITE);
        spaint.setTextAlign(Paint.Align.CENTER);
        spaint.setStyle(Paint.Style.FILL);
        spaint.setTextSize(getPixelsFromDp( 9));
        canvas.drawText(speedText, 0, speedText.length(), (float) (radius + offset), (float) (radius + offset - 13), spaint);
        canvas.drawText("km/h", 0, 4, (float) (radius + offset), (float) (radius + offset + 13), spaint);
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Shows a time label for the last fix on the cluster image; the list must not be empty, or
     * reading its last element throws.
     */
    public BitmapDescriptor createSecondaryMarkerIconWSCluster(List<BasicLocationInfo> cluster) {
        Bitmap bmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        Paint dpaint = new Paint();
        dpaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dpaint.setAntiAlias(true);
        canvas.drawBitmap(cluster_marker, (float) (offset + 10.0), (float) (offset + 10.0), dpaint);
        Paint spaint = new Paint();
        spaint.setAntiAlias(true);
        spaint.setColor(Color.WHITE);
        spaint.setTextAlign(Paint.Align.CENTER);
        spaint.setStyle(Paint.Style.FILL);
        spaint.setTextSize(getPixelsFromDp( 9));
        String time;
        // The null check reads the last element directly, while the length check and the substring
        // use BundleBuilder.getFromEnd(1, cluster). When the date is missing or has 16 characters
        // or fewer, the label shows "0".
        if (cluster.get(cluster.size() - 1).getDate() != null && ((BasicLocationInfo) BundleBuilder.getFromEnd(1, cluster)).getDate().length() > 16)
            time = ((BasicLocationInfo) BundleBuilder.getFromEnd(1, cluster)).getDate().substring(11, 16);
        else
            time = "0";
        canvas.drawText(time, 0, time.length(), (float) (radius + offset), (float) (radius + offset - 13), spaint);
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Picks a base image by fix type and prints the fix time on its centre. The selected-marker id
     * overrides the type and is decoded on every call.
     */
    public BitmapDescriptor createSecondaryMarkerIcon(BasicLocationInfo info, String locationSource, int iconId) {
        Bitmap bmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        String provider = info.getType();
        Bitmap bm = regular_marker;
        if (iconId == R.drawable.ic_orion_selected_marker_2) {
            Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), iconId);
            bm = Bitmap.createScaledBitmap(bm1, (radius - 10) * 2, (radius - 10) * 2, false);
        } else if (provider != null) {
            // LBS maps to gray, WIFI and FUSED map to green, and any other type maps to the
            // regular image. A null type also keeps the regular image.
            switch (provider) {
                case "LBS":
                    bm = gray_marker;
                    break;
                case "WIFI":
                    bm = green_marker;
                    break;
                case "FUSED":
                    bm = green_marker;
                    break;

                default:
                    bm = regular_marker;
                    break;
            }
        }
        if (bm != null) {
            Paint dpaint = new Paint();
            if (info.getSpeed() > 0)
                dpaint.setStyle(Paint.Style.FILL_AND_STROKE);
            else
                dpaint.setStyle(Paint.Style.FILL);
            dpaint.setAntiAlias(true);
            canvas.drawBitmap(bm, (float) (offset + 10.0), (float) (offset + 10.0), dpaint);
            // Uses the same HH:mm slice as the pin methods. The baseline is at the centre
            // coordinate, and the label stays empty when the date is short or missing.
            String time = "";
            if (info.getDate() != null && info.getDate().length() > 16) {
                time = info.getDate().substring(11, 16);
            }
            Paint spaint = new Paint();
            spaint.setAntiAlias(true);
            spaint.setColor(Color.WHITE);
            spaint.setTextAlign(Paint.Align.CENTER);
            spaint.setStyle(Paint.Style.FILL);
            spaint.setTextSize(getPixelsFromDp( 9));
            canvas.drawText(time, 0, time.length(), (float) (radius + offset), (float) (radius + offset), spaint);
        }
        try {
            return BitmapDescriptorFactory.fromBitmap(bmp);
        } catch (Exception e) {
            Timber.d(e);
            return BitmapDescriptorFactory.defaultMarker();
        }
    }


    /**
     * Returns a bitmap instead of a descriptor. AUTO_GPS fixes get the speed marker; all other
     * fixes get the same type-and-time marker as createSecondaryMarkerIcon.
     */
    public Bitmap createSecondaryMarkerIconBitmap( BasicLocationInfo info  , String locationSource , int iconId) {
        // Calling equals on the literal makes a null locationSource fall through to the else
        // branch instead of throwing.
        if("AUTO_GPS".equals(locationSource))
            return createSecondaryMarkerIconAutoBitmap(info ,  iconId);
        else {
            Bitmap bmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bmp);
            String provider = info.getType();
            Bitmap bm = regular_marker;
            if (iconId == R.drawable.ic_orion_selected_marker_2) {
                Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), iconId);
                bm = Bitmap.createScaledBitmap(bm1, (radius - 10) * 2, (radius - 10) * 2, false);
            } else if (provider != null) {
                switch (provider) {
                    case "LBS":
                        bm = gray_marker;
                        break;
                    case "WIFI":
                        bm = green_marker;
                        break;
                    case "FUSED":
                        bm = green_marker;
                        break;

                    default:
                        bm = regular_marker;
                        break;
                }
            }
            Paint dpaint = new Paint();
            if (info.getSpeed() > 0)
                dpaint.setStyle(Paint.Style.FILL_AND_STROKE);
            else
                dpaint.setStyle(Paint.Style.FILL);
            dpaint.setAntiAlias(true);
            canvas.drawBitmap(bm, (float) (offset + 10.0), (float) (offset + 10.0), dpaint);
            String time = "";
            if (info.getDate() != null && info.getDate().length() > 16) {
                time = info.getDate().substring(11, 16);
            }

            Paint spaint = new Paint();
            spaint.setAntiAlias(true);
            spaint.setColor(Color.WHITE);
            spaint.setTextAlign(Paint.Align.CENTER);
            spaint.setStyle(Paint.Style.FILL);
            spaint.setTextSize(getPixelsFromDp( 9));
            canvas.drawText(time, 0, time.length(), (float) (radius + offset), (float) (radius + offset), spaint);
            return bmp;
        }

    }


    /**
     * Uses the context argument, not the field, for resources.
     */
    public BitmapDescriptor createStatusBubble(Context context, String text) {
        Bitmap bmp = drawMultilineTextToBitmap(context, R.drawable.bubble, text);
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    /**
     * Draws gText centred and wrapped inside a copy of the resource image, leaving 10dp less than
     * its width for the text.
     */
    public Bitmap drawMultilineTextToBitmap(Context context, int resourceId, String gText) {

        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);

        // A Canvas needs a mutable bitmap, so the decoded resource is copied as mutable before
        // drawing on it.
        bitmap = bitmap.copy(bitmap.getConfig(), true);
        Canvas canvas = new Canvas(bitmap);

        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - #004C8C
        paint.setColor(Color.rgb(0, 76, 140));
        // text size in pixels
        paint.setTextSize((int) (12 * scale));

        // set text width to canvas width minus 10dp padding
        int textWidth = canvas.getWidth() - (int) (10 * scale);

        // init StaticLayout for text
        StaticLayout textLayout = new StaticLayout(
                gText, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 0.8f, 0.0f, false);

        // get height of multiline text
        int textHeight = textLayout.getHeight();

        // get position of text's top left corner
        float x = (bitmap.getWidth() - textWidth) / 2.0f;
        // Dividing by 2.2 instead of 2 places the text a little above the vertical centre. For a
        // 100 px bubble with 40 px of text, y is 27.3 instead of 30.
        float y = (bitmap.getHeight() - textHeight) / 2.2f;
        // draw text to the Canvas center
        canvas.save();
        // The translation moves the layout's origin to (x, y). restore() then undoes it, which
        // balances the earlier save().
        canvas.translate(x, y);
        textLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }
}
