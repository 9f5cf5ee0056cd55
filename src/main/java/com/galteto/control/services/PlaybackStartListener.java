/*
 * Starts playback on a MediaPlayer as soon as it reports being prepared.
 */
package com.galteto.control.services;

import android.media.MediaPlayer;

  public final class PlaybackStartListener implements
      MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(final MediaPlayer mp) {
      mp.start();
    }
  }
