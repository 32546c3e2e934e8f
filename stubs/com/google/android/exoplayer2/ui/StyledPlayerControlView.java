// Stand-in for the media player's styled control view, as far as its settings menu goes: the
// player it drives, the settings button, and the settings window with its lists (the main rows,
// playback speeds, audio tracks).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import playerbase.BasePlayerController;

/**
 * A player's controls with their settings menu.
 */
public class StyledPlayerControlView extends FrameLayout {
    /** The player the controls drive. */
    public BasePlayerController m0;
    /** The settings button. */
    public final View C;
    /** The settings window and the list shown in it. */
    public final RecyclerView settingsView;
    public final PopupWindow k;
    /** The main settings rows (speed, audio) with their current values. */
    public final TextAdapter f;
    /** The playback speeds, and the audio tracks. */
    public final TextAdapter g;
    public final TextAdapter i;

    public StyledPlayerControlView(Context context) {
        super(context);
        C = new ImageButton(context);
        addView(C);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        k = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        f = new TextAdapter(new String[] {"Speed", "Audio"}, new String[] {"1x", ""});
        // Only four speeds here, while C0 and ExoPlayer's menu have seven.
        g = new TextAdapter(new String[] {"0.5x", "1x", "1.5x", "2x"}, new String[4]);
        i = new TextAdapter(new String[] {"Auto"}, new String[1]);
    }

    /** The settings button: shows the main settings rows under it. */
    public static void a(StyledPlayerControlView view) {
        view.e(view.f, view.C);
    }

    /** Shows a settings list in the settings window, under the anchor. */
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        k.showAsDropDown(anchor);
    }

    /** A settings list: a name per row, with an optional value under it. */
    public static final class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final String[] a;
        public final String[] b;

        public TextAdapter(String[] names, String[] values) {
            a = names;
            b = values;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(b[position] == null ? a[position] : a[position] + "\n" + b[position]);
        }

        @Override
        public int getItemCount() {
            return a.length;
        }
    }

    /** The playback speeds offered. */
    public static final float[] C0 = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    /** How many times the progress was updated. */
    public int progressUpdates;

    /** Updates the shown progress. */
    public void o() {
        progressUpdates++;
    }
}
