// Stand-in for the JcPlayer library (not served by any registry): the song the player is on, with
// its position and duration in milliseconds.
package com.example.jean.jcplayer.general;

import com.example.jean.jcplayer.model.JcAudio;

public final class JcStatus {

    private final JcAudio jcAudio;
    private final long currentPosition;
    private final long duration;

    public JcStatus(JcAudio jcAudio, long currentPosition, long duration) {
        this.jcAudio = jcAudio;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    public JcAudio getJcAudio() {
        return jcAudio;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }
}
