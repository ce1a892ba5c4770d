// Stands in for the support library's AppCompatActivity (obfuscated as r): a framework Activity
// whose Toolbar becomes the framework action bar.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.u;
import android.support.v7.widget.Toolbar;

public class r extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a g() {
        return new a(getActionBar());
    }

    public u f() {
        return new u(getFragmentManager());
    }
}
