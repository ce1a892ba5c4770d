// Stand-in for OkHttp 3's Call under its obfuscated name; hands on to okhttp3 (callbacks come on OkHttp's thread).
package c;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class h {
    private final Call call;

    h(Call call) {
        this.call = call;
    }

    public void a(final i callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.a(h.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.a(h.this, new aw(response));
            }
        });
    }
}
