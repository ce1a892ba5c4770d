// Stands in for the support library's MultiDexApplication (obfuscated as e_2): a plain Application.
package android.support.a;

import android.app.Application;

public class e_2 extends Application {
}
