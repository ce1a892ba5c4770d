/*
 * Posts a crash report as a URL-encoded form and then ends the process. It gathers app, device and
 * OS details through the CrashHandler's context, adds the throwable's message and stack trace, and
 * sends them with Apache HttpClient. A 200 response body is read only to be logged. Any failure
 * while gathering or sending is logged, and the process is killed afterwards anyway.
 */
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
import org.apache.http.HttpStatus;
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
        String responseText = "";
        try {
            String platform = "android";
            String osVersion = Integer.toString(Build.VERSION.SDK_INT);
            // The app key is read from the manifest metadata entry named here.
            String app = MetaDataReader.getInstance().getMetaData(crashHandler.context, "com.adeco.adsdk.APPLICATION_KEY");

            // Falls back to "1" when the package info cannot be found.
            String appVersion = "1";
            try {
                appVersion = crashHandler.context.getPackageManager().getPackageInfo(crashHandler.context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }


            String packageName = crashHandler.context.getPackageName();

            TelephonyManager telephonyManager = (TelephonyManager) crashHandler.context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            String deviceModel = Build.MODEL;
            String deviceManufacture = Build.MANUFACTURER;

            // device_type is always sent empty.
            String deviceType = "";

            HttpClient client = new DefaultHttpClient();
            // The endpoint can be overridden through the "catalog.crash.url" system property;
            // otherwise the built-in default is used.
            HttpPost httpPost = new HttpPost(System.getProperty("catalog.crash.url", "https://sdk01.adecosystems.net:8888/app/stacktrace"));
            // responseText is still empty at this point, so this log only marks that the send is
            // starting.
            Log.d("CrashReportHandler", "try to launch it ->" + responseText);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("platform", platform));
            nameValuePairs.add(new BasicNameValuePair("os", osVersion));
            nameValuePairs.add(new BasicNameValuePair("app", app));
            nameValuePairs.add(new BasicNameValuePair("app_version", appVersion));
            nameValuePairs.add(new BasicNameValuePair("package", packageName));
            nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
            nameValuePairs.add(new BasicNameValuePair("device_type", deviceType));
            nameValuePairs.add(new BasicNameValuePair("device_manufacture", deviceManufacture));
            nameValuePairs.add(new BasicNameValuePair("device_model", deviceModel));
            // getMessage is null for throwables created without a message.
            nameValuePairs.add(new BasicNameValuePair("message", ex.getMessage()));
            nameValuePairs.add(new BasicNameValuePair("stacktrace", Log.getStackTraceString(ex)));
            nameValuePairs.add(new BasicNameValuePair("created_date", DateHelper.getCurrentDate(crashHandler.context)));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response = client.execute(httpPost);

            // Only an HTTP 200 has its body read; any other status leaves responseText empty.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                responseText = new String(EntityUtils.toByteArray(response.getEntity()), "UTF-8");
            }
        } catch (final Exception e) {
            // Errors from gathering or sending are logged under the package name as the tag.
            Log.e(crashHandler.context.getPackageName(), Log.getStackTraceString(e));
        }

        Log.d("CrashReportHandler", "str ->" + responseText);

        // Ends the process once the report attempt finishes, whether it succeeded or not.
        // CrashHandler does not pass the throwable on to the previous default handler.
        android.os.Process.killProcess(android.os.Process.myPid());
        Log.e(crashHandler.context.getPackageName(), Log.getStackTraceString(ex));
    }
}
