/*
 * Small text helpers for the weather pages and the widget snapshot: the time in a city's time
 * zone, two-digit padding, cutting a name to a display width, Celsius to Fahrenheit, and tidying
 * the colon out of feed labels.
 */
package cn.jalvonex.weather.tools;

import cn.jalvonex.weather.utils.StringUtils;

import com.jallatix.android.utility.StringUtil;
import com.jallatix.android.utility.TimeUtil;

public class Tools {

	/**
	 * 取得时区的当前时间，格式HH:mm；时区为空时取本机时区
	 * @param timeZoneId 时区，如Asia/Tokyo
	 */
	public String getFormatedDateString(String timeZoneId) {
		return TimeUtil.getInstance().getFormatedDateString(timeZoneId, "HH:mm");
	}

	/**
	 * 补足两位，如7为07
	 */
	public String pad(int c) {
		return new StringUtils().addZeros(c, 2);
	}

	/**
	 * 按显示宽度截取字符串，汉字算两个字符
	 */
	public String subString(String str, int len) {
		return StringUtil.getWord(str, len);
	}

	/**
	 * 是否为数字，可带负号和小数
	 */
	public boolean isNumeric(String str) {
		return str != null && str.matches("-?\\d+(\\.\\d+)?");
	}

	/**
	 * 摄氏温度转华氏温度：flag为1时转换，非数字原样返回
	 */
	public String CchangeF(int flag, String c) {
		if (flag == 1 && isNumeric(c)) {
			return String.valueOf(Math.round(Double.parseDouble(c) * 9 / 5 + 32));
		}
		return c;
	}

	/**
	 * 将冒号（全角或半角）替换为空格，如“湿度：29%”为“湿度 29%”
	 */
	public String replaceColon(String str) {
		if (str == null) {
			return null;
		}
		return str.replace("：", " ").replace(":", " ");
	}
}
