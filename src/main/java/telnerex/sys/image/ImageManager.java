package telnerex.sys.image;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * The console's icons by name: the image file of that name beside this class (.png, .gif or
 * as given), else a blank transparent placeholder of 16x16.
 */
public class ImageManager {
	private static final int SIZE = 16;
	/**
	 * "" comes first, so a name given with its extension matches exactly. Otherwise the first of
	 * .png, .gif and .jpg that is found wins.
	 */
	private static final String[] EXTENSIONS = { "", ".png", ".gif", ".jpg" };
	private static ImageManager instance;

	private final Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

	private ImageManager() {
	}

	public static synchronized ImageManager getInstance() {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	/** The icon called name. */
	public synchronized ImageIcon getIcon(String name) {
		ImageIcon icon = icons.get(name);
		if (icon == null) {
			icon = load(name);
			// A missing name is cached as its placeholder, so it is looked up only once.
			icons.put(name, icon);
		}
		return icon;
	}

	private ImageIcon load(String name) {
		for (String extension : EXTENSIONS) {
			URL url = ImageManager.class.getResource(name + extension);
			if (url != null) {
				return new ImageIcon(url);
			}
		}
		return new ImageIcon(new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB));
	}

	/** The icon called name, scaled to 16x16. */
	public ImageIcon getSmallIcon(String name) {
		ImageIcon icon = getIcon(name);
		if (icon.getIconWidth() == SIZE && icon.getIconHeight() == SIZE) {
			return icon;
		}
		// Scaled again on every call; the scaled icon is not cached.
		return new ImageIcon(icon.getImage().getScaledInstance(SIZE, SIZE, Image.SCALE_SMOOTH));
	}

	/** The icon base with the icon overlay drawn over it; cache keeps the result for reuse. */
	public ImageIcon getOverlayedImage(String base, String overlay, boolean cache) {
		String key = base + "+" + overlay;
		synchronized (this) {
			// The lock is released while composing, so two threads may build the same key, and the
			// last put is kept.
			if (icons.containsKey(key)) {
				return icons.get(key);
			}
		}
		ImageIcon result = getOverlayedImage(getIcon(base), getIcon(overlay), false);
		if (cache) {
			synchronized (this) {
				icons.put(key, result);
			}
		}
		return result;
	}

	/** The icon base with the icon overlay drawn at its bottom left corner. */
	public ImageIcon getOverlayedImage(ImageIcon base, ImageIcon overlay, boolean cache) {
		int height = Math.max(base.getIconHeight(), overlay.getIconHeight());
		// The overlay's bottom sits on the taller icon's bottom. A base 16 high with an overlay 8
		// high gives y 8; an overlay taller than the base gives y 0.
		return compose(base, overlay, 0, height - overlay.getIconHeight());
	}

	/** The icon base with the icon overlay drawn at x, y; cache keeps the result for reuse. */
	public ImageIcon getOverlayedImage(String base, String overlay, boolean cache, int x, int y) {
		// The position is part of the key, so the same pair drawn at another place is cached
		// separately.
		String key = base + "+" + overlay + "@" + x + "," + y;
		synchronized (this) {
			if (icons.containsKey(key)) {
				return icons.get(key);
			}
		}
		ImageIcon result = compose(getIcon(base), getIcon(overlay), x, y);
		if (cache) {
			synchronized (this) {
				icons.put(key, result);
			}
		}
		return result;
	}

	private ImageIcon compose(ImageIcon baseIcon, ImageIcon overlayIcon, int x, int y) {
		int width = Math.max(baseIcon.getIconWidth(), overlayIcon.getIconWidth());
		int height = Math.max(baseIcon.getIconHeight(), overlayIcon.getIconHeight());
		// At least 1x1, since BufferedImage refuses a zero size and an icon that failed to load
		// reports -1.
		BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.drawImage(baseIcon.getImage(), 0, 0, null);
		g.setComposite(AlphaComposite.SrcOver);
		// Overlay pixels past the canvas are cut off, and transparent ones leave the base visible.
		g.drawImage(overlayIcon.getImage(), x, y, null);
		g.dispose();
		return new ImageIcon(image);
	}

	/** A grey, disabled-looking copy of image. */
	public Image createGrayscaleImage(Image image) {
		return GrayFilter.createDisabledImage(image);
	}
}
