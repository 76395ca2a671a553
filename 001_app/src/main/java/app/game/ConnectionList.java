package app.game;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Raw untyped list. ArrayList is already Serializable, so the interface adds no behaviour.
 */
public class ConnectionList extends ArrayList implements Serializable {

};
