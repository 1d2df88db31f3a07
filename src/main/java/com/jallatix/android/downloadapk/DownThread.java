/*
 * Downloads one task's URL into its file on a worker thread, resuming from the file's current
 * length with a Range header, and writes progress and state back into the shared DownData. Before
 * reading it checks free storage; if there is too little, it messages the task's handler and marks
 * the task stopped. A full download renames the file with an ".apk" suffix and sets state 3. A
 * stop request ends the loop early, and any exception resets the task to state 0.
 */
package com.jallatix.android.downloadapk;

import android.os.Message;
import android.os.StatFs;
import android.util.Log;

import com.jallatix.android.manager.MobiTaskType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownThread implements Runnable
{
    private DownData taskData;

    public DownThread(DownData taskData)
    {
        super();
        this.taskData = taskData;
    }

    @Override
    public void run()
    {
        InputStream is = null;
        RandomAccessFile oSavedFile = null;
        try
        {
            long downLoadFileSize;
            int fileSize;
            Log.e("DownService", "开始下载：" + taskData.downIndex);
            HttpURLConnection conn = (HttpURLConnection) new URL(taskData.url).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(4000);
            conn.setReadTimeout(4000);
            conn.setRequestMethod("GET");
            // Bytes already on disk from an earlier run are the resume point, e.g. 300 saved bytes
            // send "bytes=300-".
            downLoadFileSize = taskData.file.length();
            // 设置续传的位置
            conn.setRequestProperty("RANGE", "bytes=" + downLoadFileSize + "-");
            // For a partial response this is the length of the remaining bytes, not of the whole
            // file.
            fileSize = conn.getContentLength();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                // the server ignored the range and sends the whole file: start the file again
                taskData.file.delete();
            }
            int mb = conn.getContentLength() / 1048576;
            StatFs sf = new StatFs(taskData.file.getParentFile().getAbsolutePath());
            // Free space in MB. When it rounds to 0, the branch below redoes both sizes in KB,
            // e.g. 4096-byte blocks with 100 free give 0 MB here and 400 KB there.
            int aValibleSpace = sf.getBlockSize() / 1024 * sf.getAvailableBlocks() / 1024;
            if (aValibleSpace <= 0)
            {
                aValibleSpace = (sf.getBlockSize() * sf.getAvailableBlocks() / 1024);
                mb = (conn.getContentLength() / 1024);
            }
            if (mb >= aValibleSpace)
            {
                // not enough free space
                Message msg = taskData.handler.obtainMessage();
                msg.what = MobiTaskType.MSG_DOWNLOAD_NOT_ENOUGH_DIRSPACE;
                taskData.handler.sendMessage(msg);
                taskData.state = 2;
                return;
            }
            // totalSize holds MB or KB depending on which branch ran above.
            taskData.totalSize = mb;
            is = conn.getInputStream();
            if (is == null)
            {
                throw new Exception("stream is null");
            }
            
            if (is != null)
            {
                oSavedFile = new RandomAccessFile(taskData.file, "rwd");
                // Seeking to the end appends new bytes after the resumed part; after the delete
                // above the length is 0.
                oSavedFile.seek(taskData.file.length());
                byte[] buffer = new byte[4096];
                int downLen = -1;
                long downLoadFileSizeTemp = taskData.file.length();
                // 设置文件总长度
                int totalLength = (int) (fileSize + taskData.file.length());
                if (totalLength <= 0)
                {
                    throw new Exception("totalLength < 0");
                }

                // State is checked before each read, so a stop from DownService ends the download
                // after the current read.
                while (taskData.state != 2 && (downLen = is.read(buffer)) != -1)
                {

                    if (totalLength < downLoadFileSizeTemp || downLoadFileSizeTemp < 0 || totalLength <= 0)
                    {
                        throw new Exception("totalLength < downLoadFileSize || downLoadFileSize < 0 || totalLength <= 0");
                    }
                    oSavedFile.write(buffer, 0, downLen);
                    downLoadFileSizeTemp += downLen;
                    // The product is taken in long before dividing, so the percent does not
                    // overflow for large files; 1000 of 1000 bytes gives 100.
                    taskData.downIndex = (int) (downLoadFileSizeTemp * 100 / totalLength);
                    Log.e("DownService", "已经下载" + taskData.file.getName() + "：" + taskData.downIndex);
                }
                // Only an exact 100 counts as complete. A stopped or short download keeps the
                // unsuffixed partial file, which the next start for that URL resumes from.
                if (taskData.downIndex == 100)
                {
                    taskData.file.renameTo(new File(taskData.file.getPath() + ".apk"));
                    taskData.state = 3;
                    Log.e("DownService", "下载完成");
                } else
                {
                    Log.e("DownService", "停止下载");
                }
            }
            
        } catch (Exception e)
        {
            e.printStackTrace();
            // back to the start state so the task is retried
            taskData.state = 0;
            Log.e("DownService", "远程数据读取失败");
        } finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (oSavedFile != null)
            {
                try
                {
                    oSavedFile.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

}
