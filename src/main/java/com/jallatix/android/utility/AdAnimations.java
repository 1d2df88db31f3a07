/*
 * Builds a fixed catalogue of paired enter and exit view animations for switching ads, keyed by
 * the integer style codes in AdAnimationsSTYLE. getAnims fills one static HashMap on its first
 * call and returns that same map afterwards, so every caller shares the same Animation objects.
 * Each pair is assembled from small private factories for fade, scale, rotate and translate steps.
 * Most steps run for DURATION milliseconds, and every animation placed in the map keeps its end
 * state through setFillAfter(true).
 */
package com.jallatix.android.utility;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.HashMap;

public class AdAnimations {
	/**
	 * Style codes used as keys of the map from getAnims, running from 65 to 70; the values are not
	 * in declaration order (left-right is 67, fade is 68).
	 */
	public static class AdAnimationsSTYLE{
		public final static int ANIM_ROTATE = 65;//旋转切换
		public final static int ANIM_TRANS_UPANDDOWN = 66;//上下切换
		public final static int ANIM_FADE_INANDOUT = 68;//淡化切换
		public final static int ANIM_TRANS_LEFTANDRIGHT = 67;//左右切换
		public final static int ANIM_SCALE = 69;//缩放切换
		public final static int ANIM_EYE = 70; // 闭眼打开切换
	}
	/**
	 * Length in milliseconds of every step except the eye pair, which uses 1000.
	 */
	private final static int DURATION = 800;
	private AdAnimations() {

	}

	/**
	 * Passes 90 and 0 to Rotate3dAnimation, mirroring the OUT variant's 0 and -90, with
	 * deceleration.
	 */
	private final static Animation get3DAnimationIN() {

		Rotate3dAnimation rotation = new Rotate3dAnimation(90, 0);
		rotation.setDuration(DURATION);
		rotation.setInterpolator(new DecelerateInterpolator());
		rotation.setFillAfter(true);
		return rotation;

	}

	private final static Animation get3DAnimationOUT() {

		Rotate3dAnimation rotation = new Rotate3dAnimation(0, -90);
		rotation.setDuration(DURATION);
		rotation.setInterpolator(new DecelerateInterpolator());
		rotation.setFillAfter(true);
		return rotation;

	}

	/**
	 * Fades from fully transparent (0.0) to fully opaque (1.0); the OUT variant runs the reverse.
	 */
	private final static Animation getAlphaAnimationIN() {
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(DURATION);
		anim.setFillAfter(true);
		return anim;
	}

	private final static Animation getAlphaAnimationOUT() {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(DURATION);
		anim.setFillAfter(true);
		return anim;
	}

	/**
	 * Cache shared by all callers; it is empty until the first getAnims call fills it with six
	 * entries.
	 */
	private static HashMap<Integer, Anim> anim = new HashMap<Integer, Anim>();

