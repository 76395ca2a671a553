/*
 * An untyped ArrayList that adds no members or behaviour of its own.
 */
package app.game;

import java.util.ArrayList;

public class Cursor2 extends ArrayList {
};
