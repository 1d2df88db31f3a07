/*
 * Started service that queues APK downloads on start commands and marks them stopped on stop
 * commands, keeping each task in a static map keyed by the URL's hash code. A timer made in
 * onCreate runs DownPollTask every second, which reads that map through getIters and drives each
 * task, while DownThread workers write progress into the same DownData objects. Each task's
 * Notification and click Intent sit in two more static maps under the same key.
 */
package com.jallatix.android.downloadapk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.ConstantsUtil;
import com.jallatix.android.utility.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class DownService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service cannot be bound and is driven only through start
        // commands.
        return null;
    }

    private final TimerTask timerTask = new DownPollTask(this);
    private Timer timer;
    private static volatile HashMap<Integer, DownData> lstTask = new HashMap<Integer, DownData>();
    static  HashMap<Integer, Notification> mapNot = new HashMap<Integer, Notification>();
    static HashMap<Integer, Intent> mapIntent = new HashMap<Integer, Intent>();

    @Override
    public void onCreate()
    {
        super.onCreate();
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
        context = getApplicationContext();
        nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy()
    {
        // Stops only the polling; worker threads already running keep going.
        timer.cancel();
        super.onDestroy();
    }

    Context context;
    NotificationManager nm;
    // DownThread reports a full disk (23) here
    Handler handler = new Handler()
    {
        // Created with no Looper, the handler binds to the thread creating the service, so
        // messages posted by worker threads are handled there, where showing a Toast is allowed.
        public void handleMessage(Message msg)
        {
            if (msg.what == MobiTaskType.MSG_DOWNLOAD_NOT_ENOUGH_DIRSPACE)
            {
                Toast.makeText(context, "Not enough space...", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private synchronized void addNewTask(Intent intent)
    {
        String url = intent.getStringExtra("DOWN_LOAD_URL");
        
        // The name is the last path segment up to its first dot, e.g. ".../dl/game.v2.apk" gives
        // "game"; the ".apk" suffix is added only when DownThread finishes.
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1).split("\\.")[0];

        Log.e("DownService", "接收到下载命令，url = " + url);
        DownData down = new DownData();
        down.url = url;
        down.id = down.url.hashCode();
        down.file = new File(FileUtil.getInstance().getFileDir(context) + File.separator + fileName);
        down.state = 0;
        down.handler = handler;
        // Requests with the same URL hash share one task, so a repeat is only logged while the
        // first is still in the map.
        if (lstTask.get(down.id) != null)
        {
            Log.e("DownService", "此下载任务已经存在");
        } else
        {
            lstTask.put(down.id, down);
            Intent notifyIntent = new Intent(context.getApplicationContext(), InnerWebViewActivity.class);
            notifyIntent.putExtra("GO_ACTIVITY_KEY_DOWNLOADID", down.url.hashCode());
            notifyIntent.putExtra("GO_ACTIVITY_KEY", "GO_ACTIVITY_KEY_DOWNLOAD");
            notifyIntent.putExtra("FILE_NAME", down.file.getName());
            // A unique action keeps each task's Intent distinct under Intent equality, so request
            // code 0 with FLAG_UPDATE_CURRENT does not overwrite another task's extras.
            notifyIntent.setAction("" + System.currentTimeMillis());
            Notification notification = new Notification(android.R.drawable.stat_sys_download, "【" + down.file.getName() + "】下载中", System.currentTimeMillis());
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Alert only on the first post, since DownPollTask re-posts this notification every
            // second.
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            notification.setLatestEventInfo(context.getApplicationContext(), "下载通知", "【" + down.file.getName() + "】下载中" + "0%", pendingIntent);
            nm.notify(down.url.hashCode(), notification);
            mapNot.put(down.url.hashCode(), notification);
            mapIntent.put(down.url.hashCode(), notifyIntent);
        }
    }

    final synchronized Iterator<DownData> getIters()
    {
        // The iterator is over the live map values, so removing through it deletes the task.
        return lstTask.values().iterator();
    }

    private synchronized void stopTask(Intent intent)
    {
        // Falls back to -1 when no id is sent; ids not in the map are ignored.
        int down_id = intent.getIntExtra("down_id", -1);
        if (lstTask != null && !lstTask.isEmpty())
        {
            if (lstTask.get(down_id) != null)
            {
                Log.e("DownService", "接收到停止命令、、down_id = " + down_id + ";name=" + lstTask.get(down_id).file.getName());
                // This only marks the task. DownThread leaves its read loop on seeing state 2, and
                // the next poll cancels the notification and removes the task, even if no worker
                // was started yet.
                lstTask.get(down_id).state = 2;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent carries no command and is skipped.
        if (intent != null)
        {
            int cmd = intent.getIntExtra("CMD", -1);
            switch (cmd)
            {
            case ConstantsUtil.DownState.DOWN_STATE_START: // start a download
                Log.e("DownService", "接收到命令、、准备下载");
                addNewTask(intent);
                break;
            case ConstantsUtil.DownState.DOWN_STATE_STOPED: // stop a download
                Log.e("DownService", "接收到命令、、停止下载");
                stopTask(intent);
                break;

            default:
                break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
