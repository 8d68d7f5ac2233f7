/*
 * Combines export settings with pre- and post-process settings, each created on first read.
 * Calling either no-argument getter attaches a new empty settings object that stays in this
 * holder. The boolean overloads with false read without creating, and the setters can clear a part
 * with null.
 */
package telnerex.msgs.App;

/**
 * Message class DRBackupInfo of the App subsystem.
 */
public class DRBackupInfo {

	private ExportSettings exportSettings;
	private PrePostProcessSettings prePostProcessSettings;

	public ExportSettings getExportSettings() {
		return getExportSettings(true);
	}

	public ExportSettings getExportSettings(boolean create) {
		if (exportSettings == null && create) {
			exportSettings = new ExportSettings();
		}
		return exportSettings;
	}

	public void setExportSettings(ExportSettings exportSettings) {
		this.exportSettings = exportSettings;
	}

	public PrePostProcessSettings getPrePostProcessSettings() {
		return getPrePostProcessSettings(true);
	}

	public PrePostProcessSettings getPrePostProcessSettings(boolean create) {
		if (prePostProcessSettings == null && create) {
			prePostProcessSettings = new PrePostProcessSettings();
		}
		return prePostProcessSettings;
	}

	public void setPrePostProcessSettings(PrePostProcessSettings prePostProcessSettings) {
		this.prePostProcessSettings = prePostProcessSettings;
	}
}
