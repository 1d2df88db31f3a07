/*
 * Runs the file system's image-cache cleanup on its own thread.
 */
package com.jallatix.android.filesys;

class ClearCacheThread extends Thread {

	final JallaTixFileSys fileSys;

	ClearCacheThread(JallaTixFileSys fileSys) {
		this.fileSys = fileSys;
	}

	@Override
	public void run() {
		fileSys.clearCacheImg();
	}

}
