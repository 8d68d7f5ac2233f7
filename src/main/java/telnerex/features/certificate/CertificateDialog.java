package telnerex.features.certificate;

public class CertificateDialog {
}
