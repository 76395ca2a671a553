package app.game;

import java.util.ArrayList;

/** The teams of a game. */
public class EntityList extends ArrayList {
}
