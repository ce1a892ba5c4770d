// Stands in for the support library's SwipeRefreshLayout.OnRefreshListener (obfuscated as au).
package android.support.v4.widget;

public interface au {
    void a();
}
