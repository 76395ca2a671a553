package app.game;

public abstract class EntityAction extends Effect {

    protected int entity;

    /**
     * The index is used with the game state's entity list when the action is applied.
     */
    public void setEntity(int index) {
        entity=index;
    }

    public Player getEntity(GameState2 state) {
        return state.getEntityList().get(entity);
    }

    /**
     * Applies the action and deducts its amount from the entity's moves.
     */
    @Override
    public void apply(GameState2 state) {
        doApply(state);

        // decrement moves!
        Player ruler=getEntity(state);
        ruler.setMoves(ruler.getMoves()-getAmount());
    }

    protected abstract int getAmount();

    protected abstract void doApply(GameState2 state);

}
