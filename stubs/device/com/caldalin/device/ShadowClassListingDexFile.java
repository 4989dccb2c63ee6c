// Host stand-in: the app's class listing. Under Robolectric there is no dex file (the package code
// path is null), so DexFile lists nothing. This shadow opens "the dex" as the compiled class
// folders on the class path and lists the binary names of their classes, so the game's own
// getClassesOfPackage does its real work over them.
package com.caldalin.device;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowClassListingDexFile extends ShadowDexFile {

	@Implementation
	protected static Object openDexFile(String sourceName, String outputName, int flags, ClassLoader loader,
			@ClassName("[Ldalvik.system.DexPathList$Element;") Object elements) throws IOException {
		List<String> names = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path root = new File(entry).toPath();
			if (!Files.isDirectory(root)) {
				continue;
			}
			try (Stream<Path> files = Files.walk(root)) {
				files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
					String relative = root.relativize(p).toString();
					names.add(relative.substring(0, relative.length() - ".class".length()).replace(File.separatorChar, '.'));
				});
			}
		}
		return names.toArray(new String[0]);
	}

	@Implementation
	protected static String[] getClassNameList(Object cookie) {
		return (String[]) cookie;
	}

	@Implementation
	protected static boolean closeDexFile(Object cookie) {
		return true;
	}
}
