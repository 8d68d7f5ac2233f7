package telnerex.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import telnerex.cte.common.xml.AppGroupDef;

/**
 * Named groups of software packages (package ids), e.g. the packages of a CommServe.
 */
public final class AppTypesUtil {

	/**
	 * A concurrent map, so groups may be registered and looked up from different threads.
	 */
	private static final Map<String, AppGroupDef> PACKAGE_GROUPS = new ConcurrentHashMap<String, AppGroupDef>();

	static {
		// CommServe and its companion database/engine packages.
		register("PACKAGEGRP_COMMSERVE", new AppGroupDef(1, "CommServe", 20, 21, 252));
	}

	private AppTypesUtil() {
	}

	/** Defines (or replaces) a package group. */
	public static void register(String name, AppGroupDef group) {
		// A later register under the same name replaces the earlier group, the CommServe one
		// included.
		PACKAGE_GROUPS.put(name, group);
	}

	/** @return The package group of that name, or null when there is none. */
	public static AppGroupDef getPackageGroup(String name) {
		// A null name returns null before reaching the map, whose get throws on a null key.
		return name == null ? null : PACKAGE_GROUPS.get(name);
	}
}
