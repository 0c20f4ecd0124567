/*
 * A singleton for image files: it copies a picked image into the cache, decodes photos at full or
 * display size and turns them upright from their EXIF orientation, and saves, scans and deletes
 * files in public picture folders. The draw methods turn a FaceView landmark and a size into a
 * scaled sticker that is added to that view. All of them go through place, which centres the
 * bitmap on the given point. Cache files take their names from the current millisecond.
 */
package com.BeldeRa.Mixer.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.BeldeRa.Mixer.components.FaceView;
import com.BeldeRa.Mixer.model.ObjectView;
import com.google.android.gms.vision.face.Face;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads, turns upright, saves and deletes image files, and places FaceView's stickers.
 */
public class ImageUtility {

    // The longest side of a bitmap decoded for display.
    private static final int DISPLAY_SIZE = 1024;

    private static ImageUtility instance;

    /**
     * The instance is created on first use and shared afterwards.
     */
    public static ImageUtility getInstance() {
        if (instance == null)
            instance = new ImageUtility();
        return instance;
    }

    /**
     * The image that a gallery pick returned, copied into a file; returns its path.
     */
    public String selectedImage(Activity activity, Intent data) {
        // A gallery pick arrives as the intent's data Uri, and the copy always gets a .jpg name
        // whatever the source type.
        return selectedImage(activity, data.getData(), ".jpg");
    }

    /**
     * The image behind uri copied into a new file with the given extension; returns its path, or
     * null when it cannot be read.
     */
    public String selectedImage(Activity activity, Uri uri, String extension) {
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + extension);
        try {
            // The content resolver opens both file and content Uris, so gallery items are read
            // through it.
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end, so a 20000-byte image is copied as 8192, 8192 and 3616
            // bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write failure gives null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The photo at path, turned upright by its EXIF orientation.
     */
    public Bitmap checkExifAndManageRotation(String path) {
        // Decodes at full resolution, so a large photo takes much more memory here than in the
        // display variant.
        return rotate(BitmapFactory.decodeFile(path), path);
    }

    /**
     * The photo at path for display: at most DISPLAY_SIZE on its longest side, turned upright by
     * its EXIF orientation.
     */
    public Bitmap checkExifAndManageRotationForDisplay(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until the longest side fits: a 4000x3000 photo gives 4000, then 2000, then 1000,
        // so sampleSize is 4 and the result is about 1000x750 pixels. A file that cannot be
        // decoded leaves the size at -1 and sampleSize at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > DISPLAY_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return rotate(BitmapFactory.decodeFile(path, options), path);
    }

    private Bitmap rotate(Bitmap bitmap, String path) {
        int degrees;
        try {
            // A missing tag counts as normal, and flipped or transposed orientations also fall to
            // the default and come back unrotated.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            // When the EXIF data cannot be read, the bitmap is returned as decoded.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new bitmap; at 90 or 270 degrees the width and height swap, so 1000x750 becomes
        // 750x1000, and filtering smooths the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The folder of that name in the public pictures directory.
     */
    public File getFolder(String folderName) {
        // The folder is only named here, not created; saveBitmap creates it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
    }

    /**
     * Writes the bitmap as a new JPEG into the named pictures folder; returns its path.
     */
    public String saveBitmap(Bitmap bitmap, String folderName) {
        File folder = getFolder(folderName);
        // An existing folder is left as it is.
        folder.mkdirs();
        String path = new File(folder, "Image_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        saveBitmapToPath(bitmap, path);
        return path;
    }

    public void saveBitmapToPath(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            // The output is always JPEG at quality 100, whatever extension path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            // A failed write is only printed, and callers such as saveBitmap still get the path.
            e.printStackTrace();
        }
    }

    /**
     * Tells the media scanner about the file so the device's gallery lists it.
     */
    public void updateGallery(Activity activity, String path) {
        // No MIME types and no completion callback are passed.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }

    public boolean deleteFile(String url) {
        // Returns false when the file was not deleted, for example when it does not exist.
        return new File(url).delete();
    }

    // FaceView's stickers: each is scaled to the width its padding gives, keeping its aspect
    // ratio, and centred on its landmark point. Parameters FaceView passes for no shown use are
    // accepted and left unused.

    public void drawLips(Canvas canvas, Bitmap bitmap, Face face, float lipWidth, float lipLeftX, float lipLeftY, float lipRightX, float lipRightY, boolean unused, FaceView faceView) {
        // The lips centre between the mouth corners: left (100, 200) and right (160, 210) give
        // (130, 205).
        place(faceView, ObjectView.TYPE_LIPS, bitmap, lipWidth, (lipLeftX + lipRightX) / 2, (lipLeftY + lipRightY) / 2);
    }

    public void drawBlushLeft(Canvas canvas, Bitmap bitmap, Face face, float cheekWidth, float cheekX, float cheekY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_BLUSH_LEFT, bitmap, cheekWidth, cheekX, cheekY);
    }

    public void drawBlushRight(Canvas canvas, Bitmap bitmap, Face face, float cheekWidth, float cheekX, float cheekY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_BLUSH_RIGHT, bitmap, cheekWidth, cheekX, cheekY);
    }

    /**
     * A brow is centred half its width above its eye.
     */
    public void drawRightBrow(Canvas canvas, Bitmap bitmap, Face face, float browPadding, float noseX, float eyeRightX, float eyeRightY, float eyeLeftX, float eyeLeftY, boolean unused, FaceView faceView) {
        // With browPadding 80 and the eye at y 300, the brow is centred at y 260.
        place(faceView, ObjectView.TYPE_BROW_RIGHT, bitmap, browPadding, eyeLeftX, eyeLeftY - browPadding / 2);
    }

    public void drawLeftBrow(Canvas canvas, Bitmap bitmap, Face face, float browPadding, float eyeRightX, float eyeRightY, float noseX, float eyeLeftX, float eyeLeftY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_BROW_LEFT, bitmap, browPadding, eyeRightX, eyeRightY - browPadding / 2);
    }

    public void drawRightLense(Canvas canvas, Bitmap bitmap, Face face, float lensePadding, float eyeX, float eyeY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_LENSE_RIGHT, bitmap, lensePadding, eyeX, eyeY);
    }

