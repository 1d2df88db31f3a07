/*
 * Builds the signed OAuth 1.0 query parameters for the Tencent Weibo request-token, access-token
 * and ordinary API calls, and serves as a name-value pair that sorts by name and then by value.
 * Each public builder fills a list with the common oauth_* parameters from SNSConfig and
 * TencentApp, sorts it, signs it, and appends oauth_signature last. Signing goes through four
 * steps: percent-encode every pair, join the pairs into a signature base string with the method
 * and URL, compute HMAC-SHA1 with a key made from the consumer secret and a token secret, and
 * Base64-encode the digest.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * name-value对
 */
public class TencentNameValuePair extends BasicNameValuePair implements
		Comparable<TencentNameValuePair> {

	private static final long serialVersionUID = 1L;

	public TencentNameValuePair(String name, String value) {
		super(name, value);
	}
	
	/**
	 * Hand-rolled Base64 encoder that packs each group of up to three input bytes into a 24-bit
	 * value and emits four characters, padding with '='.
	 */
	private static char[] base64Encode(byte[] data)
    {
        char[] base64Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        // Rounds the length up to whole 4-character groups; for example, 1 byte gives ((1+2)/3)*4
        // = 4 chars and 20 bytes give 28 chars.
        char[] base64Data = new char[((data.length + 2) / 3) * 4];

        for (int i = 0, index = 0; i < data.length; i += 3, index += 4)
        {
            boolean quad = false;
            boolean trip = false;

            // The byte is masked with 0xFF so sign extension cannot set the high bits of val; a
            // missing second or third byte stays zero after its shift.
            int val = (0xFF & data[i]);
            val <<= 8;

            if ((i + 1) < data.length)
            {
                val |= (0xFF & data[i + 1]);
                trip = true;
            }

            val <<= 8;

            if ((i + 2) < data.length)
            {
                val |= (0xFF & data[i + 2]);
                quad = true;
            }

            // Index 64 is '=', so a group holding one byte ends in "==" and a group holding two
            // bytes ends in a single '='.
            base64Data[index + 3] = base64Chars[quad ? (val & 0x3F) : 64];
            val >>= 6;
            base64Data[index + 2] = base64Chars[trip ? (val & 0x3F) : 64];
            val >>= 6;
            base64Data[index + 1] = base64Chars[val & 0x3F];
            val >>= 6;
            base64Data[index + 0] = base64Chars[val & 0x3F];
        }
        return base64Data;
    }

	/**
	 * Percent-encodes a value as UTF-8 for OAuth; a blank value becomes the empty string.
	 */
	private static String encode(String value) throws SNSException {
		if (StringUtils.isBlank(value)) {
			return "";
		}
		try {
			String str = URLEncoder.encode(value, "UTF-8");
			// URLEncoder uses form encoding, so '+' (space) is rewritten to %20, '*' is escaped
			// and %7E is turned back into '~' to match OAuth's unreserved set.
			str = str.replace("+", "%20");
			str = str.replace("*", "%2A");
			str = str.replace("%7E", "~");
			str = str.replace("#", "%23");

			return str;
		} catch (UnsupportedEncodingException e) {
			throw new SNSException("不支持utf-8字符集", e);
		}
	}

	/**
	 * Joins the pairs as name=value&name=value in list order, so callers must sort the list first
	 * or the signature will not match the request.
	 */
	private static String encodeParams(List<TencentNameValuePair> params)
			throws SNSException {
		StringBuilder result = new StringBuilder();
		for (TencentNameValuePair param : params) {
			if (result.length() != 0) {
				result.append("&");
			}
			result.append(encode(param.getName()));
			result.append("=");
			result.append(encode(param.getValue()));
		}

		return result.toString();
	}
	
	/**
	 * The nonce is the current time in seconds plus a random int, so two calls within the same
	 * second still tend to differ.
	 */
	private static String generateNonce() {
		long first = System.currentTimeMillis() / 1000;
		Random rand = new Random();
		int random = rand.nextInt();
		return String.valueOf(first + random);
	}

	private static String generateTimestamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/**
	 * 获得签名基串
	 * 
	 * @param httpMethod
	 *            请求方式
	 * @param baseUrl
	 *            请求的url
	 * @param params
	 *            已排序的请求参数
	 */
	private static String generateBaseString(String httpMethod,
			String baseUrl, List<TencentNameValuePair> params)
			throws SNSException {

		try {
			StringBuffer sb = new StringBuffer();

			// The base string is METHOD&encodedUrl&encodedParams; the already-joined parameter
			// string is encoded a second time, so a value "a b" becomes "a%20b" and then "a%2520b"
			// inside it.
			sb.append(httpMethod);
			sb.append("&");
			sb.append(URLEncoder.encode(baseUrl, "utf-8"));
			sb.append("&");
			
			String encodedUrlParams = encodeParams(params);

			sb.append(encode(encodedUrlParams));

			return sb.toString();
		} catch (UnsupportedEncodingException e) {
			throw new SNSException("不支持utf-8字符集!", e);
		}

	}
	
	/**
	 * 生成默认签名
	 * 
	 * @throws SNSException
	 */
	private static String generateDefaultSignature(String method, String url,
			List<TencentNameValuePair> params) throws SNSException {
		// url is a path relative to the configured host, and the access token's secret serves as
		// the token secret, so an access token must already exist in TencentApp.
		String baseUrl = SNSConfig.getTencentScheme() + "://"
				+ SNSConfig.getTencentHost() + "/" + url;

		String accessSecret = TencentApp.getTenentAccessToken()
				.getAccessSecret();
		return generateSignature(method, baseUrl, params, accessSecret);
	}

	/**
	 * 利用hmac-sha1方法对数据加密
	 */
	private static String generateSignature(String baseString,
			String tokenSecret) throws SNSException {

		try {

			// Only HMAC-SHA1 is accepted; any other configured method fails before any key is
			// built.
			if (!"HMAC-SHA1".equalsIgnoreCase(SNSConfig
					.getTencentSignatureMethod())) {
				throw new SNSException("不支持的加密方式:"
						+ SNSConfig.getTencentSignatureMethod());
			}

			String encodedTokenSecret = "";
			// A null or whitespace-only token secret leaves the key as consumerSecret followed by
			// a trailing '&', which is the key form the request-token step uses.
			if (tokenSecret == null || "".equals(tokenSecret.trim())) {
				encodedTokenSecret = "";
			} else {
				encodedTokenSecret = encode(tokenSecret);
			}

			Mac mac = null;

			String signingKey = encode(SNSConfig.getTencentConsumerSecret())
					+ "&" + encodedTokenSecret;

			mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(signingKey.getBytes(), "HmacSHA1"));

			// The 20-byte HMAC-SHA1 digest becomes 28 Base64 characters ending in one '='.
			return String.valueOf(base64Encode(mac.doFinal(baseString
					.getBytes())));
		} catch (NoSuchAlgorithmException e) {
			throw new SNSException("不存在该加密方式:"
					+ SNSConfig.getTencentSignatureMethod(), e);
		} catch (InvalidKeyException e) {
			throw new SNSException("无效的密钥!", e);

		}

	}

	/**
	 * 生成签名
	 * 
	 * @param method
	 *            请求方式
	 * @param baseUrl
	 *            请求的url
	 * @param params
	 *            已排序的请求参数
	 * @param tokenSecret
	 *            token密钥，可为空
	 */
	private static String generateSignature(String method, String baseUrl,
			List<TencentNameValuePair> params, String tokenSecret)
			throws SNSException {
		// 1. 生成签名基串
		String baseString = generateBaseString(method, baseUrl, params);

		// 2. 利用Hmac-Sha1算法对数据进行加密

		System.out.println("baseString: " + baseString);
		return generateSignature(baseString, tokenSecret);
	}

	/**
	 * Parameters for exchanging the request token and verifier for an access token; the request
	 * token's secret is used as the token secret, so TencentApp must already hold a request token.
	 */
	public static List<NameValuePair> getAccessTokenParams(String verifyCode)
			throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();

		params.add(new TencentNameValuePair(
				"oauth_consumer_key", SNSConfig
						.getTencentConsumerKey()));
		params.add(new TencentNameValuePair(
				"oauth_token", TencentApp
						.getTencentRequestToken().getRequestToken()));
		params.add(new TencentNameValuePair(
				"oauth_signature_method", SNSConfig
						.getTencentSignatureMethod()));
		params.add(new TencentNameValuePair(
				"oauth_timestamp", generateTimestamp()));
		params.add(new TencentNameValuePair(
				"oauth_nonce", generateNonce()));
		params.add(new TencentNameValuePair(
				"oauth_verifier", verifyCode));
		params.add(new TencentNameValuePair(
				"oauth_version",SNSConfig
				.getTencentVersion()));
		
		// Sorting must happen before signing, because encodeParams joins the pairs in list order.
		Collections.sort(params);

		String signature = generateSignature("GET",
				"https://" + SNSConfig.getTencentHost() + "/cgi-bin/access_token",
				params, TencentApp
						.getTencentRequestToken().getRequestSecret());

		// oauth_signature is added after signing, so it is not part of the signed base string and
		// ends up last in the list.
		params.add(new TencentNameValuePair("oauth_signature",
				signature));

		// The pairs are copied into a List<NameValuePair> because List<TencentNameValuePair> is
		// not assignable to that type.
		List<NameValuePair> resPara = new ArrayList<NameValuePair>();
		resPara.addAll(params);

		return resPara ;
	}
	
	/**
	 * 获得默认参数列表，包括签名
	 * 
	 * @throws SNSException
	 */
	public static List<NameValuePair> getDefaultParams(String method,
			String url, List<TencentNameValuePair> otherParams)
			throws SNSException {
		// Builds parameters for a signed API call to the relative path url; the caller's
		// otherParams are merged in before sorting, so they are covered by the signature.
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		List<NameValuePair> res = new ArrayList<NameValuePair>();

		// 1.生成通用参数
		params.add(new TencentNameValuePair(
				"oauth_consumer_key", SNSConfig
						.getTencentConsumerKey()));
		
		params.add(new TencentNameValuePair(
				"oauth_token", TencentApp.getTenentAccessToken()
						.getAccessToken()));
		params.add(new TencentNameValuePair(
				"oauth_signature_method", SNSConfig
						.getTencentSignatureMethod()));
		params.add(new TencentNameValuePair(
				"oauth_timestamp", generateTimestamp()));
		params.add(new TencentNameValuePair(
				"oauth_nonce", generateNonce()));
		
		params.add(new TencentNameValuePair(
				"oauth_version", SNSConfig.getTencentVersion()));
		

		// 2.添加其他参数
		params.addAll(otherParams);

		// 3.生成签名
		Collections.sort(params);
		String signature = generateDefaultSignature(method, url, params);
		params.add(new TencentNameValuePair("oauth_signature",signature));
		
		
		//转为NameValuePair格式返回
		res.addAll(params);
		return res;
	}

	public static List<NameValuePair> getRequestTokenParams()
			throws SNSException {
		List<TencentNameValuePair> params = new ArrayList<TencentNameValuePair>();
		
		params.add(new TencentNameValuePair(
				"oauth_consumer_key", SNSConfig
						.getTencentConsumerKey()));
		
		params.add(new TencentNameValuePair(
				"oauth_signature_method", SNSConfig
						.getTencentSignatureMethod()));
		
		params.add(new TencentNameValuePair(
				"oauth_timestamp", generateTimestamp()));
		
		params.add(new TencentNameValuePair(
				"oauth_nonce", generateNonce()));
		
		params.add(new TencentNameValuePair(
				"oauth_callback", SNSConfig
				.getTencentCallbackUrl()));
		
		params.add(new TencentNameValuePair(
				"oauth_version",SNSConfig
				.getTencentVersion()));

		Collections.sort(params);
		// No token exists yet at the request-token step, so null is passed and the key uses the
		// consumer secret alone.
		String signature = generateSignature("GET",
				"https://" + SNSConfig.getTencentHost() + "/cgi-bin/request_token",
				params, null);
		params.add(new TencentNameValuePair("oauth_signature",
				signature));

		List<NameValuePair> resPara = new ArrayList<NameValuePair>();
		resPara.addAll(params);
		
		return resPara;
	}

	@Override
	public int compareTo(TencentNameValuePair another) {
		// Orders by name and breaks ties by value, so repeated parameter names still sort
		// deterministically.
		int nameOrder = getName().compareTo(another.getName());
		if (nameOrder == 0) {
			return getValue().compareTo(another.getValue());
		}

		return nameOrder;
	}

}
