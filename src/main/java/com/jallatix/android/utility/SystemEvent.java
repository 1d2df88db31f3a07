/*
 * Five event kinds as plain enum constants, with no fields or methods.
 */
package com.jallatix.android.utility;

public enum SystemEvent {
	
	CustomerEvent,
	
	AppLaunchingEvent,
	
	AppTeminatingEvent,
	
	ObjEntryingEvent,
	
	ObjLeaveingEvent
}
