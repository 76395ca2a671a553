/*
 * Holds a serializable scenario: name, author and description, team names, per-entity starting
 * values, per-province state, initial diplomatic relations, triggers and songs. The entity,
 * province and diplomacy data are kept as separate raw lists, one list per attribute. Getters
 * return the stored objects and setters store the caller's lists without copying. Four setters,
 * for morale, tax rate and the two spending shares, first replace values over 100 inside the given
 * list itself, and the rest store what they receive unchanged.
 */
package app.game;

import java.io.Serializable;
import java.util.List;

public class ScenarioData implements Serializable {
	private String name;
	private String author;
	private String description;

	private List teamNames;
	
	private List entityNames;
	private List entityTeams;
	private List entityColors;
	private List entityMoneys;
	private List entityMoves;
	private List entityRulerPositions;
	private List entityMorales;
	private List entityTaxRates;
	private List entitySpendingEconomies;
	private List entitySpendingMilitaries;
	
	private List provinceMilitaries;
	private List provinceOwners;
	private List provinceTowns;
	private List provinceTowers;
	private List provinceFortifieds;
	private List provincePopulations;
	private List provinceEconomies;
	
	private List diplomacySourceEntities;
	private List diplomacyTargetEntities;
	private List diplomacyRelations;
	private List diplomacyDurations;
	
	private TriggerList triggers;
	private SettingsList songs;

	/**
	 * Plain properties with no validation; any of them may be null.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List getTeamNames() {
		return teamNames;
	}

	public void setTeamNames(List teamNames) {
		this.teamNames = teamNames;
	}

	public List getEntityNames() {
		return entityNames;
	}

	public void setEntityNames(List entityNames) {
		this.entityNames = entityNames;
	}

	public List getEntityTeams() {
		return entityTeams;
	}

	public void setEntityTeams(List entityTeams) {
		this.entityTeams = entityTeams;
	}

	public List getEntityColors() {
		return entityColors;
	}

	public void setEntityColors(List entityColors) {
		this.entityColors = entityColors;
	}
	
	public List getEntityMoneys() {
		return entityMoneys;
	}

	public void setEntityMoneys(List entityMoneys) {
		this.entityMoneys = entityMoneys;
	}
	
	public List getEntityMoves() {
		return entityMoves;
	}

	public void setEntityMoves(List entityMoves) {
		this.entityMoves = entityMoves;
	}
	
	/**
	 * The raw list is returned as List<Integer> without a check; a list holding other types fails
	 * only when an element is read as an Integer.
	 */
	public List<Integer> getEntityRulerPositions() {
		return entityRulerPositions;
	}

	public void setEntityRulerPositions(List entityRulerPositions) {
		this.entityRulerPositions = entityRulerPositions;
	}
	
	public List getEntityMorales() {
		return entityMorales;
	}

	/**
	 * Any morale above 100 is replaced by 90 in the caller's own list, which is then stored;
	 * values of 100 or less, negatives included, are kept. For example [120, 50] becomes [90, 50].
	 * Every element must be an Integer, and a null list or element throws NullPointerException.
	 */
	public void setEntityMorales(List entityMorales) {
		for (int i = 0; i < entityMorales.size(); i++) {
			if (((Integer) entityMorales.get(i)).intValue() > 100)
				entityMorales.set(i, 90);
		}
		
		this.entityMorales = entityMorales;
	}

	public List getEntityTaxRates() {
		return entityTaxRates;
	}

	public void setEntityTaxRates(List entityTaxRates) {
		// Tax rates above 100 become 10, so [150, 20] becomes [10, 20]; the passed list is changed
		// in place.
		for (int i = 0; i < entityTaxRates.size(); i++) {
			if (((Integer) entityTaxRates.get(i)).intValue() > 100)
				entityTaxRates.set(i, 10);
		}
		
		this.entityTaxRates = entityTaxRates;
	}

