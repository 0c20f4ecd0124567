/*
 * Runs the Mixo fragment inside SubActivity on two written JPEGs and checks the resulting mixes,
 * scores, panel switching, save and share, and the no-face case. AsyncTasks are made to run on the
 * calling thread, so the mix is done once setup() returns and the looper is idled. PANELS, BUTTONS
 * and SCORES are index-aligned: button i must show panel i alone and its score label.
 */
package com.BeldeRa.Mixer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldeRa.Mixer.ui.Mixo;
import com.BeldeRa.Mixer.ui.SubActivity;
import com.BeldeRa.Mixer.utility.ImageUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixoTest {

    private static final int[] PANELS = {R.id.basic, R.id.eye, R.id.line, R.id.half};
    private static final int[] BUTTONS = {R.id.buttonbasic, R.id.buttoneye, R.id.buttonline, R.id.buttonhalf};
    private static final String[] SCORES = {"Basic :", "Eye :", "Line-Pixel :", "Half-Mix :"};

    @Before
    public void runTasksInPlace() throws Exception {
        TestImages.forgetFileProviderRoots();
        // The mix is computed in an AsyncTask; run it on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SubActivity mix(Bitmap first, Bitmap second) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Bundle bundle = new Bundle();
        // Mixo reads the two image paths from the "paths" list of the "bundle" extra; files share
        // fixed names in the cache folder.
        bundle.putStringArrayList("paths", new ArrayList<>(Arrays.asList(
                TestImages.write(first, new File(dir, "first.jpg")),
                TestImages.write(second, new File(dir, "second.jpg")))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class)
                .putExtra("fragment", Mixo.class.getName()).putExtra("bundle", bundle);
        SubActivity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static int score(SubActivity activity, int id, String label) {
        String text = ((TextView) activity.findViewById(id)).getText().toString();
        assertTrue(text, text.startsWith(label));
        // Parses the number after the label, e.g. "Basic :1500" gives 1500; any other text fails
        // the prefix check or parseInt.
        return Integer.parseInt(text.substring(label.length()));
    }

    /** The colour the card draws at its left edge, beside its centred word. */
    private static int cardColor(View card) {
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // The pixel is 3 pixels in from the left edge at half height, clear of the centred word.
        return bitmap.getPixel(3, card.getHeight() / 2);
    }

    private static void chooseSaveOrShare(SubActivity activity, int item) {
        activity.findViewById(R.id.buttonshare).performClick();
        idle();
        TestImages.tapDialogItem(item);
    }

    @Test
    public void twoFacesGiveFourMixesAndEachButtonShowsItsPanel() throws Exception {
        SubActivity activity = mix(TestImages.face(300, 400), TestImages.face(240, 360));

        for (int id : new int[]{R.id.basicimage1, R.id.basicimage2, R.id.basicimage3, R.id.basiceye1,
                R.id.basiceye2, R.id.basiceye3, R.id.basicline1, R.id.basicline2, R.id.basichalf1, R.id.basichalf2}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.basic).getVisibility());
        int basic = score(activity, R.id.score, "Basic :");
        int total = score(activity, R.id.total, "Total :");
        // The total must lie within four times the basic score's range, 1001 to 1999.
        assertTrue(basic >= 1001 && basic <= 1999 && total >= 4004 && total <= 7996);

        int highlight = ContextCompat.getColor(activity, R.color.black1);
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            idle();
            for (int j = 0; j < PANELS.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, activity.findViewById(PANELS[j]).getVisibility());
                // Only the pressed card has the highlight colour, and the total stays the same
                // whichever panel is shown.
                assertEquals(i == j, cardColor(activity.findViewById(BUTTONS[j])) == highlight);
            }
            score(activity, R.id.score, SCORES[i]);
            assertEquals(total, score(activity, R.id.total, "Total :"));
        }
    }

    @Test
    public void saveWritesIntoImagesAndShareOpensTheChooser() throws Exception {
        SubActivity activity = mix(TestImages.face(300, 400), TestImages.face(300, 400));

        chooseSaveOrShare(activity, 0);
        File[] saved = ImageUtility.getInstance().getFolder("Images").listFiles();
        // Save adds exactly one non-empty file to the "Images" folder and passes its path to the
        // media scanner.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));

        chooseSaveOrShare(activity, 1);
        // Share first writes Share3.jpg in external storage, then starts a chooser.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Share3.jpg").length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void flatPhotosCloseTheScreen() throws Exception {
        SubActivity activity = mix(TestImages.flat(300, 400, Color.WHITE), TestImages.flat(300, 400, Color.GRAY));

        assertTrue(activity.isFinishing());
        // Plain colour images give no face, so the screen finishes and explains why in a toast.
        assertEquals("No face Detected, try with different image", ShadowToast.getTextOfLatestToast());
    }
}
