/*
 * Draws the game's frames into an off-screen bitmap through one Android Canvas and one shared
 * Paint, and loads image assets into pixmaps. The constructor wraps the given frame buffer in the
 * canvas, loads two typefaces and a fixed set of card frames and status icons, and every draw call
 * then writes into that bitmap. Low-level primitives (pixels, lines, rectangles, pixmaps, text)
 * are reused by higher-level routines that wrap text into lines, lay out unit cards with hit
 * points, action overlays and status icons, and render party statistics, promotion costs and event
 * summaries. Text methods reset size, alignment, typeface, color and style before drawing, while
 * the simpler primitives change only color or alpha and inherit whatever style and stroke width
 * the previous call left in the Paint. dispose releases the pixmaps the constructor loaded.
 */
package com.caldalin.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Pixmap;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.screens.utilities.ActiveAlpha;
import com.caldalin.inconsolabletrial.screens.utilities.MultiStringLimitedTextData;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements the framework's Graphics contract on Android and adds game-specific drawing on top of
 * it; all instance state besides the loaded images is the canvas, the Paint and two scratch
 * rectangles reused across calls.
 */
public class AndroidGraphics implements Graphics {

	/**
	 * Asset source for both the fonts and every pixmap loaded by newPixmap and newScaledPixmap; it
	 * is public, so other code can load from the same manager.
	 */
	public AssetManager assets;
	/**
	 * Target bitmap of every draw call; getWidth and getHeight report its size, which can differ
	 * from the physical screen size.
	 */
	private Bitmap frameBuffer;
	/**
	 * Created once over frameBuffer, so anything drawn through it lands in that bitmap and becomes
	 * visible only when the bitmap itself is shown.
	 */
	private Canvas canvas;
	/**
	 * Single mutable Paint shared by almost every method; because it is public and stateful,
	 * settings such as stroke width or alpha left by one call remain in force for the next call
	 * that does not reset them.
	 */
	public Paint paint;
	/**
	 * Scratch rectangles reused by the region overload of drawPixmap instead of allocating two
	 * Rect objects per call; their contents only mean something during that call.
	 */
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();
	/**
	 * Used for the hit point, barrier and turn numbers printed under unit cards.
	 */
	private Typeface bebasFont;
	/**
	 * Public bold face used for action labels, level numerals, item counts and promotion costs;
	 * drawPartyParameters takes its own bold face as a parameter that shadows this field.
	 */
	public Typeface arialBold;

	/**
	 * Frame images for size-1 (small) and size-2 (big) unit cards; the health frame is the strip
	 * drawn below the card, 200 pixels down for small and 198 for big.
	 */
	public Pixmap smallUnitFrame;
	private Pixmap smallUnitHealthFrame;
	public Pixmap bigUnitFrame;
	private Pixmap bigUnitHealthFrame;
	/**
	 * Blue variants swapped in for the four frames above whenever a caller passes drawBlueFrame or
	 * longFullImageClick as true.
	 */
	private Pixmap smallUnitFrameBlue;
	private Pixmap smallUnitHealthFrameBlue;
	private Pixmap bigUnitFrameBlue;
	private Pixmap bigUnitHealthFrameBlue;
	/**
	 * Portrait placeholder drawn at the same 7,7 inset as a real portrait when a slot has no unit.
	 */
	public Pixmap smallEmptyUnitPortrait;
	/**
	 * Overlays used by drawUnitCondition: the skull marks a dead unit, the chain mail marks a
	 * defending one in either card size, and the potion icon sits at the card's lower side.
	 */
	private Pixmap skull;
	private Pixmap bigUnitChainMail;
	private Pixmap smallUnitChainMail;
	public Pixmap potionTemporalEffect;
	/**
	 * Status icons, each paired with one boolean status flag on Unit in both drawUnit and
	 * drawStatusesUnitScreen; the pairing order in those methods decides which icons survive the
	 * per-card caps.
	 */
	private Pixmap stun;
	private Pixmap petrification;
	private Pixmap fear;
	private Pixmap poison;
	private Pixmap bleeding;
	private Pixmap burning;
	private Pixmap damageDown;
	private Pixmap damageUp;
	private Pixmap accuracyDown;
	private Pixmap accuracyUp;
	private Pixmap initiativeDown;
	private Pixmap initiativeUp;
	private Pixmap physicalResistDown;
	private Pixmap physicalResistUp;
	private Pixmap fireResistDown;
	private Pixmap fireResistUp;
	private Pixmap airResistDown;
	private Pixmap airResistUp;
	private Pixmap earthResistDown;
	private Pixmap earthResistUp;
	private Pixmap waterResistDown;
	private Pixmap waterResistUp;
	private Pixmap deathResistDown;
	private Pixmap deathResistUp;

	/**
	 * Loads every asset eagerly, so a missing or undecodable image makes newPixmap throw a
	 * RuntimeException and the object is never constructed; the canvas must exist before any draw
	 * call, which is why it is built here from frameBuffer.
	 */
	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		this.paint = new Paint();
		this.bebasFont = Typeface.createFromAsset(assets, "fonts/bebas.ttf");
		this.arialBold = Typeface.createFromAsset(assets, "fonts/arialBold.ttf");

		// RGB565 is only a preference passed to the decoder; newPixmap records the config the
		// decoder actually produced, so the stored format reflects the bitmap rather than this
		// argument.
		this.smallUnitFrame = newPixmap("frames/smallUnitFrame.png", PixmapFormat.RGB565);
		this.smallUnitHealthFrame = newPixmap("frames/smallUnitHealthFrame.png", PixmapFormat.RGB565);
		this.bigUnitFrame = newPixmap("frames/bigUnitFrame.png", PixmapFormat.RGB565);
		this.bigUnitHealthFrame = newPixmap("frames/bigUnitHealthFrame.png", PixmapFormat.RGB565);

		this.smallUnitFrameBlue = newPixmap("frames/smallUnitFrameBlue.png", PixmapFormat.RGB565);
		this.smallUnitHealthFrameBlue = newPixmap("frames/smallUnitHealthFrameBlue.png", PixmapFormat.RGB565);
		this.bigUnitFrameBlue = newPixmap("frames/bigUnitFrameBlue.png", PixmapFormat.RGB565);
		this.bigUnitHealthFrameBlue = newPixmap("frames/bigUnitHealthFrameBlue.png", PixmapFormat.RGB565);
		this.smallEmptyUnitPortrait = newPixmap("units/smallEmptyUnitPortrait.png", PixmapFormat.RGB565);

		this.skull = newPixmap("statuses/skull.png", PixmapFormat.RGB565);
		this.bigUnitChainMail = newPixmap("statuses/bigUnitChainMail.png", PixmapFormat.RGB565);
		this.smallUnitChainMail = newPixmap("statuses/smallUnitChainMail.png", PixmapFormat.RGB565);
		this.potionTemporalEffect = newPixmap("statuses/potionTemporalEffect.png", PixmapFormat.RGB565);

