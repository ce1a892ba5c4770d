// Stand-in for OkHttp 3's Request.Builder under its obfuscated name; hands on to okhttp3.
package c;

import okhttp3.Request;

public class au extends Request.Builder {

    public au a(String url) {
        url(url);
        return this;
    }

    public Request a() {
        return build();
    }
}
