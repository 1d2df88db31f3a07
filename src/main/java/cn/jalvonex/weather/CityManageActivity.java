/*
 * Lets the user reorder and delete saved cities, shown as a multiple-choice drag-and-drop list.
 * The list shows names copied from the shared Constants.cityList. A deletion removes the matching
 * CityInformation rows through the bound DatabaseService and drops the city's cached weather. A
 * background thread then posts to handler one second later, so refresh() can rebuild the adapter
 * without the deleted names. On the back key the current list order is written back as OrderId
 * values before the activity finishes; database calls rely on the service connection from onCreate
 * having arrived.
 */
package cn.jalvonex.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.converter.dragdrop.DragListener;
import cn.jalvonex.weather.converter.dragdrop.DragNDropListView;
import cn.jalvonex.weather.converter.dragdrop.DropListener;
import cn.jalvonex.weather.converter.dragdrop.ListAdapter;
import cn.jalvonex.weather.converter.dragdrop.RemoveListener;
import cn.jalvonex.weather.database.DatabaseOperatorBean;
import cn.jalvonex.weather.database.DatabaseService;

import java.util.ArrayList;
import java.util.List;

public class CityManageActivity extends Activity {

	private static String MY_TAG = "CityManageActivity";
	/**
	 * Refers to the same list object as Constants.cityList; it is read here, not copied.
	 */
	private List<CityCoordinateBean> cityList = Constants.cityList;
	/**
	 * Names shown by the adapter. Checked-item ids are used as positions in this list, and its
	 * order is what onKeyDown saves as OrderId.
	 */
	private List<String> cityNameList = new ArrayList<String>();
	private ListAdapter adapter;
	private DatabaseService databaseService;
	private DragNDropListView listView;
	private Button delButton;
	/**
	 * Collects every name deleted while this activity lives; refresh removes all of them from
	 * cityNameList each time it runs.
	 */
	private List<String> deletedCityNames = new ArrayList<String>();
	private ProgressDialog dialog;

