/*
 * Runnable that, when run, hands its parameter map to JallaTixTrack under the USER_TRACK kind, so
 * that work can be deferred to whatever executes it.
 */
package com.jallatix.android.track;

import java.util.HashMap;

class UserTrackTask implements Runnable {
	private final HashMap trackParams;

	final JallaTixTrack jallaTixTrack;

	UserTrackTask(final JallaTixTrack jallaTixTrack,
			final HashMap trackParams) {
		this.jallaTixTrack = jallaTixTrack;
		this.trackParams = trackParams;
	}

	@Override
	public void run() {
		jallaTixTrack.sendJallaTixTrack(JallaTixTrack.TRACK_KIND.USER_TRACK,
				this.trackParams);
	}
}
