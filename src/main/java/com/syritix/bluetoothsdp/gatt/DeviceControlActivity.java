/*
 * Acts as a GATT client screen for one LE device whose name and address arrive in the intent built
 * by getDeviceControlActivityIntent. onCreate connects when checkForDeviceOnline allows it, and
 * gattCallback drives the rest: a connection starts service discovery, and discovery fills the
 * expandable list. A child click calls readCharacteristic, whose read reply or later notifications
 * come back through gattCallback to showValue. The callbacks run off the UI thread, so they change
 * views only through runOnUiThread. closeGatt releases the connection whether the screen is left
 * by back, by exit() or by destruction.
 */
package com.syritix.bluetoothsdp.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.syritix.bluetoothsdp.BaseActivity;
import com.syritix.bluetoothsdp.R;
import com.syritix.bluetoothsdp.common.Utility;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Connects to one LE device over GATT, lists its services and characteristics, and reads or
 * subscribes to a characteristic when its row is clicked.
 */
public class DeviceControlActivity extends BaseActivity {

    /**
     * Both keys are read in onCreate; the intent built by getDeviceControlActivityIntent fills
     * them.
     */
    public static final String EXTRA_NAME = "device.name";
    public static final String EXTRA_ADDRESS = "device.address";

    private TextView stateView;
    private TextView valueView;
    private ExpandableListView servicesView;
    /**
     * Null until connectGatt runs, and again once closeGatt has run.
     */
    private BluetoothGatt bluetoothGatt;

    public static Intent getDeviceControlActivityIntent(Context context, String name, String address) {
        Intent intent = new Intent(context, DeviceControlActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_ADDRESS, address);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_control);
        final String name = getIntent().getStringExtra(EXTRA_NAME);
        final String address = getIntent().getStringExtra(EXTRA_ADDRESS);
        // A missing or empty name falls back to the address for the toolbar title.
        setupToolBar(TextUtils.isEmpty(name) ? address : name);
        stateView = findViewById(R.id.connection_state);
        valueView = findViewById(R.id.characteristic_value);
        servicesView = findViewById(R.id.services_list);
        servicesView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The cast relies on the adapter returning the characteristic objects it was given
                // for each service. Returning true marks the click as handled.
                readCharacteristic((BluetoothGattCharacteristic) parent.getExpandableListAdapter().getChild(groupPosition, childPosition));
                return true;
            }
        });
        adView = findViewById(R.id.ad_view);
        LinearLayout adContainer = findViewById(R.id.facebook_banner_layout);
        facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.facebook_adv_sdk_key_banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(facebookBanner);
        Utility.loadBannerAd(this, adView, facebookBanner);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off the toast comes from checkForDeviceOnline and nothing connects.
        if (checkForDeviceOnline()) {
            stateView.setText(R.string.state_connecting);
            // With autoConnect false, connectGatt tries a direct connection now instead of waiting
            // for the device to show up.
            bluetoothGatt = bluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, gattCallback);
        } else {
            stateView.setText(R.string.state_disconnected);
        }
    }

    /**
     * Readable characteristics are read; the others that notify or indicate are subscribed to
     * through their client configuration descriptor. The value arrives in gattCallback.
     */
    private void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        final int properties = characteristic.getProperties();
        // Read takes priority when a characteristic allows both reading and notifying. With none
        // of the three properties, a click does nothing.
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            bluetoothGatt.readCharacteristic(characteristic);
        } else if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            bluetoothGatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(AllGattCharacteristics.CLIENT_CHARACTERISTIC_CONFIG));
            // A device may leave the descriptor out; then only the local subscription is set.
            if (descriptor != null) {
                // When both notify and indicate are allowed, notification is chosen.
                descriptor.setValue((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                bluetoothGatt.writeDescriptor(descriptor);
            }
        }
    }

    /**
     * The callbacks arrive on a binder thread, so every view change is posted to the UI thread.
     * Only the old callback forms are overridden: on API 33+ the new forms call them by default.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts only after the link is up. Intermediate states such as connecting
            // don't change the label.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                showState(R.string.state_connected);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                showState(R.string.state_disconnected);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery leaves the list as it was and shows no message.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Built on the callback thread and then handed to the adapter on the UI thread.
                // LinkedHashMap keeps the services in the order gatt.getServices() returned them.
                final Map<BluetoothGattService, List<BluetoothGattCharacteristic>> services = new LinkedHashMap<>();
                for (BluetoothGattService service : gatt.getServices()) {
                    services.put(service, service.getCharacteristics());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        servicesView.setAdapter(new ExpandableListAdapter(DeviceControlActivity.this, services));
                    }
                });
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                showValue(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications and indications arrive here with the new value already set on the
            // characteristic.
            showValue(characteristic);
        }
    };

    private void showState(final int stateRes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stateView.setText(stateRes);
            }
        });
    }

    /**
     * Shows the value as hex and as text after the characteristic's name, for example
     * "Device Name: 0x48 0x69 / Hi".
     */
    private void showValue(BluetoothGattCharacteristic characteristic) {
        final byte[] value = characteristic.getValue();
        final StringBuilder text = new StringBuilder(AllGattCharacteristics.lookup(characteristic.getUuid().toString(), getString(R.string.custom_characteristic)));
        text.append(": ");
        // Each byte becomes two upper-case hex digits, separated by spaces. The same bytes are
        // then decoded as UTF-8, so values that aren't text show replacement characters.
        for (int i = 0; i < value.length; i++) {
            if (i > 0) text.append(" ");
            text.append(String.format("0x%02X", value[i]));
        }
        text.append(" / ").append(new String(value, StandardCharsets.UTF_8));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                valueView.setText(text);
            }
        });
    }

    /**
     * Both exit() and onDestroy() call this; the null check makes the second call a no-op.
     */
    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeGatt();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit(), so the connection closes before the screen is left rather than
        // only later in onDestroy.
        exit();
    }

    @Override
    protected void exit() {
        closeGatt();
        super.exit();
    }
}
