/*
 * Plays the file whose path comes in the intent through the shared VoiceManager player, and keeps
 * a seek bar and a position label in step with it. initData prepares and starts the player, and
 * initListener wires the controls only if that worked. A main-thread handler runs the progress
 * runnable every 500 ms while playing. play, pause and onDestroy cancel it before anything else,
 * so at most one copy is queued, and onDestroy releases the player through VoiceManager.
 */
package com.obsanix.phone.tools.luying;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.luying.luvoice.VoiceManager;
import com.obsanix.phone.tools.luying.luvoice.VoiceTimeUtils;

import java.io.IOException;

/**
 * Plays one recording (act_luyinplay): play/pause, a seek bar and the position and length as mm:ss.
 */
public class LuyinPlayActivity extends BaseActivity {
    /**
     * Intent keys; LuyingListActivity fills both when a recording is tapped.
     */
    static final String EXTRA_PATH = "path";
    static final String EXTRA_NAME = "name";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VoiceManager voiceManager;
    private MediaPlayer player;
    private ImageView iv_play;
    private TextView tv_statu;
    private TextView current;
    private SeekBar seekBar;

    /**
     * The seek bar's max is the duration in ms, so the position goes in unchanged; for example
     * 75000 ms shows as 01:15. The runnable reschedules itself only while playing, so the loop
     * ends on pause or completion.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int position = player.getCurrentPosition();
            seekBar.setProgress(position);
            current.setText(VoiceTimeUtils.formatPlayTime(position));
            if (player.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.act_luyinplay;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("录音播放");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra(EXTRA_NAME));
        iv_play = findViewById(R.id.iv_play);
        tv_statu = findViewById(R.id.tv_statu);
        current = findViewById(R.id.current);
        seekBar = findViewById(R.id.seekBar);
        voiceManager = VoiceManager.getInstance(this);
        try {
            // startPlay releases any earlier player and prepares this one; a missing path or an
            // unreadable file lands in the catch, where the activity closes with player still
            // null.
            player = voiceManager.startPlay(getIntent().getStringExtra(EXTRA_PATH));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法播放该录音", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        seekBar.setMax(player.getDuration());
        ((TextView) findViewById(R.id.maxprogress)).setText(VoiceTimeUtils.formatPlayTime(player.getDuration()));
        play();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // player is null when preparing failed, and then only the return button is wired.
        if (player == null) {
            return;
        }
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At completion isPlaying is already false, but pause still cancels the loop and
                // shows the final position.
                pause();
                tv_statu.setText("播放完成");
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // setProgress from the progress loop also triggers this callback; without the
                // fromUser check the player would seek to its own position every 500 ms.
                if (fromUser) {
                    player.seekTo(value);
                    current.setText(VoiceTimeUtils.formatPlayTime(value));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void play() {
        player.start();
        iv_play.setImageResource(R.mipmap.icon_pause);
        tv_statu.setText("正在播放");
        // Cancelling first stops a second play call from starting a second loop alongside the
        // first.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(progress);
        // One last run shows the exact position where playback stopped; since the player is no
        // longer playing, it does not reschedule.
        progress.run();
        iv_play.setImageResource(R.mipmap.icon_play);
        tv_statu.setText("暂停播放");
    }

    @Override
    protected void onDestroy() {
        // Cancelled before release so that a queued run cannot reach a released player.
        handler.removeCallbacks(progress);
        voiceManager.stopPlay();
        super.onDestroy();
    }
}
