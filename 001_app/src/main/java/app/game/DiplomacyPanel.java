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

/**
 * Diplomacy order on a foreign empire: a request, or cancelling the current relation. Only the
 * orders the player's moves pay for are offered.
 */
public class DiplomacyPanel extends GamePanel {

	private List listeners = new ArrayList();
	private GameLoop director;
	private Player entity;
	private JComboBox requestDropdown;
	// RequestType per dropdown row; null stands for cancelling the relation
	private List requestOptions = new ArrayList();

	public DiplomacyPanel(MapDefinition map, GameLoop director) {
		super(map);
		this.director = director;
		JPanel panel = getContentPanel();
		panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 0px"));
		requestDropdown = new JComboBox();
		requestDropdown.setFocusable(false);
		requestDropdown.addItemListener(new CheckedListener(this));
		panel.add(requestDropdown, CC.xy(2, 2));
	}

	static int costOf(RequestType request) {
		return request == null ? new CancelRelationAction().cost() : DiplomacyAction.costOf(request);
	}

	/**
	 * Shows the move cost of the selected order.
	 */
	final void applySelection() {
		int i = requestDropdown.getSelectedIndex();
		if (i >= 0) {
			setMoves(-costOf((RequestType) requestOptions.get(i)));
		}
	}

	/**
	 * The orders open towards an empire in the given relation: every request but the relation held
	 * (no vassalage within a vassal relation), cease-fires only where attacks are allowed, and
	 * cancelling a cancelable relation; each only if the moves pay for it.
	 */
	static List optionsFor(DiplomaticStance relation, int moves) {
		List options = new ArrayList();
		RequestType[] all = RequestType.values();
		for (int i = 0; i < all.length; i++) {
			RequestType r = all[i];
			boolean open = r == RequestType.ALLIANCE ? relation != DiplomaticStance.ALLIANCE
					: r == RequestType.PEACE ? relation != DiplomaticStance.AT_PEACE
					: r == RequestType.VASSALIZATION ? relation != DiplomaticStance.VASSAL_MASTER && relation != DiplomaticStance.VASSAL_SLAVE
					: relation.isAttackable();
			if (open && costOf(r) <= moves) {
				options.add(r);
			}
		}
		if (relation.isCancelable() && costOf(null) <= moves) {
			options.add(null);
		}
		return options;
	}

	@Override
	protected void close(boolean confirmed) {
		if (Settings.isPlayAudio()) {
			ButtonClickSound.play();
		}
		int i = requestDropdown.getSelectedIndex();
		RequestType request = i >= 0 ? (RequestType) requestOptions.get(i) : null;
		for (int c = 0; c < listeners.size(); c++) {
			SelectionCallback listener = (SelectionCallback) listeners.get(c);
			if (request != null) {
				listener.onSelect(entity, confirmed, request);
			} else {
				listener.onSelectSimple(entity, confirmed && i >= 0);
			}
		}
		entity = null;
		setVisible(false);
	}

	public void open(Nation province, Player entity) {
		this.entity = entity;
		if (entity != null && entity != director.getPlayer()) {
			setTitle(Messages.get("label.DiplomacyAction[i18n]: Diplomacy"));
			setInfo(Messages.get("text.DiplomacyAction[i18n]: Select the diplomatic order."));
			requestDropdown.removeAllItems();
			requestOptions = optionsFor(director.getPlayer().getDiplomacy().getRelation(entity), director.getPlayer().getMoves());
			for (int i = 0; i < requestOptions.size(); i++) {
				RequestType r = (RequestType) requestOptions.get(i);
				requestDropdown.addItem(r == null ? Messages.get("label.CancelRelation[i18n]: Cancel Relation") : Messages.get(r.getText()));
			}
			if (requestOptions.size() > 0) {
				requestDropdown.setSelectedIndex(0);
			}
			applySelection();
			placeAtIndex(director.getTurn().getProvinceList().indexOf(province), -getWidth() / 2, 34);
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public void addListener(SelectionCallback listener) {
		listeners.add(listener);
	}
}
