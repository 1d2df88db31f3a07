/*
 * Animation styles, each mapped to an integer code by getStyle.
 */
package com.jallatix.android.ad;

import com.jallatix.android.utility.AdAnimations;

public enum AdAnimStyle {

	/**
	 * 旋转
	 */
	ANIM_ROTATE {
		@Override
		public int getStyle() {
			return AdAnimations.AdAnimationsSTYLE.ANIM_ROTATE;
		}
	},
	/**
	 * 上下移动翻转控件
	 */
	ANIM_TRANS_UPANDDOWN {
		@Override
		public int getStyle() {
			return AdAnimations.AdAnimationsSTYLE.ANIM_TRANS_UPANDDOWN;
		}
	},
	/** 左右移动翻转控件 */
	ANIM_TRANS_LEFTANDRIGHT {
		@Override
		public int getStyle() {
			return AdAnimations.AdAnimationsSTYLE.ANIM_TRANS_LEFTANDRIGHT;
		}
	},
	/** 动态淡入淡出 控件 */
	ANIM_FADE_INANDOUT {
		@Override
		public int getStyle() {
			return AdAnimations.AdAnimationsSTYLE.ANIM_FADE_INANDOUT;
		}
	},
	/** 淡入/淡出+缩放效果 */
	ANIM_SCALE {
		@Override
		public int getStyle() {
			return AdAnimations.AdAnimationsSTYLE.ANIM_SCALE;
		}
	},
	/** 卷页效果 */
	ANIM_EYE {
		@Override
		public int getStyle() {
			return AdAnimations.AdAnimationsSTYLE.ANIM_EYE;
		}
	};

	/**
	 * The codes rise by one in declaration order, so getStyle() equals 0x41 + ordinal(); for
	 * example, ANIM_EYE is ordinal 5 and gives 0x46.
	 */
	public abstract int getStyle();

}
