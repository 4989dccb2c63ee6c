/*
 * Turns file names into streams: readAsset opens a packaged asset through the AssetManager, while
 * readFile and writeFile join the name to the external storage root captured once in the
 * constructor.
 */
package com.caldalin.framework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import com.caldalin.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the AssetManager; readFile and writeFile work in external storage.
 */
public class AndroidFileIO implements FileIO {
	AssetManager assets;
	String externalStoragePath;

	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
		// The trailing separator lets callers pass bare relative names, so "save.txt" becomes the
		// root, a separator, then "save.txt".
		this.externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator;
	}

	@Override
	public InputStream readAsset(String filename) throws IOException {
		return assets.open(filename);
	}

	@Override
	public InputStream readFile(String filename) throws IOException {
		return new FileInputStream(externalStoragePath + filename);
	}

	@Override
	public OutputStream writeFile(String filename) throws IOException {
		// FileOutputStream creates the file or truncates an existing one; the caller closes each
		// returned stream.
		return new FileOutputStream(externalStoragePath + filename);
	}
}
