/*
 * Shows a settings screen with three display switches: temperature, week and hours. On create it
 * binds the database service, finds the views, then checks boxes from the setting cached in
 * Constants.settingBeanMap. The save button writes each switch as "1" or "0" into the SetInfo
 * table through the service and refreshes the shared map and list. The back key shows a loading
 * dialog, sets Constants.isSettingCity and finishes; mHandler dismisses the dialog shortly after.
 */
package cn.jalvonex.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.database.DatabaseOperatorBean;
import cn.jalvonex.weather.database.DatabaseService;

/**
 * 设置界面类
 * 
 */

public class SettingsActivity extends Activity {

	/**
	 * database服务
	 */
	private DatabaseService databaseService;

	/**
	 * Loading dialog shown on back; initProgressDialog replaces it and mHandler dismisses
	 * whichever one is current.
	 */
	private ProgressDialog dialog;

	/**
	 * 相关的组件
	 */
	// 设置
	private TextView settingview;

	// 温度
	private TextView temperatureview;

	// 温度开关
	private CheckBox fflag;

	// 时间
	private TextView timeview;

	// 星期开关
	private CheckBox weekflag;

	// 小时
	private CheckBox hoursflag;

	// 关于
	private TextView aboutview;

	private RelativeLayout about;

	private Button saveButton;

	// Settingbean
	private SettingBean settingBean;

	// 用以标记开关转动
	private boolean checkflag = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 设置布局
		setContentView(R.layout.setting);

		// 打开database服务
		Intent intent = new Intent(this, DatabaseService.class);
		// bindService returns before the connection exists, so databaseService stays null until
		// onServiceConnected runs.
		bindService(intent, databaseServiceConn, Context.BIND_AUTO_CREATE);

		// Only a placeholder; initProgressDialog creates the dialog that is actually shown.
		dialog = new ProgressDialog(this);
		// 获取组件
		getControlInstance();

		// 查看设置
		viewSetting();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 获取组件的实例
	 */
	public void getControlInstance() {
		about = (RelativeLayout) findViewById(R.id.about_line);

		// 四个文本框
		settingview = (TextView) findViewById(R.id.setting_textview);
		temperatureview = (TextView) findViewById(R.id.temperature_view);
		timeview = (TextView) findViewById(R.id.time_view);
		aboutview = (TextView) findViewById(R.id.about_view);

		// 三个开关
		fflag = (CheckBox) findViewById(R.id.F_value);
		weekflag = (CheckBox) findViewById(R.id.week_value);
		hoursflag = (CheckBox) findViewById(R.id.hours_value);

		// 保存按钮
		saveButton = (Button) findViewById(R.id.save_button);

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// saveSetting returns true in every path, so the toast always follows it.
				saveSetting();

				showToast("保存成功");
			}
		});

		// 设置字体颜色
		Spannable setting_span = (Spannable) settingview.getText();
		// The cast needs the view's text to be Spannable, or it throws ClassCastException; the
		// span colours the first two characters, so the text must be at least that long.
		setting_span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		Spannable temperature_span = (Spannable) temperatureview.getText();
		// The remaining labels colour their first four characters.
		temperature_span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		Spannable time_span = (Spannable) timeview.getText();
		time_span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		Spannable about_span = (Spannable) aboutview.getText();
		about_span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 设置“关于”监听事件
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent it = new Intent(SettingsActivity.this,
						AboutActivity.class);
				startActivity(it);
			}
		});

	}

	/**
	 * 把第一步数据库中的开关信息打开。
	 */
	public void viewSetting() {

		// With no entry under "setting", every checkbox keeps its layout default.
		settingBean = Constants.settingBeanMap.get("setting");

		if (null != settingBean && !"".equals(settingBean)) {

			String tempflags = settingBean.getTemperature();

			// Only the value "1" checks the box; "0", null or anything else leaves it unchanged.
			if (tempflags == "1" || "1".equals(tempflags)) {
				fflag.setChecked(true);
			}

			String weekflags = settingBean.getWeek();

			if (weekflags == "1" || "1".equals(weekflags)) {
				weekflag.setChecked(true);
			}

			String hoursflags = settingBean.getHours();

			if (hoursflags == "1" || "1".equals(hoursflags)) {
				hoursflag.setChecked(true);
			}
		}

	}

	/**
	 * 添加监听后退按钮事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key shows the dialog, sets the shared flag and closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			initProgressDialog();
			Constants.isSettingCity = true;
			finish();
		}
		// Returning true for every key code marks all key events as handled.
		return true;
	}

	/**
	 * 保存设置
	 */
	public boolean saveSetting() {
		ContentValues values = new ContentValues();

		// A fresh bean means each save records all three switches, not just the ones changed.
		settingBean = new SettingBean();

		// checkflag is reused as a scratch value for each checkbox in turn.
		checkflag = fflag.isChecked();

		if (checkflag) {
			settingBean.setTemperature("1");
		} else {
			settingBean.setTemperature("0");
		}

		checkflag = weekflag.isChecked();

		if (checkflag) {
			settingBean.setWeek("1");
		} else {
			settingBean.setWeek("0");
		}

		checkflag = hoursflag.isChecked();

		if (checkflag) {
			settingBean.setHours("1");
		} else {
			settingBean.setHours("0");
		}

		// The keys are the SetInfo column names; each value is "1" or "0".
		values.put("TempView", settingBean.getTemperature());
		values.put("WeekView", settingBean.getWeek());
		values.put("HoursView", settingBean.getHours());

		DatabaseOperatorBean operatorBean = new DatabaseOperatorBean();
		operatorBean.setStrTableName("SetInfo");
		operatorBean.setValues(values);

		// The delete on SetInfo runs before the insert, so the row written next is not affected by
		// it.
		del();
		databaseService.insertData(operatorBean);
		// 把设置放入map中
		Constants.settingBeanMap.put("setting", settingBean);

		// 把设置放入list
		Constants.settingBeanList.clear();
		// After clearing, the list holds exactly one bean: the one just saved.
		Constants.settingBeanList.add(settingBean);

		return true;
	}

	/**
	 * 数据库删除数据
	 */
	public void del() {
		// Only the table name is set; no values are given.
		DatabaseOperatorBean operatorBean = new DatabaseOperatorBean();
		operatorBean.setStrTableName("SetInfo");
		databaseService.deleteData(operatorBean);
	}

	/**
	 * 提示toast信息
	 */
	public void showToast(CharSequence msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 跳转之前的进度条显示
	 */
	public void initProgressDialog() {
		dialog = new ProgressDialog(this);

		dialog.setMessage("载入中，请稍候...");

		dialog.show();

		// After 1 ms the runnable sends message 1 to this handler, which dismisses the dialog;
		// finish() in onKeyDown runs right after this returns.
		mHandler.postDelayed(runnable, 1);

	}

	/**
	 * 连接database服务通道
	 */
	private ServiceConnection databaseServiceConn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder must be a DatabaseService.DatabaseBinder, or this cast throws.
			databaseService = ((DatabaseService.DatabaseBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// From here until a new connection, database calls from this screen have no service to
			// use.
			databaseService = null;
		}
	};

	/**
	 * runnable用来在1毫秒后关闭dialog
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			// 1 is the only code handleMessage acts on.
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	};

	/**
	 * 进度条消息通道
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The guard skips dismissal if no dialog was created.
				if (dialog != null) {
					dialog.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * 服务的断开
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Matches the bindService call in onCreate.
		unbindService(databaseServiceConn);
	}

}
