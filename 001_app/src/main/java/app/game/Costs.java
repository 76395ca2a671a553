package app.game;

import java.io.Serializable;

public class Costs implements Serializable {

    public long taxIncome(long worth, int taxRate, int morale) {
        // Example: worth 1000 gives 80^0.96 ≈ 67.1. With taxRate 10 and morale 100, 67.1 * 10
        // / 10 * 100 / 100 rounds to 67.
        double powerValue = Math.pow((worth * 0.08), 0.96);
        double discountValue = powerValue * (double) (taxRate) / 10;
        double discountDiplomacy = discountValue * (double) morale;
        return Math.round(discountDiplomacy / 100);
    }

    public long tenPercent(long total) {
        // Integer division truncates, so 99 gives 9.
        return (total * 10L) / 100L;
    }

    public long economySpending(long taxIncome, int spending) {
        // Dividing by 10 first truncates. Tax income 95 with spending 80 gives 9 * 80 / 80 = 9.
        return (taxIncome / 10) * (long) spending / 80;
    }

    public float economyGrowthFactor(int spending) {
        // Per 100 spending increases/decreases economy per 3%.
        return 1.03f + ((spending - 80) * 0.03f) / 100f;
    }

    public float populationGrowthFactor(int spending) {
        // Per 1 spending increases/decreases growth per 0.1%.
        return 1.01f + (0.001f * spending);
    }

    public long militarySpending(long military, int spending) {
        return (military / 5) * (long) spending / 80;
    }

    public float militaryGrowthFactor(int spending) {
        // Per 1 spending increases/decreases military growth per 0.5%.
        return 1f + ((spending - 80) * 0.5f) / 100f;
    }

    public long shippingCost(int units) {
        // 2 cost for every unit shipped.
        return (long) units * shippingUnits;
    }

    public int halfOf(long max) {
        // Half of max.
        return (int) (max / 2L);
    }

    public long recruitCost(int units) {
        return units;
    }

    public int cappedHalf(long max, int tradeValue) {
        // Max, capped at half of tradeValue.
        long stepMax = max;
        // An odd tradeValue rounds down: 7 caps at 3.
        int halfMax = ((int) tradeValue / 2);
        if (stepMax > halfMax) {
            return halfMax;
        } else {
            return (int) stepMax;
        }
    }

    public int moraleChange(int taxRate) {
        // 1:1 up to a tax rate of 10, and above that 1:2 ratio.
        int change = (10 - taxRate);
        if (change < 0) {
            return (2 * change);
        }
        return change;
    }

    public long totalCost(int population, int economy, int military) {
        long baseCosts = provincePrice(population, economy, military);

        // A 20% markup, truncated. 100000 becomes 120000.
        return (baseCosts * 12L) / 10L;
    }

    public long provincePrice(int population, int economy, int military) {
        // Evaluated left to right with integer division. Population 1000 with economy 500 gives
        // 2000 * 500 / 100000 = 10. Small products give 0.
        long economyValue = 200000L * (long) population / 100000L * (long) economy / 100000L;

        return 100000L + recruitCost(military) + economyValue;
    }


    public long fortifyCost() {
        return 5000L;
    }

    public long towerCost() {
        return 2500L;
    }

    public long townCost() {
        return 75000L;
    }

    public long standardCost() {
        return 2500L;
    }

    public long lowCost() {
        return 1500L;
    }

    public long highCost() {
        return 28000L;
    }

    public long premiumCost() {
        return 35000L;
    }

    public long luxuryCost() {
        return 54000L;
    }

    public long extremeCost() {
        return 59000L;
    }


    // the forms the in-game dialogs call
    public int affordableMilitary(long money) { return halfOf(money); }

    // private implementation

    private final long shippingUnits = 2L;

}
