/*
 * Raw ArrayList subtype that adds no members of its own.
 */
package app.game;

import java.util.ArrayList;

public class ObjectList extends ArrayList {
	
  }
