package app.game;

/**
 * Ranked score entry tied to a team region.
 */
public class TeamSlot extends RankedScore
{
    private Region team;

    public Region getTeam()
    {
        return team;
    }

    public void setTeam(Region team)
    {
        this.team = team;
    }
}
