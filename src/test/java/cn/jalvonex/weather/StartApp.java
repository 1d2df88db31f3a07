package cn.jalvonex.weather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from its launcher activity under Robolectric and writes a picture of
 * the screen it shows to target/screen.png. With no city saved, it first adds one through the app's add screen:
 * the first search result for the name in -Dcity (default 北京).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		MainActivity main = AppHost.start();
		if (Constants.cityList.isEmpty()) {
			main = AddCity.search(main, System.getProperty("city", "北京"));
		}
		AppHost.idle(1000);
		AppHost.screenshot(main, "target/screen.png");
		System.out.println("Started " + main.getClass().getName() + "; picture in target/screen.png");
	}
}
