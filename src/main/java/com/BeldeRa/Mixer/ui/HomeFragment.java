/*
 * The home screen shows the action bar without an up arrow, calls showAdView and sends its two
 * buttons on to the next screens. It must be hosted by MainActivity, because onCreateView and
 * onClick cast the activity to it.
 */
package com.BeldeRa.Mixer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldeRa.Mixer.MainActivity;
import com.BeldeRa.Mixer.R;

/**
 * The root screen: one button opens the photo picker, one opens My creations.
 */
public class HomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().show();
        activity.getSupportActionBar().setTitle(R.string.app_name);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.showAdView();
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.bStart, R.id.bCreations})
    protected void onClick(View view) {
        MainActivity activity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.bStart:
                // The back-stack name HomeFragment lets Back return here; the picker gets no
                // arguments.
                activity.replaceFragment(ImageSelectFragment.class.getName(), HomeFragment.class.getName(), null);
                break;
            case R.id.bCreations:
                // My creations is not opened directly here; MainActivity.checkPermission receives
                // ACTION_GALLERY_CREATIONS instead.
                activity.checkPermission(MainActivity.ACTION_GALLERY_CREATIONS);
                break;
        }
    }
}
