// Stand-in for OkHttp 3's Callback under its obfuscated name.
package c;

import java.io.IOException;

public interface i {
    void a(h call, aw response) throws IOException;

    void a(h call, IOException e);
}
