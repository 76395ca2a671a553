package app.game;

class MilitaryAdjuster implements ValueListener {
	final RecruitDialog owner;

	MilitaryAdjuster(RecruitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void decrease(int exponent) {
		// The step is 10 times a power of ten, e.g. exponent 2 changes military by 1000.
		int value = (int) (owner.military - 10L * Math.round(Math.pow(10, exponent)));
		owner.setMilitary(value);
	}

	@Override
	public void increase(int exponent) {
		int value = (int) (owner.military + 10L * Math.round(Math.pow(10, exponent)));
		owner.setMilitary(value);
	}

}
