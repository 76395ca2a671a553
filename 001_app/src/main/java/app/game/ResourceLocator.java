package app.game;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the resource sources; the prefix of a path ("jar:", "zip:", "http:", "file:" or none) picks the source.
 */
public abstract class ResourceLocator {

	public abstract Image readImage(String path);

	public abstract InputStream open(String path) throws IOException;

	public abstract String[] listNames(String path);

	/** The source that serves the given path, by its prefix; paths without a known prefix are local files. */
	public static ResourceLocator sourceOf(String path) {
		String prefix = path.substring(0, path.indexOf(':') + 1);
		if (JarResources.isJarPrefix(prefix)) return JarResources.getInstance();
		if (ZipResourceLoader.isZipPath(prefix)) return ZipResourceLoader.getInstance();
		if (UrlResourceLoader.isHttpUrl(prefix)) return UrlResourceLoader.getInstance();
		return LocalFileSystem.getInstance();
	}

	public static Image loadImage(String path) {
		return sourceOf(path).readImage(path);
	}

	public static InputStream openStream(String path) throws IOException {
		return sourceOf(path).open(path);
	}

	public static String[] list(String path) {
		return sourceOf(path).listNames(path);
	}
}
