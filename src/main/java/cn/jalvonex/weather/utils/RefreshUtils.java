/*
 * Fetches weather, wind and time-zone data for one city given as a "latitude,longitude" string and
 * caches the weather XML and wind JSON under the app's files directory. getWeatherId may first
 * look up a nine-character weather id, which decides which sources are used. RefreshCity derives
 * compact coordinate strings and file names into static fields, then calls refreshWeather and
 * refreshWind, which read those fields. Each constructor call resets that static state, so all
 * instances share and overwrite it.
 */
package cn.jalvonex.weather.utils;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import cn.jalvonex.weather.xmlhandler.TimeHandler;
import cn.jalvonex.weather.xmlhandler.WeatherHandler;
import cn.jalvonex.weather.xmlhandler.WindHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class RefreshUtils {

	private static String MY_TAG = "RefreshUtils";

	/**
	 * Built by RefreshCity and given their suffixes by the refresh methods; only the constructor
	 * empties them.
	 */
	private static StringBuffer fileName, windFileName;
	private static String coordinateX, coordinateY ;
	private static StringBuffer filePath;

	/**
	 * refreshForeignTime picks one of these eleven names at random for each request.
	 */
	private static String[] usernames = {"demo_user01", "demo_user02", "demo_user03",
		"demo_user04", "demo_user05", "demo_user06",	"demo_user07", "demo_user08", 
		"demo_user09", "demo_user10", "demo_user11" };

	/**
	 * Stays "0" until getWeatherId succeeds; only a nine-character value switches the weather
	 * source and enables refreshWind.
	 */
	private String weatherid = "0";
	private String strCoordinates;
	private Activity activity;
	private static String strUrl;

	ConnectionUtils connectionUtils = new ConnectionUtils();

	public RefreshUtils(Activity activity, String strCoordinates) {
		this.activity = activity;
		this.strCoordinates = strCoordinates;
		fileName = new StringBuffer();
		windFileName = new StringBuffer();
		filePath = new StringBuffer();
		coordinateX = "";
		coordinateY = "";
	}

	public  boolean RefreshCity() {
		// Expects "lat,lng" with a '.' in each part; a part without one makes substring throw, and
		// this method does not catch it.
		String[] arrCityCoordinate = strCoordinates.split(",");
		// 去掉小数点并舍去最后一位，(东经，北纬)
		coordinateX = arrCityCoordinate[1].substring(0, arrCityCoordinate[1]
				.indexOf('.'))
				+ arrCityCoordinate[1].substring(arrCityCoordinate[1]
					.indexOf('.') + 1, arrCityCoordinate[1].length() - 1);
		// Keeps the integer digits and every fraction digit but the last: "39.904211,116.407395"
		// gives coordinateY "3990421" and coordinateX "11640739".
		coordinateY = arrCityCoordinate[0].substring(0, arrCityCoordinate[0]
				.indexOf('.'))
				+ arrCityCoordinate[0].substring(arrCityCoordinate[0]
					.indexOf('.') + 1, arrCityCoordinate[0].length() - 1);

		/*
		 * 天气与风的文件名的构建(东经，北纬)
		 */

		fileName.append(strCoordinates.split(",")[1].substring(0,
				strCoordinates.split(",")[1].indexOf('.'))
				+ arrCityCoordinate[1].substring(arrCityCoordinate[1]
                        .indexOf('.') + 1, arrCityCoordinate[1].indexOf('.') + 4));
		// File names keep three fraction digits, so the example gives "116407,39904", and a part
		// with fewer digits makes substring throw. Because the buffers are appended to, a second
		// RefreshCity call on the same instance extends the earlier name.
		fileName.append(",");
		fileName.append(strCoordinates.split(",")[0].substring(0,
				arrCityCoordinate[0].indexOf('.'))
				+ arrCityCoordinate[0].substring(arrCityCoordinate[0]
					.indexOf('.') + 1, arrCityCoordinate[0].indexOf('.') + 4));
		windFileName.append(strCoordinates.split(",")[1].substring(0,
				strCoordinates.split(",")[1].indexOf('.'))
				+ arrCityCoordinate[1].substring(arrCityCoordinate[1]
					.indexOf('.') + 1, arrCityCoordinate[1].indexOf('.') + 4));
		windFileName.append(",");
		windFileName.append(strCoordinates.split(",")[0].substring(0,
				arrCityCoordinate[0].indexOf('.'))
				+ arrCityCoordinate[0].substring(arrCityCoordinate[0]
					.indexOf('.') + 1, arrCityCoordinate[0].indexOf('.') + 4));

		// 获得内置存储数据的路径
		filePath.append(Environment.getDataDirectory().getPath());
		// With the data directory prefix this yields a path such as /data/data/<package>/files,
		// which both refreshes need before they write.
		filePath.append("/data/" + activity.getPackageName() +"/files");

		// 天气信息的更新
		refreshWeather();

		// 风的信息的更新
		refreshWind();

		// Returns true even when a refresh failed, because both methods log and swallow their
		// errors.
		return true;
	}

	public void refreshWeather() {
		// A nine-character id selects the id-keyed XML feed; anything else, including the initial
		// "0", queries by coordinates.
		if (weatherid == null || "".equals(weatherid) || weatherid.length() != 9)
			strUrl = "http://www.google.com/ig/api?hl=zh-CN&weather=,,,"
				+ coordinateX + "," + coordinateY;
		else
			strUrl = "http://weatherfeed.example/WeatherCn/" + weatherid+ ".xml";
		Log.i(MY_TAG,"WeatherURL====" + strUrl);
		// ==strUrl指的是天气信息的URL路径
		if (connectionUtils.urlConnection(strUrl)) {
			// isConnectInternet must also pass before anything is fetched or fileName receives its
			// ",0.xml" suffix, which gives e.g. "116407,39904,0.xml".
			Log.i(MY_TAG,"url connected success");
			// ==网络是否正常
			if (connectionUtils.isConnectInternet(activity)) {
				// 本地xml文件名
				fileName.append(",0.xml");
				try {
					// 读xml文件：天气信息xml文件
					//xml分析器
					URL url = new URL(strUrl);
					SAXParserFactory factory = SAXParserFactory.newInstance();
					factory.setNamespaceAware(true);
					SAXParser parser = factory.newSAXParser();
					// External general and parameter entities are switched off, so the parser does
					// not resolve outside entities that the feed refers to.
					XMLReader xmlreader = parser.getXMLReader();
					// 不解析外部实体
					xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					// WeatherHandler receives the latitude string before the longitude string.
					WeatherHandler handler =
						new WeatherHandler(weatherid, coordinateY, coordinateX);
					xmlreader.setContentHandler(handler);
					InputStreamReader isr;
					// Ids shorter than nine characters, such as "0", go with the coordinate feed
					// and are decoded as GBK; all others are decoded as UTF-8.
					if (weatherid.length() < 9) // google获取的天气信息内容编码类型是“GBK”
						isr = new InputStreamReader(url.openStream(), "GBK");
					else
						// 按天气ID获取的天气信息
						isr = new InputStreamReader(url.openStream(), "UTF-8");
					InputSource is = new InputSource(isr);
					xmlreader.parse(is);

					// 写到指定的文件中。
					FileUtils fileUtils = new FileUtils();
					// Opens the URL a second time, so the saved file is a fresh download rather
					// than the bytes that were just parsed.
					fileUtils.saveXmlFile(url.openStream(), fileName.toString(), filePath.toString());

				} catch (Exception e) {
					Log.e(MY_TAG, "refresh Weather error",e);
				}
			}
		}
	}

	public void refreshWind() {

		// Wind data comes only from the id feed, so without a nine-character id nothing is
		// fetched.
		if (weatherid == null || "".equals(weatherid) || weatherid.length() != 9)
			return;
		strUrl = "http://www.weather.com.cn/data/sk/"+ weatherid + ".html";
		Log.i(MY_TAG,"WindURL====" + strUrl);

		if (connectionUtils.isConnectInternet(activity)) {
			// Gives a name such as "116407,39904,1.txt".
			windFileName.append(",1.txt");
			// 更新风数据
			// 直接获取Json数据，写到本地
			// 写到指定的文件中。
			String windinfo = "";
			try {
				// 打开连接
				URL url = new URL(strUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// 访问
				conn.connect();
				// 得到响应码
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// 得到输入流
					InputStream inputStream = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(inputStream,
							"UTF-8");
					BufferedReader in = new BufferedReader(isr);
					// Only the first line of the body is kept; on a non-200 response windinfo
					// stays "" and is still passed to WindHandler.
					windinfo = in.readLine();
				}
				// 解析数据
				new WindHandler(windinfo, weatherid, coordinateY, coordinateX);
				// The JSON is written only if the static WindHandler.windflag is true after the
				// handler above has been constructed.
				if (WindHandler.windflag) {
					FileUtils fileUtils = new FileUtils();
					fileUtils.saveJsonFile(windinfo, windFileName.toString(), filePath.toString());
				} else {
					Log.i(MY_TAG, "Json is wrong");
				}
			} catch (Exception e) {
				Log.e(MY_TAG, "refreshWind", e);
			}
		}
	}

	public String refreshForeignTime(String strCoordinates){

		String foreigntime = "";
		String[] arrCityCoordinate = strCoordinates.split(",");
		// Math.random() lies in [0,1), so the cast yields 0 to 10, one index for each entry in
		// usernames.
		int n = (int) (Math.random()*11);
		String username = usernames[n];
		// Truncates to two fraction digits, so "116.407395" becomes "116.40"; each part needs at
		// least two fraction digits.
		String foreigncoordinateX = arrCityCoordinate[1].substring(0, arrCityCoordinate[1]
				.indexOf('.')) + "."+ arrCityCoordinate[1].substring(arrCityCoordinate[1]
                    .indexOf('.') + 1, arrCityCoordinate[1].indexOf('.') + 3);
		String foreigncoordinateY = arrCityCoordinate[0].substring(0, arrCityCoordinate[0]
				.indexOf('.')) + "."+ arrCityCoordinate[0].substring(arrCityCoordinate[0]
                    .indexOf('.') + 1, arrCityCoordinate[0].indexOf('.') + 3);


		String fstrUrl = "http://api.geonames.org/timezone?formatted=true&lat="+ foreigncoordinateX + "&lng="
			+ foreigncoordinateY + "&username=" + username +"&style=full";
		if (connectionUtils.isConnectInternet(activity))
		{


			Log.i(MY_TAG, "ForeignTimeURL===="+fstrUrl);	
			if (connectionUtils.urlConnection(fstrUrl))
			{
				try {
					// =================找到ForeignTime的xml的路径
					URL url = new URL(fstrUrl);
					// 解析文件
					SAXParserFactory factory = SAXParserFactory.newInstance();
					factory.setNamespaceAware(true);
					SAXParser parser = factory.newSAXParser();
					XMLReader xmlreader = parser.getXMLReader();
					// 不解析外部实体
					xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					TimeHandler handler = new TimeHandler();
					xmlreader.setContentHandler(handler);
					// 编码格式
					InputStreamReader isr = new InputStreamReader(url.openStream(), "UTF-8");
					InputSource is = new InputSource(isr);
					xmlreader.parse(is);

					foreigntime = handler.getForeigntime();
					Log.i(MY_TAG, "ForeignTime====" + foreigntime);

				} catch (Exception e) {
					Log.e(MY_TAG, "refresh ForeignTime error",e);
				}
			}
		}
		// Returns "" when either network check fails or parsing throws.
		return foreigntime;
	}

	/**
	 * The parameters shadow the static coordinate fields; both city names are URL-encoded as
	 * UTF-8.
	 */
	public  String getWeatherId(String coordinateX, String coordinateY, String cityname, String cityfullname)
	{
		String weatherIdstrUrl;
		try {


			weatherIdstrUrl = "http://weatherid.example/WeatherReport/QueryWeatherID.ashx?"
				+ "cityaxis=" + coordinateX + "," + coordinateY
				+ "&cityname=" + URLEncoder.encode(cityname, "UTF-8")
				+ "&cityfullname=" + URLEncoder.encode(cityfullname, "UTF-8");
			Log.i(MY_TAG,"WeatheridURL====:" + weatherIdstrUrl);

			// 打开连接
			URL url = new URL(weatherIdstrUrl);
			// The connect and read timeouts set below limit each of those phases to 5 seconds.
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 时间设置为5秒吧
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			// 访问
			conn.connect();
			// 得到响应码
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// 得到输入流
				InputStream inputStream = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(inputStream,
						"UTF-8");
				BufferedReader in = new BufferedReader(isr);
				// Stores the first response line as the id that later refreshes use; a non-200
				// response leaves the previous id in place.
				weatherid = in.readLine();
			}
		} catch (Exception e) {
			// On any exception the previous id is returned unchanged.
			Log.e(MY_TAG,"getWeatherid false", e);
			return weatherid;
		}
		return weatherid;
	}

	public String getWeatherid() {
		return weatherid;
	}

	public void setWeatherid(String weatherid) {
		this.weatherid = weatherid;
	}
}
