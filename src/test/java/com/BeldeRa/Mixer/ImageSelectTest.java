/*
 * Covers the two-slot image picker reached from the home start button: the Camera/Gallery dialog,
 * runtime permission requests, the crop screen in SubActivity and the check that both slots are
 * filled. Results of started activities are fed back through Robolectric, so each step reads the
 * next started intent and answers it. MainActivity keeps the slot state in static fields, which
 * setup resets before the activity is built.
 */
package com.BeldeRa.Mixer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.BeldeRa.Mixer.ui.EditFrag;
import com.BeldeRa.Mixer.ui.SubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectTest {

    private MainActivity activity;

    @Before
    public void openPicker() throws Exception {
        TestImages.forgetFileProviderRoots();
        // These fields are static, so without the reset one test's filled slots would carry into
        // the next.
        MainActivity.selectedSlot = 0;
        MainActivity.firstcheck = false;
        MainActivity.secondcheck = false;
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.bStart).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Taps a slot button, then the item of the "Camera/Gallery" dialog. */
    private void pick(int slot, int item) {
        activity.findViewById(slot).performClick();
        idle();
        TestImages.tapDialogItem(item);
    }

    @Test
    public void galleryPickThroughTheCropFillsTheFirstSlot() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // In the dialog, item 1 is the gallery and item 0 the camera, as the two capture tests
        // show.
        pick(R.id.bFirst, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(201, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        File photo = new File(activity.getCacheDir(), "photo.jpg");
        TestImages.write(TestImages.face(200, 300), photo);
        // The gallery's answer is a file URI for a 200 by 300 JPEG in the cache folder.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, crop.requestCode);
        assertEquals(EditFrag.class.getName(), crop.intent.getStringExtra("fragment"));
        // The crop screen is a SubActivity that loads the fragment named in the intent's
        // "fragment" extra; pressing done must finish it with RESULT_OK and a decodable image path
        // under "crop".
        SubActivity cropScreen = Robolectric.buildActivity(SubActivity.class, crop.intent).setup().get();
        idle();
        assertTrue(shadowOf(cropScreen).clickMenuItem(R.id.done));
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        assertTrue(cropScreen.isFinishing());
        Intent result = shadowOf(cropScreen).getResultIntent();
        String cropped = result.getStringExtra("crop");
        assertNotNull(BitmapFactory.decodeFile(cropped));

        // Passing the crop result back fills slot one only, stores the cropped path as paths[0]
        // and sets firstcheck.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, result);
        assertNotNull(((ImageView) activity.findViewById(R.id.image1)).getDrawable());
        assertNull(((ImageView) activity.findViewById(R.id.image2)).getDrawable());
        assertEquals(cropped, MainActivity.paths.get(0));
        assertTrue(MainActivity.firstcheck);
    }

    @Test
    public void cameraCaptureOpensTheCropScreenWithThePhoto() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pick(R.id.bSecond, 0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(202, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MainActivity.uri, output);
        // The camera is expected to write into the EXTRA_OUTPUT URI, so the test writes a 120 by
        // 160 JPEG there and returns null data.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            TestImages.face(120, 160).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }

        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, crop.requestCode);
        String path = crop.intent.getBundleExtra("bundle").getString("path");
        // A width of 120 shows the crop screen received the photo written to the camera's output.
        assertEquals(120, BitmapFactory.decodeFile(path).getWidth());
        assertEquals(2, MainActivity.selectedSlot);
    }

    @Test
    public void deniedPermissionOpensNoPicker() {
        pick(R.id.bFirst, 1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // With no permissions granted, Robolectric records the permission request as a started
        // activity with request code 101.
        assertEquals(101, request.requestCode);

        // Denied while the system still shows the request: it is asked for again, no picker opens.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        deny(request);
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(request.intent.getAction(), again.intent.getAction());
        assertEquals(101, again.requestCode);
        // Exactly one new request follows the first denial, and no picker is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Denied with "don't ask again": nothing more is asked.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        deny(again);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private void deny(ShadowActivity.IntentForResult request) {
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
    }

    @Test
    public void nextWithAnEmptySlotAsksForBothImages() {
        // Only the first slot counts as filled, so Next must show the message and start nothing.
        MainActivity.firstcheck = true;
        activity.findViewById(R.id.bNext).performClick();
        idle();

        assertNotNull(TestImages.findText(activity.getWindow().getDecorView(), "Select both images first!"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
