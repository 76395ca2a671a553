/*
 * Condition script that returns the negation of the installer variable
 * sys.confirmedUpdateInstallation: evaluate casts the context and a screen from the parameter
 * array and passes them to eval, whose result is boxed.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Evaluates to true if no update installation has been confirmed
 *
 */
public class I4jScript_Internal_49 extends Script {

    @Override
    protected Object evaluate(Object[] internalScriptParameters) throws Exception {
        // Index 1 is cast to InstallerScreen, so this script must be called with a screen, not an
        // action, in that slot.
        return PrimitiveWrapper.wrap(eval((InstallerContext)internalScriptParameters[0], (InstallerScreen)internalScriptParameters[1]));
    }

    private boolean eval(InstallerContext context, InstallerScreen com_install4j_runtime_beans_screens_Screen) throws Exception {
      
        // A variable reading false yields true here, and true yields false.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    private static final long serialVersionUID = 1L;
}
