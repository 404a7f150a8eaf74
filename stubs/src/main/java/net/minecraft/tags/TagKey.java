// Stand-in for the host's TagKey (Minecraft 1.20.1): a named tag; the stand-in keeps the tag's members on it, where the game reads them from data packs.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(String location, Set<String> members) {
}
