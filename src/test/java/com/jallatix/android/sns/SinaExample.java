package com.jallatix.android.sns;

import com.jallatix.android.sns.sina.SinaAccessToken;
import com.jallatix.android.sns.sina.SinaApp;
import com.jallatix.android.sns.sina.SinaStatus;
import com.jallatix.android.sns.sina.SinaUser;
import com.jallatix.android.sns.utils.StringUtils;

import org.junit.Test;

/**
 * The README's example (mvn -B test -Dtest=SinaExample): signs in to Sina through the stand-in, posts a status and
 * reads the user back.
 */
public class SinaExample {
	@Test
	public void run() throws Exception {
		StandIn.use();
		SinaApp sina = new SinaApp();
		// 1. the page that the app opens in a browser; the user signs in there and is sent back with a code
		String url = sina.getAuthorizeURL(StandIn.KEY, StandIn.SECRET, StandIn.CALLBACK);
		String back = StandIn.redirect(url);
		System.out.println("authorize: " + url + "\n  -> " + back);
		// 2. the code for a token, which the app keeps for its later calls
		SinaAccessToken token = sina.getAccessTokenByCode(StringUtils.getQueryParam("code", back));
		SinaApp.setSinaAccessToken(token);
		System.out.println("token: " + token.getAccessToken());
		// 3. post a status, then read the user back
		SinaStatus status = sina.updateStatus("Hello from the sns library");
		SinaUser user = sina.showUserById(sina.getUid().getString("uid"));
		System.out.println("posted #" + status.getId() + " \"" + status.getText() + "\"; " + user.getScreenName() + " has "
				+ user.getStatusesCount() + " status(es)");
	}
}
