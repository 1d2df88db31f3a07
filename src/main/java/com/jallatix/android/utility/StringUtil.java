/*
 * Measures and truncates text by display width, counting code points 0 to 255 as one unit and all
 * others as two, and removes tabs and line breaks.
 */
package com.jallatix.android.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil
{
	/*
	 * 取出一段字符的长度 算长度的 汉字一个算两个字符 英文一个算一个 0 < 单个字符的ascii码 < 255
	 */
	public static String getWord(String str, int lenth)
	{
		int wordCount = 0;
		int length = 0;
		for (int i = 0; i < str.length(); i++)
		{
			wordCount++;  //去到第几个字符，超长时取它之前的，就是 到sting.substring（0，wordCount-1）
			// The width is checked before adding the current character, so the result can pass the
			// limit by one: "ab中d" with lenth 3 returns "ab中", width 4.
			if (length >= lenth)
			{
				return str.substring(0, wordCount - 1);
			}
			// codePointAt is called at every char index, so a character outside the BMP is counted
			// at both of its halves, adding 4.
			int ascii = Character.codePointAt(str, i);
			if (ascii >= 0 && ascii <= 255)
			{
				length++;
			} else
			{
				length += 2;
			}
		}		
		return str;
	}
	
	public static int getWordCount(String str)
	{
		int length = 0;
		for (int i = 0; i < str.length(); i++)
		{
			int ascii = Character.codePointAt(str, i);
			if (ascii >= 0 && ascii <= 255)
				length++;
			else
				length += 2;

		}
		return length;
	}
	
    public static String replaceBlank(String str) { 
        String dest = null; 
        if (str == null) { 
            return dest; 
        } else { 
            // Only tab, CR and LF are removed; spaces stay, and null input returns null.
            Pattern p = Pattern.compile("\\t|\r|\n"); 
            Matcher m = p.matcher(str); 
            dest = m.replaceAll(""); 
            return dest; 
        } 
    } 
}
