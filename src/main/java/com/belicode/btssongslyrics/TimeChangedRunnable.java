/*
 * Carries one JcStatus to the UI thread. When run, it passes the song's playlist position and its
 * elapsed and total milliseconds to PlaylistAdapter.updateProgress. The protected constructor lets
 * UiUpdateTask feed a different adapter through the same run.
 */
package com.belicode.btssongslyrics;

import com.example.jean.jcplayer.general.JcStatus;
import com.torrono.kidssongenglishoffline.PlaylistAdapter;
import com.torrono.kidssongenglishoffline.SongActivity;

/**
 * Run on the UI thread: shows the playing song's position and duration in its playlist row.
 */
public class TimeChangedRunnable implements Runnable {

    private final PlaylistAdapter adapter;
    private final JcStatus status;

    public TimeChangedRunnable(SongActivity activity, JcStatus status) {
        // The adapter is read once here, so the runnable keeps that adapter object even if the
        // activity's field later changes.
        this(activity.playlistAdapter, status);
    }

    protected TimeChangedRunnable(PlaylistAdapter adapter, JcStatus status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public void run() {
        // The song's own position picks the row to update; the two millisecond values become the
        // row's text.
        adapter.updateProgress(status.getJcAudio().getPosition(), status.getCurrentPosition(),
                status.getDuration());
    }
}
