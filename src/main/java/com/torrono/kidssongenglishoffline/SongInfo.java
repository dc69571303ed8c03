/*
 * A JcAudio created only through of. Its index mirrors every setPosition call, so Song's code can
 * read the playlist position as a plain field; it stays -1 until setPosition is called.
 */
package com.torrono.kidssongenglishoffline;

import com.example.jean.jcplayer.model.JcAudio;

/**
 * A song of Song's playlist, from the app's assets. index is its playlist position.
 */
public final class SongInfo extends JcAudio {

    public int index = -1;

    private SongInfo(String title, String file) {
        super(title, file);
    }

    public static SongInfo of(String title, String file) {
        return new SongInfo(title, file);
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        index = position;
    }
}
