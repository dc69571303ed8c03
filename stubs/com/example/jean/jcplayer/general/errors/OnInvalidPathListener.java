// Stand-in for the JcPlayer library (not served by any registry): told of a song whose file
// cannot be opened.
package com.example.jean.jcplayer.general.errors;

import com.example.jean.jcplayer.model.JcAudio;

public interface OnInvalidPathListener {

    void onPathError(JcAudio jcAudio);
}
