package com.syritix.bluetoothsdp.server;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.syritix.bluetoothsdp.BaseActivity;
import com.syritix.bluetoothsdp.R;
import com.syritix.bluetoothsdp.common.Utility;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * Hosts the app's own GATT service and advertises it, logging connections, reads and writes.
 * A value written to the writable characteristic becomes the value the readable one returns.
 */
public class GattServerActivity extends BaseActivity {

    private static final UUID SERVICE_UUID = UUID.fromString("0000666A-0000-4000-B000-00E4C4F99308");
    private static final UUID READ_UUID = UUID.fromString("0000666B-0000-4000-B000-00E4C4F99308");
    private static final UUID WRITE_UUID = UUID.fromString("0000666C-0000-4000-B000-00E4C4F99308");

    private TextView status;
    private TextView log;
    /**
     * Package-private so a test can pass it to Robolectric's ShadowBluetoothGattServer, which
     * holds serverCallback and records the responses sent.
     */
    BluetoothGattServer gattServer;
    private BluetoothLeAdvertiser advertiser;
    /**
     * What a read of 666B returns. Written from the server's binder threads, hence volatile.
     */
    private volatile byte[] value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatt_server);
        setupToolBar(getString(R.string.server_title));
        adView = findViewById(R.id.ad_view);
        LinearLayout facebook_banner_layout = findViewById(R.id.facebook_banner_layout);
        facebookBanner = new com.facebook.ads.AdView(this, getString(R.string.facebook_adv_sdk_key_banner), AdSize.BANNER_HEIGHT_50);
        facebook_banner_layout.addView(facebookBanner);
        Utility.loadBannerAd(this, adView, facebookBanner);
        status = findViewById(R.id.server_status);
        log = findViewById(R.id.server_log);
        value = getString(R.string.server_initial_value).getBytes(StandardCharsets.UTF_8);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // checkForDeviceOnline() toasts when Bluetooth is off; then nothing starts.
        if (checkForDeviceOnline()) {
            advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            if (advertiser == null) {
                Utility.showToast(this, getString(R.string.server_advertising_not_supported));
            } else {
                startServer();
            }
        }
    }

    /**
     * Opens the GATT server with the custom service, then advertises the service UUID.
     */
    private void startServer() {
        gattServer = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).openGattServer(this, serverCallback);
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(READ_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        gattServer.addService(service);
        AdvertiseSettings settings = new AdvertiseSettings.Builder().setConnectable(true).build();
        AdvertiseData data = new AdvertiseData.Builder().addServiceUuid(new ParcelUuid(SERVICE_UUID)).build();
        advertiser.startAdvertising(settings, data, advertiseCallback);
    }

    /**
     * Advertising callbacks arrive on the main thread.
     */
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            status.setText(R.string.server_advertising_started);
        }

        @Override
        public void onStartFailure(int errorCode) {
            status.setText(String.format(getString(R.string.server_advertising_failed), errorCode));
        }
    };

    /**
     * Server callbacks arrive on binder threads, so log() posts to the UI thread.
     */
    private final BluetoothGattServerCallback serverCallback = new BluetoothGattServerCallback() {
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            log(getString(newState == BluetoothProfile.STATE_CONNECTED ? R.string.server_connected : R.string.server_disconnected, device.getAddress()));
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            byte[] current = value;
            // A long read asks again with a growing offset, so only the rest from offset is sent.
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, Arrays.copyOfRange(current, offset, current.length));
            log(getString(R.string.server_read, device.getAddress(), new String(current, StandardCharsets.UTF_8)));
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded, int offset, byte[] written) {
            // Only 666C is writable, so every write replaces what 666B returns.
            value = written;
            if (responseNeeded) {
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, written);
            }
            log(getString(R.string.server_written, device.getAddress(), new String(written, StandardCharsets.UTF_8)));
        }
    };

    private void log(final String line) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log.append(line + "\n");
            }
        });
    }

    /**
     * Called from both exit() and onDestroy(); the fields are cleared so the second call does
     * nothing.
     */
    private void stopServer() {
        if (advertiser != null) {
            advertiser.stopAdvertising(advertiseCallback);
            advertiser = null;
        }
        if (gattServer != null) {
            gattServer.close();
            gattServer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopServer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void exit() {
        stopServer();
        super.exit();
    }
}
