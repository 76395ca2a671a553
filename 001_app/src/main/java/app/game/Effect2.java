/*
 * Espionage effect that builds a report about a target player and delivers it to the acting
 * player. doApply chooses the report content by espionage type, charges the sender the cost for
 * that type and posts the report into the sender's own notice list. The report is tagged with the
 * previous turn.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Effect2 extends EntityAction {

	private static Logger log = Logger.getLogger("com.fentador.core");

	/**
	 * Index of the target in the game state's entity list.
	 */
	private int objective;
	private EspionageType espionage;

	public void setObjective(int objective) {
		this.objective = objective;
	}

	public void setEspionage(EspionageType espionage) {
		this.espionage = espionage;
	}

	public Player findTarget(GameState2 state) {
		// The entry at objective is cast to Player, so it must be one.
		return (Player) state.getEntityList().get(objective);
	}

	@Override
	protected int getAmount() {
		// The move cost depends only on the espionage type.
		return EspionageAction.movesFor(espionage);
	}

	@Override
	protected void doApply(GameState2 state) {
		final Player target = findTarget(state);
		final Player src = getEntity(state);
		final String name = target.getName();
		// A target without an account shows "unknown" as its ruler.
		final String ruler = (target.getAccount() != null ? target.getAccount().getDisplayName() : "unknown");
		String report;
		if (espionage == EspionageType.WEALTH) {
			final long money = target.getMoney();
			final long population = state.sumPopulation(target);
			final long production = state.economyPower(target);
			report = Messages.get("text.EspionageReportWealth[i18n]: Espionage Report - WEALTH") + "\n" + Messages.get("label.Target[i18n]: Target") + ": " + name + ", " + ruler + "\n" + Messages.get("label.Money[i18n]: Money") + ": " + DurationFormat.formatGrouped(money) + "\n" + Messages.get("label.Population[i18n]: Population") + ": " + DurationFormat.formatMoney(population) + "\n" + Messages.get("label.Production[i18n]: Production") + ": " + DurationFormat.formatAmount(production) + "\n";
		} else if (espionage == EspionageType.MILITARY) {
			final long military = state.sumMilitary(target);
			final int provinceCount = state.provincesOf(target).size();
			report = Messages.get("text.EspionageReportMilitary[i18n]: Espionage Report - MILITARY") + "\n" + Messages.get("label.Target[i18n]: Target") + ": " + name + ", " + ruler + "\n" + Messages.get("label.Military[i18n]: Military") + ": " + DurationFormat.longToString(military) + "\n" + Messages.get("label.Provinces[i18n]: Provinces") + ": " + DurationFormat.intToString(provinceCount) + "\n";
		} else if (espionage == EspionageType.MESSAGES) {
			// mail report
			report = Messages.get("text.EspionageReportMESSAGES[i18n]: Espionage Report - MESSAGES") + "\n" + Messages.get("label.Target[i18n]: Target") + ": " + name + ", " + ruler + "\n" + Messages.get("label.Turn[i18n]: Turn") + ": " + (state.getTurn() - 1) + "\n" + "\n";
			// Reads the target's notices from the previous turn, the one just resolved. For
			// example, at turn 12 the report covers turn 11.
			final SortedOrderList notices = target.getNoticeList().filterByType(state.getTurn() - 1);
			if (notices.size() == 0) {
				// no messages
				report += Messages.get("label.NoMessagesSentOrReceived[i18n]: The empire did not send or receive any messages during the turn.");
			} else {
				// display all messages
				for (int i = 0; i < notices.size(); i++) {
					final PendingOrder notice = (PendingOrder) notices.get(i);
					final Player ally = notice.getAlly();
					final Player owner = notice.getOwner();
					// Numbering starts at 1, and each entry shows ally -> owner followed by the
					// notice name, with "--" between entries.
					report += Messages.get("label.Message[i18n]: Message") + " " + (i + 1) + ": " + ally.getName() + " -> " + owner.getName() + "\n" + notice.getName() + "\n" + "--\n";
				}
			}
		} else if (espionage == EspionageType.RULER) {
			// ruler position
			String rulerTitle = "unknown";
			if (target.getRulerPosition() != null) {
				rulerTitle = target.getRulerPosition().getName();
			}
			report = Messages.get("text.EspionageReportRuler[i18n]: Espionage Report - RULER") + "\n" + Messages.get("label.Target[i18n]: Target") + ": " + name + ", " + ruler + "\n" + Messages.get("label.RulerProvince[i18n]: Ruler Province") + ": " + rulerTitle + "\n";
		} else {
			// A type with no branch is logged, and an error text is sent in place of a report.
			log.log(Level.SEVERE, "Espionage type not implemented: " + espionage);
			report = "ERROR: Espionage type not implemented: " + espionage;
		}

		// charge sender
		src.setMoney(src.getMoney() - EspionageAction.costFor(state, espionage));
		// send inform report
		Message message = new Message();
		// Owner and ally are both the sender, so the report arrives as a message to itself, stored
		// at the previous turn like the MESSAGES listing.
		message.setOwner(src);
		message.setAlly(src);
		message.setText(report);
		message.setLevel(state.getTurn() - 1);
		src.getNoticeList().addItem(message);
	}
}
