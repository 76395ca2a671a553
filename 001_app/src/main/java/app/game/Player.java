/*
 * Serializable record of one player's state: money, moves, morale, tax and spending rates,
 * diplomacy, notices, team and ratings. Several setters clamp or replace out-of-range input.
 * Identity, hashing and ordering all depend on the name alone, so players that share a name are
 * equal however their other fields differ.
 */
package app.game;

import java.io.Serializable;

public class Player implements Serializable, Comparable {

    private Player2 account;
    private String name;
    private int color;
    private Team team;
    private long money;
    private int moves;
    private Nation rulerPosition;
    private int morale;
    private int taxRate;
    private int spendingEconomy;
    private int spendingMilitary;
    private Diplomacy diplomacy;
    private SortedOrderList noticeList;
    private int deathTurn;
    private double ratingOverallChange;
    private double ratingSeasonChange;

    public Player2 getAccount() {
        return account;
    }

    public void setAccount(Player2 account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a message key, not display text: vassal status 0 gives Queen or King, 1 gives
     * Duchess or Duke, and any other value gives Countess or Count. Only Gender.FEMALE picks the
     * female title, so any other gender, null included, gets the male one. diplomacy must be set
     * first.
     */
    public String getRulerTitle(Gender gender) {
        switch (diplomacy.getVassalStatus()) {
            case 0:
                return gender == Gender.FEMALE ? "label.Queen[i18n]: Queen" : "label.King[i18n]: King";
            case 1:
                return gender == Gender.FEMALE ? "label.Duchess[i18n]: Duchess" : "label.Duke[i18n]: Duke";
            default:
                return gender == Gender.FEMALE ? "label.Countess[i18n]: Countess" : "label.Count[i18n]: Count";
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        // Floors at -1,000,000, so setMoney(-2000000) stores -1000000; there is no upper bound.
        if (money < -1000000)
            this.money = -1000000;
        else
            this.money = money;
    }

    public int getMoves() {
        return moves;
    }

    /**
     * Aliases: action points are the moves count, and gold is money.
     */
    public int getActionPoints() { return getMoves(); }

    public long getGold() { return getMoney(); }

    public void setMoves(int moves) {
        this.moves = moves;
    }

    public Diplomacy getDiplomacy() {
        return diplomacy;
    }

    public void setDiplomacy(Diplomacy diplomacy) {
        this.diplomacy = diplomacy;
    }

    public SortedOrderList getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(SortedOrderList noticeList) {
        this.noticeList = noticeList;
    }

    public Nation getRulerPosition() {
        return rulerPosition;
    }

    public void setRulerPosition(Nation rulerPosition) {
        this.rulerPosition = rulerPosition;
    }

    public int getMorale() {
        return morale;
    }

    public void setMorale(int morale) {
        // Clamps into 0..100, so -5 stores 0 and 130 stores 100.
        if (morale < 0)
            this.morale = 0;
        else if (morale > 100)
            this.morale = 100;
        else
            this.morale = morale;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        // Values above 100 are replaced by 10 rather than capped, so 150 stores 10. Values up to
        // 100, negatives included, pass unchanged.
        if (taxRate > 100)
            taxRate = 10;
        this.taxRate = taxRate;
    }

    public int getSpendingEconomy() {
        return spendingEconomy;
    }

    public void setSpendingEconomy(int spendingEconomy) {
        // Values above 100 become 80, while all others, negatives included, pass unchanged;
        // setSpendingMilitary follows the same rule.
        if (spendingEconomy > 100)
            spendingEconomy = 80;
        this.spendingEconomy = spendingEconomy;
    }

    public int getSpendingMilitary() {
        return spendingMilitary;
    }

    public void setSpendingMilitary(int spendingMilitary) {
        if (spendingMilitary > 100)
            spendingMilitary = 80;
        this.spendingMilitary = spendingMilitary;
    }

    public boolean isAlive() {
        // A death turn of 0 means the player is still alive; any other value, even a negative one,
        // counts as dead.
        return deathTurn == 0;
    }

    public int getDeathTurn() {
        return deathTurn;
    }

    public void setDeathTurn(int deathTurn) {
        this.deathTurn = deathTurn;
    }

    public double getRatingOverallChange() {
        return ratingOverallChange;
    }

    public void setRatingOverallChange(double ratingOverallChange) {
        this.ratingOverallChange = ratingOverallChange;
    }

    public double getRatingSeasonChange() {
        return ratingSeasonChange;
    }

    public void setRatingSeasonChange(double ratingSeasonChange) {
        this.ratingSeasonChange = ratingSeasonChange;
    }

    public String toString() {
        return getName();
    }

    public int hashCode() {
        // Hashing, ordering and equality all use the name only, which keeps the three consistent;
        // name must be set before any of them is used, or they throw NullPointerException.
        return name.hashCode();
    }

    public int compareTo(Object object) {
        // Orders by the name's natural String order; an argument that is not a Player causes a
        // ClassCastException.
        Player player = (Player) object;
        return name.compareTo(player.getName());
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object instanceof Player) {
            return name.equals(((Player) object).getName());
        } else {
            return false;
        }
    }
}
