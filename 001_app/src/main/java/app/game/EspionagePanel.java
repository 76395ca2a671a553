/*
 * Shows a panel for choosing an espionage type against a province and reports the choice to
 * registered handlers. open() lists only the types whose moves and money the current player can
 * afford, selects the first one and shows its cost. close() plays a sound if audio is on, passes
 * the entity, a confirmed flag and the chosen type to every handler, then clears the entity and
 * hides the panel.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EspionagePanel extends GamePanel {
	
	private List listeners = new ArrayList();
	private GameLoop director;
	private Player entity;
	private JComboBox espionageDropdown;
	/**
	 * Runs parallel to the dropdown items: entry i is the EspionageType shown at dropdown index i,
	 * which updateCost and close rely on when they look up the selection.
	 */
	private List espionageOptions;
	private MoneyLabel moneyLabel;
	
	public EspionagePanel(MapDefinition map, GameLoop director) {
		super(map);
		this.director = director;
		JPanel panel = getContentPanel();
		panel.setLayout(new FormLayout("0px, pref, 5px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
		
		// initialize types handling
		espionageOptions = new ArrayList();
		
		// create items
		espionageDropdown = new JComboBox();
		espionageDropdown.setFocusable(false);
		espionageDropdown.addItemListener(new EspionageItemListener(this));
		panel.add(espionageDropdown, CC.xyw(2, 2, 3));
		
		JLabel label = new JLabel(Messages.get("label.Cost[i18n]: Cost") + ":" + " ");
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		label.setForeground(textColor);
		panel.add(label, CC.xy(2, 4));
		
		moneyLabel = new MoneyLabel();
		moneyLabel.setForeground(textColor);
		panel.add(moneyLabel, CC.xy(4, 4));
	}
	
	final void updateCost() {
		if (espionageOptions.size() > 0) {
			EspionageType type = (EspionageType)espionageOptions.get(espionageDropdown.getSelectedIndex());
			// update cost in action Moves and Money
			setMoves(-EspionageAction.movesFor(type));
			moneyLabel.setValue(EspionageAction.costFor(director.getTurn(), type));
		}
	}
	
	@Override
	protected void close(boolean confirmed) {
		if (Settings.isPlayAudio()) {
			if (confirmed) {
				MusicPlayer.play("jar:conf/sound/audio_action_espionage.mp3");
			} else {
				ButtonClickSound.play();
			}
		}

		int selectedIndex = espionageDropdown.getSelectedIndex();
		// getSelectedIndex is -1 when the dropdown is empty, which yields a null type here.
		EspionageType type = selectedIndex >= 0 ? (EspionageType)espionageOptions.get(selectedIndex) : null;
		// notify listeners
		for (int c = 0; c < listeners.size(); c++) {
			((ResultHandler4)listeners.get(c)).onResult(entity, confirmed && (type != null), type);
		}
		
		// hide panel
		entity = null;
		setVisible(false);
	}
	
	public void open(Nation province, Player entity) {
		// put values
		this.entity = entity;
		// update if got to display
		if (entity != null) {
			setTitle(Messages.get("label.EspionageAction[i18n]: Espionage Action"));
			setInfo(Messages.get("text.EspionageAction[i18n]: Select the espionage to execute."));
			
			// update combobox
			espionageDropdown.removeAllItems();
			espionageOptions.clear();
		    int playerMovesLeft = director.getPlayer().getMoves();
			long playerMoney = director.getPlayer().getMoney();
			// go through all types and check if allowed and show
			for (EspionageType type : EspionageType.values()) {
				// Both limits must hold, e.g. with 3 moves and 100 money left, a type needing 2
				// moves but costing 150 is left out.
				if ((EspionageAction.movesFor(type) <= playerMovesLeft) && (EspionageAction.costFor(director.getTurn(), type) <= playerMoney)) { 
					espionageDropdown.addItem(type.toString());
					espionageOptions.add(type);
				}
			}
			// set first selected
			if (espionageOptions.size() > 0) {
				espionageDropdown.setSelectedIndex(0);
			}
			// update cost
			updateCost();
			
			// Positions the panel at the province's index in the turn's province list, shifted
			// left by half the panel width.
			placeAtIndex(director.getTurn().getProvinceList().indexOf(province), -getWidth()/2, 34);
			setVisible(true);
		} else {
			// A null entity only hides the panel and leaves the dropdown contents as they were.
			setVisible(false);
		}
	}
	
	public void addListener(ResultHandler4 listener) {
		listeners.add(listener);
	}

}
