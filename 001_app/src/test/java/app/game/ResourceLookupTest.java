/*
 * Checks how resource locations are resolved: the prefix picks the loader, files and zip entries
 * are read and listed, and a missing image gives null. It also checks that the English bundle
 * covers the "[i18n]" keys found in the main sources, and that both the leet locale and a
 * translation file chosen in the settings install their texts into Messages.
 */
package app.game;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ResourceLookupTest {

	@Test
	public void prefixPicksTheSource() {
		assertSame(JarResources.getInstance(), ResourceLocator.sourceOf("jar:conf/app.properties"));
		// The jar: prefix is expected to match in any letter case.
		assertSame(JarResources.getInstance(), ResourceLocator.sourceOf("JAR:conf/app.properties"));
		assertSame(ZipResourceLoader.getInstance(), ResourceLocator.sourceOf("zip:/tmp/a.zip!b"));
		assertSame(UrlResourceLoader.getInstance(), ResourceLocator.sourceOf("https://example.org/x"));
		assertSame(UrlResourceLoader.getInstance(), ResourceLocator.sourceOf("http://example.org/x"));
		assertSame(LocalFileSystem.getInstance(), ResourceLocator.sourceOf("file:/tmp/x"));
		assertSame(LocalFileSystem.getInstance(), ResourceLocator.sourceOf("/tmp/x"));
		// file: URLs, absolute Unix paths and Windows drive paths all go to the local file system.
		assertSame(LocalFileSystem.getInstance(), ResourceLocator.sourceOf("C:\\maps\\x.map"));
	}

	@Test
	public void readsFilesAndZipEntries() throws Exception {
		File dir = Files.createTempDirectory("res").toFile();
		File plain = new File(dir, "a.txt");
		Files.write(plain.toPath(), "abc".getBytes("UTF-8"));
		File zip = new File(dir, "b.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("x/y.txt"));
			out.write("xyz".getBytes("UTF-8"));
		}
		try (InputStream in = ResourceLocator.openStream("file:" + plain.getPath())) {
			assertEquals("abc", new String(in.readAllBytes(), "UTF-8"));
		}
		// In a zip: location, the text after "!" names the entry inside the archive.
		try (InputStream in = ResourceLocator.openStream("zip:" + zip.getPath() + "!x/y.txt")) {
			assertEquals("xyz", new String(in.readAllBytes(), "UTF-8"));
		}
		// The folder holds exactly a.txt and b.zip, so it lists two names. Listing the zip with
		// prefix x/ returns the full entry name.
		assertEquals(2, ResourceLocator.list(dir.getPath()).length);
		assertArrayEquals(new String[] {"x/y.txt"}, ResourceLocator.list("zip:" + zip.getPath() + "!x/"));
		assertNull(ResourceLocator.loadImage("jar:conf/no/such.png"));
	}

	@Test
	public void theEnglishBundleHoldsEveryKeyTheCodeLooksUp() throws Exception {
		ResourceBundle bundle = ResourceBundle.getBundle("conf.bundle.MessagesBundle", java.util.Locale.ENGLISH);
		// Matches a string literal that starts with a lowercase group, a dot and a name, followed
		// by "[i18n]". The first capture group is the bundle key.
		Pattern key = Pattern.compile("\"([a-z]+\\.[A-Za-z0-9_]+)\\[i18n\\]");
		java.util.Set<String> keys = new java.util.HashSet<>(), missing = new java.util.TreeSet<>();
		// The relative path only works when the test runs from the module folder that holds
		// src/main/java.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = key.matcher(new String(Files.readAllBytes(file), "UTF-8"));
				while (m.find()) {
					keys.add(m.group(1));
					if (!bundle.containsKey(m.group(1))) missing.add(m.group(1));
				}
			}
		}
		// only the few texts that name the product, its maker or their sites keep the code's default
		assertTrue(keys.size() > 900);
		// More than 900 keys must be found, and at most 15 of them may be missing from the English
		// bundle.
		assertTrue(missing.toString(), missing.size() <= 15);
	}

	@Test
	public void leetRewritesTheBundlesTexts() {
		MessageBundleLoader.load(LeetResourceBundle.leetLocale);
		try {
			// The finally block removes the leet bundle, so later tests get the default texts
			// again.
			assertEquals("^^@N|_|@1", Messages.get("action.Manual[i18n]: Manual"));
		} finally {
			Messages.setBundle(null);
		}
	}

	@Test
	public void aTranslationFileChosenInTheSettingsIsInstalled() throws Exception {
		// The data directory is always replaced here, unlike the other tests, which keep one that
		// is already set.
		System.setProperty("application.data.dir", Files.createTempDirectory("data").toString());
		AppEnvironment.initialize();
		File file = new File(Files.createTempDirectory("translation").toFile(), "MessagesBundle_de.properties");
		Files.write(file.toPath(), "action.Manual=Handbuch\n".getBytes("UTF-8"));
		try {
			OptionsPanel settings = new OptionsPanel(new StartScreen3());
			// The settings panel is given a parent inside a root pane before the listener runs.
			new javax.swing.JRootPane().getContentPane().add(settings);
			new TranslationFileListener(new LoadTranslationListener(settings)).onFileSelected(file);
			// The file holds only action.Manual, and its German text must win over the default.
			assertEquals("Handbuch", Messages.get("action.Manual[i18n]: Manual"));
		} finally {
			Messages.setBundle(null);
		}
	}
}
