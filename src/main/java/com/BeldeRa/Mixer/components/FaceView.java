/*
 * Shows a photo with detected faces and places sticker overlay ImageViews on top of it. On each
 * draw, onDraw works out the fit scale and the centering offset, and maps each face's landmarks
 * into view coordinates. For each sticker type in the shared Stickers selection, it then calls the
 * matching ImageUtility routine, or hides that type's overlay when its resource is 0. The overlays
 * live in a FrameLayout passed to setContent, which must be called before drawing does any face
 * work. addImageView creates or moves one overlay per type id and records its anchor in
 * objectViews. selectedTab, scale, alpha and resetPosition then change those overlays, and changes
 * to a left-side type also reach the matching right-side view.
 */
package com.BeldeRa.Mixer.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.model.ObjectView;
import com.BeldeRa.Mixer.model.Stickers;
import com.BeldeRa.Mixer.utility.ImageUtility;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

import java.util.ArrayList;

public class FaceView extends ImageView {
    private Bitmap mBitmap;
    private SparseArray<Face> mFaces;
    private ArrayList<StickerView1> mStickerViews;
    private ArrayList<StickerView2> mStickerViews1;
    private ArrayList<String> mStickerName;
    private StickerView1 mCurrentView;
    private StickerView2 mCurrentView2;
    private Canvas mCanvas;
    private FrameLayout flContainer;
    /**
     * Holds at most one ObjectView per type id, because addImageView looks the id up before
     * appending. Each entry keeps the overlay view and the anchor position last set by code, which
     * resetPosition returns to.
     */
    private ArrayList<ObjectView> objectViews;
    /**
     * Operation codes passed through setChangesOnSelectedObject to choose what
     * doChangesOnSelectedObject does.
     */
    private final int SCALE = 1;
    private final int ALPHA = 2;
    private final int TOUCH_LISTENER = 3;
    private Stickers stickers;
    private ImageUtility imageUtility;
    /**
     * Centering offsets written by drawBitmap and added to every landmark position in
     * drawFaceAnnotations, so drawBitmap must run first within a draw.
     */
    float translateX, translateY;
    Context context;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        objectViews = new ArrayList<>();
    }

    /**
     * Stores the image, the detected faces and the container that will receive overlay views, then
     * shows the image and asks for a redraw. onDraw skips face work until both bitmap and faces
     * are set, and addImageView needs the container stored here.
     */
    public void setContent(Bitmap bitmap, SparseArray<Face> faces, FrameLayout flContainer) {
        mBitmap = bitmap;
        mFaces = faces;
        this.flContainer = flContainer;
        stickers = Stickers.getInstance();
        imageUtility = ImageUtility.getInstance();
        setImageBitmap(mBitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept so addImageView can size the overlay container to the last drawn canvas; it is null
        // until the first draw.
        mCanvas = canvas;

        if ((mBitmap != null) && (mFaces != null)) {
            double scale = drawBitmap(canvas);
            drawFaceAnnotations(canvas, scale);
        }
    }

    /**
     * Computes the factor that fits the whole bitmap inside the canvas at its aspect ratio, plus
     * the offsets that center it; nothing is drawn here. Example: a 1000x500 canvas and a 500x500
     * image give min(2, 1) = 1, so translateX = (1000 - 500) / 2 = 250 and translateY = 0.
     */
    private double drawBitmap(Canvas canvas) {
        double viewWidth = canvas.getWidth();
        double viewHeight = canvas.getHeight();
        double imageWidth = mBitmap.getWidth();
        double imageHeight = mBitmap.getHeight();
        double scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);

        translateX = (float) (viewWidth - imageWidth * scale) / 2;
        translateY = (float) (viewHeight - imageHeight * scale) / 2;
        return scale;
    }

    /**
     * Outlines each face's bounding box in green, multiplying the face position and size by the
     * fit scale.
     */
    private void drawFaceRectangle(Canvas canvas, double scale) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        for (int i = 0; i < mFaces.size(); i++) {
            Face face = mFaces.valueAt(i);
            canvas.drawRect(
                    (float) (face.getPosition().x * scale),
                    (float) (face.getPosition().y * scale),
                    (float) ((face.getPosition().x + face.getWidth()) * scale),
                    (float) ((face.getPosition().y + face.getHeight()) * scale),
                    paint);
        }
    }

    /**
     * For each face, turns landmarks into view coordinates, then places or hides each sticker type
     * from the shared Stickers selection. Lips and blush apply only to the female selection;
     * beard, mustache and wig apply only to the male one. Brows, lenses, lashes and sunglasses
     * apply to both once both eyes are found.
     */
    private void drawFaceAnnotations(Canvas canvas, double scale) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        for (int i = 0; i < mFaces.size(); i++) {

            // -1 marks a landmark not found for this face; the sticker blocks below test for -1 to
            // skip stickers whose landmarks are absent.
            float noseX = -1, noseY = -1, lipRightX = -1, lipRightY = -1, lowerLipX = -1, lowerLipY, lipLeftX = -1, lipLeftY = -1, eyeRightX = -1, eyeRightY = -1, eyeLeftX = -1, eyeLeftY = -1, cheekRightX = -1, cheekRightY = -1, cheekLeftX = -1, cheekLeftY = -1;
            Bitmap bitmap = null;
            Face face = mFaces.valueAt(i);

            for (Landmark landmark : face.getLandmarks())
            {
                // Maps image pixels to view pixels with the fit scale plus the centering offset,
                // truncated to int. Example: x = 300 at scale 0.5 with translateX 250 gives 400.
                int cx = (int) (landmark.getPosition().x * scale + translateX);
                int cy = (int) (landmark.getPosition().y * scale + translateY);

                if(landmark.getType() == Landmark.NOSE_BASE) {
                    noseX = cx;
                    noseY = cy;
                }

                else if(landmark.getType() == Landmark.LEFT_MOUTH) {
                    // Landmarks are stored crossed: LEFT_MOUTH fills the lipRight values and
                    // RIGHT_MOUTH the lipLeft values, and eyes and cheeks follow the same pattern.
                    // So each Right variable holds the landmark whose type is LEFT.
                    lipRightX = cx;
                    lipRightY = cy;
                }

                else if(landmark.getType() == Landmark.RIGHT_MOUTH) {
                    lipLeftX = cx;
                    lipLeftY = cy;
                }

                else if(landmark.getType() == Landmark.LEFT_EYE) {
                    eyeRightX = cx;
                    eyeRightY = cy;
                }

                else if(landmark.getType() == Landmark.RIGHT_EYE) {
                    eyeLeftX = cx;
                    eyeLeftY = cy;
                }

                else if(landmark.getType() == Landmark.RIGHT_CHEEK) {
                    cheekLeftX = cx;
                    cheekLeftY = cy;
                }

                else if(landmark.getType() == Landmark.LEFT_CHEEK) {
                    cheekRightX = cx;
                    cheekRightY = cy;
                }

                else if(landmark.getType() == Landmark.BOTTOM_MOUTH) {
                    lowerLipX = cx;
                    lowerLipY = cy;
                }
            }

            // selectedGender must be non-null, since equals is called on it here and below.
            if(stickers.selectedGender.equals(Stickers.GENDER_FEMALE)) {

                if(stickers.lip != 0) {
                    if (lipLeftX != -1 && lipRightX != -1) {

                        bitmap = BitmapFactory.decodeResource(getResources(), stickers.lip);
                        // Span between the stored mouth corners, computed as lipRightX minus
                        // lipLeftX.
                        float lipWidth = lipRightX - lipLeftX;
                        imageUtility.drawLips(canvas, bitmap, face, lipWidth, lipLeftX, lipLeftY, lipRightX, lipRightY, false, this);

                    }
                } else {
                    hideImageView(ObjectView.TYPE_LIPS);
                }

                if(stickers.blush != 0) {
                    if (cheekLeftX != -1 && cheekRightX != -1) {

                        bitmap = BitmapFactory.decodeResource(getResources(), stickers.blush);
                        // Each cheek gets half the cheek span; e.g. stored cheeks at 200 and 320
                        // give 60. The same decoded bitmap is used for both sides.
                        float cheekWidth = (cheekRightX - cheekLeftX) / 2;
                        imageUtility.drawBlushLeft(canvas, bitmap, face, cheekWidth, cheekRightX, cheekRightY, false, this);
                        imageUtility.drawBlushRight(canvas, bitmap, face, cheekWidth, cheekLeftX, cheekLeftY, false, this);

                    }
                } else {
                    hideImageView(ObjectView.TYPE_BLUSH_RIGHT);
                    hideImageView(ObjectView.TYPE_BLUSH_LEFT);
                }
            }

            // Brows, lenses, lashes and sunglasses are all sized from the eye span. When either
            // eye is missing, none of them is drawn or hidden, so their overlays keep their
            // current state.
            if (eyeLeftX != -1 && eyeRightX != -1) {

                if(stickers.brow != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), stickers.brow);
                    // Brow padding is two thirds of the eye span: eyes at 200 and 320 give 120 /
                    // 1.5 = 80. noseX is passed without a -1 check, so it may still be -1.
                    float browPadding = (eyeRightX - eyeLeftX) / 1.5f;
                    imageUtility.drawRightBrow(canvas, bitmap, face, browPadding, noseX, eyeRightX, eyeRightY, eyeLeftX, eyeLeftY, false, this);

                    imageUtility.drawLeftBrow(canvas, bitmap, face, browPadding, eyeRightX, eyeRightY, noseX, eyeLeftX, eyeLeftY, false, this);
                } else {
                    hideImageView(ObjectView.TYPE_BROW_RIGHT);
                    hideImageView(ObjectView.TYPE_BROW_LEFT);
                }

                if(stickers.lense != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), stickers.lense);
                    // A fifth of the eye span, so a span of 120 gives 24.
                    float lensePadding = (eyeRightX - eyeLeftX) / 5;
                    imageUtility.drawRightLense(canvas, bitmap, face, lensePadding, eyeLeftX, eyeLeftY, false, this);
                    imageUtility.drawLeftLense(canvas, bitmap, face, lensePadding, eyeRightX, eyeRightY, false, this);
                } else {
                    hideImageView(ObjectView.TYPE_LENSE_LEFT);
                    hideImageView(ObjectView.TYPE_LENSE_RIGHT);
                }

                if(stickers.eye != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), stickers.eye);
                    // Half the eye span, so a span of 120 gives 60.
                    float lashPadding = (eyeRightX - eyeLeftX) / 2;
                    imageUtility.drawRightEyeLash(canvas, bitmap, face, lashPadding, eyeLeftX, eyeLeftY, false, this);
                    imageUtility.drawLeftEyeLash(canvas, bitmap, face, lashPadding, eyeRightX, eyeRightY, false, this);
                } else {
                    hideImageView(ObjectView.TYPE_LASH_RIGHT);
                    hideImageView(ObjectView.TYPE_LASH_LEFT);
                }

                if(stickers.sunglass != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), stickers.sunglass);
                    // Half the eye span times 4.5, so a span of 120 gives 270.
                    float gogsPadding = ((eyeRightX - eyeLeftX) / 2) * 4.5f;
                    // The last argument is true only when the selected resource equals
                    // R.mipmap.ic_launcher; the wig and mustache calls use the same test for their
                    // flag.
                    if(stickers.sunglass == R.mipmap.ic_launcher) {
                        imageUtility.drawGogs(context, canvas, bitmap, face, gogsPadding, eyeRightX, eyeRightY, eyeLeftX, eyeLeftY, false, this, true);
                    } else {
                        imageUtility.drawGogs(context, canvas, bitmap, face, gogsPadding, eyeRightX, eyeRightY, eyeLeftX, eyeLeftY, false, this, false);
                    }
                } else {
                    hideImageView(ObjectView.TYPE_SUNGLASS);
                }
            }

            if(stickers.selectedGender.equals(Stickers.GENDER_MALE)) {

                if(stickers.beard != 0) {
                    // The beard needs the lower lip, both mouth corners, both cheeks, the nose
                    // base and both eyes, whose midpoint places it.
                    if (eyeLeftX != -1 && eyeRightX != -1 && lowerLipX != -1 && lipLeftX != -1 && lipRightX != -1 && cheekLeftX != -1 && cheekRightX != -1 && noseY != -1 && lipLeftX != -1 && lipRightX != -1 && cheekLeftX != -1 && cheekRightX != -1) {

                        // Half the cheek span; a span of 120 gives 60.
                        float biggerBitmapPadding = (cheekRightX - cheekLeftX) / 2;

                        bitmap = BitmapFactory.decodeResource(getResources(), stickers.beard);
                        // Midpoint of the two eyes, used as the beard's anchor.
                        float eyeX = (eyeLeftX + eyeRightX) / 2;
                        float eyeY = (eyeLeftY + eyeRightY) / 2;

                        imageUtility.drawFace(context, canvas, bitmap, face, biggerBitmapPadding, eyeX, eyeY, false, this);
                    }
                } else {
                    hideImageView(ObjectView.TYPE_BEARED);
                }

            }

            // Mustache and wig are handled only when the nose and the mouth and cheek points are
            // all present. The wig, placed at the eye midpoint, is drawn only when both eyes are
            // found and a mustache is also selected; clearing the mustache hides both.
            if (noseY != -1 && lipLeftX != -1 && lipRightX != -1 && cheekLeftX != -1 && cheekRightX != -1) {

                // The full cheek span sizes both the wig (times 3.55) and the mustache (times
                // 1.5); a span of 100 gives 355 and 150.
                float noseToBitmapPadding = cheekRightX - cheekLeftX;

                if(stickers.selectedGender.equals(Stickers.GENDER_MALE)) {

                    if(stickers.mustach != 0) {

                        // When a wig is selected but an eye is missing, the wig is neither drawn
                        // nor hidden, and its overlay keeps its last state.
                        if (stickers.wig != 0 && eyeLeftX != -1 && eyeRightX != -1) {
                            bitmap = BitmapFactory.decodeResource(getResources(), stickers.wig);
                            float eyeX = (eyeLeftX + eyeRightX) / 2;
                            float eyeY = (eyeLeftY + eyeRightY) / 2;

                            float wigPadding = noseToBitmapPadding * 3.55f;

                            if (stickers.wig == R.mipmap.ic_launcher) {
                                imageUtility.drawWig(canvas, bitmap, face, wigPadding, eyeX, eyeY, false, this, true);
                            } else {
                                imageUtility.drawWig(canvas, bitmap, face, wigPadding, eyeX, eyeY, false, this, false);
                            }

                        } else if (stickers.wig == 0) {
                            hideImageView(ObjectView.TYPE_WIG);
                        }

                        float biggerBitmapPadding = noseToBitmapPadding * 1.5f;

                        if (face.getIsSmilingProbability() < 0.5) {
                            bitmap = BitmapFactory.decodeResource(getResources(), stickers.mustach);
                        } else {
                            bitmap = BitmapFactory.decodeResource(getResources(), stickers.mustach);
                        }

                        if(stickers.mustach == R.mipmap.ic_launcher) {
                            imageUtility.drawMustach(context, canvas, bitmap, face, biggerBitmapPadding, noseX, noseY, false, this, true);
                        } else {
                            imageUtility.drawMustach(context, canvas, bitmap, face, biggerBitmapPadding, noseX, noseY, false, this, false);
                        }

                    } else {
                        hideImageView(ObjectView.TYPE_MUSTACH);
                        hideImageView(ObjectView.TYPE_WIG);
                    }

                }

                if(stickers.snap != 0) {
                }

            }
        }
    }

    /**
     * Writes each face's smiling probability in red text, 10 pixels below the scaled face
     * position.
     */
    private void detectFaceCharacteristics(Canvas canvas, double scale) {

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextSize(25);

        for (int i = 0; i < mFaces.size(); i++) {

            Face face = mFaces.valueAt(i);
            float x = (float) (face.getPosition().x * scale);
            float y = (float) (face.getPosition().y * scale);

            canvas.drawText(String.valueOf(face.getIsSmilingProbability()), x, y + 10, paint);
        }
    }

    /**
     * Returns the direction from B to A in degrees, normalized to the range 0 up to 360. Example:
     * A = (0, -1) and B = (0, 0) give atan2(-1, 0) = -90, which becomes 270; with screen y growing
     * downward, that points up.
     */
    public float getAngle(Point pointA, Point pointB) {
        float angle = (float) Math.toDegrees(Math.atan2(pointA.y - pointB.y, pointA.x - pointB.x));
        if(angle < 0)
            angle += 360;
        return angle;
    }

    /**
     * Hides an overlay by type id. A type that never got an overlay is ignored, and an already
     * hidden overlay is left as it is.
     */
    private void hideImageView(String typeId) {
        ObjectView currentObjectView = getObjectView(typeId);

        if(currentObjectView != null) {
            if(currentObjectView.imageView.getVisibility() == View.VISIBLE) {
                currentObjectView.imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the overlay for a type id on the first call; later calls reuse it, size it to the
     * bitmap and move it to the new anchor (x, y). It reads mCanvas, so it must run after at least
     * one onDraw.
     */
    public void addImageView(String typeId, Bitmap bitmap, float x, float y) {
        ImageView imageView;
        ObjectView currentObjectView = getObjectView(typeId);

        if(currentObjectView != null) {
            imageView = currentObjectView.imageView;

            if(imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            imageView.setLayoutParams(layoutParams);

            // If the view still sits at its recorded anchor, it moves straight to the new one;
            // otherwise its offset from the anchor is kept. Example: anchor 100, view moved to
            // 130, so paddingX = -30; a new anchor of 110 puts the view at 140.
            if(imageView.getX() == currentObjectView.x && imageView.getY() == currentObjectView.y) {

                imageView.setX(x);
                imageView.setY(y);

            } else {

                float paddingX = currentObjectView.x - imageView.getX();
                float paddingY = currentObjectView.y - imageView.getY();

                imageView.setX(x - paddingX);
                imageView.setY(y - paddingY);
            }

            // The anchor is updated after the move so the next call measures any offset against
            // it.
            currentObjectView.x = x;
            currentObjectView.y = y;

        } else {
            imageView = new ImageView(getContext());
            // Lenses, lips and blush start half transparent; resetPosition restores the same
            // value.
            if(typeId.equals(ObjectView.TYPE_LENSE_LEFT) || typeId.equals(ObjectView.TYPE_LENSE_RIGHT) || typeId.equals(ObjectView.TYPE_LIPS) || typeId.equals(ObjectView.TYPE_BLUSH_LEFT) || typeId.equals(ObjectView.TYPE_BLUSH_RIGHT)) {
                imageView.setAlpha(0.5f);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            imageView.setLayoutParams(layoutParams);
            imageView.setX(x);
            imageView.setY(y);

            flContainer.addView(imageView);

            currentObjectView = new ObjectView(typeId, imageView, x, y);
            objectViews.add(currentObjectView);
        }

        imageView.setImageBitmap(bitmap);
        // A new touch listener is attached on every call, whether or not the overlay is selected.
        imageView.setOnTouchListener(new MultiTouchListener());

        ObjectView currentObject = getSelectedObj();
        // When nothing is selected yet and both brows have overlays, the brow pair becomes the
        // default selection.
        if(currentObject == null && getObjectView(ObjectView.TYPE_BROW_LEFT) != null && getObjectView(ObjectView.TYPE_BROW_RIGHT) != null) {
            selectedTab(ObjectView.TYPE_BROW_LEFT);
        }

        // Sets the container to the size of the last drawn canvas so overlay coordinates line up
        // with the view.
        flContainer.getLayoutParams().width = mCanvas.getWidth();
        flContainer.getLayoutParams().height = mCanvas.getHeight();
    }

    /**
     * Linear search by type id; returns null when that type has no overlay.
     */
    private ObjectView getObjectView(String id) {
        for (ObjectView obj : objectViews) {
            if(obj.id.equals(id)) {
                return obj;
            }
        }

        return null;
    }

    /**
     * Moves every overlay back to its last code-set anchor and undoes scale and alpha changes.
     * Lenses, lips and blush go back to half transparent, as at creation.
     */
    public void resetPosition() {
        for (ObjectView obj : objectViews) {
            ImageView img = obj.imageView;
            img.setX(obj.x);
            img.setY(obj.y);
            img.setScaleX(1);
            img.setScaleY(1);
            img.setAlpha(1f);

            if(obj.id.equals(ObjectView.TYPE_LENSE_LEFT) || obj.id.equals(ObjectView.TYPE_LENSE_RIGHT)) {
                img.setAlpha(0.5f);
            }

            if(obj.id.equals(ObjectView.TYPE_LIPS)) {
                img.setAlpha(0.5f);
            }

            if(obj.id.equals(ObjectView.TYPE_BLUSH_LEFT) || obj.id.equals(ObjectView.TYPE_BLUSH_RIGHT)) {
                img.setAlpha(0.5f);
            }
        }
    }

    /**
     * Sets the flag, then through the TOUCH_LISTENER path gives the overlay a touch listener when
     * selected or removes it when not. For left-side types, its right-hand pair gets the same.
     */
    private void setImageSelected(ObjectView objectView, boolean selected) {
        objectView.isSelected = selected;

        setChangesOnSelectedObject(TOUCH_LISTENER, objectView, 0, selected);
    }

    /**
     * First selected overlay in insertion order, or null.
     */
    private ObjectView getSelectedObj() {
        for (ObjectView obj : objectViews) {
            if(obj.isSelected) {
                return obj;
            }
        }

        return null;
    }

    /**
     * Applies progress as scale to the selected overlay and its pair; with no selection nothing
     * changes.
     */
    public void scale(int progress) {
        ObjectView currentObject = getSelectedObj();

        if(currentObject != null) {
            setChangesOnSelectedObject(SCALE, currentObject, progress, false);
        }
    }

    /**
     * Applies the change to the given overlay, then to the matching right one when it is a left
     * brow, lash, lens or blush. A right-side type does not reach its left partner. The pair may
     * be null when it has no overlay, which the callee checks.
     */
    private void setChangesOnSelectedObject(int type, ObjectView objectView, int progress, boolean selected) {
        doChangesOnSelectedObject(type, progress, objectView, selected);

        switch (objectView.id) {
            case ObjectView.TYPE_BROW_LEFT:
                ObjectView pairObject = getObjectView(ObjectView.TYPE_BROW_RIGHT);
                doChangesOnSelectedObject(type, progress, pairObject, selected);
                break;
            case ObjectView.TYPE_LASH_LEFT:
                pairObject = getObjectView(ObjectView.TYPE_LASH_RIGHT);
                doChangesOnSelectedObject(type, progress, pairObject, selected);
                break;
            case ObjectView.TYPE_LENSE_LEFT:
                pairObject = getObjectView(ObjectView.TYPE_LENSE_RIGHT);
                doChangesOnSelectedObject(type, progress, pairObject, selected);
                break;
            case ObjectView.TYPE_BLUSH_LEFT:
                pairObject = getObjectView(ObjectView.TYPE_BLUSH_RIGHT);
                doChangesOnSelectedObject(type, progress, pairObject, selected);
                break;
            default: break;
        }
    }

    /**
     * Dispatches on the operation code. progress is ignored for TOUCH_LISTENER, and selected is
     * ignored for SCALE and ALPHA.
     */
    private void doChangesOnSelectedObject(int type, int progress, ObjectView objectView, boolean selected) {
        switch (type) {
            case SCALE:
                scale(progress, objectView);
                break;
            case ALPHA:
                alpha(progress, objectView);
                break;
            case TOUCH_LISTENER:
                if (objectView != null) {
                    if (selected) {
                        objectView.imageView.setOnTouchListener(new MultiTouchListener());
                    } else {
                        objectView.imageView.setOnTouchListener(null);
                    }
                }
                break;
            default: break;
        }
    }

    private void scale(int progress, ObjectView objectView) {
        if (objectView != null) {

            int initialPercentage = 10;
            // Reduces to progress / 10: progress 10 gives 1.0, 5 gives 0.5, 15 gives 1.5, and 0
            // shrinks the view to nothing.
            float scale = 1.0f - (initialPercentage - progress) / (10.0f);
            objectView.imageView.setScaleX(scale);
            objectView.imageView.setScaleY(scale);
        }
    }

    /**
     * Applies progress as opacity to the selected overlay and its pair; with no selection nothing
     * changes.
     */
    public void alpha(int progress) {
        ObjectView currentObject = getSelectedObj();

        if(currentObject != null) {
            setChangesOnSelectedObject(ALPHA, currentObject, progress, false);
        }
    }

    private void alpha(int progress, ObjectView objectView) {
        if (objectView != null) {
            // Progress 10 gives full opacity, 5 half, and 0 makes the view transparent.
            float alpha = (progress) / (10.0f);
            objectView.imageView.setAlpha(alpha);
        }
    }

    /**
     * Selects the overlay whose type id matches and deselects all others. Selecting the mustache
     * also selects the wig, and deselecting the mustache also deselects the wig. This works only
     * when the wig's overlay comes before the mustache in objectViews, since lastImage is set as
     * the loop passes it.
     */
    public void selectedTab(String typeId) {
        ObjectView lastImage = null;
        for (ObjectView obj : objectViews) {
            // The wig is also handled like any other overlay on its own turn. So when the mustache
            // is requested, the wig is first deselected here and then selected again once the
            // mustache is reached.
            if(obj.id.equals(ObjectView.TYPE_WIG)) {
                lastImage = obj;
            }

            if(typeId.equals(obj.id)) {
                if(obj.id.equals(ObjectView.TYPE_MUSTACH)) {
                    setImageSelected(obj, true);
                    if(lastImage != null) {
                        setImageSelected(lastImage, true);
                    }
                } else {
                    setImageSelected(obj, true);
                }
            } else {
                setImageSelected(obj, false);
                if(obj.id.equals(ObjectView.TYPE_MUSTACH) && lastImage != null) {
                    setImageSelected(lastImage, false);
                }
            }
        }
    }
}
