package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.syritix.bluetoothsdp.common.Utility;

/**
 * Purpose: Base class for activities.
 * 
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bluetooth adapter instance.
     */
    protected BluetoothAdapter bluetoothAdapter;
    /**
     * Bluetooth adapter instance.
     */
    protected BluetoothAdapter mBluetoothAdapter;
    /**
     * Variable to store activity state.
     */
    protected boolean isActivityVisible;
    /**
     * Ad view which displays ads.
     */
    protected AdView adView;
    /**
     * Ad view which displays facebook ads.
     */
    protected com.facebook.ads.AdView facebookBanner;

    /**
     * Method to setup toolbar.
     *
     * @param pTitle title.
     */
    protected void setupToolBar(final String pTitle) {
        // getSupportActionBar() returns null when the theme supplies no action bar, so the title
        // and Up arrow are only set when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(pTitle);
        }
    }
    @Override
    public void onClick(final View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume() and cleared in both onPause() and onSaveInstanceState(), so
        // the flag is true only while the activity is resumed and its state has not been saved.
        isActivityVisible = true;
        final MyApplication app = ((MyApplication) getApplication());
        // Runs on every resume, so each return to any subclass asks the application for an
        // interstitial.
        app.loadInterstitial();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityVisible = false;

    }

    /**
     * Method to return device state.
     * @return true if bluetooth is on, otherwise shows a toast and returns false.
     */
    protected boolean checkForDeviceOnline() {
        // Any one of these counts as off: no adapter, a state other than STATE_ON, or not enabled.
        // The toast is shown here, so callers only need to stop on false.
        if (bluetoothAdapter == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON || !bluetoothAdapter.isEnabled()) {
            Utility.showToast(this, getString(R.string.bluetooth_off));
            return false;
        }
        return true;
    }
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Cleared before super so code checking the flag stops treating the activity as visible
        // once its state is saved.
        isActivityVisible = false;
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // respond to menu item selection
        if (id == android.R.id.home) {
            // The Up arrow goes through exit(), so it behaves exactly like Back, including the
            // interstitial and the slide animation.
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; exit() does the finish itself.
        exit();
    }

    /**
     * Method to exit.
     */
    protected void exit() {
        final MyApplication app = ((MyApplication) getApplication());
        // Shown before finish(). Paths that must not show an ad use exitNoAd() instead.
        app.showInterstitial();
        this.finish();
        // Must come right after finish() to override the exit animation for this transition.
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
    }
    protected void exitNoAd() {
        this.finish();
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
    }
}
