/*
 * Maps a Tencent Weibo user JSON object into a serializable bean of profile, birthday, region,
 * counter, tag and education fields. The JSONObject constructor reads every field through
 * JSONUtils and builds the tag and edu lists through TencentTag and TencentEdu, leaving defaults
 * when the object is null. Identity is the openid alone: both equals and hashCode use only that
 * field.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯微博的用户信息
 *
 */
public class TencentUser implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String name;
	private String openid;
	private String nick;
	private String head;
	private String location;
	
	private int isvip;
	private int isent;
	private String introduction;
	private String verifyinfo;
	private String email;
	
	//生日
	private String birthYear;
	private String birthMonth;
	private String birthDay;
	
	//地区信息
	private String countryCode;
	private String provinceCode;
	private String cityCode;
	
	private int sex;
	private long fansnum;
	private long idolnum;
	private long tweetnum;
	
	/**
	 * Both lists start empty, so a user built without "edu" or "tag" data returns empty lists
	 * rather than null, unless a setter later stores null.
	 */
	private List<TencentEdu>  edu = new ArrayList<TencentEdu>();
	private List<TencentTag> tag = new ArrayList<TencentTag>();

	public TencentUser() {

	}

	/**
	 * A null user leaves every field at its default: null strings, zero numbers and empty lists.
	 */
	public TencentUser(JSONObject user) {
		if (user != null) {
			this.name = JSONUtils.getString("name", user);
			this.openid = JSONUtils.getString("openid", user);
			this.nick = JSONUtils.getString("nick", user);
			this.head = JSONUtils.getString("head", user);
			this.location = JSONUtils.getString("location", user);
			
			//地点
			this.countryCode = JSONUtils.getString("country_code", user);
			this.provinceCode = JSONUtils.getString("province_code", user);
			this.cityCode = JSONUtils.getString("city_code", user);
			
			// isvip, isent and sex are stored as the raw ints from the JSON and are not mapped to
			// booleans or enums.
			this.isvip = JSONUtils.getInt("isvip", user);
			this.isent = JSONUtils.getInt("isent", user);
			this.introduction = JSONUtils.getString("introduction", user);
			this.verifyinfo = JSONUtils.getString("verifyinfo", user);
			this.email = JSONUtils.getString("email", user);
			this.birthYear = JSONUtils.getString("birth_year",user);
			this.birthMonth =  JSONUtils.getString("birth_month",user);
			this.birthDay = JSONUtils.getString("birth_day",user);
			
			this.sex = JSONUtils.getInt("sex", user);
			
			this.fansnum = JSONUtils.getLong("fansnum", user);
			this.idolnum = JSONUtils.getLong("idolnum", user);
			this.tweetnum = JSONUtils.getLong("tweetnum", user);
			
			// isNull is true both for a missing key and for JSON null, so the empty default list
			// is kept in either case; otherwise the value is read as a string and parsed back into
			// an array.
			if(!user.isNull("tag")){
				this.tag = TencentTag.constructTags(JSONUtils.asJSONArray(JSONUtils.getString("tag", user)));
			}
			// The same rule applies to edu: the empty list stays unless the key holds a non-null
			// value.
			if(!user.isNull("edu")){
				this.edu = TencentEdu.constructEdus(JSONUtils.asJSONArray(JSONUtils.getString("edu", user)));
			}
			
		}
	}
	

	/**
	 * Two users are equal when their openid values match or are both null, whatever their other
	 * fields hold.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TencentUser other = (TencentUser) obj;
		if (openid == null) {
			if (other.openid != null)
				return false;
		} else if (!openid.equals(other.openid))
			return false;
		return true;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public String getBirthMonth() {
		return birthMonth;
	}

	public String getBirthYear() {
		return birthYear;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public List<TencentEdu> getEdu() {
		return edu;
	}

	public String getEmail() {
		return email;
	}

	public long getFansnum() {
		return fansnum;
	}

	public String getHead() {
		return head;
	}

	public long getIdolnum() {
		return idolnum;
	}

	public String getIntroduction() {
		return introduction;
	}

	public int getIsent() {
		return isent;
	}

	public int getIsvip() {
		return isvip;
	}

	public String getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getOpenid() {
		return openid;
	}
	
	public String getProvinceCode() {
		return provinceCode;
	}

	public int getSex() {
		return sex;
	}

	public List<TencentTag> getTag() {
		return tag;
	}

	public long getTweetnum() {
		return tweetnum;
	}

	public String getVerifyinfo() {
		return verifyinfo;
	}

	/**
	 * Hashes only openid, which keeps it consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((openid == null) ? 0 : openid.hashCode());
		return result;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public void setBirthMonth(String birthMonth) {
		this.birthMonth = birthMonth;
	}

	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Stores the given list as it is, so null may replace the empty default list.
	 */
	public void setEdu(List<TencentEdu> edu) {
		this.edu = edu;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFansnum(long fansnum) {
		this.fansnum = fansnum;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setIdolnum(long idolnum) {
		this.idolnum = idolnum;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsent(int isent) {
		this.isent = isent;
	}

	public void setIsvip(int isvip) {
		this.isvip = isvip;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTag(List<TencentTag> tag) {
		this.tag = tag;
	}

	public void setTweetnum(long tweetnum) {
		this.tweetnum = tweetnum;
	}

	public void setVerifyinfo(String verifyinfo) {
		this.verifyinfo = verifyinfo;
	}

	@Override
	public String toString() {
		return "TencentUser [name=" + name + ", openid=" + openid + ", nick="
				+ nick + ", head=" + head + ", location=" + location
				+ ", isvip=" + isvip + ", isent=" + isent + ", introduction="
				+ introduction + ", verifyinfo=" + verifyinfo + ", email="
				+ email + ", birthYear=" + birthYear + ", birthMonth="
				+ birthMonth + ", birthDay=" + birthDay + ", countryCode="
				+ countryCode + ", provinceCode=" + provinceCode
				+ ", cityCode=" + cityCode + ", sex=" + sex + ", fansnum="
				+ fansnum + ", idolnum=" + idolnum + ", tweetnum=" + tweetnum
				+ ", edu=" + edu + ", tag=" + tag + "]";
	}

}
