/*
 * Response with a list of package descriptions and a list of integer package values to exclude.
 * Both start empty and, lacking setters, are filled through their getters.
 */
package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class InstallPackageListResp of the TMMsg subsystem.
 */
public class InstallPackageListResp {
	private List<InstallPackageInfo> installPackageInfo = new ArrayList<InstallPackageInfo>();
	private List<Integer> excludePackages = new ArrayList<Integer>();

	public List<InstallPackageInfo> getInstallPackageInfo() {
		return installPackageInfo;
	}

	public List<Integer> getExcludePackages() {
		return excludePackages;
	}
}
