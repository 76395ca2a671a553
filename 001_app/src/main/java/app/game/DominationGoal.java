/*
 * A victory rule that scores by share of the map's provinces, for both players and teams.
 * startGame and countTurn do nothing. A living side scores its province share, raised to 1 when it
 * is the last one alive. A dead player scores by how late it died.
 */
package app.game;

public final class DominationGoal
extends VictoryRule {
    @Override
    public void startGame() {
    }

    @Override
    public void countTurn() {
    }

    @Override
    public float scorePlayer(Player player) {
        float maxValue = this.world.getProvinceList().size();
        if (player.isAlive()) {
            // For a living player, its own provinces are added to each ally's. For example, with
            // 10 provinces on the map, 3 owned and 2 held by an ally, the score is 5 / 10 = 0.5.
            float currentValue = this.world.provincesOf(player).size();
            SlotList allies = player.getDiplomacy().getRelationsByType(DiplomaticStance.ALLIANCE);
            for (int i2 = 0; i2 < allies.size(); ++i2) {
                Player ally = (Player)allies.get(i2);
                currentValue += (float) this.world.provincesOf(ally).size();
            }
            // With a target of 1 the division leaves the ratio unchanged.
            float targetValue = 1.0f;
            float value = currentValue / maxValue / targetValue;
            SlotList entities = this.world.getEntityList();
            int livingPlayerCount = 0;
            for (int i2 = 0; i2 < entities.size(); ++i2) {
                Player id = (Player)entities.get(i2);
                boolean isAlive = id.isAlive();
                if (!isAlive) continue;
                ++livingPlayerCount;
            }
            // Exactly one living entity means the game is decided, so this living player gets the
            // full 1.
            if (livingPlayerCount == 1) {
                value = 1.0f;
            }
            return value;
        }
        int deathTurn = player.getDeathTurn();
        // A dead player scores deathTurn / ((|turn| + 1) × provinces). For example, a player who
        // died on turn 4, with the current turn 9 and 10 provinces, gets 4 / (10 × 10) = 0.04. The
        // float factor makes this a float division, not an integer one.
        int lastTurn = Math.abs(this.world.getTurn()) + 1;
        float value = deathTurn / (lastTurn * maxValue);
        return value;
    }

    @Override
    public float scoreTeam(Team team) {
        SlotList members = this.world.entitiesOfType(team);
        float maxValue = this.world.getProvinceList().size();
        float score = 0.0f;
        for (int i2 = 0; i2 < members.size(); ++i2) {
            Player id = (Player)members.get(i2);
            // A team's score is the sum of each member's own province share, capped at 1 below.
            score += this.world.provincesOf(id).size() / maxValue;
        }
        if (score > 1.0f) {
            score = 1.0f;
        }
        SlotList entities = this.world.getEntityList();
        int livingPlayerCount = 0;
        boolean player = false;
        for (int i2 = 0; i2 < entities.size(); ++i2) {
            Player id = (Player)entities.get(i2);
            boolean isAlive = id.isAlive();
            if (!isAlive) continue;
            ++livingPlayerCount;
            if (!members.contains(id)) continue;
            player = true;
        }
        // The full score applies only when the single living entity belongs to this team.
        if (livingPlayerCount == 1 && player) {
            score = 1.0f;
        }
        return score;
    }

    @Override
    public String getName() {
        return Messages.translate("label.GoalDomination[i18n]: Domination");
    }

    @Override
    public String getDescription() {
        return Messages.translate("text.GoalDomination[i18n]: Conquer all the provinces on the map to win the game. Your allies' provinces count as 100% towards your points.");
    }
}
