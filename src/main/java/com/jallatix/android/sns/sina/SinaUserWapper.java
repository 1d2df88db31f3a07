/*
 * Holds one page of a user listing: the users, the cursors of the pages after and before it, and
 * the total count. All four are set once in the constructor and only read back.
 */
package com.jallatix.android.sns.sina;

import java.io.Serializable;
import java.util.List;

/**
 * 分页的用户列表：users 以及 next_cursor、previous_cursor、total_number
 *
 */
public class SinaUserWapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SinaUser> users;
	private long nextCursor;
	private long previousCursor;
	private long totalNumber;

	public SinaUserWapper(List<SinaUser> users, long nextCursor, long previousCursor, long totalNumber) {
		// The list is kept by reference, so the caller's later changes to it show through
		// getUsers.
		this.users = users;
		this.nextCursor = nextCursor;
		this.previousCursor = previousCursor;
		this.totalNumber = totalNumber;
	}

	public List<SinaUser> getUsers() {
		return users;
	}

	public long getNextCursor() {
		return nextCursor;
	}

	public long getPreviousCursor() {
		return previousCursor;
	}

	public long getTotalNumber() {
		return totalNumber;
	}

	@Override
	public String toString() {
		return "SinaUserWapper [users=" + users + ", nextCursor=" + nextCursor + ", previousCursor="
				+ previousCursor + ", totalNumber=" + totalNumber + "]";
	}

}
