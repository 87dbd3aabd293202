/*
 * Scales a view up by 20% when pressed and back to normal when released, animating X and Y
 * together over 300 ms with an accelerate-decelerate curve.
 */
package com.lorsaza.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

public class Animation {

	/**
	 * Each call starts a new AnimatorSet and does not cancel one already running on the view.
	 */
	public static void animateButtonPressed (View v) {
		ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.2f);
		ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.2f);
		scaleUpX.setDuration(300);
		scaleUpY.setDuration(300);
		
		ArrayList<Animator> anims = new ArrayList<Animator>();
		anims.add(scaleUpX);
		anims.add(scaleUpY);
		
		AnimatorSet scaleUp = new AnimatorSet();
		scaleUp.playTogether(anims);
		scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleUp.start();
	}
	
	public static void animateButtonReleased (View v) {
		// Starts from 1.2 whatever the current scale, so a release before the press animation ends
		// makes the view jump to 1.2 first.
		ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1.2f, 1f);
		ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1.2f, 1f);
		scaleDownX.setDuration(300);
		scaleDownY.setDuration(300);
		
		ArrayList<Animator> anims = new ArrayList<Animator>();
		anims.add(scaleDownX);
		anims.add(scaleDownY);
		
		AnimatorSet scaleDown = new AnimatorSet();
		scaleDown.playTogether(anims);
		scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleDown.start();
	}

}
