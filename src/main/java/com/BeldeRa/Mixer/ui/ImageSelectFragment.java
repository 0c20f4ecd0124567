/*
 * Lets the user pick two photos and then move on to the mixing screen. Each slot button records
 * its slot in MainActivity.selectedSlot, asks for camera or gallery, and passes the choice to
 * MainActivity.checkPermission. The pick result comes back to onActivityResult, which sends the
 * image to EditFrag and waits for its crop result. gotoPhotoFragment then shows the cropped image
 * and stores its path in MainActivity.paths. Next proceeds only once both slot flags are set.
 */
package com.BeldeRa.Mixer.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldeRa.Mixer.MainActivity;
import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.utility.ImageUtility;

public class ImageSelectFragment extends Fragment {
    @Bind(R.id.bFirst)
    View bFirst;

    @Bind(R.id.image1)
    ImageView image1;

    @Bind(R.id.image2)
    ImageView image2;

    CharSequence arra[] = {"Camera", "Gallery"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);

        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((MainActivity) getActivity()).showAdView();
        // Inflates without attaching; ButterKnife then fills bFirst, image1 and image2 from this
        // view.
        View view = inflater.inflate(R.layout.image_select, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * selectedSlot records which slot, 1 or 2, the next picked image fills, and it is read in
     * gotoPhotoFragment after the round trip.
     */
    @OnClick({R.id.bFirst, R.id.bSecond, R.id.bNext})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bFirst:
                MainActivity.selectedSlot = 1;
                showDialog();
                break;
            case R.id.bSecond:
                MainActivity.selectedSlot = 2;
                showDialog();
                break;
            case R.id.bNext:
                // Both flags are set only in gotoPhotoFragment, so Next needs a finished crop for
                // each slot; the shared paths list is passed on as it stands.
                if (MainActivity.firstcheck && MainActivity.secondcheck) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("paths", MainActivity.paths);
                    ((MainActivity) getActivity()).launchSubActivity(Mixo.class.getName(), bundle);

                } else {
                    // bFirst serves only as the anchor the Snackbar uses to find a parent view to
                    // attach to.
                    Snackbar.make(bFirst, "Select both images first!", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showDialog() {

        CharSequence[] items = {"Camera", "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Select Mode");
        // Item 0 is Camera; every other index, here only 1, is treated as Gallery.
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    dialog.dismiss();
                    ((MainActivity) getActivity()).checkPermission(MainActivity.ACTION_CAMERA);
                } else {
                    dialog.dismiss();
                    ((MainActivity) getActivity()).checkPermission(MainActivity.ACTION_GALLERY);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new bundle is made for each result, and only the branches that launch EditFrag fill
        // it.
        Bundle bundle = new Bundle();

        // 201: gallery pick, 202: camera capture, 200: crop result
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && null != data) {

            // Reached only with RESULT_OK and non-null data; the resolved path is handed to
            // EditFrag, whose result comes back under code 200.
            String path = ImageUtility.getInstance().selectedImage(getActivity(), data);

            bundle.putString("path", path);

            ((MainActivity) getActivity()).launchSubActivityForResult(EditFrag.class.getName(), bundle, 200);

        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK && MainActivity.uri != null) {
            // The camera branch reads the capture from MainActivity.uri rather than from data, and
            // it is skipped when that uri is null.
            String path = ImageUtility.getInstance().selectedImage(getActivity(), MainActivity.uri, ".jpg");

            bundle.putString("path", path);

            ((MainActivity) getActivity()).launchSubActivityForResult(EditFrag.class.getName(), bundle, 200);

        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // data is not checked for null here, so a crop result must carry an intent with a
            // "crop" string extra; a null intent throws NullPointerException.
            String path = data.getStringExtra("crop");
            gotoPhotoFragment(path);
        }
    }

    private void gotoPhotoFragment(String path) {
        // Resets selectedSlot to 0 right after use, so a repeated or late result does not
        // overwrite a slot. A result that arrives with selectedSlot at 0 is ignored.
        if (MainActivity.selectedSlot == 1) {
            MainActivity.selectedSlot = 0;
            MainActivity.firstcheck = true;
            Bitmap photo1 = ImageUtility.getInstance().checkExifAndManageRotationForDisplay(path);
            image1.setImageBitmap(photo1);
            // paths must already hold at least two entries; set replaces index 0 and throws
            // IndexOutOfBoundsException on a shorter list, and slot 2 writes index 1 in the same
            // way.
            MainActivity.paths.set(0, path);

        } else if (MainActivity.selectedSlot == 2) {
            MainActivity.selectedSlot = 0;
            MainActivity.secondcheck = true;
            Bitmap photo2 = ImageUtility.getInstance().checkExifAndManageRotationForDisplay(path);
            image2.setImageBitmap(photo2);
            MainActivity.paths.set(1, path);
        }
    }
}
