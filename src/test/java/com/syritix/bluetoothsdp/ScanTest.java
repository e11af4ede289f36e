/*
 * Drives the scanning parts of the app from MainActivity: a classic discovery fed with
 * ACTION_FOUND broadcasts, an LE scan fed through the scan callback Robolectric records, the
 * paired device list, routing of tapped rows, and the find device screen with its distance
 * readings. Each test starts with Bluetooth on, LE support, the needed permissions and GPS
 * enabled, so scans can start without prompts. Helpers build devices on the adapter shadow, send
 * the broadcasts the system would and idle the main looper after each, so receivers and posted UI
 * updates run before the asserts. LE results are injected by calling onScanResult on the one
 * callback the code registered, with advertisements encoded byte by byte.
 */
package com.syritix.bluetoothsdp;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syritix.bluetoothsdp.find.FindDeviceActivity;
import com.syritix.bluetoothsdp.gatt.DeviceControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scans, paired devices, row routing and find device, used from MainActivity as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOnWithLocation() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        bluetooth(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Location and the connect permission are granted up front so no scan or bond action waits
        // on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.BLUETOOTH_CONNECT");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void bluetooth(boolean on) {
        shadowOf(adapter).setEnabled(on);
        shadowOf(adapter).setState(on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static View row(MainActivity activity, int i) {
        return ((LinearLayout) activity.findViewById(R.id.list_item)).getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private BluetoothDevice device(String address, String name, int deviceClass) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // A negative class leaves the device without a BluetoothClass, as for the paired devices
        // whose icon is not checked.
        if (deviceClass >= 0) shadowOf(device).setBluetoothClass(new BluetoothClass(deviceClass));
        return device;
    }

    private void found(BluetoothDevice device, int rssi) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
        idle();
    }

    private void discoveryFinished() {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
    }

    /** An advertisement holding a complete name, a tx power level and the 16-bit service UUID 0x180F. */
    private static ScanResult advert(BluetoothDevice device, String name, int txPower, int rssi) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each advertising structure is a length byte counting type and data, then the type; 0x09
        // is the complete local name, so "Tag" gives 4, 0x09, 'T', 'a', 'g'.
        bytes.write(name.length() + 1);
        bytes.write(0x09);
        // name.length() counts chars, so this encoding is right only for names with one byte per
        // char, as the ASCII names used here.
        bytes.write(name.getBytes(), 0, name.length());
        bytes.write(2);
        bytes.write(0x0A);
        // write keeps the low eight bits, so -12 is stored as its two's-complement byte and read
        // back signed; 127 is written unchanged.
        bytes.write(txPower);
        bytes.write(3);
        bytes.write(0x03);
        // 16-bit UUIDs are little-endian, so 0x0F then 0x18 is 0x180F, which the parser expands to
        // 0000180f-0000-1000-8000-00805f9b34fb.
        bytes.write(0x0F);
        bytes.write(0x18);
        // The tx power goes both into the record and into the ScanResult itself, keeping the two
        // sources equal; the remaining arguments are fixed values.
        return new ScanResult(device, 1, 1, 0, 0xFF, txPower, rssi, 0, ScanRecord.parseFromBytes(bytes.toByteArray()), 0);
    }

    private ScanCallback onlyScanCallback() {
        // Exactly one registered callback is required; a leftover from an earlier scan, or a scan
        // that never started, fails here rather than feeding the wrong listener.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        return shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
    }

    @Test
    public void classicScanListsFoundDevicesStrongestFirst() {
        bluetooth(false);
        MainActivity activity = main();
        click(activity, R.id.scanButton);
        // With the adapter off the scan button only shows a toast and starts no discovery.
        assertEquals(app.getString(R.string.bluetooth_off), ShadowToast.getTextOfLatestToast());
        assertTrue(!adapter.isDiscovering());

        bluetooth(true);
        click(activity, R.id.scanButton);
        assertTrue(adapter.isDiscovering());
        found(device("00:11:22:33:44:01", "Far speaker", BluetoothClass.Device.Major.AUDIO_VIDEO), -82);
        found(device("00:11:22:33:44:02", "Near laptop", BluetoothClass.Device.Major.COMPUTER), -45);
        // The list is filled only when discovery finishes, ordered by signal: the -45 dBm laptop,
        // found second, comes first.
        discoveryFinished();

        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.list_item)).getChildCount());
        assertEquals("Near laptop", text(row(activity, 0), R.id.tv_name));
        assertEquals("00:11:22:33:44:02", text(row(activity, 0), R.id.tv_address));
        assertEquals("RSSI: -45 dBm", text(row(activity, 0), R.id.rssi_strength));
        assertEquals("Far speaker", text(row(activity, 1), R.id.tv_name));
        assertEquals("RSSI: -82 dBm", text(row(activity, 1), R.id.rssi_strength));
        assertEquals("Scan complete: 2 devices found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leScanShowsResultsOnStopOrAfterFifteenSeconds() {
        MainActivity activity = main();
        click(activity, R.id.leScanButton);
        // While the LE scan runs, the same button offers to stop it.
        assertEquals(app.getString(R.string.stop_le_scan), text(activity.getWindow().getDecorView(), R.id.leScanButton));
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:01"), "Tag", -12, -50));
        // Stopping with the button shows the collected results at once.
        click(activity, R.id.leScanButton);

        assertEquals(app.getString(R.string.start_le_scan), text(activity.getWindow().getDecorView(), R.id.leScanButton));
        View row = row(activity, 0);
        assertEquals("Tag", text(row, R.id.tv_name));
        assertEquals("TX power: -12 dBm", text(row, R.id.tx_strength));
        assertEquals("Service UUIDs:\n0000180f-0000-1000-8000-00805f9b34fb", text(row, R.id.tv_uuid_list));
        assertEquals("Scan complete: 1 devices found", ShadowToast.getTextOfLatestToast());
        // Stopping also unregisters the callback from the scanner.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        // Started again and left to run: the results come after SCAN_TIME.
        click(activity, R.id.leScanButton);
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:02"), "Beacon", 4, -70));
        // Results are held back while the scan runs; none reach the list until it stops.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.list_item)).getChildCount());
        // Fifteen seconds of looper time reach the scan's timeout, which stops it and shows the
        // results as a stop click would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(app.getString(R.string.start_le_scan), text(activity.getWindow().getDecorView(), R.id.leScanButton));
        assertEquals("Beacon", text(row(activity, 0), R.id.tv_name));
        assertEquals("TX power: 4 dBm", text(row(activity, 0), R.id.tx_strength));
    }

    @Test
    public void pairedDevicesOpenTheirListWhereRowsPairAndUnpair() {
        MainActivity activity = main();
        click(activity, R.id.pairedButton);
        // With no bonded devices the button only shows a toast and no list opens.
        assertEquals(app.getString(R.string.no_pair_devices), ShadowToast.getTextOfLatestToast());

        BluetoothDevice bonded = device("00:11:22:33:44:10", "Headset", -1);
        shadowOf(bonded).setBondState(BluetoothDevice.BOND_BONDED);
        // setCreatedBond sets what the shadow's createBond returns, so a pair click on either
        // device reports success.
        shadowOf(bonded).setCreatedBond(true);
        BluetoothDevice other = device("00:11:22:33:44:11", "Watch", -1);
        shadowOf(other).setCreatedBond(true);
        // A HashSet gives no order, so rows are told apart below by address instead of by
        // position.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(bonded, other)));
        click(activity, R.id.pairedButton);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PairedDeviceListActivity.class.getName(), intent.getComponent().getClassName());

        PairedDeviceListActivity paired = Robolectric.buildActivity(PairedDeviceListActivity.class, intent).setup().get();
        idle();
        ListView list = paired.findViewById(R.id.lv_paired);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean isBonded = text(row, R.id.tv_address).equals(bonded.getAddress());
            // A bonded device offers unpair and an unbonded one offers pair; each row's button is
            // clicked once.
            assertEquals(app.getString(isBonded ? R.string.unpair : R.string.pair), text(row, R.id.btn_pair));
            row.findViewById(R.id.btn_pair).performClick();
        }
        // Changing bonds leaves both rows in the list.
        assertEquals(2, list.getChildCount());
        assertEquals(BluetoothDevice.BOND_NONE, bonded.getBondState());
        assertEquals(BluetoothDevice.BOND_BONDED, other.getBondState());

        // The toasts come from the bond-state broadcast, which the test sends itself with the
        // previous and new states.
        bondChanged(other, BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED);
        assertEquals(app.getString(R.string.paired), ShadowToast.getTextOfLatestToast());
        bondChanged(bonded, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_NONE);
        assertEquals(app.getString(R.string.unpaired), ShadowToast.getTextOfLatestToast());
    }

    private void bondChanged(BluetoothDevice device, int from, int to) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, from).putExtra(BluetoothDevice.EXTRA_BOND_STATE, to));
        idle();
    }

    @Test
    public void rowsOpenTheirScreensAndAreRefusedDuringAClassicScan() {
        MainActivity activity = main();
        click(activity, R.id.scanButton);
        found(device("00:11:22:33:44:20", "Printer", BluetoothClass.Device.Major.IMAGING), -60);
        discoveryFinished();
        View classicRow = row(activity, 0);
        // A classic row gets no find device button, and a tap opens the UUID detail screen with
        // its holder.
        assertEquals(View.GONE, classicRow.findViewById(R.id.find_device).getVisibility());
        classicRow.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceUUIDDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The holder travels as a parcelable extra under DEVICE_KEY.
        BluetoothDeviceHolder holder = detail.getParcelableExtra(DeviceUUIDDetailActivity.DEVICE_KEY);
        assertEquals("00:11:22:33:44:20", holder.getBluetoothDevice().getAddress());

        click(activity, R.id.leScanButton);
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:03"), "Band", -8, -55));
        click(activity, R.id.leScanButton);
        View leRow = row(activity, 0);
        leRow.performClick();
        Intent control = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceControlActivity.class.getName(), control.getComponent().getClassName());
        // An LE row opens the GATT control screen with address and name as plain string extras
        // rather than a holder.
        assertEquals("C0:00:00:00:00:03", control.getStringExtra(DeviceControlActivity.EXTRA_ADDRESS));
        assertEquals("Band", control.getStringExtra(DeviceControlActivity.EXTRA_NAME));
        leRow.findViewById(R.id.find_device).performClick();
        Intent find = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindDeviceActivity.class.getName(), find.getComponent().getClassName());
        // DEVICES_KEY carries the single address as a string.
        assertEquals("C0:00:00:00:00:03", find.getStringExtra(FindDeviceActivity.DEVICES_KEY));

        click(activity, R.id.scanButton);
        leRow.performClick();
        // While a classic discovery runs, tapping a row is refused with a toast and nothing
        // starts.
        assertEquals(app.getString(R.string.scanning_progress), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private ActivityController<FindDeviceActivity> find(String address) {
        Intent intent = new Intent(app, FindDeviceActivity.class).putExtra(FindDeviceActivity.DEVICES_KEY, address);
        // setup runs the lifecycle through resume, so the screen's LE scan is registered before
        // the first result is sent.
        ActivityController<FindDeviceActivity> controller = Robolectric.buildActivity(FindDeviceActivity.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void findDeviceShowsSignalAndDistanceOfItsDeviceOnly() {
        ActivityController<FindDeviceActivity> controller = find("C0:00:00:00:00:04");
        TextView distance = controller.get().findViewById(R.id.distance);
        String before = distance.getText().toString();
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:05"), "Other", -59, -40));
        idle();
        // A result from another address changes neither the text nor shows a toast; the screen
        // follows only the address it was opened with.
        assertEquals(before, distance.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:04"), "Key", -59, -79));
        idle();
        assertEquals("Signal strength: -79 dBm", distance.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.signal_medium), distance.getCurrentTextColor());
        // -79 dBm is 20 dB below the advertised -59 dBm, so ten times the 1 m reference: 10.00 m.
        assertEquals("Approximate distance: 10.00 m", ShadowToast.getTextOfLatestToast());

        // Bluetooth goes off, which ends the scan, and the screen is left; back with Bluetooth on, it scans again.
        ScanCallback callback = onlyScanCallback();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        bluetooth(false);
        scanner.stopScan(callback);
        controller.pause();
        bluetooth(true);
        controller.resume();
        // Resume registers the same callback object again, so exactly one is present and it equals
        // the earlier one.
        assertEquals(callback, onlyScanCallback());
    }

    @Test
    public void distanceRules() {
        MainActivity activity = main();
        // 50 / 59 is below 1, so the first rule applies: the ratio to the tenth power, about 0.19
        // m.
        assertEquals(Math.pow(50.0 / 59, 10), activity.calculateDistance(-59, -50), 1e-9);
        // 70 / 59 ≈ 1.186 is above 1, so the second rule applies: 0.89976 × 1.186^7.7095 + 0.111,
        // about 3.47 m.
        assertEquals(0.89976 * Math.pow(70.0 / 59, 7.7095) + 0.111, activity.calculateDistance(-59, -70), 1e-9);
        // An rssi of 0 is no reading and gives -1.
        assertEquals(-1.0, activity.calculateDistance(-59, 0), 0);

        // The main list's LE scan uses the same -59 dBm reference when no tx power is sent.
        click(activity, R.id.leScanButton);
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:06"), "Key", 127, -70));
        click(activity, R.id.leScanButton);
        // foundDevices is keyed by address; a tx power of 127 counts as none sent, so -59 is the
        // reference and the stored distance is the same 3.47 m.
        assertEquals(activity.calculateDistance(-59, -70), activity.foundDevices.get("C0:00:00:00:00:06").getDistance(), 1e-9);

        // The advertised tx power is the 1 m reference, -59 dBm when none is sent (127); 20 dB weaker is ten times as far.
        find("C0:00:00:00:00:06");
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:06"), "Key", 127, -53));
        idle();
        // (-59 - (-53)) / 20 = -0.3 and 10^-0.3 ≈ 0.50, so 6 dB stronger than the reference is
        // half a metre.
        assertEquals("Approximate distance: 0.50 m", ShadowToast.getTextOfLatestToast());
        onlyScanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter.getRemoteDevice("C0:00:00:00:00:06"), "Key", -40, -46));
        idle();
        // The advertised -40 dBm replaces the default: (-40 - (-46)) / 20 = 0.3 and 10^0.3 ≈ 2.00
        // m.
        assertEquals("Approximate distance: 2.00 m", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTexts() {
        MainActivity activity = main();
        LinearLayout list = activity.findViewById(R.id.list_item);
        // A null name makes the row fall back to the no-name text, and the phone class picks the
        // phone icon.
        BluetoothDeviceHolder unnamed = new BluetoothDeviceHolder(device("00:11:22:33:44:30", null, BluetoothClass.Device.Major.PHONE), -67);
        unnamed.setClassic(true);
        BluetoothDeviceHolder leOnly = new BluetoothDeviceHolder(device("C0:00:00:00:00:07", "Sensor", -1), 3);
        leOnly.setLe(true);
        // ListItem adds the row straight into the LinearLayout, one child per call, in call order.
        new ListItem(activity, list, true).addView(unnamed);
        new ListItem(activity, list, true).addView(leOnly);
        assertEquals("RSSI: -67 dBm", text(list.getChildAt(0), R.id.rssi_strength));
        assertEquals(app.getString(R.string.no_name), text(list.getChildAt(0), R.id.tv_name));
        // A classic device offers pair, an LE-only one connect.
        assertEquals(app.getString(R.string.pair), text(list.getChildAt(0), R.id.btn_pair));
        assertIcon(R.drawable.device_type_phone, list.getChildAt(0));
        // Widths are known only after layout, which this idle lets run.
        idle();
        // ListItem adds the row at the list's full width
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertTrue(list.getWidth() > 0);
        assertEquals("RSSI: 3 dBm", text(list.getChildAt(1), R.id.rssi_strength));
        assertEquals(app.getString(R.string.connect), text(list.getChildAt(1), R.id.btn_pair));

        BluetoothDeviceHolder tv = new BluetoothDeviceHolder(device("00:11:22:33:44:31", "Living Room TV", BluetoothClass.Device.Major.AUDIO_VIDEO), -71);
        // Only a holder with a scan time shows the date field.
        tv.setScanTimeMillis(System.currentTimeMillis());
        View adapterRow = new DeviceListAdapter(activity, Arrays.asList(tv, unnamed), true).getView(0, null, list);
        assertEquals("RSSI: -71 dBm", text(adapterRow, R.id.rssi_strength));
        assertIcon(R.drawable.device_type_tv, adapterRow);
        assertEquals(View.VISIBLE, adapterRow.findViewById(R.id.date).getVisibility());
        // The recycled row shows no update time for a device scanned without one.
        View unnamedRow = new DeviceListAdapter(activity, Arrays.asList(tv, unnamed), true).getView(1, adapterRow, list);
        assertEquals(app.getString(R.string.no_name), text(unnamedRow, R.id.tv_name));
        assertEquals(View.GONE, unnamedRow.findViewById(R.id.date).getVisibility());
    }

    private static void assertIcon(int drawable, View row) {
        ImageView icon = row.findViewById(R.id.device_type);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon is
        // matched by resource id.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
