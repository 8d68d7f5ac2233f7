/*
 * Holds the settings of one job error decision rule: strings for a pattern, URL pattern and file
 * extension types, a JobErrorCode, three decision enums and several flags. Four flags are Boolean
 * wrappers so an unset value can be told apart from false: their plain getters report null as
 * false without storing it, and their boolean overloads store false when create is true. The same
 * create overloads fill the DatabaseDecision and SqlJobDecision fields with the first declared
 * constant and the two strings with an empty string.
 */
package telnerex.msgs.App;

/**
 * Message class JobErrorDecisionRule of the App subsystem.
 */
public class JobErrorDecisionRule {

	/**
	 * Null means unset; setSkipofflineDBs takes a primitive, so once set the field cannot go back
	 * to null through the setter.
	 */
	private Boolean skipofflineDBs;
	private DatabaseDecision dbDecision;
	private Boolean skippedFiles;
	private SqlJobDecision sqlJobDecision;
	private Boolean isEnabled;
	private boolean emptyCollectFile;
	private String pattern;
	private JobErrorCode errorCode;
	private JobDecision jobDecision;
	private String fileExtnTypes;
	private String urlPattern;
	private Boolean blockedFileTypes;
	private boolean skipReportingError;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Leaves every field at its default: Booleans, enums, strings and errorCode null, the two
	 * primitive flags false.
	 */
	public JobErrorDecisionRule() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public JobErrorDecisionRule(JobErrorDecisionRule other) {
		// Field-by-field copy; errorCode is copied by reference, so both rules share one
		// JobErrorCode and a change through either getErrorCode is seen by both.
		this.skipofflineDBs = other.skipofflineDBs;
		this.dbDecision = other.dbDecision;
		this.skippedFiles = other.skippedFiles;
		this.sqlJobDecision = other.sqlJobDecision;
		this.isEnabled = other.isEnabled;
		this.emptyCollectFile = other.emptyCollectFile;
		this.pattern = other.pattern;
		this.errorCode = other.errorCode;
		this.jobDecision = other.jobDecision;
		this.fileExtnTypes = other.fileExtnTypes;
		this.urlPattern = other.urlPattern;
		this.blockedFileTypes = other.blockedFileTypes;
		this.skipReportingError = other.skipReportingError;
	}

	public boolean getSkipofflineDBs() {
		// Maps null to false on read without storing it, so getSkipofflineDBs(false) still returns
		// null afterwards.
		return skipofflineDBs != null ? skipofflineDBs : false;
	}

	public Boolean getSkipofflineDBs(boolean create) {
		if (skipofflineDBs == null && create) {
			skipofflineDBs = false;
		}
		return skipofflineDBs;
	}

	public void setSkipofflineDBs(boolean skipofflineDBs) {
		this.skipofflineDBs = skipofflineDBs;
	}

	public DatabaseDecision getDbDecision() {
		return dbDecision;
	}

	public DatabaseDecision getDbDecision(boolean create) {
		if (dbDecision == null && create) {
			// values()[0] picks the first constant declared in DatabaseDecision, so reordering
			// that enum changes this default.
			dbDecision = DatabaseDecision.values()[0];
		}
		return dbDecision;
	}

	public void setDbDecision(DatabaseDecision dbDecision) {
		this.dbDecision = dbDecision;
	}

	public boolean getSkippedFiles() {
		return skippedFiles != null ? skippedFiles : false;
	}

	public Boolean getSkippedFiles(boolean create) {
		if (skippedFiles == null && create) {
			skippedFiles = false;
		}
		return skippedFiles;
	}

	public void setSkippedFiles(boolean skippedFiles) {
		this.skippedFiles = skippedFiles;
	}

	/**
	 * Unlike getErrorCode, this no-argument getter does not create a default and may return null.
	 */
	public SqlJobDecision getSqlJobDecision() {
		return sqlJobDecision;
	}

	public SqlJobDecision getSqlJobDecision(boolean create) {
		if (sqlJobDecision == null && create) {
			sqlJobDecision = SqlJobDecision.values()[0];
		}
		return sqlJobDecision;
	}

	public void setSqlJobDecision(SqlJobDecision sqlJobDecision) {
		this.sqlJobDecision = sqlJobDecision;
	}

	public boolean getIsEnabled() {
		return isEnabled != null ? isEnabled : false;
	}

	public Boolean getIsEnabled(boolean create) {
		if (isEnabled == null && create) {
			isEnabled = false;
		}
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public boolean getEmptyCollectFile() {
		return emptyCollectFile;
	}

	public void setEmptyCollectFile(boolean emptyCollectFile) {
		this.emptyCollectFile = emptyCollectFile;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public JobErrorCode getErrorCode() {
		// Creates and stores an empty JobErrorCode on first read, so this no-argument form does
		// not return null.
		return getErrorCode(true);
	}

	public JobErrorCode getErrorCode(boolean create) {
		if (errorCode == null && create) {
			errorCode = new JobErrorCode();
		}
		return errorCode;
	}

	public void setErrorCode(JobErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	public JobDecision getJobDecision() {
		return jobDecision;
	}

	public void setJobDecision(JobDecision jobDecision) {
		this.jobDecision = jobDecision;
	}

	public String getFileExtnTypes() {
		return fileExtnTypes;
	}

	public String getFileExtnTypes(boolean create) {
		if (fileExtnTypes == null && create) {
			// Stores an empty string rather than null, so later calls with either create value
			// return it.
			fileExtnTypes = "";
		}
		return fileExtnTypes;
	}

	public void setFileExtnTypes(String fileExtnTypes) {
		this.fileExtnTypes = fileExtnTypes;
	}

	public String getUrlPattern() {
		return urlPattern;
	}

	public String getUrlPattern(boolean create) {
		if (urlPattern == null && create) {
			urlPattern = "";
		}
		return urlPattern;
	}

	public void setUrlPattern(String urlPattern) {
		this.urlPattern = urlPattern;
	}

	public boolean getBlockedFileTypes() {
		return blockedFileTypes != null ? blockedFileTypes : false;
	}

	public Boolean getBlockedFileTypes(boolean create) {
		if (blockedFileTypes == null && create) {
			blockedFileTypes = false;
		}
		return blockedFileTypes;
	}

	public void setBlockedFileTypes(boolean blockedFileTypes) {
		this.blockedFileTypes = blockedFileTypes;
	}

	public boolean getSkipReportingError() {
		return skipReportingError;
	}

	public void setSkipReportingError(boolean skipReportingError) {
		this.skipReportingError = skipReportingError;
	}
}
