// Stand-in for the host's Stat (Minecraft 1.20.1): one statistic, of a type for a value.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
