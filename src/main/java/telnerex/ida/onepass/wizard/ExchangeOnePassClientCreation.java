package telnerex.ida.onepass.wizard;

public class ExchangeOnePassClientCreation extends telnerex.dialog.PDialog {
}
