package app.game;

class MilitaryAdjuster implements ValueListener {
	final RecruitDialog owner;

	MilitaryAdjuster(RecruitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void decrease(int adapt) {
		// The step is 10 times a power of ten, e.g. adapt 2 changes military by 1000.
		int value = (int) (owner.military - 10L * Math.round(Math.pow(10, adapt)));
		owner.setMilitary(value);
	}

	@Override
	public void increase(int adapt) {
		int value = (int) (owner.military + 10L * Math.round(Math.pow(10, adapt)));
		owner.setMilitary(value);
	}

}
