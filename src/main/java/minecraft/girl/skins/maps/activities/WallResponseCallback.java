package minecraft.girl.skins.maps.activities;

import c.aw;

import java.io.IOException;

/**
 * Passes a received response to CustomAppWall on the UI thread; a failed request is reported to the
 * wall there too.
 */
class WallResponseCallback implements c.i {

    final CustomAppWall wall;

    WallResponseCallback(CustomAppWall wall) {

        this.wall = wall;
    }

    @Override
    public void a(c.h call, aw response) {

        wall.runOnUiThread(new WallResponseRunnable(this, response));
    }

    @Override
    public void a(c.h call, IOException e) {
        wall.runOnUiThread(wall::handleError);
    }
}
