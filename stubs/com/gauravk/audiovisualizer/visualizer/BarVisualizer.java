// Stand-in for the AudioVisualizer library's bar visualizer (not served by any registry; a
// renderer): a plain view. j is the flag the player screen turns off when the playlist returns.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {

    public boolean j;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
