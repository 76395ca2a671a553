package app.game;

import java.util.ArrayList;

/**
 * A list of water nodes.
 */
public class WaterNodeList extends ArrayList<NeighborHolder> {
}
