/*
 * Turns a weather XML feed, whose values sit in data attributes, into a WeatherBean with forecast
 * entries, and registers it in the shared Constants map and list. startElement fills the
 * current-conditions bean until current_conditions closes. endElement then stores the bean and
 * switches forecastTag on, so later elements fill ForecastWeatherBean objects appended to the same
 * bean until weather closes. Position values come from the constructor, not the document. A
 * trafficlimit element triggers a blocking download and parse of a second XML document through
 * TrafficlimitHandler.
 */
package cn.jalvonex.weather.xmlhandler;

import android.util.Log;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.bean.ForecastWeatherBean;
import cn.jalvonex.weather.bean.WeatherBean;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class WeatherHandler extends DefaultHandler {
	private WeatherBean weatherBean;
	private ForecastWeatherBean forecastWeatherBean;
	/**
	 * Last traffic-limit map fetched; it starts empty and is what getTrafficlimit returns when a
	 * fetch fails.
	 */
	private HashMap<String, String> tl = new HashMap();

	private boolean forecastTag = false;
	/**
	 * Records whether a trafficlimit element was seen, so endElement can give the bean an empty
	 * map otherwise.
	 */
	private boolean tclflag = false;
	private int forecasti = 0;
	/**
	 * Current-day icon and condition, reused by forecast entries whose own values are empty or
	 * missing.
	 */
	private String day1icon = "";
	private String day1condition = "";
	private String trafficlimit;
	private String weatherid;
	private String coordinateX;
	private String coordinateY;

	public WeatherHandler(String weatherid, String coordinateX, String coordinateY) {
		this.weatherid = weatherid;
		this.coordinateX = coordinateX;
		this.coordinateY = coordinateY;
		forecasti = 0;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// Forecast elements share names such as icon and condition with current ones, so this flag
		// picks which bean they fill.
		if (forecastTag) {
			if (localName.equals("forecast_conditions")) {
				// Each forecast_conditions opens a new entry, and the forecast fields that follow
				// are written into it.
				forecastWeatherBean = new ForecastWeatherBean();
			}
			if (localName.equals("day_of_week")) {
				forecastWeatherBean.setDayOfWeek(atts.getValue("data"));
			}
			if (localName.equals("low")) {
				forecastWeatherBean.setLow(atts.getValue("data"));
			}
			if (localName.equals("high")) {
				forecastWeatherBean.setHigh(atts.getValue("data"));
			}
			if (localName.equals("icon")) {
				if (atts.getValue("data") == ""
						|| "".equals(atts.getValue("data"))
						|| atts.getValue("data") == null)
					forecastWeatherBean.setIcon(day1icon);
				else
					forecastWeatherBean.setIcon(atts.getValue("data"));
			}
			if (localName.equals("condition")) {
				if (atts.getValue("data") == ""
						|| "".equals(atts.getValue("data"))
						|| atts.getValue("data") == null)
					forecastWeatherBean.setCondition(day1condition);
				else
					forecastWeatherBean.setCondition(atts.getValue("data"));
			}
		} else {
			// The bean is created at latitude_e6, so every other current-conditions field must
			// follow that element in the document.
			if (localName.equals("latitude_e6")) {
				weatherBean = new WeatherBean();
				weatherBean.setWeatherid(weatherid);
				// Latitude takes coordinateX and longitude takes coordinateY, both from the
				// constructor.
				weatherBean.setLatitudeE6(coordinateX);
			}
			if (localName.equals("longitude_e6"))
				weatherBean.setLongitudeE6(coordinateY);
			if (localName.equals("unit_system"))
				weatherBean.setLanguage(atts.getValue("data"));
			if (localName.equals("condition")) {
				weatherBean.setCondition(atts.getValue("data"));
				day1condition = atts.getValue("data");
			}
			if (localName.equals("temp_f"))
				weatherBean.setTempF(atts.getValue("data"));
			if (localName.equals("temp_c"))
				weatherBean.setTempC(atts.getValue("data"));
			if (localName.equals("humidity"))
				weatherBean.setHumidity(atts.getValue("data"));
			if (localName.equals("icon")) {
				weatherBean.setIcon(atts.getValue("data"));
				day1icon = atts.getValue("data");
			}
			if (localName.equals("wind_condition"))
				weatherBean.setWindCondition(atts.getValue("data"));
			if (localName.equals("index_uv"))
				weatherBean.setIndexUV(atts.getValue("data"));
			if (localName.equals("index_xc"))
				weatherBean.setIndexXC(atts.getValue("data"));
			if (localName.equals("index_tr"))
				weatherBean.setIndexTR(atts.getValue("data"));
			if (localName.equals("index_co"))
				weatherBean.setIndexCO(atts.getValue("data"));
			if (localName.equals("index_cl"))
				weatherBean.setIndexCL(atts.getValue("data"));
			if (localName.equals("index_d"))
				weatherBean.setIndexD(atts.getValue("data"));
			if (localName.equals("index_ls"))
				weatherBean.setIndexLS(atts.getValue("data"));
			// The attribute value is used as a URL, and the map fetched from it is stored on the
			// bean.
			if (localName.equals("trafficlimit")) {
				weatherBean.setTrafficlimit(atts.getValue("data"));
				trafficlimit = atts.getValue("data");
				HashMap<String, String> tclhm = getTrafficlimit(trafficlimit);
				weatherBean.setTlHm(tclhm);
				tclflag = true;
			}
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (localName.equals("current_conditions")) {
			if (!tclflag)
				weatherBean.setTlHm(new HashMap());
			// Keyed by latitude and longitude joined with an underscore, e.g. "3990_11640", so a
			// later bean with the same pair replaces the map entry while the list keeps both.
			Constants.weatherBeanMap.put(weatherBean.getLatitudeE6() + "_"
					+ weatherBean.getLongitudeE6(), weatherBean);
			Constants.weatherBeanList.add(weatherBean);
			forecastTag = true;
		}
		if (localName.equals("weather"))
			forecastTag = false;
		if (localName.equals("forecast_conditions")) {
			weatherBean.getForecastWeatherBeanList().add(forecastWeatherBean);
		}
	}

	/**
	 * Blocks on network I/O; any failure is logged and the previous map, initially empty, is
	 * returned instead.
	 */
	public HashMap<String, String> getTrafficlimit(String trafficlimit) {
		try {
			URL url = new URL(trafficlimit);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			// Do not resolve external entities from the downloaded document
			try {
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			TrafficlimitHandler trafficlimitHandler = new TrafficlimitHandler();
			xmlreader.setContentHandler(trafficlimitHandler);
			InputStreamReader isr = new InputStreamReader(url.openStream(),
					"UTF8");
			InputSource is = new InputSource(isr);
			xmlreader.parse(is);
			tl = trafficlimitHandler.getTrafficlimit();
			return tl;
		} catch (Exception e) {
			Log.e("WeatherHandler", "refresh trafficlimit error", e);
		}
		return tl;
	}
}
