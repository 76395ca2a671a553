/*
 * Entity action that stores a tax rate and economy and military spending, and on apply writes all
 * three to the player that getEntity returns for the given game state; its amount is always 0.
 */
package app.game;

public class TaxSettingsPanel extends EntityAction {

    private int taxRate;
    private int spendingEconomy;
    private int spendingMilitary;

    public void setTaxRate(int taxRate1) {
        taxRate = taxRate1;
    }

    public void setSpendingEconomy(int spend) {
        spendingEconomy = spend;
    }

    public void setSpendingMilitary(int spend) {
        spendingMilitary = spend;
    }

    @Override
    protected int getAmount() {
        return 0;
    }

    @Override
    protected void doApply(GameState2 gamestate) {
        // Values are copied unchecked; any setter not called leaves 0.
        Player player = getEntity(gamestate);
        player.setTaxRate(taxRate);
        player.setSpendingEconomy(spendingEconomy);
        player.setSpendingMilitary(spendingMilitary);
    }
}
