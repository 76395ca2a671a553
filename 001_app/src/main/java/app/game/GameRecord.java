/*
 * Plain mutable holder for a turn number together with a Player2, an EntityInfo scenario and a
 * Clock settings value, exposed through unchecked getters and setters; the object fields start
 * null and the turn number starts at 0.
 */
package app.game;

public class GameRecord {

    // -- Fields --

    private long turnNumber;
    private Player2 player;
    private EntityInfo scenario;
    private Clock settings;

    // -- Methods --

    public long getTurnNumber() {
        return turnNumber;
    }

    public void setTurnNumber(long turnNumber) {
        this.turnNumber = turnNumber;
    }

    public Player2 getPlayer() {
        return player;
    }

    public void setPlayer(Player2 player) {
        this.player = player;
    }

    public EntityInfo getScenario() {
        return scenario;
    }

    public void setScenario(EntityInfo scenario) {
        this.scenario = scenario;
    }

    public Clock getSettings() {
        return settings;
    }

    public void setSettings(Clock settings) {
        this.settings = settings;
    }
}
