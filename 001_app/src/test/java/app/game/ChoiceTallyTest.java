/*
 * Tests ChoiceTally, which keeps a count for each choice from 0 to 5.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChoiceTallyTest {

  @Test
  public void averageWeighsChoicesByTheirCountsOnceThereAreSeven() {
    ChoiceTally tally = new ChoiceTally();
    tally.setCount(1, 2);
    tally.setCount(5, 4);
    assertEquals(0, tally.getWeightedAverage(), 0);
    tally.setCount(5, 5);
    assertEquals(7, tally.getTotal());
    // The sum is 1·2 + 5·5 = 27 over 2 + 5 = 7 votes. With six votes, the average was still 0.
    assertEquals(27.0 / 7, tally.getWeightedAverage(), 1e-9);
  }

  @Test(expected = IllegalArgumentException.class)
  public void choiceOutsideZeroToFiveIsRefused() {
    new ChoiceTally().setCount(6, 1);
  }
}
