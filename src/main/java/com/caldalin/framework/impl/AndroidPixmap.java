/*
 * Pairs an Android Bitmap with the pixel format it was loaded in; size queries go to the bitmap,
 * and dispose recycles it, after which the bitmap must not be drawn.
 */
package com.caldalin.framework.impl;

import android.graphics.Bitmap;

import com.caldalin.framework.Graphics.PixmapFormat;
import com.caldalin.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;
	PixmapFormat format;

	public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
		this.bitmap = bitmap;
		this.format = format;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public PixmapFormat getFormat() {
		return format;
	}

	@Override
	public void dispose() {
		bitmap.recycle();
	}
}
