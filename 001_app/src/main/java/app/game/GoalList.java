package app.game;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Currently just an extension of List.
 */
public class GoalList extends ArrayList implements Serializable {

	/**
	 * Builds a new list on each call, with StandardScoring first and DominationGoal second.
	 */
	public static GoalList createDefaults() {
		// create goals...
		GoalList goals = new GoalList();
		goals.add(new StandardScoring());
		goals.add(new DominationGoal());
		return goals;
	}

}
