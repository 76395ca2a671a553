package app.game;

import java.util.Collections;

/**
 * Merges the entity player's provinces into the actor, or only weakens it when there is no actor
 * (-1).
 */
public class MergeArmyAction extends Effect {

    // the entity to be merged...
    private int entity;
    // the target actor entity...
    private int actor;

    // the count of re-assigned entities...
    private int reAssigned;

    public void setEntity(int entity) {
        this.entity = entity;
    }

    public void setActor(int actor) {
        this.actor = actor;
    }

    public int getReAssigned() {
        return reAssigned;
    }

    public void setReAssigned(int reAssigned) {
        this.reAssigned = reAssigned;
    }

    public Player getEntityUnit(GameState2 l) {
        // returns the entity player instance...
        return (Player) l.getEntityList().get(entity);
    }

    public Player getActorUnit(GameState2 l) {
        // returns the actor player instance...
        if (actor == -1) {
            // no actor...
            return null;
        }

        // else
        return (Player) l.getEntityList().get(actor);
    }

    public boolean isFullyReassigned(GameState2 l) {
        // True when the number of reassigned provinces equals every province the entity still
        // owns.
        return reAssigned == l.provincesOf(getEntityUnit(l)).size();
    }

    @Override
    public void apply(GameState2 l) {
        // get players
        Player entityPlayer = getEntityUnit(l);
        Player actorPlayer = getActorUnit(l);

        // check if we got all entity provinces
        boolean fullyReassigned = isFullyReassigned(l);

        // the actor (if any) receives the money as well...
        if (actorPlayer != null) {
            // With an actor, all positive money moves across; with no actor the entity loses half,
            // for example 101 becomes 50.
            if (entityPlayer.getMoney() > 0) {
                actorPlayer.setMoney(actorPlayer.getMoney() + entityPlayer.getMoney());
                entityPlayer.setMoney(0L);
            }
        } else {
            if (entityPlayer.getMoney() > 0) {
                // entity keeps half of the money...
                entityPlayer.setMoney(entityPlayer.getMoney() / 2);
            }
        }

        // reduce the army in each province to 70%...
        OverlappingList entityProvinces = l.provincesOf(entityPlayer);
        for (int i = 0; i < entityProvinces.size(); ++i) {
            Nation province = (Nation) entityProvinces.get(i);
            // Integer math rounds down: 15 soldiers become 10.
            province.setMilitary(province.getMilitary() * 7 / 10);
        }

        // re-assigned players...
        if (fullyReassigned) {
            // all the provinces ownership is transfered...
            for (int i = 0; i < entityProvinces.size(); ++i) {
                ((Nation) entityProvinces.get(i)).setOwner(actorPlayer);
            }

            // remove the player from position etc.
            entityPlayer.setRulerPosition((Nation) null);
            // A fully absorbed entity is marked dead this turn and loses all diplomacy in both
            // directions.
            entityPlayer.setDeathTurn(l.getTurn());

            // remove the relations...
            SlotList/*<Player>*/ players = entityPlayer.getDiplomacy().getRelations();
            for (int i = 0; i < players.size(); ++i) {
                Player p = (Player) players.get(i);
                entityPlayer.getDiplomacy().removeRelation(p);
                entityPlayer.getDiplomacy().removeDuration(p);
                p.getDiplomacy().removeRelation(entityPlayer);
                p.getDiplomacy().removeDuration(entityPlayer);
            }
        } else {
            // not fully re-assigned...

            // some provinces remain - sort them...
            Collections.sort(entityProvinces, new UnitComparator(this, l));

            // set the ruler to the first province
            entityPlayer.setRulerPosition((Nation) entityProvinces.get(0));

            // transfer the last provinces to the actor...
            for (int i = entityProvinces.size() - getReAssigned(); i < entityProvinces.size(); ++i) {
                ((Nation) entityProvinces.get(i)).setOwner(actorPlayer);
            }
        }

    }

}
