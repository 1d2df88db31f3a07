package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.utils.LunarUtils;
import cn.jalvonex.weather.xmlhandler.WeatherHandler;
import cn.jalvonex.weather.xmlhandler.WindHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Weather view. Among other things it reads weather and wind data from
 * files, looks up image resources by name, builds the lunar date label, and
 * handles the flip animation that swaps between the weather and life panels.
 */
public class WeatherView extends RelativeLayout {
    private RelativeLayout weatherLayout;
    private RelativeLayout lifeLayout;
    private RelativeLayout swapLayout;
    private TextView tvWeekSunday;
    private TextView tvCurrentTimeAm;
    private TextView tvCurrentLunarDate;
    public boolean isSwap = true;
    private Context mContext;

    /**
     * Parses the weather-data file with a WeatherHandler.
     *
     * @param file        the weather-data file to read from
     * @param weatherid   the city identifier
     * @param coordinateX the city's X coordinate
     * @param coordinateY the city's Y coordinate
     * @return true if the file was read and parsed correctly
     */
    private boolean getWeatherFromFile(File file, String weatherid, String coordinateX, String coordinateY) {
        boolean ret = false;
        try {
            // Create the SAX parser factory.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Create the parser.
            SAXParser sp = spf.newSAXParser();
            // Get the XML reader.
            XMLReader xmlreader = sp.getXMLReader();
            // Do not resolve external entities where the parser supports it.
            try {
                xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            // Register the event handler.
            WeatherHandler weatherHandler = new WeatherHandler(weatherid,
                    coordinateX, coordinateY);
            xmlreader.setContentHandler(weatherHandler);

            InputStreamReader isr;
            // Short ids use GBK-encoded files, longer ones UTF-8.
            if (weatherid.length() < 9) {
                isr = new InputStreamReader(new FileInputStream(file), "GBK");
            } else {
                isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            }
            InputSource is = new InputSource(isr);

            xmlreader.parse(is);
            ret = true;
        } catch (Exception e) {
            Log.e("WeatherView getWeatherFromFile", e.toString(), e);
        }
        return ret;
    }

    /**
     * Reads the wind-data file and hands its content to a WindHandler.
     *
     * @param file        the wind-data file to read from
     * @param weatherid   the city identifier
     * @param coordinateX the city's X coordinate
     * @param coordinateY the city's Y coordinate
     * @return true if the file was read and parsed correctly
     */
    private boolean getWindFromFile(File file, String weatherid, String coordinateX, String coordinateY) {
        boolean ret;
        try {
            StringBuffer sbWindinfo = new StringBuffer();
            InputStreamReader isr;
            isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader in = new BufferedReader(isr);
            String text;
            while ((text = in.readLine()) != null) {
                sbWindinfo.append(text);
            }
            new WindHandler(sbWindinfo.toString(), weatherid, coordinateX, coordinateY);
            if (WindHandler.windflag) {
                ret = true;
            } else {
                ret = false;
                Log.e("WeatherView getWindFromFile", "an error occurd, please check the code");
            }
        } catch (Exception e) {
            ret = false;
            Log.e("WeatherView getWindFromFile", e.toString(), e);
        }
        return ret;
    }

    /**
     * Returns the Android resource ID of the icon referenced by the given file path.
     *
     * @param strFile   the path of the image file
     * @param strSuffix the suffix appended to the file's base name
     * @return the icon's Android resource ID, or 0 if none is found
     */
    private int getImageResourceIdFromFile(String strFile, String strSuffix) {
        int ImageResourceId = 0;
        if (strFile != null && !"".equals(strFile)) {
            String fileName = strFile.substring(strFile.lastIndexOf("/") + 1, strFile.lastIndexOf(".")) + strSuffix;
            // Access the R.drawable resource class directly.
            Class<R.drawable> res = R.drawable.class;
            // Read the field for the corresponding image name.
            Field field;
            int r_id;
            try {
                field = res.getField(fileName);
                r_id = field.getInt(field.getName());
                ImageResourceId = r_id;
            } catch (Exception e) {
                ImageResourceId = 0;
            }
        }
        return ImageResourceId;
    }

    /**
     * Builds the display view holding the lunar date.
     *
     * @return a TextView for the lunar date
     */
    private TextView getCurrrentLanuhDateView() {
        tvCurrentLunarDate = new TextView(mContext);
        tvCurrentLunarDate.setId(0x82);
        RelativeLayout.LayoutParams lunarDateLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (tvWeekSunday != null) {
            lunarDateLp.addRule(RelativeLayout.BELOW, tvWeekSunday.getId());
            lunarDateLp.addRule(RelativeLayout.ALIGN_RIGHT, tvCurrentTimeAm.getId());
        } else {
            lunarDateLp.addRule(RelativeLayout.ALIGN_RIGHT, tvCurrentTimeAm.getId());
            lunarDateLp.topMargin = 48;
        }
        tvCurrentLunarDate.setLayoutParams(lunarDateLp);

        tvCurrentLunarDate.setTextSize(12);
        tvCurrentLunarDate.setTextColor(Color.parseColor("#8E8E8E"));
        SimpleDateFormat lunarDateSdf = new SimpleDateFormat("MM月dd日");
        Calendar lunarCal = LunarUtils.getLunarDate();
        lunarCal.set(Calendar.MONTH, lunarCal.get(Calendar.MONTH) - 1);
        tvCurrentLunarDate.setText("农历: " + lunarDateSdf.format(lunarCal.getTime()));
        return tvCurrentLunarDate;
    }

    /**
     * Runnable that swaps the displayed view: a position above -1 shows the
     * lifestyle-suggestion view, otherwise the weather view is shown, and the
     * container is rotated back into place.
     */
    private final class SwapViews implements Runnable {
        private final int mPosition;

        public SwapViews(int position) {
            mPosition = position;
        }

        @Override
        public void run() {
            final float centerX = swapLayout.getWidth() / 2.0f;
            final float centerY = swapLayout.getHeight() / 2.0f;
            Rotate3dAnimation rotation;

            if (mPosition > -1) {
                weatherLayout.setVisibility(View.INVISIBLE);
                lifeLayout.setVisibility(View.VISIBLE);
                lifeLayout.requestFocus();
                isSwap = false;
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            } else {
                lifeLayout.setVisibility(View.INVISIBLE);
                weatherLayout.setVisibility(View.VISIBLE);
                weatherLayout.requestFocus();

                rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, 310.0f, false);
            }
            rotation.setDuration(400);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            swapLayout.startAnimation(rotation);
        }
    }

    /**
     * Listens for the end of the first half of the animation and then posts
     * the action that swaps the views.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int mPosition;

        private DisplayNextView(int position) {
            mPosition = position;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            swapLayout.post(new SwapViews(mPosition));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    class MySwapLayout extends RelativeLayout {
        public MySwapLayout(Context context) {
            super(context);
        }

        @Override
        protected void onAnimationEnd() {
            if (weatherLayout.getVisibility() == View.VISIBLE) {
                isSwap = true;
            }
            super.onAnimationEnd();
        }
    }
}
