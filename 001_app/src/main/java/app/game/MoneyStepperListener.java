/*
 * Spinner listener that moves GoldSendPanel's amount by 10 × 10^stepCount and lets setMoney clamp
 * the result. A stepCount of 2 changes the amount by 1000, and a stepCount of 0 changes it by 10.
 */
package app.game;

class MoneyStepperListener implements ValueListener {
  final GoldSendPanel owner;
  MoneyStepperListener(final GoldSendPanel owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void decrease(final int stepCount) {
    final long newMoney = owner.money - 10 * Math.round(Math.pow(10d, stepCount));
    owner.setMoney(newMoney);
  }
  @Override
  public void increase(final int stepCount) {
    final long newMoney = owner.money + 10 * Math.round(Math.pow(10d, stepCount));
    owner.setMoney(newMoney);
  }
}
