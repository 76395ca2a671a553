/*
 * A victory rule that keeps a per-player counter, indexed like the world's entity list, of turns
 * in which one player, or one team in team play, held every capital province. startGame creates
 * zero counters and countTurn resizes them to the entity list before adding at most one turn.
 * Scores are the count divided by the towns target, so reaching the target scores 1.0.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

public final class TownBuilderGoal extends VictoryRule {
	
	/**
	 * The target that divides counts in scorePlayer and scoreTeam.
	 */
	private int towns;

	/**
	 * Raw list of Integer, one entry per position in world.getEntityList(); null until startGame
	 * or setCount creates it.
	 */
	private List counts;
	
	public int getTowns() {
		return towns;
	}

	public void setTowns(int towns0) {
		towns = towns0;
	}
	
	@Override
	public void startGame() {
		SlotList entities = world.getEntityList();
		// One zero counter for each entity, at the same index as in the entity list.
		counts = new ArrayList(entities.size());
		for (int i = 0; i < entities.size(); i++) {
			counts.add(Integer.valueOf(0));
		}
	}
	
	@Override
	public void countTurn() {
		SlotList entities = world.getEntityList();
		// Keeps counts aligned with the entity list. If entities were added, zeros are appended.
		// If entities were removed, the list is cut to a subList view of its first entries.
		if (counts.size() != entities.size()) {
			if (counts.size() < entities.size()) {
				for (int i = counts.size(); i < entities.size(); i++) {
					counts.add(Integer.valueOf(0));
				}
			} else {
				counts = counts.subList(0, entities.size());
			}
		}
		
		// a single owner (or team) holding every capital gains a count
		OverlappingList capitals = world.capitalProvinces();
		
		// Reads capitals.get(0), so at least one capital must exist. region survives only if every
		// capital's owner has the same non-null team; a single mismatch or an unowned capital
		// leaves it null.
		if (world.getSetup().isTeamPlay()) {
			Team region = ((Nation)capitals.get(0)).getOwner() != null ? ((Nation)capitals.get(0)).getOwner().getTeam() : null;
			for (int i = 1; i < capitals.size(); i++) {
				Team owner = ((Nation)capitals.get(i)).getOwner() != null ? ((Nation)capitals.get(i)).getOwner().getTeam() : null;
				if (owner != region) {
					region = null;
				}
			}
			// Every member of the team gets +1, which keeps their counters equal, so
			// getCountForRegion can read any one of them.
			if (region != null) {
				// increase count for region
				SlotList team = world.entitiesOfType(region);
				for (int i = 0; i < team.size(); i++) {
					// Each team member must be in the entity list; otherwise indexOf returns -1
					// and the set fails.
					int e = entities.indexOf(team.get(i));
					counts.set(e, Integer.valueOf(((Integer)counts.get(e)).intValue() + 1));
				}
			}
		} else {
			// Without teams the owner of every capital must be the same object; an unowned first
			// capital leaves entity null, so no count is added.
			Player entity = ((Nation)capitals.get(0)).getOwner();
			for (int i = 1; i < capitals.size(); i++) {
				if (((Nation)capitals.get(i)).getOwner() != entity) {
					entity = null;
				}
			}
			// For example, with three capitals all owned by the same player, that player's count
			// rises by one this turn.
			if (entity != null) {
				// increase count for entity
				int e = entities.indexOf(entity);
				counts.set(e, Integer.valueOf(((Integer)counts.get(e)).intValue() + 1));
			}
		}
	}
	
	public int getCount(Player entity) {
		// The entity must be in the world's entity list and the counts must exist.
		return ((Integer)counts.get(world.getEntityList().indexOf(entity))).intValue();
	}
	
	/**
	 * Creates zero counts first if startGame has not yet run.
	 */
	public void setCount(Player entity, int count) {
		// Can restore a saved count before startGame has run.
		SlotList entities = world.getEntityList();
		if (counts == null) {
			counts = new ArrayList(entities.size());
			for (int i = 0; i < entities.size(); i++) {
				counts.add(Integer.valueOf(0));
			}
		}
		counts.set(entities.indexOf(entity), Integer.valueOf(count));
	}
	
	public int getCountForRegion(Team region) {
		// A team's count is read from its first member; countTurn increments all members together.
		return ((Integer)counts.get(world.getEntityList().indexOf(world.entitiesOfType(region).get(0)))).intValue();
	}
	
	@Override
	public float scorePlayer(Player entity) {
		// For example, a count of 3 with towns 10 gives 0.3. With towns 0 the float division gives
		// Infinity, or NaN when the count is also 0.
		return ((float)getCount(entity)) / towns;
	}
	
	@Override
	public float scoreTeam(Team region) {
		// Uses the team's shared count with the same divisor as scorePlayer.
		return ((float)getCountForRegion(region)) / towns;
	}

	@Override
	public String getName() {
		return Messages.get("label.GoalTownBuilder[i18n]: Town Builder");
	}
	
	@Override
	public String getDescription() {
		return Messages.format("text.GoalTownBuilder[i18n]: You need to build {0} towns for victory.", (Integer.valueOf(towns)));
	}
}