	/**
	 * Until onServiceConnected runs, databaseService is null, so deleteCity and onKeyDown depend
	 * on binding having completed.
	 */
	private ServiceConnection databaseServiceConn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			databaseService = ((DatabaseService.DatabaseBinder) service).getService();
			Log.i(MY_TAG, "DatabaseService Connect Success");
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			databaseService = null;
			Log.i(MY_TAG, "DatabaseService Disconnect Success");
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.citymanage_layout);
		// 绑定、初始化数据库Service
		bindService(new Intent(this, DatabaseService.class), databaseServiceConn, BIND_AUTO_CREATE);
		dialog = new ProgressDialog(CityManageActivity.this);
		// Copies names in the shared list's order, so row i of the list view starts out matching
		// Constants.cityList entry i.
		for (int i = 0; i < cityList.size(); i++) {
			cityNameList.add(cityList.get(i).getCityName());
		}

		delButton = (Button) findViewById(R.id.delete_button);
		delButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				listView = (DragNDropListView) findViewById(R.id.listview_city);
				// deleteCity uses these ids as indexes into cityNameList.
				final long[] items = listView.getCheckItemIds();
				// Clicks do nothing while Constants.isDeleteFlag is false.
				if (Constants.isDeleteFlag) {
					if (items.length > 0) {
						AlertDialog alertDialog = new AlertDialog.Builder(CityManageActivity.this).setTitle("是否要删除所选城市").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								deleteCity(items);
								// Keeps the button disabled until refresh() re-enables it, so a
								// second delete cannot start before the list is rebuilt.
								delButton.setClickable(false);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						}).create();// 创建对话框
						alertDialog.show();// 显示对话框
					} else {
						AlertDialog alertDialog = new AlertDialog.Builder(CityManageActivity.this).setTitle("请选择要删除的城市").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						}).create();// 创建对话框
						alertDialog.show();// 显示对话框
					}
				}
			}
		});

		listView = (DragNDropListView) findViewById(R.id.listview_city);
		adapter = new ListAdapter(this, android.R.layout.simple_list_item_multiple_choice, cityNameList);
		// A zero color hint is fully transparent.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		listView.setLongClickable(true);
		// 设置监听事件函数
		listView.setDropListener(mDropListener);
		listView.setRemoveListener(mRemoveListener);
		listView.setDragListener(mDragListener);
		// With child views unfocusable, row clicks reach the list and toggle the check state.
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// refresh sets this to true after a deletion, so it shows whether a deletion was applied
		// since this screen last resumed.
		Constants.isDelFlag=false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		// Menu item 0 runs the same confirm-then-delete flow as the delete button, but without the
		// isDeleteFlag check and without disabling the button.
		case 0:
			listView = (DragNDropListView) findViewById(R.id.listview_city);
			final long[] items = listView.getCheckItemIds();
			if (items.length > 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("是否要删除所选城市").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						deleteCity(items);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).create();// 创建对话框
				alertDialog.show();// 显示对话框
			} else {
				AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("请选择要删除的城市").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				}).create();// 创建对话框
				alertDialog.show();// 显示对话框
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * For each checked position, takes the name at cityNameList[position] and handles every
	 * Constants.cityList entry with that name. It deletes the CityInformation row matched by
	 * weather id, name and full name, and removes the coordinate-keyed weatherBeanMap entry.
	 * Constants.cityList itself is not changed here. The name is queued in deletedCityNames, and a
	 * message 1 one second later makes handler call refresh. The return value is always false.
	 */
	private boolean deleteCity(long[] items) {
		boolean flag = false;
		for (int i = 0; i < items.length; i++) {
			// Converts the long id through its decimal string; id 2 becomes index 2, the third
			// displayed name.
			int position = Integer.parseInt(String.valueOf(items[i]));
			for (int j = 0; j < cityList.size(); j++) {
				String cityName = cityList.get(j).getCityName();
				// cityNameList is not modified inside this loop, so every id refers to the list as
				// displayed when the dialog was confirmed.
				String checkedName = cityNameList.get(position);
				if (cityName == checkedName || cityName.equals(checkedName)) {
					CityCoordinateBean cityBean = cityList.get(j);
					DatabaseOperatorBean bean = new DatabaseOperatorBean();
					bean.setStrTableName("CityInformation");
					bean.setStrWhere(" Weatherid = ? AND CityName = ? AND CityFullName = ?");
					bean.setStrWhereArgs(new String[] { cityBean.getWeatherid(), cityBean.getCityName(), cityBean.getCityFullName() });
					databaseService.deleteData(bean);
					// Key is X and Y joined by an underscore; coordinates "12" and "34" give
					// "12_34".
					Constants.weatherBeanMap.remove(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
				}
			}
			deletedCityNames.add(cityNameList.get(position));
		}
		// Only posts message 1 from a background thread; handler then runs refresh on the thread
		// that created it. The loop exits after the first send and repeats only if sleeping or
		// sending throws.
		new Thread() {
			public void run() {
				while (true) {
					try {
						sleep(1000);
						Message msg = new Message();
						msg.what = 1;
						handler.sendMessage(msg);
						break;

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
		return flag;
	}

	/**
	 * Removes every deleted name from cityNameList, sets a fresh adapter and re-enables the delete
	 * button. removeAll drops all equal strings, so two cities sharing a name vanish from the list
	 * together.
	 */
	public void refresh() {
		Constants.isDelFlag=true;
		cityList = Constants.cityList;
		cityNameList.removeAll(deletedCityNames);
		adapter = new ListAdapter(this, android.R.layout.simple_list_item_multiple_choice, cityNameList);
		listView.setAdapter(adapter);
		delButton.setClickable(true);
	}

	/**
	 * Message 1 triggers refresh; message 2 only sets Constants.isManagerCity; other codes are
	 * ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {

				case 1:
					refresh();
					break;
				case 2:
					Constants.isManagerCity=true;
					break;
				}
			}
			super.handleMessage(msg);
		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The updates below run on this same thread, so the dismiss message posted here is
			// handled only after they finish.
			initProgressDialog();			
			// 返回时更新数据库中城市的排序信息
			for (int i = 0; i < cityNameList.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("OrderId", i + 1);
				DatabaseOperatorBean bean = new DatabaseOperatorBean();
				bean.setStrTableName("CityInformation");
				bean.setValues(values);
				bean.setStrWhere("CityName=?");
				bean.setStrWhereArgs(new String[] { cityNameList.get(i) });
				databaseService.updateData(bean);
			}
			// Shared flag telling other screens that the city list was managed.
			Constants.isManagerCity = true;
			for (int i = 0; i < Constants.cityList.size() && i < 10; i++) {
			}
			// 点击物理返回键销毁activity
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts runnable after 1 ms; it sends message 1 to mHandler, which dismisses the dialog. The
	 * dialog therefore stays up only while the main thread is busy before that message runs.
	 */
	public void initProgressDialog() {
		dialog = new ProgressDialog(CityManageActivity.this);
		dialog.setMessage("载入中，请稍候...");
		dialog.show();
		mHandler.postDelayed(runnable, 1);
	}

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}

	};

	/**
	 * Only what == 1 is handled, dismissing the dialog if one exists.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (dialog != null)
					dialog.dismiss();
				break;
			default:
				break;
			}
		}

	};

	// Drag Drop function start
	private DropListener mDropListener = new DropListener() {
		@Override
		public void onDrop(int from, int to) {
			// adapter is declared as ListAdapter, so this check fails only when adapter is null.
			if (adapter instanceof ListAdapter) {
				adapter.onDrop(from, to);
				// Redraws the visible rows so the moved item shows in its new position.
				listView.invalidateViews();
			}
		}
	};

	private RemoveListener mRemoveListener = new RemoveListener() {
		public void onRemove(int which) {
			if (adapter instanceof ListAdapter) {
				adapter.onRemove(which);
				listView.invalidateViews();
			}
		}
	};

	private DragListener mDragListener = new DragListener() {

		// Color for the dragged row. defaultBackgroundColor saves the row's cache background on
		// start so onStopDrag can restore it, which needs start and stop called in pairs.
		int backgroundColor = Color.DKGRAY;
		int defaultBackgroundColor;

		@Override
		public void onDrag(int x, int y, ListView listView) {
			// do nothing
		}

		@Override
		public void onStartDrag(View itemView) {
			// Hides the row in place while it is being dragged.
			itemView.setVisibility(View.INVISIBLE);
			defaultBackgroundColor = itemView.getDrawingCacheBackgroundColor();
			itemView.setBackgroundColor(backgroundColor);
		}

		@Override
		public void onStopDrag(View itemView) {
			itemView.setVisibility(View.VISIBLE);
			itemView.setBackgroundColor(defaultBackgroundColor);
		}

	};

	// Drag Drop function end

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the bindService call in onCreate.
		unbindService(databaseServiceConn);
	}

}
