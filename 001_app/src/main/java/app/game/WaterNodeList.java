package app.game;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A list of water nodes.
 */
public class WaterNodeList extends ArrayList<NeighborHolder> {

	/** True when both lists hold a same water node. */
	public boolean intersects(WaterNodeList other) {
		return !Collections.disjoint(this, other);
	}
}
