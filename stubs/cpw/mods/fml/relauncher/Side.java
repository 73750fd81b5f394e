// Stand-in for Forge's side, client or server.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT
}
