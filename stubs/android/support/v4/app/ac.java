// Stands in for the support library's FragmentPagerAdapter (obfuscated as ac): pages are fragments
// that ViewPager shows through the given fragment manager.
package android.support.v4.app;

public abstract class ac {
    public final u fragmentManager;

    public ac(u fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract m a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }
}
