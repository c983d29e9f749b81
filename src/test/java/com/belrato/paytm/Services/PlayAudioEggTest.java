/*
 * Starts PlayAudioEgg twice and then destroys it, checking that its media player points at the raw
 * egg-crack sound, is playing after each start, and has reached its end state once destroyed.
 */
package com.belrato.paytm.Services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.freechips.pay.tm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioEggTest {

    @Test
    public void playsTheCrackOnEachStartAndReleasesOnDestroy() {
        // The host's device setup: the media player knows the length of the raw sound.
        DataSource crack = DataSource.toDataSource("android.resource://com.freechips.pay.tm/" + R.raw.eggcrack);
        // ShadowMediaPlayer cannot prepare a source it has no media info for; 150 ms duration with
        // 0 preparation delay makes preparation immediate.
        ShadowMediaPlayer.addMediaInfo(crack, new ShadowMediaPlayer.MediaInfo(150, 0));

        ServiceController<PlayAudioEgg> service = Robolectric.buildService(PlayAudioEgg.class).create().startCommand(0, 1);
        // The test reads the service's player field directly, so the same player is followed
        // through both starts and the destroy.
        ShadowMediaPlayer player = shadowOf(service.get().player);
        assertEquals(crack, player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        service.startCommand(0, 2);
        // The second start must leave this same player STARTED.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        service.destroy();
        // END is the state after release, so destroying the service must release the player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
