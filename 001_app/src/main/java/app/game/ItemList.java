/*
 * Generic ArrayList subclass that adds no members of its own.
 */
package app.game;

import java.util.ArrayList;

public class ItemList<E> extends ArrayList<E> {}
