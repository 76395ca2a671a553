/*
 * Steps the dialog's money down or up by ten times a power of ten and writes the result back
 * through setMoney.
 */
package app.game;

class MoneyAdjuster implements ValueListener {
    final GatherDialog owner;

    MoneyAdjuster(GatherDialog treasury) {
        this.owner = treasury;
    }

    @Override
    public void decrease(int magnitude) {
        // Magnitude 0 gives a step of 10 and magnitude 2 a step of 1000; Math.round turns the
        // double power into an exact long.
        long amount = Math.round(Math.pow(10.0, magnitude));
        this.owner.setMoney(this.owner.money - 10L * amount);
    }

    @Override
    public void increase(int magnitude) {
        long amount = Math.round(Math.pow(10.0, magnitude));
        this.owner.setMoney(this.owner.money + 10L * amount);
    }
}
