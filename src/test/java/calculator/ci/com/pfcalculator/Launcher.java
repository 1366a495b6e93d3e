/*
 * Prints nothing for an activity's window decor, only its content tree, so the output lists what
 * the app's own layouts show. The one assertion fails the run if no launcher activity resolves;
 * everything else is printed for reading.
 */
package calculator.ci.com.pfcalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;

/**
 * The start: Robolectric is this app's host here. Does what Android's launcher does: finds the
 * launcher activities that the manifest names, starts each and prints what its screen shows.
 * Run it with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertFalse("The manifest names no launcher activity", launchers.isEmpty());
        for (ResolveInfo launcher : launchers) {
            // asSubclass throws if the manifest names a class that is not an Activity, which fails
            // the run.
            Class<? extends Activity> activityClass =
                    Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // The launch intent is copied and given an explicit component, so each activity sees
            // the same action and category a home screen would send.
            Activity activity = Robolectric.buildActivity(activityClass,
                    new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name))
                    .setup().get();
            System.out.println("== " + activity.getTitle());
            print(activity.findViewById(android.R.id.content));
        }
    }

    private void print(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field shows its hint instead, so input boxes print their prompt; with
            // neither text nor hint the line ends in "null".
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            System.out.println(view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            // Walks depth first in child order, so lines come out in layout order; views that are
            // neither text nor groups print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
