package app.game;

import java.util.ArrayList;

/**
 * List of game summaries (GameOptions) as the server sends them.
 */
public class History extends ArrayList {
}
