package app.game;

/**
 * An order of one entity (index into the entity list), numbered by its sequence in the turn. It
 * costs moves; applying it changes the local state, resolving it gives the commands of its result.
 */
public abstract class EntityAction2 extends Action {

	protected int entity;
	protected int sequence;

	public Player entityOf(GameState2 state) {
		return (Player) state.getEntityList().get(entity);
	}

	/** The moves the order costs. */
	public abstract int cost();

	protected abstract void doApply(GameState2 state);

	protected abstract boolean checkApply(GameState2 state);

	/** True when the given later order clashes with or was merged into this one. */
	public abstract boolean conflictsWith(GameState2 state, EntityAction2 action);

	@Override
	public boolean canApply(GameState2 state) {
		return entityOf(state).getMoves() >= cost() && checkApply(state);
	}

	@Override
	public void apply(GameState2 state) {
		doApply(state);
		Player player = entityOf(state);
		player.setMoves(player.getMoves() - cost());
	}
}
