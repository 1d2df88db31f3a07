package cn.jalvonex.weather;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.GridView;

import org.robolectric.shadows.ShadowAlertDialog;

/** Adds a city as a user does: the main screen's add button, then the add screen, back to the main screen. */
final class AddCity {
	private AddCity() {
	}

	/** Types the name, searches, and picks the first result. */
	static MainActivity search(MainActivity main, String name) throws Exception {
		CityAddActivity add = open(main);
		((EditText) add.findViewById(R.id.cityname_edittext)).setText(name);
		add.findViewById(R.id.search_button).performClick();
		tap(add, 0);
		return AppHost.back(MainActivity.class);
	}

	/** Taps the i-th name in the hot-city grid. */
	static MainActivity hot(MainActivity main, int i) throws Exception {
		CityAddActivity add = open(main);
		tap(add, i);
		return AppHost.back(MainActivity.class);
	}

	/** Opens the add screen: by the no-city dialog's 现在就去 while it shows, else by the add button. */
	static CityAddActivity open(MainActivity main) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		} else {
			main.findViewById(R.id.editcity_layout).performClick();
		}
		return AppHost.next(CityAddActivity.class);
	}

	static void tap(CityAddActivity add, int i) {
		GridView grid = (GridView) add.findViewById(R.id.hotcity_gridview);
		grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
	}
}
