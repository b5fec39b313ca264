// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import lombok.*;

@Data
@AllArgsConstructor
public class Location {
	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public double distanceSquared(Location other) {
		// Worlds are ignored here, whereas Bukkit's distanceSquared throws when the worlds differ.
		return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2);
	}

	public Map<String, Object> serialize() {
		return new HashMap<>(Map.of("world", world.getName(), "x", x, "y", y, "z", z, "yaw", yaw, "pitch", pitch));
	}

	public static Location deserialize(Map<String, Object> map) {
		double[] numbers = List.of("x", "y", "z", "yaw", "pitch").stream().mapToDouble(key -> ((Number) map.get(key)).doubleValue()).toArray();
		return new Location(World.valueOf((String) map.get("world")), numbers[0], numbers[1], numbers[2], (float) numbers[3],
				(float) numbers[4]);
	}

	public enum World {
		world, world_nether, world_the_end;

		public String getName() {
			return name();
		}
	}
}
