/*
 * Tags a Registerable method as a command handler. An empty subcommand means the method is matched
 * by its parameter count alone.
 */
package raltetia.MTSpawn.mlib.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubcommandInfo {
	String subcommand() default "";

	String permission();

	String[] aliases() default {};
}
