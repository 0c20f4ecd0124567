package com.BeldeRa.Mixer.baseclass;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.ui.DoneFragment;
import com.BeldeRa.Mixer.ui.EditFrag;
import com.BeldeRa.Mixer.ui.GalleryFragment;
import com.BeldeRa.Mixer.ui.SubActivity;

/**
 * Shared fragment navigation, sub-activity launching, the done/delete menu and the network check
 * of the app's activities. Each activity's layout holds the fragment container R.id.container.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Intent extra keys. SubActivity reads the fragment class name and that fragment's argument
     * Bundle from them.
     */
    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_BUNDLE = "bundle";

    private Menu menu;
    // Kept so a call made before the menu exists is applied once it is created.
    private boolean showDone, showDelete;

    /**
     * Shows the fragment named className in the container, tagged with its class name; with a
     * backStackName the transaction goes on the back stack under that name.
     */
    public void replaceFragment(String className, String backStackName, Bundle bundle) {
        // The fragment is built from its class name, with bundle as its arguments. The class name
        // also becomes its tag.
        Fragment fragment = Fragment.instantiate(this, className, bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, className);
        // With a null name nothing goes on the back stack, so Back cannot return to the replaced
        // fragment.
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    public void launchSubActivity(String className, Bundle bundle) {
        startActivity(subActivityIntent(className, bundle));
    }

    public void launchSubActivityForResult(String className, Bundle bundle, int requestCode) {
        startActivityForResult(subActivityIntent(className, bundle), requestCode);
    }

    private Intent subActivityIntent(String className, Bundle bundle) {
        return new Intent(this, SubActivity.class)
                .putExtra(EXTRA_FRAGMENT, className)
                .putExtra(EXTRA_BUNDLE, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Stored before the two calls below so they reach the menu and apply the visibility
        // requested while the menu did not exist yet.
        this.menu = menu;
        showHideMenuDone(showDone);
        showHideMenuDelete(showDelete);
        return true;
    }

    public void showHideMenuDone(boolean show) {
        showDone = show;
        // Before onCreateOptionsMenu runs, menu is null. Only the flag is kept, and
        // onCreateOptionsMenu applies it.
        if (menu != null) {
            menu.findItem(R.id.done).setVisible(show);
        }
    }

    public void showHideMenuDelete(boolean show) {
        showDelete = show;
        if (menu != null) {
            menu.findItem(R.id.delete).setVisible(show);
        }
    }

    /**
     * Home (up) goes back; done and delete act on the fragment shown in the container.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is null when the container is empty. The instanceof checks then fail and
        // done/delete do nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.done:
                if (fragment instanceof EditFrag) {
                    ((EditFrag) fragment).done();
                }
                // Done and delete are consumed even when the shown fragment has no handler for
                // them.
                return true;
            case R.id.delete:
                if (fragment instanceof GalleryFragment) {
                    ((GalleryFragment) fragment).delete();
                } else if (fragment instanceof DoneFragment) {
                    ((DoneFragment) fragment).delete();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean checkInternet() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
