/*
 * Plays a fixed list of bundled songs and shows a lyric image for the current one. onCreate builds
 * the song list, hands it to the JcPlayerView with this activity as the listener, and fills the
 * RecyclerView from the playlist the player then holds. The player calls back into showLyric,
 * showLyricOnResume, showPlaylist and postToUiThread, and the lyric WebView is loaded from
 * lyricImages by the index carried in each SongEvent. A button swaps the lyric view and the
 * playlist. The options menu opens the store page or shows disclaimer and about dialogs, and the
 * lifecycle methods show a player notification and later release the player.
 */
package com.torrono.kidssongenglishoffline;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.gauravk.audiovisualizer.visualizer.BarVisualizer;

import java.util.ArrayList;

public class Song extends AppCompatActivity implements PlayerListener, SongChangeListener {

    public static final String TAG = Song.class.getSimpleName();
    /**
     * Looked up only by the index in a SongEvent, so its order is read against that index. It and
     * the playlist built in onCreate both hold 50 entries in parallel order: position 20 in each
     * is kidssong41.png and 41.mp3. An index of 50 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    public String[] lyricImages=new String[]{"file:///android_asset/lirik/kidssong1.png",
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
        "file:///android_asset/lirik/kidssong49.png", "file:///android_asset/lirik/kidssong20.png",
    "file:///android_asset/lirik/kidssong23.png","file:///android_asset/lirik/kidssong24.png",
        "file:///android_asset/lirik/kidssong25.png",
        "file:///android_asset/lirik/kidssong26.png","file:///android_asset/lirik/kidssong27.png",
        "file:///android_asset/lirik/kidssong28.png","file:///android_asset/lirik/kidssong29.png",
        "file:///android_asset/lirik/kidssong31.png","file:///android_asset/lirik/kidssong32.png",
        "file:///android_asset/lirik/kidssong33.png","file:///android_asset/lirik/kidssong34.png",
        "file:///android_asset/lirik/kidssong35.png","file:///android_asset/lirik/kidssong36.png",
        "file:///android_asset/lirik/kidssong26.png","file:///android_asset/lirik/kidssong40.png",
        "file:///android_asset/lirik/kidssong39.png","file:///android_asset/lirik/kidssong3.png",
        "file:///android_asset/lirik/kidssong42.png","file:///android_asset/lirik/kidssong44.png",
        "file:///android_asset/lirik/kidssong46.png","file:///android_asset/lirik/kidssong48.png",
        "file:///android_asset/lirik/kidssong50.png","file:///android_asset/lirik/kidssong51.png",
        "file:///android_asset/lirik/kidssong9.png"

};
    public PlaylistAdapter adapter;
    public JcPlayerView player;
    public RelativeLayout mainLayout;
    public BarVisualizer visualizer;
    public RecyclerView playlistView;
    public Button lyricButton;
    public  WebView lyricView;
    public LinearLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_song);
        adLayout = findViewById(R.id.ladView);
        mainLayout = findViewById(R.id.activity_main);
        visualizer = findViewById(R.id.bar);
        lyricView=findViewById(R.id.weblirik);
        lyricView.getSettings().setJavaScriptEnabled(true);
        // A transparent background lets the layout behind show through the lyric image.
        lyricView.setBackgroundColor(Color.TRANSPARENT);
        lyricButton=findViewById(R.id.btnlirik);

        //load Ad
        AdHelper.attach(this, adLayout);
        // The ad container is attached before the ad is loaded.
        AdHelper.load(this);
        //end loadAd
        playlistView= findViewById(R.id.recyclerView);
        // The lyric view and the playlist share one area and this toggle keeps exactly one of them
        // visible. The button label names the action the next tap will take.
        lyricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lyricView.getVisibility()==View.VISIBLE){
                    lyricButton.setText("   Show Lyric   ");
                    lyricView.setVisibility(View.GONE);
                    playlistView.setVisibility(View.VISIBLE);
                }else{
                    lyricButton.setText("   Hidden Lyric   ");
                    lyricView.setVisibility(View.VISIBLE);
                    playlistView.setVisibility(View.GONE);
                }
            }
        });

        player = findViewById(R.id.jcplayer);
        // Each entry pairs a display title with an mp3 file name. The same file may appear more
        // than once, and each copy is its own playlist position.
        ArrayList<SongInfo> mySongs = new ArrayList<>();
        mySongs.add(SongInfo.of("Are You Slepping", "1.mp3"));
        mySongs.add(SongInfo.of("ABCD", "2.mp3"));
        mySongs.add(SongInfo.of("Five Little Friends", "3.mp3"));
        mySongs.add(SongInfo.of("Good Morning", "4.mp3"));
        mySongs.add(SongInfo.of("If You Happy", "5.mp3"));
        mySongs.add(SongInfo.of("Fly Butterfly", "6.mp3"));
        mySongs.add(SongInfo.of("My Eyes Noise", "7.mp3"));
        mySongs.add(SongInfo.of("Twinkle", "8.mp3"));
        mySongs.add(SongInfo.of("Rain Go Away", "9.mp3"));
        mySongs.add(SongInfo.of("l Have to Hands ", "10.mp3"));
        mySongs.add(SongInfo.of("Days", "11.mp3"));
        mySongs.add(SongInfo.of("Johny Yes Papa", "12.mp3"));
        mySongs.add(SongInfo.of("Head Shoulders", "13.mp3"));
        mySongs.add(SongInfo.of("Baa Baa Sheep", "14.mp3"));
        mySongs.add(SongInfo.of("Humpty Dumpty", "15.mp3"));
        mySongs.add(SongInfo.of("Jack and Jill", "16.mp3"));
        mySongs.add(SongInfo.of("Jungle Bells", "17.mp3"));
        mySongs.add(SongInfo.of("Wheels on The Bus", "18.mp3"));
        mySongs.add(SongInfo.of("Thumbkin", "19.mp3"));
        mySongs.add(SongInfo.of("Hockey Pockey", "20.mp3"));
        mySongs.add(SongInfo.of("Baby Shark", "41.mp3"));
        mySongs.add(SongInfo.of("Bingo", "43.mp3"));
        mySongs.add(SongInfo.of("Monkey Bananas", "45.mp3"));
        mySongs.add(SongInfo.of("1-10", "47.mp3"));
        mySongs.add(SongInfo.of("Family", "49.mp3"));
        mySongs.add(SongInfo.of("Walking ", "29.mp3"));
        mySongs.add(SongInfo.of("My Bonnie ", "21.mp3"));
        mySongs.add(SongInfo.of("Color", "22.mp3"));
        mySongs.add(SongInfo.of("Did You Ever See ", "23.mp3"));
        mySongs.add(SongInfo.of("Good Morning", "4.mp3"));
        mySongs.add(SongInfo.of("Old Macdonald", "25.mp3"));
        mySongs.add(SongInfo.of("Row Your Boat", "27.mp3"));
        mySongs.add(SongInfo.of("Had a Little Roster", "28.mp3"));
        mySongs.add(SongInfo.of("Six Little Ducks", "30.mp3"));
        mySongs.add(SongInfo.of("Yankee Doodle", "31.mp3"));
        mySongs.add(SongInfo.of("Six Little Ducks", "32.mp3"));
        mySongs.add(SongInfo.of("The Muffin Mom", "33.mp3"));
        mySongs.add(SongInfo.of("Rock a Bye", "34.mp3"));
        mySongs.add(SongInfo.of("Bitsy Spider", "35.mp3"));
        mySongs.add(SongInfo.of("Good Morning", "36.mp3"));
        mySongs.add(SongInfo.of("The Bear", "37.mp3"));
        mySongs.add(SongInfo.of("How Are You", "38.mp3"));
        mySongs.add(SongInfo.of("Five Little Friends", "39.mp3"));
        mySongs.add(SongInfo.of("The Way", "42.mp3"));
        mySongs.add(SongInfo.of("Bath Song", "44.mp3"));
        mySongs.add(SongInfo.of("What Your Name", "46.mp3"));
        mySongs.add(SongInfo.of("Good Bye", "48.mp3"));
        mySongs.add(SongInfo.of("Action Verbs", "50.mp3"));
        mySongs.add(SongInfo.of("Animals", "51.mp3"));
        mySongs.add(SongInfo.of("Rain Go Away","9.mp3"));
        // Registering this activity is what routes the player's lyric, playlist and UI-thread
        // callbacks to the methods below.
        player.initPlaylist(mySongs, Song.this);

        // The adapter is given the player's own playlist rather than mySongs, so the rows match
        // what the player plays.
        adapter=new PlaylistAdapter(Song.this,player.getMyPlaylist(),mainLayout);
        // adapterListener is assigned on the class, not the instance, so each new activity
        // replaces the listener left by an earlier one; onDestroy clears it.
        PlaylistAdapter.adapterListener= new PlaylistListener();
        playlistView.setLayoutManager(new LinearLayoutManager(Song.this,RecyclerView.VERTICAL,false));
        playlistView.setAdapter(adapter);
        ((SimpleItemAnimator)playlistView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    @Override
    public void onSongComplete(SongEvent event) {

    }

    @Override
    public void onPlayerError(Throwable error) {
    }

    @Override
    public void onSongStop(SongEvent event) {
    }

    @Override
    public void showLyric(SongEvent event) {
        // The lyric URL is picked by the event's index, e.g. index 0 loads kidssong1.png.
        lyricView.loadUrl(lyricImages[event.info.index]);
    }


    @Override
    public void showLyricOnResume(SongEvent event) {
        // Uses the same lookup as showLyric, so the lyric stays the same after a resume.
        lyricView.loadUrl(lyricImages[event.info.index]);
    }

    @Override
    public void showPlaylistForSong(SongEvent event) {
        // The event is not read, so any song gives the same result: the playlist is shown and the
        // lyric is hidden.
        playlistView.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.GONE);
    }

    @Override
    public void showPlaylist() {
        playlistView.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.GONE);
        // The null check keeps this callback from failing when the layout has no bar visualizer.
        if(visualizer != null){
            visualizer.j = false;
        }
    }

    @Override
    public void postToUiThread(SongEvent event) {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise, so the task's view work always runs on the main thread.
        this.runOnUiThread(new UiUpdateTask(this, event));
    }

    public class PlaylistListener implements PlaylistAdapter.ItemClickListener{


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clearing the static listener stops it from holding this activity after it is destroyed.
        PlaylistAdapter.adapterListener = null;
        // The player is released only here, so it keeps playing through pause and stop.
        player.kill();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog.Builder builder;
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_rate:


                // Tries the store app's market scheme first.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // With no app for the market scheme, the same page opens over http in whatever
                    // app handles web links.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;

            case R.id.menu_disclamer:
                 builder = new AlertDialog.Builder(this);
                // The positive button opens a mail app addressed to the developer and the negative
                // button only dismisses.
                builder.setMessage("Aplikasi ini hanya dikembangkan untuk tujuan mempermudah anak dalam belajar sambil bermain, hak cipta dari lagu yang ada di aplikasi ini resmi milik label rekaman dan bukan dari aplikasi ini. jika ada masukan atau laporan silahkan menghubungi developer melalui email. Terimakasih")
                        .setTitle("Disclaimer")
                        .setPositiveButton("Email To", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                emailIntent.setData(Uri.parse("mailto:"+"developer@mail.example"));
                                try {
                                    // If no app handles mailto, the exception is caught and the
                                    // tap does nothing.
                                    startActivity(emailIntent);
                                } catch (ActivityNotFoundException e) {
                                    // no e-mail app installed
                                }
                            }
                        })
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
                return true;
            case R.id.menu_about:
                builder = new AlertDialog.Builder(this);
                builder.setMessage("Aplikasi Edukasi ini di kembangkan oleh Developer Sample Studio")
                        .setTitle("About")
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
                return true;
            default:
                // Items not handled above go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // The notification is shown when the activity leaves the foreground, so playback stays
        // reachable from outside the app.
        player.createNotification();
    }

    @Override
    public void onStop(){
        // Here the notification is requested before the superclass stop runs.
        player.createNotification();
        super.onStop();
    }
}
