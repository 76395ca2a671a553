package app.game;

/**
 * Placeholder record with no name; setName is ignored, so getName always returns null.
 */
public class EmptyRecord extends Record2 {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public Clock getKind() {
        return Clock.DEFAULT;
    }
}
