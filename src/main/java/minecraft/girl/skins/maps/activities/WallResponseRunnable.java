package minecraft.girl.skins.maps.activities;

import okhttp3.Response;

import java.io.IOException;

// hands the response body to the wall on the UI thread
class WallResponseRunnable implements Runnable {
    private Response response;
    private final WallResponseCallback callback;

    WallResponseRunnable(WallResponseCallback wallResponseCallback, Response response) {
        this.callback = wallResponseCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // Reading the body can throw IOException. In that case handleResponse is not called and
        // the wall reports the error instead.
        try {
            this.callback.wall.handleResponse(this.response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
            this.callback.wall.handleError();
        }
    }
}
