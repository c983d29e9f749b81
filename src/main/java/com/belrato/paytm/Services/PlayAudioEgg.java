/*
 * Plays the egg-crack sound on each start command, using a MediaPlayer created with the service
 * and released when the service is destroyed. Binding is refused by returning null.
 */
package com.belrato.paytm.Services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.freechips.pay.tm.R;

public class PlayAudioEgg extends Service {
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.eggcrack);
    }
    @Override
    public void onDestroy() {
        player.stop();
        player.release();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }
}
