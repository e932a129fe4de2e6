/*
 * File helpers: recursive delete, reading an asset into a String, and checking free space on the
 * data partition against a 32 MiB minimum.
 */
package com.alvovan.lib.utils;

import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * 32 MiB, that is 33,554,432 bytes.
	 */
	private static final long MIN_SPACE_FOR_GAME = 1024 * 1024 * 32;

	public static void deleteRecursive(File fileOrDirectory) {
		// Children are removed first because a directory can be deleted only once it is empty; a
		// null listing is skipped.
		if (fileOrDirectory.isDirectory()) {
			File[] childFiles = fileOrDirectory.listFiles();

			if (childFiles != null)
				for (File child : childFiles)
					deleteRecursive(child);
		}

		fileOrDirectory.delete();
	}

	public static String loadFileFromAssets(AssetManager mngr, String fileName)
			throws IOException {
		InputStream inputStream = mngr.open(fileName);
		byte[] buffer = new byte[inputStream.available()];
		inputStream.read(buffer);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		outputStream.write(buffer);
		outputStream.close();
		inputStream.close();
		return outputStream.toString();
	}

	private static long getFreeSpace() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long _avalibleBlocks, _blockSize;
		_blockSize = statFs.getBlockSize();
		_avalibleBlocks = statFs.getAvailableBlocks();
		// Available blocks times block size; for example, 1000 blocks of 4096 bytes give 4,096,000
		// bytes.
		return _avalibleBlocks * _blockSize;
	}

	/**
	 * return true if the free space is enough to provide downloading /
	 * extracting operations. return false otherwise
	 */
	public static boolean isEnoughFreeSpace() {
		return getFreeSpace() > MIN_SPACE_FOR_GAME;
	}
}