	/*
	 * 通过style 获取 动画类
	 */
	public static HashMap<Integer, Anim> getAnims() {
		// A non-empty map means it was already filled, so the same Anim objects are handed out
		// again rather than rebuilt.
		if (anim.size() > 0) {
			return anim;
		}

		anim
				.put(AdAnimationsSTYLE.ANIM_ROTATE, new Anim(
						getScaleRotatelAnimationIN(),
						getScaleRotatelAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_TRANS_UPANDDOWN, new Anim(
				getVerTransAlphaAnimationIN(), getVerTransAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_FADE_INANDOUT, new Anim(
				getAlphaAnimationIN(), getAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_TRANS_LEFTANDRIGHT, new Anim(
				getHorTransAlphaAnimationIN(), getHorTransAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_SCALE, new Anim(
				getScaleAlphaAnimationIN(), getScaleAlphaAnimationOUT()));
		anim.put(AdAnimationsSTYLE.ANIM_EYE, new Anim(
				getEyeAnimationIN(), getEyeAnimationOUT()));

		return anim;

	}
	/*
	 * 缩放 + 透明
	 */
	private final static AnimationSet getScaleAlphaAnimationIN() {
		// Passing true makes the fade and scale children use the set's interpolator, so the two
		// progress in step.
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationIN());
		as.addAnimation(getScaleAnimationIN());
		as.setFillAfter(true);
		return as;
	}
	private final static AnimationSet getScaleAlphaAnimationOUT() {
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationOUT());
		as.addAnimation(getScaleAnimationOUT());
		as.setFillAfter(true);
		return as;
	}
	private final static Animation getScaleAnimationIN() {
		// Arguments are fromX, toX, fromY and toY, then the pivot; 0 to 1 on both axes with the
		// pivot at half of the view's own size grows it from its centre.
		Animation an = new ScaleAnimation(0f, 1f, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}
	private final static Animation getScaleAnimationOUT() {
		Animation an = new ScaleAnimation(1, 0, 1, 0,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}
	/*
	 * 旋转 +放大 +透明
	 */
	private final static AnimationSet getScaleRotatelAnimationIN() {
		// The combined style runs scale, a full turn and a fade at the same time, all over
		// DURATION.
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getScaleAnimationIN());
		as.addAnimation(getRotateAnimationIN());
		as.addAnimation(getAlphaAnimationIN());
		as.setFillAfter(true);
		return as;
	}
	private final static AnimationSet getScaleRotatelAnimationOUT() {
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getScaleAnimationOUT());
		as.addAnimation(getRotateAnimationOUT());
		as.addAnimation(getAlphaAnimationOUT());
		as.setFillAfter(true);
		return as;
	}
	private final static Animation getRotateAnimationIN() {
		// Turns from 0 to 360 degrees about the view's centre; the OUT variant goes from -360 to
		// 0, so both spin in the same direction.
		Animation an = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}
	public final static Animation getRotateAnimationOUT() {
		Animation an = new RotateAnimation(-360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}

	/*
	 * 垂直移动 +透明
	 */
	private final static Animation getVerticalTranslateAnimationIN() {

		// The y value runs from 1.0 to 0.0 in units of the view's own height, so the view slides
		// up from one height below into place.
		Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
		        1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}

	private final static Animation getVerticalTranslateAnimationOUT() {
		// The y value runs from 0.0 to -1.0, so the view leaves upward by its own height.
		Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
		        0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}

	private final static AnimationSet getVerTransAlphaAnimationIN() {
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationIN());
		as.setFillAfter(true);
		as.addAnimation(getVerticalTranslateAnimationIN());
		return as;
	}

	private final static AnimationSet getVerTransAlphaAnimationOUT() {
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getAlphaAnimationOUT());
		as.addAnimation(getVerticalTranslateAnimationOUT());
		as.setFillAfter(true);
		return as;
	}

	/*
	 * 水平移动加透明
	 */
	private final static Animation getHorizontalTranslateAnimationIN() {
		// The x value runs from 1.0 to 0.0 of the view's own width: it enters from the right; the
		// OUT variant ends at -1.0 and leaves to the left.
		Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
		        0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}

	private final static Animation getHorizontalTranslateAnimationOUT() {
		Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
		        0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		an.setDuration(DURATION);
		an.setFillAfter(true);
		return an;
	}

	private final static AnimationSet getHorTransAlphaAnimationIN() {
		// Passing false tells AnimationSet that each child keeps its own interpolator instead of
		// sharing the set's.
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(getAlphaAnimationIN());
		as.addAnimation(getHorizontalTranslateAnimationIN());
		as.setInterpolator(new DecelerateInterpolator());
		as.setFillAfter(true);
		return as;
	}

	private final static AnimationSet getHorTransAlphaAnimationOUT() {
		AnimationSet as = new AnimationSet(false);
		as.addAnimation(getAlphaAnimationOUT());
		as.addAnimation(getHorizontalTranslateAnimationOUT());
		as.setInterpolator(new DecelerateInterpolator());
		as.setFillAfter(true);
		return as;
	}
	
	private final static Animation getEyeAnimationIN() {

		// Only the y scale changes, 0 to 1 about the vertical centre, so the view opens out from a
		// horizontal line; the OUT variant closes back to it.
		Animation an = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		an.setDuration(1000);
		an.setFillAfter(true);
		an.setInterpolator(new DecelerateInterpolator());
		return an;
	}

	private final static Animation getEyeAnimationOUT() {
		Animation an = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		an.setDuration(1000);
		an.setFillAfter(true);
		an.setInterpolator(new DecelerateInterpolator());

		return an;
	}
	
	/**
	 * Holds one style's entering animation in in and its leaving animation in out.
	 */
	public static class Anim {
		public Animation in;
		public Animation out;

		public Anim(Animation itin, Animation itout) {
			this.in = itin;
			this.out = itout;
		}
	}
}
