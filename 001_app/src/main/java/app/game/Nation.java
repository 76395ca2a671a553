package app.game;

import java.io.Serializable;

/**
 * A map territory with its owner, military, buildings, economy and the neighbor links used for
 * visibility.
 */
public class Nation implements Serializable {
	
	// info
	private String name;
	
	// army
	private Player owner;
	private int military;
	
	// attributes
	private boolean town;
	private boolean tower;
	private boolean fortified;
	private int population;
	private int economy;
	
	// visible flag
	private boolean visible;
	
	// neighbors and possible waters
	private OverlappingList neighbors;
	private WaterNodeList waters;
	
	public int getEffectiveMilitary() {
		return applyBonuses(this.military);
	}
	
	/**
	 * The bonuses add together, they do not multiply. For example, a fortified town capital with
	 * 100 units gives 1+0.8+0.5+0.3 = 2.6, so 260.
	 */
	public int applyBonuses(int militaryStrength) {
		float factor = 1;

		// fortified here?
		if (isFortified()) {
			// fortifying units get +80%
			factor += 0.8f;
		}
		
		// town here?
		if (isTown()) {
			// defending units get +50%
			factor += 0.5f;
		}
			
		// capital here?
		if (isCapital()) {
			// defending units get +30%
			factor += 0.3f;
		}

		// round
		return Math.round(factor * militaryStrength);
	}

	public boolean isCapital() {
		if (this.owner != null) {
			// A nation is the capital when it is the very object the owner's ruler is placed on.
			return this.owner.getRulerPosition() == this;
		}
		return false;
	}
	
	public boolean isControlledBy(Player player) {
		// it must be a capital
		if (!this.isCapital()) return false;
		
		// controlled if it is a town or visible to the player
		return isTown() || isVisibleTo(player);
	}
	
	/**
	 * Visibility comes from a global flag, ownership, our vassal, an alliance lasting more than 5,
	 * or an adjacent tower that is ours, allied or our vassal's.
	 */
	public boolean isVisibleTo(Player player) {
		// allows viewing at all times...
		if (this.visible) return true;
		
		// it's our own
		if (this.owner == player) return true;
		
		// our vassal: get the diplomacy and look at our relation to that nation's owner
		Diplomacy diplo = player.getDiplomacy();
		// Reached only when the owner is not the player, so an unowned nation is looked up with a
		// null owner.
		DiplomaticStance diploStance = diplo.getRelation(owner);
		if (diploStance == DiplomaticStance.VASSAL_SLAVE) {
			return true;
		}
		
		// we have an alliance
		if (diploStance == DiplomaticStance.ALLIANCE) {
			// allowed if the alliance has lasted long enough
			if (diplo.getDuration(owner) > 5) {
				return true; // full trust!
			}
		}
		
		// just a watch tower?
		for (int i = 0; i < this.neighbors.size(); i++) {
			Nation neighborNation = neighbors.get(i);
			if (neighborNation.isTower()) {

				// it's our own?
				if (neighborNation.getOwner() == player) return true;
				
				// the watch tower gives some vision dependant on our diplomatic relation to the watch tower's owner
				diplo = player.getDiplomacy();
				DiplomaticStance neighborDiploStance = diplo.getRelation(neighborNation.getOwner());
				
				// we see around an allied watch tower unless already allied with this nation's owner
				if (neighborDiploStance == DiplomaticStance.ALLIANCE && diploStance != DiplomaticStance.ALLIANCE) {
					return true;
				}
				
				// the vassal's tower view
				if (neighborDiploStance == DiplomaticStance.VASSAL_SLAVE) {
					return true;
				}
			}
		}
		
		// nothing to do here...
		return false;
	}
	
	//  getters & setters

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Player getOwner() {
		return owner;
	}
	
	public void setOwner(Player owner) {
		this.owner = owner;
	}
	
	public int getMilitary() {
		return military;
	}
	
	public void setMilitary(int military) {
		// Military is clamped to the range 0 to 999999; population and economy below are clamped
		// to 0 to 100000.
		if (military < 0) {
			this.military = 0;
		} else if (military > 999999) {
			this.military = 999999;
		} else {
			this.military = military;
		}			
	}
	
	public boolean isTown() {
		return town;
	}
	
	public void setTown(boolean town) {
		this.town = town;
	}

	public boolean isTower() {
		return tower;
	}
	
	public void setTower(boolean tower) {
		this.tower = tower;
	}

	public boolean isFortified() {
		return fortified;
	}
	
	public void setFortified(boolean fortified) {
		this.fortified = fortified;
	}
	
	public int getPopulation() {
		return population;
	}
	
	public void setPopulation(int population) {
		if (population < 0) {
			this.population = 0;
		} else if (population > 100000) {
			this.population = 100000;
		} else {
			this.population = population;
		}
	}
	
	public int getEconomy() {
		return economy;
	}
	
	public void setEconomy(int economy) {
		if (economy < 0) {
			this.economy = 0;
		} else if (economy > 100000) {
			this.economy = 100000;
		} else {
			this.economy = economy;
		}
	}

	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public OverlappingList getNeighbors() {
		return this.neighbors;
	}
	
	public void setNeighbors(OverlappingList neighbors) {
		this.neighbors = neighbors;
	}
	
	public WaterNodeList getWaters() {
		return this.waters;
	}
	
	public void setWaters(WaterNodeList waters) {
		this.waters = waters;
	}
	
}
