package app.game;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ResourceLookupTest {

	@Test
	public void prefixPicksTheSource() {
		assertSame(JarResources.getInstance(), ResourceLocator.sourceOf("jar:conf/app.properties"));
		assertSame(JarResources.getInstance(), ResourceLocator.sourceOf("JAR:conf/app.properties"));
		assertSame(ZipResourceLoader.getInstance(), ResourceLocator.sourceOf("zip:/tmp/a.zip!b"));
		assertSame(UrlResourceLoader.getInstance(), ResourceLocator.sourceOf("https://example.org/x"));
		assertSame(UrlResourceLoader.getInstance(), ResourceLocator.sourceOf("http://example.org/x"));
		assertSame(LocalFileSystem.getInstance(), ResourceLocator.sourceOf("file:/tmp/x"));
		assertSame(LocalFileSystem.getInstance(), ResourceLocator.sourceOf("/tmp/x"));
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
		try (InputStream in = ResourceLocator.openStream("zip:" + zip.getPath() + "!x/y.txt")) {
			assertEquals("xyz", new String(in.readAllBytes(), "UTF-8"));
		}
		assertEquals(2, ResourceLocator.list(dir.getPath()).length);
		assertArrayEquals(new String[] {"x/y.txt"}, ResourceLocator.list("zip:" + zip.getPath() + "!x/"));
		assertNull(ResourceLocator.loadImage("jar:conf/no/such.png"));
	}
}
