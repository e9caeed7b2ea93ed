/*
 * Follows the app's start chain one screen at a time. Each launched intent is built into its
 * activity with setup, the main looper is idled, and the screen is captured. The Robolectric clock
 * then moves on by SPLASH_TIME, and the next intent started on the application is followed. The
 * chain ends when no activity is started or after ten screens.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start run of the README, not a test: under Robolectric, the app from its manifest, its
 * launcher activity started as Android starts it, and the main looper run for the splash time.
 * For each screen reached it prints the activity's class and visible texts, and writes a PNG of
 * the screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final Duration SPLASH_TIME = Duration.ofSeconds(8);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Null when the manifest declares no launcher activity, and then the loop never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The cap of ten stops the run if screens keep starting each other.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            // asSubclass throws a ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the activity read the same extras it was started with.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs the tasks already posted to the main looper, so the capture shows the screen
            // after they ran.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            // Moves the clock on by eight seconds, so delayed posts such as a splash timer fire
            // before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(SPLASH_TIME);
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // createBitmap throws on a zero width or height, so an unmeasured view still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is included; empty texts are
        // left out, and the order is depth-first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
