package telnerex.components;

import javax.swing.Icon;

import telnerex.cte.net.BooleanName;
import telnerex.net.IdNameItem;

/**
 * One medium a restore needs, as media prediction reports it.
 */
public class MediaPredictionReturnData {

	/** Bit of {@link #flag} set when the medium is in its library. */
	public static final int FLAG_IN_LIBRARY = 0x1;

	/** Media type id of magnetic (disk) media. */
	public static final int MEDIA_TYPE_MAGNETIC = 0;

	public int flag;

	/** The media type id. */
	public int mediagent;

	public long dataSize;

	public String uniqueId;

	public String barcode;

	/** Where the medium is when it is not in the library (with its in-library state). */
	public BooleanNameIcon exportLocation;

	public String library;

	public IdNameItem subclient;

	public IdNameItem container;

	public IdNameItem storagePolicy;

	public int copyPrecedence;

	public IdNameItem copy;

	public int mediaId;

	/** A state and name that carries the icon shown with it. */
	public class BooleanNameIcon extends BooleanName {

		private static final long serialVersionUID = 1L;

		private Icon icon;

		public BooleanNameIcon(boolean value, String name) {
			super(value, name);
		}

		public Icon getIcon() {
			return icon;
		}

		public void setIcon(Icon icon) {
			this.icon = icon;
		}
	}

	/** @return Whether the medium is in its library. */
	public boolean inLibrary() {
		// Only the lowest bit counts: a flag of 0x3 is in the library, 0x2 is not.
		return (flag & FLAG_IN_LIBRARY) != 0;
	}

	public void setExportLocation(BooleanName location) {
		if (location == null) {
			exportLocation = null;
			return;
		}
		// The icon follows the flag at this moment, so set the flag first; it is not updated when
		// the flag changes later.
		exportLocation = new BooleanNameIcon(location.getValue(), location.getName());
		exportLocation.setIcon(getIcon());
	}

	/** @return "Magnetic" or "Non Magnetic". */
	public String getMediaType() {
		// Only type 0 is magnetic; every other id is non-magnetic.
		return mediagent == MEDIA_TYPE_MAGNETIC ? ComponentsStringBank.Magnetic.getI18n()
				: ComponentsStringBank.Non_Magnetic.getI18n();
	}

	/** @return The icon of the medium's location: in the library or outside it. */
	public Icon getIcon() {
		return telnerex.cte.component.Utilities.getIcon(inLibrary() ? "mediaInLibraryIcon" : "mediaOutsideLibraryIcon");
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MediaPredictionReturnData)) {
			return false;
		}
		MediaPredictionReturnData d = (MediaPredictionReturnData) o;
		// Equal objects have the same id and precedence, so leaving the barcode out of the hash
		// keeps the two consistent.
		return mediaId == d.mediaId && copyPrecedence == d.copyPrecedence
				&& java.util.Objects.equals(barcode, d.barcode);
	}

	@Override
	public int hashCode() {
		// Media 5, precedence 2 gives 157.
		return mediaId * 31 + copyPrecedence;
	}

	@Override
	public String toString() {
		return barcode == null ? "" : barcode;
	}
}
