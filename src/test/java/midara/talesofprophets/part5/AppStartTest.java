/*
 * Resolves the app's launcher activity from the package manager's launch intent, as the system
 * does, and drives it. The splash keeps its loading animation running and ignores Back. After the
 * delay it starts the next activity with a slide-in transition and finishes. The started intent is
 * then launched in turn, and the test checks that the entry page is shown and the player page is
 * hidden. It prints the activity, the pages and the entry page's button labels.
 */
package midara.talesofprophets.part5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity from the package manager, its splash, then MainActivity (jobs 1, 2). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Loads the class named by the intent's component and runs it through setup with that intent,
     * so neither the launcher nor the next activity has to be named in the test.
     */
    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherShowsSplashThenEntryPage() throws Exception {
        Host.mediaPlayers();
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ImageView loader = splash.findViewById(R.id.loader);
        assertTrue(((AnimationDrawable) loader.getBackground()).isRunning());
        // Back during the splash must be swallowed, so the user cannot leave before the hand-off.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Nothing may be started early; the hand-off must fall within the 2500 ms that the looper
        // is then idled.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.slide_in_left_activities, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());

        // The intent fired by the splash is launched itself, so the test follows the real hand-off
        // rather than building MainActivity directly.
        FragmentActivity main = (FragmentActivity) launch(next);
        Fragment entree = main.getSupportFragmentManager().findFragmentById(R.id.fragmentEntree);
        Fragment player = main.getSupportFragmentManager().findFragmentById(R.id.fragmentPlayer);
        assertFalse(entree.isHidden());
        assertTrue(player.isHidden());
        // The views are checked as well as the hidden flags, since hiding a fragment sets its view
        // to GONE.
        assertEquals(View.VISIBLE, entree.getView().getVisibility());
        assertEquals(View.GONE, player.getView().getVisibility());

        StringBuilder words = new StringBuilder();
        collectButtons(entree.getView(), words);
        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Visible page: 0 (" + entree.getClass().getSimpleName() + "), hidden: "
                + player.getClass().getSimpleName());
        System.out.println("Buttons:" + words);
    }

    /**
     * Walks the view tree depth first and appends each Button's text in brackets; for example,
     * buttons Enter then Quit give " [Enter] [Quit]".
     */
    private static void collectButtons(View view, StringBuilder words) {
        if (view instanceof Button) words.append(" [").append(((Button) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectButtons(((ViewGroup) view).getChildAt(i), words);
        }
    }
}
