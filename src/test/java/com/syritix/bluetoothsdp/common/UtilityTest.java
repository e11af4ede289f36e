/*
 * Checks Utility's static helpers under Robolectric. It covers whether ads show given the premium
 * and purchase flags, and how both banner views follow that choice. It also covers the launch and
 * yes-click counters and the stored version in shared preferences, the find-device default, 16-bit
 * UUID expansion, scan-record text, and the colour picked for an RSSI value.
 */
package com.syritix.bluetoothsdp.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.syritix.bluetoothsdp.BluetoothDeviceHolder;
import com.syritix.bluetoothsdp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Robolectric gives each test a fresh application, so the preference counters below start from
     * zero.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds one Google and one Facebook banner, lets loadBannerAd set their visibility, and joins
     * both values with a comma; with View.VISIBLE at 0 and View.GONE at 8 this gives "0,0" or
     * "8,8".
     */
    private static String banners(Activity activity) {
        AdView ad = new AdView(activity, null);
        com.facebook.ads.AdView fb = new com.facebook.ads.AdView(activity, "id", AdSize.BANNER_HEIGHT_50);
        Utility.loadBannerAd(activity, ad, fb);
        return ad.getVisibility() + "," + fb.getVisibility();
    }

    @Test
    public void adsFollowThePurchaseFlagAndBannersHideOncePurchased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Utility.showAds(activity));
        // The premium flag alone keeps ads on; only the purchase flag below turns them off.
        Utility.setPremiumUser(activity, true);
        assertTrue(Utility.showAds(activity));
        assertEquals(View.VISIBLE + "," + View.VISIBLE, banners(activity));

        Utility.setPurchase(activity, true);
        assertFalse(Utility.showAds(activity));
        assertEquals(View.GONE + "," + View.GONE, banners(activity));

        // Clearing the purchase brings ads back, so showAds reads the flag on every call.
        Utility.setPurchase(activity, false);
        assertTrue(Utility.showAds(activity));
    }

    @Test
    public void ratingCountersVersionAndFindDeviceDefaults() {
        SharedPreferences pref = Utility.getSharedPreference(ctx);
        assertEquals(1, Utility.increaseNoOfLaunches(pref));
        assertEquals(2, Utility.increaseNoOfLaunches(pref));
        // A second SharedPreferences handle continues at 3, so the count is stored rather than
        // held by the first handle.
        assertEquals(3, Utility.increaseNoOfLaunches(Utility.getSharedPreference(ctx)));
        assertEquals(0, Utility.getNoOfYesClicked(pref));
        Utility.increaseNoOfYesClicked(pref);
        Utility.increaseNoOfYesClicked(pref);
        assertEquals(2, Utility.getNoOfYesClicked(pref));

        // Before setCurrentVersion the stored version reads 0.
        assertEquals(0, Utility.getVersion(ctx));
        Utility.setCurrentVersion(ctx, 42);
        assertEquals(42, Utility.getVersion(ctx));

        assertTrue(Utility.isFindDevice(ctx));
    }

    @Test
    public void uuidScanRecordAndRssiColours() {
        assertEquals(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), Utility.convertFromInteger(0x180F));

        BluetoothDeviceHolder holder = new BluetoothDeviceHolder(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        // No scan record gives an empty string; each byte is printed as a signed decimal plus a
        // space, so 0xFA appears as -6.
        assertEquals("", Utility.getScanRecord(holder));
        holder.setScanRecord(new byte[]{2, 1, -6});
        assertEquals("2 1 -6 ", Utility.getScanRecord(holder));

        int strong = ctx.getColor(R.color.signal_strong);
        int medium = ctx.getColor(R.color.signal_medium);
        int weak = ctx.getColor(R.color.signal_weak);
        // -80 still maps to medium and -81 to weak; beyond -60 being strong, the test fixes no
        // boundary between strong and medium.
        assertEquals(strong, Utility.getColorForRssi(ctx, -60));
        assertEquals(medium, Utility.getColorForRssi(ctx, -80));
        assertEquals(weak, Utility.getColorForRssi(ctx, -81));
    }
}
