package com.calsanor.writediary.dinotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does: the manifest's Application, then the launcher
 * activity, following each activity it starts; a screen that waits for the user (the intro, the
 * language choice) is gone through with its button. Prints the texts of each screen, writes its
 * screenshot to target/screen-<activity>.png, and the last one to target/screen.png. A launcher,
 * not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("The app stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        for (int step = 0; intent != null && step < 8; step++) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            try {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
            } catch (Throwable e) {
                System.out.println("It could not start: " + e);
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = nextScreen(activity);
            // A screen that waits for the user (the intro's pages, the language choice) is shown,
            // then gone through with its own button, as a user would.
            for (int tap = 0; intent == null && tap < 4; tap++) {
                View next = userStep(activity);
                if (next == null) {
                    break;
                }
                if (tap == 0) {
                    show(activity);
                }
                next.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                intent = nextScreen(activity);
            }
        }
        if (activity != null) {
            File screen = show(activity);
            File last = new File("target/screen.png");
            java.nio.file.Files.copy(screen.toPath(), last.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("Screenshot: " + last.getAbsolutePath());
        }
    }

    /** The next of the app's own screens this activity started; the system's (a permission request) are left. */
    private static Intent nextScreen(Activity activity) {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    /** The button a user taps to go on from this screen, or null when it waits for nothing. */
    private static View userStep(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int id : new int[] {R.id.tvStart, R.id.btnLanguageDone}) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Prints the screen's texts and writes its picture to target/screen-<activity>.png. */
    private static File show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + name + ":");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        return file;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
