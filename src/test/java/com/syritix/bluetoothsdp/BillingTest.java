/*
 * Drives MainActivity's ad-removal purchase and its rewarded-video path under Robolectric and
 * checks what the user sees. Each test starts the activity through start, which marks the device
 * as having Bluetooth LE and drains the main looper so posted work runs before the asserts.
 * Purchases owned at start are seeded through OwnedPurchases, whose list is static and outlives a
 * single test, so tearDown empties it. Dialogs are found as fragments tagged with the decimal
 * string of a number, and selecting drawer items or clicking buttons makes them appear or vanish.
 */
package com.syritix.bluetoothsdp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.OwnedPurchases;
import com.syritix.bluetoothsdp.common.Utility;
import com.syritix.bluetoothsdp.server.GattServerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remove ads (paid and unpaid) and the rewarded video that opens the GATT server, from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void tearDown() {
        // The owned-purchase list is static, so a purchase added by one test would otherwise make
        // the next test start ad-free.
        OwnedPurchases.clear();
    }

    private static MainActivity start(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the callbacks posted during setup, such as billing results; without it the
        // asserts would see the state before they arrive.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(MainActivity activity, int id) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The handler is called directly with the menu's item rather than by tapping the drawer,
        // so the drawer need not be opened first.
        activity.onNavigationItemSelected(menu.findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog(MainActivity activity, int id) {
        // Returns null when no fragment has that tag or its view is not created yet, which the
        // tests use to check that a dialog has not shown.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void cancelledPurchaseOffersRetryAndKeepsAds() {
        MainActivity activity = start(null);
        assertEquals("$1.99", ((MyApplication) activity.getApplication()).price_IAP_REMOVE_ADS_PREMIUM);

        select(activity, R.id.nav_purchase);
        // The cancellation dialog is posted with a delay, so right after selecting it is absent
        // and appears only once 700 ms of looper time pass.
        assertNull(dialog(activity, 127));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        View cancel = dialog(activity, 127);
        assertEquals("Purchase cancelled", ((TextView) cancel.findViewById(R.id.alert_title)).getText().toString());

        // "try again" runs the purchase flow again, which the store cancels again
        cancel.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click dismisses the old dialog, and the new one again waits out the same 700 ms
        // delay.
        assertNull(dialog(activity, 127));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNotNull(dialog(activity, 127));

        // A cancelled purchase leaves ads on, both by the stored flag and in the layout.
        assertTrue(Utility.showAds(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void ownedPurchaseIsRestoredAndRemovesAds() throws Exception {
        // The purchase JSON goes into the owned list before the activity starts, so the start-up
        // query already finds it.
        OwnedPurchases.add("{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok\",\"orderId\":\"GPA.1\"}");
        MainActivity activity = start(null);
        assertEquals("Restoring your purchase…", ShadowToast.getTextOfLatestToast());
        assertFalse(Utility.showAds(activity));
        // Restoring finishes this instance and asks to start MainActivity again; the test starts
        // the recorded intent itself to see the ad-free screen.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity next = start(restart);
        assertEquals(View.GONE, next.findViewById(R.id.ad_view).getVisibility());
        // With the purchase stored, the drawer drops the purchase entry and advertising opens the
        // server at once, without the video dialog.
        assertNull(((NavigationView) next.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_purchase));
        select(next, R.id.nav_advertise);
        assertEquals(GattServerActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardedVideoOpensServer() {
        MainActivity activity = start(null);
        select(activity, R.id.nav_advertise);
        View watch = dialog(activity, 122);
        assertEquals("Watch a video", ((TextView) watch.findViewById(R.id.alert_title)).getText().toString());
        // Until the video is accepted nothing is started, so the server is gated on the positive
        // button.
        assertNull(shadowOf(activity).getNextStartedActivity());

        watch.findViewById(R.id.positiveButton).performClick();
        assertEquals(GattServerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
