package telnerex.net;

/**
 * Holds no code; the hotspot check is isHotSpotEnabled in GetIsApptypeInstalledOnClient.
 */
public class GetIsHotSpotEnabled
{
	// No members; see GetIsApptypeInstalledOnClient.isHotSpotEnabled.
}
