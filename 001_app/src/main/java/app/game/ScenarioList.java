package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public class ScenarioList extends ArrayList<ScenarioData> implements Serializable {

	public ScenarioList() {
		super();
	}

	/**
	 * Linear search returning the first scenario whose name equals the argument, or null; every
	 * element needs a non-null name.
	 */
	public ScenarioData findByName(String name) {
		for (int i=0; i < size(); i++) {
			if (get(i).getName().equals(name)) {
				return get(i);
			}
		}
		return null;
	}

}
