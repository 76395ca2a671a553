/*
 * Null-object record that has no URL, ignores URL writes and reports Clock.DEFAULT.
 */
package app.game;

public class EmptyRecord extends AbstractBase {
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void setUrl(String name) {
    }

    @Override
    public Clock getProfile() {
        return Clock.DEFAULT;
    }
}
