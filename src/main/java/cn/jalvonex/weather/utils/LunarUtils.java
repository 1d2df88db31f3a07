/*
 * Converts a Gregorian date to the Chinese lunar calendar (years 1900 to 2100) with the usual
 * lunar-info table. Each entry packs one lunar year: bits 4-15 tell which of months 1-12 have 30
 * days (bit 15 is month 1), the low 4 bits name the leap month (0 for none), and bit 16 tells
 * whether that leap month has 30 days. Day 0 of the count is 1900-01-31, lunar 1900-01-01.
 */
package cn.jalvonex.weather.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 农历
 * 
 */
public class LunarUtils {

	private static final int[] LUNAR_INFO = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
		0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
		0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
		0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
		0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
		0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
		0x0d520 // 2100
	};

	private static final String[] MONTH_NAMES = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二" };
	private static final String[] DAY_TENS = { "初", "十", "廿" };
	private static final String[] DAY_UNITS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	private int year;
	private int month;
	private int day;
	private boolean leap;

	/**
	 * 由公历日期计算农历日期
	 * @param cal 公历日期，只用年、月、日
	 */
	public LunarUtils(Calendar cal) {
		Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		date.clear();
		date.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		base.clear();
		base.set(1900, Calendar.JANUARY, 31);
		int offset = (int) ((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

		year = 1900;
		while (offset >= yearDays(year)) {
			offset -= yearDays(year);
			year++;
		}
		int leapMonth = LUNAR_INFO[year - 1900] & 0xf;
		month = 1;
		leap = false;
		while (offset >= monthDays(year, month, leap)) {
			offset -= monthDays(year, month, leap);
			if (!leap && month == leapMonth) {
				leap = true;
			} else {
				leap = false;
				month++;
			}
		}
		day = offset + 1;
	}

	/**
	 * 今天的农历日期：YEAR为农历年，MONTH为农历月（从1起），DAY_OF_MONTH为农历日
	 */
	public static Calendar getLunarDate() {
		LunarUtils lunar = new LunarUtils(Calendar.getInstance());
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(lunar.year, lunar.month, lunar.day);
		return cal;
	}

	/**
	 * 农历月日，如“十一月初八”、“闰四月廿一”
	 */
	public String toString() {
		String dayName = day == 20 ? "二十" : day == 30 ? "三十" : DAY_TENS[(day - 1) / 10] + DAY_UNITS[(day - 1) % 10];
		return (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月" + dayName;
	}

	private static int yearDays(int y) {
		int info = LUNAR_INFO[y - 1900];
		int days = 348;
		for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
			if ((info & bit) != 0) {
				days++;
			}
		}
		if ((info & 0xf) != 0) {
			days += (info & 0x10000) != 0 ? 30 : 29;
		}
		return days;
	}

	private static int monthDays(int y, int m, boolean isLeap) {
		int info = LUNAR_INFO[y - 1900];
		if (isLeap) {
			return (info & 0x10000) != 0 ? 30 : 29;
		}
		return (info & (0x10000 >> m)) != 0 ? 30 : 29;
	}
}
