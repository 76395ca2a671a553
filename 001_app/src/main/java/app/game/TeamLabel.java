package app.game;

import javax.swing.JLabel;

/**
 * TeamLabel - shows the name of a team.
 */
public class TeamLabel extends JLabel {

    // -- Fields --

    private Team team;

    // -- Constructor --

    public TeamLabel() {
        this(null);
    }

    public TeamLabel(Team team) {
        this.setTeam(team);
    }

    // -- Methods --

    /**
     * Sets the team to display.
     *
     * @param team
     */
    public void setTeam(Team team) {
        this.team = team;

        // A null team shows empty text and is stored as null.
        if (team != null) {
            this.setText(team.getName());
        }else{
            this.setText("");
        }
    }

}
