/*
 * A raw ArrayList base, marked Serializable, for subclasses to extend.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class TypedList2 extends ArrayList implements Serializable {}
