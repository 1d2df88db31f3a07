/*
 * Pages horizontally between one view per city: setAdapter builds a HorizontalScrollView holding a
 * horizontal row of adapter views, each mWidth wide, so page i starts at x = i * mWidth. The touch
 * listener lets the scroll view follow the finger and, on ACTION_UP, picks the next or previous
 * page from fling speed or drag distance, snaps there, refreshes the indicator icons through
 * swapCityCount, writes the page to Constants and notifies the OnPageChangeListener. The indicator
 * icons are fetched only by the Activity constructor. tableRow and weatherViews are static, so all
 * instances share them.
 */
package cn.jalvonex.weather.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.Toast;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.R;

/**
 * Description: 定义水平滑动ScrollView
 */
public class PageScrollView extends LinearLayout {

    /**
     * 水平滚动view
     */
    private HorizontalScrollView mScrollView;
    /**
     * 页面内容视图容器
     */
    private LinearLayout mPageContent;
    /**
     * 页面个数
     */
    private int mPageCount = 0;
    /**
     * 当前页
     */
    private int mCurrPageIndex = 0;
    /**
     * Page shown before the last page change; it is updated only when a release actually switches
     * pages.
     */
    private int mPrvePageIndex = 0;
    /**
     * mPageContent对应的adapter
     */
    private BaseAdapter mAdapter;
    /**
     * 页面宽度
     */
    private int mWidth;
    /**
     * 水平滚动view页面发生变化的标志
     */
    private boolean mChange = false;

    /**
     * Static, so setTr on any instance replaces the row that every instance and getTr see.
     */
    private static TableRow tableRow;
    private Activity mActivity;
    private Context mContext;
    private RelativeLayout addcity;


    /**
     * Indicator slots 1 to 10; swapCityCount shows the c image in the current city's slot and the
     * o image in the other used slots.
     */
    private ImageView ivp1c, ivp2c, ivp3c, ivp4c, ivp5c, ivp6c, ivp7c, ivp8c, ivp9c, ivp10c;
    private ImageView ivp1o, ivp2o, ivp3o, ivp4o, ivp5o, ivp6o, ivp7o, ivp8o, ivp9o, ivp10o;

    /**
     * Looks up the twenty indicator icons and the city-edit layout in the activity, so the
     * activity's content view must already be set.
     */
    public PageScrollView(Context context, Activity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
        ivp1c = (ImageView) mActivity.findViewById(R.id.page1c);
        ivp2c = (ImageView) mActivity.findViewById(R.id.page2c);
        ivp3c = (ImageView) mActivity.findViewById(R.id.page3c);
        ivp4c = (ImageView) mActivity.findViewById(R.id.page4c);
        ivp5c = (ImageView) mActivity.findViewById(R.id.page5c);
        ivp6c = (ImageView) mActivity.findViewById(R.id.page6c);
        ivp7c = (ImageView) mActivity.findViewById(R.id.page7c);
        ivp8c = (ImageView) mActivity.findViewById(R.id.page8c);
        ivp9c = (ImageView) mActivity.findViewById(R.id.page9c);
        ivp10c = (ImageView) mActivity.findViewById(R.id.page10c);

        //imageview open
        ivp1o = (ImageView) mActivity.findViewById(R.id.page1o);
        ivp2o = (ImageView) mActivity.findViewById(R.id.page2o);
        ivp3o = (ImageView) mActivity.findViewById(R.id.page3o);
        ivp4o = (ImageView) mActivity.findViewById(R.id.page4o);
        ivp5o = (ImageView) mActivity.findViewById(R.id.page5o);
        ivp6o = (ImageView) mActivity.findViewById(R.id.page6o);
        ivp7o = (ImageView) mActivity.findViewById(R.id.page7o);
        ivp8o = (ImageView) mActivity.findViewById(R.id.page8o);
        ivp9o = (ImageView) mActivity.findViewById(R.id.page9o);
        ivp10o = (ImageView) mActivity.findViewById(R.id.page10o);

        addcity = (RelativeLayout) mActivity.findViewById(R.id.editcity_layout);

    }

    public PageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setTr(TableRow row) {
        tableRow = row;
    }

    public static TableRow getTr() {
        return tableRow;
    }

