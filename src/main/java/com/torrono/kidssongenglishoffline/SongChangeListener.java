/*
 * Supplies JcPlayer's onStopped and onContinueAudio as default methods that wrap the status in a
 * SongEvent and call Song's onSongStop and onSongComplete. Together with PlayerListener, this
 * covers every JcPlayerManagerListener callback.
 */
package com.torrono.kidssongenglishoffline;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;

/**
 * The player's stop and continue events, under Song's names.
 */
public interface SongChangeListener extends JcPlayerManagerListener {

    void onSongStop(SongEvent event);

    void onSongComplete(SongEvent event);

    @Override
    default void onStopped(JcStatus status) {
        onSongStop(new SongEvent(status));
    }

    @Override
    default void onContinueAudio(JcStatus status) {
        onSongComplete(new SongEvent(status));
    }
}
