// Stand-in for the media player's settings row holder: row 0 opens the playback speeds, row 1 the
// audio tracks.
package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the main settings list.
 */
public final class F_2 extends RecyclerView.ViewHolder {
    /** The control view whose settings these are. */
    public final StyledPlayerControlView d;

    public F_2(View itemView, StyledPlayerControlView d) {
        super(itemView);
        this.d = d;
    }
}
