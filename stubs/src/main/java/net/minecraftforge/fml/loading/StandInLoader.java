// Stand-in for Forge's mod loader: loads the mod as a client does at start, and is the start command.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInLoader {
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);
    /** Forge's config folder, under the working directory. */
    public static final Path CONFIG_DIR = Path.of("config");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static String modId;

    private StandInLoader() {
    }

    /** Loads the mod on the class path once; returns its id when loading is done. */
    public static synchronized String load() {
        if (modId != null) return modId;
        try {
            URL modsToml = StandInLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
            String id = readModId(modsToml);
            ModLoadingContext.get().setActiveModId(id);
            List<ClassNode> classes = scan(modsToml.toURI());
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (ClassNode node : classes) {
                if (id.equals(annotation(node, MOD).get("value"))) {
                    classOf(node).getDeclaredConstructor().newInstance();
                }
            }
            for (ClassNode node : classes) {
                Map<String, Object> subscriber = annotation(node, SUBSCRIBER);
                if (subscriber.isEmpty() || !List.of("", id).contains(subscriber.getOrDefault("modid", ""))) continue;
                if (subscriber.get("value") instanceof List<?> sides
                        && sides.stream().noneMatch(side -> ((String[]) side)[1].equals("CLIENT"))) continue;
                boolean onModBus = subscriber.get("bus") instanceof String[] bus && bus[1].equals("MOD");
                (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(classOf(node));
            }
            // Only the item and creative tab registries get a RegisterEvent, one each, while Forge
            // posts one for every registry; entries a mod defers into any other registry are never
            // built here.
            modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            modBus.post(new RegisterEvent(CREATIVE_MODE_TABS));
            reloadConfigs();
            modBus.post(new RegisterGuiOverlaysEvent(ForgeGui.OVERLAYS));
            modId = id;
            return id;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** Reads every config file again, as Forge does when one changes. */
    public static void reloadConfigs() {
        // Configs are read and corrected, but no ModConfigEvent is posted, unlike Forge, which
        // fires Loading and Reloading events on the mod bus.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(CONFIG_DIR);
        }
    }

    private static String readModId(URL modsToml) throws IOException {
        try (InputStream in = modsToml.openStream()) {
            Config toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            List<Config> mods = toml.get("mods");
            // Only the first [[mods]] entry counts, whereas Forge loads every mod the file lists.
            return mods.get(0).get("modId");
        }
    }

    /** The class files beside mods.toml, read without loading them (a mixin class must never be loaded directly). */
    private static List<ClassNode> scan(URI modsToml) throws IOException {
        if (modsToml.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(modsToml, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // already open
            }
        }
        Path root = Path.of(modsToml).getParent().getParent();
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_FRAMES);
                classes.add(node);
            }
        }
        return classes;
    }

    /** The values of the class's annotation of that type; empty when it has none. Enums come as {type, name}. */
    private static Map<String, Object> annotation(ClassNode node, String type) {
        Map<String, Object> values = new HashMap<>();
        for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            if (annotation.desc.equals(type)) {
                values.put("", type);
                for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                    values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                }
            }
        }
        return values;
    }

    private static Class<?> classOf(ClassNode node) throws ClassNotFoundException {
        return Class.forName(node.name.replace('/', '.'), true, StandInLoader.class.getClassLoader());
    }

    private static String id(Item item) {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(item));
    }

    /** The start: loads the mod and prints what was loaded, as a player would see it. */
    public static void main(String[] args) {
        String id = load();
        System.out.println("Mod: " + id);
        List<Map.Entry<ResourceLocation, Item>> items = ForgeRegistries.ITEMS.getEntries().entrySet().stream()
                .filter(entry -> entry.getKey().namespace().equals(id)).toList();
        System.out.println("Items (" + items.size() + "):");
        items.forEach(entry -> System.out.println("  " + entry.getKey() + "  " + new ItemStack(entry.getValue()).m_41786_().getString()));
        CREATIVE_MODE_TABS.getEntries().forEach((tabId, tab) -> {
            List<ItemStack> contents = tab.getDisplayItems();
            System.out.println("Creative tab " + tabId + ": \"" + tab.getDisplayName().getString() + "\", icon "
                    + id(tab.getIconItem().m_41720_()) + ", " + contents.size() + " entries:");
            for (int i = 0; i < contents.size(); i++) {
                System.out.println("  " + (i + 1) + ". " + id(contents.get(i).m_41720_()));
            }
        });
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            System.out.println("Config " + CONFIG_DIR.resolve(config.getFileName()) + " (" + config.getType() + "):");
            for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
                System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
            }
        }
        System.out.println("HUD overlays, in drawing order: "
                + ForgeGui.OVERLAYS.stream().map(overlay -> overlay.getKey().toString()).toList());
    }
}
