/*
 * Empty abstract base type that IntTag and other tag classes extend.
 */
package raltetia.MTSpawn.mlib.nbt.tags;

public abstract class CompoundTag {

}
