// Stand-in for Forge's listener priority.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
	HIGHEST
}
