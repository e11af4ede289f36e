/*
 * Opens the UUID detail screen for one device and feeds it an SDP answer as an ACTION_UUID
 * broadcast, then checks the resulting toast, list and share intent. The adapter is switched on
 * first, and the main looper is idled after the broadcast so the activity's receiver runs before
 * the asserts. A second test starts the screen with no holder in its intent and expects it to
 * close.
 */
package com.syritix.bluetoothsdp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceUUIDDetailActivityTest {

    private static final String ADDRESS = "00:11:22:33:AA:BB";
    private static final ParcelUuid BATTERY = ParcelUuid.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final ParcelUuid SPP = ParcelUuid.fromString("00001101-0000-1000-8000-00805f9b34fb");

    @Test
    public void sdpAnswerListsEachUuidOnceAndShares() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        Intent intent = DeviceUUIDDetailActivity.getDeviceUUIDDetailActivityIntent(
                RuntimeEnvironment.getApplication(), new BluetoothDeviceHolder(device, -50));
        DeviceUUIDDetailActivity activity = Robolectric.buildActivity(DeviceUUIDDetailActivity.class, intent).setup().get();

        Intent answer = new Intent(BluetoothDevice.ACTION_UUID);
        answer.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        // The battery UUID is sent twice; the asserted count of two shows the screen lists each
        // UUID once.
        answer.putExtra(BluetoothDevice.EXTRA_UUID, new Parcelable[]{BATTERY, SPP, BATTERY});
        activity.sendBroadcast(answer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Profile discovery complete: 2 UUIDs found", ShadowToast.getTextOfLatestToast());
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.name);
        // The first row shows the service's readable name rather than the raw UUID string.
        assertEquals("Battery Service", name.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, and the text to send sits in the intent wrapped inside
        // it under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text doubles as the failure message, so a miss shows what was actually
        // shared.
        assertTrue(text, text.contains(ADDRESS) && text.contains(BATTERY.toString()) && text.contains(SPP.toString()));
    }

    @Test
    public void noHolderExits() {
        // Built without an intent extra, the activity reports an error toast and finishes instead
        // of showing an empty list.
        DeviceUUIDDetailActivity activity = Robolectric.buildActivity(DeviceUUIDDetailActivity.class).setup().get();
        assertEquals("Oops, something went wrong.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
