/*
 * Static helpers used across the screens. The preference accessors read and write keys of one
 * private file through getSharedPreference. apply() updates memory at once and writes the file in
 * the background. showAds reads the flag that setPurchase writes, and loadBannerAd builds on it.
 * The intent helpers start activities from the given context, and shareApp and shareDeviceData
 * both end in shareText's chooser. The Bluetooth helpers call hidden BluetoothDevice methods by
 * reflection, map RSSI to colors, build 16-bit UUIDs and format scan data as text for sharing.
 */
package com.syritix.bluetoothsdp.common;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syritix.bluetoothsdp.BluetoothDeviceHolder;
import com.syritix.bluetoothsdp.BuildConfig;
import com.syritix.bluetoothsdp.MainActivity;
import com.syritix.bluetoothsdp.MyApplication;
import com.syritix.bluetoothsdp.R;
import com.syritix.bluetoothsdp.gatt.AllGattCharacteristics;

import java.util.UUID;

/**
 * Static helpers shared by every screen: logging, toasts, preferences, dialogs, ads, intents and
 * Bluetooth.
 */
public final class Utility {

    /**
     * Values already stored on a device sit under these names. Renaming the file or a key starts
     * that value again from its default.
     */
    private static final String PREF_NAME = "bluetoothsdp_prefs";
    private static final String KEY_LAUNCHES = "no_of_launches";
    private static final String KEY_YES_CLICKED = "no_of_yes_clicked";
    private static final String KEY_VERSION = "version";
    private static final String KEY_FORCE_UPDATE = "force_update";
    private static final String KEY_REMOTE_VERSION = "remote_version";
    private static final String KEY_SHORT_URL = "short_url";
    private static final String KEY_FIND_DEVICE = "find_device";
    private static final String KEY_PREMIUM_USER = "premium_user";
    private static final String KEY_PURCHASE = "purchase";
    /**
     * The https store page. It is the fallback when no app handles market links and the default
     * link for shareApp.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    private Utility() {
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void printError(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void reportException(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        Crashlytics.logException(tr);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNoInternetToast(Context context) {
        showToast(context, context.getString(R.string.no_internet));
    }

    public static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the launch count including this launch.
     */
    public static int increaseNoOfLaunches(SharedPreferences pref) {
        // Starts from 0, so the first launch returns 1 and the tenth returns 10.
        int launches = pref.getInt(KEY_LAUNCHES, 0) + 1;
        pref.edit().putInt(KEY_LAUNCHES, launches).apply();
        return launches;
    }

    public static int getNoOfYesClicked(SharedPreferences pref) {
        return pref.getInt(KEY_YES_CLICKED, 0);
    }

    public static void increaseNoOfYesClicked(SharedPreferences pref) {
        pref.edit().putInt(KEY_YES_CLICKED, getNoOfYesClicked(pref) + 1).apply();
    }

    /**
     * @return the version code saved by setCurrentVersion, 0 when none was saved yet.
     */
    public static int getVersion(Context context) {
        return getSharedPreference(context).getInt(KEY_VERSION, 0);
    }

    public static void setCurrentVersion(Context context, int version) {
        getSharedPreference(context).edit().putInt(KEY_VERSION, version).apply();
    }

    /**
     * False until setForceUpdate stores true.
     */
    public static boolean isForceUpdate(Context context) {
        return getSharedPreference(context).getBoolean(KEY_FORCE_UPDATE, false);
    }

    public static void setForceUpdate(Context context, boolean forceUpdate) {
        getSharedPreference(context).edit().putBoolean(KEY_FORCE_UPDATE, forceUpdate).apply();
    }

    /**
     * Returns 0 until setRemoteVersion has stored a value.
     */
    public static int getRemoteVersion(Context context) {
        return getSharedPreference(context).getInt(KEY_REMOTE_VERSION, 0);
    }

    public static void setRemoteVersion(Context context, int version) {
        getSharedPreference(context).edit().putInt(KEY_REMOTE_VERSION, version).apply();
    }

    public static void setShortUrl(Context context, String shortUrl) {
        getSharedPreference(context).edit().putString(KEY_SHORT_URL, shortUrl).apply();
    }

    /**
     * True until the remote config says otherwise, so LE rows offer Find before it answers.
     */
    public static boolean isFindDevice(Context context) {
        return getSharedPreference(context).getBoolean(KEY_FIND_DEVICE, true);
    }

