// Stand-in for the Google Mobile Ads SDK's minified gp2 (not served): its media player, only as far as
// AudioFocusManager calls it. zzq: play-when-ready; p: takes a play command and its reason; Z: the
// reason (2 = audio focus loss, 1 = user request); m: notes a volume change.
package unnamed;

public final class gp2 {
    public boolean playWhenReady;
    public int playerCommand;
    public int changeReason;
    public int volumeChanges;

    public boolean zzq() {
        return playWhenReady;
    }

    public static void p(gp2 player, boolean playWhenReady, int playerCommand, int changeReason) {
        player.playWhenReady = playWhenReady && playerCommand != -1;
        player.playerCommand = playerCommand;
        player.changeReason = changeReason;
    }

    public static int Z(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    public static void m(gp2 player) {
        player.volumeChanges++;
    }
}
