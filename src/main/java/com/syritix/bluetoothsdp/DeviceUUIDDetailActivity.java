/*
 * Shows the details of one Bluetooth device handed over in the launching intent and asks the
 * device for its service UUIDs with an SDP query. onCreate reads the BluetoothDeviceHolder, fills
 * the labels, seeds parcelUuidList with any UUIDs the holder already carries, and sets up banner
 * ads. onResume registers uuidsReceiver and starts fetchUuidsWithSdp; each ACTION_UUID broadcast
 * merges new UUIDs into the same list, writes it back to the holder and refreshes the list through
 * setAdapter. onPause and exit unregister the receiver, and the receiverRegistered flag keeps
 * registration and unregistration paired.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syritix.bluetoothsdp.common.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceUUIDDetailActivity extends BaseActivity {

    public static final String TAG = "DeviceUUIDDetailActivity";
    /**
     * onCreate reads the holder back with this same key, so the two sides must agree.
     */
    public static final String DEVICE_KEY = "device_key";

    private ListView listView;
    private DeviceUUIDAdapter mAdapter;
    private BluetoothDeviceHolder btHolder;
    /**
     * True only between a successful registerReceiver call and the next unRegisterReceiver call;
     * it keeps the receiver from being registered twice or unregistered when it is not registered.
     */
    private boolean receiverRegistered;

    /**
     * One list shared by the onCreate seed, the receiver and the adapter, which is given this same
     * list object; new entries are added here and shown by notifyDataSetChanged.
     */
    private List<ParcelUuid> parcelUuidList = new ArrayList<>();

    UUID BATTERY_SERVICE_UUID = Utility.convertFromInteger(0x180D);
    private TextView uuidsText;

    public static Intent getDeviceUUIDDetailActivityIntent(Context context, BluetoothDeviceHolder btHolder) {
        Intent intent = new Intent(context, DeviceUUIDDetailActivity.class);
        // The holder travels as a Parcelable extra and is read back with getParcelableExtra in
        // onCreate.
        intent.putExtra(DEVICE_KEY, btHolder);
        return intent;
    }

    private final BroadcastReceiver uuidsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                if (BluetoothDevice.ACTION_UUID.equals(intent.getAction())) {
                    Parcelable[] uuidExtra = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
                    // When the extra is null, the list keeps whatever it held, such as the UUIDs
                    // seeded from the holder.
                    if(uuidExtra != null){
                        Utility.print(TAG, "uuidExtra size "+uuidExtra.length);
                        for(Parcelable parcelable: uuidExtra){
                            // ParcelUuid equality compares the wrapped UUID, so repeats are
                            // skipped; if the holder seeded 2 UUIDs and a broadcast brings those 2
                            // plus 1 new one, the list ends with 3.
                            if(!parcelUuidList.contains(parcelable)){
                                parcelUuidList.add((ParcelUuid) parcelable);
                                Utility.print(TAG, "uuidExtra found "+parcelable.toString());
                            }
                        }
                    }
                    else {
                        Utility.print(TAG, "uuidExtra is still null");
                    }
                    // The count in the toast is the whole list size, not just the UUIDs this
                    // broadcast added.
                    if(mBluetoothAdapter.isEnabled()) {
                        showToast(String.format(getString(R.string.discovering_profiles_complete), parcelUuidList.size()));
                        btHolder.setParcelUuidList(parcelUuidList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utility.reportException(TAG, "BroadcastReceiver uuidsReceiver "+e.getMessage(), e);
            }
            // Sits outside the try so the list refreshes even when handling the broadcast threw.
            setAdapter();
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_uuid_detail);
        setupToolBar(getString(R.string.device_details));

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Null when the activity was started without the extra; the else branch below then reports
        // it and leaves.
        btHolder = getIntent().getParcelableExtra(DEVICE_KEY);

        if(btHolder != null){
            String name = btHolder.getName();
            String address = btHolder.getBluetoothDevice().getAddress();
            int bondedState = btHolder.getBluetoothDevice().getBondState();

            if(mBluetoothAdapter.isEnabled()) {
                // The toast names the address by default, the name when it is non-empty, and the
                // address again when the name is the no_name placeholder; "Speaker" shows
                // "Speaker", while an empty name or the placeholder shows the address.
                String nameToToast = address;
                if(!TextUtils.isEmpty(name)){
                    nameToToast = name;
                }
                if(getString(R.string.no_name).equals(name)){
                    nameToToast = address;
                }
                showToast(getString(R.string.discovering_profiles) + " " + nameToToast);
            }

            Utility.print(TAG, "name "+name+", address "+address+", bondedState "+bondedState);

            // Seeding lets already known UUIDs show before the SDP query answers.
            if (btHolder.getParcelUuidList() != null) {
                parcelUuidList.addAll(btHolder.getParcelUuidList());
            }

            listView = findViewById(R.id.listView1);
            ((TextView)findViewById(R.id.device_name)).setText(new StringBuilder()
                    .append(getString(R.string.device_name))
                    .append(" ")
                    .append((TextUtils.isEmpty(name) ? getString(R.string.no_name) : name))
                    .toString());
            ((TextView)findViewById(R.id.device_address)).setText(new StringBuilder()
                            .append(getString(R.string.device_address))
                            .append(" ")
                            .append((TextUtils.isEmpty(address) ? "N/A" : address))
                            .toString());
            ((TextView)findViewById(R.id.device_bonded)).setText(getString(R.string.bonded_state) + bondedState);

            int deviceType = btHolder.getBluetoothDevice().getType();

            // getType returns 0 (DEVICE_TYPE_UNKNOWN) for an unknown type, so the label stays
            // hidden then.
            if(deviceType > 0){
                ((TextView)findViewById(R.id.device_type)).setText(getString(R.string.device_type) + deviceType);
                findViewById(R.id.device_type).setVisibility(View.VISIBLE);
            }

            String scanRecord = Utility.getScanRecord(btHolder);
            if(!TextUtils.isEmpty(scanRecord)){
                ((TextView)findViewById(R.id.scan_record)).setText(getString(R.string.scan_record) + scanRecord+"]");
                findViewById(R.id.scan_record).setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(btHolder.getManufacturerData())){
                ((TextView)findViewById(R.id.manufacture_data)).setText(getString(R.string.manufacture_data) + btHolder.getManufacturerData()+"]");
                findViewById(R.id.manufacture_data).setVisibility(View.VISIBLE);
            }

            uuidsText = findViewById(R.id.device_uuids);
            // With an empty list no adapter is built here; the first broadcast that brings UUIDs
            // builds it instead.
            if(parcelUuidList.size() > 0){
                setAdapter();
            }

            adView = findViewById(R.id.ad_view);

            LinearLayout fbadLayout = findViewById(R.id.facebook_banner_layout);
            facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.facebook_adv_sdk_key_banner), AdSize.BANNER_HEIGHT_50);
            fbadLayout.addView(facebookBanner);

            Utility.loadBannerAd(this, adView, facebookBanner);

            // The interstitial shows only when this remote config flag is true.
            boolean showInterAdv = FirebaseRemoteConfig.getInstance().getBoolean("show_adv_deviceuuiddetailactivity");
            if(showInterAdv){
                ((MyApplication) getApplication()).showInterstitial();
            }
        }
        else {
            // Without a holder there is nothing to show, so the screen reports and closes.
            Utility.reportException(TAG, "onCreate btHolder is null", new NullPointerException());
            Utility.showToast(this, getString(R.string.ops_something_wrong));
            exit();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Shares the holder's data; any other item goes to the base class.
                Utility.shareDeviceData(this, btHolder);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here also re-runs the SDP query each time the screen comes back to the
        // front.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterReceiver();
    }

    /**
     * Does nothing while the list is empty or the activity is not visible; the first real call
     * builds the adapter on listView, and later calls only notify it.
     */
    private void setAdapter() {
        if (parcelUuidList.size() > 0) {
            if(isActivityVisible) {
                if (mAdapter == null) {
                    mAdapter = new DeviceUUIDAdapter(DeviceUUIDDetailActivity.this, parcelUuidList);
                    listView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                if (uuidsText != null) {
                    uuidsText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showToast(String msg) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    private void registerReceiver(){
        // Runs only when not yet registered and a holder exists.
        if (!receiverRegistered && btHolder != null) {
            try {
                // Register for the UUIDs found by the SDP query
                IntentFilter filterService = new IntentFilter();
                filterService.addAction(BluetoothDevice.ACTION_UUID);
                // The receiver is registered before the query starts so that no ACTION_UUID
                // broadcast is missed.
                registerReceiver(uuidsReceiver, filterService);
                // Set before the query call, so if fetchUuidsWithSdp throws, the receiver is still
                // tracked and later unregistered.
                receiverRegistered = true;
                btHolder.getBluetoothDevice().fetchUuidsWithSdp();
            } catch (Exception e) {
                Utility.reportException(TAG, "registerReceiver "+e.getMessage(), e);
            }
        } else{
            Utility.reportException(TAG, "registerReceiver btHolder is null", new NullPointerException());
        }
    }

    private void unRegisterReceiver(){
        if (receiverRegistered) {
            // unregisterReceiver throws for a receiver that is not registered, hence the flag
            // check.
            unregisterReceiver(uuidsReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit so the receiver is unregistered before the screen closes.
        exit();
    }

    @Override
    protected void exit() {
        unRegisterReceiver();
        super.exit();
    }
}
