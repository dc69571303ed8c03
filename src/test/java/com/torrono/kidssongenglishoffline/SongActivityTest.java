/*
 * Exercises SongActivity in Robolectric with every media file reported as 2500 ms long, moving the
 * main looper's clock forward so that playback, progress ticks and completion happen within a
 * case. The static helpers idle, row and lastUrl are also used by SongTest, so a change to them
 * affects both classes. The cases follow a tapped song from its lyric image through progress to
 * completion, then cover pause, an unopenable file, the playback notification, the lyric toggle
 * and the About menu.
 */
package com.torrono.kidssongenglishoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The player screen. */
@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {

    private ActivityController<SongActivity> controller;
    private SongActivity activity;

    @Before
    public void open() {
        // Every song lasts 2.5 s in the host's media player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        controller = Robolectric.buildActivity(SongActivity.class).setup();
        activity = controller.get();
    }

    static void idle(long millis) {
        // idleFor runs every main-looper task due within the given time while advancing the fake
        // clock; idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so positions
        // passed here must be on screen, or this throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String lastUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    static int notifications() {
        // Counts the notifications currently posted by the app.
        return ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getActiveNotifications().length;
    }

    @Test
    public void tappedSongPlaysWithItsLyricAndProgressUntilCompletion() {
        assertEquals(50, activity.playlistAdapter.getItemCount());
        assertEquals("ABCD", ((TextView) row(activity.playlistView, 1).findViewById(R.id.txtTitle)).getText());

        row(activity.playlistView, 2).performClick();
        // Lets the queued play callbacks run, after which the lyric view has loaded the tapped
        // song's entry in lyricImages.
        idle(0);
        assertEquals(activity.lyricImages[2], lastUrl(activity.lyricView));
        // At 1100 ms the elapsed time truncates to 1 s and the 2500 ms duration to 2 s, giving
        // 0:01 / 0:02.
        idle(1100);
        assertEquals("0:01 / 0:02",
                ((TextView) row(activity.playlistView, 2).findViewById(R.id.txtProgress)).getText());

        activity.lyricButton.performClick();
        // 1100 plus 2000 ms passes the 2500 ms end, so completion brings back the playlist
        // although the lyric view was shown.
        idle(2000);
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricView.getVisibility());
    }

    @Test
    public void pauseReturnsToPlaylist() {
        row(activity.playlistView, 0).performClick();
        idle(500);
        activity.lyricButton.performClick();
        // The player view's first child is tapped as its play and pause control; pausing a playing
        // song returns to the playlist.
        activity.playerView.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricView.getVisibility());
    }

    @Test
    public void songThatCannotBeOpenedShowsToast() {
        // lost.mp3 is not among the assets, so the toast quotes the path followed by "with
        // problems".
        activity.playerView.playAudio(JcAudio.createFromAssets("Lost", "lost.mp3"));
        assertEquals("lost.mp3 with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingPostsNotificationAndDestroyingRemovesIt() {
        row(activity.playlistView, 0).performClick();
        // Leaving the screen while a song plays posts one notification; stopping and destroying
        // the activity removes it.
        controller.pause();
        assertEquals(1, notifications());
        controller.stop().destroy();
        assertEquals(0, notifications());
    }

    @Test
    public void lyricButtonTogglesLyricAndPlaylist() {
        activity.lyricButton.performClick();
        // The labels include their surrounding spaces, so the text must match exactly.
        assertEquals("   Hidden Lyric   ", activity.lyricButton.getText().toString());
        assertEquals(View.VISIBLE, activity.lyricView.getVisibility());
        assertEquals(View.GONE, activity.playlistView.getVisibility());
        activity.lyricButton.performClick();
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());
        assertEquals(View.GONE, activity.lyricView.getVisibility());
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
    }

    @Test
    public void menuAboutShowsDialogThatOkCloses() {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("About", ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        // The About dialog's Ok is its negative button.
        Button ok = ((AlertDialog) about).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Ok", ok.getText());
        ok.performClick();
        // An AlertDialog button posts its dismissal to the looper, so isShowing turns false only
        // after it runs.
        idle(0);
        assertFalse(about.isShowing());
    }
}
