/*
 * Listens for horizontal flings and, depending on their direction, inspects the city list in
 * Constants.weatherBeanList, using the coordinate strings set through the setters to find the
 * current city. Only onFling does any work; the other callbacks consume nothing.
 */
package cn.jalvonex.weather.utils;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.bean.WeatherBean;

import java.util.List;

public class GestUtils implements GestureDetector.OnGestureListener {
	private static final int SWIPE_MIN_DISTANCE = 100;

	private static final int SWIPE_MAX_OFF_PATH = 100;

	private static final int SWIPE_THRESHOLD_VELOCITY = 100;

	/**
	 * strCoordinateX is compared with a bean's longitude string and strCoordinateY with its
	 * latitude string.
	 */
	private String strWeatherId, strCoordinateX, strCoordinateY;

	private Activity activity;

	public String getStrWeatherId() {
		return strWeatherId;
	}

	public void setStrWeatherId(String strWeatherId) {
		this.strWeatherId = strWeatherId;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public String getStrCoordinateX() {
		return strCoordinateX;
	}

	public void setStrCoordinateX(String strCoordinateX) {
		this.strCoordinateX = strCoordinateX;
	}

	public String getStrCoordinateY() {
		return strCoordinateY;
	}

	public void setStrCoordinateY(String strCoordinateY) {
		this.strCoordinateY = strCoordinateY;
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		List<WeatherBean> list = Constants.weatherBeanList;

		// A fling drifting more than 100 px vertically is rejected with false, so diagonal drags
		// do not count as swipes.
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;

		// Right-to-left swipe: start X exceeds end X by more than 100 px and horizontal speed
		// exceeds 100 px/s, e.g. from x=400 to x=250 at 500 px/s qualifies.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

			if ((list.size() == 2)) {

			} else if ((list.size() == 3)) {

			} else if ((list.size() > 3)) {

			} else {

			}

		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

			if ((list.size() == 2)) {

			} else if ((list.size() == 3)) {

			} else if ((list.size() > 3)) {
				// Walks indices from the last one down to 1, requiring both the latitude and the
				// longitude strings to equal the stored coordinates.
				for (int i = list.size() - 1; i > 0; i--) {
					if (list.get(i).getLatitudeE6().equals(strCoordinateY)) { // 用纬度
						// 用经度
						if (list.get(i).getLongitudeE6().equals(strCoordinateX)) {

						}
					}
				}

			} else {

			}
		}
		// Any fling within the vertical limit is reported as handled, even when neither horizontal
		// test passed.
		return true;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
