// Stand-in for the JcPlayer library (not served by any registry): a player view built in code,
// with a play/pause button and the current song's title. It plays songs from the app's assets on
// android.media.MediaPlayer and tells its listener what happens.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JcPlayerView extends LinearLayout {

    private static final String CHANNEL = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Button playButton;
    private final TextView titleView;
    private List<JcAudio> playlist = new ArrayList<>();
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio current;
    private boolean paused;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            listener.onTimeChanged(status());
            handler.postDelayed(this, 1000);
        }
    };

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new Button(context);
        playButton.setText("Play");
        playButton.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pause();
            } else if (paused) {
                continueAudio();
            } else if (!playlist.isEmpty()) {
                playAudio(current != null ? current : playlist.get(0));
            }
        });
        titleView = new TextView(context);
        addView(playButton);
        addView(titleView);
    }

    /** Keeps its own copy of the list and numbers the songs by their place in it. */
    public void initPlaylist(List<? extends JcAudio> songs, JcPlayerManagerListener listener) {
        playlist = new ArrayList<>(songs);
        for (int i = 0; i < playlist.size(); i++) {
            playlist.get(i).setPosition(i);
        }
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(JcAudio audio) {
        release();
        current = audio;
        titleView.setText(audio.getTitle());
        MediaPlayer player = new MediaPlayer();
        // Every path is opened from the app's assets, whatever source the song was made from; the
        // JcPlayer library also plays songs from URLs, raw resources and file paths.
        try (AssetFileDescriptor fd = getContext().getAssets().openFd(audio.getPath())) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (IOException e) {
            player.release();
            if (listener instanceof OnInvalidPathListener) {
                ((OnInvalidPathListener) listener).onPathError(audio);
            } else {
                listener.onJcpError(e);
            }
            return;
        }
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            listener.onPreparedAudio(status());
            mp.start();
            playing();
            listener.onPlaying(status());
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(ticker);
            playButton.setText("Play");
            listener.onCompletedAudio();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            listener.onJcpError(new IOException(audio.getPath() + ": player error " + what));
            return true;
        });
        player.prepareAsync();
    }

    private void pause() {
        mediaPlayer.pause();
        paused = true;
        handler.removeCallbacks(ticker);
        playButton.setText("Play");
        listener.onPaused(status());
    }

    private void continueAudio() {
        mediaPlayer.start();
        playing();
        listener.onContinueAudio(status());
    }

    private void playing() {
        paused = false;
        playButton.setText("Pause");
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    private JcStatus status() {
        return new JcStatus(current, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
    }

    /** Stops and releases the song in the player, if any. */
    private void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            JcStatus status = status();
            mediaPlayer.release();
            mediaPlayer = null;
            paused = false;
            playButton.setText("Play");
            listener.onStopped(status);
        }
    }

    /** Posts the player's notification, naming the current song. */
    public void createNotification() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(getContext());
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                NotificationManagerCompat.IMPORTANCE_LOW).setName("Player").build());
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(titleView.getText())
                .build());
    }

    /** Releases the player and removes its notification. */
    public void kill() {
        release();
        NotificationManagerCompat.from(getContext()).cancel(NOTIFICATION_ID);
    }
}
