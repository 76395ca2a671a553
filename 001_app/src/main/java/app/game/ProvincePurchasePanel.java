package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Popup asking whether to buy a province, showing its market cost. Listeners hear the choice
 * through close.
 */
public class ProvincePurchasePanel extends GamePanel {
	
	// components
	
	private List listeners = new ArrayList();
	
	private GameLoop director;

	private Nation province;
	private MoneyLabel moneyLabel;
	
	public ProvincePurchasePanel(MapDefinition map, GameLoop director) {
		super(map);
		
		this.director = director;

		// get panel
		JPanel panel = getContentPanel();
		panel.setLayout(new FormLayout(
				"0px, pref, 5px, fill:1px:grow, 0px", // columns
				"0px, pref, 0px")); // rows
		
		// purchase -- cost -- gold coins
		JLabel priceLabel = new JLabel(Messages.getText("label.Cost[i18n]: Cost") + ": "); // "Cost"
		priceLabel.setFont(priceLabel.getFont().deriveFont(Font.BOLD));
		priceLabel.setForeground(textColor);
		panel.add(priceLabel, CC.xy(2, 2));

		// add money
		moneyLabel = new MoneyLabel();
		moneyLabel.setForeground(textColor);
		panel.add(moneyLabel, CC.xy(4, 2));
		
	}
	
	/**
	 * Called with the outcome: confirmed plays the purchase sound, otherwise the click sound. Listeners
	 * receive the province before it is cleared, then the panel hides.
	 */
	@Override
	protected void close(boolean confirmed) {

		// play sound
		if (Settings.isPlayAudio()) {
			if (confirmed) {
				MusicPlayer.play("jar:conf/sound/audio_action_purchase.mp3");
			} else {
				com.fentador.desktop.view.look.ButtonClickSound.play();
			}
		}
		
		for (int i = 0; i < listeners.size(); i++) {
			((SelectionListener5) listeners.get(i)).selectionChanged(province, confirmed);
		}
		
		// clear province
		province = null;
		
		// hide panel
		setVisible(false);
	}		
	
	/**
	 * A null reference hides the panel; otherwise the province is stored so close can report it
	 * later.
	 */
	public void showProvince(Nation reference) {
		this.province = reference;
		if (reference != null) {
			// set title
			setTitle(Messages.getText("label.Purchase[i18n]: Purchase") + ": " + reference.getName()); // "Purchase"
			
			// set move count
			setMoves(-25);
			
			// set text
			setInfo(Messages.getText("text.PurchaseProvinceText[i18n]: Purchase the province? It will become available next turn if successful."));
			
			// calculate price
			long cost = director.getTurn().getMarket().provincePrice(reference.getPopulation(), reference.getEconomy(), reference.getMilitary());
			
			// set cost
			moneyLabel.setValue(cost);
			
			// set location
			placeAtIndex(director.getTurn().getProvinceList().indexOf(reference), (-getWidth() / 2), 34);
			
			// show panel
			setVisible(true);
		} else {
			// hide panel
			setVisible(false);
		}
	}
	
	// add game subject listener
	public void addListener(SelectionListener5 listener) {
		listeners.add(listener);
	}
	
}
