/*
 * Records activity ids in a back-stack for navigation. push adds an id according to the activity's
 * launchMode and keeps that mode in lastAction, which the next push reads. pop and goBack turn ids
 * back into activities through the engine's getActivityAt, and fall back to id 1 when no entry is
 * left. lastId holds the previous task id, so two pushes with the same task id replace the top
 * instead of stacking.
 */
package lorviDex.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Simple activity back-stack<br>
 * <br>
 */
public final class ActivityStack {
	@Persisted
	private int lastAction;
	private int lastId;
	private Stack history = new Stack();
	private final lorviDex.engine.GameEngine context;

	public ActivityStack(lorviDex.engine.GameEngine host) {
		context = host;
	}

	/**
	 * Replaces the whole history with the list's elements, which must be Integer ids for the casts
	 * in push and pop to work. A null list leaves the history unchanged.
	 */
	public final void restore(List list) {
		if (list == null)
			return;
		history.clear();
		history.addAll(list);
		lorviDex.log.Log.debug("GActivityStack", (new StringBuilder())
				.append("Restored stack: ").append(stackToString(history)).toString());
	}

	public final ArrayList getStack() {
		return new ArrayList(history);
	}

	/**
	 * The top entry is the current activity, so going back needs at least two entries.
	 */
	public final boolean hasHistory() {
		return history.size() > 1;
	}

	public final void push(Activity2 activity) {
		// an empty stack starts over, a repeated task replaces the current item
		if (history.size() == 0)
			activity.launchMode = 3;
		int taskId = activity.getTaskId();
		if (lastId != -1 && lastId == taskId)
			activity.launchMode = 2;
		lastId = taskId;
		int launchMode = activity.launchMode;
		// A previous push in mode 1 marks its entry as temporary, and that entry is popped before
		// the new one is added.
		if (lastAction == 1) {
			lorviDex.log.Log.info("GActivityStack",
					"Remove activity from history");
			history.pop();
		}
		if (launchMode == 2) {
			lorviDex.log.Log
					.info("GActivityStack", "Replacing current with new activity");
			if (history.size() > 0)
				history.pop();
		} else if (launchMode == 3) {
			lorviDex.log.Log.info("GActivityStack", "Clear stack (add)");
			history.clear();
		} else if (launchMode == 4) {
			lorviDex.log.Log.info("GActivityStack", "Clear top");
			// Searches from the bottom for the first entry with this id and removes it and every
			// entry above it. For example, [1, 5, 8, 9] with id 5 becomes [1], and the push below
			// then gives [1, 5].
			int activityLoc = -1;
			int i = 0;
			do {
				if (i >= history.size())
					break;
				if (activity.activityId == ((Integer) history.get(i))
						.intValue()) {
					activityLoc = i;
					break;
				}
				i++;
			} while (true);
			if (activityLoc == -1)
				lorviDex.log.Log.info(
						"GActivityStack",
						(new StringBuilder())
								.append("Id of activity not found in stack: ")
								.append(activity.activityId)
								.append(" - stack not cleaned").toString());
			else
				for (; activityLoc < history.size(); history.remove(-1
						+ history.size()))
					;
		}
		lorviDex.log.Log.info(
				"GActivityStack",
				(new StringBuilder()).append("New stack item: ")
						.append(activity.activityId).toString());
		history.push(Integer.valueOf(activity.activityId));
		lastAction = launchMode;
		lorviDex.log.Log.debug("GActivityStack", (new StringBuilder())
				.append("Current stack: ").append(stackToString(history)).toString());
	}

	private static String stackToString(Stack stack) {
		StringBuilder builder = new StringBuilder();
		for (Integer integer : (Stack<Integer>) stack) {
			builder.append(integer);
			builder.append(", ");
		}
		return builder.toString();
	}

	/**
	 * Removes the top id and resolves it to an activity. Clearing lastAction keeps the next push
	 * from dropping the top entry as temporary.
	 */
	public final Activity2 pop() {
		if (history.size() > 0) {
			lorviDex.log.Log.info("GActivityStack", "Returning current");
			lastAction = 0;
			return context
					.getActivityAt(((Integer) history.pop()).intValue());
		} else {
			lorviDex.log.Log.info("GActivityStack",
					"Stack empty - return to start");
			return context.getActivityAt(1);
		}
	}

	/**
	 * Drops the current entry and then pops the one below it, so both leave the stack. For
	 * example, [1, 5, 8] returns activity 5 and leaves [1].
	 */
	public final Activity2 goBack() {
		if (hasHistory()) {
			lorviDex.log.Log.info("GActivityStack",
					"Removing current and pop item");
			history.pop();
			lastAction = 0;
			return pop();
		} else {
			lorviDex.log.Log.info("GActivityStack",
					"No previous - return to start");
			return context.getActivityAt(1);
		}
	}

}
