package app.game;

import java.util.ArrayList;
import java.util.List;

/**
 * Goal: occupy the zoned provinces for a number of turns.
 */
public final class Ruler extends VictoryRule {

	private String zone;
	private OverlappingList provinces;
	private boolean continuous;
	private int occupation;

	/**
	 * One count per slot, kept in the same order as world.getSlots().
	 */
	private List counts;
	
	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public OverlappingList getProvinces() {
		return provinces;
	}

	public void setProvinces(OverlappingList provinces) {
		this.provinces = provinces;
	}

	public boolean isContinuous() {
		return continuous;
	}

	public void setContinuous(boolean continuous) {
		this.continuous = continuous;
	}

	public int getOccupation() {
		return occupation;
	}

	public void setOccupation(int occupation) {
		this.occupation = occupation;
	}
	
	// goal-related...
	
	@Override
	public void startGame() {
		SlotList participants = world.getSlots();
		counts = new ArrayList(participants.size());
		for (int n = 0; n < participants.size(); n++) {
			counts.add(Integer.valueOf(0));
		}
	}
	
	@Override
	public void countTurn() {
		// adjust for updated player set (if needed)
		SlotList players = world.getSlots();
		// New slots get zero; extra counts are dropped from the end.
		if (counts.size() != players.size()) {
			if (counts.size() < players.size()) {
				// add
				for (int n = counts.size(); n < players.size(); n++) {
					counts.add(Integer.valueOf(0));
				}
			} else {
				// remove
				counts = counts.subList(0, players.size());
			}
		}
		
		if (world.getSetup().isTeamPlay()) {
			// group goal (uses counter for team that occupies the provinces)
			Team occupant = (provinces.get(0).getOwner() != null) ? provinces.get(0).getOwner().getTeam() : null;
			for (int n = 1; n < provinces.size(); n++) {
				if (((provinces.get(n).getOwner() != null) ? provinces.get(n).getOwner().getTeam() : null) != occupant) {
					// no single owner
					occupant = null;
				}
			}
			// Every slot of the holding team is credited, so all members' counts rise together.
			if (occupant != null) {
				// count up for this owner
				SlotList slots = world.entitiesOfType(occupant);
				for (int n = 0; n < slots.size(); n++) {
					int index = players.indexOf(slots.get(n));
					counts.set(index, ((Integer)counts.get(index)).intValue() + 1);
				}
			} else {
				// if single province taken by someone else = reset of counters
				if (continuous) {
					for (int n = 0; n < counts.size(); n++) {
						counts.set(n, 0);
					}
				}
			}
		} else {
			// Without teams, a single player must own every province.
			Player occupant = provinces.get(0).getOwner();
			for (int n = 1; n < provinces.size(); n++) {
				if (provinces.get(n).getOwner() != occupant) {
					// no single owner
					occupant = null;
				}
			}
			if (occupant != null) {
				// count up for this owner
				int index = players.indexOf(occupant);
				counts.set(index, ((Integer)counts.get(index)).intValue() + 1);
			} else {
				// if single province taken by someone else = reset of counters
				if (continuous) {
					for (int n = 0; n < counts.size(); n++) {
						counts.set(n, 0);
					}
				}
			}
		}
	}
	
	
	public int getCount(Player player) {
		return (Integer)(counts.get(world.getSlots().indexOf(player)));
	}

	/**
	 * Creates zeroed counts if none exist yet, so counts can be set before startGame runs.
	 */
	public void setCount(Player player, int value) {
		SlotList players = world.getSlots();
		if (counts == null) {
			counts = new ArrayList(players.size());
			for (int n = 0; n < players.size(); n++) {
				counts.add(Integer.valueOf(0));
			}
		}
		counts.set(players.indexOf(player), value);
	}
	
	public int getCountForGroup(Team team) {
		// A team's count is read from its first slot, because all members are credited equally.
		return (Integer)(counts.get(world.getSlots().indexOf(world.entitiesOfType(team).get(0))));
	}
	
	@Override
	public float scorePlayer(Player player) {
		// Progress as a fraction; 3 of 5 turns gives 0.6. An occupation of 0 gives Infinity, or
		// NaN for a count of 0.
		return (float)getCount(player) / (float)occupation;
	}

	@Override
	public float scoreTeam(Team team) {
		return (float)getCountForGroup(team) / (float)occupation;
	}
	
	
	@Override
	public String getName() {
		return Messages.get("label.GoalZoneMaster[i18n]: King of the Hill");
	}
	
	@Override
	public String getDescription() {
		return Messages.get("text.GoalZoneMaster[i18n]: You need to occupy the zoned provinces for {0} turns to win the game.", occupation);
	}

}
