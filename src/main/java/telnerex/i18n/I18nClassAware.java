/*
 * Declares a lookup of a localized string by bundle name.
 */
package telnerex.i18n;

public interface I18nClassAware {
  public String getI18n(String bundleName);

}
