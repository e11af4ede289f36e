package com.syritix.bluetoothsdp.find;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.syritix.bluetoothsdp.BaseActivity;
import com.syritix.bluetoothsdp.BluetoothDeviceHolder;
import com.syritix.bluetoothsdp.R;
import com.syritix.bluetoothsdp.common.Utility;

import java.util.List;

/**
 * FindDeviceActivity class provides functionality for scanning the results for perticular device
 */
public class FindDeviceActivity extends BaseActivity {

    public static final String TAG = FindDeviceActivity.class.getSimpleName();
    public static final String DEVICES_KEY = "device";
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 10;

    /**
     * Set only in startLEScan and cleared in onPause, so startScan is not called twice with the
     * same callback.
     */
    private boolean scanningInProgress = false;
    private BluetoothLeScanner bluetoothLeScanner;
    private String address;
    private TextView distance;

    /**
     * Only the address is passed; scan results are matched against it.
     */
    public static Intent getFindDeviceActivityIntent(Context context, BluetoothDeviceHolder device){
        Intent intent = new Intent(context, FindDeviceActivity.class);
        intent.putExtra(DEVICES_KEY,device.getBluetoothDevice().getAddress());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_devices);
        Intent intent = getIntent();
        // Without the address extra the activity exits, and the fields below, including distance,
        // stay unset.
        if(intent == null || intent.getExtras() == null ||
                !intent.getExtras().containsKey(FindDeviceActivity.DEVICES_KEY)){
            Utility.showToast(this,getString(R.string.ops_something_wrong));
            exit();
        }else {
            address = getIntent().getStringExtra(FindDeviceActivity.DEVICES_KEY);
            setupToolBar(address);
            adView = findViewById(R.id.ad_view);
            LinearLayout adContainer = findViewById(R.id.facebook_banner_layout);
            facebookBanner =
                    new com.facebook.ads.AdView(this,
                            getString(R.string.facebook_adv_sdk_key_banner),
                            AdSize.BANNER_HEIGHT_50);
            adContainer.addView(facebookBanner);
            Utility.loadBannerAd(this, adView, facebookBanner);
            distance = findViewById(R.id.distance);
            // getDefaultAdapter returns null on hardware without Bluetooth; onResume fetches it
            // again while null.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(checkForDeviceOnline()){
            // for bluetooth adapter
            if(bluetoothAdapter == null)
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // for ble scanner currently available since 5.0 or api 21 or above
            if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                // The scanner is kept once non-null. getBluetoothLeScanner returns null while
                // Bluetooth is off, which startLEScan checks.
                if(bluetoothLeScanner == null)
                    bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            // search devices in range of some distance
            searchDevices();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a scan started here is stopped. Clearing the flag lets the next onResume start a
        // fresh one.
        if( scanningInProgress) {
            // Stops scanning while the activity is not in the foreground.
            if(checkForDeviceOnline()) {
                // ble scan stops
                bluetoothLeScanner.stopScan(mLeScanCallback);
                bluetoothLeScanner.flushPendingScanResults(mLeScanCallback);
            }
            scanningInProgress = false;
        }
    }