	public List getEntitySpendingEconomies() {
		return entitySpendingEconomies;
	}

	public void setEntitySpendingEconomies(List entitySpendingEconomies) {
		// Economy spending above 100 becomes 80 in place; a value of exactly 100 is kept.
		for (int i = 0; i < entitySpendingEconomies.size(); i++) {
			if (((Integer) entitySpendingEconomies.get(i)).intValue() > 100)
				entitySpendingEconomies.set(i, 80);
		}
		
		this.entitySpendingEconomies = entitySpendingEconomies;
	}

	public List getEntitySpendingMilitaries() {
		return entitySpendingMilitaries;
	}

	public void setEntitySpendingMilitaries(List entitySpendingMilitaries) {
		// Military spending above 100 likewise becomes 80 in place.
		for (int i = 0; i < entitySpendingMilitaries.size(); i++) {
			if (((Integer) entitySpendingMilitaries.get(i)).intValue() > 100)
				entitySpendingMilitaries.set(i, 80);
		}
		
		this.entitySpendingMilitaries = entitySpendingMilitaries;
	}

	public List<Integer> getProvinceMilitaries() {
		return provinceMilitaries;
	}

	public void setProvinceMilitaries(List provinceMilitaries) {
		this.provinceMilitaries = provinceMilitaries;
	}

	public List<Integer> getProvinceOwners() {
		return provinceOwners;
	}

	public void setProvinceOwners(List provinceOwners) {
		this.provinceOwners = provinceOwners;
	}

	public List<Boolean> getProvinceTowns() {
		return provinceTowns;
	}

	public void setProvinceTowns(List provinceTowns) {
		this.provinceTowns = provinceTowns;
	}

	public List<Boolean> getProvinceTowers() {
		return provinceTowers;
	}
	
	public void setProvinceTowers(List provinceTowers) {
		this.provinceTowers = provinceTowers;
	}
	
	public List<Boolean> getProvinceFortifieds() {
		return provinceFortifieds;
	}

	public void setProvinceFortifieds(List provinceFortifieds) {
		this.provinceFortifieds = provinceFortifieds;
	}

	public List<Integer> getProvincePopulations() {
		return provincePopulations;
	}

	public void setProvincePopulations(List provincePopulations) {
		this.provincePopulations = provincePopulations;
	}

	public List<Integer> getProvinceEconomies() {
		return provinceEconomies;
	}

	public void setProvinceEconomies(List provinceEconomies) {
		this.provinceEconomies = provinceEconomies;
	}

	public List getDiplomacySourceEntities() {
		return diplomacySourceEntities;
	}

	public void setDiplomacySourceEntities(List diplomaticSourceEntities) {
		this.diplomacySourceEntities = diplomaticSourceEntities;
	}

	public List getDiplomacyTargetEntities() {
		return diplomacyTargetEntities;
	}

	public void setDiplomacyTargetEntities(List diplomaticTargetEntities) {
		this.diplomacyTargetEntities = diplomaticTargetEntities;
	}

	/**
	 * Source, target, relation and duration lists are set separately; nothing here checks that
	 * their lengths match.
	 */
	public List getDiplomacyRelations() {
		return diplomacyRelations;
	}

	public void setDiplomacyRelations(List diplomacyRelations) {
		this.diplomacyRelations = diplomacyRelations;
	}

	public List getDiplomacyDurations() {
		return diplomacyDurations;
	}

	public void setDiplomacyDurations(List diplomacyDurations) {
		this.diplomacyDurations = diplomacyDurations;
	}

	public TriggerList getTriggers() {
		return triggers;
	}

	public void setTriggers(TriggerList triggers) {
		this.triggers = triggers;
	}
	
	public SettingsList getSongs() {
		return songs;
	}

	public void setSongs(SettingsList songs) {
		this.songs = songs;
	}

	/**
	 * Returns the name alone, which is null until setName is called.
	 */
	@Override
	public String toString() {
		return name;
	}
}
