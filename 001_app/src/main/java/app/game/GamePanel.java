package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Order dialog shown on the map over a province: title, move cost, info text, a content panel for
 * the subclass and OK/Cancel buttons, which call close(true) and close(false).
 */
public abstract class GamePanel extends MapSprite {

	static final int WIDTH = 300;
	protected static final Color textColor = new Color(0xF0F0F0);

	private JLabel titleLabel = new JLabel();
	private MovesLabel movesLabel = new MovesLabel();
	private JLabel infoLabel = new JLabel();
	private JPanel contentPanel = new JPanel();

	protected GamePanel(MapDefinition map) {
		super(map);
		setOpaque(false);
		setLayout(new FormLayout("10px, fill:1px:grow, 4px, pref, 10px", "10px, pref, 4px, pref, 8px, pref, 10px, pref, 10px"));
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 14f));
		titleLabel.setForeground(textColor);
		add(titleLabel, CC.xy(2, 2));
		movesLabel.setForeground(textColor);
		add(movesLabel, CC.xy(4, 2));
		infoLabel.setForeground(textColor);
		add(infoLabel, CC.xyw(2, 4, 3));
		contentPanel.setOpaque(false);
		add(contentPanel, CC.xyw(2, 6, 3));
		JPanel buttons = new JPanel(new FormLayout("fill:1px:grow, pref, 6px, pref", "pref"));
		buttons.setOpaque(false);
		FixedSizeButton ok = new FixedSizeButton(this, Messages.get("action.OK[i18n]: OK"));
		ok.addActionListener(new FlagToggleListener(this));
		buttons.add(ok, CC.xy(2, 1));
		FixedSizeButton cancel = new FixedSizeButton(this, Messages.get("action.Cancel[i18n]: Cancel"));
		cancel.addActionListener(new CloseActionListener(this));
		buttons.add(cancel, CC.xy(4, 1));
		add(buttons, CC.xyw(2, 8, 3));
		// keeps clicks from reaching the map below
		addMouseListener(new ClickAdapter(this));
		setSize(WIDTH, getPreferredSize().height);
	}

	/** Called with true by OK and false by Cancel. */
	protected abstract void close(boolean confirmed);

	protected JPanel getContentPanel() {
		return contentPanel;
	}

	protected void setTitle(String title) {
		titleLabel.setText(title);
	}

	/** Move cost in tenths, e.g. -10 shows -1.0. */
	protected void setMoves(int moves) {
		movesLabel.setMoves(moves);
	}

	protected void setInfo(String info) {
		infoLabel.setText("<html><body style='width:" + (WIDTH - 30) + "px'>" + info + "</body></html>");
	}

	/** Sizes the dialog to its current content before placing it. */
	@Override
	protected void placeAtIndex(int position, int offX, int offY) {
		setSize(WIDTH, getPreferredSize().height);
		validate();
		super.placeAtIndex(position, offX, offY);
	}

	@Override
	public void paintComponent(Graphics g) {
		OverlayPanel.panelImage.paint((Graphics2D) g, new Rectangle(0, 0, getWidth(), getHeight()));
	}
}
