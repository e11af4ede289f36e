/*
 * Runs GattServerActivity against Robolectric's GATT server and advertiser shadows. With Bluetooth
 * on, the activity hosts a service with read and write characteristics and advertises it. A value
 * written by a client is then served back on read, including offset reads, and is logged. With
 * Bluetooth off, the activity only shows a toast and opens no server.
 */
package com.syritix.bluetoothsdp.server;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.TextView;

import com.syritix.bluetoothsdp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GattServerActivityTest {

    /**
     * The activity must host these exact UUIDs; the test looks up both characteristics on the live
     * server.
     */
    private static final UUID SERVICE = UUID.fromString("0000666A-0000-4000-B000-00E4C4F99308");
    private static final UUID READ = UUID.fromString("0000666B-0000-4000-B000-00E4C4F99308");
    private static final UUID WRITE = UUID.fromString("0000666C-0000-4000-B000-00E4C4F99308");

    @Test
    public void hostsAdvertisesAndEchoesWrittenValue() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        // The adapter state and advertise permission are set before setup; the idle after setup
        // delivers the advertise-start callback that writes the status text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_ADVERTISE");
        GattServerActivity activity = Robolectric.buildActivity(GattServerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // gattServer is read straight from the activity, so it must stay visible to this package.
        BluetoothGattServer server = activity.gattServer;
        BluetoothGattService service = server.getService(SERVICE);
        assertNotNull(service.getCharacteristic(READ));
        assertNotNull(service.getCharacteristic(WRITE));
        // The first service UUID in the advertised data must be the hosted service.
        assertEquals(new ParcelUuid(SERVICE), shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData().getServiceUuids().get(0));
        assertEquals("Advertising started", ((TextView) activity.findViewById(R.id.server_status)).getText().toString());

        ShadowBluetoothGattServer shadowServer = shadowOf(server);
        BluetoothGattServerCallback callback = shadowServer.getGattServerCallback();
        BluetoothDevice client = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        // The write asks for a response, so responses[0] is the write's reply and the two reads
        // follow at indexes 1 and 2.
        callback.onCharacteristicWriteRequest(client, 1, service.getCharacteristic(WRITE), false, true, 0, "hi!".getBytes(StandardCharsets.UTF_8));
        callback.onCharacteristicReadRequest(client, 2, 0, service.getCharacteristic(READ));
        // a long read continues from its offset
        callback.onCharacteristicReadRequest(client, 3, 1, service.getCharacteristic(READ));
        shadowOf(Looper.getMainLooper()).idle();
        List<byte[]> responses = shadowServer.getResponses();
        assertEquals("hi!", new String(responses.get(1), StandardCharsets.UTF_8));
        // A read at offset 1 of "hi!" skips one byte and returns "i!".
        assertEquals("i!", new String(responses.get(2), StandardCharsets.UTF_8));
        TextView log = activity.findViewById(R.id.server_log);
        // Each read is logged with the client address and the current value.
        assertTrue(log.getText().toString().contains("Read by 00:11:22:33:AA:BB: hi!"));
        // the log's scroll view gets the room the banners leave
        assertTrue(((View) log.getParent()).getHeight() > 0);

        activity.onBackPressed();
        // Back must close the server before the activity finishes.
        assertTrue(shadowServer.isClosed());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bluetoothOffStartsNoServer() {
        // No adapter state is set here, so Bluetooth counts as off.
        GattServerActivity activity = Robolectric.buildActivity(GattServerActivity.class).setup().get();
        assertEquals("Bluetooth is off. Please turn it on.", ShadowToast.getTextOfLatestToast());
        // With Bluetooth off, the server field stays null.
        assertNull(activity.gattServer);
    }
}
