/*
 * Runs the player checks against the Song activity, which keeps its own adapter, banner layout,
 * player and visualizer fields, and adds its menu's rate, disclaimer and about actions. It borrows
 * idle, row and lastUrl from SongActivityTest and uses the same 2500 ms media duration, so
 * progress and completion land at the same times as there. Intent checks read the application
 * shadow's next started activity; checkActivities(true) switches it to refusing intents that
 * nothing resolves.
 */
package com.torrono.kidssongenglishoffline;

import static com.torrono.kidssongenglishoffline.SongActivityTest.idle;
import static com.torrono.kidssongenglishoffline.SongActivityTest.lastUrl;
import static com.torrono.kidssongenglishoffline.SongActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The other version's player screen, started by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class SongTest {

    private Song activity;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void open() {
        // Same provider as SongActivityTest: 2500 ms per file, no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        activity = Robolectric.buildActivity(Song.class).setup().get();
    }

    private AlertDialog menuDialog(int item, String title) {
        // Opens the menu item and checks the dialog's title through appcompat's alertTitle view;
        // the returned dialog is the latest one shown.
        assertTrue(shadowOf(activity).clickMenuItem(item));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        return dialog;
    }

    @Test
    public void tappedSongPlaysThroughSongsCallbacks() {
        // One banner request at start.
        assertEquals(1, ((AdView) activity.adLayout.getChildAt(0)).loadCount);
        assertEquals(50, activity.adapter.getItemCount());
        row(activity.playlistView, 3).performClick();
        idle(0);
        assertEquals(activity.lyricImages[3], lastUrl(activity.lyricView));
        idle(1100);
        // 1100 ms truncates to 0:01 and the 2500 ms duration to 0:02.
        assertEquals("0:01 / 0:02",
                ((TextView) row(activity.playlistView, 3).findViewById(R.id.txtProgress)).getText());

        activity.lyricButton.performClick();
        // Pausing returns to the playlist; the tap on the same control further down resumes play
        // before the lyric is shown again.
        activity.player.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricView.getVisibility());

        activity.player.getChildAt(0).performClick();
        activity.lyricButton.performClick();
        assertEquals(View.VISIBLE, activity.lyricView.getVisibility());
        // The test sets the field to true so that the assertion at the end shows completion set it
        // back to false.
        activity.visualizer.j = true;
        // 1100 plus 2000 ms passes the 2500 ms end, so completion returns to the playlist.
        idle(2000);
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
        assertEquals(View.GONE, activity.lyricView.getVisibility());
        assertFalse(activity.visualizer.j);
    }

    @Test
    public void lyricButtonTogglesLyricAndPlaylist() {
        activity.lyricButton.performClick();
        assertEquals("   Hidden Lyric   ", activity.lyricButton.getText().toString());
        assertEquals(View.VISIBLE, activity.lyricView.getVisibility());
        activity.lyricButton.performClick();
        assertEquals("   Show Lyric   ", activity.lyricButton.getText().toString());
        assertEquals(View.VISIBLE, activity.playlistView.getVisibility());
    }

    @Test
    public void rateOpensMarketAndFallsBackToStorePage() {
        // Activity checks are off at this point, so the market intent is recorded as started even
        // though nothing handles it.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_rate));
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());

        // With checks on, an intent nothing resolves throws ActivityNotFoundException. Only the
        // browser entry added below resolves the web URL, so the second tap shows the store-page
        // fallback.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_rate));
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void disclaimerEmailsDeveloperAndAboutShowsDialog() {
        AlertDialog disclaimer = menuDialog(R.id.menu_disclamer, "Disclaimer");
        // The positive button opens an ACTION_SENDTO intent with a mailto address.
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());

        // With checks on and no mail app registered, the same click starts nothing and does not
        // fail the test.
        shadowOf(app).checkActivities(true);
        disclaimer = menuDialog(R.id.menu_disclamer, "Disclaimer");
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNull(shadowOf(app).getNextStartedActivity());
        disclaimer = menuDialog(R.id.menu_disclamer, "Disclaimer");
        // The negative button only closes the disclaimer.
        disclaimer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(disclaimer.isShowing());

        AlertDialog about = menuDialog(R.id.menu_about, "About");
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(about.isShowing());
    }
}
