/*
 * Sends requests to the Sina API and parses UTF-8 response bodies into JSONObjects, or returns
 * them raw from getNormal. The constructor builds one pooled, thread-safe Apache HttpClient; get,
 * post and getNormal hand requests to request or requestNormal, which execute them and throw
 * SNSException carrying body and status for anything but 200. With the encoded flag, request
 * stores the access token and local IP as default headers on the shared client, so later requests
 * on this instance send them too. Picture uploads write multipart/form-data either by hand over
 * HttpURLConnection or through the shared client.
 */
package com.jallatix.android.sns.http;

import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.sina.SinaApp;
import com.jallatix.android.sns.utils.JSONUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Each instance owns one client, pool and boundary; default headers and the retry handler that
 * methods write into the client carry over to every later call on the same instance.
 */
public class SNSClient implements Serializable {

	private static final long serialVersionUID = 1L;

	private HttpClient httpClient = null;

	/**
	 * These timeouts are client-wide defaults, 2 s to connect and 20 s waiting for data; request
	 * raises the connect timeout to 60 s for its own requests.
	 */
	public SNSClient() {
		HttpParams params = new BasicHttpParams();
		params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		params.setParameter(CoreProtocolPNames.HTTP_ELEMENT_CHARSET, "utf-8");
		params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8");
		params.setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, true);
		params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);// 数据等待时间ms
		params.setParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, true);// 检查旧连接
		params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 2000);// 连接超时时间ms
		params.setParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 8 * 1024);// 缓存大小
		params.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, 200);// 把总连接数的最大并发连接数设定为200
		
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// https URIs with no explicit port go to 443 through SNSSSLSocketFactory, plain http to
		// 80.
		schemeRegistry.register(new Scheme("https", new SNSSSLSocketFactory(), 443));
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		// The pooled thread-safe manager lets the one client serve concurrent calls, up to the 200
		// connections set above.
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
		httpClient = new DefaultHttpClient(manager, params);
	}

	public JSONObject get(URI uri) throws SNSException {
		return get(uri, true);
	}
	
	public JSONObject get(URI uri, boolean encoded) throws SNSException {
		HttpGet get = new HttpGet(uri);
		return request(get, encoded);
	}
	
	/**
	 * requestNormal adds no headers itself and skips JSON parsing, though headers left on the
	 * client by an earlier encoded call still go out.
	 */
	public String getNormal(URI uri) throws SNSException{
		HttpGet get = new HttpGet(uri);
		return requestNormal(get);
	}
	
	private static final int OK = 200;// OK: Success!
	private static final String PREFIX = "--";
	private static final String LINEND = "\r\n";
	/**
	 * Fixed per instance and reused in every multipart body; a UUID string is 36 characters and
	 * unlikely to appear in the uploaded data.
	 */
	private String BOUNDARY = UUID.randomUUID().toString(); // 数据分隔线

	/**
	 * 上传Pic文件，再上次Timeline的时候
	 * @param uri
	 * @param params
	 * @param file
	 * @param encoded
	 * @throws SNSException
	 */
	public JSONObject multiPartURL(URI uri, List<NameValuePair> params, File file, boolean encoded) throws SNSException {
		InputStream inStream = null;
		try {
			inStream = new FileInputStream(file);
			// For a FileInputStream, available() gives the bytes left in the file, so it stands in
			// for the file size; an empty file is rejected before any connection opens.
			long len = inStream.available();
			if (len > 0){
				return multiPartURL(uri, params, inStream, encoded, null);
			}else {
				throw new SNSException("上传失败，文件内容为空!");
			}
		} catch (FileNotFoundException e) {
			throw new SNSException("资源文件不存在!", e);
		} catch (IOException e) {
			throw new SNSException("读取图片流大小失败!", e);
		}
	}

	/**
	 * Writes text fields, then a part named pic holding the stream as image/jpg, then the closing
	 * boundary, and parses a 200 reply as JSON. Schemes other than http and https return null; a
	 * non-null filePath is deleted afterwards whether or not the upload worked.
	 */
	private JSONObject multiPartURL(URI uri, List<NameValuePair> params, InputStream inStream, boolean encoded, String filePath) throws SNSException {
		HttpsURLConnection conn = null;
		HttpURLConnection httpConn = null;
		try {
			URL url = uri.toURL();
			if ("http".equalsIgnoreCase(uri.getScheme())) {
				httpConn = (HttpURLConnection) url.openConnection();
				httpConn.setConnectTimeout(5 * 1000); // 连接超时时间
				httpConn.setReadTimeout(5 * 1000);// 最长的数据传输时间
				httpConn.setDoInput(true);// 允许输入
				httpConn.setDoOutput(true);// 允许输出
				httpConn.setRequestMethod("POST");// Post方式
				httpConn.setRequestProperty("connection", "keep-alive");// 为了解决WIFI下无法发或无法上传图片
				httpConn.setRequestProperty("Charset", "utf-8");
				httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY); // 请求头
				// Each field is --boundary, a Content-Disposition line naming it, a blank line,
				// then the value, written without any encoding.
				StringBuffer textSB = new StringBuffer();
				for (NameValuePair param : params) {
					textSB.append(PREFIX).append(BOUNDARY).append(LINEND);// 分割线
					textSB.append(
							"Content-Disposition: form-data; name=\"" + param.getName() + "\"").append(LINEND);
					textSB.append(LINEND);
					textSB.append(param.getValue()).append(LINEND);
				}
				StringBuffer fileSB = new StringBuffer();
				fileSB.append(PREFIX).append(BOUNDARY).append(LINEND);
				fileSB.append("Content-Disposition: form-data; name=\"pic\"; filename=\"MyImage\"").append(LINEND);
				fileSB.append("Content-Type: image/jpg").append(LINEND);
				fileSB.append(LINEND);
				StringBuffer endSB = new StringBuffer();
				endSB.append(LINEND);// 文件内容后的换行
				endSB.append(PREFIX + BOUNDARY + PREFIX + LINEND);
				int streamLen = inStream.available();
				// Fixed-length mode needs the declared length to equal the bytes written, so each
				// part is measured with the same getBytes() used to write it, and the stream is
				// assumed to deliver exactly available() bytes. Example: field a=b gives 40 + 42 +
				// 2 + 3 = 87 text bytes, and the closing CRLF --boundary-- CRLF is 44.
				httpConn.setFixedLengthStreamingMode(fileSB.toString().getBytes().length + textSB.toString()
						.getBytes().length + endSB.toString().getBytes().length + streamLen);
				// 发送所有的参数
				DataOutputStream outStream = new DataOutputStream(httpConn.getOutputStream());
				// 第一次发送文字参数
				outStream.write(textSB.toString().getBytes());
				// 第二次发送文件参数
				outStream.write(fileSB.toString().getBytes());
				byte[] buffer = new byte[1024]; // 1k
				int size = 0;// 读取的字节大小
				while ((size = inStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, size);
				}
				inStream.close();
				// 发送结束部分
				outStream.write(endSB.toString().getBytes());
				// 关闭输出流
				outStream.close();
				// 判断是否请求成功
				int responseCode = httpConn.getResponseCode();
				// 连接服务器并接收服务器的返回代码。如果结果为200 (HTTP_OK)，表示连接成功。
				BufferedReader br = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
				// getInputStream has already thrown IOException for statuses of 400 and up,
				// reported as an IO error; the check below handles other non-200 codes, such as
				// 201.
				StringBuffer retSB = new StringBuffer();
				for (String line = br.readLine(); line != null; line = br.readLine()) {
					retSB.append(line);
				}
				br.close();
				if (responseCode != OK) {
					throw new SNSException(retSB.toString(), responseCode);
				}
				return JSONUtils.asJSONObject(retSB.toString());
			} else if ("https".equalsIgnoreCase(uri.getScheme())) {
				// 使用证书来访问
				SSLContext sc = SSLContext.getInstance("TLS");
				// The trust manager defers to the system store, and the two setDefault calls below
				// change the defaults for every HttpsURLConnection opened afterwards in the
				// process.
				sc.init(null, new TrustManager[] { new MyX509TrustManager() }, new SecureRandom());
				HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
				HttpsURLConnection.setDefaultHostnameVerifier(new MyHostnameVerifier());
				conn = (HttpsURLConnection) url.openConnection();
				// Chunked mode needs no total length, so unlike the http branch the parts are
				// streamed without being measured first.
				conn.setChunkedStreamingMode(0);// 设置分块传输，0为缺省块大小
				conn.setConnectTimeout(5 * 1000); // 连接超时时间
				conn.setReadTimeout(50 * 1000);// 最长的数据传输时间
				conn.setDoInput(true);// 允许输入
				conn.setDoOutput(true);// 允许输出
				conn.setRequestMethod("POST");// Post方式
				conn.setUseCaches(false);// 使用Post方式不能使用缓存
				conn.setRequestProperty("connection", "keep-alive");// 为了解决WIFI下无法发或无法上传图片
				conn.setRequestProperty("Charset", "utf-8");
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
				// getLocalHost can throw UnknownHostException, an IOException, which ends the
				// upload as an IO error.
				if (encoded) {
					conn.setRequestProperty("Authorization", "OAuth2 " + SinaApp.getSinaAccessToken().getAccessToken());
					conn.setRequestProperty("API-RemoteIP", InetAddress.getLocalHost().getHostAddress());
				}
				// 第一次写文字内容
				StringBuffer textSB = new StringBuffer();
				for (NameValuePair param : params) {
					textSB.append(PREFIX).append(BOUNDARY).append(LINEND);// 分割线
					textSB.append("Content-Disposition: form-data; name=\"" + param.getName() + "\"").append(LINEND);
					textSB.append(LINEND);
					textSB.append(param.getValue()).append(LINEND);
				}
				DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
				outStream.write(textSB.toString().getBytes());
				outStream.flush();
				outStream.write(new StringBuffer().append(PREFIX).append(BOUNDARY).append(LINEND)
						.append("Content-Disposition: form-data; name=\"pic\"; filename=\"MyImage\"").append(LINEND)
						.append("Content-Type: image/jpg").append(LINEND).append(LINEND).toString().getBytes());
				outStream.flush();
				// 第二次写时读文件
				byte[] buffer = new byte[1024]; // 1k
				int size = 0;// 读取的字节大小
				while ((size = inStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, size);
					outStream.flush();
				}
				inStream.close();
				// 发送结束部分
				outStream.write(LINEND.getBytes());
				outStream.write((PREFIX + BOUNDARY + PREFIX + LINEND).getBytes());
				outStream.flush();
				// 关闭输出流
				outStream.close();
				// 判断是否请求成功
				int responseCode = conn.getResponseCode();
				// 连接服务器并接收服务器的返回代码。如果结果为200 (HTTP_OK)，表示连接成功。
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				StringBuffer retSB = new StringBuffer();
				for (String line = br.readLine(); line != null; line = br.readLine()) {
					retSB.append(line);
				}
				br.close();
				if (responseCode != OK) {
					throw new SNSException(retSB.toString(), responseCode);
				}
				return JSONUtils.asJSONObject(retSB.toString());
			} else {
				// Any other scheme gives null rather than an exception, so callers must check for
				// it.
				return null;
			}
		} catch (MalformedURLException e) {
			// MalformedURLException extends IOException, so it has to be caught first to get its
			// own message.
			throw new SNSException("URI转换为URL失败!", e);
		} catch (IOException e) {
			throw new SNSException("发送带图片微博出现IO错误!", e);
		} catch (NoSuchAlgorithmException e) {
			throw new SNSException("没有指定的加密算法!", e);
		} catch (KeyManagementException e) {
			throw new SNSException("密钥管理异常!", e);
		} finally {
			// Runs after failures too; the result of delete is ignored.
			if(filePath != null){
				File file = new File(filePath);
				file.delete();
			}
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * http URIs take the hand-written upload via the File overload; every other scheme goes
	 * through the shared HttpClient. The URI needs a scheme, since getScheme() would return null
	 * and this comparison would throw.
	 */
	public JSONObject multiPartURL(URI uri, List<NameValuePair> params, String picturePath, boolean encoded) throws SNSException {
		File file = new File(picturePath);
		if(uri.getScheme().equalsIgnoreCase("http")){ // 同http交互
			return multiPartURL(uri, params, file, encoded);
		}else{
			try {
				MultipartEntity mpEntity = new MultipartEntity();
				if(params != null){
					for (NameValuePair param : params) {
						// Names and values are URL-encoded before becoming text parts, so a space
						// arrives as + and 你 as %E4%BD%A0.
						String key = URLEncoder.encode(param.getName(), "utf-8");
						String value =  URLEncoder.encode(param.getValue(), "utf-8");
						mpEntity.addPart(key, new StringBody(value));
					}
				}
				FileBody fileBody = new FileBody(file, "image/jpg");
				mpEntity.addPart(URLEncoder.encode("pic", "utf-8"), fileBody);
				List<Header> headerlist = new ArrayList<Header>();
				// The token header is added whatever encoded is, and the list replaces the
				// client's default headers for later calls as well.
				headerlist.add(new BasicHeader("Authorization", "OAuth2 " + SinaApp.getSinaAccessToken().getAccessToken()));
				try {
					headerlist.add(new BasicHeader("API-RemoteIP", InetAddress.getLocalHost().getHostAddress()));
				} catch (UnknownHostException e) {;}
				httpClient.getParams().setParameter(ClientPNames.DEFAULT_HEADERS, headerlist);
				// POST请求
				HttpPost post = new HttpPost(uri.toString());
				// 设置实体内容
				post.setEntity(mpEntity);
				// 设置重试数
				if (httpClient instanceof DefaultHttpClient) {
					// Up to 3 retries after I/O failures; false stops retrying a request already
					// sent in full.
					DefaultHttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(3, false);
					((DefaultHttpClient) httpClient).setHttpRequestRetryHandler(retryHandler);
				}
				HttpResponse response = httpClient.execute(post);
				int statusCode = response.getStatusLine().getStatusCode();
				// The body is read before the status check, so a non-200 SNSException carries the
				// server's error text.
				String returnString = EntityUtils.toString(response.getEntity(), "utf-8");
				if (statusCode != HttpStatus.SC_OK) {
					throw new SNSException(returnString, statusCode);
				}else{
					return JSONUtils.asJSONObject(returnString);
				}
			} catch (ClientProtocolException e) {
				// ClientProtocolException is an IOException, so it must be caught first to reach
				// this handler.
				throw new SNSException(e);
			} catch (IOException e) {
				throw new SNSException(e);
			}
		}
	}
	
	public JSONObject post(URI uri) throws SNSException {
		return post(uri, null);
	}

	public JSONObject post(URI uri, List<NameValuePair> pairs) throws SNSException {
		return post(uri, pairs, true);
	}
	
	/**
	 * A null or empty pairs list sends the POST with no entity; otherwise pairs are form-encoded
	 * as UTF-8.
	 */
	public JSONObject post(URI uri, List<NameValuePair> pairs, boolean encoded) throws SNSException {
		HttpPost post = new HttpPost(uri);
		if (pairs != null && !pairs.isEmpty()) {
			try {
				post.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				throw new SNSException("不支持UTF-8字符集!", e);
			}
		}
		// Both branches reach request with the same flag, since request(post) means request(post,
		// true).
		return encoded ? request(post) : request(post, encoded);
	}

	private JSONObject request(HttpUriRequest request) throws SNSException {
		return request(request, true);
	}
	
	/**
	 * Headers are added only when encoded is true and a token exists; as client DEFAULT_HEADERS
	 * they persist, so a later call with encoded false still sends the list set last.
	 */
	private JSONObject request(HttpUriRequest request, Boolean encoded) throws SNSException {
		// 新浪的token需要在OAuth2下面增加(Authorization: OAuth2 客户端access_token), 并且得有外网IP
		if (encoded && SinaApp.getSinaAccessToken().getAccessToken() != null) {
			List<Header> headerlist = new ArrayList<Header>();
			headerlist.add(new BasicHeader("Authorization", "OAuth2 " + SinaApp.getSinaAccessToken().getAccessToken()));
			try {
				headerlist.add(new BasicHeader("API-RemoteIP", InetAddress.getLocalHost().getHostAddress()));
			} catch (UnknownHostException e) {;}
			httpClient.getParams().setParameter(ClientPNames.DEFAULT_HEADERS, headerlist);
		}
		try {
			// The retry handler goes on the shared client, but the 60 s connect timeout goes on
			// this request's own params, overriding the 2 s default for it alone: get waits up to
			// 60 s to connect, getNormal 2 s.
			if (httpClient instanceof DefaultHttpClient) {
				//设置重试数
				DefaultHttpRequestRetryHandler retry = new DefaultHttpRequestRetryHandler(3, false);
				((DefaultHttpClient) httpClient).setHttpRequestRetryHandler(retry);
				//设置超时时间
				request.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
			}
			HttpResponse response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			String returnString = EntityUtils.toString(response.getEntity(), "utf-8");
			if (statusCode != HttpStatus.SC_OK) {
				throw new SNSException(returnString, statusCode);
			}else{
				return JSONUtils.asJSONObject(returnString);
			}
		} catch (ClientProtocolException e) {
			throw new SNSException("客户端协议出错!", e);
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException and NoHttpResponseException also extend IOException, so these
			// handlers must stay above the IOException one.
			throw new SNSException("连接超时!", e);
		} catch (NoHttpResponseException e) {
			throw new SNSException("服务器没有响应!", e);
		} catch (IOException e) {
			throw new SNSException("IO错误!", e);
		}
	}
	
	/**
	 * Returns the UTF-8 body of a 200 reply unparsed, with the client's 2 s connect timeout and no
	 * headers of its own.
	 */
	public String requestNormal(HttpUriRequest request) throws SNSException {
		try {
			if (httpClient instanceof DefaultHttpClient) {
				//设置重试数
				DefaultHttpRequestRetryHandler retry = new DefaultHttpRequestRetryHandler(3, false);
				((DefaultHttpClient) httpClient).setHttpRequestRetryHandler(retry);
			}
			HttpResponse response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			String returnString = EntityUtils.toString(response.getEntity(), "utf-8");
			if (statusCode != HttpStatus.SC_OK) {
				throw new SNSException(returnString, statusCode);
			}else{
				return returnString;
			}
		} catch (ClientProtocolException e) {
			throw new SNSException("客户端协议出错!", e);
		} catch (IOException e) {
			throw new SNSException("IO错误!", e);
		}
	}

}
