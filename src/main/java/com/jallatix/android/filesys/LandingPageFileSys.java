/*
 * A Runnable whose run method returns without doing anything.
 */
package com.jallatix.android.filesys;

public class LandingPageFileSys implements Runnable{

	@Override
	public void run() {}
}
