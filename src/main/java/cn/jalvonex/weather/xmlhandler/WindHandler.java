/*
 * Parses a JSON wind report into one WindBean and registers it in the shared Constants map and
 * list. The constructor reads each top-level value of the outer object as a nested JSON object and
 * copies known fields into the bean. All entries write into the same bean, so with several entries
 * a later one overwrites a field set earlier. Success or failure of the outer JSON parse is
 * reported through the static windflag.
 */
package cn.jalvonex.weather.xmlhandler;

import android.util.Log;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.bean.WindBean;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class WindHandler extends DefaultHandler {
    /**
     * Static, so it is shared by all instances and reflects the most recent construction.
     */
    public static boolean windflag = false;
    private WindBean windBean;
    private String TAG = "WindHandler";

    public WindHandler(String windinfo, String weatherid, String coordinateX, String coordinateY) {
        try {
            windBean = new WindBean();
            JSONObject result = new JSONObject(windinfo);
            for (Iterator<?> ite = result.keys(); ite.hasNext(); ) {
                String key = (String) ite.next();
                // The value is taken as text and reparsed with a Gson JsonReader; nextString below
                // accepts both string and number values.
                String value = result.getString(key);
                windBean.setwWeatherid(weatherid);
                windBean.setwCoordinateX(coordinateX);
                windBean.setwCoordinateY(coordinateY);
                StringReader reader = new StringReader(value);
                JsonReader jsonReader = new JsonReader(reader);
                try {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String attribute = jsonReader.nextName();
                        String values = jsonReader.nextString();
                        if (attribute == "city" || ("city".equals(attribute))) {
                            windBean.setwCity(values);
                        }
                        if (attribute == "cityid" || ("cityid".equals(attribute))) {
                            windBean.setwCityid(values);
                        }
                        if (attribute == "temp" || ("temp".equals(attribute))) {
                            windBean.setwTemp(values);
                        }
                        if (attribute == "WD" || ("WD".equals(attribute))) {
                            windBean.setwWd(values);
                        }
                        if (attribute == "WS" || ("WS".equals(attribute))) {
                            windBean.setwWs(values);
                        }
                        if (attribute == "SD" || ("SD".equals(attribute))) {
                            windBean.setwSd(values);
                        }
                        if (attribute == "WSE" || ("WSE".equals(attribute))) {
                            windBean.setwWse(values);
                        }
                        if (attribute == "time" || ("time".equals(attribute))) {
                            windBean.setwTime(values);
                        }
                        if (attribute == "isRadar" || ("isRadar".equals(attribute))) {
                            windBean.setwIsRadar(values);
                        }
                        if (attribute == "Radar" || ("Radar".equals(attribute))) {
                            windBean.setwRadar(values);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Registration happens whenever the outer JSON parsed, even with no entries, in which
            // case the ids and coordinates also stay unset.
            windflag = true;
            getWindList();

        } catch (JSONException e) {
            Log.e(TAG, "refreshWind", e);
            windflag = false;
        }
    }

    public void getWindList() {
        // Keyed by coordinates joined with an underscore; a repeated pair replaces the map entry
        // while the list keeps every bean.
        Constants.windBeanMap.put(windBean.getwCoordinateX() + "_" + windBean.getwCoordinateY(), windBean);
        Constants.windBeanList.add(windBean);
    }
}
