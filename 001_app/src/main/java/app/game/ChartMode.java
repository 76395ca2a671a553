/*
 * Enumerates four chart modes: scenario, world, entity and diplomacy.
 */
package app.game;

public enum ChartMode {
	SCENARIO, WORLD, ENTITY, DIPLOMACY
}
