/*
 * Every touch goes to a ScaleGestureDetector; its onScale callback stores the pinch focus and
 * multiplies the running zoom, and onDraw then scales the canvas around that focus before the
 * image draws.
 */
package minecraft.girl.skins.maps.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that a two-finger pinch zooms between 1x and 5x around the pinch point. The zoom
 * scales the drawing only, so the view keeps its size.
 */
public class TouchImage extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private final ScaleGestureDetector scaleDetector;
    /**
     * Starts at 1, so the first draw is unscaled and the unset focus has no effect.
     */
    private float zoom = 1.0F;
    private float focusX;
    private float focusY;

    public TouchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * Clamps to the range 1 to 5 and redraws: 4 × 1.5 = 6 becomes 5, and 0.8 becomes 1.
     */
    public void setZoom(float scale) {
        zoom = Math.max(1.0F, Math.min(scale, 5.0F));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        focusX = detector.getFocusX();
        focusY = detector.getFocusY();
        // Zoom compounds over the pinch: a factor of 1.2 at zoom 2 gives 2.4.
        setZoom(zoom * detector.getScaleFactor());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // true lets the detector go on reporting this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the scale from reaching whatever draws on the canvas after the
        // image.
        canvas.save();
        canvas.scale(zoom, zoom, focusX, focusY);
        super.onDraw(canvas);
        canvas.restore();
    }
}
