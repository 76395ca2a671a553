/*
 * Serializable holder of one turn's money figures, with plain accessors and totals derived from
 * them. getCurrentMoney returns the same value as getMoney. getMoneyAfterTurn adds tax and vassal
 * income to the money and subtracts economy, military and vassal spending. For example, money 100,
 * tax 40, vassal income 10 and spending of 20, 15 and 5 give 100 + 50 − 40 = 110.
 */
package app.game;

import java.io.Serializable;

public class TurnFinances implements Serializable {
    private long money;
    private long taxIncome;
    private long vassalIncome;
    private long economySpending;
    private long militarySpending;
    private long vassalPayment;

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getTaxIncome() {
        return taxIncome;
    }

    public void setTaxIncome(long taxIncome) {
        this.taxIncome = taxIncome;
    }

    public long getVassalIncome() {
        return vassalIncome;
    }

    public void setVassalIncome(long vassalIncome) {
        this.vassalIncome = vassalIncome;
    }

    public long getEconomySpending() {
        return economySpending;
    }

    public void setEconomySpending(long economySpending) {
        this.economySpending = economySpending;
    }

    public long getMilitarySpending() {
        return militarySpending;
    }

    public void setMilitarySpending(long militarySpending) {
        this.militarySpending = militarySpending;
    }

    public long getVassalPayment() {
        return vassalPayment;
    }

    public void setVassalPayment(long vassalPayment) {
        this.vassalPayment = vassalPayment;
    }

    //
    // convenience methods...
    //

    public long getCurrentMoney() {
        return money;
    }

    public long getTotalIncome() {
        return taxIncome + vassalIncome;
    }

    public long getTotalSpending() {
        return economySpending + militarySpending + vassalPayment;
    }

    public long getMoneyAfterTurn() {
        return getCurrentMoney() + getTotalIncome() - getTotalSpending();
    }

}
