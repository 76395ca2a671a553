/*
 * A victory rule based on holding towns (capital provinces). A player's score is their share of
 * towns with one added to the top and bottom. startGame first resets the towns if someone already
 * scores 1.0, then gives every player a town when the map has none. The scores read world state on
 * each call, and nothing is stored between calls.
 */
package app.game;

public final class TownMasterGoal extends VictoryRule {
    public TownMasterGoal() {
    }

    @Override
    public void startGame() {
        SlotList players = world.getEntityList();
        // A player reaches 1.0 when they hold every town or are the only one alive. On a map with
        // no towns, every alive player scores (0 + 1) / (0 + 1) = 1.
        boolean anyWinner = false;
        for (int playerIdx = 0; playerIdx < players.size(); playerIdx++) {
            if (scorePlayer((Player) players.get(playerIdx)) >= 1.0f) {
                anyWinner = true;
            }
        }
        if (anyWinner) {
            OverlappingList capitals = world.capitalProvinces();
            for (int capIdx = 0; capIdx < capitals.size(); capIdx++) {
                ((Nation) capitals.get(capIdx)).setTown(false);
            }
        }
        // This also runs when the map started with no towns. Each player gets a town at the
        // ruler's position, or else at their first listed province.
        if (world.capitalProvinces().size() == 0) {
            for (int playerIdx = 0; playerIdx < players.size(); playerIdx++) {
                Nation newCapital = ((Player) players.get(playerIdx)).getRulerPosition();
                if (newCapital == null) {
                    newCapital = (Nation) world.provincesOf((Player) players.get(playerIdx)).get(0);
                }
                if (newCapital != null) {
                    newCapital.setTown(true);
                }
            }
        }
    }

    @Override
    public void countTurn() {
    }

    @Override
    public float scorePlayer(Player player) {
        // The + 1 keeps the divisor above zero. For example, with 4 towns of which the player
        // holds 2, the score is (2 + 1) / 5 = 0.6.
        float total = world.capitalProvinces().size() + 1;
        if (player.isAlive()) {
            float weightedSum = (world.capitalsOf(player).size() + 1) / total;
            if (weightedSum > 1.0f) {
                weightedSum = 1.0f;
            }
            int aliveCount = 0;
            SlotList players = world.getEntityList();
            for (int playerIdx = 0; playerIdx < players.size(); playerIdx++) {
                if (((Player) players.get(playerIdx)).isAlive()) {
                    aliveCount++;
                }
            }
            // The sole survivor scores 1.0 whatever towns they hold.
            if (aliveCount == 1) {
                weightedSum = 1.0f;
            }
            return weightedSum;
        }
        // A dead player scores by how late they died. For example, death on turn 10 at turn 20
        // with 4 towns gives 10 / (21 * 5) ≈ 0.095.
        return player.getDeathTurn() / ((Math.abs(world.getTurn()) + 1) * total);
    }

    @Override
    public float scoreTeam(Team entity) {
        SlotList entityPlayers = world.entitiesOfType(entity);
        float total = world.capitalProvinces().size() + 1;
        float weightedSum = 0.0f;
        for (int playerIdx = 0; playerIdx < entityPlayers.size(); playerIdx++) {
            // Each member, dead or alive, adds their own + 1 share. So two members holding 1 and 2
            // of 4 towns give 2/5 + 3/5 = 1.0.
            weightedSum += (world.capitalsOf((Player) entityPlayers.get(playerIdx)).size() + 1) / total;
        }
        if (weightedSum > 1.0f) {
            weightedSum = 1.0f;
        }
        int aliveCount = 0;
        boolean entityAlive = false;
        SlotList allPlayers = world.getEntityList();
        for (int playerIdx = 0; playerIdx < allPlayers.size(); playerIdx++) {
            Player player = (Player) allPlayers.get(playerIdx);
            if (player.isAlive()) {
                aliveCount++;
                if (entityPlayers.contains(player)) {
                    entityAlive = true;
                }
            }
        }
        // The team gets 1.0 when only one player is alive and that player belongs to the team.
        if (aliveCount == 1 && entityAlive) {
            weightedSum = 1.0f;
        }
        return weightedSum;
    }

    @Override
    public String getName() {
        // i18n: Victory goal name (capture all towns)
        return Messages.translate("label.GoalTownMaster[i18n]: Town Master");
    }

    @Override
    public String getDescription() {
        // i18n: Victory goal description for town master
        return Messages.translate("text.GoalTownMaster[i18n]: You need to occupy all the towns on the map for ultimate victory.");
    }
}
