/*
 * Plays voice messages with one MediaPlayer at a time, coordinated through static fields. The
 * listener that started playback is remembered so that any other listener can stop it. Every start
 * or stop notifies the adapter so that rows redraw their playing label.
 */
package com.library.im.widget.chatrow;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.IOException;

/**
 * Plays a voice message when its bubble is tapped; tapping it again, or another one, stops it.
 */
public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {

    public static boolean isPlaying;
    /** the listener playing now; set whenever isPlaying is true */
    public static EaseChatRowVoicePlayClickListener currentPlayListener;
    /** id of the message playing now */
    public static String playMsgId;

    private final EMMessage message;
    private final BaseAdapter adapter;
    private MediaPlayer mediaPlayer;

    public EaseChatRowVoicePlayClickListener(EMMessage message, BaseAdapter adapter) {
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // same must be read before stopping, since stopPlayVoice clears playMsgId. A tap on the
        // playing message only stops it; any other tap stops it and starts the new one.
        boolean same = isPlaying && message.getMsgId().equals(playMsgId);
        if (isPlaying) {
            currentPlayListener.stopPlayVoice();
        }
        if (!same) {
            playVoice(((EMVoiceMessageBody) message.getBody()).getLocalUrl());
        }
    }

    private void playVoice(String path) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare is synchronous. If the file cannot be read, the player is released and the
            // shared state is left unchanged, so no row shows as playing.
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the file the same stop path runs: it releases the player, clears
                // the shared state and redraws the rows.
                stopPlayVoice();
            }
        });
        mediaPlayer.start();
        isPlaying = true;
        currentPlayListener = this;
        playMsgId = message.getMsgId();
        adapter.notifyDataSetChanged();
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        playMsgId = null;
        adapter.notifyDataSetChanged();
    }
}
