package app.game;

import java.util.ArrayList;

/**
 * List for storing arbitrary data.
 */
public class ObjectList2 extends ArrayList {

}
