/*
 * Launches the app through Host, prints the first screen's class, then runs 2000 ms of the main
 * looper's clock so that screen starts its successor. The successor is cast to StartActivity,
 * which throws if another screen came up, and its decor view is drawn into an ARGB_8888 bitmap.
 * NATIVE graphics mode makes that drawing produce real pixels. The target directory must already
 * exist, or FileOutputStream throws.
 */
package com.zalritec.freedigitalservices;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start command (README): launches the app as its users do, under Robolectric as the
 * host, prints which screen shows and writes a PNG of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host host = Host.launch();
        System.out.println("Showing " + host.shown.getClass().getSimpleName());
        host.idle(2000);
        StartActivity main = (StartActivity) host.follow();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("Showing " + main.getClass().getSimpleName() + ", titled \"" + toolbar.getTitle() + "\"");
        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/StartActivity.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/StartActivity.png");
    }
}
