/*
 * Adds a rubber-band overscroll to a ListView: when a drag goes on past the top or bottom row, the
 * whole view is shifted with scrollTo by the finger's travel, and on release it animates back.
 * dispatchTouchEvent passes every event to a GestureDetector whose onScroll applies the shift and
 * reports whether it did. That result is stored in outBound, so each onScroll knows whether the
 * previous move was already an overscroll.
 */
package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class DDListView extends ListView {
    public int dragMinX = 0;
    public int dragMaxX = 0;
    /**
     * Raw screen Y where the current overscroll began; it is refreshed on every move while
     * outBound is false, then held fixed.
     */
    private int firstOut;
    /**
     * Offset last applied, firstOut minus the current raw Y: negative when pulling down at the
     * top, positive when pushing up at the bottom.
     */
    private int distance;
    private Context context;
    private boolean outBound = false;

    GestureDetector mGestureDetector;

    public DDListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;


        mGestureDetector = new GestureDetector(this.context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                boolean datouding = false;

                int firstPos = getFirstVisiblePosition();
                int lastPos = getLastVisiblePosition();
                int itemCount = getCount();

                if ((outBound) && (firstPos != 0) && (lastPos != itemCount - 1)) {
                    scrollTo(0, 0);
                    return false;
                }

                View firstView = getChildAt(firstPos);

                if (!outBound) {
                    firstOut = (int) e2.getRawY();
                }

                // distanceY is previous minus current Y, so below zero means the finger moves
                // down. Example: a pull that starts at raw Y 400 with the finger now at 460 gives
                // distance -60, which draws the content 60 px lower.
                if ((firstView != null) && ((outBound || ((firstPos == 0) && (firstView.getTop() == 0) && (distanceY < 0))))) {
                    distance = firstOut - (int) e2.getRawY();
                    scrollTo(0, distance);
                    datouding = true;
                } else if (lastPos != itemCount - 1) {
                    datouding = false;
                } else {
                    View lastView = getChildAt(lastPos - firstPos);
                    int GridHeight = getHeight();

                    // At the bottom, the last row must be within 8 px of the view's bottom edge
                    // and the finger must move up (distanceY above zero).
                    if ((lastView != null) && ((outBound || ((lastView.getBottom() + 8 >= GridHeight) && (distanceY > 0))))) {
                        distance = firstOut - (int) e2.getRawY();
                        scrollTo(0, distance);
                        datouding = true;
                    } else {
                        datouding = false;
                    }
                }

                return datouding;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int act = event.getAction();

        // Runs before the detector below, so outBound still holds the state from the last move.
        if (((act == MotionEvent.ACTION_UP) || (act == MotionEvent.ACTION_CANCEL))) {
            if (outBound) {
                outBound = false;

                // 松手后自动回弹
                Rect rect = new Rect();
                this.getLocalVisibleRect(rect);

                // Starts at minus the top of the visible rectangle and slides to 0, while
                // scrollTo(0, 0) drops the real offset at once.
                TranslateAnimation am = new TranslateAnimation(0, 0, -rect.top, 0);
                am.setDuration(300);

                this.startAnimation(am);
                this.scrollTo(0, 0);
            }
        }

        // On release the tap and fling callbacks return false, so outBound ends cleared.
        if (!mGestureDetector.onTouchEvent(event)) {
            outBound = false;
        } else {
            outBound = true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
