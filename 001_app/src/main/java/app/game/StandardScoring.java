/*
 * Scores victory progress as a fraction of a required province count, capped at 1. The required
 * count is the province total times a percentage, plus one. The percentage is 80 minus 5 per
 * entity, with a floor of 51. A living player counts their own provinces plus weighted shares of
 * allies, vassals, sub-vassals and masters. A team sums its members' provinces.
 */
package app.game;

public final class StandardScoring extends VictoryRule {
    public static float allianceShare = .35f;
    public static float masterShare = .29f;
    public static float vassalShare = .41f;
    /**
     * Computed once when the class loads, giving 0.205; later changes to vassalShare do not carry
     * over.
     */
    public static float subVassalShare = .5f * vassalShare;

    @Override
    public void startGame() {
    }

    @Override
    public void countTurn() {
    }

    @Override
    public float scorePlayer(Player phs) {

        int provinceCount = world.getProvinces().size();

        // required share shrinks with the number of players, but never below 51%
        int maxPercent = 80 - world.getEntityList().size() * 5;
        if (maxPercent < 51) {
            maxPercent = 51;
        }

        // Integer division runs before the float conversion: 100 provinces at 60% need 61, and 37
        // provinces at 60% need 22 + 1 = 23.
        float neededProvinces = (provinceCount * maxPercent) / 100 + 1;
        float result;
        if (!phs.isAlive()) {

            // A dead player's score depends on the turn of death: death turn 5, 61 needed and turn
            // 9 give 5 / (61 × 10) ≈ 0.008.
            result = ((float)phs.getDeathTurn() / (neededProvinces * (Math.abs(world.getTurn()) + 1)));
        } else {

            float score = world.provincesOf(phs).size();

            SlotList tempList = phs.getDiplomacy().getRelationsByType(DiplomaticStance.ALLIANCE);
            for (int i = 0; i < tempList.size(); ++i) {
                score += world.provincesOf(tempList.get(i)).size() * allianceShare;
            }

            tempList = phs.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_SLAVE);
            for (int j = 0; j < tempList.size(); ++j) {
                Player temp = tempList.get(j);
                score += world.provincesOf(temp).size() * vassalShare;
                // The vassals of each vassal add a further subVassalShare of their provinces.
                SlotList subVassals = temp.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_SLAVE);
                for (int i = 0; i < subVassals.size(); ++i) {
                    score += world.provincesOf(subVassals.get(i)).size() * subVassalShare;
                }
            }

            tempList = phs.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_MASTER);
            for (int j = 0; j < tempList.size(); ++j) {
                score += world.provincesOf(tempList.get(j)).size() * masterShare;
            }

            result = (score / neededProvinces);
            if (result > 1.0f) {
                result = 1.0f;
            }
        }
        return result;
    }

    @Override
    public float scoreTeam(Team dom) {

        int provinceCount = world.getProvinces().size();

        int maxPercent = 80 - world.getEntityList().size() * 5;
        if (maxPercent < 51) {
            maxPercent = 51;
        }

        float neededProvinces = (provinceCount * maxPercent) / 100 + 1;
        float score = 0.0f;
        // Sums the provinces of every entity that entitiesOfType returns for the team, without any
        // diplomatic shares.
        SlotList group = world.entitiesOfType(dom);
        for (int i = 0; i < group.size(); ++i) {
            score += world.provincesOf(group.get(i)).size();
        }

        float result = score / neededProvinces;
        if (result > 1.0f) {
            result = 1.0f;
        }
        return result;
    }

    @Override
    public String getName() {
        return Messages.get("label.Standard[i18n]: Standard") + " (" + Messages.get("label.Default[i18n]: Default") + ")";
    }

    @Override
    public String getDescription() {
        // The percentages in this text are literal and do not follow changes to the static shares.
        return Messages.get("text.GoalStandard[i18n]: You win the game by claiming the majority of all the provinces on the map. Please note that allies' provinces count as 35% and your vassal states' provinces as 41% towards your victory points. If you have been made a vassal, your master's provinces count as 29% towards your points.");
    }
}
