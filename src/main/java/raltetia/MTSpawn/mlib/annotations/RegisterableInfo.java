/*
 * Marks a command class with the command name that Registerable.register binds it to.
 */
package raltetia.MTSpawn.mlib.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterableInfo {
	String command();
}