		this.stun = newPixmap("statuses/stun.png", PixmapFormat.RGB565);
		this.petrification = newPixmap("statuses/petrification.png", PixmapFormat.RGB565);
		this.fear = newPixmap("statuses/fear.png", PixmapFormat.RGB565);
		this.poison = newPixmap("statuses/poison.png", PixmapFormat.RGB565);
		this.bleeding = newPixmap("statuses/bleeding.png", PixmapFormat.RGB565);
		this.burning = newPixmap("statuses/burning.png", PixmapFormat.RGB565);
		this.damageDown = newPixmap("statuses/damageDown.png", PixmapFormat.RGB565);
		this.damageUp = newPixmap("statuses/damageUp.png", PixmapFormat.RGB565);
		this.accuracyDown = newPixmap("statuses/accuracyDown.png", PixmapFormat.RGB565);
		this.accuracyUp = newPixmap("statuses/accuracyUp.png", PixmapFormat.RGB565);
		this.initiativeDown = newPixmap("statuses/initiativeDown.png", PixmapFormat.RGB565);
		this.initiativeUp = newPixmap("statuses/initiativeUp.png", PixmapFormat.RGB565);
		this.physicalResistDown = newPixmap("statuses/physicalResistDown.png", PixmapFormat.RGB565);
		this.physicalResistUp = newPixmap("statuses/physicalResistUp.png", PixmapFormat.RGB565);
		this.fireResistDown = newPixmap("statuses/fireResistDown.png", PixmapFormat.RGB565);
		this.fireResistUp = newPixmap("statuses/fireResistUp.png", PixmapFormat.RGB565);
		this.airResistDown = newPixmap("statuses/airResistDown.png", PixmapFormat.RGB565);
		this.airResistUp = newPixmap("statuses/airResistUp.png", PixmapFormat.RGB565);
		this.earthResistDown = newPixmap("statuses/earthResistDown.png", PixmapFormat.RGB565);
		this.earthResistUp = newPixmap("statuses/earthResistUp.png", PixmapFormat.RGB565);
		this.waterResistDown = newPixmap("statuses/waterResistDown.png", PixmapFormat.RGB565);
		this.waterResistUp = newPixmap("statuses/waterResistUp.png", PixmapFormat.RGB565);
		this.deathResistDown = newPixmap("statuses/deathResistDown.png", PixmapFormat.RGB565);
		this.deathResistUp = newPixmap("statuses/deathResistUp.png", PixmapFormat.RGB565);
	}

	/**
	 * Maps the requested format to a Bitmap.Config, decodes the asset with that preference, and
	 * wraps the result; both an IOException and a null decode become a RuntimeException naming the
	 * asset, and the stream is closed in every case. The returned pixmap's format is read back
	 * from the decoded bitmap, so asking for ARGB4444 and getting an ARGB_8888 bitmap yields a
	 * pixmap marked ARGB8888.
	 */
	@Override
	public AndroidPixmap newPixmap(String fileName, PixmapFormat format) {
		// Any format other than RGB565 and ARGB4444, including ARGB8888 or a null argument, falls
		// through to ARGB_8888.
		Config config = null;
		if (format == PixmapFormat.RGB565) {
			config = Config.RGB_565;
		} else if (format == PixmapFormat.ARGB4444) {
			config = Config.ARGB_4444;
		} else {
			config = Config.ARGB_8888;
		}

		Options options = new Options();
		options.inPreferredConfig = config;

		// Declared outside the try so the finally block can close the stream whether decoding
		// succeeded, returned null or threw.
		InputStream in = null;
		Bitmap bitmap = null;
		try {
			in = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			// BitmapFactory.decodeStream reports undecodable data by returning null rather than
			// throwing, so null is turned into the same exception as an I/O failure.
			if (bitmap == null) {
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			}
		} catch (IOException e) {
			// Wrapping in a RuntimeException lets callers, including the constructor, avoid
			// checked exceptions; only the asset name is carried in the message.
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			// A failure to close is only printed, so a bitmap that decoded successfully is still
			// returned.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The format parameter is overwritten here; any config other than RGB_565 and ARGB_4444,
		// such as ALPHA_8, is reported as ARGB8888.
		if (bitmap.getConfig() == Config.RGB_565) {
			format = PixmapFormat.RGB565;
		} else if (bitmap.getConfig() == Config.ARGB_4444) {
			format = PixmapFormat.ARGB4444;
		} else {
			format = PixmapFormat.ARGB8888;
		}

		return new AndroidPixmap(bitmap, format);
	}

	/**
	 * Same decode path as newPixmap, followed by a resize to exactly newWidth by newHeight, so the
	 * aspect ratio follows the arguments rather than the asset; a 200x100 image asked for at
	 * 100x100 comes out squashed horizontally.
	 */
	public AndroidPixmap newScaledPixmap(String fileName, PixmapFormat format, int newWidth, int newHeight) {
		Config config = null;
		if (format == PixmapFormat.RGB565) {
			config = Config.RGB_565;
		} else if (format == PixmapFormat.ARGB4444) {
			config = Config.ARGB_4444;
		} else {
			config = Config.ARGB_8888;
		}

		Options options = new Options();
		options.inPreferredConfig = config;

		InputStream in = null;
		Bitmap bitmap = null;
		try {
			in = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null) {
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The format is taken from the decoded bitmap before scaling, which relies on
		// createScaledBitmap producing a bitmap with the same config.
		if (bitmap.getConfig() == Config.RGB_565) {
			format = PixmapFormat.RGB565;
		} else if (bitmap.getConfig() == Config.ARGB_4444) {
			format = PixmapFormat.ARGB4444;
		} else {
			format = PixmapFormat.ARGB8888;
		}

		// Filtering is off, so scaling picks nearest pixels instead of blending neighbours, which
		// keeps hard edges but shows jagged steps at large ratios.
		bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
		return new AndroidPixmap(bitmap, format);
	}

	/**
	 * Returns a new mirrored pixmap and leaves the input untouched; any flipType other than the
	 * two handled leaves the matrix as identity, so no mirroring happens.
	 */
	public AndroidPixmap flipPixmap(AndroidPixmap image, PixmapFlip flipType) {
		Matrix matrix = new Matrix();

		// A scale of -1 on one axis mirrors along that axis; preScale on a fresh identity matrix
		// is equivalent to setting the scale.
		if (flipType == PixmapFlip.PIXMAP_FLIP_HORIZONTAL) {
			matrix.preScale(-1, 1);
		} else if (flipType == PixmapFlip.PIXMAP_FLIP_VERTICAL) {
			matrix.preScale(1, -1);
		}

		// The full source rectangle is transformed through the matrix with filtering off, so
		// mirrored pixels are copied exactly.
		Bitmap bitmap = Bitmap.createBitmap(image.bitmap, 0, 0, image.bitmap.getWidth(), image.bitmap.getHeight(),
				matrix, false);

		// The wrapper format is derived from the resulting bitmap's config, with anything other
		// than RGB_565 and ARGB_4444 reported as ARGB8888, the same mapping newPixmap uses.
		if (bitmap.getConfig() == Config.RGB_565) {
			return new AndroidPixmap(bitmap, PixmapFormat.RGB565);
		} else if (bitmap.getConfig() == Config.ARGB_4444) {
			return new AndroidPixmap(bitmap, PixmapFormat.ARGB4444);
		} else {
			return new AndroidPixmap(bitmap, PixmapFormat.ARGB8888);
		}

	}

	/**
	 * Rotates the whole image about its origin into a new pixmap; createBitmap places the rotated
	 * result in a bitmap sized to its bounds, so a 100x50 image turned by 90 degrees comes back as
	 * 50x100.
	 */
	public AndroidPixmap rotatePixmap(AndroidPixmap image, int angleDegrees) {
		Matrix matrix = new Matrix();

		matrix.postRotate(angleDegrees);

		Bitmap bitmap = Bitmap.createBitmap(image.bitmap, 0, 0, image.bitmap.getWidth(), image.bitmap.getHeight(),
				matrix, false);

		if (bitmap.getConfig() == Config.RGB_565) {
			return new AndroidPixmap(bitmap, PixmapFormat.RGB565);
		} else if (bitmap.getConfig() == Config.ARGB_4444) {
			return new AndroidPixmap(bitmap, PixmapFormat.ARGB4444);
		} else {
			return new AndroidPixmap(bitmap, PixmapFormat.ARGB8888);
		}
	}

	/**
	 * Resizes an existing pixmap to exactly width by height without filtering; the source pixmap
	 * is not modified or disposed.
	 */
	public AndroidPixmap pixmapChangeSize(AndroidPixmap image, int width, int height) {
		Bitmap bitmap = Bitmap.createScaledBitmap(image.bitmap, width, height, false);

		if (bitmap.getConfig() == Config.RGB_565) {
			return new AndroidPixmap(bitmap, PixmapFormat.RGB565);
		} else if (bitmap.getConfig() == Config.ARGB_4444) {
			return new AndroidPixmap(bitmap, PixmapFormat.ARGB4444);
		} else {
			return new AndroidPixmap(bitmap, PixmapFormat.ARGB8888);
		}
	}

	/**
	 * Only the low 24 bits are used and the alpha byte is ignored, so the whole frame buffer is
	 * filled opaquely; 0xFF336699 gives red 51, green 102, blue 153.
	 */
	@Override
	public void clear(int color) {
		canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff));
	}

	/**
	 * The int is a packed ARGB color, so unlike clear its alpha byte does apply; the point's size
	 * follows whatever stroke width an earlier call left in the shared Paint.
	 */
	@Override
	public void drawPixel(int x, int y, int color) {
		paint.setColor(color);
		canvas.drawPoint(x, y, paint);
	}

	/**
	 * Only the color is set, so stroke width and style come from the last call that changed them,
	 * for example drawStrokeRect with width 3.
	 */
	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	/**
	 * Builds the color from an explicit alpha plus the Color's r, g and b fields; the stroke width
	 * set here stays in the Paint for later calls that do not reset it.
	 */
	public void drawLine(int x, int y, int x2, int y2, int alpha, Color color, float strokeWidth) {
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	/**
	 * The far edges are x + width - 1 and y + height - 1, so x=10 and width=5 give right=14,
	 * whereas the Color overload below uses x + width.
	 */
	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
	}

	/**
	 * Fills from x,y to x + width, y + height; with x=7 and width=149, as unit overlays use, the
	 * right edge is 156.
	 */
	public void drawRect(int x, int y, int width, int height, int alpha, Color color) {
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * The outline is centred on the rectangle's edges, so half of strokeWidth falls outside the
	 * given bounds; the Paint is left in STROKE style for the next call.
	 */
	public void drawStrokeRect(int x, int y, int width, int height, int alpha, Color color, float strokeWidth) {
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * Copies a srcWidth by srcHeight region of the pixmap to x,y at the same size; the pixmap must
	 * be an AndroidPixmap or the cast throws ClassCastException. With srcX=32, srcWidth=32 and
	 * x=100 the source spans 32 to 63 and the destination 100 to 131.
	 */
	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.left = srcX;
		srcRect.top = srcY;
		srcRect.right = srcX + srcWidth - 1;
		srcRect.bottom = srcY + srcHeight - 1;

		dstRect.left = x;
		dstRect.top = y;
		dstRect.right = x + srcWidth - 1;
		dstRect.bottom = y + srcHeight - 1;

		// A null Paint draws the bitmap fully opaque and unaffected by the shared Paint's alpha.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}

	/**
	 * A null pixmap is skipped rather than failing, so slots or items without an image simply draw
	 * nothing.
	 */
	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		if (pixmap != null) {
			canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
		}
	}

	/**
	 * Draws with the shared Paint so its alpha fades the bitmap; 127 is about half transparent.
	 */
	public void drawPixmap(Pixmap pixmap, int x, int y, int alpha) {
		if (pixmap != null) {
			// Only the alpha channel of the Paint changes here, and it stays changed until the
			// next setColor or setARGB call.
			paint.setAlpha(alpha);
			canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, paint);
		}
	}

	/**
	 * Draws with the caller's Paint rather than the shared one, so none of the shared Paint's
	 * settings are used or changed.
	 */
	@Override
	public void drawText(String text, float x, float y, android.graphics.Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Draws filled text and then writes its bounds into the caller's rect, measured with the same
	 * size and typeface; the bounds are relative to the text's own origin, not to x and y.
	 */
	public void drawTextBounds(String text, float x, float y, float textSize, Align textAlign, Typeface textFont,
			int fillAlpha, Color fillColor, Rect rect) {
		paint.setTextSize(textSize);
		paint.setTextAlign(textAlign);
		paint.setAntiAlias(true);
		paint.setTypeface(textFont);
		paint.setARGB(fillAlpha, fillColor.r, fillColor.g, fillColor.b);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, x, y, paint);
		// getTextBounds measures after drawing so it uses exactly the settings the text was drawn
		// with.
		paint.getTextBounds(text, 0, text.length(), rect);
	}

	/**
	 * Draws the fill first and the outline second at the same position, then reports the text
	 * bounds in the caller's rect.
	 */
	public void drawStrokedTextBounds(String text, float x, float y, float textSize, Align textAlign, Typeface textFont,
			int fillAlpha, Color fillColor, int strokeAlpha, Color strokeColor, float strokeWidth, Rect bounds) {
		paint.setTextSize(textSize);
		paint.setTextAlign(textAlign);
		paint.setAntiAlias(true);
		paint.setTypeface(textFont);
		paint.setARGB(fillAlpha, fillColor.r, fillColor.g, fillColor.b);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, x, y, paint);
		// The outline is drawn after the fill so it stays visible; in the reverse order the fill
		// would cover the inner half of the stroke.
		paint.setARGB(strokeAlpha, strokeColor.r, strokeColor.g, strokeColor.b);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawText(text, x, y, paint);
		paint.getTextBounds(text, 0, text.length(), bounds);
	}

	/**
	 * Same fill-then-stroke sequence as drawStrokedTextBounds without measuring; the Paint is left
	 * in STROKE style with the given width.
	 */
	public void drawStrokedText(String text, float x, float y, float textSize, Align textAlign, Typeface textFont,
			int fillAlpha, Color fillColor, int strokeAlpha, Color strokeColor, float strokeWidth) {
		paint.setTextSize(textSize);
		paint.setTextAlign(textAlign);
		paint.setAntiAlias(true);
		paint.setTypeface(textFont);
		paint.setARGB(fillAlpha, fillColor.r, fillColor.g, fillColor.b);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, x, y, paint);
		paint.setARGB(strokeAlpha, strokeColor.r, strokeColor.g, strokeColor.b);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Draws filled text and returns its advance width from measureText at the same size and
	 * typeface; drawPartyParameters adds that width to valueX to place a change value right after
	 * a base value.
	 */
	public float drawText(String text, float x, float y, float textSize, Align textAlign, Typeface textFont, int alpha,
			Color color) {
		paint.setTextSize(textSize);
		paint.setTextAlign(textAlign);
		paint.setAntiAlias(true);
		paint.setTypeface(textFont);
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, x, y, paint);

		return paint.measureText(text);
	}

	// Функция рисует многострочный текст в нужном формате, попутно обрезая
	// строчки до фиксированной ширины (xBounds). Если текст не помещается в
	// заданные пределы по вертикали, то он выйдет за эти пределы. Возвращает
	// координату y после последней нарисованной строки.
	public int drawMultiStringText(String text, int x, int y, int xBounds, int textSize, int betweenStringIndent,
			int firstStringIndent, Align textAlign, Typeface typeface, int alpha, Color color) {

		// The two appended spaces give lastIndexOf a space past the final word: for "aa bb cc" the
		// padded string is "aa bb cc  ", the last word ends at the first padding space, index 8,
		// and lastSpace is 9.
		String finalString = text + "  ";

		// Настройка paint нужна заранее, так как ширина текста ниже
		// измеряется с текущим шрифтом и его размером.
		paint.setTypeface(typeface);
		paint.setTextAlign(textAlign);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.FILL);

		// Индекс первого пробела. Так как к тексту добавлены два пробела,
		// пробел всегда будет найден.
		int nextSpace = finalString.indexOf(" ");

		if (nextSpace > -1) {
			StringBuilder stringBuilder = new StringBuilder();

			// Переменная lastSpace это индекс последнего пробела, она будет
			// использоваться в цикле для проверки выхода за пределы строки.
			int lastSpace = finalString.lastIndexOf(" ");

			// Эта переменная фиксирует индекс пробела, который был до
			// текущего. Она будет использоваться в том случае, если при
			// переносе строки пробел будет указывать на пробел, который будет
			// находиться в перенесенной строке вначале и его не нужно
			// учитывать.
			int previousSpace = 0;

			// Переменная для отслеживания перехода функции на следующую строчку
			int lineNumber = 1;

			// Эта переменная отслеживает какой символ напечатан на
			// экране и какой нужно начать напечатать на следующей строке.
			int printedCharacters = 0;

			// Индекс начала текущей строки в тексте. Отрезок от него до
			// следующего пробела помещается в stringBuilder, чтобы получить
			// ширину текста в пикселях.
			int stringBeginning = 0;
			// The builder is seeded with the first word so that the first line's loop compares the
			// width of at least that word with the limit before adding more.
			stringBuilder.append(finalString.substring(stringBeginning, nextSpace));
			float textWidth = paint.measureText(stringBuilder.toString());

			// Цикл рисует текст построчно, пока не нарисует все слова.
			// InfiniteCycleDetector отслеживает итерации на случай
			// зацикливания.
			InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
			// Only the branch that draws the final remainder sets printedCharacters to the full
			// length, so the loop ends exactly after the last line is drawn.
			while (printedCharacters != finalString.length()) {
				infiniteCycleDetector.iterate();

				// Получение доступной ширины текстового поля, а также ЕСЛИ это
				// первая строка в многострочном тексте, то индент для этой
				// первой строки.
				float currentTextLimit = 0;
				// Because currentX is the text anchor, with Align.CENTER the first line's centre
				// moves right by firstStringIndent while its width limit shrinks by the same
				// amount.
				int currentX = 0;
				if (lineNumber == 1) {
					currentTextLimit = xBounds - firstStringIndent;
					currentX = x + firstStringIndent;
				} else {
					currentTextLimit = xBounds;
					currentX = x;
				}

				// The width test uses a strict less-than, so a candidate line exactly as wide as
				// the limit counts as too wide and the last word moves to the next line.
				InfiniteCycleDetector innerInfiniteCycleDetector = new InfiniteCycleDetector();

				// Здесь функция находит сколько слов можно поместить в
				// доступное поле. Слово за словом она добавляет текст в
				// stringBuilder и оценивает ширину всего текста в stringBuilder
				while (textWidth < currentTextLimit && nextSpace != lastSpace) {
					innerInfiniteCycleDetector.iterate();

					previousSpace = nextSpace;
					// The search starts after the current space, so each pass extends the
					// candidate by exactly one word and previousSpace keeps the end of the last
					// candidate measured before it.
					nextSpace = finalString.indexOf(" ", nextSpace + 1);
					stringBuilder.delete(0, stringBuilder.length());
					stringBuilder.append(finalString.substring(stringBeginning, nextSpace));
					textWidth = paint.measureText(stringBuilder.toString());
				}

				// Очищаем stringBuilder и заполняем его тем количеством слов,
				// которое может поместиться в доступном пространстве
				stringBuilder.delete(0, stringBuilder.length());
				// nextSpace reaches lastSpace only after a pass in which the text through the
				// final word fitted, so reaching it means the rest of the text goes on this line.
				if (nextSpace != lastSpace) {
					// The line ends at previousSpace, the end of the last word that still fitted;
					// for "aa bb cc" with "aa bb cc" too wide, this draws "aa bb" and the next
					// line starts at index 6.
					stringBuilder.append(finalString.substring(stringBeginning, previousSpace));
					// Так как предыдущий пробел указывает на пробел в новой
					// строке, то этот символ пропускается через присвоение
					// (stringBeginning) переменной значения +1 к текущей ячейке
					stringBeginning = previousSpace + 1;

					// Указываем где завершать печать текущей строки
					printedCharacters = previousSpace;
				} else {
					// The remainder is drawn with the two padding spaces, which are invisible but
					// are included in any width measured from it.
					stringBuilder.append(finalString.substring(stringBeginning, finalString.length()));
					printedCharacters = finalString.length();
				}
				// The float overload of drawText resets the Paint and draws at the current
				// baseline; its returned width is not needed here.
				drawText(stringBuilder.toString(), currentX, y, textSize, textAlign, typeface, alpha, color);
				// y moves down after every line including the last, so the returned value is the
				// baseline for a following line: three lines from y=100 with an indent of 35
				// return 205.
				y = y + betweenStringIndent;
				// Resetting the width forces the inner loop to run at least once on the new line,
				// because the builder and width still describe the previous line; the word that
				// overflowed is added back on that first pass.
				textWidth = 0;
				lineNumber++;
			}
		} else {
			int currentX = x + firstStringIndent;
			drawText(finalString, currentX, y, textSize, textAlign, typeface, alpha, color);
		}
		return y;
	}

	// Функция рисует многострочный текст в нужном формате, попутно обрезая
	// строчки до фиксированной ширины (xBounds) и подавая ее в другую функцию,
	// которая рисует текст на основании этих данных. Данная функция нужна и
	// очень полезна для текстов, которые имеют фиксированную высоту и не могут
	// выйти за этот диапазон. Функция автоматом уменьшает шрифт и расстояние
	// между строками, если текст не вмещается в габариты.
	public MultiStringLimitedTextData drawMultiStringTextWithVerticalBounds(String text, int x, int y, int xBounds,
			int yBounds, int textSize, int betweenStringIndent, int firstStringIndent, Align textAlign,
			Typeface typeface, int alpha, Color color, MultiStringLimitedTextData data) {
		// The fitted size is cached in data and keyed on the text alone, so repeated calls with
		// the same text skip the search; a new xBounds, yBounds or starting size with unchanged
		// text reuses the earlier values.
		if (!text.equals(data.multiStringText)) {
			data.multiStringText = text;
			// Both values start one above the request because the do-while decrements before
			// measuring, so the first attempt uses exactly textSize and betweenStringIndent.
			data.multiStringTextY = textSize + 1;
			data.multiStringTextLineIndent = betweenStringIndent + 1;

			// Размер шрифта и расстояние между строками уменьшаются на 1,
			// пока высота текста не станет не больше yBounds.
			InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
			int height;
			// Size and line spacing shrink together by one per pass; starting from 30 and 35 with
			// 4 lines, the height is 140, and if yBounds is 120 the next pass tries 29 and 34.
			do {
				infiniteCycleDetector.iterate();

				data.multiStringTextY--;
				data.multiStringTextLineIndent--;
				// Height is the number of wrapped lines times the line spacing, so a smaller font
				// helps only when it reduces the line count, while the shrinking spacing lowers
				// the height on every pass.
				height = calculateMultiStringTextHeight(text, xBounds, data.multiStringTextY,
						data.multiStringTextLineIndent, firstStringIndent, textAlign, typeface);
			} while (height > yBounds);
		}

		// Рисуем текст с подобранными размерами
		drawMultiStringText(text, x, y, xBounds, data.multiStringTextY, data.multiStringTextLineIndent,
				firstStringIndent, textAlign, typeface, alpha, color);

		// The same data object passed in is returned after its fields are updated, so callers can
		// keep one instance per text area across frames.
		return data;
	}

	// Функция считает высоту многострочного текста с переносом слов, ничего не
	// рисуя.
	public int calculateMultiStringTextHeight(String text, int xBounds, int textSize, int betweenStringIndent,
			int firstStringIndent, Align textAlign, Typeface typeface) {
		// Color and alpha only mirror the settings drawMultiStringText makes; measureText does not
		// depend on them, but size and typeface must match or the computed height would not match
		// the drawn text.
		int alpha = 255;
		Color color = Colors.WHITE;
		int y = 0;

		// Uses the same padding, wrapping and strict width rule as drawMultiStringText; if one
		// wraps differently from the other, drawMultiStringTextWithVerticalBounds fits against a
		// height the drawing never produces.
		String finalString = text + "  ";

		paint.setTypeface(typeface);
		paint.setTextAlign(textAlign);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.FILL);

		// Индекс первого пробела. Так как к тексту добавлены два пробела,
		// пробел всегда будет найден.
		int nextSpace = finalString.indexOf(" ");

		StringBuilder stringBuilder = new StringBuilder();

		// Переменная lastSpace это индекс последнего пробела, она будет
		// использоваться в цикле для проверки выхода за пределы строки.
		int lastSpace = finalString.lastIndexOf(" ");

		// Эта переменная фиксирует индекс пробела, который был до
		// текущего. Она будет использоваться в том случае, если при
		// переносе строки пробел будет указывать на пробел, который будет
		// находиться в перенесенной строке вначале и его не нужно
		// учитывать.
		int previousSpace = 0;

		// Переменная для отслеживания перехода функции на следующую строчку
		int lineNumber = 1;

		// Эта переменная отслеживает какой символ обработан и с какого
		// нужно начать следующую строку.
		int printedCharacters = 0;

		// Индекс начала текущей строки в тексте. Отрезок от него до
		// следующего пробела помещается в stringBuilder, чтобы получить
		// ширину текста в пикселях.
		int stringBeginning = 0;
		// Measuring goes through the shared Paint, so after this method returns the Paint holds
		// this typeface and size until the next text call resets it.
		stringBuilder.append(finalString.substring(stringBeginning, nextSpace));
		float textWidth = paint.measureText(stringBuilder.toString());

		// Цикл проходит текст построчно, пока не обработает все слова.
		// InfiniteCycleDetector отслеживает итерации на случай
		// зацикливания.
		InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
		// Each pass of this loop counts one line; the loop ends when the final remainder has been
		// taken.
		while (printedCharacters != finalString.length()) {
			infiniteCycleDetector.iterate();

			// Получение доступной ширины текстового поля, а также ЕСЛИ это
			// первая строка в многострочном тексте, то индент для этой
			// первой строки.
			float currentTextLimit = 0;
			// The first line's limit is reduced by firstStringIndent exactly as in
			// drawMultiStringText, so the line count agrees with what would be drawn.
			if (lineNumber == 1) {
				currentTextLimit = xBounds - firstStringIndent;
			} else {
				currentTextLimit = xBounds;
			}

			InfiniteCycleDetector innerInfiniteCycleDetector = new InfiniteCycleDetector();

			// Здесь функция находит сколько слов можно поместить в
			// доступное поле. Слово за словом она добавляет текст в
			// stringBuilder и оценивает ширину всего текста в stringBuilder
			while (textWidth < currentTextLimit && nextSpace != lastSpace) {
				innerInfiniteCycleDetector.iterate();

				previousSpace = nextSpace;
				nextSpace = finalString.indexOf(" ", nextSpace + 1);
				stringBuilder.delete(0, stringBuilder.length());
				stringBuilder.append(finalString.substring(stringBeginning, nextSpace));
				textWidth = paint.measureText(stringBuilder.toString());
			}

			// Очищаем stringBuilder и заполняем его тем количеством слов,
			// которое может поместиться в доступном пространстве
			stringBuilder.delete(0, stringBuilder.length());
			// Same wrapping decision as in drawMultiStringText: break after the last fitting word,
			// or take everything left once lastSpace is reached.
			if (nextSpace != lastSpace) {
				stringBuilder.append(finalString.substring(stringBeginning, previousSpace));

				// Так как предыдущий пробел указывает на пробел в новой
				// строке, то этот символ пропускается через присвоение
				// (stringBeginning) переменной значения +1 к текущей ячейке
				stringBeginning = previousSpace + 1;

				// Указываем где завершать текущую строку
				printedCharacters = previousSpace;
			} else {
				stringBuilder.append(finalString.substring(stringBeginning, finalString.length()));
				printedCharacters = finalString.length();
			}
			// Вместо рисования строки высота увеличивается на расстояние
			// между строками.
			y += betweenStringIndent;
			// Resetting the width forces at least one pass of the inner loop on the next line,
			// matching the drawing routine.
			textWidth = 0;
			lineNumber++;
		}
		// Starts from 0 and adds the spacing once per line, so text that wraps to 3 lines with
		// spacing 35 measures 105; text with no words still counts as one line.
		return y;
	}

	// Функция делит текст на куски, каждый из которых занимает не больше
	// maximumLinesPerString строк заданной ширины.
	public ArrayList<String> divideMultiStringTextByLines(String text, int xBounds, int textSize, int firstStringIndent,
			Align textAlign, Typeface typeface, int alpha, Color color, int maximumLinesPerString) {
		// Splits the text into chunks of at most maximumLinesPerString wrapped lines each, using
		// the same wrapping rules as drawMultiStringText; maximumLinesPerString must be at least
		// 1, because the modulo below throws ArithmeticException for 0.
		ArrayList<String> dividedMultiStringText = new ArrayList<String>();
		StringBuilder dividedStringBuilder = new StringBuilder();

		// The padding works as in drawMultiStringText, so the final line of the last chunk keeps
		// the two trailing spaces.
		String finalString = text + "  ";

		paint.setTypeface(typeface);
		paint.setTextAlign(textAlign);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.FILL);

		// Индекс первого пробела. Так как к тексту добавлены два пробела,
		// пробел всегда будет найден.
		int nextSpace = finalString.indexOf(" ");

		StringBuilder stringBuilder = new StringBuilder();

		// Переменная lastSpace это индекс последнего пробела, она будет
		// использоваться в цикле для проверки выхода за пределы строки.
		int lastSpace = finalString.lastIndexOf(" ");

		// Эта переменная фиксирует индекс пробела, который был до
		// текущего. Она будет использоваться в том случае, если при
		// переносе строки пробел будет указывать на пробел, который будет
		// находиться в перенесенной строке вначале и его не нужно
		// учитывать.
		int previousSpace = 0;

		// Переменная для отслеживания перехода функции на следующую строчку
		int lineNumber = 1;

		// Эта переменная отслеживает какой символ обработан и с какого
		// нужно начать следующую строку.
		int printedCharacters = 0;

		// Индекс начала текущей строки в тексте. Отрезок от него до
		// следующего пробела помещается в stringBuilder, чтобы получить
		// ширину текста в пикселях.
		int stringBeginning = 0;
		// Only the first line overall is measured against xBounds minus firstStringIndent; first
		// lines of later chunks were measured at full width.
		stringBuilder.append(finalString.substring(stringBeginning, nextSpace));
		float textWidth = paint.measureText(stringBuilder.toString());

		// Цикл проходит текст построчно, пока не обработает все слова.
		// InfiniteCycleDetector отслеживает итерации на случай
		// зацикливания.
		InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
		// Lines are produced one per pass and appended to the current chunk until it holds
		// maximumLinesPerString of them.
		while (printedCharacters != finalString.length()) {
			infiniteCycleDetector.iterate();

			// Получение доступной ширины текстового поля, а также ЕСЛИ это
			// первая строка в многострочном тексте, то индент для этой
			// первой строки.
			float currentTextLimit = 0;
			if (lineNumber == 1) {
				currentTextLimit = xBounds - firstStringIndent;
			} else {
				currentTextLimit = xBounds;
			}

			InfiniteCycleDetector innerInfiniteCycleDetector = new InfiniteCycleDetector();

			// Здесь функция находит сколько слов можно поместить в
			// доступное поле. Слово за словом она добавляет текст в
			// stringBuilder и оценивает ширину всего текста в stringBuilder
			while (textWidth < currentTextLimit && nextSpace != lastSpace) {
				innerInfiniteCycleDetector.iterate();

				previousSpace = nextSpace;
				nextSpace = finalString.indexOf(" ", nextSpace + 1);
				stringBuilder.delete(0, stringBuilder.length());
				stringBuilder.append(finalString.substring(stringBeginning, nextSpace));
				textWidth = paint.measureText(stringBuilder.toString());
			}

			// Очищаем stringBuilder и заполняем его тем количеством слов,
			// которое может поместиться в доступном пространстве
			stringBuilder.delete(0, stringBuilder.length());
			// A wrapped line stops before previousSpace and the next starts after it, so the space
			// at the break is dropped here and restored when lines are joined below.
			if (nextSpace != lastSpace) {
				stringBuilder.append(finalString.substring(stringBeginning, previousSpace));

				// Так как предыдущий пробел указывает на пробел в новой
				// строке, то этот символ пропускается через присвоение
				// (stringBeginning) переменной значения +1 к текущей ячейке
				stringBeginning = previousSpace + 1;

				// Указываем где завершать текущую строку
				printedCharacters = previousSpace;
			} else {
				stringBuilder.append(finalString.substring(stringBeginning, finalString.length()));
				printedCharacters = finalString.length();
			}

			String lineToDraw;
			// Lines after the first in a chunk are prefixed with one space, so the chunk reads as
			// continuous text that the caller can wrap again.
			if (dividedStringBuilder.length() == 0) {
				lineToDraw = stringBuilder.toString();
			} else {
				lineToDraw = " " + stringBuilder.toString();
			}
			dividedStringBuilder.append(lineToDraw);

			textWidth = 0;

			if (lineNumber % maximumLinesPerString == 0) {
				dividedMultiStringText.add(dividedStringBuilder.toString());
				dividedStringBuilder.delete(0, dividedStringBuilder.length());
			}

			lineNumber++;
		}

		// Самый последний кусок текста нужно добавить в виде отдельной строки
		lineNumber--;
		if (lineNumber % maximumLinesPerString != 0) {
			dividedMultiStringText.add(dividedStringBuilder.toString());
		}

		// The list is new on each call; an empty text still yields one chunk holding the padding
		// spaces.
		return dividedMultiStringText;
	}

	// Функция рисует многострочный текст с абзацами в нужном формате, попутно
	// обрезая строчки до фиксированной ширины (xBounds)
	public void drawMultiStringTextWithParagraph(String text, int x, int y, int xBounds, int textSize,
			int betweenStringIndent, int firstStringIndent, Align textAlign, Typeface typeface, int alpha, Color color,
			String paragraphEnd, int betweenParagraphIndent) {
		// A null text draws nothing; paragraphEnd must be non-empty, because an empty delimiter
		// matches at the search start each time and the loop would never advance.
		if (text != null) {
			StringBuilder stringBuilder = new StringBuilder();
			// The text is split on each occurrence of paragraphEnd; for "A|B" with "|", the first
			// paragraph is "A" and the search resumes at index 2.
			int paragraphEndIndex = text.indexOf(paragraphEnd);
			int paragraphBeginning = 0;

			// Цикл проверяет наличие абзацев. Если абзацы есть, то функция их
			// определяет как самостоятельные маленькие строки и прогоняет их
			// через функцию рисующую текст и переносящую слова, которые не
			// умещаются в заданные рамки. Каждый такой кусочек она рисует
			// отдельно и сохраняет высоту этого кусочка, чтобы дальше начать
			// рисовать следующий на этой высоте.
			InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
			// Every paragraph is a separate drawMultiStringText call, so each paragraph's first
			// line gets firstStringIndent, not only the first line of the whole text.
			while (paragraphEndIndex != -1) {
				infiniteCycleDetector.iterate();
				stringBuilder.append(text.substring(paragraphBeginning, paragraphEndIndex));
				// The returned y is already the baseline after the paragraph's last line, so the
				// next paragraph starts there plus betweenParagraphIndent.
				y = drawMultiStringText(stringBuilder.toString(), x, y, xBounds, textSize, betweenStringIndent,
						firstStringIndent, textAlign, typeface, alpha, color);

				// Следующий абзац начнется сразу после разделителя
				// paragraphEnd, поэтому переменная смещается.
				paragraphBeginning = paragraphEndIndex + paragraphEnd.length();

				// После этого прошлый абзац очищается из stringBuilder и
				// начинается поиск следующего абзаца.
				stringBuilder.delete(0, stringBuilder.length());
				paragraphEndIndex = text.indexOf(paragraphEnd, paragraphBeginning);

				// К новой строке, которая находится ниже весь текст едет на
				// заданный дополнительный отступ (betweenParagraphIndent).
				y += betweenParagraphIndent;
			}
			// The part after the last delimiter, or the whole text when there is none, is drawn
			// last; its returned y is discarded because this method returns nothing.
			stringBuilder.append(text.substring(paragraphBeginning, text.length()));
			drawMultiStringText(stringBuilder.toString(), x, y, xBounds, textSize, betweenStringIndent, firstStringIndent,
					textAlign, typeface, alpha, color);
		}
	}

	/**
	 * The y position comes from GameGlobalParameters.CONTROL_ICON_Y, so control buttons line up on
	 * one row and callers choose only x.
	 */
	public void drawControlButton(AndroidPixmap pixmap, int x) {
		drawPixmap(pixmap, x, GameGlobalParameters.CONTROL_ICON_Y);
	}

	/**
	 * Same fixed row with the pixmap faded by the given alpha through the shared Paint.
	 */
	public void drawControlButton(AndroidPixmap pixmap, int x, int alpha) {
		drawPixmap(pixmap, x, GameGlobalParameters.CONTROL_ICON_Y, alpha);
	}

	/**
	 * Which slots are drawn depends only on party[0].party: enemy and players arrays need at least
	 * six entries, reserve at least three and hire at least two, and any other party value draws
	 * nothing.
	 */
	public void drawParty(UnitPosition[] party, int offsetX, int offsetY, boolean drawBlueFrame, boolean drawTurns,
			boolean drawImportantStatuses) {
		// Slots 0 to 2 are always drawn; slot 3, 4 or 5 is drawn only when slot 0, 1 or 2
		// respectively is empty or holds a size-1 unit, so a size-2 unit suppresses its partner
		// slot.
		if (party[0].party == Unit.Party.enemy || party[0].party == Unit.Party.players) {
			drawUnitWithOffset(party[0], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			drawUnitWithOffset(party[1], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			drawUnitWithOffset(party[2], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			if (party[0].unit == null || party[0].unit.size == 1) {
				drawUnitWithOffset(party[3], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			}
			if (party[1].unit == null || party[1].unit.size == 1) {
				drawUnitWithOffset(party[4], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			}
			if (party[2].unit == null || party[2].unit.size == 1) {
				drawUnitWithOffset(party[5], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			}
		} else if (party[0].party == Unit.Party.reserve || party[0].party == Unit.Party.hire) {
			// For reserve and hire the same rule pairs slot 0 with slot 1, and only reserve also
			// pairs slot 1 with slot 2.
			drawUnitWithOffset(party[0], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			if (party[0].unit == null || party[0].unit.size == 1) {
				drawUnitWithOffset(party[1], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			}
			if (party[0].party == Unit.Party.reserve && (party[1].unit == null || party[1].unit.size == 1)) {
				drawUnitWithOffset(party[2], offsetX, offsetY, drawBlueFrame, drawTurns, drawImportantStatuses);
			}
		}
	}

	// Rendering units
	// This method uses "x" and "y" values form UnitPosition class as base
	// positions and adds input offset. x = positionX + offsetX, y = positionY +
	// offsetY
	public void drawUnitWithOffset(UnitPosition unitPosition, int offsetX, int offsetY, boolean drawBlueFrame,
			boolean drawTurns, boolean drawImportantStatuses) {
		// The offset shifts only the card, portrait, numbers, condition overlay and statuses;
		// drawActions reads unitPosition.x and y directly, so the action overlay ignores the
		// offset.
		int x = unitPosition.x + offsetX;
		int y = unitPosition.y + offsetY;
		drawUnit(unitPosition, x, y, drawBlueFrame, drawTurns, drawImportantStatuses);
	}

	// Draws the unit frame, portrait, hit points, current action, condition and
	// statuses at the given coordinates.
	public void drawUnit(UnitPosition unitPosition, int x, int y, boolean drawBlueFrame, boolean drawTurns,
			boolean drawStatuses) {

		// An empty slot always uses the small frames and the placeholder portrait, and no numbers,
		// conditions or statuses are drawn for it.
		if (unitPosition.unit == null) {
			drawPixmap(smallUnitFrame, x, y);
			drawPixmap(smallUnitHealthFrame, x, y + 200);
			drawPixmap(smallEmptyUnitPortrait, x + 7, y + 7);
		} else {
			// A size-1 card draws the frame first and the portrait over it; a size-2 card later
			// draws the portrait first and the big frame over it; sizes other than 1 and 2 skip
			// the card but still reach the condition and status code below.
			if (unitPosition.unit.size == 1) {
				// drawBlueFrame chooses between the blue and normal frame pair; the card size is
				// the same either way.
				if (drawBlueFrame) {
					drawPixmap(smallUnitFrameBlue, x, y);
					drawPixmap(smallUnitHealthFrameBlue, x, y + 200);
				} else {
					drawPixmap(smallUnitFrame, x, y);
					drawPixmap(smallUnitHealthFrame, x, y + 200);
				}

				// The plain portrait is used for players and reserve units that are not fleeing or
				// fled and for enemy units that are; every other case, including hire units, gets
				// the reversed portrait, and the level numeral is placed on the side to match.
				if (!(((unitPosition.unit.party == Unit.Party.players || unitPosition.unit.party == Unit.Party.reserve)
						&& !unitPosition.unit.fleeing && !unitPosition.unit.fled)
						|| (unitPosition.unit.party == Unit.Party.enemy
								&& (unitPosition.unit.fleeing || unitPosition.unit.fled)))) {
					drawPixmap(unitPosition.unit.smallScreenPortraitReverse, x + 7, y + 7);
					drawUnitSubLevelAndHeroLevel(unitPosition.unit, x, y, false);
				} else {
					drawPixmap(unitPosition.unit.smallScreenPortrait, x + 7, y + 7);
					drawUnitSubLevelAndHeroLevel(unitPosition.unit, x, y, true);
				}

				// Drawing hit points
				drawText(Integer.toString(unitPosition.unit.currentHitPoints) + "/"
						+ Integer.toString(unitPosition.unit.hitPoints), x + 81, y + 230, 18, Paint.Align.CENTER,
						bebasFont, 255, Colors.BRIGHT_GREY);

				// Drawing barrier if it is available
				if (unitPosition.unit.currentBarrier != 0 && !unitPosition.unit.dead) {
					// The barrier number appears right of the hit points only for a living unit
					// with a non-zero barrier; a negative barrier would also be printed.
					drawText(Integer.toString(unitPosition.unit.currentBarrier), x + 132, y + 230, 18,
							Paint.Align.CENTER, bebasFont, 255, Colors.BRIGHT_GREY);
				}

				// Drawing turn
				if (drawTurns) {
					// A turn value of 0 is shown as a dash rather than the digit.
					if (unitPosition.battleVariables.turn != 0) {
						drawText(Integer.toString(unitPosition.battleVariables.turn), x + 30, y + 230, 18,
								Paint.Align.CENTER, bebasFont, 255, Colors.BRIGHT_GREY);
					} else {
						drawText("-", x + 30, y + 230, 18, Paint.Align.CENTER, bebasFont, 255, Colors.BRIGHT_GREY);
					}
				}

				// The numbers after unitPosition are the label centre x, the overlay inset and the
				// overlay size for a small card, the same 7,7 and 149 by 181 area
				// drawUnitCondition tints.
				drawActions(unitPosition, 81, 7, 7, 149, 181);
			} else if (unitPosition.unit.size == 2) {
				// Same portrait rule as for size-1 units, with the portrait inset one pixel higher
				// at 7,6 to match the big frame.
				if (!(((unitPosition.unit.party == Unit.Party.players || unitPosition.unit.party == Unit.Party.reserve)
						&& !unitPosition.unit.fleeing && !unitPosition.unit.fled)
						|| (unitPosition.unit.party == Unit.Party.enemy
								&& (unitPosition.unit.fleeing || unitPosition.unit.fled)))) {
					drawPixmap(unitPosition.unit.smallScreenPortraitReverse, x + 7, y + 6);
					drawUnitSubLevelAndHeroLevel(unitPosition.unit, x, y, false);
				} else {
					drawPixmap(unitPosition.unit.smallScreenPortrait, x + 7, y + 6);
					drawUnitSubLevelAndHeroLevel(unitPosition.unit, x, y, true);
				}

				if (drawBlueFrame) {
					drawPixmap(bigUnitFrameBlue, x, y);
					drawPixmap(bigUnitHealthFrameBlue, x, y + 198);
				} else {
					drawPixmap(bigUnitFrame, x, y);
					drawPixmap(bigUnitHealthFrame, x, y + 198);
				}

				// Drawing hit points
				drawText(Integer.toString(unitPosition.unit.currentHitPoints) + "/"
						+ Integer.toString(unitPosition.unit.hitPoints), x + 175, y + 227, 18, Paint.Align.CENTER,
						bebasFont, 255, Colors.BRIGHT_GREY);

				// Drawing barrier if it is available
				if (unitPosition.unit.currentBarrier != 0 && !unitPosition.unit.dead) {
					drawText(Integer.toString(unitPosition.unit.currentBarrier), x + 250, y + 227, 18,
							Paint.Align.CENTER, bebasFont, 255, Colors.BRIGHT_GREY);
				}

				// Drawing turn
				if (drawTurns) {
					if (unitPosition.battleVariables.turn != 0) {
						drawText(Integer.toString(unitPosition.battleVariables.turn), x + 100, y + 227, 18,
								Paint.Align.CENTER, bebasFont, 255, Colors.BRIGHT_GREY);
					} else {
						drawText("-", x + 100, y + 227, 18, Paint.Align.CENTER, bebasFont, 255, Colors.BRIGHT_GREY);
					}
				}

				// Big-card overlay geometry: label centre 175 pixels in, inset 7,6 and size 337 by
				// 180, matching the area drawUnitCondition uses for size-2 units.
				drawActions(unitPosition, 175, 7, 6, 337, 180);
			}

			// The condition overlay is drawn only when the battle state asks for it, after the
			// card so the tints lie over the portrait.
			if (unitPosition.battleDrawVariables.drawConditionRects) {
				drawUnitCondition(unitPosition, x, y);
			}

			// The status anchor depends on party: players at positions up to 2 get icons right of
			// the card, at x + sizeX + 18, and others left of it, at x - STATUS_ICON_SIZE - 18;
			// enemies use the mirror image; reserve icons sit 81 pixels above the card.
			int statusesDrawn = 0;
			int xStatus = 0;
			int yStatus = 0;
			if (unitPosition.unit.party == Unit.Party.players) {
				yStatus = y;
				if (unitPosition.position <= 2) {
					xStatus = unitPosition.sizeX + x + 18;
				} else {
					xStatus = x - GameGlobalParameters.STATUS_ICON_SIZE - 18;
				}
			} else if (unitPosition.unit.party == Unit.Party.enemy) {
				yStatus = y;
				if (unitPosition.position <= 2) {
					xStatus = x - GameGlobalParameters.STATUS_ICON_SIZE - 18;
				} else {
					xStatus = unitPosition.sizeX + x + 18;
				}
			} else if (unitPosition.unit.party == Unit.Party.reserve) {
				// Reserve icons start 8 pixels into a small card and 38 into a big one; hire units
				// get no anchor, and drawStatus draws nothing for them either.
				yStatus = y - 81;
				if (unitPosition.unit.size == 1) {
					xStatus = x + 8;
				} else if (unitPosition.unit.size == 2) {
					xStatus = x + 38;
				}
			}

			// Drawing important status effects
			if (drawStatuses) {
				// statusesDrawn is threaded through the chain so each icon takes the next free
				// slot; once the cap in drawStatus is reached, later statuses are skipped, so
				// statuses earlier in this chain win.
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.stunStatus, stun, statusesDrawn, xStatus,
						yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.petrificationStatus, petrification,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.fearStatus, fear, statusesDrawn, xStatus,
						yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.poisonStatus, poison, statusesDrawn,
						xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.bleedingStatus, bleeding, statusesDrawn,
						xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.burningStatus, burning, statusesDrawn,
						xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.damageIncreaseStatus, damageUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.damageReductionStatus, damageDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.accuracyIncreaseStatus, accuracyUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.accuracyReductionStatus, accuracyDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.initiativeIncreaseStatus, initiativeUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.initiativeReductionStatus, initiativeDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.physicalDamageResistIncreaseStatus,
						physicalResistUp, statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.physicalDamageResistReductionStatus,
						physicalResistDown, statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.fireResistIncreaseStatus, fireResistUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.fireResistReductionStatus, fireResistDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.airResistIncreaseStatus, airResistUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.airResistReductionStatus, airResistDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.earthResistIncreaseStatus, earthResistUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.earthResistReductionStatus, earthResistDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.waterResistIncreaseStatus, waterResistUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.waterResistReductionStatus, waterResistDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				statusesDrawn = drawStatus(unitPosition.unit, unitPosition.unit.deathResistIncreaseStatus, deathResistUp,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
				// The last call's count is not needed, so its return value is dropped.
				drawStatus(unitPosition.unit, unitPosition.unit.deathResistReductionStatus, deathResistDown,
						statusesDrawn, xStatus, yStatus, GameGlobalParameters.STATUS_X_INDENT, GameGlobalParameters.STATUS_Y_INDENT);
			}
		}
	}

	/**
	 * Prints a Roman numeral on the portrait: a hero's level or another unit's subLevel, only when
	 * the condition below holds, with the baseline 40 pixels below the card top.
	 */
	public void drawUnitSubLevelAndHeroLevel(Unit unit, int unitX, int unitY, boolean reverseLeaderPosition) {
		int subLevelSignX;
		int subLevelSignY;
		// A hero at level 1 with a subLevel above 1 passes this test and still shows its level,
		// giving "I".
		if ((unit.unitType == Unit.UnitType.Hero && unit.level > 1) || unit.subLevel > 1) {
			int subLevel;
			if (unit.unitType == Unit.UnitType.Hero) {
				subLevel = unit.level;
			} else {
				subLevel = unit.subLevel;
			}
			// When true, the numeral is right-aligned 3 pixels left of unitX plus the portrait
			// width; otherwise it is left-aligned 17 pixels in from the card's left edge.
			if (reverseLeaderPosition) {
				subLevelSignX = unit.smallScreenPortrait.getWidth() + unitX - 3;
				subLevelSignY = unitY + 40;
				drawStrokedText(UtilityFunctions.getRomanNumber(subLevel), subLevelSignX, subLevelSignY, 30,
						Align.RIGHT, arialBold, 255, Colors.DARK_RED, 255, Colors.SWAMP, 1);
			} else {
				subLevelSignX = unitX + 17;
				subLevelSignY = unitY + 40;
				drawStrokedText(UtilityFunctions.getRomanNumber(subLevel), subLevelSignX, subLevelSignY, 30,
						Align.LEFT, arialBold, 255, Colors.DARK_RED, 255, Colors.SWAMP, 1);
			}
		}
	}

	/**
	 * Tints the portrait area of a card by state: 7,7 and 149 by 181 for small units, 7,6 and 337
	 * by 180 for big ones; a dead unit gets only the dark cover and the skull.
	 */
	public void drawUnitCondition(UnitPosition unitPosition, int x, int y) {
		if (unitPosition.unit.size == 1) {
			if (!unitPosition.unit.dead) {
				// Obscurity takes precedence over barrier, so a unit with both is tinted purple
				// only.
				if (unitPosition.unit.currentObscurityDuration > 0) {
					drawRect(x + 7, y + 7, 149, 181, 127, Colors.PURPLE);
				} else if (unitPosition.unit.currentBarrier != 0) {
					drawRect(x + 7, y + 7, 149, 181, 127, Colors.BLUE);
				}

				// The red area covers the lower part of the card in proportion to missing hit
				// points; at full health nothing is drawn.
				if (unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints) {
					float curHitPointsRectY = 0;
					// With 30 of 120 hit points the top offset is 0.25 * 181 = 45.25, truncated to
					// 45, so the red rectangle starts 52 pixels below y and is 136 pixels tall.
					curHitPointsRectY = (float) unitPosition.unit.currentHitPoints / (float) unitPosition.unit.hitPoints
							* 181;
					drawRect(x + 7, (int) curHitPointsRectY + (y + 7), 149, 181 - (int) curHitPointsRectY, 127,
							Colors.RED);
				}
				// Overlays are drawn after the tints in this order: chain mail, the darker cover
				// for a fled unit, then the potion icon, so later ones appear on top.
				if (unitPosition.unit.defending) {
					drawPixmap(smallUnitChainMail, x + 7, y + 7);
				}
				if (unitPosition.unit.fled) {
					drawRect(x + 7, y + 7, 149, 181, 150, Colors.BLACK);
				}
				// The potion icon goes to the left side of an enemy card and to the right side of
				// any other unit's card.
				if (unitPosition.unit.potionTemporalEffect) {
					if (unitPosition.unit.party == Unit.Party.enemy) {
						drawPixmap(potionTemporalEffect, x + 12, y + 118);
					} else {
						drawPixmap(potionTemporalEffect, x + 112, y + 118);
					}
				}
			} else {
				// A dead unit's card is darkened with alpha 150, more opaque than the 127 tints,
				// and the skull is placed over it.
				drawRect(x + 7, y + 7, 149, 181, 150, Colors.BLACK);
				drawPixmap(skull, x + 25, y + 32);
			}

		} else if (unitPosition.unit.size == 2) {
			if (!unitPosition.unit.dead) {
				if (unitPosition.unit.currentObscurityDuration > 0) {
					drawRect(x + 7, y + 6, 337, 180, 127, Colors.PURPLE);
				} else if (unitPosition.unit.currentBarrier != 0) {
					drawRect(x + 7, y + 6, 337, 180, 127, Colors.BLUE);
				}
				if (unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints) {
					float curHitPointsRectY = 0;
					// With 60 of 120 hit points the offset is 0.5 * 181 = 90.5, truncated to 90,
					// giving a red area 90 pixels tall from y + 96.
					curHitPointsRectY = (float) unitPosition.unit.currentHitPoints / (float) unitPosition.unit.hitPoints
							* 181;
					drawRect(x + 7, (int) curHitPointsRectY + (y + 6), 337, 180 - (int) curHitPointsRectY, 127,
							Colors.RED);
				}
				if (unitPosition.unit.defending) {
					drawPixmap(bigUnitChainMail, x + 7, y + 6);
				}
				if (unitPosition.unit.fled) {
					drawRect(x + 7, y + 6, 337, 180, 150, Colors.BLACK);
				}
				if (unitPosition.unit.potionTemporalEffect) {
					if (unitPosition.unit.party == Unit.Party.enemy) {
						drawPixmap(potionTemporalEffect, x + 12, y + 117);
					} else {
						drawPixmap(potionTemporalEffect, x + 300, y + 117);
					}
				}
			} else {
				// The skull is moved to x + 121 so it sits further across the wider card.
				drawRect(x + 7, y + 6, 337, 180, 150, Colors.BLACK);
				drawPixmap(skull, x + 121, y + 32);
			}
		}
	}

	/**
	 * Draws one icon when its status is set and returns the updated count; indentForX spaces icons
	 * in a row and indentForY in a column.
	 */
	private int drawStatus(Unit unit, boolean status, Pixmap pixmap, int statusesDrawn, int xStatus, int yStatus,
			int indentForX, int indentForY) {
		if (status) {
			// Reserve units get a horizontal row capped at 2 icons for small units and 4 for big
			// ones.
			if (unit.party == Unit.Party.reserve) {
				if (unit.size == 1) {
					if (statusesDrawn < 2) {
						drawPixmap(pixmap, indentForX * statusesDrawn + xStatus, yStatus);
						statusesDrawn++;
					}
				} else if (unit.size == 2) {
					if (statusesDrawn < 4) {
						drawPixmap(pixmap, indentForX * statusesDrawn + xStatus, yStatus);
						statusesDrawn++;
					}
				}
			} else if (unit.party == Unit.Party.players || unit.party == Unit.Party.enemy) {
				// Battle units get a vertical column capped at 3 icons; the third sits at yStatus
				// + 2 * indentForY, and any further set statuses are skipped without changing the
				// count.
				if (statusesDrawn < 3) {
					drawPixmap(pixmap, xStatus, indentForY * statusesDrawn + yStatus);
					statusesDrawn++;
				}
			}
		}
		// When the status is off or the cap is reached, the count comes back unchanged, so the
		// next status reuses the same slot.
		return statusesDrawn;
	}

	// This function draws status effects icons on the unit screen and returns
	// the list of drawn statuses in the order they were drawn.
	public ArrayList<Unit.Status> drawStatusesUnitScreen(Unit unit, int xStartPosition, int yStartPosition) {
		// Draws every set status on the unit screen in a fixed order and returns them in that
		// order, so position i in the list is the i-th icon slot.
		ArrayList<Unit.Status> statusesDrawn = new ArrayList<Unit.Status>();
		// The same list object is passed through every call and returned, so the assignment keeps
		// pointing at one growing list.
		statusesDrawn = drawStatusUnitScreen(unit, unit.stunStatus, stun, statusesDrawn, Unit.Status.stun,
				xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.petrificationStatus, petrification, statusesDrawn,
				Unit.Status.petrification, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.fearStatus, fear, statusesDrawn, Unit.Status.fear,
				xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.poisonStatus, poison, statusesDrawn, Unit.Status.poison,
				xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.bleedingStatus, bleeding, statusesDrawn, Unit.Status.bleeding,
				xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.burningStatus, burning, statusesDrawn, Unit.Status.burning,
				xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.damageIncreaseStatus, damageUp, statusesDrawn,
				Unit.Status.damageIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.damageReductionStatus, damageDown, statusesDrawn,
				Unit.Status.damageReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.accuracyIncreaseStatus, accuracyUp, statusesDrawn,
				Unit.Status.accuracyIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.accuracyReductionStatus, accuracyDown, statusesDrawn,
				Unit.Status.accuracyReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.initiativeIncreaseStatus, initiativeUp, statusesDrawn,
				Unit.Status.initiativeIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.initiativeReductionStatus, initiativeDown, statusesDrawn,
				Unit.Status.initiativeReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.physicalDamageResistIncreaseStatus, physicalResistUp, statusesDrawn,
				Unit.Status.physicalDamageResistIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.physicalDamageResistReductionStatus, physicalResistDown, statusesDrawn,
				Unit.Status.physicalDamageResistReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.fireResistIncreaseStatus, fireResistUp,
				statusesDrawn, Unit.Status.fireResistIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.fireResistReductionStatus, fireResistDown,
				statusesDrawn, Unit.Status.fireResistReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.airResistIncreaseStatus, airResistUp,
				statusesDrawn, Unit.Status.airResistIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.airResistReductionStatus, airResistDown,
				statusesDrawn, Unit.Status.airResistReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.earthResistIncreaseStatus, earthResistUp,
				statusesDrawn, Unit.Status.earthResistIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.earthResistReductionStatus, earthResistDown,
				statusesDrawn, Unit.Status.earthResistReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.waterResistIncreaseStatus, waterResistUp,
				statusesDrawn, Unit.Status.waterResistIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.waterResistReductionStatus, waterResistDown,
				statusesDrawn, Unit.Status.waterResistReduction, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.deathResistIncreaseStatus, deathResistUp,
				statusesDrawn, Unit.Status.deathResistIncrease, xStartPosition, yStartPosition);
		statusesDrawn = drawStatusUnitScreen(unit, unit.deathResistReductionStatus, deathResistDown,
				statusesDrawn, Unit.Status.deathResistReduction, xStartPosition, yStartPosition);
		return statusesDrawn;
	}

	/**
	 * Places one icon by the number already drawn, adds its enum to the list and returns the same
	 * list; statuses beyond the caps are neither drawn nor added.
	 */
	private ArrayList<Unit.Status> drawStatusUnitScreen(Unit unit, boolean status, Pixmap pixmap,
			ArrayList<Unit.Status> statusesDrawn, Unit.Status statusEnum, int xStatus, int yStatus) {
		if (status) {
			if (unit.size == 1) {
				// Small units get two columns of six: the first six icons go down from yStatus,
				// each STATUS_ICON_INDENT_UNIT_SCREEN apart.
				if (statusesDrawn.size() < 6) {
					drawPixmap(pixmap, xStatus, statusesDrawn.size() * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN + yStatus);
					statusesDrawn.add(statusEnum);
				} else if (statusesDrawn.size() > 5 && statusesDrawn.size() < 12) {
					// Icons 7 to 12 go in a second column one indent to the right, restarting at
					// the top; the 8th icon, with 7 already drawn, lands at xStatus plus one
					// indent and yStatus plus one indent.
					drawPixmap(pixmap, xStatus + GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN, (statusesDrawn.size() - 6) * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN + yStatus);
					statusesDrawn.add(statusEnum);
				}
			} else if (unit.size == 2) {
				// Big units get a single row of up to ten icons running right from xStatus.
				if (statusesDrawn.size() < 10) {
					drawPixmap(pixmap, statusesDrawn.size() * GameGlobalParameters.STATUS_ICON_INDENT_UNIT_SCREEN + xStatus, yStatus);
					statusesDrawn.add(statusEnum);
				}
			}
		}
		return statusesDrawn;
	}

	// Draws a colored rectangle over the unit and the text (or amount) of the
	// action the unit currently performs or receives in battle.
	public void drawActions(UnitPosition unitPosition, int topTextIndentX, int xRectIndent, int yRectIndent,
			int rectWidth, int rectHeight) {

		// Labels are centred horizontally at topTextIndentX and use two baselines measured from
		// the card top: 60 for the upper line and 110 for the central one.
		int topTextIndentY = 60;
		int centralTextIndentY = 110;

		// Each flag is checked in turn and the first set flag alone decides the overlay, so a
		// counter-attack hides a simultaneous miss; with no flag set nothing is drawn.
		if (unitPosition.battleDrawVariables.counterAttack) {
			drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
					Colors.DARK_RED);
			drawActionText(unitPosition, "counter", "ответ", topTextIndentX, centralTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.miss) {
			drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
					Colors.DARK_YELLOW);
			drawActionText(unitPosition, "miss", "мимо", topTextIndentX, centralTextIndentY, 40, 40, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.criticalMiss) {
			drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
					Colors.DARK_YELLOW);
			drawActionText(unitPosition, "critical", "критический", topTextIndentX, topTextIndentY, 30, 22,
					Colors.WHITE);
			drawActionText(unitPosition, "miss", "промах", topTextIndentX, centralTextIndentY, 30, 25, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.evasion) {
			drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
					Colors.PURPLE);
			drawActionText(unitPosition, "dodge", "уворот", topTextIndentX, centralTextIndentY, 40, 40, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.block) {
			drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
					Colors.PURPLE);
			drawActionText(unitPosition, "block", "блок", topTextIndentX, centralTextIndentY, 40, 40, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.tackingDamage) {
			// With non-zero damage the red rectangle and "-N" fill the central line, and the
			// status label moves to the upper line without a rectangle of its own; with zero
			// damage the status rectangle and label take the central line.
			if (unitPosition.battleDrawVariables.tackingDamageAmount != 0) {
				drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
						Colors.RED);
				drawText("-" + unitPosition.battleDrawVariables.tackingDamageAmount,
						unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY, 40,
						Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
				drawAttackActionStatus(unitPosition, topTextIndentX, topTextIndentY, false, xRectIndent, yRectIndent,
						rectWidth, rectHeight);
			} else {
				drawAttackActionStatus(unitPosition, topTextIndentX, centralTextIndentY, true, xRectIndent, yRectIndent,
						rectWidth, rectHeight);
			}
		} else if (unitPosition.battleDrawVariables.healing || unitPosition.battleDrawVariables.barrierCreating
				|| unitPosition.battleDrawVariables.getsTimeWarp || unitPosition.battleDrawVariables.buffing) {
			// Healing, barrier, time warp and buff share one branch: the primary effect sets the
			// rectangle and central line, and one optional secondary label goes to textIndentY.
			int textIndentY = topTextIndentY;
			if (unitPosition.battleDrawVariables.healing) {
				drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
						Colors.GREEN);
				drawText("+" + unitPosition.battleDrawVariables.healingAmount,
						unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY, 40,
						Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.barrierCreating) {
				drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
						Colors.BLUE);
				drawText("+" + unitPosition.battleDrawVariables.barrierCreatingAmount,
						unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY, 40,
						Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.getsTimeWarp) {
				// Time warp puts its own label on the central line and leaves textIndentY on the
				// upper line, so a secondary label such as obscurity appears above it.
				drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
						Colors.PURPLE);
				drawActionText(unitPosition, "time warp", "скачек", topTextIndentX, centralTextIndentY, 30, 30,
						Colors.WHITE);
			} else {
				// A buff with no amount to show gets a green rectangle and moves the secondary
				// label down to the central line.
				drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
						Colors.GREEN);
				textIndentY = centralTextIndentY;
			}

			// Only the first set secondary flag is labelled; for example healing of 12 with
			// purification shows "+12" in the centre and the purification label above.
			if (unitPosition.battleDrawVariables.getsPurification) {
				drawActionText(unitPosition, "purification", "очищение", topTextIndentX, textIndentY, 25, 25,
						Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.getsObscurity) {
				drawActionText(unitPosition, "obscure", "скрыт", topTextIndentX, textIndentY, 30, 30, Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.getsDamageIncrease) {
				drawActionText(unitPosition, "+ damage", "+ урон", topTextIndentX, textIndentY, 30, 30, Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.getsAccuracyIncrease) {
				drawActionText(unitPosition, "+ accuracy", "+ меткость", topTextIndentX, textIndentY, 27, 27,
						Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.getsInitiativeIncrease) {
				drawActionText(unitPosition, "+ initiative", "+ ини\u0446", topTextIndentX, textIndentY, 30, 30,
						Colors.WHITE);
			} else if (unitPosition.battleDrawVariables.getsResistanceIncrease) {
				drawActionText(unitPosition, "+ resist", "+ резист", topTextIndentX, textIndentY, 30, 30, Colors.WHITE);
			}
		} else {
			// Pass, wait, defend, flee and fled share one dark grey rectangle, and the first set
			// flag picks the label.
			if (unitPosition.battleDrawVariables.passing || unitPosition.battleDrawVariables.waiting
					|| unitPosition.battleDrawVariables.defending || unitPosition.battleDrawVariables.fleeing
					|| unitPosition.battleDrawVariables.fled) {
				drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
						Colors.DARKEST_GRAY);
				if (unitPosition.battleDrawVariables.passing) {
					drawActionText(unitPosition, "pass", "пропуск", topTextIndentX, centralTextIndentY, 30, 27,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.waiting) {
					drawActionText(unitPosition, "wait", "ожидание", topTextIndentX, centralTextIndentY, 30, 27,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.defending) {
					drawActionText(unitPosition, "defend", "защита", topTextIndentX, centralTextIndentY, 30, 30,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.fleeing) {
					drawActionText(unitPosition, "flee", "бегство", topTextIndentX, centralTextIndentY, 30, 27,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.fled) {
					drawActionText(unitPosition, "fled", "сбежал", topTextIndentX, centralTextIndentY, 30, 27,
							Colors.WHITE);
				}
			} else {
				// Ongoing effects are checked only when none of the flags above were set; the
				// first set one picks the colour and labels.
				if (unitPosition.battleDrawVariables.regenerating) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.GREEN);
					drawActionText(unitPosition, "regenerate", "лечение", topTextIndentX, topTextIndentY, 25, 25,
							Colors.WHITE);
					// The regeneration amount comes from the unit's currentRegeneration, unlike
					// the other amounts here, which come from battleDrawVariables.
					drawText("+" + unitPosition.unit.currentRegeneration,
							unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY, 40,
							Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.stunning) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.DARKEST_GRAY);
					drawActionText(unitPosition, "stun", "оглушен", topTextIndentX, centralTextIndentY, 30, 30,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.petrifying) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.BRAWN);
					drawActionText(unitPosition, "petrified", "окаменен", topTextIndentX, centralTextIndentY, 30, 30,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.petrificationBreak) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.BRAWN);
					drawActionText(unitPosition, "petrification", "окаменение", topTextIndentX, topTextIndentY, 25, 25,
							Colors.WHITE);
					drawActionText(unitPosition, "freed", "спало", topTextIndentX, centralTextIndentY, 25, 25,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.fearing) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.BLACK);
					drawActionText(unitPosition, "fear", "напуган", topTextIndentX, centralTextIndentY, 30, 30,
							Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.poisoning) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.DARK_GREEN);
					drawActionText(unitPosition, "poison", "яд", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
					drawText("-" + unitPosition.battleDrawVariables.poisonDamage,
							unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY, 40,
							Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.bleeding) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.DARKEST_RED);
					drawActionText(unitPosition, "bleed", "кровотек", topTextIndentX, topTextIndentY, 30, 30,
							Colors.WHITE);
					drawText("-" + unitPosition.battleDrawVariables.bleedingDamage,
							unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY,
							40, Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.burning) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.ORANGE);
					drawActionText(unitPosition, "burn", "горит", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
					drawText("-" + unitPosition.battleDrawVariables.burningDamage,
							unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY, 40,
							Paint.Align.CENTER, arialBold, 255, Colors.WHITE);
				} else if (unitPosition.battleDrawVariables.promotionChoose) {
					// Yellow overlays use dark grey text instead of white so the labels stay
					// readable on the bright fill.
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.YELLOW);
					drawActionText(unitPosition, "promotion", "выбор", topTextIndentX, topTextIndentY, 30, 25,
							Colors.DARKEST_GRAY);
					drawActionText(unitPosition, "choose", "повышения", topTextIndentX, centralTextIndentY, 30, 25,
							Colors.DARKEST_GRAY);
				} else if (unitPosition.battleDrawVariables.levelGained) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.YELLOW);
					drawActionText(unitPosition, "level", "новый", topTextIndentX, topTextIndentY, 40, 30,
							Colors.DARKEST_GRAY);
					drawActionText(unitPosition, "up", "уровень", topTextIndentX, centralTextIndentY, 40, 30,
							Colors.DARKEST_GRAY);
				} else if (unitPosition.battleDrawVariables.gainingExperience) {
					drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
							Colors.YELLOW);
					drawActionText(unitPosition, "exp", "опыт", topTextIndentX, topTextIndentY, 40, 40,
							Colors.DARKEST_GRAY);
					drawText("+" + unitPosition.battleDrawVariables.experienceAmount,
							unitPosition.x + topTextIndentX, unitPosition.y + centralTextIndentY,
							40, Paint.Align.CENTER, arialBold, 255, Colors.DARKEST_GRAY);
				}
			}
		}
	}

	/**
	 * Picks the English or Russian label and its own font size from GameSettings.languageEn;
	 * "critical" is drawn at 30 while its Russian counterpart uses 22. The label is centred at the
	 * card position plus the indents.
	 */
	private void drawActionText(UnitPosition unitPosition, String textEN, String textRU, int topTextIndentX,
			int topTextIndentY, int fontSizeEN, int fontSizeRU, Color color) {
		if (GameSettings.languageEn) {
			drawText(textEN, unitPosition.x + topTextIndentX, unitPosition.y + topTextIndentY, fontSizeEN,
					Paint.Align.CENTER, arialBold, 255, color);
		} else {
			drawText(textRU, unitPosition.x + topTextIndentX, unitPosition.y + topTextIndentY, fontSizeRU,
					Paint.Align.CENTER, arialBold, 255, color);
		}
	}

	/**
	 * Draws the label for a status effect delivered by an attack; drawRect is true only when no
	 * damage number was drawn, so the red damage rectangle is not painted over.
	 */
	private void drawAttackActionStatus(UnitPosition unitPosition, int topTextIndentX, int topTextIndentY,
			boolean drawRect, int xRectIndent, int yRectIndent, int rectWidth, int rectHeight) {
		if (drawRect) {
			// Black is the default, so a flag with no colour of its own, such as getsCriticalHit,
			// gives a black rectangle.
			Color rectColor = Colors.BLACK;
			// The colour checks follow the same priority as the label chain below, so the
			// rectangle and label describe the same effect.
			if (unitPosition.battleDrawVariables.statusImmunity) {
				rectColor = Colors.DARKEST_GRAY;
			} else if (unitPosition.battleDrawVariables.statusBlock) {
				rectColor = Colors.DARKEST_GRAY;
			} else if (unitPosition.battleDrawVariables.getsStun) {
				rectColor = Colors.DARKEST_GRAY;
			} else if (unitPosition.battleDrawVariables.getsPetrification) {
				rectColor = Colors.BRAWN;
			} else if (unitPosition.battleDrawVariables.getsFear) {
				rectColor = Colors.BLACK;
			} else if (unitPosition.battleDrawVariables.getsPoison) {
				rectColor = Colors.DARK_GREEN;
			} else if (unitPosition.battleDrawVariables.getsBleeding) {
				rectColor = Colors.DARKEST_RED;
			} else if (unitPosition.battleDrawVariables.getsBurning) {
				rectColor = Colors.ORANGE;
			} else if (unitPosition.battleDrawVariables.getsDamageReduction) {
				rectColor = Colors.DARKEST_GRAY;
			} else if (unitPosition.battleDrawVariables.getsAccuracyReduction) {
				rectColor = Colors.DARKEST_GRAY;
			} else if (unitPosition.battleDrawVariables.getsInitiativeReduction) {
				rectColor = Colors.DARKEST_GRAY;
			} else if (unitPosition.battleDrawVariables.getsResistanceReduction) {
				rectColor = Colors.DARKEST_GRAY;
			}
			drawRect(unitPosition.x + xRectIndent, unitPosition.y + yRectIndent, rectWidth, rectHeight, 127,
					rectColor);
		}

		if (unitPosition.battleDrawVariables.statusImmunity) {
			drawActionText(unitPosition, "immunity", "иммун", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.statusBlock) {
			drawActionText(unitPosition, "block", "блок", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsCriticalHit) {
			// A critical hit is checked right after block, ahead of the status effects, so with
			// zero damage it outranks stun or poison and shows over a black rectangle.
			drawActionText(unitPosition, "critical", "крит", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsStun) {
			drawActionText(unitPosition, "stun", "оглушен", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsPetrification) {
			drawActionText(unitPosition, "petrified", "окаменел", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsFear) {
			drawActionText(unitPosition, "fear", "страх", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsPoison) {
			drawActionText(unitPosition, "poison", "яд", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsBleeding) {
			drawActionText(unitPosition, "bleed", "кровотек", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsBurning) {
			drawActionText(unitPosition, "burn", "горит", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsDamageReduction) {
			drawActionText(unitPosition, "- damage", "- урон", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsAccuracyReduction) {
			drawActionText(unitPosition, "- accuracy", "- меткость", topTextIndentX, topTextIndentY, 27, 27,
					Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsInitiativeReduction) {
			drawActionText(unitPosition, "- initiative", "- ини\u0446", topTextIndentX, topTextIndentY, 30, 30,
					Colors.WHITE);
		} else if (unitPosition.battleDrawVariables.getsResistanceReduction) {
			drawActionText(unitPosition, "- resist", "- резист", topTextIndentX, topTextIndentY, 30, 30, Colors.WHITE);
		}
	}

	// Drawing small unit frame
	public void drawSmallUnitFrame(int x, int y, boolean longFullImageClick) {
		// Draws only the small frame image, blue when longFullImageClick is true, without portrait
		// or numbers.
		if (longFullImageClick) {
			drawPixmap(smallUnitFrameBlue, x, y);
		} else {
			drawPixmap(smallUnitFrame, x, y);
		}
	}

	// Drawing big unit frame
	public void drawBigUnitFrame(int x, int y, boolean longFullImageClick) {
		// Big-frame counterpart of drawSmallUnitFrame with the same blue selection.
		if (longFullImageClick) {
			drawPixmap(bigUnitFrameBlue, x, y);
		} else {
			drawPixmap(bigUnitFrame, x, y);
		}
	}

	// Общая функция, рисует статистику всего отряда в одном месте игрового поля
	public void drawPartyParameters(Typeface arialBold, Typeface arialRegular, int x, int y) {
		// Reads all values from the shared game instance at call time; the arialBold parameter
		// shadows the field, so labels use the caller's bold face.
		InconsolableTrial game = InconsolableTrial.instance;
		// Rows are 30 pixels apart: Party at +30, which is parametersTextIndent, then +60 to +270
		// for the rest and +300 for the title, all measured from headerAndValueY.
		int parametersTextSize = 20;
		int parametersTextIndent = 30;

		// Координаты по X: headerX используется для заголовка, valueX для
		// значений.
		int headerX = x + 164;
		// Labels start at x and values at x + 249; change values go after a value at valueX plus
		// its measured width plus wordsIndent.
		int valueX = x + 249;

		// Базовая координата по Y для названий и значений параметров. От нее
		// отсчитываются отступы каждой строки.
		int headerAndValueY = y + 27;

		// Отступ между значением параметра и его изменением со знаком "+" или
		// "-".
		int wordsIndent = 8;

		// While food is at least half the consumption the party heals: the labels and the values
		// say "recovery"; below that they say "starving".
		boolean recovering = game.parametersParty.currentFood >= game.parametersParty.currentFoodConsumption / 2.0f;

		// Both language branches draw the same rows at the same positions, so only the strings
		// differ.
		if (GameSettings.languageEn) {
			drawText("Party statistics", headerX, y, 25, Align.CENTER, arialBold, 255, Colors.DARK_RED);
			drawText("Party:", x, headerAndValueY + parametersTextIndent, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Reserve:", x, headerAndValueY + 60, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Food:", x, headerAndValueY + 90, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Food consumption:", x, headerAndValueY + 120, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Gold:", x, headerAndValueY + 150, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Reputation:", x, headerAndValueY + 180, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Fame:", x, headerAndValueY + 210, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			// The two last rows switch between recovery and starving wording on the same
			// recovering test that later picks the rates.
			if (recovering) {
				drawText("Move recovery:", x, headerAndValueY + 240, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
				drawText("Rest recovery:", x, headerAndValueY + 270, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
			} else {
				drawText("Move starving:", x, headerAndValueY + 240, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
				drawText("Rest starving:", x, headerAndValueY + 270, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
			}
		} else {
			drawText("Статистика отряда", headerX, y, 25, Align.CENTER, arialBold, 255, Colors.DARK_RED);
			drawText("Отряд:", x, headerAndValueY + parametersTextIndent, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Запас:", x, headerAndValueY + 60, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Пища:", x, headerAndValueY + 90, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Потребление пищи:", x, headerAndValueY + 120, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Золото:", x, headerAndValueY + 150, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Репутация:", x, headerAndValueY + 180, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			drawText("Слава:", x, headerAndValueY + 210, parametersTextSize, Align.LEFT, arialBold, 255,
					Colors.BRIGHTEST_GREY);
			if (recovering) {
				drawText("Исцеление движение:", x, headerAndValueY + 240, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
				drawText("Исцеление отдых:", x, headerAndValueY + 270, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
			} else {
				drawText("Голод движение:", x, headerAndValueY + 240, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
				drawText("Голод отдых:", x, headerAndValueY + 270, parametersTextSize, Align.LEFT, arialBold, 255,
						Colors.BRIGHTEST_GREY);
			}
		}

		// Party and reserve sizes are shown as "current / limit", for example "4 / 6".
		drawText(game.parametersParty.playersPartySize + " / " + game.parametersParty.playersPartySizeLimit, valueX,
				headerAndValueY + parametersTextIndent, parametersTextSize, Align.LEFT, arialRegular, 255,
				Colors.BRIGHT_GREY);
		drawText(game.parametersParty.reservePartySize + " / " + game.parametersParty.reservePartySizeLimit, valueX,
				headerAndValueY + 60, parametersTextSize, Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		drawText(UtilityFunctions.getFloatIfNeededRoundedParameter(game.parametersParty.currentFood), valueX,
				headerAndValueY + 90, parametersTextSize, Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		// The base consumption is shown first and the difference to currentFoodConsumption is
		// appended after it; base 5 and current 6.5 show the base followed by "+ 1.5" in dark red.
		float baseFoodConsumption = game.parametersParty.calculateBaseFoodConsumption();
		float foodConsumptionIndent = drawText(
				UtilityFunctions.getFloatIfNeededRoundedParameter(baseFoodConsumption), valueX, headerAndValueY + 120,
				parametersTextSize, Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		// A higher consumption is red and a lower one green, the reverse of the recovery rates
		// below where a rise is green.
		float changeFoodConsumption = game.parametersParty.currentFoodConsumption - baseFoodConsumption;
		if (changeFoodConsumption > 0) {
			drawText("+ " + UtilityFunctions.getFloatIfNeededRoundedParameter(changeFoodConsumption),
					wordsIndent + (valueX + foodConsumptionIndent), headerAndValueY + 120, parametersTextSize,
					Align.LEFT, arialRegular, 255, Colors.DARK_RED);
		} else if (changeFoodConsumption < 0) {
			// A negative change is passed without a "+" prefix, so its sign comes from the
			// number's formatting.
			drawText(UtilityFunctions.getFloatIfNeededRoundedParameter(changeFoodConsumption),
					wordsIndent + (valueX + foodConsumptionIndent), headerAndValueY + 120, parametersTextSize,
					Align.LEFT, arialRegular, 255, Colors.GREEN);
		}
		drawText(Integer.toString(game.parametersParty.currentGold), valueX, headerAndValueY + 150, parametersTextSize,
				Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		drawText(Integer.toString(game.parametersParty.currentReputation), valueX, headerAndValueY + 180,
				parametersTextSize, Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
		drawText(Integer.toString(game.parametersParty.currentFame), valueX, headerAndValueY + 210, parametersTextSize,
				Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);

		if (recovering) {
			// The move recovery base is fixed at 15 percent; the change is clamped so base plus
			// change stays between 0 and 1.
			float moveRateIndent = drawText(UtilityFunctions.getPercentParameterString(0.15f), valueX,
					headerAndValueY + 240, parametersTextSize, Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
			float changeMoveRate = checkRestoreAndStarveRateChangeBounds(0.15f,
					game.parametersParty.getMoveRecoveryRateChange());
			if (changeMoveRate > 0) {
				drawText("+ " + UtilityFunctions.getPercentParameterString(changeMoveRate),
						wordsIndent + (valueX + moveRateIndent), headerAndValueY + 240, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.GREEN);
			} else if (changeMoveRate < 0) {
				drawText(UtilityFunctions.getPercentParameterString(changeMoveRate),
						wordsIndent + (valueX + moveRateIndent), headerAndValueY + 240, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.DARK_RED);
			}
			// The rest recovery base is fixed at 30 percent and is shown and clamped the same way
			// as the move rate.
			float restRateIndent = drawText(UtilityFunctions.getPercentParameterString(0.3f), valueX,
					headerAndValueY + 270, parametersTextSize, Align.LEFT, arialRegular, 255, Colors.BRIGHT_GREY);
			float changeRestRate = checkRestoreAndStarveRateChangeBounds(0.3f,
					game.parametersParty.getRestRecoveryRateChange());
			if (changeRestRate > 0) {
				drawText("+ " + UtilityFunctions.getPercentParameterString(changeRestRate),
						wordsIndent + (valueX + restRateIndent), headerAndValueY + 270, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.GREEN);
			} else if (changeRestRate < 0) {
				drawText(UtilityFunctions.getPercentParameterString(changeRestRate),
						wordsIndent + (valueX + restRateIndent), headerAndValueY + 270, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.DARK_RED);
			}
		} else {
			// When starving, the bases are 10 percent for moving and 5 percent for resting and are
			// shown in dark red; an increase is red and a decrease green.
			float moveRateIndent = drawText(UtilityFunctions.getPercentParameterString(0.10f), valueX,
					headerAndValueY + 240, parametersTextSize, Align.LEFT, arialRegular, 255, Colors.DARK_RED);
			float changeMoveRate = checkRestoreAndStarveRateChangeBounds(0.10f,
					game.parametersParty.getMoveStarveRateChange());
			if (changeMoveRate > 0) {
				drawText("+ " + UtilityFunctions.getPercentParameterString(changeMoveRate),
						wordsIndent + (valueX + moveRateIndent), headerAndValueY + 240, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.DARK_RED);
			} else if (changeMoveRate < 0) {
				drawText(UtilityFunctions.getPercentParameterString(changeMoveRate),
						wordsIndent + (valueX + moveRateIndent), headerAndValueY + 240, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.GREEN);
			}
			float restRateIndent = drawText(UtilityFunctions.getPercentParameterString(0.05f), valueX,
					headerAndValueY + 270, parametersTextSize, Align.LEFT, arialRegular, 255, Colors.DARK_RED);
			float changeRestRate = checkRestoreAndStarveRateChangeBounds(0.05f,
					game.parametersParty.getRestStarveRateChange());
			if (changeRestRate > 0) {
				drawText("+ " + UtilityFunctions.getPercentParameterString(changeRestRate),
						wordsIndent + (valueX + restRateIndent), headerAndValueY + 270, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.DARK_RED);
			} else if (changeRestRate < 0) {
				drawText(UtilityFunctions.getPercentParameterString(changeRestRate),
						wordsIndent + (valueX + restRateIndent), headerAndValueY + 270, parametersTextSize, Align.LEFT,
						arialRegular, 255, Colors.GREEN);
			}
		}

		// The title row appears only when a title is set, with the label at x and the name placed
		// through drawBoundedText.
		if (game.parametersParty.title != null) {
			drawText((GameSettings.languageEn ? "Title: " : "Титул: "), x, headerAndValueY + 300, parametersTextSize,
					Align.LEFT, arialBold, 255, Colors.BRIGHTEST_GREY);

			// Название титула при необходимости уменьшается, чтобы уместиться
			// в 230 пикселей
			drawBoundedText(game.parametersParty.getTitleString(game.parametersParty.title), valueX + 40,
					headerAndValueY + 300, parametersTextSize, 230, arialRegular, 255, Colors.BRIGHTEST_GREY);
		}
	}

	/**
	 * Clamps a change so that start plus change lies in [0, 1]: start 0.15 with change -0.2 gives
	 * -0.15, and start 0.15 with change 0.9 gives 0.85.
	 */
	private float checkRestoreAndStarveRateChangeBounds(float startingParameter, float changeParameter) {
		float totalParameter = startingParameter + changeParameter;
		if (totalParameter < 0) {
			changeParameter = -1 * startingParameter;
		} else if (totalParameter > 1) {
			changeParameter = 1 - startingParameter;
		}
		return changeParameter;
	}

	/**
	 * Right-aligns the text at x, so x is its right end, and shrinks the font one point at a time
	 * until the width is at most xBounds or the size reaches 1.
	 */
	private void drawBoundedText(String writtenText, float x, float y, int textSize, float xBounds, Typeface font,
			int alpha, Color color) {
		paint.setTypeface(font);
		paint.setTextAlign(Align.RIGHT);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setARGB(alpha, color.r, color.g, color.b);
		paint.setStyle(Paint.Style.FILL);

		// Если текст шире заданной границы, размер шрифта уменьшается, пока
		// текст не уместится.
		float textWidth = paint.measureText(writtenText);

		// At 20 points a title 260 pixels wide exceeds a 230 pixel bound, and the loop steps down
		// through 19, 18 and so on until measureText reports 230 or less.
		if (textWidth > xBounds) {
			InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
			while (textWidth > xBounds && textSize > 1) {
				infiniteCycleDetector.iterate();
				textSize--;
				paint.setTextSize(textSize);
				textWidth = paint.measureText(writtenText);
			}
		}
		// Draws with the shared Paint as configured above, including any reduced size, through the
		// overload that does not reset it.
		drawText(writtenText, x, y, paint);
	}

	// Рисует текущую цену повышения юнита
	public void drawPromotionCost(Unit unit, Color color, int titleX, int labelX, int valueX, int y) {
		// The title is centred at titleX; rows start 45 pixels below y and are 30 apart, with
		// labels at labelX and values centred at valueX.
		int promotionIndent = 30;
		int promotionCostsY = y + 15;

		if (GameSettings.languageEn) {
			drawText("Current promotion cost", titleX, y, 25, Align.CENTER, arialBold, 255, color);
		} else {
			drawText("Текущая цена повышения", titleX, y, 25, Align.CENTER, arialBold, 255, color);
		}
		drawPromotionCostRow(unit, labelX, valueX, promotionCostsY + promotionIndent, "Gold", "Золото",
				unit.promotionCosts.actualGoldCost(), unit.promotionCosts.enoughGold());
		drawPromotionCostRow(unit, labelX, valueX, promotionCostsY + 60, "Food", "Еда",
				unit.promotionCosts.actualFoodCost(), unit.promotionCosts.enoughFood());
		// Reputation is always treated as affordable, so its row is never dark red.
		drawPromotionCostRow(unit, labelX, valueX, promotionCostsY + 90, "Reputation", "Репутация",
				unit.promotionCosts.actualReputationCost(), true);
	}

	/**
	 * Colours one cost row: dark grey when the actual cost is 0, dark red when resources are
	 * short, otherwise bright grey; a negative cost is shown as a gain.
	 */
	private void drawPromotionCostRow(Unit unit, int labelX, int valueX, int yAxis, String labelTextEN,
			String labelTextRU, int parameter, boolean enoughResources) {
		// The value shown is the one returned by calculateActualParameterCost for the passed cost,
		// and both the colour and the sign come from that value.
		int actualParameter = unit.promotionCosts.calculateActualParameterCost(parameter);
		String parameterString = Integer.toString(actualParameter);
		int promotionLabelsFontSize = 20;

		Color color;
		if (actualParameter != 0) {
			if (enoughResources) {
				color = Colors.BRIGHTEST_GREY;
			} else {
				color = Colors.DARK_RED;
			}

			// A cost of -5 is printed as "+ 5"; positive costs are printed without a sign.
			if (actualParameter < 0) {
				parameterString = "+ " + Integer.toString(Math.abs(actualParameter));
			}
		} else {
			color = Colors.DARK_GREY;
		}

		if (GameSettings.languageEn) {
			drawText(labelTextEN, labelX, yAxis, promotionLabelsFontSize, Align.LEFT, arialBold, 255, color);
		} else {
			drawText(labelTextRU, labelX, yAxis, promotionLabelsFontSize, Align.LEFT, arialBold, 255, color);
		}

		drawText(parameterString, valueX, yAxis, promotionLabelsFontSize, Align.CENTER, arialBold, 255, color);
	}

	// Рисует последствия события поверх изображения
	public void drawEventConsequencesOnImage(int x, int y, ArrayList<String> parameters) {
		// The whole summary lives in a fixed 600 by 600 panel darkened at alpha 160; text is
		// centred at x + 300 and wrapped to 560 pixels.
		int width = 600;
		int height = 600;

		drawRect(x, y, width, height, 160, Colors.BLACK);

		// Лог с последствиями делится на 4 переменные по префиксу записи,
		// чтобы потом убрать запятую после последнего элемента каждой группы.
		String quest = "";
		String gained = "";
		String lost = "";
		String relocation = "";
		// Each entry is sorted by prefix, has a fixed number of leading characters cut off and is
		// appended with ", "; an entry matching no prefix is ignored.
		for (String string : parameters) {
			if (string.startsWith("quest")) {
				quest = quest + string.substring(5) + ", ";
			}
			if (string.startsWith("gain")) {
				gained = gained + string.substring(5) + ", ";
			}
			if (string.startsWith("lose")) {
				lost = lost + string.substring(5) + ", ";
			}
			if (string.startsWith("relocation")) {
				relocation = relocation + string.substring(11) + ", ";
			}
		}

		// When all four groups are present, relocation is added to the quest paragraph
		if(!quest.equals("") && !gained.equals("") && !lost.equals("") && !relocation.equals("")) {
			// Because quest still ends with ", " at this point, appending relocation keeps the
			// separator between the two lists, and clearing relocation removes its own section.
			quest += relocation;
			relocation = "";
		}
		
		// Draw consequences
		int currentY = y + 90;
		// verticalIndent holds the y returned by the last body drawn; 0 means none was drawn yet,
		// so the next heading stays at currentY.
		int verticalIndent = 0;
		if (!quest.equals("")) {
			// Removes the trailing ", " left by the collection loop.
			quest = quest.substring(0, quest.length() - 2);
			if (GameSettings.languageEn) {
				drawStrokedText("Quest", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED, 255,
						Colors.DARKEST_GRAY, 2);
			} else {
				drawStrokedText("Задание", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED, 255,
						Colors.DARKEST_GRAY, 2);
			}
			currentY += 70;
			// The body starts 70 pixels below the heading; with y=0 a one-line quest has its
			// heading at 90 and body at 160, and returns 195, so the next heading goes to 245.
			verticalIndent = drawMultiStringText(quest, x + 300, currentY, 560, 30, 35, 20, Align.CENTER, arialBold,
					255, Colors.BRIGHTEST_GREY);
		}
		if (!gained.equals("")) {
			gained = gained.substring(0, gained.length() - 2);
			// Each later section starts 50 pixels below the previous body's returned y, so
			// sections stack whatever number of lines each one wraps to.
			if(verticalIndent != 0) {
				currentY = verticalIndent + 50;
			}
			if (GameSettings.languageEn) {
				drawStrokedText("You gained", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED, 255,
						Colors.DARKEST_GRAY, 2);
			} else {
				drawStrokedText("Вы получили", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED,
						255, Colors.DARKEST_GRAY, 2);
			}
			currentY += 70;
			verticalIndent = drawMultiStringText(gained, x + 300, currentY, 560, 30, 35, 0, Align.CENTER, arialBold,
					255, Colors.BRIGHTEST_GREY);
		}
		if (!lost.equals("")) {
			lost = lost.substring(0, lost.length() - 2);
			if(verticalIndent != 0) {
				currentY = verticalIndent + 50;
			}
			if (GameSettings.languageEn) {
				drawStrokedText("You lost", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED, 255,
						Colors.DARKEST_GRAY, 2);
			} else {
				drawStrokedText("Вы потеряли", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED, 255,
						Colors.DARKEST_GRAY, 2);
			}
			currentY += 70;
			verticalIndent = drawMultiStringText(lost, x + 300, currentY, 560, 30, 35, 20, Align.CENTER, arialBold, 255,
					Colors.BRIGHTEST_GREY);
		}
		if (!relocation.equals("")) {
			relocation = relocation.substring(0, relocation.length() - 2);
			if(verticalIndent != 0) {
				currentY = verticalIndent + 50;
			}
			if (GameSettings.languageEn) {
				drawStrokedText("Relocation", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED, 255,
						Colors.DARKEST_GRAY, 2);
			} else {
				drawStrokedText("Перемещение", x + 300, currentY, 60, Align.CENTER, arialBold, 255, Colors.DARK_RED,
						255, Colors.DARKEST_GRAY, 2);
			}
			currentY += 70;
			drawMultiStringText(relocation, x + 300, currentY, 560, 30, 35, 20, Align.CENTER, arialBold, 255,
					Colors.BRIGHTEST_GREY);
		}
	}
	
	/**
	 * Outlines each target unit in yellow 7 pixels outside its card with a 3 pixel stroke, using
	 * the alpha held in targetFrameAlpha at call time; nothing is drawn when targetFrameOn is
	 * false.
	 */
	public void drawUnitFramesWhenButtonClicked(boolean targetFrameOn, ActiveAlpha targetFrameAlpha,
			ArrayList<UnitPosition> targetlist) {
		if (targetFrameOn) {
			int offset = 7;
			for (UnitPosition targetUnit : targetlist) {
				// The rectangle grows by twice the offset, so a card 163 pixels wide gets a 177
				// pixel outline starting 7 pixels to its left.
				drawStrokeRect(targetUnit.x - offset, targetUnit.y - offset, targetUnit.sizeX + 2 * offset,
						targetUnit.sizeY + 2 * offset, targetFrameAlpha.alpha, Colors.YELLOW, 3);
			}
		}
	}
	
	/**
	 * Same geometry as the target outline for a single unit, with the caller choosing colour and
	 * alpha.
	 */
	public void drawUnitActionFrame(UnitPosition unit, int targetFrameAlpha, Color frameColor) {
		int offset = 7;
		drawStrokeRect(unit.x - offset, unit.y - offset, unit.sizeX + 2 * offset,
				unit.sizeY + 2 * offset, targetFrameAlpha, frameColor, 3);
	}
	
	
	/**
	 * Item slots use a fixed 115 pixel square drawn 1 pixel inside the slot position with a 4
	 * pixel stroke.
	 */
	public void drawItemFramesWhenButtonClicked(boolean targetFrameOn, ActiveAlpha targetFrameAlpha,
			ArrayList<ItemSlot> targetlist) {
		if (targetFrameOn) {
			int offset = 1;
			for (ItemSlot targetUnit : targetlist) {
				drawStrokeRect(targetUnit.x + offset, targetUnit.y + offset, 115, 115,
						targetFrameAlpha.alpha, Colors.YELLOW, 4);
			}
		}
	}
	
	/**
	 * Draws a 6 pixel border around a 117 pixel area, then the item or the empty-slot image; item
	 * is read only when numberOfItems is above 0, so it may be null for an empty slot.
	 */
	public void drawItem(Item item, int numberOfItems, int x, int y, AndroidPixmap emptySlotImage) {
		drawStrokeRect(x - 3, y - 3, 123, 123, 255, Colors.BRIGHTEST_GREY, 6);
		if(numberOfItems > 0) {
			drawPixmap(item.itemImage, x, y);
			if(numberOfItems > 1) {
				// The count label appears only for stacks of two or more, right-aligned at 111,111
				// inside the slot.
				drawText("x" + numberOfItems, x + 111, y + 111, 25, Align.RIGHT, arialBold, 255, Colors.BRIGHTEST_GREY);
			}
		} else {
			drawPixmap(emptySlotImage, x, y);
		}
	}
	
	/**
	 * Draws a loading screen into this canvas and then copies the render view's frame buffer
	 * straight to its surface, so the label appears without waiting for another frame to be
	 * presented.
	 */
	public void drawLoadingLabel() {
		InconsolableTrial game = InconsolableTrial.instance;
		Screen screen = game.getCurrentScreen();
		
		// The current screen supplies the background and the two fonts used below.
		drawPixmap(screen.background, 0, 0);
		drawStrokedText("Fate of disciples", 960, 200, 80, Align.CENTER, screen.wideLatin, 255, Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 3);
		
		String loadingLabel;
		if(GameSettings.languageEn) {
			loadingLabel = "Loading...";
		} else {
			loadingLabel = "Загрузка...";
		}
		
		drawStrokedText(loadingLabel, 960, 540, 100, Align.CENTER, screen.arialBlack, 255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 4);
		
		// A local Rect shadows the dstRect field, so the shared scratch rectangle used by
		// drawPixmap is left untouched.
		Rect dstRect = new Rect();
        // When the surface is not valid the copy is skipped, but the frame buffer still holds the
        // loading screen.
        if(game.getRenderView().getHolder().getSurface().isValid()) {              
            Canvas canvas = game.getRenderView().getHolder().lockCanvas();
            canvas.getClipBounds(dstRect);
            // The whole frame buffer is stretched to the canvas clip bounds, so it fills the
            // surface whatever the two sizes are.
            canvas.drawBitmap(game.getRenderView().framebuffer, null, dstRect, null);
            game.getRenderView().getHolder().unlockCanvasAndPost(canvas);
        }
	}

	/**
	 * Reports the frame buffer's size, which can differ from the device screen.
	 */
	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}

	/**
	 * Disposes every pixmap loaded in the constructor; pixmaps returned by newPixmap or the resize
	 * methods belong to their callers and are not released here, and neither are the typefaces.
	 */
	public void dispose() {
		smallUnitFrame.dispose();
		smallUnitHealthFrame.dispose();
		bigUnitFrame.dispose();
		bigUnitHealthFrame.dispose();

		smallUnitFrameBlue.dispose();
		smallUnitHealthFrameBlue.dispose();
		bigUnitFrameBlue.dispose();
		bigUnitHealthFrameBlue.dispose();
		smallEmptyUnitPortrait.dispose();
		
		skull.dispose();
		bigUnitChainMail.dispose();
		smallUnitChainMail.dispose();
		potionTemporalEffect.dispose();

		stun.dispose();
		petrification.dispose();
		fear.dispose();
		poison.dispose();
		bleeding.dispose();
		burning.dispose();
		damageDown.dispose();
		damageUp.dispose();
		accuracyDown.dispose();
		accuracyUp.dispose();
		initiativeDown.dispose();
		initiativeUp.dispose();
		physicalResistDown.dispose();
		physicalResistUp.dispose();
		fireResistDown.dispose();
		fireResistUp.dispose();
		airResistDown.dispose();
		airResistUp.dispose();
		earthResistDown.dispose();
		earthResistUp.dispose();
		waterResistDown.dispose();
		waterResistUp.dispose();
		deathResistDown.dispose();
		deathResistUp.dispose();
	}
}
