// Example installer run: the installer runtime that evaluates these condition scripts is not at hand,
// so this plays its part: it sets the installer context's variables from its arguments (NAME=VALUE)
// and prints each condition's answer. See README.md.
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;

public class InstallerExample {

    public static void main(String[] args) throws Exception {
        InstallerContext context = new InstallerContext();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            context.setVariable(arg.substring(0, eq), arg.substring(eq + 1));
        }
        InstallAction action = new InstallAction() { };
        InstallerScreen screen = new InstallerScreen() { };
        System.out.println("update installation confirmed (I4jScript_Internal_46): "
                + new I4jScript_Internal_46().evaluate(new Object[] {context, action}));
        System.out.println("no update installation confirmed (I4jScript_Internal_49): "
                + new I4jScript_Internal_49().evaluate(new Object[] {context, screen}));
        System.out.println("program group creation not disabled (I4jScript_Internal_50): "
                + new I4jScript_Internal_50().evaluate(new Object[] {context, action}));
    }
}
