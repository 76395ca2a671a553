/*
 * Serializable set of options for one match: map, scenario and description, team play,
 * participation, world generation, restrictions and schedule. Besides the plain getters and
 * setters, it offers alias getters read by the game rules, alias setters used by the new-game
 * panel, and inverted setters for the single-player menu. These aliases map onto the same fields,
 * so a value set through one name is seen through every other name for it. Defaults describe a
 * rated, human-only match without clans, trading, legacy or extended actions.
 */
package app.game;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default computed one changes when fields are added or
 * removed, and earlier serialized forms then fail to read back.
 */
public class MatchSettings implements Serializable
{
    private String map;
    private String scenario;
    private String description;

    // teams
    private boolean teamPlay = false;

    // participation
    private boolean lateJoinable = true;
    /**
     * rated, noClans and humanOnly start true, and so does lateJoinable above.
     */
    private boolean rated = true;
    private boolean noClans = true;
    private boolean humanOnly = true;

    // world generation
    private boolean randomPlacement = false;
    private boolean randomFill = false;
    private boolean randomEvents = false;
   
    // restrictions
    private boolean seeAll = false;
    private boolean noManagement = false;
    private boolean noDiplomacy = false;
    private boolean noMessaging = false;
    private boolean declareWar = false;
    /**
     * Starts at -1; getStartMoney returns this same value.
     */
    private long fixedMoney = -1;
    private boolean noRuler = false;
    private boolean noRulerAttacks = false;
    private boolean limitedRecruiting = false;
    private boolean transactions = false;
    /**
     * noTrading, noLegacy and noExtendedActions start true, so a new match has these features off
     * until they are cleared.
     */
    private boolean noTrading = true;
    private boolean noLegacy = true;
    private boolean noExtendedActions = true;

    // schedule
    private Clock nextTurn = null;
    private TimeFilter turnConstraint = null;
    /**
     * Written by setUpdateEarly and also by setAutoEndTurn and setAutoAdvance.
     */
    private boolean updateEarly = false;

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TimeFilter getTurnConstraint() {
        return turnConstraint;
    }

    public boolean isTeamPlay() {
        return teamPlay;
    }

