/*
 * Starts MainActivity through a full Robolectric setup with native graphics, so drawing produces
 * real pixels. It then draws the window's decor view into a bitmap of the same size and writes it
 * out as a PNG.
 */
package software.talvorix.ebill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import software.talvorix.ebill.ui.activity.MainActivity;

/**
 * Starts the launcher activity and saves its screen to target/main-screen.png (README: start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // The size comes from the laid-out decor view, and a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect. The path is relative to the
            // working directory, and opening the stream throws if target does not exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
