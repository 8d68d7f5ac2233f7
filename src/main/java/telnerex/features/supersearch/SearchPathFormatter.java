package telnerex.features.supersearch;

/**
 * Turns a search input into the source path of the find request: the folder (under the VM and
 * volume patterns for a virtual server), then "**" for every level below, then the name pattern;
 * e.g. \data\**\*.doc.
 */
public class SearchPathFormatter {
	/** Path level that matches any number of folders. */
	public static final String ANY_LEVELS = "**";

	private final SearchContext context;

	private SearchPathFormatter(SearchContext context) {
		this.context = context;
	}

	public static SearchPathFormatter getInstance(SearchContext context) {
		return new SearchPathFormatter(context);
	}

	public String format(OldSearchInput input) {
		String sep = context.getSeparator();
		StringBuilder path = new StringBuilder();
		// A volume pattern is used only under a VM pattern.
		if (notEmpty(input.getVmPattern())) {
			path.append(sep).append(input.getVmPattern());
			if (notEmpty(input.getVolumePattern()))
				path.append(sep).append(input.getVolumePattern());
		}
		String folder = input.getFolderPath();
		if (notEmpty(folder)) {
			// A separator goes in front unless the folder starts with one or with a drive letter,
			// so C:\data stays as it is.
			if (!folder.startsWith(sep) && !(folder.length() > 1 && folder.charAt(1) == ':'))
				path.append(sep);
			path.append(folder);
		}
		// Trailing separators are dropped so that exactly one comes before "**"; \data\ with *.doc
		// gives \data\**\*.doc.
		while (path.length() > 0 && path.toString().endsWith(sep))
			path.setLength(path.length() - sep.length());
		path.append(sep).append(ANY_LEVELS).append(sep);
		// With no folder and no VM pattern the path is \**\*, a search of every level.
		path.append(notEmpty(input.getNamePattern()) ? input.getNamePattern() : "*");
		return path.toString();
	}

	private static boolean notEmpty(String s) {
		return s != null && s.trim().length() > 0;
	}
}
