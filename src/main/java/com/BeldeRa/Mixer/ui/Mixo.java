/*
 * Takes two photo paths from the fragment arguments, finds faces in both with the Play services
 * face detector, crops each photo to its face and blends the crops into several comparison panels.
 * onCreate loads and size-matches the photos and runs the first detection. onViewCreated cuts the
 * face boxes into photo1 and photo2 and starts MixTask. MixTask detects again on the crops to cut
 * eye strips and measure eye height, then builds the blend, eye, line and half panels and random
 * scores on the UI thread. The distance fields, eyeyfinal and the bitmaps are shared state written
 * by these steps in that order. The tab cards switch the visible panel, and the share card saves
 * or shares a capture of mainlayout.
 */
package com.BeldeRa.Mixer.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.utility.AppUtilityMethods;
import com.BeldeRa.Mixer.utility.ImageUtility;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;

import java.io.File;
import java.util.Random;

public class Mixo extends Fragment {

    String path1;
    Bitmap photo1,ph1;
    String path2;
    Bitmap photo2,ph2;
    /**
     * Faces found by MixTask in the cropped photo1 and photo2, whereas faces1 and faces2 hold the
     * ones from the full photos.
     */
    SparseArray<Face> faces3, faces4;
    SparseArray<Face> faces1;
    SparseArray<Face> faces2;
    Frame frame1, frame2;
    Frame frame3, frame4;
    /**
     * Top row of the eye strip, written by both face loops in MixTask. When the second crop has a
     * face, its last face's value wins, and onPostExecute cuts the blended strip from this row.
     */
    int eyeyfinal;

    float angle1 , angle2;
    /**
     * Eye-height measures of the two photos. They are first set from the full photos in
     * onViewCreated and then rewritten by MixTask from the crops when those contain faces.
     * finaldistance holds their non-negative difference.
     */
    double firstdistance=0,seconddistance=0,finaldistance;
    /**
     * True when the second measure is at least the first, ties included.
     */
    boolean shiftBottom = false;
    View view;

    /**
     * Eye strips: 1 comes from photo1's crop, 2 from photo2's crop and 3 from the blended image. 1
     * and 2 stay unset when no left eye is reported.
     */
    Bitmap bitmapeye1,bitmapeye2,bitmapeye3;

