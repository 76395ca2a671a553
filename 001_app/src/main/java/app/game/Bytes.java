package app.game;

import java.util.ArrayList;

/**
 * A list of event entries as a stream range returns them, oldest first.
 */
public class Bytes extends ArrayList<ContextInfo> {
}
