/*
 * Binds a list of JcAudio songs to RecyclerView rows and remembers which row is playing, together
 * with a preformatted "m:ss / m:ss" text. A tap on a row calls playAudio on the JcPlayerView found
 * in the layout given to the constructor. The player then reports ticks, and updateProgress moves
 * the progress text to the reported row, redrawing both the old and the new row.
 */
package com.torrono.kidssongenglishoffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.List;
import java.util.Locale;

/**
 * The player's playlist, a row per song with its title. Tapping a row plays that song in the
 * screen's player; the playing song's row shows its progress.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    /** Assigned by SongActivity. */
    public interface Listener {
    }

    /** Assigned by Song. */
    public interface ItemClickListener {
    }

    /**
     * Static, so one value is shared by every PlaylistAdapter and every screen that sets it.
     */
    public static Listener listener;
    public static ItemClickListener adapterListener;

    private final Context context;
    private final List<JcAudio> playlist;
    private final JcPlayerView player;
    /**
     * -1 means no row is playing, so no row shows progress before the first updateProgress.
     */
    private int playingPosition = -1;
    /**
     * Shown only in the row at playingPosition; every other row binds an empty string, which
     * clears any text it showed before.
     */
    private String progress = "";

    /** The layout holds the screen's player, R.id.jcplayer. */
    public PlaylistAdapter(Context context, List<JcAudio> playlist, View layout) {
        this.context = context;
        this.playlist = playlist;
        // The layout must contain R.id.jcplayer; otherwise player is null and a row tap throws
        // NullPointerException.
        this.player = layout.findViewById(R.id.jcplayer);
    }

    /** Shows the progress in the row of the song at that playlist position. */
    public void updateProgress(int position, long currentPosition, long duration) {
        int previous = playingPosition;
        playingPosition = position;
        progress = time(currentPosition) + " / " + time(duration);
        // When playback moves to another song, the old row is redrawn so its text is cleared. The
        // first call, with previous -1, and ticks of the same song need only the one redraw below.
        if (previous != position && previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    private static String time(long millis) {
        // Integer division truncates, so 1100 ms shows 0:01 and 2500 ms shows 0:02. Minutes are
        // not capped: 3725000 ms gives 3725 s and shows 62:05.
        long seconds = millis / 1000;
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JcAudio audio = playlist.get(position);
        holder.title.setText(audio.getTitle());
        holder.progress.setText(position == playingPosition ? progress : "");
        // The listener captures the audio bound at this position, so a recycled holder gets a new
        // listener for its new song on every bind.
        holder.itemView.setOnClickListener(v -> player.playAudio(audio));
    }

    @Override
    public int getItemCount() {
        return playlist.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView progress;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            progress = itemView.findViewById(R.id.txtProgress);
        }
    }
}
