package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.inappertising.ads.DateHelper;
import com.inappertising.ads.MetaDataReader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class CrashReportSender implements Runnable {
    final CrashHandler crashHandler;
    final Throwable ex;

    CrashReportSender(CrashHandler crashHandler, Throwable ex) {
        this.crashHandler = crashHandler;
        this.ex = ex;
    }

    @Override
    public void run() {
        String str = "";
        try {
            String platform = "android";
            String osVersion = Integer.toString(Build.VERSION.SDK_INT);
            String app = MetaDataReader.getInstance().getMetaData(crashHandler.context, "com.adeco.adsdk.APPLICATION_KEY");

            String appVersion = "1";
            try {
                appVersion = crashHandler.context.getPackageManager().getPackageInfo(crashHandler.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e1) {
            }


            String pakage = crashHandler.context.getPackageName();

            TelephonyManager telephonyManager = (TelephonyManager) crashHandler.context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            String deviceModel = Build.MODEL;
            String deviceManufacture = Build.MANUFACTURER;

            String deviceType = "";

            HttpClient client = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(System.getProperty("catalog.crash.url", "https://sdk01.adecosystems.net:8888/app/stacktrace"));
            Log.d("CrashReportHandler", "try to launch it ->" + str);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("platform", platform));
            nameValuePairs.add(new BasicNameValuePair("os", osVersion));
            nameValuePairs.add(new BasicNameValuePair("app", app));
            nameValuePairs.add(new BasicNameValuePair("app_version", appVersion));
            nameValuePairs.add(new BasicNameValuePair("package", pakage));
            nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
            nameValuePairs.add(new BasicNameValuePair("device_type", deviceType));
            nameValuePairs.add(new BasicNameValuePair("device_manufacture", deviceManufacture));
            nameValuePairs.add(new BasicNameValuePair("device_model", deviceModel));
            nameValuePairs.add(new BasicNameValuePair("message", ex.getMessage()));
            nameValuePairs.add(new BasicNameValuePair("stacktrace", Log.getStackTraceString(ex)));
            nameValuePairs.add(new BasicNameValuePair("created_date", DateHelper.getCurrentDate(crashHandler.context)));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response = client.execute(httpPost);

            if (response.getStatusLine().getStatusCode() == 200) {
                byte[] data = EntityUtils.toByteArray(response.getEntity());
                str = new String(data, "UTF-8");
            }
        } catch (final Exception e) {
            Log.e(crashHandler.context.getPackageName(), Log.getStackTraceString(e));
        }

        Log.d("CrashReportHandler", "str ->" + str);

        android.os.Process.killProcess(android.os.Process.myPid());
        Log.e(crashHandler.context.getPackageName(), Log.getStackTraceString(ex));
    }
}
