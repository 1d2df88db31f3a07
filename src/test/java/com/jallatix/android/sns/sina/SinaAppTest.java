/*
 * Tests SinaApp against the Sina host that StandIn.use sets. The tests cover sign-in, looking
 * users up, following and unfollowing, posting text and pictures, and how an error answer turns
 * into an SNSException. The token is held statically through SinaApp.setSinaAccessToken, so it is
 * shared by every SinaApp instance and every test. Each test therefore sets its own token first,
 * by signing in or, in the error test, by setting one directly.
 */
package com.jallatix.android.sns.sina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jallatix.android.sns.StandIn;
import com.jallatix.android.sns.model.SNSException;
import com.jallatix.android.sns.utils.StringUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class SinaAppTest {
	private final SinaApp app = new SinaApp();

	/**
	 * Runs once before any test in the class, so the system properties are already set when the
	 * first request is made.
	 */
	@BeforeClass
	public static void standIn() throws Exception {
		StandIn.use();
	}

	/** Opens the authorize URL, takes the code from the callback it sends the browser to, and trades it for a token. */
	private String signIn() throws Exception {
		return signIn(StandIn.CALLBACK);
	}

	/**
	 * The redirect must start with the callback followed by "?code=". The code value is read from
	 * it, traded for a token that is stored statically, and the signed-in uid is returned.
	 */
	private String signIn(String callback) throws Exception {
		String back = StandIn.redirect(app.getAuthorizeURL(StandIn.KEY, StandIn.SECRET, callback));
		assertTrue(back, back.startsWith(callback + "?code="));
		SinaApp.setSinaAccessToken(app.getAccessTokenByCode(StringUtils.getQueryParam("code", back)));
		return app.getUid().getString("uid");
	}

	/**
	 * The screen names are kept in the order the list gives them.
	 */
	private static List<String> names(List<SinaUser> users) {
		return users.stream().map(SinaUser::getScreenName).collect(Collectors.toList());
	}

	@Test
	public void signInAndReadUser() throws Exception {
		String uid = signIn();
		assertTrue(SinaApp.getSinaAccessToken().getExpiresIn() > 0);
		assertEquals("alice", app.showUserById(uid).getScreenName());
		// getId is numeric, so it is turned into a string to compare with the uid.
		assertEquals(uid, "" + app.showUser("alice").getId());
		// The input is "116.397,39.908", and the answer must give the second value as the
		// latitude.
		assertTrue(app.getGpsToOffset("116.397,39.908").contains("\"latitude\":\"39.908\""));
		// a callback address that has "code" in its path
		assertEquals(uid, signIn("http://app.example/qrcode/back"));
	}

	@Test
	public void followListAndUnfollow() throws Exception {
		String uid = signIn();
		assertEquals("bob", app.createFriendshipsByName("bob").getScreenName());
		String carol = "" + app.showUser("carol").getId();
		// After alice follows carol, carol has one follower.
		assertEquals(1, app.createFriendshipsById(carol).getFollowersCount());
		// The two users are listed in the order alice followed them.
		assertEquals(List.of("bob", "carol"), names(app.getFriendsByScreenName("alice")));
		// With the arguments 1 and 1, the answer holds only carol, the second user followed.
		// getTotalNumber still counts both.
		SinaUserWapper page = app.getFriendsByID(uid, 1, 1);
		assertEquals(List.of("carol"), names(page.getUsers()));
		assertEquals(2, page.getTotalNumber());
		app.destroyFriendshipsByname("bob");
		app.destroyFriendshipsById(carol);
		assertEquals(List.of(), names(app.getFriendsByID(uid)));
		// This overload takes a count of 10 and null as its third argument. After both users are
		// unfollowed, the total is 0.
		assertEquals(0, app.getFriendsByScreenName("alice", 10, null).getTotalNumber());
	}

	@Test
	public void postStatusAndPicture() throws Exception {
		signIn();
		long before = app.showUser("alice").getStatusesCount();
		// The text holds non-ASCII characters and an ampersand, and it must come back unchanged.
		// The coordinates are passed as 39.9 and 116.4, and the last argument is null.
		SinaStatus status = app.updateStatus("你好 & hello", 39.9f, 116.4f, null);
		assertEquals("你好 & hello", status.getText());
		assertEquals("alice", status.getUser().getScreenName());
		File pic = File.createTempFile("pic", ".jpg");
		Files.write(pic.toPath(), new byte[] { (byte) 0xff, (byte) 0xd8, 0, 13, 10 });
		// A text of a single space comes back as the default text asserted here, not as the space.
		assertEquals("分享图片", app.uploadStatus(" ", pic).getText());
		assertEquals("图 + 文", app.uploadStatus("图 + 文", pic.getPath()).getText());
		// There are three posts in this test, so the count grows by exactly 3.
		assertEquals(before + 3, app.showUser("alice").getStatusesCount());
	}

	@Test
	public void errorAnswerReachesCallerAsSNSException() throws Exception {
		// This token was never issued by a sign-in, so the host rejects it.
		SinaAccessToken notIssued = new SinaAccessToken();
		notIssued.setAccessToken("2.00forged");
		SinaApp.setSinaAccessToken(notIssued);
		try {
			app.updateStatus("hello");
			fail();
		} catch (SNSException e) {
			// The HTTP status, the error code and the error message of the answer are each carried
			// on the exception.
			assertEquals(401, e.getStatusCode());
			assertEquals(21332, e.getErrorCode());
			assertEquals("invalid_access_token", e.getErrorMsg());
			// getMessage parses as JSON, so the exception's message holds the raw error answer.
			// This constructor replaces the message with the one it is given.
			SNSException described = new SNSException("token rejected", new JSONObject(e.getMessage()), e.getStatusCode());
			assertEquals("token rejected", described.getMessage());
			// A body that is not JSON, as in this two-argument constructor, still keeps the status
			// code.
			assertEquals(502, new SNSException("<html>502 Bad Gateway</html>", 502).getStatusCode());
		}
	}
}
