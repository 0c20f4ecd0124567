/*
 * Shows a saved image and offers ways to share it. The caller builds the arguments with getBundle,
 * and onCreate reads the url back. onCreateView sets up the action bar and starts loading a
 * full-screen ad, and onViewCreated draws the image with Glide. onClick passes the url to the
 * matching AppUtilityMethods share helper, showing the ad first for some targets, and delete
 * removes the file and leaves the screen. The casts assume the host is MainActivity.
 */
package com.BeldeRa.Mixer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldeRa.Mixer.MainActivity;
import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.utility.AppUtilityMethods;
import com.BeldeRa.Mixer.utility.ImageUtility;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DoneFragment extends Fragment {

    @Bind(R.id.imageView)
    ImageView imageView;

    private String url;
    private AppUtilityMethods appUtilityMethods;


    /**
     * Stores the file location under the key "url", which onCreate reads back.
     */
    public static Bundle getBundle(String fileUrl) {
        Bundle args = new Bundle();
        args.putString("url", fileUrl);
        return args;
    }

    /**
     * Replaced each time a view is created.
     */
    InterstitialAd interstitial;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to have been created with getBundle's arguments; without them
        // getArguments returns null and this line throws NullPointerException.
        url = getArguments().getString("url");
        appUtilityMethods = AppUtilityMethods.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).getSupportActionBar().show();
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.image_saved);
        ((MainActivity) getActivity()).showHideMenuDelete(false);
        ((MainActivity) getActivity()).showHideMenuDone(false);
        ((MainActivity) getActivity()).showAdView();
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_done, container, false);
        ButterKnife.bind(this, view);


        // Starts loading at once so that an ad may be ready by the time a share button is pressed;
        // onClick shows it only if isLoaded reports true.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getResources().getString(R.string.add_idntra));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        return view;
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).showHideMenuDelete(false);
        ((MainActivity) getActivity()).showHideMenuDone(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound imageView in onCreateView; the placeholder colour shows
        // until the file at url is decoded.
        Glide.with(getActivity()).load(url).placeholder(R.color.black_alpha).into(imageView);
    }

    @OnClick({R.id.share, R.id.shareInsta, R.id.sharewhatsapp, R.id.shareFacebook, R.id.btnDone, R.id.email, R.id.twitter, R.id.googleplus, R.id.messanger})
    protected void onClick(View view) {
        // Share, Instagram, Facebook and email first show the interstitial if it has finished
        // loading and then share, while WhatsApp, Messenger, Google Plus and Twitter share without
        // an ad. The share call is made right after show returns.
        switch (view.getId()) {
            case R.id.share:
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                // Passes null in place of the image view, unlike the other helpers.
                appUtilityMethods.shareImage(getActivity(), url, null);
                break;
            case R.id.shareInsta:
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }

                appUtilityMethods.shareImageOnInstagram(getActivity(), url, imageView);
                break;
            case R.id.sharewhatsapp:
                appUtilityMethods.shareImageOnWhatsApp(getActivity(), url, imageView);
                break;
            case R.id.shareFacebook:
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                appUtilityMethods.shareImageOnFacebook(getActivity(), url, imageView);
                break;
            case R.id.btnDone:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in
                // the task instead of stacking a new copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                break;
            case R.id.messanger:
                appUtilityMethods.shareImageOnMessanger(getActivity(), url, imageView);
                break;
            case R.id.googleplus:
                appUtilityMethods.shareImageOnGooglePlus(getActivity(), url, imageView);
                break;
            case R.id.twitter:
                appUtilityMethods.shareImageOnTwitter(getActivity(), url, imageView);
                break;
            case R.id.email:
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                appUtilityMethods.shareImageOnEmail(getActivity(), url, imageView);
                break;
        }
    }

    public void delete() {
        // Deletes the file first and then leaves the screen with a back press, so the image just
        // shown no longer has a file behind it.
        ImageUtility.getInstance().deleteFile(url);
        getActivity().onBackPressed();
    }
}