    public void drawLeftLense(Canvas canvas, Bitmap bitmap, Face face, float lensePadding, float eyeX, float eyeY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_LENSE_LEFT, bitmap, lensePadding, eyeX, eyeY);
    }

    public void drawRightEyeLash(Canvas canvas, Bitmap bitmap, Face face, float lashPadding, float eyeX, float eyeY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_LASH_RIGHT, bitmap, lashPadding, eyeX, eyeY);
    }

    public void drawLeftEyeLash(Canvas canvas, Bitmap bitmap, Face face, float lashPadding, float eyeX, float eyeY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_LASH_LEFT, bitmap, lashPadding, eyeX, eyeY);
    }

    public void drawGogs(Context context, Canvas canvas, Bitmap bitmap, Face face, float gogsPadding, float eyeRightX, float eyeRightY, float eyeLeftX, float eyeLeftY, boolean unused, FaceView faceView, boolean isLauncherIcon) {
        // The sunglasses centre midway between the two eyes.
        place(faceView, ObjectView.TYPE_SUNGLASS, bitmap, gogsPadding, (eyeRightX + eyeLeftX) / 2, (eyeRightY + eyeLeftY) / 2);
    }

    public void drawFace(Context context, Canvas canvas, Bitmap bitmap, Face face, float padding, float eyeX, float eyeY, boolean unused, FaceView faceView) {
        place(faceView, ObjectView.TYPE_BEARED, bitmap, padding, eyeX, eyeY);
    }

    public void drawWig(Canvas canvas, Bitmap bitmap, Face face, float wigPadding, float eyeX, float eyeY, boolean unused, FaceView faceView, boolean isLauncherIcon) {
        place(faceView, ObjectView.TYPE_WIG, bitmap, wigPadding, eyeX, eyeY);
    }

    public void drawMustach(Context context, Canvas canvas, Bitmap bitmap, Face face, float padding, float noseX, float noseY, boolean unused, FaceView faceView, boolean isLauncherIcon) {
        place(faceView, ObjectView.TYPE_MUSTACH, bitmap, padding, noseX, noseY);
    }

    private void place(FaceView faceView, String typeId, Bitmap bitmap, float width, float centerX, float centerY) {
        // The width rounds to whole pixels and the height follows the bitmap's aspect: with width
        // 120.4 and a 200x100 bitmap, w is 120 and h is round(60.2) = 60. Both stay at least 1,
        // because createScaledBitmap rejects zero sizes.
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(width * bitmap.getHeight() / bitmap.getWidth()));
        // The scaled copy goes to the view with its top-left corner, which here is the centre
        // minus 60 across and 30 down.
        faceView.addImageView(typeId, Bitmap.createScaledBitmap(bitmap, w, h, true), centerX - w / 2f, centerY - h / 2f);
    }
}
