/*
 * Checks that BluetoothDeviceHolder keeps every field it is given through a full Parcel round trip
 * of the intent that opens the detail screen, and that its equality rests on the device address
 * alone. The round trip writes the intent to bytes and reads a new intent back from them, so each
 * getter on the copy reads parcelled data rather than the original object.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothDeviceHolderTest {

    private static BluetoothDevice device(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    @Test
    public void survivesTheIntentParcelToTheDetailScreen() {
        BluetoothDevice device = device("00:11:22:33:44:55");
        shadowOf(device).setName("Tag");
        BluetoothDeviceHolder holder = new BluetoothDeviceHolder(device, -67);
        holder.setLe(true);
        holder.setTxPower(-12);
        holder.setParcelUuidList(Arrays.asList(ParcelUuid.fromString("0000180f-0000-1000-8000-00805f9b34fb")));
        holder.setScanRecord(new byte[]{2, 1, -6});
        SparseArray<byte[]> data = new SparseArray<>();
        // SparseArray keeps keys in ascending order, so key 0x06's single byte 7 prints before key
        // 0x4C's 2 21 -1, each byte in signed decimal followed by a space, giving "7 2 21 -1 ".
        data.put(0x4C, new byte[]{2, 21, -1});
        data.put(0x06, new byte[]{7});
        holder.setManufacturerData(data);
        assertEquals("7 2 21 -1 ", holder.getManufacturerData());

        Intent sent = DeviceUUIDDetailActivity.getDeviceUUIDDetailActivityIntent(RuntimeEnvironment.getApplication(), holder);
        Parcel out = Parcel.obtain();
        sent.writeToParcel(out, 0);
        byte[] bytes = out.marshall();
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data; reading from there would
        // find nothing, so it is reset to the start.
        in.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(in);
        // The extras bundle is unparcelled lazily with this class loader; without it the holder's
        // class could not be found when the extra is read.
        received.setExtrasClassLoader(BluetoothDeviceHolder.class.getClassLoader());
        BluetoothDeviceHolder copy = received.getParcelableExtra(DeviceUUIDDetailActivity.DEVICE_KEY);

        assertEquals("00:11:22:33:44:55", copy.getBluetoothDevice().getAddress());
        assertEquals("Tag", copy.getName());
        assertEquals(-67, copy.getRssi());
        assertTrue(copy.isLe());
        assertFalse(copy.isClassic());
        assertEquals(-12, copy.getTxPower());
        assertEquals(holder.getParcelUuidList(), copy.getParcelUuidList());
        assertArrayEquals(new byte[]{2, 1, -6}, copy.getScanRecord());
        assertEquals("7 2 21 -1 ", copy.getManufacturerData());
        // The copy equals the original because both carry the same address.
        assertEquals(holder, copy);
    }

    @Test
    public void holdersAreEqualByDeviceAddress() {
        BluetoothDeviceHolder a = new BluetoothDeviceHolder(device("00:11:22:33:44:55"), -50);
        // RSSI plays no part: -50 and -90 for the same address compare equal.
        assertEquals(a, new BluetoothDeviceHolder(device("00:11:22:33:44:55"), -90));
        assertNotEquals(a, new BluetoothDeviceHolder(device("00:11:22:33:44:66"), -50));
        BluetoothDeviceHolder empty = new BluetoothDeviceHolder();
        assertEquals(empty, empty);
        // A holder built without a device equals only itself, not another empty holder, and never
        // a holder with a device in either direction.
        assertNotEquals(empty, new BluetoothDeviceHolder());
        assertNotEquals(empty, a);
        assertNotEquals(a, empty);
    }
}
