/*
 * A ranked score entry extended with one attached Team reference.
 */
package app.game;

public class TeamSlot extends RankedScore
{
    private Team team;

    public Team getTeam()
    {
        return team;
    }

    public void setTeam(Team team)
    {
        this.team = team;
    }
}
