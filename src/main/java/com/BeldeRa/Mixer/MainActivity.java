/*
 * Hosts the app's fragment screens, starting with the home fragment, and shows a banner ad only
 * when checkInternet reports a connection. Camera, gallery and saved-creations requests all go
 * through checkPermission, which records the action so that a permission result can run it again.
 * Static fields hold state that other screens can reach: two path slots, the camera Uri, two
 * flags, a selected slot index and a bitmap. Activity results are passed to the image selection
 * fragment only while it is visible, and back presses go to the gallery fragment while it is
 * visible.
 */
package com.BeldeRa.Mixer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BeldeRa.Mixer.baseclass.BaseActivity;
import com.BeldeRa.Mixer.ui.GalleryFragment;
import com.BeldeRa.Mixer.ui.HomeFragment;
import com.BeldeRa.Mixer.ui.ImageSelectFragment;
import com.BeldeRa.Mixer.utility.AppUtilityMethods;
import com.BeldeRa.Mixer.utility.ImageUtility;
import com.BeldeRa.Mixer.utility.PermissionsUtility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends BaseActivity{

    public static final String ACTION_GALLERY = "GALLERY";
    public static final String ACTION_CAMERA = "CAMERA";
    public static final String ACTION_GALLERY_CREATIONS = "ACTION_GALLERY_CREATIONS";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.adView)
    AdView adView;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    /**
     * Last action passed to checkPermission; onRequestPermissionsResult replays it, so it must be
     * set before any permission dialog returns.
     */
    private String action;
    private ImageUtility imageUtility;
    public static ArrayList<String>paths;
    public static Uri uri = null;  //For Camera uri
    public static boolean firstcheck = false;
    public static boolean secondcheck = false;
    public static int selectedSlot = 0 ;
    public static Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Two empty-string slots, so indexes 0 and 1 exist from the start; each onCreate replaces
        // the shared list with a new one.
        paths = new ArrayList<String>(Collections.nCopies(2, ""));
        replaceFragment(HomeFragment.class.getName(),null,null);
        imageUtility = ImageUtility.getInstance();
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorText));

        // Google AD
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        // The ad is requested whether or not there is a connection; only its visibility depends on
        // the connection check below.
        adView.loadAd(adRequest);
        showAdView();
    }

    /**
     * Visibility reflects the connection state at call time only: VISIBLE when checkInternet is
     * true, otherwise GONE, so the banner takes no layout space.
     */
    public void showAdView() {
        if(checkInternet()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * True only for VISIBLE; GONE and INVISIBLE both give false.
     */
    public boolean getAdviewVisibility() {
        return adView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The done and delete items are hidden on every menu preparation, and returning true keeps
        // the menu displayed.
        showHideMenuDone(false);
        showHideMenuDelete(false);

        return true;
    }

    /**
     * An action runs only once storage permission is held, and the camera also needs camera
     * permission; when a check fails nothing runs here and onRequestPermissionsResult replays the
     * stored action. Strings other than the three constants do nothing, and action must be
     * non-null.
     */
    public void checkPermission(String action){
        this.action = action;
        if(PermissionsUtility.getInstance().checkStoragePermission(this)) {
            if(action.equals(ACTION_CAMERA)) {
                if (PermissionsUtility.getInstance().checkCameraPermission(this)) {
                    // The Uri from openCamera replaces any earlier one; without camera permission
                    // uri keeps its previous value.
                    uri = AppUtilityMethods.getInstance().openCamera(MainActivity.this);
                }
            } else if(action.equals(ACTION_GALLERY)) {
                AppUtilityMethods.getInstance().openGallery(MainActivity.this);
            } else if(action.equals(ACTION_GALLERY_CREATIONS)) {
                // Saved creations open the gallery fragment, passing the home fragment's class
                // name as the second argument.
                replaceFragment(GalleryFragment.class.getName(),HomeFragment.class.getName(),null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes share one handler; any other code is ignored.
        switch (requestCode) {
            // permission request codes
            case 101:
            case 102:
            {
                // A grant goes on with the action; a denial asks once more only while the system
                // would still show the request, so "don't ask again" stops here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(action);
                    break;
                }
                // An empty permissions array also leads to a retry.
                if (permissions.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]))
                    checkPermission(action);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the image selection fragment only when it is found by its class-name tag
        // and is visible; otherwise only the superclass sees them.
        ImageSelectFragment imageSelectFragment = (ImageSelectFragment) getSupportFragmentManager().
                findFragmentByTag(ImageSelectFragment.class.getName());
        if (imageSelectFragment != null && imageSelectFragment.isVisible())
            imageSelectFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void gotoPhotoFragment(String path, boolean fromCamera) {
        Bundle bundle = new Bundle();
        bundle.putString("url",path);
        bundle.putBoolean("from_camera",fromCamera);

    }

    /**
     * Counts the back stack entries once, then calls BaseActivity's back handling that many times,
     * bypassing the gallery check below; for example, 2 entries give two calls and 0 entries give
     * none.
     */
    public void goToHome(){
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i <count ; i++) {
            super.onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // A visible GalleryFragment handles back itself, so the activity's default back handling
        // is skipped.
        GalleryFragment galleryFragment = (GalleryFragment) getSupportFragmentManager().
                findFragmentByTag(GalleryFragment.class.getName());
        if (galleryFragment != null && galleryFragment.isVisible()){
            galleryFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
