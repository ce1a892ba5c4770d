// Stands in for the support library's Fragment under its real name; the same class as m.
package android.support.v4.app;

public class Fragment extends m {
}
