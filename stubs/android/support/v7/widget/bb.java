// Stands in for the support library's GridLayoutManager.SpanSizeLookup (obfuscated as bb).
package android.support.v7.widget;

public abstract class bb {
    public abstract int a(int position);
}
