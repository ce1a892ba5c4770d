// Stand-in for OkHttp 3's OkHttpClient under its obfuscated name; hands on to okhttp3.
package c;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class al extends OkHttpClient {

    public h a(Request request) {
        return new h(newCall(request));
    }
}
