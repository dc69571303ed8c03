// Stand-in for the JcPlayer library (not served by any registry): a song in the app's assets and
// its place in the player's playlist.
package com.example.jean.jcplayer.model;

public class JcAudio {

    private final String title;
    private final String path;
    private int position = -1;

    protected JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromAssets(String title, String path) {
        return new JcAudio(title, path);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
