package telnerex.ida.edgeDrive;

public class EDUserGroupStoragePolicyDefinitions {
}
