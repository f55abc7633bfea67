/*
 * Registry of live base activities keyed by increasing ids, plus a set of ids marked to be
 * finished later. All methods are synchronized on the one instance. Finishing never removes an
 * entry; that happens only through removeActivity.
 */
package com.velvaro.quick.android.app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every base activity under the id it got in onCreate, and a set of ids waiting to be
 * finished together. Finishing goes through the activity's own finishActivity().
 */
public class ActivityManager {

	private static final ActivityManager instance = new ActivityManager();
	/**
	 * Insertion order is kept, so finishApplication finishes the oldest activity first.
	 */
	private final Map<Long, BaseActivityInterface> activitys = new LinkedHashMap<Long, BaseActivityInterface>();
	private final Set<Long> waitFinishActivitys = new HashSet<Long>();
	private long nextId = 0;

	public static ActivityManager getInstance() {
		return instance;
	}

	public synchronized long putActivity(BaseActivityInterface activity) {
		// Ids start at 1 and are never reused.
		activitys.put(++nextId, activity);
		return nextId;
	}

	public synchronized void removeActivity(long activityId) {
		activitys.remove(activityId);
	}

	public synchronized void finishActivity(long activityId) {
		BaseActivityInterface activity = activitys.get(activityId);
		// Unknown or removed ids are skipped.
		if (activity != null) {
			activity.finishActivity();
		}
	}

	public synchronized void finishActivitys(Set<Long> activityIds) {
		// The loop runs over a copy, so it is not over a live set that changes while activities
		// finish, such as the key set that finishApplication passes.
		for (long activityId : new ArrayList<Long>(activityIds)) {
			finishActivity(activityId);
		}
	}

	public synchronized void finishActivitys(long[] activityIds) {
		for (long activityId : activityIds) {
			finishActivity(activityId);
		}
	}

	public synchronized void finishAllWaitingActivity() {
		finishActivitys(waitFinishActivitys);
		// The set is cleared after finishing, so each marked id is finished at most once through
		// this call.
		waitFinishActivitys.clear();
	}

	/** 结束所有activity */
	public synchronized void finishApplication() {
		finishActivitys(activitys.keySet());
	}

	public synchronized void finishOtherActivitys(long activityId) {
		// A copy again; the given id is kept.
		for (long id : new ArrayList<Long>(activitys.keySet())) {
			if (id != activityId) {
				finishActivity(id);
			}
		}
	}

	public synchronized void clearWaitFinishActivitys() {
		waitFinishActivitys.clear();
	}

	public synchronized void putToWaitFinishActivitys(long activityId) {
		waitFinishActivitys.add(activityId);
	}

	public synchronized boolean removeFromWaitFinishActivitys(long activityId) {
		return waitFinishActivitys.remove(activityId);
	}
}
