/*
 * Builds requests to the remote service's endpoints and wraps each response in a TencentWrapper.
 * Authorization runs in order: getAuthorizeURL writes the consumer key, secret and callback into
 * SNSConfig, fetches a request token into a static field and returns the authorize URL;
 * getAccessTokenByVerfier then exchanges a verifier for an access token. Each posting and lookup
 * method collects TencentNameValuePair parameters and passes them, with the HTTP method and path,
 * to TencentNameValuePair.getDefaultParams. It sends the result through the inherited snsClient.
 * Both token fields are static, so every instance in the process shares them.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.model.SNSApp;
import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.utils.StringUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TencentApp extends SNSApp
{
	private static final long serialVersionUID = 1L;
	/**
	 * Static and volatile: getAuthorizeURL writes it and the static getter reads it, so the latest
	 * request token is visible across threads and instances.
	 */
	private static volatile TencentRequestToken tencentRequestToken = null;
	/**
	 * Process-wide access token slot; within this class it is assigned only by
	 * setTenentAccessToken, not by getAccessTokenByVerfier.
	 */
	private static volatile TencentAccessToken tenentAccessToken = null;
	
	protected static TencentRequestToken getTencentRequestToken()
	{
		return tencentRequestToken;
	}

    /**
     * Clears the shared request token first, so a failed call leaves it null rather than holding
     * an older token. The new token is returned, not stored; getAuthorizeURL assigns it. A null or
     * empty callback is replaced by the literal text "null". SNSConfig is updated before the
     * request URI is built.
     */
    private TencentRequestToken getTencentRequestToken(String key, String secret, String callback) throws SNSException
    {
        tencentRequestToken = null;
        if (callback == null || "".equals(callback)) 
            callback = "null";
        
        SNSConfig.setTencentConsumerKey(key);
        SNSConfig.setTencentConsumerSecret(secret);
        SNSConfig.setTencentCallbackUrl(callback);
        
        URI uri = getHttpGetMethodURI("tencent", "cgi-bin/request_token", TencentNameValuePair.getRequestTokenParams());
        return new TencentRequestToken(snsClient.getNormal(uri));
    }
    
	/**
	 * @return the tenentAccessToken
	 */
	public static TencentAccessToken getTenentAccessToken()
	{
		return tenentAccessToken;
	}

	/**
	 * @param tenentAccessToken the tenentAccessToken to set
	 */
	public static void setTenentAccessToken(TencentAccessToken tenentAccessToken)
	{
		TencentApp.tenentAccessToken = tenentAccessToken;
	}
	
	/**
	 * 
	 * @param name	微博帐号名
	 * @throws SNSException
	 */
	public TencentWrapper addFriends(String name) throws SNSException
	{
		// Sends format, the target account name and a clientip to api/friends/add. The path given
		// to getDefaultParams is the same as the one in the URI.
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("name", name));
		try
		{
			// The client IP is the address of the local host as resolved on this device. A lookup
			// failure becomes an SNSException that carries the cause, so no request is sent.
			additionalParams.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		}
		catch (UnknownHostException e)
		{
			throw new SNSException("未知的客户端地址!", e);
		}
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/friends/add", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/friends/add");
        TencentWrapper wrapper = new TencentWrapper(snsClient.post(uri, paraList, false));
        return wrapper;
	}
	
	/**
	 * Same request as addFriends, but the target is identified by open id under the fopenids key
	 * instead of by name.
	 */
	public TencentWrapper addFriendsByOpendId(String openId) throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("fopenids", openId));
		try
		{
			additionalParams.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		}
		catch (UnknownHostException e)
		{
			throw new SNSException("未知的客户端地址!", e);
		}
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/friends/add", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/friends/add");
        TencentWrapper wrapper = new TencentWrapper(snsClient.post(uri, paraList, false));
        return wrapper;
	}
	
	public TencentWrapper addWeibo(String content) throws SNSException
	{
		return addWeibo(content, null, null);
	}
	
	/**
	 * Posts a text entry to api/t/add. Coordinates are sent only when both are given, with jing
	 * taking the longitude and wei the latitude: latitude 39.9 and longitude 116.4 send jing=116.4
	 * and wei=39.9. If either one is null, both keys are still sent, with empty values.
	 */
	public TencentWrapper addWeibo(String content, Float latitude, Float longitude) throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("content", content));
		try
		{
			additionalParams.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		}
		catch (UnknownHostException e)
		{
			throw new SNSException("未知的客户端地址!", e);
		}
		if(latitude != null && longitude != null)
		{
			additionalParams.add(new TencentNameValuePair("jing", Float.toString(longitude.floatValue())));
			additionalParams.add(new TencentNameValuePair("wei", Float.toString(latitude.floatValue())));
		}
		else
		{
			additionalParams.add(new TencentNameValuePair("jing", ""));
			additionalParams.add(new TencentNameValuePair("wei", ""));
		}
		
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/t/add", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/t/add");
        TencentWrapper wrapper = new TencentWrapper(snsClient.post(uri, paraList, false));
        return wrapper;
	}
	
	public TencentWrapper addWeiboWithPic(String content, File pic) throws SNSException
	{
		return addWeiboWithPic(content, pic, null, null);
	}
	
	/**
	 * Multipart variant that posts to api/t/add_pic with the file attached through
	 * snsClient.multiPartURL. Null or blank content is replaced by a fixed default caption, and a
	 * null file fails before any network call. The remaining parameters follow addWeibo.
	 */
	public TencentWrapper addWeiboWithPic(String content, File pic, Float latitude, Float longitude) throws SNSException
	{
		if(content == null || "".equals(content.trim()))
		{
			content = "分享图片";
		}
		if(pic == null)
		{
			throw new SNSException("上传失败，没有文件！");
		}
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("content", content));
		try
		{
			additionalParams.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		}
		catch (UnknownHostException e)
		{
			throw new SNSException("未知的客户端地址!", e);
		}
		if(latitude != null && longitude != null)
		{
			additionalParams.add(new TencentNameValuePair("jing", Float.toString(longitude.floatValue())));
			additionalParams.add(new TencentNameValuePair("wei", Float.toString(latitude.floatValue())));
		}
		else
		{
			additionalParams.add(new TencentNameValuePair("jing", ""));
			additionalParams.add(new TencentNameValuePair("wei", ""));
		}
		
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/t/add_pic", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/t/add_pic");
        TencentWrapper wrapper = new TencentWrapper(snsClient.multiPartURL(uri, paraList, pic, false));        
        return wrapper;
	}
	
	public TencentWrapper addWeiboWithPic(String content, String pic) throws SNSException
	{
		return addWeiboWithPic(content, pic, null, null);
	}
	
	/**
	 * Same as the File overload, but the picture reaches multiPartURL as a String. Only null is
	 * rejected, so an empty string is passed on to the client.
	 */
	public TencentWrapper addWeiboWithPic(String content, String pic, Float latitude, Float longitude) throws SNSException
	{
		if(content == null || "".equals(content.trim()))
		{
			content = "分享图片";
		}
		if(pic == null)
		{
			throw new SNSException("上传失败，没有文件！");
		}
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("content", content));
		try
		{
			additionalParams.add(new TencentNameValuePair("clientip", InetAddress.getLocalHost().getHostAddress()));
		}
		catch (UnknownHostException e)
		{
			throw new SNSException("未知的客户端地址!", e);
		}
		if(latitude != null && longitude != null)
		{
			additionalParams.add(new TencentNameValuePair("jing", Float.toString(longitude.floatValue())));
			additionalParams.add(new TencentNameValuePair("wei", Float.toString(latitude.floatValue())));
		}
		else
		{
			additionalParams.add(new TencentNameValuePair("jing", ""));
			additionalParams.add(new TencentNameValuePair("wei", ""));
		}
		
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/t/add_pic", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/t/add_pic");
        TencentWrapper wrapper = new TencentWrapper(snsClient.multiPartURL(uri, paraList, pic, false));        
        return wrapper;
	}
	
	/**
	 * Removes a friend by account name through api/friends/del. This method sends no clientip, so
	 * no local address lookup can fail here.
	 */
	public TencentWrapper delFriends(String name) throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("name", name));
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/friends/del", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/friends/del");
        TencentWrapper wrapper = new TencentWrapper(snsClient.post(uri, paraList, false));
        return wrapper;
	}
	
	/**
	 * Same removal request, keyed by fopenid.
	 */
	public TencentWrapper delFriendsByOpenid(String openid) throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
		additionalParams.add(new TencentNameValuePair("fopenid", openid));
		List<NameValuePair> paraList = TencentNameValuePair.getDefaultParams("POST", "api/friends/del", additionalParams);
        URI uri = getHttpPostMethodURI("tencent", "api/friends/del");
        TencentWrapper wrapper = new TencentWrapper(snsClient.post(uri, paraList, false));
        return wrapper;
	}
	
	/**
	 * Returns null without any request when the verifier is blank. Otherwise it sends a GET to
	 * cgi-bin/access_token with parameters built from the verifier and parses the reply into a
	 * TencentAccessToken; the result is not stored in the static field.
	 */
	public TencentAccessToken getAccessTokenByVerfier(String verifier) throws SNSException
    {
		if(StringUtils.isBlank(verifier))
		{
			return null;
		}
		URI uri = getHttpGetMethodURI("tencent", "cgi-bin/access_token", TencentNameValuePair.getAccessTokenParams(verifier));
		return new TencentAccessToken(snsClient.getNormal(uri));
    }
	
	 public String getAuthorizeURL(String key, String secret, String callback) throws SNSException
    {
        // Must run first in the flow, because this call both sends the request-token call and
        // replaces the shared static token.
        tencentRequestToken = getTencentRequestToken(key, secret, callback);

        List<NameValuePair> additionalParams = new ArrayList<NameValuePair>();
        
        // The authorize URL carries only the request token, as oauth_token. No request goes to
        // this endpoint here; the built URI is just returned as text.
        additionalParams.add(new BasicNameValuePair("oauth_token", tencentRequestToken.getRequestToken()));
        
        URI uri = getHttpGetMethodURI("tencent", "cgi-bin/authorize", additionalParams);
		return uri.toString();
    }
	 
	/**
	 * Sends a GET to api/user/other_info for the named account. The parameters from
	 * getDefaultParams go into the URI's query, and snsClient.get receives no separate body.
	 */
	public TencentWrapper showOtherUserInfo(String name) throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
        additionalParams.add(new TencentNameValuePair("name", name));
        String path = "api/user/other_info";
        URI uri = getHttpGetMethodURI("tencent", path, TencentNameValuePair.getDefaultParams("GET", path, additionalParams));
        TencentWrapper wrapper = new TencentWrapper(snsClient.get(uri, false));
		return wrapper;
	}
	
	/**
	 * Same lookup, keyed by fopenid.
	 */
	public TencentWrapper showOtherUserInfoByOpenid(String openid) throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
        additionalParams.add(new TencentNameValuePair("fopenid", openid));
        String path = "api/user/other_info";
        URI uri = getHttpGetMethodURI("tencent", path, TencentNameValuePair.getDefaultParams("GET", path, additionalParams));
        TencentWrapper wrapper = new TencentWrapper(snsClient.get(uri, false));
		return wrapper;
	}
	
	/**
	 * This method adds only format; any other parameters come from getDefaultParams.
	 */
	public TencentWrapper showUserInfo() throws SNSException
	{
		List<TencentNameValuePair> additionalParams = new ArrayList<TencentNameValuePair>();  
		additionalParams.add(new TencentNameValuePair("format", SNSConfig.getTencentFormat()));
        String path = "api/user/info";
        URI uri = getHttpGetMethodURI("tencent", path, TencentNameValuePair.getDefaultParams("GET", path, additionalParams));
        TencentWrapper wrapper = new TencentWrapper(snsClient.get(uri, false));
		return wrapper;
	}
}
