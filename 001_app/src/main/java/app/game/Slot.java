/*
 * Mutable holder for one slot: an id, an owning Clan, a Player2 state, a name and a ClanRole, each
 * with a getter and setter. The no-argument constructor gives id 0, and the object fields start
 * null until set.
 */
package app.game;

public class Slot
{
    private long id;
    private Clan owner;
    private Player2 state;
    private String name;
    private ClanRole role;

    public Slot()
    {
        this(0);
    }

    public Slot(long id)
    {
        this.id = id;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Clan getOwner()
    {
        return owner;
    }

    public void setOwner(Clan owner)
    {
        this.owner = owner;
    }

    public Player2 getState()
    {
        return state;
    }

    public void setState(Player2 state)
    {
        this.state = state;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ClanRole getRole()
    {
        return role;
    }

    public void setRole(ClanRole role)
    {
        this.role = role;
    }
}
