/*
 * An empty ArrayList subclass with raw element types that adds no members of its own.
 */
package app.game;

import java.util.ArrayList;

public class AccountKey
extends ArrayList {
}
