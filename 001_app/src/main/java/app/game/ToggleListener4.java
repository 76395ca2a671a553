/*
 * Callback that reloads the map list panel on every result, true or false.
 */
package app.game;

class ToggleListener4 implements BooleanCallback2
{

    final MapListPanel panel;

    ToggleListener4(MapListPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void onResult(boolean flag)
    {
        panel.reload();
    }
}
