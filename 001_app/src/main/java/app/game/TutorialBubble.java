package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.NinePatchImage;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Tutorial text bubble over the game screen. It shows the current step of its sequence; a step
 * without key moves on with the Next button, one with a key when that key is triggered.
 */
public class TutorialBubble extends JPanel {

	/** Button backgrounds (pressed, rollover, normal) of GradientButtonUI. */
	static final NinePatchImage pressedBackground = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_tutorial_pressed.9.png"));
	static final NinePatchImage rolloverBackground = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_tutorial_rollover.9.png"));
	static final NinePatchImage normalBackground = new NinePatchImage(ImageFactory.loadImage("jar:conf/image/gui/button_tutorial_normal.9.png"));

	private static final Color background = new Color(0xF0FFF8DC, true);
	private static final Color border = new Color(0xFF806040);

	private final Sequence2 sequence = new Sequence2();
	private final JLabel textLabel = new JLabel();
	private final JButton nextButton = new JButton(Messages.get("action.Next[i18n]: Next"));

	/** A bubble without steps: it stays hidden and ignores triggers. */
	public TutorialBubble(GamePanel2 screen) {
		this(screen, new String[0][]);
	}

	/** Each step is {text, position, key}. */
	public TutorialBubble(GamePanel2 screen, String[][] steps) {
		setOpaque(false);
		setVisible(false);
		setLayout(new FormLayout("12px, pref, 12px", "12px, pref, 8px, pref, 12px"));
		textLabel.setForeground(new Color(0xFF202020));
		add(textLabel, CC.xy(2, 2));
		nextButton.setUI(new GradientButtonUI(this));
		nextButton.addActionListener(new ButtonListener2(this, sequence));
		add(nextButton, CC.xy(2, 4, "right, center"));
		// the game screen's first child is its layered pane; above the HUD (layer 100)
		JLayeredPane pane = (JLayeredPane) screen.getComponent(0);
		pane.add(this, Integer.valueOf(200));
		pane.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				refresh();
			}
		});
		TutorialScript script = new TutorialScript();
		for (int i = 0; i < steps.length; i++) {
			script.add(new TutorialStep(steps[i][0], steps[i][1], steps[i][2]));
		}
		sequence.addObserver(new TaskAdapter(this));
		sequence.setSequence(script);
	}

	/** Moves past the current step if it waits for this key. */
	public void trigger(String key) {
		sequence.advancePast(key);
	}

	/** Shows the current step at its position; hides the bubble after the last one. */
	void refresh() {
		TutorialStep step = sequence.current();
		Container parent = getParent();
		if (step == null) {
			setVisible(false);
			return;
		}
		textLabel.setText("<html><body style='width:280px'>" + step.getText() + "</body></html>");
		nextButton.setVisible(step.getKey() == null);
		setSize(getPreferredSize());
		validate();
		// "L:85:B:-110": x from the left (L) or right (R) edge, y from the top (T) or bottom (B)
		String[] p = step.getPosition().split(":");
		int x = Integer.parseInt(p[1]);
		int y = Integer.parseInt(p[3]);
		if (p[0].equals("R")) {
			x += parent.getWidth() - getWidth();
		}
		if (p[2].equals("B")) {
			y += parent.getHeight() - getHeight();
		}
		setLocation(x, y);
		repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(background);
		g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 16, 16);
		g2.setColor(border);
		g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 16, 16);
	}
}
