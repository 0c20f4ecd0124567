package com.BeldeRa.Mixer.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks; when a permission is missing it is asked for, and the answer
 * reaches the activity's onRequestPermissionsResult with the request code used here.
 */
public class PermissionsUtility {

    private static PermissionsUtility instance;

    public static PermissionsUtility getInstance() {
        if (instance == null)
            instance = new PermissionsUtility();
        return instance;
    }

    /**
     * True when storage may be written already; otherwise asks with request code 101.
     */
    public boolean checkStoragePermission(Activity activity) {
        // False means the request is pending. The caller continues in onRequestPermissionsResult
        // with code 101.
        return checkPermission(activity, 101, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * True when the camera may be used already; otherwise asks with request code 102.
     */
    public boolean checkCameraPermission(Activity activity) {
        return checkPermission(activity, 102, Manifest.permission.CAMERA);
    }

    private boolean checkPermission(Activity activity, int requestCode, String... permissions) {
        // Only the first permission decides. READ_EXTERNAL_STORAGE is requested alongside WRITE
        // but never checked on its own.
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks for every listed permission, not only the one checked.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }
}
