package minecraft.girl.skins.maps.activities;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Passes a received response to CustomAppWall on the UI thread; a failed request is reported to the
 * wall there too.
 */
class WallResponseCallback implements Callback {

    final CustomAppWall wall;

    WallResponseCallback(CustomAppWall wall) {

        this.wall = wall;
    }

    @Override
    public void onResponse(Call call, Response response) {

        wall.runOnUiThread(new WallResponseRunnable(this, response));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        wall.runOnUiThread(wall::handleError);
    }
}
