/*
 * Drives DeviceControlActivity against Robolectric's Bluetooth shadows. It connects to a fake
 * device that exposes a battery service, shows the services in the expandable list, reads one
 * characteristic, subscribes to another, and disconnects on back. Between steps, the main looper
 * is idled so that the GATT callbacks the activity posts to the main thread actually run before
 * each assertion.
 */
package com.syritix.bluetoothsdp.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.syritix.bluetoothsdp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceControlActivityTest {

    /**
     * The same address goes into the launch intent and is used to find the connection the activity
     * opened.
     */
    private static final String ADDRESS = "00:11:22:33:AA:BB";

    @Test
    public void connectsListsServiceReadsAndSubscribes() {
        // The permission and an enabled adapter must be set before setup; otherwise no connection
        // is made and getBluetoothGatts() below would be empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        DeviceControlActivity activity = Robolectric.buildActivity(DeviceControlActivity.class,
                DeviceControlActivity.getDeviceControlActivityIntent(RuntimeEnvironment.getApplication(), "Band", ADDRESS)).setup().get();
        // Index 0 exists only because setup already opened a GATT connection to this device.
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(ADDRESS)).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);

        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x5A is the value the read below must show.
        level.setValue(new byte[]{0x5A});
        BluetoothGattCharacteristic notifying = new BluetoothGattCharacteristic(UUID.fromString("00002a1b-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The client characteristic configuration descriptor is what a subscribe click writes to.
        notifying.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(AllGattCharacteristics.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(level);
        service.addCharacteristic(notifying);
        // The service is registered before the connection is reported, so discovery after
        // connecting finds it.
        shadowGatt.addDiscoverableService(service);

        shadowGatt.notifyConnection(ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = activity.findViewById(R.id.connection_state);
        assertEquals("Connected", state.getText().toString());

        ExpandableListView list = activity.findViewById(R.id.services_list);
        // the list gets the room the banners leave and lays out its group rows
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() > 0);
        list.expandGroup(0);
        TextView group = list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.name);
        assertEquals("Battery Service", group.getText().toString());
        // Three rows: one service group plus its two characteristics once the group is expanded.
        assertEquals(3, list.getAdapter().getCount());

        // Flat position 1 is the first child, Battery Level; the shown value puts hex 0x5A next to
        // its character, 'Z'.
        list.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView value = activity.findViewById(R.id.characteristic_value);
        assertEquals("Battery Level: 0x5A / Z", value.getText().toString());

        // Position 2 is the notifying characteristic; clicking it writes the enable-notification
        // value to its descriptor.
        list.performItemClick(null, 2, 0);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowGatt.getLatestWrittenBytes());

        // Back must close the connection, report Disconnected and finish the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowGatt.isClosed());
        assertEquals("Disconnected", state.getText().toString());
        assertTrue(activity.isFinishing());
    }
}
