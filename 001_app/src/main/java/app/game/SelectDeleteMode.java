/*
 * Two modes, select or delete, with no fields or behaviour.
 */
package app.game;

public enum SelectDeleteMode {
	
  SELECT, DELETE        
  }
