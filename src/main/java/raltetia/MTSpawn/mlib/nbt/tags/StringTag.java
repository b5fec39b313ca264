/*
 * Name and value pair returned when NmsAPI reads a string tag from an item.
 */
package raltetia.MTSpawn.mlib.nbt.tags;

@lombok.AllArgsConstructor
@lombok.Getter
public class StringTag extends CompoundTag {
	private String name;
	private String value;
}
