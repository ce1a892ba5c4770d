/*
 * Walks the app's chain of activities: each one is built and set up, printed and saved by show,
 * then the main looper is idled until it starts another, which is built from that intent. The walk
 * ends when no activity is started within 5 s or the intent names no component. show prints the
 * visible texts depth first and draws the decor view into a PNG.
 */
package minecraft.girl.skins.maps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import minecraft.girl.skins.maps.activities.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would (run with mvn -q test -Dtest=Launch): Main from its launcher intent, then each
 * activity that the app itself starts. Prints each one's title and texts and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // mkdirs creates target/screens if it does not exist; the PNG writes in show need it.
        new File("target/screens").mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, resume and visible, so the window's decor view is laid out
        // before it is drawn.
        Activity activity = Robolectric.buildActivity(Main.class, intent).setup().get();
        for (int n = 1; activity != null; n++) {
            show(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"",
                    activity.getWindow().getDecorView(), n + "-" + activity.getClass().getSimpleName());
            // Only the most recent dialog is shown, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show("  dialog", dialog.getWindow().getDecorView(), n + "-" + activity.getClass().getSimpleName() + "-dialog");
            }
            Intent next = null;
            // waits out timers such as the splash, handing their posts to the main looper
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(100);
            }
            // An intent with no component, such as an implicit ACTION_VIEW, ends the walk just as
            // a missing intent does.
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
    }

    private static void show(String heading, View root, String name) throws Exception {
        System.out.println(heading);
        printTexts(root);
        // Width and height are at least 1, because createBitmap throws on 0, the size of a view
        // that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews, buttons and edit fields included, print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