    public void setTeamPlay(boolean teamPlay) {
        this.teamPlay = teamPlay;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public boolean isNoClans() {
        return noClans;
    }

    public void setNoClans(boolean noClans) {
        this.noClans = noClans;
    }

    public boolean isHumanOnly() {
        return humanOnly;
    }

    public void setHumanOnly(boolean humanOnly) {
        this.humanOnly = humanOnly;
    }

    public void setTurnConstraint(TimeFilter turnConstraint) {
        this.turnConstraint = turnConstraint;
    }

    public Clock getNextTurn() {
        return nextTurn;
    }

    public void setNextTurn(Clock nextTurn) {
        this.nextTurn = nextTurn;
    }

    public boolean isUpdateEarly() {
        return updateEarly;
    }

    public void setUpdateEarly(boolean updateEarly) {
        this.updateEarly = updateEarly;
    }

    public boolean isLateJoinable() {
        return lateJoinable;
    }

    public void setLateJoinable(boolean lateJoinable) {
        this.lateJoinable = lateJoinable;
    }

    public boolean isRandomPlacement() {
        return randomPlacement;
    }

    public void setRandomPlacement(boolean randomPlacement) {
        this.randomPlacement = randomPlacement;
    }

    public boolean isRandomFill() {
        return randomFill;
    }

    public void setRandomFill(boolean randomFill) {
        this.randomFill = randomFill;
    }

    public boolean isRandomEvents() {
        return randomEvents;
    }

    public void setRandomEvents(boolean randomEvents) {
        this.randomEvents = randomEvents;
    }

    public boolean isNoRulerAttacks() {
        return noRulerAttacks;
    }

    public void setNoRulerAttacks(boolean noRulerAttacks) {
        this.noRulerAttacks = noRulerAttacks;
    }

    public boolean isSeeAll() {
        return seeAll;
    }

    /**
     * Also reached through setGodMode as given and through setFogOfWar inverted.
     */
    public void setSeeAll(boolean seeOthers) {
        this.seeAll = seeOthers;
    }

    public boolean isNoManagement() {
        return noManagement;
    }

    public void setNoManagement(boolean noManagement) {
        this.noManagement = noManagement;
    }

    public boolean isNoDiplomacy() {
        return noDiplomacy;
    }

    public void setNoDiplomacy(boolean noDiplomacy) {
        this.noDiplomacy = noDiplomacy;
    }

    public boolean isNoMessaging() {
        return noMessaging;
    }

    public void setNoMessaging(boolean noMessaging) {
        this.noMessaging = noMessaging;
    }

    public long getFixedMoney() {
        return fixedMoney;
    }

    public void setFixedMoney(long fixedMoney) {
        this.fixedMoney = fixedMoney;
    }

    public boolean isNoRuler() {
        return noRuler;
    }

    public void setNoRuler(boolean noRuler) {
        this.noRuler = noRuler;
    }

    public boolean isLimitedRecruiting() {
        return limitedRecruiting;
    }

    public void setLimitedRecruiting(boolean limitedRecruiting) {
        this.limitedRecruiting = limitedRecruiting;
    }

    public boolean isTransactions() {
        return transactions;
    }

    public void setTransactions(boolean transactions) {
        this.transactions = transactions;
    }

    public boolean isNoTrading() {
        return noTrading;
    }

    public void setNoTrading(boolean noTrading) {
        this.noTrading = noTrading;
    }

    public boolean isNoLegacy() {
        return noLegacy;
    }

    public void setNoLegacy(boolean noLegacy) {
        this.noLegacy = noLegacy;
    }

    public boolean isNoExtendedActions() {
        return noExtendedActions;
    }

    public void setNoExtendedActions(boolean noExtendedActions) {
        this.noExtendedActions = noExtendedActions;
    }

    public boolean isDeclareWar() {
        return declareWar;
    }

    public void setDeclareWar(boolean declareWar) {
        this.declareWar = declareWar;
    }

    // the names the game rules use
    public String getMapName() { return map; }
    public TimeFilter getTurnTimer() { return turnConstraint; }
    public boolean isGodMode() { return seeAll; }
    public long getStartMoney() { return fixedMoney; }
    public boolean isNoEmpireManagement() { return noManagement; }
    public boolean isBasicActions() { return noExtendedActions; }
    public boolean isStandardOptions() { return noLegacy; }
    // the forms NewGamePanel uses
    public void setGodMode(boolean value) { setSeeAll(value); }
    public void setNoEmpireManagement(boolean value) { setNoManagement(value); }
    public void setExtendedActionsDisabled(boolean value) { setNoExtendedActions(value); }
    public void setLegacyDisabled(boolean value) { setNoLegacy(value); }
    public void setTimeFilter(TimeFilter value) { setTurnConstraint(value); }
    public void setTeamGame(boolean value) { setTeamPlay(value); }
    public boolean isTeamGame() { return isTeamPlay(); }
    /**
     * These return the restriction flags as stored: isEmpireHidden returns the same noManagement
     * value as isNoEmpireManagement.
     */
    public boolean isEmpireHidden() { return noManagement; }
    public boolean isMessagesHidden() { return noMessaging; }
    public boolean isDiplomacyHidden() { return noDiplomacy; }

    /**
     * Stored here alongside the match fields; as non-transient fields they are serialized with the
     * rest.
     */
    private boolean tutorial, hintsEnabled, singlePlayer;
    public void setTutorial(boolean value) { tutorial = value; }
    public void setHintsEnabled(boolean value) { hintsEnabled = value; }
    public void setSinglePlayer(boolean value) { singlePlayer = value; }
    // the forms the single-player menu (RandomGameAction, DemoStartListener) uses
    public void setComputerPlayers(boolean value) { setHumanOnly(!value); }
    public void setFogOfWar(boolean value) { setSeeAll(!value); }
    public void setDiplomacyEnabled(boolean value) { setNoDiplomacy(!value); }
    public void setTradeEnabled(boolean value) { setNoTrading(!value); }
    /**
     * Both auto setters write updateEarly, so whichever runs last decides its value.
     */
    public void setAutoEndTurn(boolean value) { setUpdateEarly(value); }
    public void setAutoAdvance(boolean value) { setUpdateEarly(value); }
    /**
     * setRebellionsEnabled and setAllowRebellion share one field; the last call wins.
     */
    private boolean rebellions, timeLimited, scoresVisible;
    public void setRebellionsEnabled(boolean value) { rebellions = value; }
    public void setAllowRebellion(boolean value) { rebellions = value; }
    public void setTimeLimited(boolean value) { timeLimited = value; }
    public void setScoresVisible(boolean value) { scoresVisible = value; }
}
