/*
 * Checks three installer condition scripts, each given a context holding one variable. Scripts 46
 * and 49 follow sys.confirmedUpdateInstallation and its negation. Script 50 is true unless
 * sys.programGroupDisabled is set. Script 49, a screen condition, throws ClassCastException when
 * handed an action. Each evaluate call takes the context followed by an action or a screen.
 */
import static org.junit.Assert.assertEquals;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import org.junit.Test;

public class InstallerConditionsTest {

  /**
   * Empty anonymous subclasses are enough; the scripts only need an argument of the right type.
   */
  private static final InstallAction ACTION = new InstallAction() { };
  private static final InstallerScreen SCREEN = new InstallerScreen() { };

  private static InstallerContext context(String name, boolean value) {
    InstallerContext context = new InstallerContext();
    context.setVariable(name, value);
    return context;
  }

  @Test
  public void confirmedUpdateConditionsFollowTheVariable() throws Exception {
    for (boolean confirmed : new boolean[] {true, false}) {
      InstallerContext context = context("sys.confirmedUpdateInstallation", confirmed);
      assertEquals(confirmed, new I4jScript_Internal_46().evaluate(new Object[] {context, ACTION}));
      assertEquals(!confirmed, new I4jScript_Internal_49().evaluate(new Object[] {context, SCREEN}));
    }
  }

  @Test
  public void programGroupConditionIsTrueUnlessDisabled() throws Exception {
    // A context with no variables at all gives true.
    assertEquals(true, new I4jScript_Internal_50().evaluate(new Object[] {new InstallerContext(), ACTION}));
    assertEquals(false, new I4jScript_Internal_50().evaluate(
        new Object[] {context("sys.programGroupDisabled", true), ACTION}));
  }

  @Test(expected = ClassCastException.class)
  public void screenConditionRefusesAnAction() throws Exception {
    new I4jScript_Internal_49().evaluate(new Object[] {new InstallerContext(), ACTION});
  }
}
