/*
 * Turns JcPlayer callbacks into Song's handler calls through default methods that wrap each
 * JcStatus in a SongEvent, so an implementer writes only the six abstract handlers. onStopped and
 * onContinueAudio are not supplied here; SongChangeListener supplies them as defaults, so a class
 * implementing both interfaces needs no player callback of its own.
 */
package com.torrono.kidssongenglishoffline;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;

/**
 * The player's events that change what Song shows, under Song's names.
 */
public interface PlayerListener extends JcPlayerManagerListener {

    void showLyricOnResume(SongEvent event);

    void showLyric(SongEvent event);

    void showPlaylistForSong(SongEvent event);

    void showPlaylist();

    void postToUiThread(SongEvent event);

    void onPlayerError(Throwable error);

    @Override
    default void onPreparedAudio(JcStatus status) {
        // SongEvent casts the status's audio to SongInfo, so any other JcAudio played reaching
        // this throws ClassCastException.
        showLyricOnResume(new SongEvent(status));
    }

    @Override
    default void onPlaying(JcStatus status) {
        showLyric(new SongEvent(status));
    }

    @Override
    default void onPaused(JcStatus status) {
        showPlaylistForSong(new SongEvent(status));
    }

    @Override
    default void onCompletedAudio() {
        // The player gives no status on completion, so showPlaylist takes no event.
        showPlaylist();
    }

    @Override
    default void onTimeChanged(JcStatus status) {
        // Runs on every position change, so each tick creates one new SongEvent.
        postToUiThread(new SongEvent(status));
    }

    @Override
    default void onJcpError(Throwable throwable) {
        onPlayerError(throwable);
    }
}
