/*
 * Shows the splash layout with a tinted status bar, then chains two animations: the logo spins two
 * turns while growing from nothing over 1500 ms, and when that ends the text image flips in over
 * 500 ms. Meanwhile onCreate posts a task on a Handler bound to the main thread, which opens
 * MainActivity after SPLASH_TIME_OUT and finishes the splash. Back presses and destruction remove
 * that pending task, so the handler and task fields must be set in onCreate before either can run.
 */
package com.lorsaza;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.calronex.android.livetennis.R;
import com.lorsaza.utils.StatusBar;

import java.util.ArrayList;

public class SplashScreen extends Activity {

    /**
     * Delay in milliseconds before MainActivity opens. At 3000 it outlasts the 1500 ms logo
     * animation plus the 500 ms text animation that starts when the logo's ends, about 2000 ms in
     * all.
     */
    private static int SPLASH_TIME_OUT = 3000;

    private ImageView logoText;

    /**
     * Fields for Splash animation stop
     */
    private Handler handler;
    /**
     * Runs once on the main thread when the delay expires. Calling finish after starting
     * MainActivity drops the splash from the back stack, so backing out of the main screen does
     * not return here.
     */
    public Runnable splashTask = new Runnable() {

        @Override
        public void run() {
            Intent i = new Intent(SplashScreen.this, MainActivity.class);
            startActivity(i);
            // close this activity
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        StatusBar.changeColour(this, getResources().getColor(R.color.action_bar_background_color));

        // Setting animation
        ImageView logo = (ImageView) findViewById(R.id.logo);
        animateLogo(logo);

        // This lookup comes after animateLogo starts, which is in time because the logo's end
        // listener reads this field only 1500 ms later.
        logoText = (ImageView) findViewById(R.id.logoText);

        handler = new Handler();
        // The same Runnable instance is posted here and removed in onBackPressed and onDestroy.
        // removeCallbacks matches by instance, so reassigning splashTask after posting would leave
        // the posted one running.
        handler.postDelayed(splashTask, SPLASH_TIME_OUT);
    }

    public void animateLogo(View v) {
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f);
        // -720 degrees is two full turns counterclockwise, run alongside both scale animators so
        // the logo spins as it grows from zero size.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(v, "rotation", 0f, -720f);
        scaleUpX.setDuration(1500);
        scaleUpY.setDuration(1500);
        rotate.setDuration(1500);

        ArrayList<Animator> anims = new ArrayList<>();
        anims.add(scaleUpX);
        anims.add(scaleUpY);
        anims.add(rotate);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(anims);

        // Set on the AnimatorSet, the interpolator applies to all three child animators alike.
        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The text animation starts only here, when the logo animation finishes, which is
                // what chains the two.
                animateText(logoText);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        scaleUp.start();
    }

    public void animateText(View v) {
        // The view is made visible first so that the scale and alpha animations, which start at 0,
        // are what reveal it.
        v.setVisibility(View.VISIBLE);

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        // rotationY turns the image one full revolution about its vertical axis, a flip rather
        // than the logo's flat spin.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(v, "rotationY", 0f, 360f);
        rotate.setDuration(500);
        scaleUpX.setDuration(500);
        scaleUpY.setDuration(500);
        alpha.setDuration(500);

        ArrayList<Animator> anims = new ArrayList<>();
        anims.add(scaleUpX);
        anims.add(scaleUpY);
        anims.add(alpha);
        anims.add(rotate);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(anims);

        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleUp.start();
    }

    @Override
    public void onBackPressed() {
        // Leaving during the splash cancels the pending launch, so MainActivity does not open
        // after the user has backed out.
        handler.removeCallbacks(splashTask);
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // A recreated splash posts its own task, so this instance's one must not also run.
        handler.removeCallbacks(splashTask);
        super.onDestroy();
    }

    /**
     * Alternative entrance for the logo: it scales in with a bounce over 1500 ms, without
     * rotation, and then runs the same text animation on logoText.
     */
    public void animateLogoBounce(View v) {
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f);
        scaleUpX.setDuration(1500);
        scaleUpY.setDuration(1500);

        ArrayList<Animator> anims = new ArrayList<>();
        anims.add(scaleUpX);
        anims.add(scaleUpY);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(anims);

        scaleUp.setInterpolator(new BounceInterpolator());

        scaleUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animateText(logoText);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        scaleUp.start();
    }

}
