/*
 * Checks how FaceView places, hides, scales, fades and drags the sticker views it adds to a
 * separate container, on a drawn test face run through the face detector. Setup hands FaceView the
 * photo, the detected faces and the container, then draws once. Stickers are positioned while
 * drawing, so each test calls draw() again after changing choices in the shared Stickers
 * singleton. Expected positions come from the same detected landmarks, within 1.5 pixels.
 */
package com.BeldeRa.Mixer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.BeldeRa.Mixer.components.FaceView;
import com.BeldeRa.Mixer.model.Stickers;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FaceViewTest {

    private FaceView faceView;
    private FrameLayout container;
    private Face face;
    private Stickers stickers;

    @Before
    public void showAFaceWithLipBrowAndGlassesStickers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        faceView = new FaceView(activity, null);
        container = new FrameLayout(activity);
        root.addView(faceView, new FrameLayout.LayoutParams(300, 400));
        root.addView(container, new FrameLayout.LayoutParams(300, 400));
        activity.setContentView(root);

        // The photo has the view's 300 by 400 size, and the assertions compare landmark and
        // sticker coordinates directly.
        Bitmap photo = TestImages.face(300, 400);
        SparseArray<Face> faces = new FaceDetector.Builder(activity).setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .build().detect(new Frame.Builder().setBitmap(photo).build());
        face = faces.valueAt(0);
        // Reset before getInstance so that gender or cleared choices from an earlier test do not
        // carry into this one.
        Stickers.resetInstance();
        stickers = Stickers.getInstance();
        // Any non-zero drawable id counts as a choice and 0 as none, so these settings give the
        // four stickers indexed below.
        stickers.selectedGender = Stickers.GENDER_FEMALE;
        stickers.lip = R.mipmap.ic_launcher;
        stickers.brow = R.mipmap.ic_launcher;
        stickers.sunglass = R.mipmap.ic_launcher;
        faceView.setContent(photo, faces, container);
        draw();
    }

    /**
     * The pixels drawn are thrown away; only the sticker views that FaceView updates while drawing
     * are checked.
     */
    private void draw() {
        faceView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        faceView.layout(0, 0, 300, 400);
        faceView.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
    }

    /**
     * A landmark type the detector did not report fails the test with an AssertionError carrying
     * that type.
     */
    private PointF landmark(int type) {
        for (Landmark landmark : face.getLandmarks()) {
            if (landmark.getType() == type) {
                return landmark.getPosition();
            }
        }
        throw new AssertionError(type);
    }

    /** The sticker views in the order they were added: lips, right brow, left brow, glasses. */
    private View sticker(int index) {
        return container.getChildAt(index);
    }

    private static float centerX(View view) {
        return view.getX() + view.getLayoutParams().width / 2f;
    }

    private static float centerY(View view) {
        return view.getY() + view.getLayoutParams().height / 2f;
    }

    @Test
    public void drawPlacesOneStickerPerChoiceAtItsLandmarks() {
        assertEquals(4, container.getChildCount());
        PointF leftMouth = landmark(Landmark.LEFT_MOUTH), rightMouth = landmark(Landmark.RIGHT_MOUTH);
        PointF leftEye = landmark(Landmark.LEFT_EYE), rightEye = landmark(Landmark.RIGHT_EYE);

        // Lips are centred between the mouth corners; corners at x 174 and 126 give centre 150 and
        // width 48.
        assertEquals((leftMouth.x + rightMouth.x) / 2, centerX(sticker(0)), 1.5f);
        assertEquals((leftMouth.y + rightMouth.y) / 2, centerY(sticker(0)), 1.5f);
        assertEquals(Math.round(leftMouth.x) - Math.round(rightMouth.x), sticker(0).getLayoutParams().width, 1.5f);
        assertEquals(rightEye.x, centerX(sticker(1)), 1.5f);
        assertEquals(leftEye.x, centerX(sticker(2)), 1.5f);
        // The left brow is raised above its eye by a third of the eye spacing, so eyes 60 pixels
        // apart lift it 20 pixels.
        assertEquals(leftEye.y - (leftEye.x - rightEye.x) / 3, centerY(sticker(2)), 1.5f);
        assertEquals((leftEye.x + rightEye.x) / 2, centerX(sticker(3)), 1.5f);
        assertEquals(leftEye.y, centerY(sticker(3)), 1.5f);

        // Clearing a choice hides its sticker on the next draw.
        stickers.sunglass = 0;
        draw();
        // The cleared sticker stays at child 3 and is only set to GONE, which keeps the other
        // indexes stable.
        assertEquals(View.GONE, sticker(3).getVisibility());

        // A wig cleared while the moustache stays is hidden too.
        stickers.selectedGender = Stickers.GENDER_MALE;
        stickers.wig = R.mipmap.ic_launcher;
        stickers.mustach = R.mipmap.ic_launcher;
        draw();
        // Switching to male adds the wig and moustache after the first four, at children 4 and 5.
        assertEquals(View.VISIBLE, sticker(4).getVisibility());
        stickers.wig = 0;
        draw();
        assertEquals(View.GONE, sticker(4).getVisibility());
        assertEquals(View.VISIBLE, sticker(5).getVisibility());
    }

    @Test
    public void scaleAlphaAndSelectionActOnTheSelectedPairOnly() {
        // The brow pair is selected by default.
        faceView.scale(5);
        // The argument is divided by ten: scale 5 gives a factor of 0.5, alpha 3 gives 0.3, on
        // both brows and nothing else.
        faceView.alpha(3);
        for (int i = 0; i < 4; i++) {
            boolean brow = i == 1 || i == 2;
            assertEquals(brow ? 0.5f : 1f, sticker(i).getScaleX(), 0.001f);
            assertEquals(brow ? 0.3f : i == 0 ? 0.5f : 1f, sticker(i).getAlpha(), 0.001f);
        }

        faceView.selectedTab("TYPE_SUNGLASS");
        // With the glasses selected, 20 gives a factor of 2 on the glasses only, while the brows
        // keep 0.5.
        faceView.scale(20);
        assertEquals(2f, sticker(3).getScaleX(), 0.001f);
        assertEquals(0.5f, sticker(1).getScaleX(), 0.001f);

        // Only the selected sticker can be dragged.
        float x = sticker(3).getX(), browX = sticker(1).getX();
        drag(sticker(3), 20, 10);
        drag(sticker(1), 20, 10);
        assertEquals(x + 20, sticker(3).getX(), 0.001f);
        assertEquals(browX, sticker(1).getX(), 0.001f);
        // Reset puts every scale back to 1, each alpha back to its start (0.5 for the lips) and
        // the dragged glasses back in place.
        faceView.resetPosition();
        for (int i = 0; i < 4; i++) {
            assertEquals(1f, sticker(i).getScaleX(), 0.001f);
            assertEquals(i == 0 ? 0.5f : 1f, sticker(i).getAlpha(), 0.001f);
        }
        assertEquals(x, sticker(3).getX(), 0.001f);
    }

    @Test
    public void aDraggedStickerKeepsItsOffsetOnTheNextDraw() {
        float x = sticker(3).getX(), y = sticker(3).getY();
        drag(sticker(3), 20, 10);
        assertEquals(x + 20, sticker(3).getX(), 0.001f);

        // Redrawing places stickers from the landmarks again, so this checks the drag offset
        // survives it.
        draw();
        assertEquals(x + 20, sticker(3).getX(), 0.001f);
        assertEquals(y + 10, sticker(3).getY(), 0.001f);
    }

    @Test
    public void randomStickersFromListsOfOneTakeTheirOnlyEntry() {
        stickers.mustaches.set(0, 7);
        stickers.face.set(0, 8);
        stickers.sunglasses.set(0, 9);
        stickers.selectedGender = Stickers.GENDER_MALE;
        stickers.getWigs().set(0, 10);

        // Each pick must equal the value stored at index 0, which holds only when that is the one
        // entry the random choice can take.
        stickers.generateRandomSticker(0);
        assertEquals(7, stickers.mustach);
        assertEquals(8, stickers.beard);
        assertEquals(9, stickers.sunglass);
        assertEquals(10, stickers.wig);
    }

    /**
     * Presses 5 pixels inside the view's top-left corner, moves by dx and dy, and releases.
     */
    private static void drag(View view, float dx, float dy) {
        float x = view.getX() + 5, y = view.getY() + 5;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
