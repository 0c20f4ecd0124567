/*
 * Drives the saved-images screen of MainActivity from the home button: the grid of saved files,
 * opening one in DoneFragment, long-press selection with a delete menu item, back handling and the
 * share buttons. Setup saves two images into the "Images" folder before the activity starts, so
 * the grid loads both. Fragment changes and menu updates are posted, so each helper idles the main
 * looper before reading state.
 */
package com.BeldeRa.Mixer;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.BeldeRa.Mixer.ui.DoneFragment;
import com.BeldeRa.Mixer.ui.GalleryFragment;
import com.BeldeRa.Mixer.ui.HomeFragment;
import com.BeldeRa.Mixer.utility.ImageUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private MainActivity activity;
    private String first, second;

    @Before
    public void openMyCreationsWithTwoSavedImages() throws Exception {
        // FileProvider caches storage roots statically; clearing them makes it use this test's own
        // storage folders.
        TestImages.forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // As on a device, the public pictures directory lies in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        first = ImageUtility.getInstance().saveBitmap(TestImages.face(60, 80), "Images");
        // The pause gives the two saves different times, and the tests below expect two distinct
        // files.
        SystemClock.sleep(5);
        second = ImageUtility.getInstance().saveBitmap(TestImages.face(80, 60), "Images");
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.bCreations).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        idle();
        // Idling first lets pending fragment transactions commit, so the lookup returns the
        // fragment now shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView grid() {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private View cell(int position) {
        // Only cells already laid out in the grid can be reached, which is enough here because the
        // tests touch the first two.
        return grid().getChildAt(position).findViewById(R.id.cont);
    }

    private boolean deleteShown() {
        idle();
        // The menu is updated after invalidation, so the looper is idled before the delete item's
        // visibility is read.
        return activity.toolbar.getMenu().findItem(R.id.delete).isVisible();
    }

    @Test
    public void gridListsTheSavedImagesAndTapOpensOne() {
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(2, grid().getChildCount());

        cell(1).performClick();
        Fragment done = shown();
        assertTrue(done instanceof DoneFragment);
        String url = done.getArguments().getString("url");
        // Either image is accepted because the test does not rely on the order of the grid.
        assertTrue(url.equals(first) || url.equals(second));

        activity.findViewById(R.id.btnDone).performClick();
        idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Done starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set; other flags are masked off.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheFile() {
        assertFalse(deleteShown());
        cell(0).performLongClick();
        assertEquals(View.VISIBLE, grid().getChildAt(0).findViewById(R.id.view_alpha).getVisibility());
        assertTrue(deleteShown());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete));
        idle();
        assertEquals(1, grid().getAdapter().getItemCount());
        // After deleting, exactly one of the two files remains, whichever the selected cell
        // showed.
        assertFalse(new File(first).exists() && new File(second).exists());
        assertTrue(new File(first).exists() || new File(second).exists());
        assertFalse(deleteShown());
    }

    @Test
    public void backClearsTheSelectionFirstThenGoesHome() {
        cell(0).performLongClick();
        activity.onBackPressed();
        assertTrue(shown() instanceof GalleryFragment);
        // The selection overlay goes to INVISIBLE rather than GONE once the first back press
        // clears the selection.
        assertEquals(View.INVISIBLE, grid().getChildAt(0).findViewById(R.id.view_alpha).getVisibility());
        assertFalse(deleteShown());

        activity.onBackPressed();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void sharesGoToTheInstalledAppAndTellWhenItIsMissing() {
        cell(0).performClick();
        idle();
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        // Registering an activity for ACTION_SEND of image/jpeg under this package lets the
        // package manager resolve the first share button's target.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/jpeg");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);

        activity.findViewById(R.id.sharewhatsapp).performClick();
        idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());

        activity.findViewById(R.id.shareInsta).performClick();
        idle();
        // Nothing is registered for the second share button, so it shows a toast and starts no
        // activity.
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletingTheShownImageRemovesItAndGoesBack() {
        cell(0).performClick();
        String url = shown().getArguments().getString("url");

        ((DoneFragment) shown()).delete();
        assertFalse(new File(url).exists());
        assertTrue(shown() instanceof GalleryFragment);
        assertEquals(1, grid().getAdapter().getItemCount());
    }
}
