/*
 * Exercises MainActivity's launcher screen the way a user would: the Bluetooth switch and its
 * enable request, visibility, location settings, drawer entries and the dialogs that depend on how
 * often the app was launched. Bluetooth state is set on the Robolectric adapter shadow and changes
 * are then delivered as the broadcasts the system sends, with the main looper idled so receivers
 * and posted dialogs run. Within a test each launch builds a new activity over the same shared
 * preferences, so launches count up and stored flags such as a purchase or a remote version carry
 * into the next launch. Dialogs are fragments found by a numeric tag.
 */
package com.syritix.bluetoothsdp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.syritix.bluetoothsdp.common.LocationHelpDialog;
import com.syritix.bluetoothsdp.common.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen as a user drives it: start, switch, visibility, location, drawer, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Coarse location is granted in every test so a start-up permission request does not get
        // in the way of what each test checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void bluetooth(boolean on) {
        shadowOf(adapter).setEnabled(on);
        // The shadow keeps the enabled flag and the reported state separately, so both are set to
        // keep them consistent.
        shadowOf(adapter).setState(on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        // Zero milliseconds runs only what is already due; larger values also run work posted with
        // a delay up to that time, such as the 700 ms dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment dialog(MainActivity a, int id) {
        return a.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    private static String body(MainActivity a, int id) {
        // Assumes the dialog exists and its view is created; a missing tag fails with a
        // NullPointerException.
        return ((TextView) dialog(a, id).getView().findViewById(R.id.alert_body)).getText().toString();
    }

    private static NavigationView nav(MainActivity a) {
        return a.findViewById(R.id.nav_view);
    }

    private static Intent select(MainActivity a, int itemId) {
        a.onNavigationItemSelected(nav(a).getMenu().findItem(itemId));
        idle(0);
        // Returns null when the item started no activity, as for exit, which shows a dialog
        // instead.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void startShowsVersionDrawerAndFirstLaunchLocationDialog() {
        MainActivity a = launch();
        assertTrue(app instanceof MyApplication);
        assertNotNull(a.getSupportActionBar());
        TextView title = nav(a).getHeaderView(0).findViewById(R.id.drawer_title);
        assertEquals("Bluetooth Tool 1.6.5 (42)", title.getText().toString());
        // The location help dialog appears on the first launch without being asked for.
        assertTrue(dialog(a, 120) instanceof LocationHelpDialog);
        // nothing purchased: ads show and the drawer offers purchase and consume
        assertNotNull(nav(a).getMenu().findItem(R.id.nav_purchase));
        assertNotNull(nav(a).getMenu().findItem(R.id.nav_consume));
        Utility.setPurchase(app, true);
        // After the purchase flag is stored, a fresh launch drops the purchase entry from the
        // drawer.
        assertNull(nav(launch()).getMenu().findItem(R.id.nav_purchase));
    }

    @Test
    public void switchRequestsEnableThenScansDisablesAndFollowsBroadcasts() {
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bluetooth(false);
        MainActivity a = launch();
        ShadowActivity sa = shadowOf(a);
        Switch sw = a.findViewById(R.id.on_off_switch);
        assertFalse(sw.isChecked());

        // With Bluetooth off, checking the switch asks the system to enable it rather than turning
        // the adapter on itself.
        sw.performClick();
        ShadowActivity.IntentForResult request = sa.getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        sa.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // A refusal leaves the switch off and explains why in a toast.
        assertFalse(sw.isChecked());
        assertEquals(a.getString(R.string.bluetooth_permission_denied), ShadowToast.getTextOfLatestToast());

        sw.performClick();
        request = sa.getNextStartedActivityForResult();
        // The adapter is turned on before the result is delivered, as accepting the request would
        // have done, so the activity can start discovery.
        bluetooth(true);
        sa.receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(adapter.isDiscovering());
        assertEquals(a.getString(R.string.scanning_devices), ShadowToast.getTextOfLatestToast());

        // Bluetooth turned off elsewhere, the radio ends discovery: the broadcast unchecks the switch
        bluetooth(false);
        adapter.cancelDiscovery();
        // The switch follows the state broadcast, not only its own clicks, which keeps it in step
        // with the radio.
        state(a, BluetoothAdapter.STATE_OFF);
        assertFalse(sw.isChecked());
        // and on again: the switch is checked without a new request or scan
        bluetooth(true);
        state(a, BluetoothAdapter.STATE_ON);
        assertTrue(sw.isChecked());
        assertNull(sa.getNextStartedActivityForResult());
        // Coming back on only re-checks the switch; no enable request and no new scan follow.
        assertFalse(adapter.isDiscovering());

        sw.performClick();
        // Clicking the checked switch turns the adapter off directly, with no request.
        assertFalse(adapter.isEnabled());
    }

    private static void state(MainActivity a, int state) {
        a.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle(0);
    }

    @Test
    public void visibilityRequestsDiscoverableAndScanModeResetsLabel() {
        bluetooth(true);
        MainActivity a = launch();
        Button visibility = a.findViewById(R.id.visibility_on_off);
        visibility.performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.intent.getAction());
        // The request asks for 180 seconds of visibility.
        assertEquals(180, request.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
        // For this request the result code carries the granted duration rather than RESULT_OK, so
        // 180 marks success and the label changes to the cancel text.
        shadowOf(a).receiveResult(request.intent, 180, null);
        assertEquals(a.getString(R.string.visible_cancel), visibility.getText().toString());

        a.sendBroadcast(new Intent(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_SCAN_MODE, BluetoothAdapter.SCAN_MODE_CONNECTABLE));
        idle(0);
        // A scan mode that is connectable but not discoverable means visibility ended, so the
        // label goes back.
        assertEquals(a.getString(R.string.visible), visibility.getText().toString());
    }

    @Test
    public void locationButtonOpensSettingsAndDrawerShowsLocationHelp() {
        MainActivity a = launch();
        // the first-launch help dialog: "visit online" opens the guide, and closes it
        AlertDialog help = (AlertDialog) ((DialogFragment) dialog(a, 120)).getDialog();
        Button visit = help.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.visit_online), visit.getText().toString());
        visit.performClick();
        idle(0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // Following the link both opens the guide with ACTION_VIEW and dismisses the dialog.
        assertNull(dialog(a, 120));

        a.findViewById(R.id.location_button).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        select(a, R.id.nav_location_help);
        // The drawer entry brings the same help dialog back on demand.
        assertTrue(dialog(a, 120) instanceof LocationHelpDialog);
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        MainActivity a = launch();
        Intent mail = select(a, R.id.nav_sendfeedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The feedback mail's subject is the same name and version line the drawer header shows.
        assertEquals("Bluetooth Tool 1.6.5 (42)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = select(a, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        // The shared text carries the app's store id.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.syritix.bluetoothsdp"));

        assertEquals("market://details?id=com.syritix.bluetoothsdp", select(a, R.id.nav_rate).getDataString());
        assertEquals(a.getString(R.string.more_apps_url), select(a, R.id.nav_more_apps).getDataString());
        assertEquals("https://privacy.example/policy/classic", select(a, R.id.nav_privacy_policy).getDataString());
        // Exit starts nothing and asks for confirmation in a dialog instead.
        assertNull(select(a, R.id.nav_exit));
        assertEquals(a.getString(R.string.exit_app_message), body(a, 101));

        shadowOf((ConnectivityManager) a.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the rate entry starts nothing and shows a toast.
        assertNull(select(a, R.id.nav_rate));
        assertEquals(a.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogsForUpdateLaunchCountAndBack() {
        // This launch only counts as the first, so the next one is the second.
        launch();
        // second launch: rate dialog 700 ms after the start
        MainActivity a = launch();
        assertNull(dialog(a, 102));
        idle(700);
        // The rate dialog is posted 700 ms after start, so it is absent before that idle.
        assertEquals(a.getString(R.string.rate_app_message), body(a, 102));
        // third launch, ads showing: purchase dialog
        a = launch();
        idle(700);
        assertNotNull(dialog(a, 129));
        // sixth launch: share dialog
        Utility.increaseNoOfLaunches(Utility.getSharedPreference(app));
        Utility.increaseNoOfLaunches(Utility.getSharedPreference(app));
        a = launch();
        idle(700);
        assertEquals(a.getString(R.string.share_button), body(a, 110));

        // a newer version known from the remote config: soft update dialog instead of rating
        Utility.setRemoteVersion(app, 43);
        a = launch();
        idle(700);
        assertEquals(a.getString(R.string.update_soft_text), body(a, 114));
        assertNull(dialog(a, 129));
        dialog(a, 114).getView().findViewById(R.id.positiveButton).performClick();
        // The update button opens the app's store page; the started intent is read here from the
        // application's shadow.
        assertEquals("market://details?id=com.syritix.bluetoothsdp", shadowOf(app).getNextStartedActivity().getDataString());

        a.onBackPressed();
        idle(0);
        // Back opens the exit confirmation, and confirming finishes the activity.
        dialog(a, 101).getView().findViewById(R.id.positiveButton).performClick();
        assertTrue(a.isFinishing());
    }
}
