package app.game;

/**
 * Callbacks for map selection and changes. The action is passed as a plain int.
 */
public interface MapListener {
    public void onSelect(Profile model, Region region);

    public void onChange(Profile model, int action);
}
