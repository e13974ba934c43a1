package com.calvedor.zpchandrapurjjm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host (README, "Start"): Robolectric launches the launcher activity that the manifest names,
 * against the server that api.base.url points at, and prints the texts that its screen shows. Not a test: surefire
 * runs it only when asked by name (-Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // This is null if the manifest names no launcher activity, and the next line then throws.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, start).setup().get();
        // Idles the main looper for 3 seconds in 50 ms steps, so server answers can post their
        // results before the texts print. Results that arrive later are not printed.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // "default" is printed when api.base.url is not set.
        System.out.println("== " + launcher.getName() + " (server: " + System.getProperty("api.base.url", "default") + ")");
        print(activity.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so input boxes still show up in the output.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
