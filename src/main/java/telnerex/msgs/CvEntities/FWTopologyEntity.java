package telnerex.msgs.CvEntities;

/**
 * Message class FWTopologyEntity of the CvEntities subsystem.
 */
public class FWTopologyEntity {
}