    /*
    * This function check the api feature
    * From api 21 or above the scanning method will be done by new api called bluetooth_le
    * Check the device permission to access the device location
    * */
    private void searchDevices() {
        try {
            if(checkForDeviceOnline()) {
                //for api level 23 or above is to provide the  location permission
                if (android.os.Build.VERSION_CODES.M <= android.os.Build.VERSION.SDK_INT) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                            // No scan starts on this path. A later searchDevices call, such as
                            // from onResume after the permission prompt, starts it once granted.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
                    } else {
                        // permission is given for M and above
                        if (checkForDeviceOnline()) {
                            // On M and above the scan also needs location services switched on;
                            // otherwise only a toast is shown.
                            if (!Utility.isLocationEnable(this)) {// check if location is enabled for m and above then only scan devices
                                Utility.showToast(this, getString(R.string.location_help_text_on_m));
                            } else {
                                startLEScan();
                            }
                        }
                    }
                } else { //device having api level less than m access coarse location is in install permission
                    if (checkForDeviceOnline()) {
                        startLEScan();
                    }
                }
            }
        }catch (Exception e){
            // Any failure is logged and reported, never rethrown, so onResume carries on.
            e.printStackTrace();
            Utility.reportException(TAG, "searchDevices "+e.getMessage(), e);
        }
    }

    /*
    * getting the devices as per the api value start the scanning
    * */
    private synchronized void startLEScan() {
        // If Bluetooth is enabled start the scanning
        if(checkForDeviceOnline() && bluetoothLeScanner != null){
            // The flag keeps a second startScan with the same callback from running, which would
            // end in SCAN_FAILED_ALREADY_STARTED.
            if(!scanningInProgress) {
                scanningInProgress = true;
                bluetoothLeScanner.startScan(mLeScanCallback);
                toggleProgressBarVisibility(true);
            }
        }else{
            // Reached when Bluetooth is off or no LE scanner exists: the spinner is hidden and
            // distance is marked unknown.
            toggleProgressBarVisibility(false);
            distance.setText(R.string.distance_unknown);
        }
    }

    private void toggleProgressBarVisibility(boolean isVisible){
        if(isVisible)
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    // Device scan callback for api 21 or above it provides the scan functionality.
    private final ScanCallback mLeScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            // Results without a device are dropped.
            if(result.getDevice() != null) {
                addResult(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            Utility.print(TAG,"Received " + results.size() + " batch results:\n");
            for (ScanResult batchResult : results) {
                addResult(batchResult);
            }
        }

        private synchronized void addResult(final ScanResult result){
            BluetoothDevice device = result.getDevice();
            //handle the result only if it belongs to the requested device
            if(!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equalsIgnoreCase(address)) {
                try {
                    // Only results whose address equals the requested one, ignoring case, reach
                    // here.
                    int currentRssi = result.getRssi();
                    // getTxPower exists from API 26 and returns TX_POWER_NOT_PRESENT when the
                    // advertisement carries no TX power. In that case -59 is used as the reference.
                    int rssiAt1m = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && result.getTxPower() != ScanResult.TX_POWER_NOT_PRESENT ?
                            result.getTxPower() : -59;

                    // Example: rssi -79 with reference -59 gives 10^(20/20) = 10 m, and rssi -59
                    // gives 1 m.
                    double distMeters = getDistance(currentRssi, rssiAt1m);

                    distance.setText(String.format(getString(R.string.signal_strength), currentRssi));
                    distance.setTextColor(Utility.getColorForRssi(FindDeviceActivity.this, currentRssi));
                    // Every matching result raises its own toast with the distance.
                    Utility.showToast(FindDeviceActivity.this,String.format(getString( R.string.distance_formatter), distMeters));
                    Utility.print(TAG, "rssi " + currentRssi + ", name " + device.getName() +
                            ", add " +
                            device.getAddress() +" avg distance "+distMeters);
                }catch (Exception e){
                    Utility.reportException(TAG, "error in rssi", e);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            switch (errorCode){
                case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                    Utility.showToast(FindDeviceActivity.this,
                            "Scan failed: already started." );
                    break;
                case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                    Utility.showToast(FindDeviceActivity.this,
                            "Scan failed: app registration failed." );
                    break;
                case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                    Utility.showToast(FindDeviceActivity.this,
                            "Scan failed: feature unsupported." );
                    break;
                case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                    Utility.showToast(FindDeviceActivity.this,
                            "Scan failed: internal error." );
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back press goes through exit() instead of the default handling.
        exit();
    }

    @Override
    public void exit() {
        super.exit();
    }

    /**
     * Log-distance model with path-loss exponent 2: rssi is the measured value, rssiAt1m the
     * reference at one metre. Each 20 dB weaker signal multiplies the distance by ten.
     * Example: -69 measured against -59 gives 10^(10/20), about 3.16 m.
     */
    private double getDistance(int rssi, int rssiAt1m){
        Utility.print(TAG,"Diff "+(rssiAt1m-rssi));
        return Math.pow(10d, ((double) rssiAt1m - rssi) / (10 * 2));
    }


    /**
     * rssi 0 is treated as no reading and returns -1. ratio is rssi over -59. Below 1 the result
     * is ratio^10, so -50 gives about 0.19 m. Otherwise a power fit applies, so -70 gives about
     * 3.47 m.
     */
    private double calculateDistance(int rssi){
        if (rssi == 0) return -1.0;

        double ratio = rssi*1.0/-59;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        } else {
            return (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
        }
    }

}
