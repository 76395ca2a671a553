package app.game;

public final class Credits {

	private static String copyright = "Copyright © 2010 by Example Studio";
	private static String website = "http://www.studio.example";
	
	/**
	 * Rows of category, display name and optional contact; a null contact prints the name alone.
	 */
	private static String[][] creditsTable = {
		{"Owner and Developer", "Example Studio", "http://www.studio.example"},
		{"Design and Programming", "Alex Doe", "lead@studio.example"},
	  {"Graphics and Art", "Boris \"Brush\" Karlov", "artist1@mail.example"},
    {"Graphics and Art", "Li Ming", "http://blog.artist2.example"},
		{"Avatar Graphics", "Anna Smith", "http://artist3.example"},
		{"Map Graphics", "Tom Miller", "http://artist4.example"},
		{"Logo Graphics", "Maria Lopez", "http://artist5.example"},
		{"Modding and Music", "Sam Carter", null},
		{"Music", "Erik Berg", "http://musician.example"},
		{"Modding", "Peter Rossi", null},
		{"Modding", "Marko Novak", null},
		{"Writing", "Jan de Vries", null},
    {"Translation (ZH)", "Chen Wei", "http://translator1.example"}, 
    {"Translation (ZH)", "Example Translation Team", null},
    {"Translation (JA)", "Kenji Sato", "http://translator2.example"},
    {"Translation (JA)", "Yuki Tanaka", null},
    {"Translation (PL)", "Jan Kowalski", null},
    {"Translation (IT)", "Luca Bianchi", null},
    {"Translation (IT)", "Matteo (+gunner)", null},
    {"Translation (ES)", "Diego Ruiz", null},
    {"Translation (DE)", "Max (maxi4711)", null},
    {"Translation (FR)", "Pierre Martin", null},

    {"Mathematics", "Rafael Costa", null},

		{"Testing", "Tomasz", null}, 
		{"Testing", "Hans Weber, Austria (Europe)", "http://tester1.example"},
		{"Testing", "John Baker", "http://tester2.example"},
		{"Testing", "Marko Novak (SlowLink)", null},
		{"Testing", "KLMN", null},
		{"Testing", "Sam Carter", null},
		{"Testing", "Nick Dubois (Halberd)", null},
		{"Testing", "Oscar ********** (gunner)", null},
		{"Testing", "Greg Horvat", null},
		{"Testing", "Casey Jordan (cjordan)", null},
		{"Testing", "Max (maxi4711)", null},
		{"Testing", "hornplayer22", null},
		{"Testing", "Ben Clark (bytegarden)", "http://tester3.example"},
		{"Herd Control", "Sam Carter", null},
		{"Herd Control", "\"Rook\" (Retired)", null},
		{"Godfather", "Rolf Meier", "http://sponsor1.example"},
		{"Godfather", "\"Goose\"", "http://sponsor2.example"},
	};

	/**
	 * Same row layout as creditsTable, listing tools and libraries; every row here carries a link.
	 */
	private static String[][] toolsTable = {
		{"Programming Language", "Java", "http://www.java.com"},
		{"Development Environment", "Eclipse", "http://www.eclipse.org"},
		{"Audio Editing", "Audacity", "http://audacity.sourceforge.net"},
		{"Audio System", "JLayer by JavaZOOM", "http://www.javazoom.net"},
		{"Server System", "Debian (Linux)", "http://www.debian.org"},
		{"Database System", "MySQL", "http://www.mysql.org"},
		{"Server Side", "Simple", "http://simpleweb.sourceforge.net"},
		{"Transaction Manager", "Bitronix", "http://docs.codehaus.org/display/BTM/Home"},
		{"Database Manager", "Liquibase", "http://www.liquibase.org"},
		{"Logging", "SLF4J", "http://www.slf4j.org/"},
		{"Client GUI", "Java Swing", "http://download.oracle.com/javase/tutorial/uiswing"},
    {"Client GUI", "JGoodies Forms", "http://www.jgoodies.com/freeware/forms"},
	};

	private Credits() {
	}

	public static String copyrightText(boolean formated, boolean urls) {

		if ((formated) & (urls)) { 
			return copyright + ", " + "<a href=\"" + website + "\">" + website + "</a>"; 
		} else {
			return copyright + ", " + website; 
		}
	}

	public static String creditsText(boolean formated, boolean urls) {

		return formatTable(creditsTable, formated, urls);
	}

	public static String toolsText(boolean formated, boolean urls) {

		return formatTable(toolsTable, formated, urls);
	}

	/**
	 * Returns an empty string for an empty table. In HTML mode every row ends with a br tag, in
	 * plain mode with a newline, and plain mode drops contacts entirely.
	 */
	private static String formatTable(String[][] table, boolean formated, boolean urls) {

		StringBuilder buf = new StringBuilder();

		if (formated) {
			// Tracks the last category written, so two consecutive rows in the same category
			// produce one bold heading followed by two indented items.
			String c = "";
			for (int i=0; i < table.length; i++) {
				// show a category
				if (!table[i][0].equals(c)) {
					c = table[i][0];
					buf.append("<b>").append(c).append("</b>");
					// add a "new-line"
					buf.append("<br>");
				}

				buf.append("&nbsp;&nbsp;&nbsp; - ");

				// show an item
				buf.append(table[i][1]);
				if (urls && (table[i][2] != null)) {
					String url;
					// A contact containing @ is treated as email: the link target gets a mailto:
					// prefix, while the visible text stays the bare address.
					if (table[i][2].contains("@")) {
						url = "mailto:" + table[i][2];
					} else {
						url = table[i][2];
					}

					buf.append(", ");
					buf.append("<a href=\"" + url + "\">"); 
					buf.append(table[i][2]);
					buf.append("</a>");
				}

				// add a "new-line"
				buf.append("<br>");
			}

		} else {

			// Plain mode repeats the category on every row, for example "Music - name", and
			// ignores the urls flag.
			for (int i=0; i < table.length; i++) {
				// show an item
				buf.append(table[i][0]).append(" - ");
				buf.append(table[i][1]);

				// add a "new-line"
				buf.append('\n');
			}

		}

		return buf.toString();	
	}
}
