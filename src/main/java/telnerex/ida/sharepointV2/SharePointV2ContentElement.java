/*
 * Parses a restore path into type, description and name, and keeps a destination name and path
 * that the user may change. getRestorePath turns the element back into the string sent for the
 * restore. Each type check compares the first path part, ignoring case, with fixed type names;
 * several checks accept two spellings.
 */
package telnerex.ida.sharepointV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path restored by a SharePoint database restore: "\type\description\name"; its type says which restore tab it goes to.
 */
public class SharePointV2ContentElement {

	private final String path;
	private final String type;
	private final String desc;
	private final String name;
	private String destinationName;
	private String destinationPath = "";

	public SharePointV2ContentElement(String path) {
		this.path = path == null ? "" : path;
		List<String> parts = new ArrayList<>();
		// Both backslash and slash separate parts, and empty pieces from leading, trailing or
		// doubled separators are dropped. For example, "\Site Index\Search DB\idx1" gives type
		// "Site Index", desc "Search DB" and name "idx1".
		for (String p : this.path.split("[\\\\/]")) {
			if (p.length() > 0) {
				parts.add(p);
			}
		}
		type = parts.isEmpty() ? "" : parts.get(0);
		// A description exists only when there are three or more parts. "\Type\Name" gives desc ""
		// and name "Name", and a one-part path makes the type and the name the same string.
		desc = parts.size() > 2 ? parts.get(1) : "";
		name = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
		// Starts equal to the name, so an element that is left alone restores under its own path.
		destinationName = name;
	}

	private boolean typeIs(String t) {
		return type.equalsIgnoreCase(t);
	}

	public boolean isSiteDatabase() {
		return typeIs("Site Database");
	}

	public boolean isSiteIndex() {
		return typeIs("Site Index");
	}

	public boolean isSiteContentDatabase() {
		return typeIs("Site Content Database");
	}

	public boolean isTeamSiteDatabase() {
		return typeIs("Team Site Database");
	}

	public boolean isSiteCollection() {
		return typeIs("Site Collection") || typeIs("Site Collections");
	}

	public boolean isSingleSignonDatabase() {
		return typeIs("Single Sign-on Database") || typeIs("Single Sign On Database");
	}

	public boolean isV3SPSearch() {
		return typeIs("Windows SharePoint Services Search") || typeIs("WSS Search");
	}

	public boolean isConfigurationDatabase() {
		return typeIs("Configuration Database") || typeIs("Configuration");
	}

	public boolean isV3WinSPServWebAPP() {
		return typeIs("Windows SharePoint Services Web Application");
	}

	public boolean isV3SahredServiceProvider() {
		return typeIs("Shared Service Provider") || typeIs("Shared Services");
	}

	/** The description (the second part of the path), e.g. "WSS Search Database". */
	public String getDesc() {
		return desc;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getDestinationPath() {
		return destinationPath;
	}

	public void setDestinationPath(String destinationPath) {
		this.destinationPath = destinationPath == null ? "" : destinationPath;
	}

	/** The path restored, with the new name (and path) when they were changed ("path|name|dest path"). */
	public String getRestorePath() {
		// If the name is unchanged and there is no destination path, the bare path is returned. If
		// "db1" is renamed to "db2" with no path, the result is "\Type\Desc\db1|db2|".
		if (destinationName.equals(name) && destinationPath.length() == 0) {
			return path;
		}
		return path + "|" + destinationName + "|" + destinationPath;
	}

	@Override
	public String toString() {
		return path;
	}
}