    /**
     * Shared by all instances; renewWeatherView reads it, so setWeatherViews must be called first.
     */
    private static WeatherView[] weatherViews;

    public static WeatherView[] getWeatherViews() {
        return weatherViews;
    }

    public void setWeatherViews(WeatherView[] wl) {
        weatherViews = wl;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(BaseAdapter adapter, int width) {
        // A null adapter leaves the current pages and width untouched.
        if (adapter != null) {
            mAdapter = adapter;
            mWidth = width;
            initUI();
            bindLayoutUI();
        }
    }

    /**
     * 初始化ui
     */
    private void initUI() {
        // Clears earlier content, so calling setAdapter again rebuilds the pages rather than
        // appending to them.
        removeAllViews();
        mScrollView = new HorizontalScrollView(mContext);
        mScrollView.setId(100);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mPageContent = new LinearLayout(mContext);
        mPageContent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        mPageContent.setOrientation(LinearLayout.HORIZONTAL);
        mScrollView.setOnTouchListener(mTouchListener);
        addView(mScrollView);
        mScrollView.addView(mPageContent);
        /*布局指定了固定宽度时，用它作为mWidth*/
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
        if (lp != null && (lp.width != LayoutParams.FILL_PARENT && lp.width != LayoutParams.WRAP_CONTENT)) {
            mWidth = lp.width;
        }

        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        // Caps the velocity computed in the touch listener, which therefore relies on initUI
        // having run.
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 用adapter将数据绑定到UI上
     */
    private void bindLayoutUI() {
        mPageCount = mAdapter.getCount();
        // Every page is laid out at exactly mWidth, so a scroll offset divided by mWidth gives the
        // page number.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, LayoutParams.FILL_PARENT);
        for (int i = 0; i < mPageCount; i++) {
            // Each page gets a fresh view from the adapter, with no recycled view and no parent.
            View v = mAdapter.getView(i, null, null);
            mPageContent.addView(v, params);
        }
    }

    /**
     * 获得当前页编号
     */
    public int getCurrentPageIndex() {
        return mCurrPageIndex;
    }

    /**
     * 设置页面监听
     */
    public void setOnPageChangeListener(OnPageChangeListener l) {
        mOnPageChangeListener = l;
    }


    /**
     * Scroll view that refreshes the indicator icons on every scroll change, before the base
     * handling.
     */
    public class MyScrollView extends HorizontalScrollView {

        public MyScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            swapCityCount(mCurrPageIndex, mPrvePageIndex);
            super.onScrollChanged(l, t, oldl, oldt);


        }

    }

    /**
     * swap city count icon
     */
    public void swapCityCount(int currentIndex, int prevIndex) {
        Constants.currentCityNum = currentIndex;

        // Offset into the ten indicator slots chosen from the city count, so the used slots start
        // further in for fewer cities: 1 or 2 cities start at slot 5, 3 or 4 at slot 4, up to 9 or
        // 10 at slot 1. Example: 3 cities give f = 4 and slots 5, 6 and 7. Any other count leaves
        // f at 0.
        int f = 0;

        {
            if (Constants.cityList.size() == 1 || Constants.cityList.size() == 2) {
                f = 5;
            } else if (Constants.cityList.size() == 3 || Constants.cityList.size() == 4) {
                f = 4;
            } else if (Constants.cityList.size() == 5 || Constants.cityList.size() == 6) {
                f = 3;
            } else if (Constants.cityList.size() == 7 || Constants.cityList.size() == 8) {
                f = 2;
            } else if (Constants.cityList.size() == 9 || Constants.cityList.size() == 10) {
                f = 1;
            }
        }
        // City j maps to slot f + j; when f is 0, city 0 lands on slot 0, which matches no branch,
        // and indices above 10 match none either. An empty city list changes no icon.
        for (int j = 0; j < Constants.cityList.size(); j++) {
            int i = f + j;
            if (i == 1) {
                if (currentIndex == j) {
                    ivp1c.setVisibility(View.VISIBLE);
                    ivp1o.setVisibility(View.INVISIBLE);
                } else {
                    ivp1o.setVisibility(View.VISIBLE);
                    ivp1c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 2) {
                if (currentIndex == j) {
                    ivp2c.setVisibility(View.VISIBLE);
                    ivp2o.setVisibility(View.INVISIBLE);

                } else {
                    ivp2o.setVisibility(View.VISIBLE);
                    ivp2c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 3) {
                if (currentIndex == j) {
                    ivp3c.setVisibility(View.VISIBLE);
                    ivp3o.setVisibility(View.INVISIBLE);
                } else {
                    ivp3o.setVisibility(View.VISIBLE);
                    ivp3c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 4) {
                if (currentIndex == j) {
                    ivp4c.setVisibility(View.VISIBLE);
                    ivp4o.setVisibility(View.INVISIBLE);
                } else {
                    ivp4o.setVisibility(View.VISIBLE);
                    ivp4c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 5) {
                if (currentIndex == j) {
                    ivp5c.setVisibility(View.VISIBLE);
                    ivp5o.setVisibility(View.INVISIBLE);
                } else {
                    ivp5o.setVisibility(View.VISIBLE);
                    ivp5c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 6) {
                if (currentIndex == j) {
                    ivp6c.setVisibility(View.VISIBLE);
                    ivp6o.setVisibility(View.INVISIBLE);
                } else {
                    ivp6o.setVisibility(View.VISIBLE);
                    ivp6c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 7) {
                if (currentIndex == j) {
                    ivp7c.setVisibility(View.VISIBLE);
                    ivp7o.setVisibility(View.INVISIBLE);
                } else {
                    ivp7o.setVisibility(View.VISIBLE);
                    ivp7c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 8) {
                if (currentIndex == j) {
                    ivp8c.setVisibility(View.VISIBLE);
                    ivp8o.setVisibility(View.INVISIBLE);
                } else {
                    ivp8o.setVisibility(View.VISIBLE);
                    ivp8c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 9) {
                if (currentIndex == j) {
                    ivp9c.setVisibility(View.VISIBLE);
                    ivp9o.setVisibility(View.INVISIBLE);
                } else {
                    ivp9o.setVisibility(View.VISIBLE);
                    ivp9c.setVisibility(View.INVISIBLE);
                }
            }
            if (i == 10) {
                if (currentIndex == j) {
                    ivp10c.setVisibility(View.VISIBLE);
                    ivp10o.setVisibility(View.INVISIBLE);
                } else {
                    ivp10o.setVisibility(View.VISIBLE);
                    ivp10c.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * 需要更新界面的WeatherView
     */
    public void renewWeatherView(int i) {
        WeatherView tmpView = null;
        RelativeLayout lifeLayout = null;
        RelativeLayout weatherLayout = null;
        WeatherView[] wv = getWeatherViews();
        // Resets the neighbours of page i, not page i itself: a neighbour whose view with id 300
        // is visible has it hidden and its view with id 100 shown. The left neighbour is handled
        // only when 0 < i < length; for i = 0 it is skipped.
        if (i > 0 && i < wv.length) {
            tmpView = wv[i - 1];
            lifeLayout = (RelativeLayout) tmpView.findViewById(300);
            weatherLayout = (RelativeLayout) tmpView.findViewById(100);
            if (lifeLayout.getVisibility() == View.VISIBLE) {
                lifeLayout.setVisibility(View.INVISIBLE);
                weatherLayout.setVisibility(View.VISIBLE);
            }
            wv[i - 1] = tmpView;
        }
        // Example: with 3 views and i = 2, only index 1 is reset, because index 3 would be out of
        // range.
        if (i < wv.length - 1) {
            tmpView = wv[i + 1];
            lifeLayout = (RelativeLayout) tmpView.findViewById(300);
            weatherLayout = (RelativeLayout) tmpView.findViewById(100);
            if (lifeLayout.getVisibility() == View.VISIBLE) {
                lifeLayout.setVisibility(View.INVISIBLE);
                weatherLayout.setVisibility(View.VISIBLE);
            }
            wv[i + 1] = tmpView;
        }
    }

    /**
     * 定义水平滚动view监听器
     */
    public interface OnPageChangeListener {
        /**
         * 当前页面改变(触发状态：页面滑动结束)
         */
        void onPageChange(int currentPageIndex, int prvePageIndex);
    }

    /**
     * 跳转到指定页面
     */
    public void setPageIndex(int index) {
        // The index is not range-checked. mChange stays true until the next ACTION_UP in
        // mTouchListener, which then calls the page-change listener even if that release does not
        // move the page.
        mCurrPageIndex = index;
        Constants.currentCityIndex = mCurrPageIndex;
        mScrollView.smoothScrollTo(mCurrPageIndex * mWidth, 0);
        mChange = true;
    }

    /**
     * 水平滚动view监听器
     */
    private OnPageChangeListener mOnPageChangeListener;

    /**
     * 用于界面滑动的手势处理
     */
    private VelocityTracker mVelocityTracker;
    /**
     * 翻页所需滑动距离为页面宽度除以此值
     */
    private static final int PAGE_FACTOR = 3;
    /**
     * 最小滑动速度
     */
    private static final int SNAP_VELOCITY = 500;

    /**
     * 最大滑动速度
     */
    private int mMaximumVelocity;
    /**
     * 单位，1000ms内运动
     */
    private static final int VELOCITY_UNITS = 1000;

    /**
     * 设置OnTouchListener，处理界面滑动
     */
    private OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            boolean result = false;
            // Created lazily for each gesture and recycled at ACTION_UP below.
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);
            // Only ACTION_UP is handled; every other event returns false, so the
            // HorizontalScrollView scrolls with the finger by itself.
            switch (action) {
                case MotionEvent.ACTION_UP:
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, mMaximumVelocity);
                    // Pixels per second; positive when the finger moves right, which means going
                    // back a page.
                    int velocityX = (int) velocityTracker.getXVelocity();
                    int scrollX = mScrollView.getScrollX();
                    // delt is how far the scroll has moved from the current page's origin.
                    // Example: mWidth 480 on page 1 with scrollX 300 gives delt -180, which is
                    // past -160 (480 / 3), so the view goes back to page 0.
                    int delt = scrollX - mCurrPageIndex * mWidth;
                    // The previous-page test runs first; the last two branches repeat the tests at
                    // either end of the list and only show a message, leaving the page unchanged.
                    if ((velocityX > SNAP_VELOCITY || delt < -mWidth / PAGE_FACTOR) && mCurrPageIndex > 0) {
                        mPrvePageIndex = mCurrPageIndex;
                        mCurrPageIndex--;
                        mChange = true;
                        Constants.isScroll = true;
                    } else if ((velocityX < -SNAP_VELOCITY || delt > mWidth / PAGE_FACTOR) && mCurrPageIndex < mPageCount - 1) {
                        mPrvePageIndex = mCurrPageIndex;
                        mCurrPageIndex++;
                        mChange = true;
                        Constants.isScroll = true;
                    } else if ((velocityX > SNAP_VELOCITY || delt < -mWidth / PAGE_FACTOR) && mCurrPageIndex <= 0) {
                        showToast("已经到第一个城市！");
                    } else if ((velocityX < -SNAP_VELOCITY || delt > mWidth / PAGE_FACTOR) && mCurrPageIndex >= mPageCount - 1) {
                        showToast("已经到最后一个城市！");
                    }
                    // Snaps to the chosen page's origin; when no branch changed the page, this
                    // scrolls back to where the drag started.
                    mScrollView.smoothScrollTo(mCurrPageIndex * mWidth, 0);
                    swapCityCount(mCurrPageIndex, mPrvePageIndex);
                    Constants.currentCityIndex = mCurrPageIndex;

                    // mChange may also have been set earlier by setPageIndex.
                    if (mChange) {
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageChange(mCurrPageIndex, mPrvePageIndex);
                        }


                        mChange = false;
                    }

                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    result = true;
                    break;
            }
            return result;
        }
    };

    /**
     * 简单的提示
     */
    public void showToast(CharSequence formatText) {
        Toast.makeText(mContext, formatText, 5).show();
    }


    /**
     * Returns a new array with the current page at index 0 and the previous page at index 1.
     */
    public int[] getCI() {
        int[] CI = new int[2];
        for (int i = 0; i < 2; i++) {
            CI[0] = mCurrPageIndex;
            CI[1] = mPrvePageIndex;
        }
        return CI;
    }

}
