/*
 * A singleton of Android helpers: random integers, the camera and gallery pickers launched for a
 * result, sharing a file through a chooser or to one app by package, and opening a store page.
 * Every file handed to another app goes through FileProvider, using the package name plus
 * ".provider" as its authority, with a read or write grant on the intent. The results of the
 * camera and gallery requests come back to the calling activity's onActivityResult.
 */
package com.BeldeRa.Mixer.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.Random;

/**
 * Screen size, random numbers, the camera and gallery intents, and sharing an image file to
 * other apps.
 */
public class AppUtilityMethods {

    private static AppUtilityMethods instance;
    /**
     * One Random is shared by every randInt call.
     */
    private final Random random = new Random();

    public static AppUtilityMethods getInstance() {
        if (instance == null)
            instance = new AppUtilityMethods();
        return instance;
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * A random number from min to max, both included.
     */
    public int randInt(int min, int max) {
        // randInt(3, 5) calls nextInt(3), which gives 0 to 2, and adds 3 to give 3 to 5. When max
        // is below min the bound is 0 or less, and nextInt rejects it with an exception.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Asks a camera app to write a photo into a new file (request 202) and returns that file's Uri.
     */
    public Uri openCamera(Activity activity) {
        // The cache file is named by the current millisecond, and the Uri points to where the
        // camera app will write.
        Uri uri = getUri(activity, new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 202);
        // The caller keeps this Uri so it can find the photo once request 202 returns.
        return uri;
    }

    /**
     * Asks for an image from the gallery (request 201).
     */
    public void openGallery(Activity activity) {
        // The data Uri of the returned intent is what ImageUtility.selectedImage copies into a
        // file.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 201);
    }

    public void shareImage(Activity activity, String url, View view) {
        activity.startActivity(Intent.createChooser(shareIntent(activity, url, "image/jpeg"), "Share image"));
    }

    public void shareImageOnInstagram(Activity activity, String url, ImageView imageView) {
        shareImageOnApp(activity, url, "com.instagram.android", "Instagram");
    }

    public void shareImageOnWhatsApp(Activity activity, String url, ImageView imageView) {
        shareImageOnApp(activity, url, "com.whatsapp", "WhatsApp");
    }

    public void shareImageOnFacebook(Activity activity, String url, ImageView imageView) {
        shareImageOnApp(activity, url, "com.facebook.katana", "Facebook");
    }

    public void shareImageOnMessanger(Activity activity, String url, ImageView imageView) {
        shareImageOnApp(activity, url, "com.facebook.orca", "Messenger");
    }

    public void shareImageOnGooglePlus(Activity activity, String url, ImageView imageView) {
        shareImageOnApp(activity, url, "com.google.android.apps.plus", "Google+");
    }

    public void shareImageOnTwitter(Activity activity, String url, ImageView imageView) {
        shareImageOnApp(activity, url, "com.twitter.android", "Twitter");
    }

    public void shareImageOnEmail(Activity activity, String url, ImageView imageView) {
        // The type message/rfc822 narrows the chooser to apps that handle e-mail.
        activity.startActivity(Intent.createChooser(shareIntent(activity, url, "message/rfc822"), "Send e-mail"));
    }

    /**
     * Opens the store page of packageName, in the store app when there is one, else on the web.
     */
    public void showAppInPlayStoreWithPackageName(Activity activity, String packageName) {
        try {
            // The market scheme needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException and the https page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends the image to the app of packageName; when that app is not installed the user is told.
     */
    private void shareImageOnApp(Activity activity, String url, String packageName, String appName) {
        // setPackage limits the send to that one app.
        Intent intent = shareIntent(activity, url, "image/jpeg").setPackage(packageName);
        // resolveActivity is null when no installed activity of that package accepts the intent,
        // so the user gets a toast instead of an ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent shareIntent(Activity activity, String url, String type) {
        // The read grant lets the receiving app open the content Uri passed in EXTRA_STREAM.
        return new Intent(Intent.ACTION_SEND)
                .setType(type)
                .putExtra(Intent.EXTRA_STREAM, getUri(activity, url))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private Uri getUri(Context context, String path) {
        // The authority must match a FileProvider declared for this package, and the file must lie
        // in one of its configured paths; otherwise getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }
}
