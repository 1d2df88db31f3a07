/*
 * Sends URL-encoded form POSTs and returns the response body as text. sendPost asks getHttpClient
 * for a new client on every call, so no pooled connections or cookies carry over between requests.
 * The caller supplies the target, the form pairs and the full header set.
 */
package com.jallatix.android.http;

import java.io.IOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class APPHttpClient {

	/**
	 * Builds a new client on each call with HTTP/1.1, UTF-8 charsets and 2000 ms connect and read
	 * timeouts, so a silent server fails the request after about two seconds instead of blocking
	 * the caller.
	 */
	private static DefaultHttpClient getHttpClient() {  
	    HttpParams httpParams = new BasicHttpParams();  
	  
	    httpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);  
	    httpParams.setParameter(CoreProtocolPNames.HTTP_ELEMENT_CHARSET, "utf-8");  
	    httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8");  
	  
	    httpParams.setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, true);  
	  
	    httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 2000);  
	    httpParams.setParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, true);
	    httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 2000);
	    // 1024 * 1024 gives a socket buffer of 1,048,576 bytes.
	    httpParams.setParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 1024 * 1024);  
	    httpParams.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, 200);  
	  
	    DefaultHttpClient defaultHttpClient = new DefaultHttpClient(httpParams);  
	    
	    return defaultHttpClient;  
	}
	
	
	/**
	 * Returns the body only for status 200. Any other status gives an empty string, so callers
	 * cannot tell a refused request from an empty reply. Network and protocol failures are thrown,
	 * not caught.
	 */
	public static String sendPost(String postUrl, List<NameValuePair> params, Header[] headers) throws ClientProtocolException, IOException{  
		
        HttpClient httpClient = getHttpClient();  
        HttpPost httpPost = new HttpPost(postUrl);  
        UrlEncodedFormEntity entity=new UrlEncodedFormEntity(params, "UTF-8");  
        httpPost.setEntity(entity);  
        // setHeaders replaces any headers already on the request with the given array.
        httpPost.setHeaders(headers);  
        HttpResponse response = httpClient.execute(httpPost);  
        if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){  
            HttpEntity entity_s = response.getEntity();
            return EntityUtils.toString(entity_s);
        }
        return "";
        
    } 
	
}
