// Stand-in for OkHttp 3's Response (and its ResponseBody) under the obfuscated name; hands on to okhttp3.
package c;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class aw {
    private final Response response;

    aw(Response response) {
        this.response = response;
    }

    public Body e() {
        return new Body(response.body());
    }

    public static class Body {
        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        public String e() throws IOException {
            return body.string();
        }
    }
}