   @Bind(R.id.basic2)
    RelativeLayout basic2;
    @Bind(R.id.line)
    LinearLayout line;
    @Bind(R.id.basic1)
    LinearLayout basic1;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.eye)
    LinearLayout eye;
    @Bind(R.id.half)
    LinearLayout half;

    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.total)
    TextView total;
    /**
     * Score labels filled by onPostExecute and shown by onClick. Until MixTask finishes they are
     * null, and string concatenation prints a null value as "null".
     */
    String basictext,eyetext,linetext,halftext,totaltext,pixeltext;
    @Bind(R.id.mainlayout)
    RelativeLayout mainlayout;
    @Bind(R.id.basicline1)
    ImageView basicline1;
    @Bind(R.id.basicline2)
    ImageView basicline2;
    @Bind(R.id.basichalf1)
    ImageView basichalf1;
    @Bind(R.id.basichalf2)
    ImageView basichalf2;
    @Bind(R.id.buttonbasic)
    CardView buttonbasic;
    @Bind(R.id.buttoneye)
    CardView buttoneye;
    @Bind(R.id.buttonline)
    CardView buttonline;
    @Bind(R.id.buttonhalf)
    CardView buttonhalf;
    @Bind(R.id.buttonshare)
    CardView buttonshare;

    @Bind(R.id.basicimage1)
    ImageView basicimage1;

    @Bind(R.id.basicimage2)
    ImageView basicimage2;

    @Bind(R.id.basicimage3)
    ImageView basicimage3;

    @Bind(R.id.basicimage4)
    ImageView basicimage4;

    @Bind(R.id.basiceye1)
    ImageView basiceye1;

    @Bind(R.id.basiceye2)
    ImageView basiceye2;

    @Bind(R.id.basiceye3)
    ImageView basiceye3;

    @Bind(R.id.basic)
    LinearLayout basic;

    @Bind(R.id.bPrivacy)
    CardView cardView;
    /**
     * Created in onCreate, reused by MixTask for the crops and released in onDestroy.
     */
    FaceDetector faceDetector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null. When it carries "paths", that list must hold at least
        // two entries, which feed ph1 and ph2. Without "paths" nothing is loaded and faces1 stays
        // null, so onViewCreated takes its final no-face branch.
        if (getArguments().containsKey("paths")) {
            path1 = getArguments().getStringArrayList("paths").get(0);
            path2 = getArguments().getStringArrayList("paths").get(1);

        ph1 = ImageUtility.getInstance().checkExifAndManageRotation(path1);
        ph2 = ImageUtility.getInstance().checkExifAndManageRotation(path2);

            // Makes the two photos the same size so their face coordinates are comparable. The
            // narrower one is stretched to the other's full width and height, even if the aspect
            // ratios differ. Example: 800x600 and 1200x1000 scales ph1 to 1200x1000. Equal widths
            // take the else branch, so ph1 is rescaled to ph2's size.
            if(ph1.getWidth()>ph2.getWidth()){
                ph2=Bitmap.createScaledBitmap(ph2,ph1.getWidth(),ph1.getHeight(),true);
            }else{
                ph1=Bitmap.createScaledBitmap(ph1,ph2.getWidth(),ph2.getHeight(),true);
            }
// Setup the face detector
            faceDetector =new FaceDetector.Builder(getActivity()).setTrackingEnabled(false).setLandmarkType(FaceDetector.ALL_LANDMARKS).build();
// Check if the face detector is operational
            if (!faceDetector.isOperational()) {
                // With no working detector, faces1 and faces2 stay null, so onViewCreated later
                // shows a toast and closes the activity as well.
                new AlertDialog.Builder(getActivity()).setMessage("Could not set up the face detector!,\n Update your play service from Google play store!").show();

                AppUtilityMethods.getInstance().showAppInPlayStoreWithPackageName(getActivity(),"com.google.android.gms");

            } else {
//get the faces
                frame1 = new Frame.Builder().setBitmap(ph1).build();
                // ALL_LANDMARKS is requested above so that the LEFT_EYE landmark used by the crop
                // math can be reported.
                faces1 = faceDetector.detect(frame1);
                frame2 = new Frame.Builder().setBitmap(ph2).build();
                faces2 = faceDetector.detect(frame2);
                // Ends only when both photos are faceless. If just one has no face, onViewCreated
                // gets a null crop and shows its own toast.
                if (faces1.size() <= 0 && faces2.size() <= 0) {
                    Toast.makeText(getActivity(), "No face Detected, try with different image", Toast.LENGTH_SHORT).show();
                    getActivity().supportFinishAfterTransition();
                }
            }
        }



    }

    /**
     * Scales bitmap to fit a width x height box while keeping its aspect ratio. A too-wide image
     * is clamped to the width; otherwise a too-tall one is clamped to the height; an image that
     * already fits is enlarged to the full width. Examples with a 300x300 box: 400x200 gives
     * 300x150, 200x400 gives 150x300, and 100x50 gives 300x150. In the first and last branches a
     * tall input can end up taller than the box, for example 400x800 becomes 300x600. Scaling is
     * done without filtering.
     */
    public Bitmap resize(Bitmap bitmap, int width, int height) {
        float targetWidth = bitmap.getWidth();
        float targetHeight = bitmap.getHeight();
        float maxWidth = width;
        float maxHeight = height;
        float widthRatio = targetWidth / targetHeight;
        float heightRatio = targetHeight / targetWidth;
        if (targetWidth > maxWidth) {
            targetWidth = maxWidth;
            targetHeight = targetWidth * heightRatio;
        } else if (targetHeight > maxHeight) {
            targetHeight = maxHeight;
            targetWidth = targetHeight * widthRatio;
        } else {
            targetWidth = maxWidth;
            targetHeight = targetWidth * heightRatio;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills every @Bind field and attaches the card click listeners, and
        // onViewCreated relies on both. The host activity must be a SubActivity, or the cast below
        // fails.
        view = inflater.inflate(R.layout.frag_mixo, null, false);
        ButterKnife.bind(this, view);


        ((SubActivity) getActivity()).showAdView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before cropping, so the panels are sized and the eye, line and half panels are
        // hidden while MixTask works.
        setScreenSize();


//get the face coordinates and crop images
        if (faces1 != null && faces2 != null) {
            // When a photo has several faces, each one overwrites angle1, firstdistance and
            // photo1, so the last face in the SparseArray is the one kept.
            for (int i = 0; i < faces1.size(); i++) {
                Face thisFace = faces1.valueAt(i);
                float x1 = thisFace.getPosition().x;
                float y1 = thisFace.getPosition().y;
                PointF prevPosition = new PointF();
                angle1 = thisFace.getEulerZ();
                double distance;
                // prevPosition stays (0,0) when no LEFT_EYE landmark is reported. If there are
                // several, the last one wins.
                for (Landmark landmark : thisFace.getLandmarks()) {
                    switch (landmark.getType()) {
                        case Landmark.LEFT_EYE:
                            prevPosition = landmark.getPosition();
                            break;

                    }

                }
                // a is the crop's left edge, one ninth of the face width inside the face box. The
                // division uses the truncated integer width.
                int a=((int)x1+(int)thisFace.getWidth()/9);

                int b=(int) prevPosition.y;

                // b is the truncated eye y, so distance is close to the horizontal gap from a to
                // the eye. Example: a face at (100,50) with width 180 and the eye at (160,130)
                // gives a=120, distance=40, newa=160 and newb=70. firstdistance is then 60, the
                // eye's height below the crop top.
                distance = Math.sqrt(Math.pow((a - prevPosition.x), 2) + (Math.pow((b - prevPosition.y), 2)));

                float newa=(float) (a+distance);
                float newb=y1+ (float) (thisFace.getWidth()/9);

                firstdistance= Math.sqrt(Math.pow((newa - prevPosition.x), 2) + (Math.pow((newb - prevPosition.y), 2)));

                if (thisFace.getWidth() > 0 && thisFace.getHeight() > 0) {
                    // The crop drops 1/9 of the face width on top and left and keeps width minus
                    // 1/5 and height minus 1/8. Example: a 180x200 face at (100,50) gives a
                    // 144x178 crop at (120,70). A face box past the image edge is cut to ph1.
                    int top = (int) y1 + (((int) thisFace.getWidth() / 9));
                    Rect crop = new Rect(a, top, a + (int) thisFace.getWidth() - (((int) thisFace.getWidth() / 5)), top + (int) thisFace.getHeight() - (((int) thisFace.getWidth() / 8)));
                    crop.intersect(0, 0, ph1.getWidth(), ph1.getHeight());
                    photo1 = Bitmap.createBitmap(ph1, crop.left, crop.top, crop.width(), crop.height());

                }
            }
            // Same steps as for photo1, this time writing angle2, seconddistance and photo2 from
            // ph2.
            for (int i = 0; i < faces2.size(); i++) {
                Face thisFace = faces2.valueAt(i);
                float x1 = thisFace.getPosition().x;
                float y1 = thisFace.getPosition().y;

                PointF prevPosition = new PointF();
                angle2 = thisFace.getEulerZ();
                double distance;
                for (Landmark landmark : thisFace.getLandmarks()) {
                    switch (landmark.getType()) {
                        case Landmark.LEFT_EYE:
                            prevPosition = landmark.getPosition();
                            break;

                    }

                }
                int a=((int)x1+(int)thisFace.getWidth()/9);

                int b=(int) prevPosition.y;

                distance = Math.sqrt(Math.pow((a - prevPosition.x), 2) + (Math.pow((b - prevPosition.y), 2)));

                float newa=(float) (a+distance);
                float newb=y1+ (float) (thisFace.getWidth()/9);

                seconddistance= Math.sqrt(Math.pow((newa - prevPosition.x), 2) + (Math.pow((newb- prevPosition.y), 2)));

                if (thisFace.getWidth() > 0 && thisFace.getHeight() > 0) {
                    int top = (int) y1 + (((int) thisFace.getWidth() / 9));
                    Rect crop = new Rect(a, top, a + (int) thisFace.getWidth() - (((int) thisFace.getWidth() / 5)), top + (int) thisFace.getHeight() - (((int) thisFace.getWidth() / 8)));
                    crop.intersect(0, 0, ph2.getWidth(), ph2.getHeight());
                    photo2 = Bitmap.createBitmap(ph2, crop.left, crop.top, crop.width(), crop.height());

                }
            }

            // Both crops must exist before blending. The narrower crop is stretched to the other's
            // width and height, because overlay sizes its output from its first argument. Example:
            // crops of 144x178 and 120x150 scale photo2 to 144x178.
            if (photo1 != null && photo2 != null) {
                if (photo1.getWidth() > photo2.getWidth()) {
                    photo2 = Bitmap.createScaledBitmap(photo2, photo1.getWidth(), photo1.getHeight(), true);
                } else {
                    photo1 = Bitmap.createScaledBitmap(photo1, photo2.getWidth(), photo2.getHeight(), true);
                }

                // Detection on the crops runs off the UI thread, and the results are applied in
                // onPostExecute.
                new MixTask().execute();
            } else {
                Toast.makeText(getActivity(), "No face Detected, try with different image", Toast.LENGTH_SHORT).show();
                getActivity().supportFinishAfterTransition();
            }
        } else {

            // Reached when detection never ran, so the Play Store page for Google Play services is
            // opened as well.
            Toast.makeText(getActivity(), "No face Detected, try with different image or update your Play store", Toast.LENGTH_SHORT).show();
            getActivity().supportFinishAfterTransition();
            AppUtilityMethods.getInstance().showAppInPlayStoreWithPackageName(getActivity(), "com.google.android.gms");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // faceDetector is still null here when onCreate found no "paths" argument.
        if (faceDetector != null) {
            faceDetector.release();
        }
    }

    /**
     * Measures the eye position inside each face crop and fills the result panels. It must start
     * only after onViewCreated has set photo1 and photo2. As an inner class it writes the
     * fragment's fields directly.
     */
    public class MixTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown while the crops are searched, and hidden again first thing in onPostExecute.
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // Detection is repeated on the crops so eye coordinates are relative to each crop's
            // top-left corner, which the strip cuts below depend on.
            frame3 = new Frame.Builder().setBitmap(photo1).build();
            faces3 = faceDetector.detect(frame3);
            frame4 = new Frame.Builder().setBitmap(photo2).build();
            faces4 = faceDetector.detect(frame4);


            for (int i = 0; i < faces3.size(); i++) {
                Face thisFace = faces3.valueAt(i);

                PointF prevPosition = new PointF();
                thisFace.getEulerZ();
                double distance;
                for (Landmark landmark : thisFace.getLandmarks()) {
                    switch (landmark.getType()) {
                        case Landmark.LEFT_EYE:
                            prevPosition = landmark.getPosition();
                            break;
                    }
                }
                int a=0;

                int b=(int) prevPosition.y;

                // With a=0, distance is about the eye's x, so newa lands on the eye column and
                // firstdistance reduces to the eye's y within the crop. Example: an eye at (50,40)
                // gives distance=50, newa=50 and firstdistance=40. When faces3 has a face, this
                // replaces the value set in onViewCreated.
                distance = Math.sqrt(Math.pow((a - prevPosition.x), 2) + (Math.pow((b - prevPosition.y), 2)));

                float newa=(float) (a+distance);
                float newb= 0;

                firstdistance= Math.sqrt(Math.pow((newa - prevPosition.x), 2) + (Math.pow((newb - prevPosition.y), 2)));

                int xc=0;
                // The strip starts one tenth of the face height above the eye, is one fifth of the
                // face height tall and spans the full crop width. Example: eye y=60 with face
                // height 100 gives rows 50 to 69.
                int lc=(int) (prevPosition.y-thisFace.getHeight()/10);
                eyeyfinal=(int) (prevPosition.y-(thisFace.getHeight()/10));

                // A y of 0 means no LEFT_EYE landmark was found, so no strip is cut.
                if(prevPosition.y!=0)
                {
                    bitmapeye1 = Bitmap.createBitmap(photo1, xc, lc, photo1.getWidth(), (int)thisFace.getHeight() / 5);
                }

            }
            for (int i = 0; i < faces4.size(); i++) {
                Face thisFace = faces4.valueAt(i);

                PointF prevPosition = new PointF();
                double distance;
                for (Landmark landmark : thisFace.getLandmarks()) {
                    switch (landmark.getType()) {
                        case Landmark.LEFT_EYE:
                            prevPosition = landmark.getPosition();
                            break;

                    }

                }
                int a=0;

                int b=(int) prevPosition.y;

                distance = Math.sqrt(Math.pow((a - prevPosition.x), 2) + (Math.pow((b - prevPosition.y), 2)));

                float newa=(float) (a+distance);
                float newb=0;

                 seconddistance= Math.sqrt(Math.pow((newa - prevPosition.x), 2) + (Math.pow((newb- prevPosition.y), 2)));

                int xc=0;
                int lc=(int) (prevPosition.y-thisFace.getHeight()/10);
                // Runs after the faces3 loop, so when the second crop has a face its row replaces
                // the first crop's.
                eyeyfinal=(int) (prevPosition.y-(thisFace.getHeight()/10));

                if(prevPosition.y!=0) {
                    bitmapeye2 = Bitmap.createBitmap(photo2, xc, lc, photo2.getWidth(), (int) thisFace.getHeight() / 5);
                }


            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progress.setVisibility(View.GONE);

            // shiftBottom is set when the second crop has the larger distance. finaldistance is the
            // non-negative gap that overlay uses as a vertical shift.
            if(firstdistance>seconddistance)
            {
                shiftBottom=false;
                finaldistance=firstdistance-seconddistance;
            }
            else
            {
                shiftBottom=true;
                finaldistance=seconddistance-firstdistance;
            }

            // The basic tab shows both crops and their blend, and photo1 fixes the blend's size.
            basicimage1.setImageBitmap(photo1);
            basicimage2.setImageBitmap(photo2);
            // photo is photo1 at full opacity under a translucent photo2, shifted by
            // finaldistance.
            Bitmap photo=overlay(photo1,photo2,shiftBottom,finaldistance);

            // The strip is a quarter of the blended height, starting at eyeyfinal, kept inside
            // the image when the eye row is missing (negative) or too low.
            bitmapeye3 = Bitmap.createBitmap(photo, 0, Math.max(0, Math.min(eyeyfinal, photo.getHeight() - photo.getHeight() / 4)), photo.getWidth(), photo.getHeight() / 4);


            basicimage3.setImageBitmap(photo);
            // The blended strip sits between the two source strips: basiceye2 gets bitmapeye3 and
            // basiceye3 gets bitmapeye2.
            basiceye1.setImageBitmap(bitmapeye1);
            basiceye2.setImageBitmap(bitmapeye3);
            basiceye3.setImageBitmap(bitmapeye2);


            // The line tab pairs this blend with the reversed blend shown beside it.
            basicline1.setImageBitmap(photo);

            // Swapping the arguments puts the other photo on the bottom layer. The same
            // shiftBottom still selects which layer is shifted.
            Bitmap photonew=overlay(photo2,photo1,shiftBottom,finaldistance);

            basicline2.setImageBitmap(photonew);


            // The half-mix joins the left half of photo with the right half of photonew. Example:
            // a width of 300 gives columns 0 to 149 and 150 to 299. With an odd width such as 301,
            // the last column is left out.
            Bitmap pho1=Bitmap.createBitmap(photo, 0,0 , photo.getWidth()/2, photo.getHeight());
            Bitmap pho2=Bitmap.createBitmap(photonew,photonew.getWidth()/2,0 , photonew.getWidth()/2, photonew.getHeight());
            basichalf1.setImageBitmap(pho1);
            basichalf2.setImageBitmap(pho2);
            Random r=new Random();
            // Each score falls between 1001 and 1999, since nextInt(999) returns 0 to 998. The
            // total therefore lies between 4004 and 7996.
            int eyei=r.nextInt(999)+1001;
            int linei=r.nextInt(999)+1001;
            int halfi=r.nextInt(999)+1001;
            int basici=r.nextInt(999)+1001;
            int totali=eyei+linei+halfi+basici;
            eyetext=""+eyei;
            linetext=""+linei;
            halftext=""+halfi;
            basictext=""+basici;
            totaltext=""+totali;

            // Basic is the panel left visible, so its labels are shown first.
            score.setText("Basic :" + basictext);
            total.setText("Total :" + totaltext);
        }
    }

    /**
     * Draws bmp1 fully opaque and bmp2 over it at alpha 130 of 255, about 51 percent, into a new
     * bitmap with bmp1's size and config. Any part of bmp2 beyond those bounds is clipped, and
     * finaldistance is truncated to whole pixels.
     */
    public Bitmap overlay(Bitmap bmp1, Bitmap bmp2,boolean shiftBottom,double finaldistance) {

        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());

        Canvas canvas = new Canvas(bmOverlay);
        Paint mPaint = new Paint();
        mPaint.setAlpha(130);

        // With shiftBottom set the bottom layer is pushed down; otherwise the top layer is. Rows
        // shifted past the bottom are clipped, and rows uncovered at the top stay transparent.
        if(shiftBottom)
        {
            canvas.drawBitmap(bmp1, 0, (int)finaldistance, null);
            canvas.drawBitmap(bmp2, 0, 0, mPaint);

        }
        else
        {
            canvas.drawBitmap(bmp1, 0, 0, null);
            canvas.drawBitmap(bmp2, 0, (int)finaldistance, mPaint);

        }


        return bmOverlay;

    }

    /**
     * Sizes the panels from the screen width alone: each is width pixels wide and width+100 tall,
     * and basic is 10 smaller in both directions. Example: a screen 1080 px wide gives 1080x1180
     * panels and a 1070x1170 basic.
     */
    private void setScreenSize() {
        AppUtilityMethods instance = AppUtilityMethods.getInstance();
        DisplayMetrics metrics = instance.getDisplayMetrics(getActivity());
        Point sizeOfScreen = new Point();
        sizeOfScreen.x = metrics.widthPixels;
        sizeOfScreen.y = metrics.heightPixels;
        // The casts require mainlayout to sit in a FrameLayout and the other views in
        // RelativeLayouts. A different parent in frag_mixo makes these casts throw.
        FrameLayout.LayoutParams backgroundframe_params = (FrameLayout.LayoutParams) mainlayout.getLayoutParams();
        backgroundframe_params.height = sizeOfScreen.x+100;
        backgroundframe_params.width = sizeOfScreen.x;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) basic.getLayoutParams();
        params.height = sizeOfScreen.x+90;
        params.width = sizeOfScreen.x-10;

        RelativeLayout.LayoutParams backgroundframe_params1 = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        backgroundframe_params1.height = sizeOfScreen.x+100;
        backgroundframe_params1.width = sizeOfScreen.x;

        RelativeLayout.LayoutParams backgroundframe_params2 = (RelativeLayout.LayoutParams) eye.getLayoutParams();
        backgroundframe_params2.height = sizeOfScreen.x+100;
        backgroundframe_params2.width = sizeOfScreen.x;

        RelativeLayout.LayoutParams backgroundframe_params3 = (RelativeLayout.LayoutParams) line.getLayoutParams();
        backgroundframe_params3.height = sizeOfScreen.x+100;
        backgroundframe_params3.width = sizeOfScreen.x;

        RelativeLayout.LayoutParams backgroundframe_params4 = (RelativeLayout.LayoutParams) half.getLayoutParams();
        backgroundframe_params4.height = sizeOfScreen.x+100;
        backgroundframe_params4.width = sizeOfScreen.x;
        // The params are changed in place and then set back, so each view requests a new layout.
        cardView.setLayoutParams(backgroundframe_params1);
        mainlayout.setLayoutParams(backgroundframe_params);
        basic.setLayoutParams(params);
        eye.setLayoutParams(backgroundframe_params2);
        line.setLayoutParams(backgroundframe_params3);
        half.setLayoutParams(backgroundframe_params4);
        // Only basic keeps its layout visibility, so the basic panel is what shows first.
        eye.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        half.setVisibility(View.GONE);

    }


    /**
     * Each tab card hides every panel, resets every card to black, highlights the pressed card
     * with black1, updates the score line and shows its panel. The share card only highlights
     * itself and opens the choice dialog, leaving the visible panel as it is.
     */
    @OnClick({R.id.buttonbasic, R.id.buttoneye, R.id.buttonline, R.id.buttonhalf, R.id.buttonshare})
    protected void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.buttonbasic:
                visibility();
                setColor();
                buttonbasic.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black1));
                score.setText("Basic :" + basictext);
                total.setText("Total :" + totaltext);
                basic.setVisibility(View.VISIBLE);
                break;
            case R.id.buttoneye:
                visibility();
                setColor();
                buttoneye.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black1));
                score.setText("Eye :" + eyetext);
                total.setText("Total :" + totaltext);
                eye.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonline:

                visibility();
                setColor();
                buttonline.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black1));
                score.setText("Line-Pixel :" + linetext);
                total.setText("Total :" + totaltext);
                line.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonhalf:
                visibility();
                setColor();
                buttonhalf.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black1));
                score.setText("Half-Mix :" + halftext);
                total.setText("Total :" + totaltext);
                half.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonshare:
                final CharSequence[] items = {"Save", "Share"};
                setColor();
                buttonshare.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black1));
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Index 0 is "Save" and index 1 is "Share", following the order of items.
                        if (item == 0) {
                            dialog.dismiss();
                            saveImage();
                        } else {
                            dialog.dismiss();
                            shareImage();
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;

        }



    }

    /**
     * Captures mainlayout as it is currently drawn, so whichever panel is visible gets saved.
     */
    public void saveImage() {
        if (mainlayout != null) {
            // Destroying the cache first forces a fresh capture. When getDrawingCache returns
            // null, nothing is written and caching stays enabled.
            mainlayout.destroyDrawingCache();
            mainlayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = mainlayout.getDrawingCache();
            if (bitmap != null) {
                ImageUtility imageUtility=ImageUtility.getInstance();
                // saveBitmap returns the path it wrote, and updateGallery is given that same path.
                String bnPath= imageUtility.saveBitmap(bitmap, "Images");
                imageUtility.updateGallery(getActivity(),bnPath);
                mainlayout.destroyDrawingCache();
                mainlayout.setDrawingCacheEnabled(false);
            }

        }
    }

    /**
     * Writes the capture to Share3.jpg at the root of external storage, replacing any earlier
     * share file, then passes that path to the share helper.
     */
    public void shareImage() {
        if (mainlayout != null) {
            mainlayout.destroyDrawingCache();
            mainlayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = mainlayout.getDrawingCache();
            if (bitmap != null) {
                String baseUrl = Environment.getExternalStorageDirectory().toString()+File.separator+"Share3.jpg";
                ImageUtility imageUtility=ImageUtility.getInstance();
                imageUtility.saveBitmapToPath(bitmap, baseUrl);
                mainlayout.destroyDrawingCache();
                mainlayout.setDrawingCacheEnabled(false);
                AppUtilityMethods.getInstance().shareImage(getActivity(),baseUrl,null);

            }
        }
    }

    /**
     * Resets every card to the unselected black before the caller highlights one.
     */
    private void setColor() {
        buttonbasic.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        buttoneye.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        buttonhalf.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        buttonline.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));
        buttonshare.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black));

    }
    /**
     * Hides all four panels; the tab handlers then show exactly one.
     */
    private void visibility() {
        basic.setVisibility(View.GONE);
        eye.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        half.setVisibility(View.GONE);

    }

}
