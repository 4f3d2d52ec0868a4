/*
 * A voice clip bar. The clip is set by URL and length, or from an "url;length" string, and a tap
 * toggles playback. Whether a MediaPlayer exists is the only state. A tap with no player creates
 * one and prepares it asynchronously. A tap with a player, completion, an error, a new clip or
 * detaching all go through stop, which releases the player and restores the play icon.
 */
package com.alrizo.easyedu.parents.widget.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrizo.easyedu.parents.R;

/**
 * 语音播放条: shows a play icon and the clip length; a tap plays the clip with MediaPlayer and a
 * second tap stops it. The clip is a local file or a URL.
 */
public class AudioPlayWidget extends LinearLayout implements View.OnClickListener {
    private ImageView icon;
    private TextView lengthView;
    private String url;
    private int length;
    /**
     * Null when idle; non-null while preparing or playing.
     */
    private MediaPlayer player;

    public AudioPlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_audio_play, this);
        icon = (ImageView) findViewById(R.id.audio_play_icon);
        lengthView = (TextView) findViewById(R.id.audio_play_length);
        setOnClickListener(this);
    }

    /**
     * A stored voice clip, "url;length" as the add screens upload it.
     */
    public void setUrl(String storageIdx) {
        // "x.amr;12" gives url "x.amr" and length 12, shown as 12". Input without a ';' throws
        // ArrayIndexOutOfBoundsException, and a non-numeric length throws NumberFormatException.
        String[] parts = storageIdx.split(";");
        setUrl(parts[0], Integer.parseInt(parts[1]));
    }

    public void setUrl(String url, int length) {
        // Releases any player still holding the previous clip before the clip is replaced.
        stop();
        this.url = url;
        this.length = length;
        lengthView.setText(length + "\"");
    }

    public String getUrl() {
        return url;
    }

    public int getLength() {
        return length;
    }

    @Override
    public void onClick(View v) {
        // Covers both the preparing and the playing state, so a second tap always stops.
        if (player != null) {
            stop();
            return;
        }
        // Nothing to play until a clip is set.
        if (url == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                stop();
                return true;
            }
        });
        // prepareAsync returns before the source is ready, so playback starts only here.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            // The icon switches to pause as soon as preparation is requested, before any sound.
            icon.setImageResource(android.R.drawable.ic_media_pause);
        } catch (Exception e) {
            e.printStackTrace();
            // setDataSource can throw for a bad path or URL; stop releases the half-built player.
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Runs even when no player existed, so the icon is always back to play.
        icon.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player when the view leaves the window, so playback does not outlive the
        // view.
        stop();
        super.onDetachedFromWindow();
    }
}
