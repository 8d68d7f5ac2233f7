package telnerex.commserve;

import java.util.regex.Pattern;

import telnerex.msgs.MediaManager.FindMediaReq;
import telnerex.msgs.MediaManager.FindMediaResp;
import telnerex.msgs.MediaManager.MediaInfo;

/**
 * CommServe stand-in (not the real CommServe): Storage Resources > Find Media (FindMediaReq), the
 * CommCell's media whose barcode matches the pattern (* any characters, ? one, in any case), at
 * most the count asked for; none matching gives an empty list, which the console answers itself.
 */
class FindMedia {

	private final CommCellData commCell;

	FindMedia(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (!(request instanceof FindMediaReq))
			return null;
		FindMediaReq find = (FindMediaReq) request;
		StringBuilder regex = new StringBuilder();
		for (String part : String.valueOf(find.getBarcodePattern()).split("(?=[*?])|(?<=[*?])"))
			regex.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
		Pattern pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
		FindMediaResp response = new FindMediaResp();
		for (MediaInfo media : commCell.getMedia())
			if (pattern.matcher(media.getBarcode()).matches() && (find.getMaxCount() <= 0 || response.getMedia().size() < find.getMaxCount()))
				response.getMedia().add(media);
		return response;
	}
}
