package app.game;

import java.util.ArrayList;

/** The ordered TutorialSteps of a tutorial. */
public class TutorialScript extends ArrayList {
}
