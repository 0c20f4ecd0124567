/*
 * Checks MainActivity's start state and home navigation: the home fragment under a shown toolbar,
 * the banner's visibility depending on network state, and the start and creations buttons opening
 * their fragments with back returning home. Each test builds its own activity, and shown() idles
 * the main looper so fragment transactions have committed before the container is read.
 */
package com.BeldeRa.Mixer;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.BeldeRa.Mixer.ui.GalleryFragment;
import com.BeldeRa.Mixer.ui.HomeFragment;
import com.BeldeRa.Mixer.ui.ImageSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startShowsHomeUnderTheToolbarWithTheBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(shown(activity) instanceof HomeFragment);
        // An empty back stack shows home is the root fragment, which the back presses below return
        // to.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Face Mixer", activity.toolbar.getTitle().toString());
        assertTrue(activity.getAdviewVisibility());
    }

    @Test
    public void bannerIsGoneWithoutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity hide the banner.
        shadowOf(manager).setActiveNetworkInfo(null);

        assertFalse(Robolectric.setupActivity(MainActivity.class).getAdviewVisibility());
    }

    @Test
    public void homeOpensThePickerAndMyCreations() {
        // Storage permissions are granted up front so neither button stops at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.bStart).performClick();
        assertTrue(shown(activity) instanceof ImageSelectFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);

        activity.findViewById(R.id.bCreations).performClick();
        assertTrue(shown(activity) instanceof GalleryFragment);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
