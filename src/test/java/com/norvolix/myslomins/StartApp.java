/*
 * Runs the app under Robolectric against a local AppServer and shows what it displays. The test
 * starts the launcher activity and advances the main looper past the splash screen's delay. It
 * then launches whatever activity the splash started, and prints that activity's class name and
 * visible texts. When graphics render natively, it also writes a screenshot.
 */
package com.norvolix.myslomins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import server.AppServer;

/**
 * The start command (README): starts the server stand-in and the app from its launcher activity,
 * lets the splash pass and prints the screen it reaches with its texts, and a screenshot where
 * graphics render (NATIVE mode).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(0);
        // Set before the first activity is created, so the app talks to this server.
        System.setProperty("myslomins.api", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Moves the looper clock forward 3 seconds, so delayed tasks posted by the splash screen
        // within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records started activities, so the one the splash started is launched
        // here by hand. If the splash started none, the intent is null and launch throws.
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(root);
        // Drawing gives a real image only in NATIVE graphics mode, so the screenshot is skipped in
        // the other modes.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and opening the file fails if no
            // target directory exists there.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        }
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, and setup takes the activity
        // through creation to resume before it is returned.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        // Only TextViews that are shown and hold at least one character are printed, each indented
        // by two spaces.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks the view tree depth first, so the texts come out in the order the children are
        // laid out in the tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
