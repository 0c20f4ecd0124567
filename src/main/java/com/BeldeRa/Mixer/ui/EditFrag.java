/*
 * Shows a picked photo in a crop view; on done, it writes the cropped area to a new cache file and
 * finishes the hosting activity with that file's path as its result.
 * BaseActivity.onOptionsItemSelected calls done only while this fragment sits in the container,
 * and onCreateView must have run first so that cropImageView is bound.
 */
package com.BeldeRa.Mixer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.baseclass.BaseActivity;
import com.BeldeRa.Mixer.utility.ImageUtility;
import com.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * The crop screen: shows the photo of argument "path" in a crop view; the menu's done item
 * writes the crop to a file and returns its path as extra "crop".
 */
public class EditFrag extends Fragment {

    @Bind(R.id.cropImageView)
    CropImageView cropImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).showHideMenuDone(true);
        View view = inflater.inflate(R.layout.frag_edit, container, false);
        ButterKnife.bind(this, view);
        // The argument "path" must be set, and the photo is downsampled and turned upright before
        // cropping.
        cropImageView.setImageBitmap(ImageUtility.getInstance().checkExifAndManageRotationForDisplay(getArguments().getString("path")));
        return view;
    }

    public void done() {
        // The millisecond timestamp gives each crop its own file name.
        String path = new File(getActivity().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        ImageUtility.getInstance().saveBitmapToPath(cropImageView.getCroppedImage(), path);
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("crop", path));
        getActivity().finish();
    }
}
