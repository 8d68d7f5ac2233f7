package telnerex.msgs.App;

/**
 * Message class AdditionalQueryDetails of the App subsystem.
 */
public class AdditionalQueryDetails {

	private Object defaultHtmlTemplate;
	private Object defaultTextTemplate;
	private Object externalQueryEntity;

	public Object getDefaultHtmlTemplate() {
		return defaultHtmlTemplate;
	}

	public void setDefaultHtmlTemplate(Object defaultHtmlTemplate) {
		this.defaultHtmlTemplate = defaultHtmlTemplate;
	}

	public Object getDefaultTextTemplate() {
		return defaultTextTemplate;
	}

	public void setDefaultTextTemplate(Object defaultTextTemplate) {
		this.defaultTextTemplate = defaultTextTemplate;
	}

	public Object getExternalQueryEntity() {
		return externalQueryEntity;
	}

	public void setExternalQueryEntity(Object externalQueryEntity) {
		this.externalQueryEntity = externalQueryEntity;
	}
}
