/*
 * Mutable record of one download, shared by the service that queues it, the polling timer task and
 * the worker thread.
 */
package com.jallatix.android.downloadapk;

import android.os.Handler;

import java.io.File;
import java.io.Serializable;

public class DownData implements Serializable
{
	public String url;
	public int id;
	public File file;
	// 0 = waiting to start, 1 = downloading, 2 = stopped, 3 = complete
	public int state;
	public int downIndex;
	public int downSize;
	public int totalSize;
	public Handler	handler;
}
