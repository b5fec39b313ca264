/*
 * Immutable placeholder and value pair, used by MessagesAPI's text replacement.
 */
package raltetia.MTSpawn.mlib.classes;

@lombok.Value
public class Replaceable {
	String placeholder;
	String value;
}
