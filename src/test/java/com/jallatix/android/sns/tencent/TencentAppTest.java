/*
 * Tests TencentApp against the Tencent host that StandIn.use sets. signIn gets the authorize URL,
 * reads the oauth_verifier from where that URL redirects, and stores the access token statically
 * through setTenentAccessToken. Each test signs in first and then posts, or adds and removes
 * friends. Each call returns a TencentWrapper whose ret is 0 on success, and user data is read by
 * wrapping getData in a TencentUser.
 */
package com.jallatix.android.sns.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatix.android.sns.StandIn;
import com.jallatix.android.sns.utils.StringUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class TencentAppTest {
	private final TencentApp app = new TencentApp();

	@BeforeClass
	public static void standIn() throws Exception {
		StandIn.use();
	}

	/** Gets a request token and the authorize URL, opens it, and trades the verifier it sends back for a token. */
	private void signIn() throws Exception {
		String url = app.getAuthorizeURL(StandIn.KEY, StandIn.SECRET, StandIn.CALLBACK);
		// Putting the URL in the failure message shows a wrong host or a missing oauth_token at
		// once.
		assertTrue(url, url.startsWith("https://open.t.qq.com/cgi-bin/authorize?oauth_token="));
		String verifier = StringUtils.getQueryParam("oauth_verifier", StandIn.redirect(url));
		TencentApp.setTenentAccessToken(app.getAccessTokenByVerfier(verifier));
	}

	/**
	 * The user is fetched again on every call, so counts taken before and after a change differ by
	 * what the test did.
	 */
	private TencentUser me() throws Exception {
		return new TencentUser(app.showUserInfo().getData());
	}

	@Test
	public void signInAndReadUser() throws Exception {
		signIn();
		assertEquals("alice", TencentApp.getTenentAccessToken().getName());
		assertEquals("alice", me().getName());
	}

	@Test
	public void postAndPostWithPicture() throws Exception {
		signIn();
		long before = me().getTweetnum();
		// The post returns ret 0 and a positive time in its data.
		TencentWrapper posted = app.addWeibo("你好 & hello", 39.9f, 116.4f);
		assertEquals(0, posted.getRet());
		assertTrue(posted.getData().getLong("time") > 0);
		File pic = File.createTempFile("pic", ".jpg");
		Files.write(pic.toPath(), new byte[] { (byte) 0xff, (byte) 0xd8, 0, 13, 10 });
		assertEquals(0, app.addWeiboWithPic("图", pic).getRet());
		// There are two posts in this test, so the tweet count grows by exactly 2.
		assertEquals(before + 2, me().getTweetnum());
	}

	@Test
	public void addAndRemoveFriends() throws Exception {
		signIn();
		assertEquals(0, app.addFriends("bob").getRet());
		String carol = new TencentUser(app.showOtherUserInfo("carol").getData()).getOpenid();
		assertEquals(0, app.addFriendsByOpendId(carol).getRet());
		// idolnum counts the users alice follows: bob by name and carol by openid.
		assertEquals(2, me().getIdolnum());
		assertEquals(1, new TencentUser(app.showOtherUserInfoByOpenid(carol).getData()).getFansnum());
		assertEquals(0, app.delFriends("bob").getRet());
		assertEquals(0, app.delFriendsByOpenid(carol).getRet());
		// Both follows are undone, one by name and one by openid, so the count is back to 0.
		assertEquals(0, me().getIdolnum());
	}
}
