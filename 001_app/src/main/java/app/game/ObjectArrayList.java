/*
 * Raw, untyped ArrayList subclass with no members of its own.
 */
package app.game;

import java.util.ArrayList;

public class ObjectArrayList extends ArrayList {

};
