/*
 * Reuses TimeChangedRunnable's run, fed with Song's adapter and the event's status, so Song's
 * ticks update progress exactly as SongActivity's do.
 */
package com.torrono.kidssongenglishoffline;

import com.belicode.btssongslyrics.TimeChangedRunnable;

/**
 * Run on the UI thread: shows the playing song's progress in Song's playlist, as
 * TimeChangedRunnable does for SongActivity's.
 */
public final class UiUpdateTask extends TimeChangedRunnable {

    public UiUpdateTask(Song song, SongEvent event) {
        super(song.adapter, event.status);
    }
}
