/*
 * Named Integer tag; Lombok generates its constructor, getters and setters.
 */
package raltetia.MTSpawn.mlib.nbt.tags;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Setter
@Getter
public class IntTag extends CompoundTag {
	private String name;
	private Integer value;
}
