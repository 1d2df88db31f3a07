/*
 * Contract for recording either a system event or a custom event, each with accompanying text.
 */
package com.jallatix.android.track;

import com.jallatix.android.utility.SystemEvent;

public interface IJallaTixTrack {

	void trackSystemEvent(SystemEvent eventname, String additional);
	
	void trackCustomerEvent(String eventID, String message);
}
