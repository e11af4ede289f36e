/*
 * Main screen of a Bluetooth scanner: it switches the adapter on or off, runs classic discovery
 * through a broadcast receiver and LE scans through a ScanCallback, and shows the results. Both
 * scan paths write into the shared foundDevices map, keyed by device address. The handler then
 * snapshots that map, sorts it and renders it. A scan must be started through searchDevices, which
 * first checks the location permission and location services. The class also runs the update,
 * rating and purchase dialogs, remote config, banner and rewarded-video ads, and in-app billing.
 * Each dialog answer comes back to onPositiveClick or onNegativeClick as an integer id.
 */
package com.syritix.bluetoothsdp;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syritix.bluetoothsdp.billing.BillingManager;
import com.syritix.bluetoothsdp.common.AlertDialogFragment;
import com.syritix.bluetoothsdp.common.Utility;
import com.syritix.bluetoothsdp.server.GattServerActivity;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
        , DeviceListAdapter.OnPairButtonClickListener, AlertDialogFragment.AlertDialogClickListener, NavigationView.OnNavigationItemSelectedListener, RewardedVideoAdListener, BillingManager.BillingUpdatesListener {

    private static final String TAG = "MainActivity";
    /**
     * Serves as the request code for enabling Bluetooth in onActivityResult and also as the
     * handler message "what" that ends a timed LE scan.
     */
    private static final int BLUETOOTH_ON_RESULT = 1;
    /**
     * LE scan length in milliseconds; startLEDiscovery posts the stop message after this delay.
     */
    private static final int SCAN_TIME = 15000;//15 sec.
    private static final int BLUETOOTH_DISCOVERABLE = 5;
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 10;
    private Button pairedButton, scanButton, leScanButton, visibility_on_off;
    private Switch on_off_switch;
    private LinearLayout listView;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * Holds every device found in the current scan, keyed by hardware address. A device seen twice
     * keeps only its latest holder, so the newest RSSI wins. startLEDiscovery and startDiscovery
     * clear the map before each scan.
     */
    protected final Map<String, BluetoothDeviceHolder> foundDevices = new HashMap<>();
    private boolean receiverRegistered;
    private FragmentManager fragmentManager;
    private boolean scanningInProgress = false, leScanningInProgress = false;
    private boolean discoverable = false, fromBroadCast;
    private long startTime;
    /**
     * Sorted snapshot of foundDevices taken by the handler; setDeviceList renders only this list,
     * not the live map.
     */
    private List<BluetoothDeviceHolder> holderList;
    /**
     * showUI records that results arrived while the activity was hidden, so onResume can draw them
     * later. isNewLaunch limits the rating and remote-config work to the first resume of this
     * instance.
     */
    private boolean isUpdateDialogVisible = false, isFCDialogVisible, isNewLaunch, showUI;
    /**
     * Starts from the stored preference and is overwritten when remote config is fetched.
     */
    public boolean findDeviceEnable;
    /**
     * Localized strings and a margin cached once in onCreate, public so other classes can read
     * them without a resource lookup per row.
     */
    public String pair, unpair, strength, strength_negative, connect, tx_strength, tx_strength_negative, no_name,
            service_list_uuids_string, updated, majorString, minorString;
    private FirebaseAnalytics mFirebaseAnalytics;
    public int margin;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private TextView adv_help_text, location_help_text;
    private Button locationButton;
    /**
     * leScanRequested remembers which scan type asked for the location permission, so the
     * permission callback can resume the same kind of scan.
     */
    private boolean leAvailable, billingReady, leScanRequested;
    private com.facebook.ads.AdView facebookBanner;
    private AdView adView;
    private RewardedVideoAd mRewardedVideoAd;
    private boolean isActivityVisible;
    public static final String BASE_64_ENCODED_PUBLIC_KEY_2 = "XmzoVAVUXMDh6V5CBGz1w7uKAW/dM1lvDZFKrHMW9SK+SmaQ+Zoz1LYQWbiB2bT5eRwm3Zuht56nI3pCdA5m6bAC4kqDKZWByKY0vuJxQxfKyYxjlyG0";
    private BillingManager mBillingManager;
    private SkuDetails skuDetails;
    private Purchase myPurchase;
    private DrawerLayout drawerLayout;
    /**
     * Set by onRewarded and read in onRewardedVideoAdClosed, so the reward only opens the server
     * screen once the ad has closed.
     */
    private boolean rewarded;
    /**
     * Counts consecutive failed rewarded-ad loads; reset to zero when a load succeeds.
     */
    private short numOfReloadTry;

    /**
     * Rebuilds the result rows from holderList; with a null view or list it only hides the
     * progress indicator and reports the count. The toast count comes from foundDevices, which
     * holds the same entries as the snapshot.
     */
    private void setDeviceList() {
        if (listView != null && holderList != null) {
            listView.removeAllViews();
            for (BluetoothDeviceHolder holder : holderList) {
                new ListItem(MainActivity.this, listView, true).addView(holder);
            }
        }
        toggleProgressBarVisibility(false);
        Utility.showToast(MainActivity.this, String.format(getString(R.string.scan_complete), foundDevices.size()));
    }

    /**
     * Runs on the main looper, so scan callbacks and receiver events can hand results over to the
     * UI thread here. Message 1 is the LE scan timeout or the LE stop; message 2 comes from
     * classic discovery finishing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Only an LE timeout needs the scanner stopped; classic discovery has already ended
            // when message 2 arrives.
            if (msg.what == BLUETOOTH_ON_RESULT) {
                scanLeDevice(false);
            }
            holderList = new ArrayList<>(foundDevices.values());
            // strongest signal first
            Collections.sort(holderList, new Comparator<BluetoothDeviceHolder>() {
                @Override
                public int compare(BluetoothDeviceHolder o1, BluetoothDeviceHolder o2) {
                    // Arguments are reversed to sort in descending order, so an RSSI of -40 comes
                    // before -80.
                    return Integer.compare(o2.getRssi(), o1.getRssi());
                }
            });
            // Views are not touched while the activity is hidden; showUI makes onResume call
            // setDeviceList instead.
            if (!MainActivity.this.isActivityVisible) {
                showUI = true;
            } else {
                setDeviceList();
            }

        }
    };

    private final ScanCallback mLeScanCallback =
            new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // Results without a device are dropped because addResult keys the map by the
                    // device address.
                    if (result.getDevice() != null)
                        addResult(result);
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    Utility.print(TAG, "Received " + results.size() + " batch results:\n");
                    for (ScanResult result : results) {
                        addResult(result);
                    }
                }

                // Turns one scan result into a holder and stores it by address, replacing any
                // earlier entry for that device. It is synchronized because both single and batch
                // callbacks feed it.
                private synchronized void addResult(ScanResult result) {
                    BluetoothDeviceHolder holder = new BluetoothDeviceHolder(result.getDevice(), result.getRssi());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // When the advertisement carries no TX power, -59 is used as the reference
                        // for the distance estimate. The TX power field itself is stored as -1
                        // instead.
                        holder.setDistance(calculateDistance(result.getTxPower() != ScanResult.TX_POWER_NOT_PRESENT ? result.getTxPower() : -59, result.getRssi()));
                        holder.setAdvertisingInterval(result.getPeriodicAdvertisingInterval());
                        holder.setAdvertisingSid(result.getAdvertisingSid());
                        if (result.getTxPower() == ScanResult.TX_POWER_NOT_PRESENT) {
                            holder.setTxPower(-1);
                        } else {
                            holder.setTxPower(result.getTxPower());
                        }
                    }
                    holder.setLe(true);

                    if (result.getScanRecord() != null) {
                        ScanRecord scanRecord = result.getScanRecord();
                        holder.setName(scanRecord.getDeviceName());
                        holder.setAdvertiseFlags(scanRecord.getAdvertiseFlags());
                        holder.setParcelUuidList(scanRecord.getServiceUuids());
                        // Converts the result timestamp from nanoseconds since boot into
                        // wall-clock milliseconds. Example: current time 1,000,050,000 ms,
                        // elapsedRealtime 50,000 ms and a timestamp of 49,000,000,000 ns (49,000
                        // ms) give 1,000,049,000 ms, one second ago.
                        holder.setScanTimeMillis(System.currentTimeMillis() - SystemClock.elapsedRealtime() + result.getTimestampNanos() / 1000000L);
                        holder.setScanRecord(scanRecord.getBytes());
                        holder.setManufacturerData(scanRecord.getManufacturerSpecificData());
                    }
                    // The advertised name is preferred; the name cached on the device is used only
                    // when the scan record has none.
                    if (TextUtils.isEmpty(holder.getName()))
                        holder.setName(result.getDevice().getName());
                    foundDevices.put(holder.getBluetoothDevice().getAddress(), holder);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    // Only a toast is shown; the in-progress flag and the scheduled stop message
                    // stay as they are.
                    switch (errorCode) {
                        case SCAN_FAILED_ALREADY_STARTED:
                            Utility.showToast(MainActivity.this, "Scan failed: already started.");
                            break;
                        case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                            Utility.showToast(MainActivity.this, "Scan failed: app registration failed.");
                            break;
                        case SCAN_FAILED_INTERNAL_ERROR:
                            Utility.showToast(MainActivity.this, "Scan failed: internal error.");
                            break;
                        case SCAN_FAILED_FEATURE_UNSUPPORTED:
                            Utility.showToast(MainActivity.this, "Scan failed: feature unsupported.");
                            break;
                        default:
                            break;
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start time, measured later in onResume to log how long the launch took.
        startTime = System.currentTimeMillis();
        // Users who still see ads get the layout with the purchase option, a banner, a
        // rewarded-video ad and the billing manager. Other users get the plain layout with the
        // banner hidden, and mBillingManager stays null.
        if (Utility.showAds(this)) {
            setContentView(R.layout.activity_main_purchase);
            adView = findViewById(R.id.ad_view);
            Utility.loadBannerAd(this, adView, null);
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            mBillingManager = new BillingManager(this, this);
            loadRewardedVideoAd();
        } else {
            setContentView(R.layout.activity_main);
            adView = findViewById(R.id.ad_view);
            adView.setVisibility(View.GONE);
        }

        findDeviceEnable = Utility.isFindDevice(this);
        fragmentManager = getSupportFragmentManager();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter none of the controls are bound; onResume then shows the
        // incompatibility dialog, whose positive button (id 101) exits.
        if (bluetoothAdapter != null) {
            pairedButton = findViewById(R.id.pairedButton);
            scanButton = findViewById(R.id.scanButton);
            leScanButton = findViewById(R.id.leScanButton);
            // Builds with the BLE flag set hide the classic discovery button, leaving only LE
            // scanning.
            if (BuildConfig.BLE) {
                scanButton.setVisibility(View.GONE);
            }
            visibility_on_off = findViewById(R.id.visibility_on_off);
            listView = findViewById(R.id.list_item);
            on_off_switch = findViewById(R.id.on_off_switch);
            // Runs before the switch listener is attached on the line below, so setting the
            // initial state here starts no scan.
            setBTToggleState();
            location_help_text = findViewById(R.id.location_help_text);
            locationButton = findViewById(R.id.location_button);

            pairedButton.setOnClickListener(this);
            scanButton.setOnClickListener(this);
            leScanButton.setOnClickListener(this);
            visibility_on_off.setOnClickListener(this);
            locationButton.setOnClickListener(this);
            on_off_switch.setOnCheckedChangeListener(this);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            drawerLayout = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();


            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            Menu menu = navigationView.getMenu();
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                // Stops at the first failure instead of retrying each remaining menu item.
                try {
                    Utility.setMenuIconColor(menu.getItem(i), this);
                } catch (Exception e) {
                    Utility.printError(TAG, "error while setting color to menu " + e.getMessage(), e);
                    break;
                }
            }
            try {
                View header = navigationView.getHeaderView(0);
                TextView versionTv = header.findViewById(R.id.drawer_title);
                versionTv.setText(String.format(getString(R.string.app_name_version), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
            } catch (Exception e) {
                Utility.printError(TAG, "error while setting version in drawer " + e.getMessage(), e);
            }
            isNewLaunch = true;
            // The LE scanner is fetched only on hardware that supports LE; otherwise leAvailable
            // stays false and every LE path is skipped.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                leAvailable = true;
            } else {
                leScanButton.setVisibility(View.GONE);
            }

            pair = getString(R.string.pair);
            unpair = getString(R.string.unpair);
            strength = getString(R.string.strength);
            strength_negative = getString(R.string.strength_negative);
            tx_strength = getString(R.string.tx_strength);
            tx_strength_negative = getString(R.string.tx_strength_negative);
            service_list_uuids_string = getString(R.string.service_list_uuids);
            no_name = getString(R.string.no_name);
            updated = getString(R.string.updated);
            majorString = getString(R.string.major);
            minorString = getString(R.string.minor);
            connect = getString(R.string.connect);
            margin = (int) getResources().getDimension(R.dimen.margin_small);
        }

    }

    /**
     * Starts crash reporting and analytics, then fetches remote config. On success it stores the
     * force-update flag, the required version, the share URL and the find-device switch in
     * preferences, choosing the key names by build flavor. The update check runs again at once
     * when a forced update is set. It is called only on the first resume of this instance.
     */
    private void initFireBase() {
        Fabric.with(this, new Crashlytics());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete
                            (@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean isFCUPdate = mFirebaseRemoteConfig.getBoolean(BuildConfig.BLE ? "fcupdate_ble" : "fcupdate");
                            int versionFromConfig = (int) mFirebaseRemoteConfig.getLong(BuildConfig.BLE ? "fcupdate_version_ble" : "fcupdate_version");
                            String shorturl = mFirebaseRemoteConfig.getString(BuildConfig.BLE ? "short_url_ble" : "short_url");
                            Utility.setShortUrl(MainActivity.this, shorturl);
                            Utility.setForceUpdate(MainActivity.this, isFCUPdate);
                            Utility.setRemoteVersion(MainActivity.this, versionFromConfig);
                            Utility.setFindDevice(MainActivity.this, mFirebaseRemoteConfig.getBoolean("find_device"));
                            findDeviceEnable = mFirebaseRemoteConfig.getBoolean("find_device");
                            Utility.print(TAG, "Fetch Succeeded findDeviceEnable " + findDeviceEnable + ", fcupdate " + isFCUPdate);

                            if (isFCUPdate)
                                checkForFCUpdate();
                        } else {
                            Utility.printError(TAG, "Fetch Failed");
                        }
                    }
                }).addOnFailureListener(MainActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Utility.printError(TAG, "Fetch Failed msg = " + e.getMessage());
            }
        });

    }

    /**
     * The switch shows on only when the adapter reports STATE_ON and is also enabled; any
     * transitional state shows off.
     */
    private void setBTToggleState() {
        if (bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON && bluetoothAdapter.isEnabled())
            on_off_switch.setChecked(true);
        else
            on_off_switch.setChecked(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        long resumeStart = System.currentTimeMillis();
        isActivityVisible = true;
        if (bluetoothAdapter != null) {
            // The first resume starts remote config; later resumes hide the location help if the
            // user has since turned location on.
            if (isNewLaunch) {
                initFireBase();
                Utility.print(TAG, "time taken " + (System.currentTimeMillis() - startTime) + ", time to inti firebase " + (System.currentTimeMillis() - resumeStart));
            } else {
                if (Utility.isLocationEnable(this)) {
                    location_help_text.setVisibility(View.GONE);
                    locationButton.setVisibility(View.GONE);
                }
            }
            // The update check runs before the rating check on purpose: a forced or soft update
            // dialog sets flags that stop a rating dialog from also appearing.
            checkForFCUpdate();
            checkForRatingDialog();
            if (bluetoothAdapter == null)
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                // The receiver is registered only while Bluetooth is on; onPause unregisters it,
                // so each registration is paired with a visible period.
                if (bluetoothAdapter.isEnabled())
                    registerReceiver();
                if (on_off_switch != null) {
                    setBTToggleState();
                }
            }
            // Draws results that arrived while the activity was hidden.
            if (showUI) {
                showUI = false;
                setDeviceList();
            }
            ((MyApplication) getApplication()).loadInterstitial();
        } else
            Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.not_compat_title), getString(R.string.not_compat_body), getString(R.string.exit), null, 101);
        Utility.print(TAG, "time taken by onresume " + (System.currentTimeMillis() - resumeStart));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityVisible = false;
        unRegisterReceiver();
    }

    /**
     * Marked invisible here because fragment transactions committed after the state is saved throw
     * IllegalStateException. The visibility flag is passed to the dialog helper.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        isActivityVisible = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.on_off_switch) {
            int state = bluetoothAdapter.getState();
            if (isChecked && state == BluetoothAdapter.STATE_OFF && !bluetoothAdapter.isEnabled()) {
                Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                try {
                    startActivityForResult(btIntent, BLUETOOTH_ON_RESULT);
                } catch (Exception e) {
                    Utility.reportException(TAG, "onCheckedChanged " + e.getMessage(), e);
                }
            } else if (state == BluetoothAdapter.STATE_ON && bluetoothAdapter.isEnabled()) {
                if (isChecked) {
                    // The receiver sets fromBroadCast just before it checks the switch on a state
                    // change, so that programmatic check is consumed here without starting a scan.
                    if (fromBroadCast)
                        fromBroadCast = false;
                    else
                        searchDevices(false);
                } else {
                    bluetoothAdapter.disable();
                    toggleProgressBarVisibility(false);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user refuses to enable Bluetooth, the switch is unchecked. Because the adapter
        // is still off, onCheckedChanged then takes neither branch.
        if (requestCode == BLUETOOTH_ON_RESULT) {
            if (resultCode == RESULT_OK) {
                searchDevices(false);
            } else {
                on_off_switch.setChecked(false);
                Utility.showToast(this, getString(R.string.bluetooth_permission_denied));
            }
        } else if (requestCode == BLUETOOTH_DISCOVERABLE) {
            // For a discoverable request the system returns the granted duration as the result
            // code, so 180 matches the 180 seconds asked for in onClick. The request for 1 second
            // used to cancel is not matched here; the scan-mode broadcast resets the state
            // instead.
            if (resultCode == 180) {
                discoverable = true;
                visibility_on_off.setText(getString(R.string.visible_cancel));
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted!
                    if (checkForDeviceOnline())
                        if (leAvailable && leScanRequested) {
                            searchDevices(true);
                        } else
                            searchDevices(false);
                } else {
                    // permission denied
                    Utility.showToast(MainActivity.this, getString(R.string.location_permission_denied));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pairedButton:
                if (checkForDeviceOnline())
                    showPairedDevices();
                break;
            case R.id.scanButton:
                if (checkForDeviceOnline()) {
                    // A running LE scan is stopped first so that classic discovery is not started
                    // while an LE scan is active.
                    if (leScanningInProgress) {
                        scanLeDevice(false);
                    }
                    searchDevices(false);
                }
                break;
            case R.id.leScanButton: {
                if (checkForDeviceOnline()) {
                    // The LE button is refused during classic discovery. Pressing it during an LE
                    // scan reaches startLEDiscovery, which stops that scan.
                    if (scanningInProgress)
                        Toast.makeText(MainActivity.this, getString(R.string.scanning_progress), Toast.LENGTH_LONG).show();
                    else
                        searchDevices(true);
                }
            }
            break;
            case R.id.visibility_on_off:
                if (checkForDeviceOnline()) {
                    // To turn visibility off, a new discoverable request with a 1-second duration
                    // is made, which lets it lapse almost at once.
                    if (discoverable)
                        handleDiscoverable(1);
                    else
                        handleDiscoverable(180);
                }
                break;
            case R.id.location_button: {
                Utility.openSetting(MainActivity.this);
            }
            break;
        }
    }

    /**
     * Listens for found devices, discovery start and finish, adapter state and scan-mode changes.
     * The flag lets unRegisterReceiver avoid unregistering a receiver that is not registered.
     */
    private void registerReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        registerReceiver(receiver, intentFilter);
        receiverRegistered = true;
    }

    private void unRegisterReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        // Clearing this means a discovery-finished event after the pause is no longer treated as
        // the end of an active scan.
        scanningInProgress = false;
    }

    /**
     * Single entry point for both scan kinds. On Android M and later it first requests coarse
     * location, remembering le for the callback. It then requires location services to be on
     * before scanning, and otherwise shows the location help and a button to open settings. Any
     * exception is reported rather than thrown.
     */
    private void searchDevices(boolean le) {

        try {
            if (bluetoothAdapter != null) {
                if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    leScanRequested = le;
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
                } else if (checkForDeviceOnline()) {
                    if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                        if (Utility.isLocationEnable(this)) {
                            location_help_text.setVisibility(View.GONE);
                            locationButton.setVisibility(View.GONE);
                            if (le)
                                startLEDiscovery();
                            else
                                startDiscovery();
                        } else {
                            listView.removeAllViews();
                            location_help_text.setVisibility(View.VISIBLE);
                            locationButton.setVisibility(View.VISIBLE);
                            Utility.showToast(MainActivity.this, getString(R.string.location_help_text_on_m));
                        }
                    } else {
                        if (le)
                            startLEDiscovery();
                        else
                            startDiscovery();
                    }
                }
            } else {
                Utility.showToast(MainActivity.this, getString(R.string.bluetooth_off));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utility.reportException(TAG, "searchDevices " + e.getMessage(), e);
        }

    }

    /**
     * Acts as a toggle. When idle it clears old results, starts the LE scan and schedules the stop
     * after SCAN_TIME. When a scan is running it stops it and posts an immediate render of what
     * was found so far.
     */
    private void startLEDiscovery() {
        if (leAvailable) {
            if (!leScanningInProgress) {
                foundDevices.clear();
                listView.removeAllViews();
                Utility.showToast(MainActivity.this, getString(R.string.scanning_devices));
                toggleProgressBarVisibility(true);
                scanLeDevice(true);
                handler.sendEmptyMessageDelayed(BLUETOOTH_ON_RESULT, SCAN_TIME);
            } else {
                scanLeDevice(false);
                toggleProgressBarVisibility(false);
                handler.sendEmptyMessage(BLUETOOTH_ON_RESULT);
            }
        }
    }

    /**
     * Does nothing while a discovery is already running. It registers the receiver again before
     * starting, so ACTION_FOUND events reach foundDevices even if onResume registered nothing
     * because Bluetooth was off then.
     */
    private synchronized void startDiscovery() {
        if (checkForDeviceOnline() && !scanningInProgress) {
            foundDevices.clear();
            listView.removeAllViews();
            scanningInProgress = true;
            registerReceiver();
            bluetoothAdapter.startDiscovery();
            Utility.showToast(MainActivity.this, getString(R.string.scanning_devices));
            toggleProgressBarVisibility(true);
        }
    }

    /**
     * Starts the LE scan only when the adapter is on; any other call, including a start request
     * with the adapter off, takes the stop branch. Stopping flushes queued batch results into the
     * callback and removes the pending timeout message.
     */
    private synchronized void scanLeDevice(final boolean enable) {
        try {
            if (leAvailable) {
                if (enable && bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    leScanButton.setText(getText(R.string.stop_le_scan));
                    // The scanner is fetched again if needed, since it could not be obtained in
                    // onCreate while Bluetooth was off.
                    if (bluetoothLeScanner == null) {
                        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                    }
                    // startScan is skipped when a scan is already running, to avoid registering
                    // the same callback twice.
                    if (!leScanningInProgress)
                        bluetoothLeScanner.startScan(mLeScanCallback);
                    leScanningInProgress = true;
                } else {
                    leScanButton.setText(getText(R.string.start_le_scan));
                    if (leScanningInProgress && bluetoothLeScanner != null) {
                        bluetoothLeScanner.stopScan(mLeScanCallback);
                        bluetoothLeScanner.flushPendingScanResults(mLeScanCallback);
                    }
                    leScanningInProgress = false;
                    handler.removeMessages(BLUETOOTH_ON_RESULT);
                }
            }
        } catch (IllegalStateException e) {
            Utility.printError(TAG, "scanLeDevice " + enable + ", " + e.getMessage(), e);
            Utility.reportException(TAG, "scanLeDevice " + enable + ", " + e.getMessage(), e);
        }
    }

    /**
     * Asks the system dialog to make the device discoverable for dur seconds. The result is
     * handled in onActivityResult under BLUETOOTH_DISCOVERABLE.
     */
    private void handleDiscoverable(int dur) {
        if (checkForDeviceOnline()) {
            try {
                Intent discoverable = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                discoverable.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, dur);
                startActivityForResult(discoverable, BLUETOOTH_DISCOVERABLE);
            } catch (ActivityNotFoundException e) {
                Utility.printError(TAG, "handleDiscoverable " + e.getMessage(), e);
                Utility.reportException(TAG, "handleDiscoverable " + e.getMessage(), e);
                Toast.makeText(this, getString(R.string.activity_not_found), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Utility.printError(TAG, "handleDiscoverable " + e.getMessage(), e);
                Utility.reportException(TAG, "handleDiscoverable " + e.getMessage(), e);
            }
        }
    }


    /**
     * Wraps each bonded device without RSSI and opens the paired-device screen. An empty or null
     * set only shows a toast.
     */
    private void showPairedDevices() {
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices == null || pairedDevices.size() == 0) {
            Utility.showToast(MainActivity.this, getString(R.string.no_pair_devices));
        } else {
            ArrayList<BluetoothDeviceHolder> bondedDevice = new ArrayList<>();
            for (BluetoothDevice bluetoothDevice : pairedDevices) {
                bondedDevice.add(new BluetoothDeviceHolder(bluetoothDevice));
            }
            startAnotherActivity(PairedDeviceListActivity.getPairedDeviceListActivityIntent(this, bondedDevice));
        }
    }

    /**
     * Used as the guard before every Bluetooth action. Its false branch also shows the "Bluetooth
     * off" toast, so each failed check informs the user.
     */
    private boolean checkForDeviceOnline() {
        if (bluetoothAdapter != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON && bluetoothAdapter.isEnabled()) {
            return true;
        } else {
            Utility.showToast(MainActivity.this, getString(R.string.bluetooth_off));
            return false;
        }
    }

    /**
     * Reports only classic discovery; an LE scan in progress does not count.
     */
    @Override
    public boolean isScanningInProgress() {
        return scanningInProgress;
    }

    /**
     * A saved version of 0 means first run: the current version is just stored. With a forced
     * update flagged, the flag clears only when current is at least both the saved and the remote
     * version. Otherwise the blocking dialog 103 is shown. Example: current 20, saved 20, remote
     * 21 shows the dialog. Without the flag, the soft update check runs.
     */
    private void checkForFCUpdate() {
        int currentVersion = BuildConfig.VERSION_CODE;
        int savedVersion = Utility.getVersion(this);
        boolean isFCUPdate = Utility.isForceUpdate(this);
        Utility.print(TAG, "currentVersion " + currentVersion + ", savedVersion " + savedVersion + ", versionFromConfig " + ", isFCUPdate " + isFCUPdate);
        if (savedVersion == 0) {
            Utility.setCurrentVersion(this, currentVersion);
        } else if (isFCUPdate) {
            int versionFromConfig = Utility.getRemoteVersion(this);
            if (savedVersion <= currentVersion && currentVersion >= versionFromConfig) {
                Utility.setCurrentVersion(this, currentVersion);
                Utility.setForceUpdate(this, false);
                Utility.print(TAG, "App has been updated, setForceUpdate false");
            } else {
                Utility.print(TAG, "setForceUpdate true versionFromConfig " + Utility.getRemoteVersion(this));
                Utility.setForceUpdate(this, true);
                isFCDialogVisible = true;
                Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.update), getString(R.string.update_text), getString(R.string.ok), null, 103);
            }
        } else {
            Utility.setCurrentVersion(this, currentVersion);
            checkForNormalUpdateDialog();
        }
    }

    /**
     * Skipped while the forced dialog is showing. When the remote version is higher than the
     * current one (for example 21 against 20), the optional dialog 114 is shown and isNewLaunch is
     * cleared, so the rating check that follows shows nothing.
     */
    private void checkForNormalUpdateDialog() {
        if (!isFCDialogVisible) {
            int currentVersion = BuildConfig.VERSION_CODE;
            int savedVersion = Utility.getVersion(this);
            int versionFromConfig = Utility.getRemoteVersion(this);
            Utility.print(TAG, "checkForNormalUpdateDialog currentVersion " + currentVersion + ", savedVersion " + savedVersion + ", versionFromConfig " + versionFromConfig);

            if (savedVersion == 0) {
                Utility.setCurrentVersion(this, currentVersion);
            } else {
                if (currentVersion < versionFromConfig) {
                    //show pop
                    isUpdateDialogVisible = true;
                    Utility.print(TAG, "App needs update, create a dialog");
                    Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.update), getString(R.string.update_soft_text), getString(R.string.yes), getString(R.string.no), 114);
                    isNewLaunch = false;
                } else {
                    Utility.setCurrentVersion(this, currentVersion);
                }
            }
        }
    }

    /**
     * Counts launches and picks at most one dialog per new launch. Launch 1 shows location help
     * (120). Even launches show share (110) when divisible by 3, otherwise rate (102) while fewer
     * than 2 rating taps are recorded. Odd launches show the purchase dialog (129) to ad users. So
     * launch 2 shows rate, 3 purchase, 6 share.
     */
    private void checkForRatingDialog() {
        if (!isFCDialogVisible && isNewLaunch) {
            int INITIAL_LAUNCH = 1;
            int FREQUENCY_OF_LAUNCH = 3;
            int launches = Utility.increaseNoOfLaunches(Utility.getSharedPreference(this));
            Utility.print(TAG, "checkForRatingDialog launches " + launches + ", FREQUENCY_OF_LAUNCH ");
            if (launches > INITIAL_LAUNCH) {
                if (launches % 2 == 0) {
                    if (launches % FREQUENCY_OF_LAUNCH == 0) {
                        launchRatingDialog(110);
                    } else if (Utility.getNoOfYesClicked(Utility.getSharedPreference(this)) < 2) {
                        launchRatingDialog(102);
                    }
                } else if (Utility.showAds(this)) {
                    launchRatingDialog(129);
                }
            } else {
                Utility.showLocationFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.requires_location), getString(R.string.location_help_text), getString(R.string.ok), getString(R.string.visit_online), 120);
            }
            isNewLaunch = false;

        } else {
            isNewLaunch = false;
        }
    }

    /**
     * Shows dialogs 102, 110, 126, 127 or 129 after 700 ms. Visibility is checked when the delay
     * ends, so a dialog is dropped if the user has left the screen by then.
     */
    private void launchRatingDialog(final int id) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (MainActivity.this.isActivityVisible) {
                        isNewLaunch = false;
                        Utility.print(TAG, "launchRatingDialog show");
                        switch (id) {
                            case 102: {
                                Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.rate), getString(R.string.rate_app_message), getString(R.string.yes), getString(R.string.no), id);
                            }
                            break;
                            case 110:
                                Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.share_title), getString(R.string.share_button), getString(R.string.yes), getString(R.string.no), id);
                                break;
                            case 126: {
                                Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.purchase_declined), getString(R.string.card_declined), getString(R.string.yes), getString(R.string.no), 126);
                            }
                            break;
                            case 127:
                                Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.purchase_cancel), getString(R.string.purchase_cancel_try_again), getString(R.string.yes), getString(R.string.no), 127);
                                break;

                            case 129:
                                Utility.showPurchaseDialog(MainActivity.this, fragmentManager);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 700);
    }

    @Override
    public void onPositiveClick(int buttonId) {
        switch (buttonId) {
            case 101:
                exitApp();
                break;
            case 102: {
                if (Utility.isInternetConnected(this)) {
                    Utility.increaseNoOfYesClicked(Utility.getSharedPreference(this));
                    Utility.launchGooglePlayStore(getApplicationContext());
                } else {
                    Utility.showNoInternetToast(this);
                }
            }
            break;
            case 110:
                Utility.shareApp(this);
                break;


            // After sending the user to the store for a forced update the app closes, so the old
            // version cannot keep running.
            case 103:
                isFCDialogVisible = false;
                Utility.launchGooglePlayStore(getApplicationContext());
                exitApp();
                break;
            case 114:
                Utility.launchGooglePlayStore(getApplicationContext());
                break;
            case 126:
            case 127:
                processBilling();
                break;
            case 129:
                processBilling();
                break;
            case 122:
                if (mRewardedVideoAd != null) {
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        loadRewardedVideoAd();
                    }
                } else {
                    loadRewardedVideoAd();
                }
                break;

        }
    }

    @Override
    public void onNegativeClick(int buttonId) {
        if (buttonId == 120)
            Utility.openLink(this, "https://developer.android.com/guide/topics/connectivity/bluetooth-le");
        else if (buttonId == 122)
            processBilling();
    }

    /**
     * The progress bar and the advertising help text are always shown and hidden together.
     */
    private void toggleProgressBarVisibility(boolean visibility) {
        if (visibility) {
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            findViewById(R.id.adv_help_text).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            findViewById(R.id.adv_help_text).setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Utility.showFragmentDialog(isActivityVisible, getSupportFragmentManager(), getString(R.string.exit), getString(R.string.exit_app_message), getString(R.string.yes), getString(R.string.no), 101);
        }
    }

    /**
     * Stops both scan types before finishing, so no scan keeps running after this screen is gone.
     */
    private void exitApp() {
        unRegisterReceiver();
        if (leScanningInProgress) {
            scanLeDevice(false);
        }
        finish();
    }

    @Override
    public void startAnotherActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_on_from_right, R.anim.activity_off_to_left);
    }

    /**
     * Opens the find-device screen only on LE hardware; otherwise it shows the unsupported dialog
     * 121, which has no positive action here.
     */
    public void startFindDeviceActivity(Intent intent) {
        if (leAvailable) {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_on_from_right, R.anim.activity_off_to_left);
        } else {
            Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.error), getString(R.string.le_service_not_supported), getString(R.string.ok), null, 121);
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Utility.print(TAG, "Action " + action);
            // RSSI defaults to Short.MIN_VALUE when the broadcast has none. LE and dual-mode
            // devices are marked LE, and every discovered device is marked classic. An SDP service
            // query is also started for each device.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                short rssi = Short.MIN_VALUE;
                try {
                    rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                    Utility.print(TAG, "rssi " + rssi + ", name " + bluetoothDevice.getName());
                } catch (Exception e) {
                    Utility.reportException(TAG, "error in rssi", e);
                }
                final BluetoothDeviceHolder newDevice = new BluetoothDeviceHolder(bluetoothDevice, rssi);

                if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE || bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    newDevice.setLe(true);
                }
                newDevice.setClassic(true);
                bluetoothDevice.fetchUuidsWithSdp();

                foundDevices.put(newDevice.getBluetoothDevice().getAddress(), newDevice);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Results are rendered only for a discovery this screen started while visible; a
                // discovery that ends after onPause cleared the flag is ignored.
                if (isActivityVisible && scanningInProgress)
                    handler.sendEmptyMessage(2);

                scanningInProgress = false;
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                Utility.print(TAG, "state change " + action);
                // Besides checking state, this shows the "Bluetooth off" toast when the adapter
                // leaves STATE_ON. Turning on updates the switch with fromBroadCast set. Turning
                // off stops the LE scan, clears both flags, drops pending render and timeout
                // messages and hides progress.
                if (checkForDeviceOnline()) {
                    fromBroadCast = true;
                    on_off_switch.setChecked(true);
                } else {
                    if (leScanningInProgress) {
                        scanLeDevice(false);
                    }
                    scanningInProgress = false;
                    leScanningInProgress = false;
                    on_off_switch.setChecked(false);
                    handler.removeMessages(2);
                    handler.removeMessages(BLUETOOTH_ON_RESULT);
                    toggleProgressBarVisibility(false);
                }
            } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
                try {
                    // The fallbacks are used when the extras are missing; only the new mode is
                    // compared. Leaving discoverable mode resets the button label and the flag.
                    int newMode = intent.getIntExtra(BluetoothAdapter.EXTRA_SCAN_MODE, -100);
                    int oldMode = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_SCAN_MODE, -101);
                    Utility.print(TAG, "EXTRA_SCAN_MODE " + newMode + ", EXTRA_PREVIOUS_SCAN_MODE " + oldMode);
                    if (BluetoothAdapter.SCAN_MODE_NONE == newMode || BluetoothAdapter.SCAN_MODE_CONNECTABLE == newMode) {
                        discoverable = false;
                        visibility_on_off.setText(getString(R.string.visible));
                    }
                } catch (Exception e) {
                    Utility.printError(TAG, "in receiver " + e.getMessage(), e);
                }
            }
        }

    };

    /**
     * Estimates distance from the ratio of RSSI to TX power, returning -1 for an RSSI of 0.
     * Example: RSSI -50 with TX -59 gives ratio 0.847 and 0.847^10 ≈ 0.19. RSSI -70 with TX -59
     * gives ratio 1.186 and 0.89976·1.186^7.7095 + 0.111 ≈ 3.47.
     */
    protected double calculateDistance(float txPower, double rssi) {
        if (rssi == 0) {
            return -1.0; // if we cannot determine distance, return -1.
        }

        double ratio = rssi * 1.0 / txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        } else {
            return (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The advertise (GATT server) screen requires LE. Premium users go straight to it. Ad
        // users get dialog 122 to watch a rewarded ad or buy; when the ad is not loaded yet, a
        // load starts and the dialog is still shown.
        if (id == R.id.nav_advertise) {
            if (leAvailable) {
                if (Utility.showAds(this)) {
                    if (Utility.isInternetConnected(this) && mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                        Utility.showFragmentDialog(isActivityVisible, getSupportFragmentManager(), getString(R.string.watch_adv), getString(R.string.reward_ad_help), getString(R.string.yes), getString(R.string.purchase), 122);
                    } else {
                        if (Utility.isInternetConnected(this)) {
                            loadRewardedVideoAd();
                            Utility.showFragmentDialog(isActivityVisible, getSupportFragmentManager(), getString(R.string.watch_adv), getString(R.string.reward_ad_help), getString(R.string.yes), getString(R.string.purchase), 122);
                        } else {
                            Utility.showToast(this, getString(R.string.no_internet));
                        }
                    }
                } else {
                    startAnotherActivity(new Intent(this, GattServerActivity.class));
                }
            } else {
                Utility.showFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.error), getString(R.string.le_service_not_supported), getString(R.string.ok), null, 121);
            }
        } else if (id == R.id.nav_consume) {
            Utility.printError(TAG, "consume");
            if (mBillingManager != null) {
                // Consumes the purchase stored by handlePurchase, passing null when none is known;
                // success is reported in onConsumeFinished.
                mBillingManager.consumeAsync(myPurchase == null ? null : myPurchase.getPurchaseToken());
            }
        } else if (id == R.id.nav_purchase) {
            processBilling();
        } else if (id == R.id.nav_location_help) {
            Utility.showLocationFragmentDialog(isActivityVisible, fragmentManager, getString(R.string.requires_location), getString(R.string.location_help_text), getString(R.string.ok), getString(R.string.visit_online), 120);
        } else if (id == R.id.nav_sendfeedback) {
            Utility.sendFeedbackEmail(this);
        } else if (id == R.id.nav_share) {
            Utility.shareApp(this);
        } else if (id == R.id.nav_rate) {
            if (Utility.isInternetConnected(this)) {
                Utility.increaseNoOfYesClicked(Utility.getSharedPreference(this));
                Utility.launchGooglePlayStore(this);
            } else {
                Utility.showNoInternetToast(this);
            }
        } else if (id == R.id.nav_more_apps) {
            Utility.moreApps(this);
        } else if (id == R.id.nav_privacy_policy) {
            Utility.openLink(this, BuildConfig.BLE ? "https://privacy.example/policy/ble"
                    : "https://privacy.example/policy/classic");
        } else if (id == R.id.nav_exit) {
            Utility.showFragmentDialog(isActivityVisible, getSupportFragmentManager(), getString(R.string.exit), getString(R.string.exit_app_message), getString(R.string.yes), getString(R.string.no), 101);
        }
        // The drawer closes after every item, including ones that only open a dialog.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;

    }

    @Override
    public void onBillingClientSetupFinished() {
        Utility.printError(TAG, "onBillingClientSetupFinished");
        if (mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingReady = true;
            List<String> skuNames = new ArrayList<>();
            skuNames.add("remove_ads");
            mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuNames);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onQuerySkuFinished(SkuDetails skuDetails) {
        // The price is also stored on the application object so other screens can show it.
        this.skuDetails = skuDetails;
        ((MyApplication) getApplication()).price_IAP_REMOVE_ADS_PREMIUM = skuDetails.getPrice();
    }

    @Override
    public void onConsumeFinished(String token, int responseCode) {
        Utility.printError(TAG, "onConsumeResponse " + responseCode + ", consume success ");
        if (!Utility.showAds(this)) {
            Utility.setPremiumUser(MainActivity.this, false);
            Utility.setPurchase(MainActivity.this, false);
            Utility.restartApp(this);
        }
    }

    /**
     * Starts a purchase only after setup succeeded and with internet available. skuDetails may
     * still be null if the product query has not returned.
     */
    public void processBilling() {
        Utility.printError(TAG, "processBilling, billing dialog shown, initiated");
        if (!billingReady || !Utility.isInternetConnected(this)) {
            Utility.showToast(this, getString(R.string.please_wait_billing_client_not_ready));
        } else {
            mBillingManager.initiatePurchaseFlow(skuDetails);
        }
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        Utility.printError(TAG, "onPurchasesUpdated purchases = " + (purchases == null ? "null" : purchases.size()));
        if (purchases == null || purchases.size() == 0) {
            Utility.printError(TAG, "no purchases, remove premium features??");
        } else {
            for (Purchase purchase : purchases) {
                if ("remove_ads".equals(purchase.getSku())) {
                    if (purchase.isAcknowledged()) {
                        handlePurchase(purchase);
                    } else {
                        mBillingManager.acknowledgePurchase(purchase);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void handlePurchase(Purchase purchase) {
        myPurchase = purchase;
        Utility.printError(TAG, "::handlePurchase " + Utility.showAds(this));
        if (Utility.showAds(this)) {
            Utility.setPremiumUser(this, true);
            Utility.setPurchase(this, true);
            try {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
                if (databaseReference != null) {
                    String purchaseId = purchase.getOrderId().replace(".", "_");
                    databaseReference.child("www_user_payments").child(purchaseId).setValue(purchase.getOriginalJson());
                }
            } catch (Throwable tr) {
                Utility.printError(TAG, "handlePurchase " + tr.getMessage());
            }
            Utility.showToast(this, getString(R.string.applying_purchase));
            Utility.restartApp(this);
        }
    }

    @Override
    public void onPreOwnedItem() {
        if (Utility.showAds(this)) {
            Utility.printError(TAG, "::onPreOwnedItem ");
            Utility.setPremiumUser(this, true);
            Utility.setPurchase(this, true);
            Utility.showToast(this, getString(R.string.restoring_purchase));
            Utility.restartApp(this);
        }
    }

    @Override
    public void onPurchaseCancelByUser() {
        // A cancelled purchase offers a retry through dialog 127, and an unknown billing error
        // through dialog 126; both positive answers call processBilling.
        launchRatingDialog(127);
    }

    @Override
    public void unKnowError(int errorCode) {
        launchRatingDialog(126);
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        numOfReloadTry = 0;
        Utility.print(TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Utility.print(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Utility.print(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        if (rewarded) {
            rewarded = false;
            startAnotherActivity(new Intent(this, GattServerActivity.class));
        }
        Utility.print(TAG, "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewarded = true;
        Utility.print(TAG, "onRewarded");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Utility.print(TAG, "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Retries loading until the counter reaches 5: failures 1 to 4 retry, and the 5th stops. A
        // successful load resets the count.
        numOfReloadTry += 1;
        if (numOfReloadTry < 5) {
            loadRewardedVideoAd();
        }
        Utility.printError(TAG, "onRewardedVideoAdFailedToLoad " + numOfReloadTry);
    }

    @Override
    public void onRewardedVideoCompleted() {
        Utility.print(TAG, "onRewardedVideoCompleted");
    }


    private void loadRewardedVideoAd() {
        // The ad instance exists only for users who see ads; for others this does nothing.
        if (mRewardedVideoAd != null) {
            AdRequest.Builder adRequest = new AdRequest.Builder();
            mRewardedVideoAd.loadAd(getString(R.string.reward_ad_unit_id), adRequest.build());
        }
    }

    @Override
    protected void onDestroy() {
        // The billing manager exists only for ad users, so it is released only when it was
        // created.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPairButtonClick(int position) {
    }
}
