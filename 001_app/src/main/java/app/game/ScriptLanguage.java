/*
 * Defines four fixed ScriptLanguage instances that can be compared by identity, since the private
 * constructor allows no others; fromName maps a name back to one of them.
 */
package app.game;

/**
 * Type-safe enumeration of script languages.
 */
public final class ScriptLanguage {
	
	public static final ScriptLanguage JAVA = new ScriptLanguage("Java");
	public static final ScriptLanguage PNUTS = new ScriptLanguage("Pnuts");
	public static final ScriptLanguage RHINO = new ScriptLanguage("Rhino");
	public static final ScriptLanguage BEAN_SHELL = new ScriptLanguage("BeanShell");

	private static ScriptLanguage[] VALUES = { JAVA, PNUTS, RHINO, BEAN_SHELL };
	
	private String name;
	
	private ScriptLanguage(String name) {
		this.name = name;
	}
	
	public static ScriptLanguage fromName(String name) {		
		for (int i = 0; i < VALUES.length; i++) {
			// The match ignores case, so "rhino" yields RHINO; a null or unknown name returns
			// null.
			if (VALUES[i].getName().equalsIgnoreCase(name)) {
				return VALUES[i];
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}
	
	public String toString() {
		return name;
	}
}
