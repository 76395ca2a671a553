/*
 * Shows a VictoryRule's name in a bold serif label above its description, which is rendered as
 * HTML in a read-only pane. setGoal can swap the rule at any time.
 */
package app.game;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a goal's title and description.
 */
public class GoalPanel extends JPanel {

	private JLabel titleLabel;
	private SimpleHtmlPane textPane;
	
	private VictoryRule goal;
	
	public GoalPanel() {
		this(null);
	}
	
	
	public GoalPanel(VictoryRule goal) {
		setOpaque(false);
		
		setLayout(new BorderLayout(0, 2));
		
		titleLabel = new JLabel();
		titleLabel.setFont(new Font("Serif", Font.BOLD, 14));
		
		add(titleLabel, BorderLayout.NORTH);
		
		textPane = new SimpleHtmlPane();
		textPane.setOpaque(false);
		textPane.setEditable(false);
		add(textPane, BorderLayout.CENTER);
		
		// The constructor goes through setGoal, so the no-argument form starts with an empty pane.
		setGoal(goal);
	}


	public void setGoal(VictoryRule goal) {
		this.goal = goal;
		// The pane is cleared on every call, but the title label keeps its previous text when goal
		// is null.
		textPane.clear();
		
		if (goal != null) {
			titleLabel.setText(goal.getName());
			textPane.appendHtml(goal.getDescription());
		}
	}


}
