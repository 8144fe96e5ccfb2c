/*
 * Plays a short full-screen animation with a sound, then closes itself. anim runs on the bottom
 * bubble image; when it ends, seven views are shown and each starts anim1. When anim1 ends, those
 * views are hidden and the activity finishes. The screen stays on and back presses do nothing.
 * Pausing stops and releases the sound and finishes the activity, so it never resumes.
 */
package com.camera.photoeditor.youcam.overlay_fx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.camera.photoeditor.youcam.R;

/**
 * This class use for show before filter animation.
 */
public class Magic_Activity extends Activity implements
        Animation.AnimationListener {

    MediaPlayer player;
    ImageView bottom_bubble;
    Animation anim, anim1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.overlay_activity_magic);
        bottom_bubble = findViewById(R.id.imageView1);
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation);
        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1);
        // Both animations report to this activity, and onAnimationEnd tells them apart by
        // comparing references.
        anim1.setAnimationListener(this);
        anim.setAnimationListener(this);
        // MediaPlayer.create returns a prepared player, so start can be called straight away.
        player = MediaPlayer.create(getApplicationContext(), R.raw.beauty_ok);
        player.start();
        bottom_bubble.startAnimation(anim);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The second phase ends the sequence, so the activity closes here on its own; the user
        // cannot leave by pressing back.
        if (animation == anim1) {
            findViewById(R.id.view3).setVisibility(View.GONE);
            findViewById(R.id.view2).setVisibility(View.GONE);
            findViewById(R.id.View01).setVisibility(View.GONE);
            findViewById(R.id.view1).setVisibility(View.GONE);
            findViewById(R.id.view4).setVisibility(View.GONE);
            findViewById(R.id.View03).setVisibility(View.GONE);
            findViewById(R.id.View02).setVisibility(View.GONE);
            finish();
        }
        // The first phase only reveals the seven views and hands them anim1; nothing closes until
        // anim1 ends.
        if (animation == anim) {
            findViewById(R.id.view3).setVisibility(View.VISIBLE);
            findViewById(R.id.view2).setVisibility(View.VISIBLE);
            findViewById(R.id.View01).setVisibility(View.VISIBLE);
            findViewById(R.id.view1).setVisibility(View.VISIBLE);
            findViewById(R.id.view4).setVisibility(View.VISIBLE);
            findViewById(R.id.View03).setVisibility(View.VISIBLE);
            findViewById(R.id.View02).setVisibility(View.VISIBLE);
            findViewById(R.id.view3).startAnimation(anim1);
            findViewById(R.id.view2).startAnimation(anim1);
            findViewById(R.id.View01).startAnimation(anim1);
            findViewById(R.id.view1).startAnimation(anim1);
            findViewById(R.id.view4).startAnimation(anim1);
            findViewById(R.id.View03).startAnimation(anim1);
            findViewById(R.id.View02).startAnimation(anim1);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Left empty so back cannot interrupt the animation; the activity still ends at the end of
     * anim1 or in onPause.
     */
    @Override
    public void onBackPressed() {
        // back is ignored while the animation runs
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop is called only while the sound is playing, but release runs in both cases. A
        // released player cannot be used again, which is why the activity also finishes here
        // instead of resuming.
        if (player.isPlaying()){
            player.stop();
        }
        player.release();
        finish();
    }
}
