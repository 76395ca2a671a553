package app.game;

/**
 * Criteria by which ranks are computed.
 */
public enum RankCategory {

	/** The number of empires. */
	EMPIRES,
	/** The economy. */
	ECONOMY,
	/** The population. */
	POPULATION;
	
}
