/*
 * Plays a fixed playlist of 50 bundled MP3 assets through a JcPlayerView, lists the tracks in a
 * RecyclerView through PlaylistAdapter, and shows a lyric image for the current track in a
 * WebView. Player events drive the screen: prepared and playing events load the lyric image whose
 * index in lyricImages equals the track's playlist position, while pause and completion switch
 * back to the list. A button swaps the list and the lyric view by hand. The activity posts the
 * player notification when paused or stopped, and on destroy it clears the static adapter listener
 * and kills the player.
 */
package com.torrono.kidssongenglishoffline;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.belicode.btssongslyrics.AdManager;
import com.belicode.btssongslyrics.TimeChangedRunnable;
import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.ArrayList;

/**
 * The activity is passed to initPlaylist as its listener, so player events and invalid asset paths
 * arrive at the callback methods below.
 */
public class SongActivity extends AppCompatActivity implements
        OnInvalidPathListener, JcPlayerManagerListener {

    public LinearLayout adContainer;
    public RelativeLayout mainLayout;
    public RecyclerView playlistView;
    /**
     * Holds the playlist and playback. Its list feeds the adapter, and it must be killed in
     * onDestroy.
     */
    public JcPlayerView playerView;
    public PlaylistAdapter playlistAdapter;
    public WebView lyricView;
    public Button lyricButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.play_song);

        adContainer = findViewById(R.id.ladView);
        mainLayout = findViewById(R.id.activity_main);
        lyricView = findViewById(R.id.weblirik);
        // JavaScript is enabled and the background is made transparent, so the loaded lyric images
        // show over the layout behind the WebView.
        lyricView.getSettings().setJavaScriptEnabled(true);
        lyricView.setBackgroundColor(Color.TRANSPARENT);
        lyricButton = findViewById(R.id.btnlirik);
        // The banner is placed in the ad container from this layout, the same way MainActivity
        // loads its banner.
        AdManager.loadBanner(SongActivity.this, adContainer);
        playlistView = findViewById(R.id.recyclerView);

        lyricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one of the lyric view and the playlist is visible after each tap. The
                // padded button label names what the next tap will do.
                if (lyricView.getVisibility() == View.VISIBLE) {
                    lyricButton.setText("   Show Lyric   ");
                    lyricView.setVisibility(View.GONE);
                    playlistView.setVisibility(View.VISIBLE);
                } else {
                    lyricButton.setText("   Hidden Lyric   ");
                    lyricView.setVisibility(View.VISIBLE);
                    playlistView.setVisibility(View.GONE);
                }
            }
        });

        playerView = findViewById(R.id.jcplayer);
        // Each entry pairs a title with an asset file name. The order here sets each track's
        // position, and the lyric image for a track sits at the same index in lyricImages, so the
        // two lists must be kept in the same order.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();
        jcAudios.add(JcAudio.createFromAssets("Are You Slepping", "1.mp3"));
        jcAudios.add(JcAudio.createFromAssets("ABCD", "2.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Five Little Friends", "3.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Good Morning", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("If You Happy", "5.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Fly Butterfly", "6.mp3"));
        jcAudios.add(JcAudio.createFromAssets("My Eyes Noise", "7.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Twinkle", "8.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rain Go Away", "9.mp3"));
        jcAudios.add(JcAudio.createFromAssets("l Have to Hands ", "10.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Days", "11.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Johny Yes Papa", "12.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Head Shoulders", "13.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Baa Baa Sheep", "14.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Humpty Dumpty", "15.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Jack and Jill", "16.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Jungle Bells", "17.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Wheels on The Bus", "18.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Thumbkin", "19.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Hockey Pockey", "20.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Baby Shark", "41.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Bingo", "43.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Monkey Bananas", "45.mp3"));
        jcAudios.add(JcAudio.createFromAssets("1-10", "47.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Family", "49.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Walking ", "29.mp3"));
        jcAudios.add(JcAudio.createFromAssets("My Bonnie ", "21.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Color", "22.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Did You Ever See ", "23.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Good Morning", "4.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Old Macdonald", "25.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Row Your Boat", "27.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Had a Little Roster", "28.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Six Little Ducks", "30.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Yankee Doodle", "31.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Six Little Ducks", "32.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Muffin Mom", "33.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rock a Bye", "34.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Bitsy Spider", "35.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Good Morning", "36.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Bear", "37.mp3"));
        jcAudios.add(JcAudio.createFromAssets("How Are You", "38.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Five Little Friends", "39.mp3"));
        jcAudios.add(JcAudio.createFromAssets("The Way", "42.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Bath Song", "44.mp3"));
        jcAudios.add(JcAudio.createFromAssets("What Your Name", "46.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Good Bye", "48.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Action Verbs", "50.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Animals", "51.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Rain Go Away", "9.mp3"));
        // Hands the list to the player with this activity as listener. It must run before
        // getMyPlaylist is read below.
        playerView.initPlaylist(jcAudios, this);

        // The adapter shows the player's own playlist rather than the local jcAudios list, and it
        // receives mainLayout.
        playlistAdapter = new PlaylistAdapter(SongActivity.this,
                playerView.getMyPlaylist(), mainLayout);
        // The listener is static on PlaylistAdapter. It is shared across instances, replaced
        // each time this activity is created and cleared when it is destroyed.
        PlaylistAdapter.listener = new PlaylistManagerListener();
        playlistView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // After the adapter is set, change animations are turned off. The cast relies on the
        // default item animator, which extends SimpleItemAnimator. Turning them off avoids the
        // cross-fade RecyclerView plays when an item is rebound after a change.
        playlistView.setAdapter(playlistAdapter);
        ((SimpleItemAnimator) playlistView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    // Lyric image per playlist position
    public final String[] lyricImages = {
            "file:///android_asset/lirik/kidssong1.png",
            "file:///android_asset/lirik/kidssong2.png",
            "file:///android_asset/lirik/kidssong3.png",
            "file:///android_asset/lirik/kidssong4.png",
            "file:///android_asset/lirik/kidssong5.png",
            "file:///android_asset/lirik/kidssong6.png",
            "file:///android_asset/lirik/kidssong7.png",
            "file:///android_asset/lirik/kidssong8.png",
            "file:///android_asset/lirik/kidssong9.png",
            "file:///android_asset/lirik/kidssong10.png",
            "file:///android_asset/lirik/kidssong11.png",
            "file:///android_asset/lirik/kidssong12.png",
            "file:///android_asset/lirik/kidssong13.png",
            "file:///android_asset/lirik/kidssong14.png",
            "file:///android_asset/lirik/kidssong15.png",
            "file:///android_asset/lirik/kidssong16.png",
            "file:///android_asset/lirik/kidssong17.png",
            "file:///android_asset/lirik/kidssong18.png",
            "file:///android_asset/lirik/kidssong21.png",
            "file:///android_asset/lirik/kidssong22.png",
            "file:///android_asset/lirik/kidssong41.png",
            "file:///android_asset/lirik/kidssong43.png",
            "file:///android_asset/lirik/kidssong45.png",
            "file:///android_asset/lirik/kidssong47.png",
            "file:///android_asset/lirik/kidssong49.png",
            "file:///android_asset/lirik/kidssong20.png",
            "file:///android_asset/lirik/kidssong23.png",
            "file:///android_asset/lirik/kidssong24.png",
            "file:///android_asset/lirik/kidssong25.png",
            "file:///android_asset/lirik/kidssong26.png",
            "file:///android_asset/lirik/kidssong27.png",
            "file:///android_asset/lirik/kidssong28.png",
            "file:///android_asset/lirik/kidssong29.png",
            "file:///android_asset/lirik/kidssong31.png",
            "file:///android_asset/lirik/kidssong32.png",
            "file:///android_asset/lirik/kidssong33.png",
            "file:///android_asset/lirik/kidssong34.png",
            "file:///android_asset/lirik/kidssong35.png",
            "file:///android_asset/lirik/kidssong36.png",
            "file:///android_asset/lirik/kidssong26.png",
            "file:///android_asset/lirik/kidssong40.png",
            "file:///android_asset/lirik/kidssong39.png",
            "file:///android_asset/lirik/kidssong3.png",
            "file:///android_asset/lirik/kidssong42.png",
            "file:///android_asset/lirik/kidssong44.png",
            "file:///android_asset/lirik/kidssong46.png",
            "file:///android_asset/lirik/kidssong48.png",
            "file:///android_asset/lirik/kidssong50.png",
            "file:///android_asset/lirik/kidssong51.png",
            "file:///android_asset/lirik/kidssong9.png"
    };

    /**
     * The track's position is used directly as an index into lyricImages. Both lists hold 50
     * entries, so the position must lie in 0..49, or loading throws
     * ArrayIndexOutOfBoundsException. For example, position 2 loads kidssong3.png.
     */
    @Override
    public final void onPlaying(JcStatus jcStatus) {
        lyricView.loadUrl(lyricImages[jcStatus.getJcAudio().getPosition()]);
    }

    @Override
    public final void onPaused(JcStatus jcStatus) {
        // Does the same view switch as onCompletedAudio: the list returns and the lyric view
        // hides. The image already loaded stays in the WebView.
        playlistView.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.GONE);
    }

    /**
     * Stopping leaves both views and the loaded lyric image as they are.
     */
    @Override
    public final void onStopped(JcStatus jcStatus) {

    }

    @Override
    public final void onCompletedAudio() {
        playlistView.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.GONE);
    }

    @Override
    public final void onPreparedAudio(JcStatus jcStatus) {
        // Loads the same image as onPlaying, so the lyric is already set when the track is
        // prepared.
        lyricView.loadUrl(lyricImages[jcStatus.getJcAudio().getPosition()]);
    }

    @Override
    public final void onContinueAudio(JcStatus jcStatus) {
    }

    @Override
    public final void onTimeChanged(JcStatus jcStatus) {
        // runOnUiThread runs the runnable at once when already on the main thread and otherwise
        // posts it there. This lets TimeChangedRunnable touch views whichever thread reports the
        // time.
        runOnUiThread(new TimeChangedRunnable(this, jcStatus));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Creates the player notification when the screen leaves the foreground. onStop creates it
        // again but calls it before super.onStop(), while this method calls super first.
        playerView.createNotification();
    }

    @Override
    public final void onStop() {
        playerView.createNotification();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // PlaylistManagerListener is a non-static inner class, so it holds this activity. Setting
        // the static field to null releases that reference, and kill() then shuts the player view
        // down.
        PlaylistAdapter.listener = null;
        playerView.kill();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPathError(JcAudio jcAudio) {
        // Shows the failing audio's path followed by " with problems" in a long toast.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }

    /**
     * Player errors are received here and dropped without any message.
     */
    @Override
    public final void onJcpError(Throwable throwable) {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the about item is handled here and consumed by returning true. Any other item goes
        // to the superclass.
        if (id == R.id.menu_about) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SongActivity.this);
            // The dialog shows a fixed about text. Its Ok button only dismisses the dialog through
            // NegativeDialogClickListener.
            builder.setMessage("Bright Sprout Apps adalah salah satu pengembang aplikasi edukasi anak.")
                    .setTitle("About")
                    .setNegativeButton("Ok", new
                            NegativeDialogClickListener()
                    );
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty PlaylistAdapter.Listener. Each instance belongs to one SongActivity, which is why
     * onDestroy has to clear the adapter's static field.
     */
    public final class PlaylistManagerListener implements PlaylistAdapter.Listener {

    }
}
