package app.game;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of land nodes. ArrayList is already Serializable, so the interface adds no behaviour.
 */
public class ConnectionList extends ArrayList<LandNode> implements Serializable {

};
