/*
 * A process-wide uncaught-exception handler. install replaces the default handler. Each uncaught
 * throwable is printed and handed to a CrashReportSender on a new thread, which reports it and
 * then kills the process.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        new Thread(new CrashReportSender(this, ex)).start();
    }
}
