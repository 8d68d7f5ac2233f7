package telnerex.features.pushinstall;

public class GalaxyPushInstall {
}
