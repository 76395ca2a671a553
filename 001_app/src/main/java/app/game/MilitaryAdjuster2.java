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

	public void decrease(int nine) {
		// Step is 10 * 10^nine, e.g. nine = 2 lowers the value by 1000; the result is cast to int
		// before it is set.
		final int military2 = (int) (owner.military - 0xa * Math.round(Math.pow(0xa, nine)));
		
		owner.setMilitary(military2);
	}
	
	public void increase(int nine) {
		final int military2 = (int) (owner.military + 0xa * Math.round(Math.pow(0xa, nine)));
		
		owner.setMilitary(military2);
	}
}
