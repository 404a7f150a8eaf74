package com.yourname.xpcard;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInLoader;

/** The host's side of the tests: the mod loaded once by the stand-in loader, a level, a player, the config file. */
public final class Host {
    static {
        StandInLoader.load();
    }

    private Host() {
    }

    public static Level serverLevel() {
        return new Level(false, 42L);
    }

    public static Player player(Level level) {
        return new Player(level, "Steve");
    }

    /** Edits one value in the config file and has the host reload it, as Forge does when the file changes. */
    public static void setConfig(String key, Object value) {
        Path file = StandInLoader.CONFIG_DIR.resolve("xpcard-common.toml");
        try {
            Files.writeString(file, Files.readString(file).replaceAll("(?m)^(\\s*" + key + " = ).*$", "$1" + value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StandInLoader.reloadConfigs();
    }

    public static String configFile() {
        try {
            return Files.readString(StandInLoader.CONFIG_DIR.resolve("xpcard-common.toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<String> strings(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    public static List<String> tooltip(ItemStack stack) {
        return strings(stack.m_41651_(null, TooltipFlag.NORMAL));
    }
}
