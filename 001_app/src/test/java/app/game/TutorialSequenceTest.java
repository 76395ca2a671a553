/*
 * Checks how Sequence2 walks a two-step TutorialScript: advance leaves only a step that has no
 * key, advancePast leaves only a step whose key matches, and observers hear once for each step
 * change.
 */
package app.game;

import static org.junit.Assert.*;

import org.junit.Test;

public class TutorialSequenceTest {

	private static TutorialScript script() {
		TutorialScript s = new TutorialScript();
		s.add(new TutorialStep("intro", "L:0:T:0", null));
		s.add(new TutorialStep("recruit", "L:0:T:0", "Recruit"));
		return s;
	}

	@Test
	public void nextButtonOnlyPassesStepsWithoutKey() {
		Sequence2 seq = new Sequence2(script());
		final int[] notified = {0};
		seq.addObserver(new Task() { public void invoke() { notified[0]++; } });
		seq.advance();
		assertEquals("recruit", seq.current().getText());
		seq.advance();
		// The second advance and the wrong key both leave the keyed step in place and notify no
		// one, so the count stays at 1.
		seq.advancePast("Move");
		assertEquals("recruit", seq.current().getText());
		assertEquals(1, notified[0]);
		seq.advancePast("Recruit");
		assertNull(seq.current());
		assertEquals(2, notified[0]);
	}

	@Test
	public void keyedStepIgnoresNextButton() {
		Sequence2 seq = new Sequence2(script());
		seq.advancePast("Recruit");
		assertEquals("intro", seq.current().getText());
	}
}
