/*
 * Robolectric tests for the sound, bubble and view sequence in Magic_Activity. Before each test,
 * start() builds a fresh activity taken through create, start and resume, and all() checks the
 * seven listed views against one visibility. One test lets the animations run and records whether
 * every view was ever visible; the other checks the back button and pausing.
 */
package com.camera.photoeditor.youcam.overlay_fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.camera.photoeditor.youcam.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Magic_ActivityTest {

	private static final int[] VIEWS = { R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.View01,
			R.id.View02, R.id.View03 };

	private ActivityController<Magic_Activity> controller;
	private Magic_Activity activity;

	@Before
	public void start() {
		// Gives every media source a 1000 ms duration and no preparation delay, so the player can
		// start during resume.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(Magic_Activity.class).create().start().resume();
		activity = controller.get();
	}

	/**
	 * Returns false at the first view that differs, and true only if all seven match.
	 */
	private boolean all(int visibility) {
		for (int id : VIEWS) {
			if (activity.findViewById(id).getVisibility() != visibility) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void soundThenBubbleThenSevenViewsThenCloses() {
		assertTrue(activity.player.isPlaying());
		assertTrue(all(View.GONE));
		// This is a one-element array so the lambda can set it, and |= keeps it true once any
		// layout pass sees all seven views visible, since they end up gone again.
		boolean[] shown = { false };
		activity.getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalLayoutListener(() -> shown[0] |= all(View.VISIBLE));

		// Robolectric runs frame after frame, moving its clock, until no animation is left.
		controller.visible();

		assertTrue(activity.anim.hasEnded() && activity.anim1.hasEnded());
		assertTrue(shown[0]);
		assertTrue(all(View.GONE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backIsIgnoredAndLeavingReleasesTheSound() {
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		controller.pause();

		// END is the player state after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
		assertTrue(activity.isFinishing());
	}
}
