/*
 * Wraps a JcStatus and casts its audio to SongInfo. Audio of another JcAudio type throws
 * ClassCastException here, and null audio leaves info null.
 */
package com.torrono.kidssongenglishoffline;

import com.example.jean.jcplayer.general.JcStatus;

/**
 * A player event of Song's playlist: the song, info, and the player's status.
 */
public final class SongEvent {

    public final SongInfo info;
    public final JcStatus status;

    public SongEvent(JcStatus status) {
        this.info = (SongInfo) status.getJcAudio();
        this.status = status;
    }
}
