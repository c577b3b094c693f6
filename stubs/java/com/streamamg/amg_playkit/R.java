// Stand-in for the resource class of the StreamAMG "amg_playkit" SDK, which no registry serves: its
// play and pause art are the app's own stream-player play and pause drawables.
package com.streamamg.amg_playkit;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_play_button = com.cysanix.video.streamamg.player.R.drawable.stream_player_notification_play;

    public static int ic_video_pause = com.cysanix.video.streamamg.player.R.drawable.stream_player_notification_pause;

    private drawable() {
    }
  }
}
