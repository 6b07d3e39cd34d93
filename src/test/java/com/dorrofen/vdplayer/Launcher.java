/*
 * Starts the app the way the launcher would, with every permission it requests already granted. It
 * follows each activity the previous one started until a screen starts none, giving each screen 6
 * simulated seconds on the main looper. It then prints the visible texts of the front screen and
 * saves a PNG of it to target/screen.png. Each started class name is printed along the way, so the
 * output shows the path the app took.
 */
package com.dorrofen.vdplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The start: runs the app as Android would, from its launcher activity, and shows the screen in front. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, so code paths that check permissions run
        // as if the user had allowed them.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that matches the launcher intent is used as the start.
        ResolveInfo launcher = pm.queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity front = null;
        // The loop stops only when a screen has started no activity within its 6 seconds.
        while (intent != null) {
            System.out.println("started: " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent itself is passed in, so its extras reach the new activity.
            front = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the looper clock so that delayed work posted by the screen, including any
            // delayed activity start, runs before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("in front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        print(root);
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a screen that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /**
     * Walks the view tree depth first and prints non-empty TextView texts. It skips any view that
     * isn't VISIBLE, together with all of its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
