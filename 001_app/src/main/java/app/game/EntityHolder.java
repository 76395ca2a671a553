/*
 * A ranked score entry extended with one attached Player reference.
 */
package app.game;

public class EntityHolder extends RankedScore
{
    private Player entity;

    public Player getEntity()
    {
        return entity;
    }

    public void setEntity(Player entity)
    {
        this.entity = entity;
    }
}
