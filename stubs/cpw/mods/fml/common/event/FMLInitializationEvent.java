// Stand-in for Forge's init event, which the game hands to each mod on load.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}
