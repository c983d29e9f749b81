/*
 * Asserts nothing: it prints whether the splash finished and which activities opened, and fails
 * only on an exception such as a missing launch intent or an unsized window.
 */
package com.belrato.paytm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, as `mvn test -Dtest=AppStart` (not part of the test run): the
 * manifest's launcher activity, then the activity it starts after its 3 seconds. Saves a PNG of
 * each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch, "splash");
        // Wait in real time past the splash's delay, then idle so its posted start of the next
        // screen runs.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Splash finished: " + splash.isFinishing());
        // getNextStartedActivity gives null if the splash started nothing, and open would then
        // throw on getComponent.
        open(shadowOf(app).getNextStartedActivity(), "home");
    }

    private static Activity open(Intent intent, String name) throws Exception {
        // The class named in the intent is loaded and checked to be an Activity, so any launched
        // screen can be built the same way.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent keeps its extras available to the built activity.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out by setup and the idle above.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file of the same name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Opened " + type.getSimpleName() + ", saved target/" + name + ".png");
        return activity;
    }
}
