package app.game;

/**
 * Changes the dialog's military value in steps of ten times a power of ten.
 */
class MilitaryAdjuster2 implements ValueListener {
	
	final MoveAttackDialog owner;

	MilitaryAdjuster2(MoveAttackDialog owner) {
		super();
		this.owner = owner;
	}

	public void decrease(int exponent) {
		// Step is 10 * 10^exponent, e.g. exponent = 2 lowers the value by 1000; the result is cast
		// to int before it is set.
		final int military2 = (int) (owner.military - 0xa * Math.round(Math.pow(0xa, exponent)));
		
		owner.setMilitary(military2);
	}
	
	public void increase(int exponent) {
		final int military2 = (int) (owner.military + 0xa * Math.round(Math.pow(0xa, exponent)));
		
		owner.setMilitary(military2);
	}
}
