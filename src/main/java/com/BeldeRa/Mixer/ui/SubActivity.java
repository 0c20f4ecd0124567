package com.BeldeRa.Mixer.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.baseclass.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Hosts the fragment whose class name the launch intent carries, with the intent's Bundle as its
 * arguments; Back or Home (up) on that fragment closes this activity.
 */
public class SubActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies the container, the toolbar and the adView.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView.loadAd(new AdRequest.Builder().build());
        showAdView();
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // replacing again would build a second one.
        if (savedInstanceState == null) {
            // No back-stack name, so the hosted fragment is the base and Back leaves the activity.
            replaceFragment(getIntent().getStringExtra(EXTRA_FRAGMENT), null, getIntent().getBundleExtra(EXTRA_BUNDLE));
        }
    }

    public void showAdView() {
        // The ad is hidden while offline. The check runs only when this method is called.
        adView.setVisibility(checkInternet() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
