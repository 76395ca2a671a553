package app.game;

import java.io.Serializable;
import java.util.Collections;

/**
 * The goal of a game: scores players and teams (1 means the goal is reached) and ranks them. A new
 * game starts the goal's counting (reset), every turn adds to it (update).
 */
public abstract class VictoryRule implements Serializable {

	protected GameState2 world;
	/** The last turn of the game, 0 for no limit. */
	private int maxTurn;

	public void setWorld(GameState2 world) {
		this.world = world;
	}

	public int getMaxTurn() {
		return maxTurn;
	}

	public void setMaxTurn(int maxTurn) {
		this.maxTurn = maxTurn;
	}

	public abstract void startGame();

	public abstract void countTurn();

	public abstract float scorePlayer(Player player);

	public abstract float scoreTeam(Team team);

	public abstract String getName();

	public abstract String getDescription();

	/** Starts the goal's counting for a new game. */
	public void reset() {
		startGame();
	}

	/** Counts one turn. */
	public void update() {
		countTurn();
	}

	/** True when the turn limit is passed or a player (a team in team games) scores 1. */
	public boolean isMet() {
		if (maxTurn > 0 && world.getTurn() > maxTurn) {
			return true;
		}
		java.util.List best = world.getSetup().isTeamPlay() ? getTeamSlots() : getRanking();
		return !best.isEmpty() && ((RankedScore) best.get(0)).getPoints() >= 1;
	}

	/** The players, best score first, each with its rank (equal scores share a rank). */
	public FilteredList getRanking() {
		FilteredList list = new FilteredList();
		SlotList players = world.getEntityList();
		for (int i = 0; i < players.size(); i++) {
			EntityHolder holder = new EntityHolder();
			holder.setEntity((Player) players.get(i));
			holder.setPoints(scorePlayer((Player) players.get(i)));
			list.add(holder);
		}
		Collections.sort(list, new DescendingByValueComparator(this));
		rank(list);
		return list;
	}

	/** The teams, best score first, each with its rank (equal scores share a rank). */
	public ItemCollection getTeamSlots() {
		ItemCollection list = new ItemCollection();
		EntityList teams = world.getTeamList();
		for (int i = 0; i < teams.size(); i++) {
			TeamSlot slot = new TeamSlot();
			slot.setTeam((Team) teams.get(i));
			slot.setPoints(scoreTeam((Team) teams.get(i)));
			list.add(slot);
		}
		Collections.sort(list, new ScoreComparator(this));
		rank(list);
		return list;
	}

	private static void rank(java.util.List list) {
		for (int i = 0; i < list.size(); i++) {
			RankedScore score = (RankedScore) list.get(i);
			RankedScore before = i > 0 ? (RankedScore) list.get(i - 1) : null;
			score.setRank(before != null && before.getPoints() == score.getPoints() ? before.getRank() : i + 1);
		}
	}
}
