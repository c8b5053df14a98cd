// The example: Robolectric stands in for the host app and its device. It gives the device its
// identifiers, prints what each call of AndroidID reads, then the store links that it opens.
package com.ralvitia.getid2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AndroidIDExample {

    @Test
    public void run() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("02:00:5e:10:20:30");
        shadowOf((WifiManager) host.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ShadowSystemProperties.override("ro.serialno", "SN-EXAMPLE-1");
        Settings.System.putString(host.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        TelephonyManager phone = (TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSubscriberId("310260000000000");
        shadowOf(phone).setDeviceId("356938035643809");

        System.out.println("getMacAddress: " + AndroidID.getMacAddress(host));
        System.out.println("getDeviceSN:   " + AndroidID.getDeviceSN());
        System.out.println("getAndroidID:  " + AndroidID.getAndroidID(host));
        System.out.println("GetIMEI:       " + AndroidID.GetIMEI(host));
        System.out.println("GetIMSI:       " + AndroidID.GetIMSI(host));
        for (String platform : new String[] {"amazon", "google"}) {
            AndroidID.openAppInStoreByPackageName(host, platform);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("store (" + platform + "): " + shadowOf(host).getNextStartedActivity().getData());
        }
    }
}
