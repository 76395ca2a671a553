/*
 * Condition script that is true unless the installer variable sys.programGroupDisabled is set:
 * evaluate casts the context and an action from the parameter array, and eval negates the variable
 * read from the context.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Evaluates to true if program group creation has not been disabled
 *
 */
public class I4jScript_Internal_50 extends Script {

    @Override
    protected Object evaluate(Object[] internalScriptParameters) throws Exception {
        // Index 0 must be an InstallerContext and index 1 an InstallAction, otherwise the cast
        // throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)internalScriptParameters[0], (InstallAction)internalScriptParameters[1]));
    }

    private boolean eval(InstallerContext context, InstallAction com_install4j_runtime_beans_actions_SetVariableAction) throws Exception {
      
        // Negated so that a false flag, meaning not disabled, yields true.
        return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    private static final long serialVersionUID = 1L;
}
