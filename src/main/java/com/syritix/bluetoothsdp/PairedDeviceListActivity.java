/*
 * Lists Bluetooth devices passed in through the launch intent and lets the user pair or unpair
 * each one from its row. getPairedDeviceListActivityIntent packs the list as a parcelable extra
 * under DEVICES_LIST_KEY and onCreate reads it back; a missing intent, extras bundle or list shows
 * an error toast and exits. A row button reaches onPairButtonClick, which starts pairing or
 * unpairing through Utility, and mPairReceiver, registered between onResume and onPause, toasts
 * completed bond changes and refreshes the list. Banner ads load on create, and an interstitial is
 * shown when remote config enables it.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syritix.bluetoothsdp.common.Utility;

import java.util.ArrayList;
import java.util.List;

public class PairedDeviceListActivity extends BaseActivity implements DeviceListAdapter.OnPairButtonClickListener {
    public static final String DEVICES_LIST_KEY = "device.list";
    public static final String TAG = PairedDeviceListActivity.class.getSimpleName();
    private List<BluetoothDeviceHolder> mDeviceList;
    private DeviceListAdapter mAdapter;
    private ListView mListView;

    /**
     * Lets unRegisterReceiver be called from both onPause and exit without unregistering the
     * receiver twice.
     */
    private boolean receiverRegistered;

    public static Intent getPairedDeviceListActivityIntent(Context context, ArrayList<BluetoothDeviceHolder> deviceList) {
        Intent intent = new Intent(context, PairedDeviceListActivity.class);
        intent.putParcelableArrayListExtra(DEVICES_LIST_KEY, deviceList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paired_devices);
        setupToolBar(getString(R.string.text_list_devices));
        Intent values = getIntent();
        if (values != null) {
            if (values.getExtras() != null) {
                // The adapter is given this same list, so when the receiver calls
                // notifyDataSetChanged the rows redraw from these device holders.
                mDeviceList = getIntent().getExtras().getParcelableArrayList(DEVICES_LIST_KEY);
                if (mDeviceList != null) {
                    mListView = findViewById(R.id.lv_paired);
                    mAdapter = new DeviceListAdapter(this, mDeviceList);
                    mListView.setAdapter(mAdapter);
                    // adView and facebookBanner are not declared in this class; the Facebook
                    // banner is created in code and placed in its container, then both banners go
                    // to Utility.loadBannerAd.
                    adView = findViewById(R.id.ad_view);
                    LinearLayout facebook_banner_layout = findViewById(R.id.facebook_banner_layout);
                    facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.facebook_adv_sdk_key_banner), AdSize.BANNER_HEIGHT_50);
                    facebook_banner_layout.addView(facebookBanner);
                    Utility.loadBannerAd(this, adView, facebookBanner);
                    // The interstitial is shown only when the remote config flag
                    // show_adv_paireddevicelistactivity is true.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("show_adv_paireddevicelistactivity"))
                        ((MyApplication) getApplication()).showInterstitial();
                } else {
                    Utility.showToast(this, getString(R.string.ops_something_wrong));
                    exit();
                }
            } else {
                Utility.showToast(this, getString(R.string.ops_something_wrong));
                exit();
            }
        } else {
            Utility.showToast(this, getString(R.string.ops_something_wrong));
            exit();
        }
    }

    @Override
    public void onPairButtonClick(int position) {
        try {
            final BluetoothDevice mDevice = mDeviceList.get(position).getBluetoothDevice();
            if (mDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                // Unpair the bonded device
                Utility.unpairDevice(mDevice);
            } else {
                // show a toast to indicate ongoing device pairing operation
                Utility.showToast(this, getString(R.string.pairing));
                Utility.pairDevice(mDevice);
            }
        } catch (Exception e) {
            Utility.reportException(TAG, "onPairButtonClick " + position, e);
        }
    }

    /* Broadcast receiver to track pair and unpair events */
    private final BroadcastReceiver mPairReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Both extras default to ERROR, which matches neither toast branch, so an event
                // without them only refreshes the list.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                final int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR);
                // Only BONDING to BONDED and BONDED to NONE produce toasts; a failed attempt,
                // BONDING to NONE, just refreshes the list.
                if (state == BluetoothDevice.BOND_BONDED && prevState == BluetoothDevice.BOND_BONDING) {
                    Utility.showToast(PairedDeviceListActivity.this, getString(R.string.paired));
                } else if (state == BluetoothDevice.BOND_NONE && prevState == BluetoothDevice.BOND_BONDED) {
                    Utility.showToast(PairedDeviceListActivity.this, getString(R.string.unpaired));
                }
                // Runs on every bond change, so each row shows its device's current bond state.
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        //register bluetooth pairing/unpairing receiver to check whether user paired or
        //unpaired device
        try {
            // Paired with the unregister in onPause, so bond events are handled only while the
            // activity is in the foreground.
            registerReceiver(mPairReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        } catch (Exception e) {
            Utility.reportException(TAG, "registerReceiver " + e.getMessage(), e);
        }
        receiverRegistered = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterReceiver();
    }

    private void unRegisterReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(mPairReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Supplies the adapter's listener with this activity as context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Starts the activity with a slide-in-from-right transition.
     */
    @Override
    public void startAnotherActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_on_from_right, R.anim.activity_off_to_left);
    }

    /**
     * Always false; this activity starts no scan.
     */
    @Override
    public boolean isScanningInProgress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void exit() {
        // Unregisters before the base exit runs; the registration flag makes a later onPause call
        // harmless.
        unRegisterReceiver();
        super.exit();
    }
}
