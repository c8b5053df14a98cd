/*
 * Static helpers that read device identifiers from an Activity's system services and system
 * properties, and open this app's own store listing. The getters share no state and can be called
 * in any order; getMacAddress and getDeviceSN return null when their lookup yields nothing. The
 * store opener posts its work to a Handler, so the calling thread must have a Looper, and it tries
 * a store app link before a web page.
 */
package com.ralvitia.getid2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.safedk.android.utils.Logger;

import java.lang.reflect.Method;

public class AndroidID {

    /**
     * 获取mac地址
     */
    public static String getMacAddress(Activity con) {
        String macAddress = null;
        WifiManager wifiMgr = (WifiManager) con.getSystemService(con.WIFI_SERVICE);
        // When Wi-Fi is off, the radio is switched on and straight back off before reading
        // connection info; if it was already on, its state is left alone.
        if (null != wifiMgr && !wifiMgr.isWifiEnabled()) {
            //WiFi未打开时先打开再关闭
            wifiMgr.setWifiEnabled(true);
            wifiMgr.setWifiEnabled(false);
        }
        // A null manager leaves wifiInfo null, so the method returns null.
        WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        if (null != wifiInfo) {
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }

    //获取序列号
    public static String getDeviceSN(){
        String serial = null;
        try {
            // SystemProperties is reached by reflection; any failure in lookup or invoke is
            // caught, printed, and leaves serial null.
            Class<?> c =Class.forName("android.os.SystemProperties");
            Method get =c.getMethod("get", String.class);
            serial = (String)get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    //获取AndroidId
    public static String getAndroidID(Activity con){
        return Settings.System.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //返回SubscriberId(IMSI)
    public static String GetIMEI(Activity con) {
        TelephonyManager tm = (TelephonyManager) con.getSystemService(con.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        return imsi;

    }
    //返回DeviceId(IMEI)
    public static String GetIMSI(Activity con) {
        TelephonyManager tm = (TelephonyManager) con.getSystemService(con.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;

    }
    public static void openAppInStoreByPackageName(final Activity act , final String miapPlatform){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                String packageName = act.getApplicationInfo().packageName;
                String host = "market://details?id=";
                String url = "http://play.google.com/store/apps/details?id=";
                // miapPlatform must be non-null; "amazon" switches both the app link and the web
                // fallback to Amazon, and any other value keeps Google Play.
                if(miapPlatform.equals("amazon")){
                    host = "amzn://apps/android?p=";
                    url = "http://www.amazon.com/gp/mas/dl/android?p=";
                }
                // If no activity handles the store link, ActivityNotFoundException leads to the
                // web link; any other exception ends the task silently.
                try {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(host + packageName));
                    storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedkStartActivity(act, storeIntent);
                    return;
                } catch (ActivityNotFoundException notFound) {
                    //应用商店不可用时打开网页
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + packageName));
                    // The fallback launch is not guarded, so a failure here propagates out of run.
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedkStartActivity(act,webIntent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            // Logs the call, ignores a null intent, then starts it on the given activity.
            public void safedkStartActivity(Activity activity, Intent intent){
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                activity.startActivity(intent);
            }

        });
    }
}