    public static void setFindDevice(Context context, boolean findDevice) {
        getSharedPreference(context).edit().putBoolean(KEY_FIND_DEVICE, findDevice).apply();
    }

    /**
     * Stored under premium_user, which showAds doesn't read; ads depend only on the purchase key.
     */
    public static void setPremiumUser(Context context, boolean premium) {
        getSharedPreference(context).edit().putBoolean(KEY_PREMIUM_USER, premium).apply();
    }

    public static void setPurchase(Context context, boolean purchased) {
        getSharedPreference(context).edit().putBoolean(KEY_PURCHASE, purchased).apply();
    }

    /**
     * Ads are shown until the remove-ads purchase has been stored with setPurchase.
     */
    public static boolean showAds(Context context) {
        return !getSharedPreference(context).getBoolean(KEY_PURCHASE, false);
    }

    public static void showFragmentDialog(boolean isActivityVisible, FragmentManager fragmentManager, String title, String body, String positive, String negative, int id) {
        // When the activity isn't visible the dialog is silently skipped. The id, as a decimal
        // string, is also the fragment's tag.
        if (isActivityVisible) {
            AlertDialogFragment.getAlertDialogFragment(title, body, positive, negative, id).show(fragmentManager, String.valueOf(id));
        }
    }

    public static void showLocationFragmentDialog(boolean isActivityVisible, FragmentManager fragmentManager, String title, String body, String positive, String negative, int id) {
        if (isActivityVisible) {
            LocationHelpDialog.getLocationHelpDialog(title, body, positive, negative, id).show(fragmentManager, String.valueOf(id));
        }
    }

    /**
     * Offers removing ads; a positive click comes back to MainActivity as id 129. MainActivity
     * calls this only while it is visible.
     */
    public static void showPurchaseDialog(MainActivity activity, FragmentManager fragmentManager) {
        String price = ((MyApplication) activity.getApplication()).price_IAP_REMOVE_ADS_PREMIUM;
        // With no price loaded yet (null or empty) the body leaves out the price; otherwise the
        // price is formatted into remove_ads_body_price.
        String body = TextUtils.isEmpty(price) ? activity.getString(R.string.remove_ads_body)
                : activity.getString(R.string.remove_ads_body_price, price);
        showFragmentDialog(true, fragmentManager, activity.getString(R.string.remove_ads_title), body,
                activity.getString(R.string.yes), activity.getString(R.string.no), 129);
    }

