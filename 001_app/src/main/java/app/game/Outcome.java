/*
 * Declares Outcome as a Cursor2 subtype that adds no members.
 */
package app.game;

import java.util.ArrayList;

public class Outcome extends Cursor2 {
	
}
