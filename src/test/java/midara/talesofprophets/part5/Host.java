package midara.talesofprophets.part5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Host set-up: Robolectric's media player gets media info, also for a player with no source yet;
 * frames wait for the clock, so that animations do not move it.
 */
public final class Host {
    public static void mediaPlayers() {
        ShadowChoreographer.setPaused(true);
        // Every source reports a 5000 ms duration and no preparation delay; the player tests rely
        // on that 5000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A dummy source on each new player, so calls made before a real source is set still find
        // media info.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("none")));
    }

    /** Lets time pass a frame at a time, as a device does. */
    public static void idle(long ms) {
        // Steps of at most 16 ms: idle(40) runs 16, 16, 8, then a final 0 step; idle(0) runs one 0
        // ms idle.
        for (long step; ms >= 0; ms -= step) {
            step = Math.min(ms, 16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            if (step == 0) break;
        }
    }
}
