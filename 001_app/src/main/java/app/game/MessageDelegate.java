/*
 * Base for helpers that report text through a Notifier: notify replaces its text, refresh clears
 * it, and warn appends to it.
 */
package app.game;

public abstract class MessageDelegate
{
    private Notifier target;

    protected MessageDelegate(Notifier target)
    {
        this.target = target;
    }

    protected void notify(String text)
    {
        target.setText(text);
    }

    protected void refresh()
    {
        target.clear();
    }

    protected void warn(String text)
    {
        target.append(text);
    }
}
