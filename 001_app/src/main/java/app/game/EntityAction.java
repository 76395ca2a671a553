package app.game;

public abstract class EntityAction extends Effect {

    protected int entity;

    /**
     * The index is used with the game state's entity list when the action is applied.
     */
    public void setEntityId(int index) {
        entity=index;
    }

    public Player getEntity(GameState state) {
        return state.getEntityList().get(entity);
    }

    /**
     * Applies the action and deducts its amount from the entity's moves.
     */
    @Override
    public void apply(GameState state) {
        doApply(state);

        // decrement moves!
        Player ruler=getEntity(state);
        ruler.setMoves(ruler.getMoves()-getAmount());
    }

    protected abstract int getAmount();

    protected abstract void doApply(GameState state);

}
