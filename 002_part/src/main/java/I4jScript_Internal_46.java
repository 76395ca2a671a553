/*
 * Condition script that reports the installer variable sys.confirmedUpdateInstallation: evaluate
 * casts the first two parameter entries and passes them to eval, whose boolean is boxed by
 * PrimitiveWrapper.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Evaluates to true if an update installation has been confirmed
 *
 */
public class I4jScript_Internal_46 extends Script {

    @Override
    protected Object evaluate(Object[] internalScriptParameters) throws Exception {
        // Index 0 must hold an InstallerContext and index 1 an InstallAction, or a cast throws
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)internalScriptParameters[0], (InstallAction)internalScriptParameters[1]));
    }

    private boolean eval(InstallerContext context, InstallAction com_install4j_runtime_beans_actions_SetVariableAction) throws Exception {
      
        return context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    private static final long serialVersionUID = 1L;
}
