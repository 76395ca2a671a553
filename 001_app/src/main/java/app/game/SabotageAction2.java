/*
 * Entity action that applies a sabotage against another player. The acting player and the target
 * are found by index in the state's entity list. doApply handles STEAL and REVOLT, changing the
 * target's money or morale and adding a report notice for each side. It then charges the actor the
 * sabotage cost, whichever branch ran.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Takes care of sabotaging other players.
 *
 */
public class SabotageAction2 extends EntityAction {

	private static Logger logger = Logger.getLogger("com.fentador.core");

	/**
	 * Index of the target player in the state's entity list.
	 */
	private int objective;
	private SabotageType sabotage;

	public void setObjective(int objective) {
		this.objective = objective;
	}

	public void setSabotage(SabotageType sabotage) {
		this.sabotage = sabotage;
	}

	public Player findObjective(GameState2 state) {
		return (Player) state.getEntityList().get(objective);
	}

	/** {@inheritDoc} */
	@Override
	protected int getAmount() {
		// The amount is the moves the chosen sabotage type needs.
		return SabotageAction.movesOf(sabotage);
	}

	/** {@inheritDoc} */
	@Override
	protected void doApply(GameState2 state) {
		Player a = getEntity(state);
		Player b = findObjective(state);
		String bEmpire = b.getName();
		// A target with no account is named as unknown in the report.
		String bName = b.getAccount() != null ? b.getAccount().getDisplayName() : "unknown";
		if (sabotage == SabotageType.STEAL) {
			// STEAL takes a quarter of the target's money, using integer division; for example,
			// 1003 gold gives 250. A negative balance gives a negative quarter, which is raised to
			// zero.
			long amount = b.getMoney() / 4;
			if (amount < 0) amount = 0;
			b.setMoney(b.getMoney() - amount);
			a.setMoney(a.getMoney() + amount);
		    Message notice = new Message();
		    notice.setOwner(a);
		    notice.setAlly(a);
		    notice.setText(Messages.translate("text.SabotageReportSteal[i18n]: Sabotage Report - STEAL") + "\n"
		    		+ Messages.translate("label.Target[i18n]: Target") + ": " + bEmpire + ", " + bName + "\n"
		    		+ Messages.translate("label.MoneyStolen[i18n]: Money Stolen")
		    			+ ": " + DurationFormat.formatGrouped(amount));
		    // Notices are stamped with the previous turn number.
		    notice.setLevel(state.getTurn() - 1);
		    // The actor's report goes to the end of its notice list.
		    a.getNoticeList().add(notice);

		    Message sabotage = new Message();
		    sabotage.setOwner(b);
		    sabotage.setAlly(b);
		    sabotage.setText(Messages.translate("text.SabotageIncidentSteal[i18n]: Sabotage Incident - STEAL") + "\n"
		    		+ Messages.translate("text.EmpireXStoleY[i18n]: {0} has stolen {1} gold from us."
		    				, a.getName(), amount));
		    sabotage.setLevel(state.getTurn() - 1);
		    // The target's incident notice is put at the front of its list rather than the end.
		    b.getNoticeList().addFirst(sabotage);
		} else if (sabotage == SabotageType.REVOLT) {
			int amount = 2;
			// REVOLT lowers the target's morale by a fixed 2, shown as a percentage in both
			// notices.
			b.setMorale(b.getMorale() - amount);
		    Message notice = new Message();
		    notice.setOwner(a);
		    notice.setAlly(a);
		    notice.setText(Messages.translate("text.SabotageReportRevolt[i18n]: Sabotage Report - REVOLT") + "\n"
		    		+ Messages.translate("label.Target[i18n]: Target") + ": " + bEmpire + ", " + bName + "\n"
		    		+ Messages.translate("label.MoraleLowered[i18n]: Morale Lowered")
		    			+ ": -" + amount + "%");
		    notice.setLevel(state.getTurn() - 1);
		    a.getNoticeList().add(notice);

		    Message sabotage = new Message();
		    sabotage.setOwner(b);
		    sabotage.setAlly(b);
		    sabotage.setText(Messages.translate("text.SabotageIncidentRevolt[i18n]: Sabotage Incident - REVOLT") + "\n"
		    		+ Messages.translate("text.EmpireXRevolt[i18n]: {0} has provoked a revolt and lowered our morale by {1}%."
		    				, a.getName(), amount));
		    sabotage.setLevel(state.getTurn() - 1);
		    b.getNoticeList().addFirst(sabotage);
		} else {
			// An unhandled type is only logged; no notice is created.
			logger.log(Level.SEVERE, "Sabotage type not implemented: " + sabotage);
		}
		// The cost is charged after every branch, including the logged unhandled case.
		a.setMoney(a.getMoney() - SabotageAction.costOf(state, sabotage));
	}
}