    /**
     * Loads the banners while ads are on, otherwise hides them. facebookBanner may be null.
     */
    public static void loadBannerAd(Activity activity, AdView adView, com.facebook.ads.AdView facebookBanner) {
        if (showAds(activity)) {
            adView.loadAd(new AdRequest.Builder().build());
            if (facebookBanner != null) {
                facebookBanner.loadAd();
            }
        } else {
            adView.setVisibility(View.GONE);
            if (facebookBanner != null) {
                facebookBanner.setVisibility(View.GONE);
            }
        }
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that isn't connected.
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the GPS provider or the network provider is enabled;
        // no other provider is checked.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openLink(Context context, String url) {
        // There is no handler check, so a URL that no app can open throws
        // ActivityNotFoundException to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the app's store page, in the web store when no store app handles market links.
     * Callers pass the application context, hence FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchGooglePlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reuses the same intent, NEW_TASK flag included, with only its data switched to the
            // https store page.
            intent.setData(Uri.parse(STORE_URL));
            context.startActivity(intent);
        }
    }

    public static void moreApps(Context context) {
        openLink(context, context.getString(R.string.more_apps_url));
    }

    /**
     * Shares the short url from the remote config, or the store page when none was saved.
     */
    public static void shareApp(Context context) {
        // A missing or empty short url falls back to STORE_URL.
        String url = getSharedPreference(context).getString(KEY_SHORT_URL, null);
        if (TextUtils.isEmpty(url)) {
            url = STORE_URL;
        }
        shareText(context, context.getString(R.string.share_app_text) + " " + url);
    }

    public static void sendFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        // The subject is the app name followed by the version name and code, for example "App 2.1
        // (21)".
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        context.startActivity(intent);
    }

    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole task with a fresh MainActivity, and
        // finish() then ends the calling activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void setMenuIconColor(MenuItem item, Context context) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            // mutate() gives this icon its own state, so the tint isn't shared with other
            // drawables loaded from the same resource.
            icon.mutate().setColorFilter(ContextCompat.getColor(context, R.color.primary_text), PorterDuff.Mode.SRC_ATOP);
            item.setIcon(icon);
        }
    }

    /**
     * Starts bonding through the hidden createBond. Reflection failures go to the caller.
     */
    public static void pairDevice(BluetoothDevice device) throws Exception {
        // getMethod finds the public no-argument createBond, and the boolean that invoke returns
        // is ignored.
        device.getClass().getMethod("createBond").invoke(device);
    }

    /**
     * Removes the bond through the hidden removeBond. Reflection failures go to the caller.
     */
    public static void unpairDevice(BluetoothDevice device) throws Exception {
        // As with pairDevice, the boolean result is ignored.
        device.getClass().getMethod("removeBond").invoke(device);
    }

    /**
     * @return signal_strong from -60 dBm, signal_medium from -80 dBm, signal_weak below.
     */
    public static int getColorForRssi(Context context, int rssi) {
        // Each bound belongs to the stronger band: -55 gives strong, -60 strong, -70 medium, -80
        // medium and -85 weak.
        if (rssi >= -60) {
            return ContextCompat.getColor(context, R.color.signal_strong);
        } else if (rssi >= -80) {
            return ContextCompat.getColor(context, R.color.signal_medium);
        }
        return ContextCompat.getColor(context, R.color.signal_weak);
    }

    /**
     * @return the 16-bit UUID on the Bluetooth base UUID 0000xxxx-0000-1000-8000-00805f9b34fb.
     */
    public static UUID convertFromInteger(int i) {
        // Example: i = 0x180D gives most significant bits 0x0000180D00001000, so the UUID reads
        // 0000180d-0000-1000-8000-00805f9b34fb. The mask keeps only the low 16 bits, so 0x1180D
        // also gives 180d.
        return new UUID(0x0000000000001000L | ((long) (i & 0xFFFF) << 32), 0x800000805f9b34fbL);
    }

    /**
     * @return the scan record bytes as signed decimals each followed by a space, like the
     * holder's manufacturer data; "" when there is no record.
     */
    public static String getScanRecord(BluetoothDeviceHolder btHolder) {
        StringBuilder builder = new StringBuilder();
        if (btHolder.getScanRecord() != null) {
            for (byte b : btHolder.getScanRecord()) {
                // Bytes are signed, so 0xFF prints as -1. A trailing space follows the last byte.
                builder.append(b).append(' ');
            }
        }
        return builder.toString();
    }

    public static void shareDeviceData(Activity activity, BluetoothDeviceHolder btHolder) {
        BluetoothDevice device = btHolder.getBluetoothDevice();
        // Bond state and device type are appended as their raw integer values, not as names.
        StringBuilder builder = new StringBuilder()
                .append(activity.getString(R.string.device_name)).append(" ")
                .append(TextUtils.isEmpty(btHolder.getName()) ? activity.getString(R.string.no_name) : btHolder.getName()).append("\n")
                .append(activity.getString(R.string.device_address)).append(" ").append(device.getAddress()).append("\n")
                .append(activity.getString(R.string.bonded_state)).append(device.getBondState()).append("\n")
                .append(activity.getString(R.string.device_type)).append(device.getType()).append("\n");
        // The service section is left out when the UUID list is null or empty. Each line holds the
        // UUID and then its looked-up name.
        if (btHolder.getParcelUuidList() != null && btHolder.getParcelUuidList().size() > 0) {
            builder.append(activity.getString(R.string.service_list_uuids));
            String unknown = activity.getString(R.string.custom_service);
            for (ParcelUuid uuid : btHolder.getParcelUuidList()) {
                builder.append(uuid.toString()).append(" ")
                        .append(AllGattCharacteristics.lookup(uuid.toString(), unknown)).append("\n");
            }
        }
        String scanRecord = getScanRecord(btHolder);
        if (!TextUtils.isEmpty(scanRecord)) {
            // Each byte section is added only when it is non-empty, and it ends with "]" and a
            // newline.
            builder.append(activity.getString(R.string.scan_record)).append(scanRecord).append("]\n");
        }
        if (!TextUtils.isEmpty(btHolder.getManufacturerData())) {
            builder.append(activity.getString(R.string.manufacture_data)).append(btHolder.getManufacturerData()).append("]\n");
        }
        shareText(activity, builder.toString());
    }

    private static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker every time, rather than a default app the user
        // remembered.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }
}
