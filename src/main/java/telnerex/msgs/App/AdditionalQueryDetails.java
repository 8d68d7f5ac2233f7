/*
 * Extra details of a query: default HTML and text templates, an external query entity, a severity
 * and a script description. Their plain getters create the entity and the script description on
 * demand, while the templates and the severity stay null until set.
 */
package telnerex.msgs.App;

/**
 * Message class AdditionalQueryDetails of the App subsystem.
 */
public class AdditionalQueryDetails {

	private String defaultHtmlTemplate;
	private String defaultTextTemplate;
	private ExternalQueryEntity externalQueryEntity;
	private CVQuerySeverity querySeverity;
	private CustomScriptDescription scriptDescription;

	public String getDefaultHtmlTemplate() {
		return defaultHtmlTemplate;
	}

	public void setDefaultHtmlTemplate(String defaultHtmlTemplate) {
		this.defaultHtmlTemplate = defaultHtmlTemplate;
	}

	public String getDefaultTextTemplate() {
		return defaultTextTemplate;
	}

	public void setDefaultTextTemplate(String defaultTextTemplate) {
		this.defaultTextTemplate = defaultTextTemplate;
	}

	public ExternalQueryEntity getExternalQueryEntity() {
		return getExternalQueryEntity(true);
	}

	public ExternalQueryEntity getExternalQueryEntity(boolean create) {
		if (externalQueryEntity == null && create) {
			externalQueryEntity = new ExternalQueryEntity();
		}
		return externalQueryEntity;
	}

	public void setExternalQueryEntity(ExternalQueryEntity externalQueryEntity) {
		this.externalQueryEntity = externalQueryEntity;
	}

	/**
	 * Unlike the entity and the script description, the severity has no create overload and
	 * returns null while unset.
	 */
	public CVQuerySeverity getQuerySeverity() {
		return querySeverity;
	}

	public void setQuerySeverity(CVQuerySeverity querySeverity) {
		this.querySeverity = querySeverity;
	}

	public CustomScriptDescription getScriptDescription() {
		return getScriptDescription(true);
	}

	/**
	 * With false, an unset description stays null, while the plain getter passes true and so
	 * stores and returns a new empty one.
	 */
	public CustomScriptDescription getScriptDescription(boolean create) {
		if (scriptDescription == null && create) {
			scriptDescription = new CustomScriptDescription();
		}
		return scriptDescription;
	}

	public void setScriptDescription(CustomScriptDescription scriptDescription) {
		this.scriptDescription = scriptDescription;
	}
}
