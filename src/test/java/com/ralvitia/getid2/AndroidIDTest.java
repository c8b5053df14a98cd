package com.ralvitia.getid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AndroidIDTest {

    private Activity activity;
    private WifiManager wifi;
    private TelephonyManager phone;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void getMacAddress() {
        assertEquals("02:11:22:33:44:55", AndroidID.getMacAddress(activity));
    }

    @Test
    public void getMacAddressWithWifiOffLeavesItOff() {
        wifi.setWifiEnabled(false);
        assertEquals("02:11:22:33:44:55", AndroidID.getMacAddress(activity));
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void getDeviceSN() {
        ShadowSystemProperties.override("ro.serialno", "SN0042");
        assertEquals("SN0042", AndroidID.getDeviceSN());
    }

    @Test
    public void getAndroidID() {
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AndroidID.getAndroidID(activity));
    }

    @Test
    public void getIMEIReturnsSubscriberId() {
        shadowOf(phone).setSubscriberId("310150123456789");
        assertEquals("310150123456789", AndroidID.GetIMEI(activity));
    }

    @Test
    public void getIMSIReturnsDeviceId() {
        shadowOf(phone).setDeviceId("490154203237518");
        assertEquals("490154203237518", AndroidID.GetIMSI(activity));
    }

    @Test
    public void openAppInStoreByPlatform() {
        assertStarted("amazon", "amzn://apps/android?p=");
        assertStarted("google", "market://details?id=");
    }

    @Test
    public void openAppInStoreFallsBackToWebPage() {
        String web = "http://www.amazon.com/gp/mas/dl/android?p=";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web + activity.getPackageName())), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertStarted("amazon", web);
    }

    private void assertStarted(String platform, String link) {
        AndroidID.openAppInStoreByPackageName(activity, platform);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(link + activity.getPackageName()), started.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
