/*
 * Declares an empty public class with no fields or methods.
 */
package telnerex.client;

public class RegisrtyKeySettingsPanel
{
}
