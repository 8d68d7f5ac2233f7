package telnerex.ida.common.application;

public class ApplicationPropertyDialogXML {
}
