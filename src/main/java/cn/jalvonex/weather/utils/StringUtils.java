/*
 * Formats calendar dates as zero-padded "MM.dd" strings.
 */
package cn.jalvonex.weather.utils;

import java.util.Calendar;

public class StringUtils {
	
	public String getDateString(int intDateOffset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, intDateOffset);
		// Calendar.add rolls over months and years, so an offset of 1 from the last day of the
		// year gives "01.01".
		return addZeros((c.get(Calendar.MONTH) + 1), 2) + "."
		+ addZeros(c.get(Calendar.DATE), 2);
	}
	
	public String addZeros(int intIn, int nDigits) {
		String strRtn = String.valueOf(intIn);
		// Prepends zeros up to nDigits, so addZeros(7,2) gives "07"; longer input is returned
		// unchanged.
		for (int i=0, nLen=nDigits-strRtn.length(); i<nLen; i++) {
			strRtn = "0" + strRtn;
		}
		return strRtn;
	}
}
