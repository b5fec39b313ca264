/*
 * Checked exception, declared by addSpawn, with a fixed already-exists message.
 */
package zenveza.mtspawn.exceptions;

public class SpawnExistsException extends Exception {
	public SpawnExistsException() {
		super("Spawn already exists!");
	}
}
