/*
 * Runs on the service's timer once a second and moves each queued download on by its state.
 * Waiting tasks get a worker thread and running ones get a refreshed progress notification.
 * Finished or stopped tasks have their notification cancelled and are dropped. Removal goes
 * through the iterator over the task map's values, so it deletes the entry from that map. A
 * completed task also hands the saved package to the system installer.
 */
package com.jallatix.android.downloadapk;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LinuxCMDUtil;

import java.io.File;
import java.util.Iterator;
import java.util.TimerTask;

class DownPollTask extends TimerTask {

    DownPollTask(DownService service) {
        super();
        this.service = service;
    }
    final DownService service;
    private volatile Iterator<DownData> iters;

    @Override
    public void run() {
        iters = service.getIters();
        while (iters.hasNext()) {
            DownData down = iters.next();
            if (down != null) {
                if (down.state == 0) {
                    // State becomes 1 once the thread is started, so the next tick does not start
                    // a second worker for the same task.
                    new Thread(new DownThread(down)).start();
                    down.state = 1;
                } else {
                    if (down.state == 3) {
                        // download complete: launch the installer
                        String file = FileUtil.getInstance().getFileDir(service.context)
                                + File.separator + down.file.getName() + ".apk";
                        Log.i("DownService", "接收到命令、、file = " + file);
                        LinuxCMDUtil.changeFilePermission(file);
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(file)),
                                "application/vnd.android.package-archive");
                        service.context.startActivity(intent);
                        service.nm.cancel(down.url.hashCode());
                        iters.remove();
                    } else if (down.state == 2) {
                        service.nm.cancel(down.url.hashCode());
                        iters.remove();
                    } else {
                        // The Notification and click Intent were stored under the URL hash when
                        // the task was added; the percent shown is the worker's latest downIndex.
                        Notification notification = DownService.mapNot.get(down.url
                                .hashCode());

                        PendingIntent pendingIntent = PendingIntent.getActivity(service.context
                                .getApplicationContext(), 0, DownService.mapIntent.get(down.url
                                .hashCode()), PendingIntent.FLAG_UPDATE_CURRENT);

                        notification.setLatestEventInfo(service.context
                                .getApplicationContext(), "下载通知",
                                "【" + down.file.getName() + "】下载中"
                                        + down.downIndex + "%", pendingIntent);
                        service.nm.notify(down.url.hashCode(), notification);
                    }
                }
            }
        }
    }
}
