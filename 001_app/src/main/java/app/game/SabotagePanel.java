/*
 * Lets the player pick a sabotage against a target entity and reports the choice to listeners.
 * show fills the dropdown with only the sabotage types whose moves and cost fit the current
 * player's remaining moves and money, keeps a parallel list of those types, and places the panel
 * over the province. Selection changes go to a CostUpdateListener, and show calls updateCost
 * directly. close passes the entity, whether the action was confirmed with a real option, and the
 * option to every listener, then clears the entity and hides the panel.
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

public class SabotagePanel extends GamePanel {

	// -- fields --
	
	private List<ProvinceListener> listeners = new ArrayList<ProvinceListener>();
	private GameLoop director;
	/**
	 * Set by show and cleared by close, which hands it to the listeners.
	 */
	private Player entity; // target entity

	private JComboBox sabotageDropdown;
	/**
	 * Holds SabotageType values at the same indexes as the dropdown, which holds only their
	 * toString text.
	 */
	private List sabotageOptions;
	private MoneyLabel moneyLabel;
	
	public SabotagePanel(MapDefinition renderer, GameLoop director) {
		super(renderer);
		this.director = director;
		
		// init panel
		JPanel contentPanel = getContentPanel();
		// Two content columns with a 5px gap, the second one growing; the rows are the dropdown
		// and then the cost line.
		contentPanel.setLayout(new FormLayout("0px, pref, 5px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
		
		// add controls
		sabotageOptions = new ArrayList();
		sabotageDropdown = new JComboBox();
		sabotageDropdown.setFocusable(false);
		sabotageDropdown.addItemListener(new CostUpdateListener(this));
		// The dropdown spans columns 2 to 4.
		contentPanel.add(sabotageDropdown, CC.xyw(2, 2, 3));
		
		// make cost field
		JLabel costField = new JLabel(Messages.get("label.Cost[i18n]: Cost") + ": ");
		costField.setFont(costField.getFont().deriveFont(Font.BOLD));
		costField.setForeground(textColor);
		contentPanel.add(costField, CC.xy(2, 4));

		moneyLabel = new MoneyLabel();
		moneyLabel.setForeground(textColor);
		contentPanel.add(moneyLabel, CC.xy(4, 4));
	}
	
	final void updateCost() {
		// With no affordable option, the cost display is left as it was.
		if (sabotageOptions.size() > 0) {
			// set moves cost
			SabotageType option = (SabotageType)sabotageOptions.get(sabotageDropdown.getSelectedIndex());
			// Moves are shown as a negative change, e.g. an option needing 2 moves shows -2.
			setMoves(-SabotageAction.movesOf(option));
			moneyLabel.setMoney(SabotageAction.costOf(director.getTurn(), option));
		}
	}
	
	/**
	 * Reads the selected option; with an empty option list no option is passed and the action counts as cancelled.
	 */
	@Override
	protected void close(boolean confirmed) {
		// check sound on/off
		if (Settings.isPlayAudio()) {
			if (confirmed) {
				// play sabotage sound
				MusicPlayer.play("jar:conf/sound/audio_action_sabotage.mp3");
			} else {
				// play click sound
				ButtonClickSound.play();
			}
		}
		
		// get currently selected action
		int selectedIndex = sabotageDropdown.getSelectedIndex();
		// An index of -1 means nothing is selected, which happens when the list is empty.
		SabotageType option = (selectedIndex >= 0) ? (SabotageType)sabotageOptions.get(selectedIndex) : null;

		// notify listeners
		for (int i = 0; i < listeners.size(); i++) ((ProvinceListener)listeners.get(i)).onChange(entity, confirmed && (option != null), option);

		// hide
		entity = null;
		setVisible(false);
	}
	
	public void show(Nation province, Player entity) {
		this.entity = entity;
		// A null entity only hides the panel and leaves the previous options in place.
		if (entity != null) {
			setTitle(Messages.get("label.SabotageAction[i18n]: Sabotage Action"));
			setInfo(Messages.get("text.SabotageAction[i18n]: Select the sabotage to execute."));

			// populate options
			sabotageDropdown.removeAllItems();
			sabotageOptions.clear();
			// Snapshot of the player's moves and money. An option is offered only if its moves and
			// its cost are both at or below these, e.g. with 3 moves and 100 money, an option
			// costing 2 moves and 120 money is left out.
			int movesLeft = director.getPlayer().getMoves();
			long moneyLeft = director.getPlayer().getMoney();
			SabotageType[] all = SabotageType.values();
			for (int i = 0; i < all.length; i++) {
				SabotageType option = all[i];
				if ((SabotageAction.movesOf(option) <= movesLeft) && (SabotageAction.costOf(director.getTurn(), option) <= moneyLeft)) {
					sabotageDropdown.addItem(option.toString());
					sabotageOptions.add(option);
				}
			}
			// The first affordable option is selected so updateCost reads a valid index.
			if (sabotageOptions.size() > 0) sabotageDropdown.setSelectedIndex(0);
			
			// update cost
			updateCost();
			
			// show sabotage panel
			placeAtIndex(director.getTurn().getProvinceList().indexOf(province), -getWidth() / 2, 34);
			// Positioned at the province's index in the turn's list, moved left by half the panel
			// width and offset by 34, before becoming visible.
			setVisible(true);
					
		} else {
			// hide sabotage panel
			setVisible(false);
		}
	}
	
	public void addListener(ProvinceListener listener) {
		listeners.add(listener);
	}

}
